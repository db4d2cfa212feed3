/*
 * Every overload ends in the three-argument show, which builds and shows a Toast. Plain messages
 * use LENGTH_SHORT; showLong and showError use LENGTH_LONG.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages at the bottom of the screen. Errors stay longer than the other messages.
 */
public abstract class ToastUtils {

    public static void show(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, int textRes) {
        // The resource id is turned into text through the context first.
        show(context, context.getString(textRes), Toast.LENGTH_SHORT);
    }

    public static void show(Context context, CharSequence text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static void showLong(Context context, int textRes) {
        show(context, context.getString(textRes), Toast.LENGTH_LONG);
    }

    public static void showError(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_LONG);
    }
}
