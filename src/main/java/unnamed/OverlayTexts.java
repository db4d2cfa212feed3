package unnamed;

import android.graphics.Matrix;

/**
 * Puts typed text into a text layer: a new layer is sized and placed to fit the screen, an
 * existing one only gets the text.
 */
public abstract class OverlayTexts {

    /**
     * Gives the whole text the size, then scales the layer so that it shows on the screen at that
     * size, or smaller when it would not fit between the side margins, centred on the screen.
     * canvas is the canvas transform as it was when typing began.
     */
    public static void fitText(TextOverlay overlay, String text, int margin, int textSize, ImageTransform canvas) {
        overlay.setText(text);
        if (text.isEmpty() || overlay.getLayout() == null || canvas.getViewWidth() <= 0) {
            return;
        }
        overlay.setFontSizeRange(textSize, 0, text.length(), true);
        // A new text is laid out unbounded at its size, then shrunk to its widest line, so it
        // does not wrap at the width of the text typed before.
        overlay.rebuildLayout(Integer.MAX_VALUE);
        overlay.updateLayoutWidth(true);
        float screenScale = Math.min(1f, (canvas.getViewWidth() - 2 * margin) / overlay.getWidth());
        float pageScale = screenScale / canvas.getScaleX();
        float[] center = {canvas.getViewWidth() / 2f, canvas.getViewHeight() / 2f};
        Matrix toPage = new Matrix();
        canvas.getMatrix().invert(toPage);
        toPage.mapPoints(center);
        Matrix matrix = new Matrix();
        matrix.setScale(pageScale, pageScale);
        matrix.postTranslate(center[0] - overlay.getWidth() * pageScale / 2f,
                center[1] - overlay.getHeight() * pageScale / 2f);
        overlay.getTransform().matrix.set(matrix);
        overlay.getTransform().refreshScaleFromMatrix();
    }

    /**
     * Replaces the text; sizes and place stay.
     */
    public static void setText(TextOverlay overlay, String text) {
        overlay.setText(text);
    }

    /**
     * Gives the whole text one size.
     */
    public static void resetTextSize(EditableItem item, int textSize) {
        TextOverlay overlay = (TextOverlay) item;
        overlay.setFontSizeRange(textSize, 0, overlay.getText().length(), true);
    }
}
