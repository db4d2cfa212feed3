/*
 * Four static int fields with fixed values; they are not final, so code can reassign them.
 */
package unnamed;

public abstract class StringIds {
    public static int gen_choose_email_client = 2131755212;
    public static int gen_problem = 2131755303;
    public static int gen_select_photo_chooser = 2131755330;
    public static int gen_send = 2131755331;
}
