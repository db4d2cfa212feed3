/*
 * Editable item that draws a vector path parsed from its text, optionally over a wider outline
 * drawn underneath. Two paints mirror the StrokeStyle: strokePaint draws the shape itself as fill
 * or line, and shadowPaint draws the outline when the style has a stroke. Each setter changes the
 * style, refreshes the paints it affects, then calls notifyChanged. The size adds padding on every
 * side so the outline stays inside the item's bounds, and drawing is shifted by the same padding.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Parcel;
import android.os.Parcelable;

public class StrokeItem extends EditableItem {
    public Paint strokePaint;
    public Paint shadowPaint;
    public StrokeStyle style;
    /**
     * Parsed shape whose width and height set the item size. initialize copies its path into path.
     */
    public PathShape pathData = new PathShape();
    public String text;
    public Path path = new Path();

    public static final Parcelable.Creator<StrokeItem> CREATOR = new Parcelable.Creator<StrokeItem>() {
        @Override
        public StrokeItem createFromParcel(Parcel in) {
            return new StrokeItem(in);
        }

        @Override
        public StrokeItem[] newArray(int size) {
            return new StrokeItem[size];
        }
    };

    public StrokeItem(String text, PageMatrix matrix, StrokeStyle style) {
        super("VS", matrix);
        this.style = style;
        initialize(text);
    }

    public StrokeItem(String text, StrokeStyle style) {
        this(text, null, style);
    }

    /**
     * Reads the style and then the text, the same order writeToParcel writes them after the
     * superclass data.
     */
    public StrokeItem(Parcel in) {
        super("VS", in);
        this.style = (StrokeStyle) in.readParcelable(StrokeStyle.class.getClassLoader());
        initialize(in.readString());
    }

    public static StrokeItem createFromState(Layer baseState) {
        VsLayer state = (VsLayer) baseState;
        // A state without a style gets a default StrokeStyle, so initialize never reads a null
        // style.
        StrokeStyle style = state.style == null ? new StrokeStyle() : state.style;
        StrokeItem item = new StrokeItem(state.text, new PageMatrix(state.matrix), style);
        item.restoreState(baseState);
        return item;
    }

    @Override
    public float getWidth() {
        return this.pathData.width + (getPadding() * 2.0f);
    }

    @Override
    public float getHeight() {
        return this.pathData.height + (getPadding() * 2.0f);
    }

    @Override
    public void copyFrom(EditableItem item) {
        super.copyFrom(item);
        // Takes the other item's style, path and paints by reference, so later edits through the
        // shared style reach both items.
        StrokeItem other = (StrokeItem) item;
        this.text = other.text;
        this.style = other.style;
        this.path = other.path;
        this.strokePaint = other.strokePaint;
        this.shadowPaint = other.shadowPaint;
    }

    public void updateStyle() {
        updateStrokePaint();
        updateShadowPaint();
        notifyChanged();
    }

    @Override
    public EditableItem copy() {
        StrokeItem item = new StrokeItem(this.text, this.style.copy());
        copyTo(item);
        return item;
    }

    public final float getPadding() {
        float shadowWidth = this.style.hasStroke() ? this.style.getStroke().getWidth() : 0.0f;
        float strokeWidth = !this.style.isFilled() ? this.style.getFillStrokeWidth() : 0.0f;
        return (shadowWidth * 2.0f + strokeWidth) / 2.0f;
    }

    public String getText() {
        return this.text;
    }

    public StrokeStyle getStyle() {
        return this.style;
    }

    @Override
    public Layer toState() {
        VsLayer state = new VsLayer();
        saveState(state);
        state.text = this.text;
        state.style = this.style;
        return state;
    }

    /**
     * Rebuilds text, path and both paints from scratch. The fill-or-line paint style is chosen
     * here from isFilled, and updateStrokePaint never revisits it.
     */
    public final void initialize(String newText) {
        this.text = newText;
        this.pathData.parse(this.text);
        this.path.set(this.pathData.path);
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (this.style.isFilled()) {
            this.strokePaint.setStyle(Paint.Style.FILL);
        } else {
            this.strokePaint.setStyle(Paint.Style.STROKE);
            this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
            this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
        }
        updateStrokePaint();
        // The outline is always stroked with round joins and caps, whether or not the shape is
        // filled.
        this.shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.shadowPaint.setStyle(Paint.Style.STROKE);
        this.shadowPaint.setStrokeJoin(Paint.Join.ROUND);
        this.shadowPaint.setStrokeCap(Paint.Cap.ROUND);
        updateShadowPaint();
    }

    /**
     * drawContent checks this at draw time, so the outline shows exactly when the style has a
     * stroke.
     */
    public final boolean hasShadow() {
        return this.style.hasStroke();
    }

    public void setOpacity(int opacity) {
        this.style.setOpacity(opacity);
        updateStrokePaint();
        updateShadowPaint();
        notifyChanged();
    }

    @Override
    public void drawContent(Canvas canvas) {
        canvas.save();
        // Shifts by the padding on both axes, so an outline reaching past the path's edge is not
        // clipped at the top and left.
        canvas.translate(getPadding(), getPadding());
        // The outline is drawn first, so the shape lands on top of it.
        if (hasShadow()) {
            canvas.drawPath(this.path, this.shadowPaint);
        }
        canvas.drawPath(this.path, this.strokePaint);
        canvas.restore();
    }

    public final void updateStrokePaint() {
        // Line width matters only for unfilled shapes, so a filled shape's paint width is left as
        // it was.
        if (!this.style.isFilled()) {
            this.strokePaint.setStrokeWidth((float) this.style.getFillStrokeWidth());
        }
        int color = this.style.getFillColor();
        // Style opacity scales the fill color's own alpha. Opacity 128 with an opaque color gives
        // round(128 / 255 * 255) = 128, and opacity 255 leaves the color's alpha unchanged.
        this.strokePaint.setColor(Color.argb(Math.round((((float) this.style.getOpacity()) / 255.0f) * ((float) Color.alpha(color))), Color.red(color), Color.green(color), Color.blue(color)));
    }

    public void setStrokeWidth(int width) {
        this.style.setStrokeWidth(width);
        updateStrokePaint();
        updateShadowPaint();
        notifyChanged();
    }

    public void setStrokeColor(int color) {
        this.style.setStrokeColor(color);
        updateStrokePaint();
        updateShadowPaint();
        notifyChanged();
    }

    /**
     * Width of the line an unfilled shape is drawn with.
     */
    public void setWidth(int width) {
        this.style.setFillStrokeWidth(width);
        // Line width feeds both paints, because the outline's width includes it.
        updateStrokePaint();
        updateShadowPaint();
        notifyChanged();
    }

    /**
     * Fill color affects only strokePaint, so the outline is not refreshed.
     */
    public void setColor(int color) {
        this.style.setFillColor(color);
        updateStrokePaint();
        notifyChanged();
    }

    /**
     * Refreshes no paint. Whether the outline is drawn is decided by hasShadow in drawContent.
     */
    public void removeStroke() {
        this.style.clearStroke();
        notifyChanged();
    }

    /**
     * Shadow setters change the style's stroke and refresh only shadowPaint, because
     * updateStrokePaint never reads the stroke.
     */
    public void setShadowStyle(Integer shadowStyle) {
        this.style.setStrokeWidth(shadowStyle);
        updateShadowPaint();
        notifyChanged();
    }

    public void setShadowColor(int color) {
        this.style.setStrokeColor(color);
        updateShadowPaint();
        notifyChanged();
    }

    public final void updateShadowPaint() {
        // Skipped when the style has no stroke, which leaves shadowPaint as it was last set.
        if (this.style.getStroke() != null) {
            float shadowWidth = 0.0f;
            if (!this.style.isFilled()) {
                shadowWidth = 0.0f + this.style.getFillStrokeWidth();
            }
            this.shadowPaint.setStrokeWidth(shadowWidth + (((float) this.style.getStroke().getWidth()) * 2.0f));
            int shadowColor = this.style.getStroke().getColor();
            // Unlike strokePaint, this uses the opacity itself as alpha and drops the stroke
            // color's own alpha.
            this.shadowPaint.setColor(Color.argb(this.style.getOpacity(), Color.red(shadowColor), Color.green(shadowColor), Color.blue(shadowColor)));
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeParcelable(this.style, flags);
        out.writeString(this.text);
    }
}
