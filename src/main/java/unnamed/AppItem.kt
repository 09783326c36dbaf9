package unnamed

/**
 * An app offered in a promo pager: its image, the address it opens, and optionally the install
 * button's background and text colour.
 */
data class AppItem @JvmOverloads constructor(
    val imageRes: Int,
    val packageName: String,
    val backgroundRes: Int = 0,
    val textColor: Int = 0
)
