/*
 * Groups public static int values under fixed names in an abstract holder. The fields are not
 * final, so any code can reassign them at runtime.
 */
package unnamed;

public abstract class ViewIds {
  public static int icon = 2131296737;
  public static int title = 2131297124;
  public static int title_footer = 2131297126;
  public static int bug_ic = 2131296511;
  public static int preview_container = 2131296874;
  public static int preview_txt = 2131296876;
  public static int btn_send = 2131296483;
  public static int gallery_item_fragment_id = 2131296696;
  public static int gallery_zoom_item = 2131296697;
  public static int gallery_zoom_item_sub = 2131296698;
  public static int tool_indicator = 2131297138;
  public static int tooltip_arrow = 2131297142;
  public static int tooltip_title = 2131297143;
}
