/*
 * The loupe's position lives in centerX and centerY, set directly by setCenter and shifted by
 * onTouch; lastX and lastY carry the previous finger point from one touch event to the next, so an
 * ACTION_DOWN must come before the moves of a drag, or the first move is measured from where the
 * last drag ended. Each move asks the Sampler for a colour and stores it in pickedColor, which
 * draw then reads. Other touch actions change nothing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

/**
 * The eyedropper loupe drawn over the editor: a ring in the picked colour around the target
 * symbol, with the move icon under it. Dragging anywhere moves the loupe by the finger's movement,
 * and the colour under its centre is sampled on every move.
 */
public class ColorPicker {

    /**
     * Gets whole pixel coordinates, because onTouch rounds the centre before asking.
     */
    public interface Sampler {
        int sample(int x, int y);
    }

    public final Drawable centerIcon;
    public final Drawable symbolIcon;
    public final Sampler sampler;
    public final float radius = DialogUtils.dpToPx(36f);
    public final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public float centerX;
    public float centerY;
    public float lastX;
    public float lastY;
    public int pickedColor;

    public ColorPicker(Drawable centerIcon, Drawable symbolIcon, Sampler sampler) {
        this.centerIcon = centerIcon;
        this.symbolIcon = symbolIcon;
        this.sampler = sampler;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(DialogUtils.dpToPx(12f));
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(DialogUtils.dpToPx(1f));
        outlinePaint.setColor(0xFFFFFFFF);
    }

    public void setCenter(float x, float y) {
        centerX = x;
        centerY = y;
    }

    public int getPickedColor() {
        return pickedColor;
    }

    public void setPickedColor(int color) {
        pickedColor = color;
    }

    public void onTouch(int action, float x, float y) {
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                centerX += x - lastX;
                centerY += y - lastY;
                lastX = x;
                lastY = y;
                // The centre is rounded to the nearest pixel, so a centre at (10.6, 4.2) samples
                // pixel (11, 4).
                pickedColor = sampler.sample(Math.round(centerX), Math.round(centerY));
                break;
        }
    }

    public void draw(Canvas canvas) {
        // Forcing the alpha byte to full keeps the ring visible for a transparent sample:
        // 0x00FF0000 is drawn as opaque red.
        ringPaint.setColor(pickedColor | 0xFF000000);
        canvas.drawCircle(centerX, centerY, radius, ringPaint);
        // The stroke straddles the radius, so the two outlines at radius plus and minus half the
        // stroke width trace the ring's outer and inner edges: 36dp ± 6dp puts them at 42dp and
        // 30dp.
        float half = ringPaint.getStrokeWidth() / 2f;
        canvas.drawCircle(centerX, centerY, radius + half, outlinePaint);
        canvas.drawCircle(centerX, centerY, radius - half, outlinePaint);
        drawIcon(canvas, symbolIcon, centerX, centerY);
        // The move icon sits below the ring's outer edge with a 16dp gap: 36 + 6 + 16, so 58dp
        // below the centre.
        drawIcon(canvas, centerIcon, centerX, centerY + radius + half + DialogUtils.dpToPx(16f));
    }

    public static void drawIcon(Canvas canvas, Drawable icon, float x, float y) {
        if (icon == null) {
            return;
        }
        // Integer halving drops a pixel on odd sizes: a 25px wide icon gets 12 on each side, so
        // bounds 24px wide.
        int w = icon.getIntrinsicWidth() / 2;
        int h = icon.getIntrinsicHeight() / 2;
        icon.setBounds(Math.round(x) - w, Math.round(y) - h, Math.round(x) + w, Math.round(y) + h);
        icon.draw(canvas);
    }
}
