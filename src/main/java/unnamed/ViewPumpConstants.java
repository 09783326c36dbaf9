/*
 * Fixed integer ids for the view pump layout resource and tag.
 */
package unnamed;

public final class ViewPumpConstants {

  public static final class ViewPumpIds {
    public static final int viewpump_layout_res = 2131296907;
    public static final int viewpump_tag_id = 2131296908;
  }

}
