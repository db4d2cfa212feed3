package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

/**
 * Screen units, keyboard, tinting and dialog helpers shared by the screens. Units use the
 * system display metrics, so no Context is needed for them.
 */
public abstract class DialogUtils {

    /**
     * Width of the handle and guide lines: 1 dp, so 3 px on a density of 3.
     */
    public static final int lineWidth = dpToPxInt(1f);

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Rounds to the nearest pixel, so 1.5 px becomes 2.
     */
    public static int dpToPxInt(float dp) {
        return Math.round(dpToPx(dp));
    }

    public static float pxToDp(float px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The side of a new square background: the shorter side of the screen.
     */
    public static int getDefaultSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * The side of a square view: the smaller of the two measured sizes, or the other one when a
     * side is unspecified (0).
     */
    public static int measureSquare(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        if (width == 0) {
            return height;
        }
        if (height == 0) {
            return width;
        }
        return Math.min(width, height);
    }

    /**
     * A 2 x 2 cell tile (light top left and bottom right) for a repeating BitmapShader that shows
     * transparent areas.
     */
    public static Bitmap createCheckerboard(float cellSize, int lightColor, int darkColor) {
        int cell = Math.max(1, Math.round(cellSize));
        Bitmap bitmap = Bitmap.createBitmap(cell * 2, cell * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        canvas.drawColor(lightColor);
        paint.setColor(darkColor);
        canvas.drawRect(cell, 0, cell * 2, cell, paint);
        canvas.drawRect(0, cell, cell, cell * 2, paint);
        return bitmap;
    }

    /**
     * Tints the drawable in place; a null drawable is ignored.
     */
    public static void tintDrawable(Drawable drawable, int color) {
        if (drawable != null) {
            drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * False for a null activity and for one that is finishing or destroyed, so no dialog or
     * model call reaches a dead screen.
     */
    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Shows a spinner that can't be cancelled; the caller dismisses it with dismissDialog.
     */
    public static ProgressDialog showProgressDialog(Activity activity, int messageRes) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(activity.getString(messageRes));
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * Dismisses a showing dialog; null, hidden dialogs and dialogs of a closed window are ignored.
     */
    public static void dismissDialog(Dialog dialog) {
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (IllegalArgumentException e) {
            // The window was already removed with its activity.
        }
    }

    /**
     * Must run before setContentView: drops the title bar and the window background, so the
     * layout draws the whole dialog.
     */
    public static void prepareDialogWindow(Window window) {
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
