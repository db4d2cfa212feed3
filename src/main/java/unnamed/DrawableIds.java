/*
 * Holds three drawable resource ids as public static, non-final int fields.
 */
package unnamed;

public abstract class DrawableIds {
    public static int circle_drawable = 2131231092;

    public static int ic_bug_report_48dp = 2131231810;
    public static int ic_baseline_radio_button_checked_8 = 2131231802;
}
