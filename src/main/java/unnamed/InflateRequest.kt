/*
 * Value holder that bundles a view name, context, optional attributes and parent with the creator
 * to call.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View

data class InflateRequest(
  val name: String,
  val context: Context,
  val attrs: AttributeSet? = null,
  val parent: View? = null,

  val fallbackViewCreator: FallbackViewCreator
) {

  companion object InflateRequestFactory
}
