/*
 * Draws a path parsed from SVG text, either filled or stroked, optionally with an outline drawn
 * beneath it. loadText parses the text and builds both paints from the style, so style must be set
 * before it runs, as each constructor here does. Each setter then changes the style, refreshes the
 * paints it affects and calls notifyChanged. The reported size is the parsed path size plus
 * padding on each side, which makes room for the outline and fill-stroke width.
 */
package com.solsavex.addtext.overlay;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Parcel;
import android.os.Parcelable;

import com.solsavex.addtext.transform.OverlayTransform;

import unnamed.OverlayData;
import unnamed.SvgOverlayData;
import unnamed.SvgPath;

/**
 * Overlay that draws a path parsed from SVG data, with an optional outline stroke.
 */
public class SvgOverlay extends AbstractOverlay {
    public String text;
    public SvgOverlayStyle style;

    public Paint mainPaint;
    public Paint outlinePaint;

    public SvgPath pathData = new SvgPath();
    public Path path = new Path();

    public SvgOverlay() {
        super("VS");
    }

    /**
     * The outline paint is left as it is; drawContent checks hasStroke on every draw to decide
     * whether to use it.
     */
    public void clearStroke() {
        style.clearStroke();
        notifyChanged();
    }

    /**
     * With stroke width 3 and an unfilled path of fill-stroke width 4, the padding is (2 * 3 + 4)
     * / 2 = 5.
     */
    public final float getPadding() {
        float padding = 0f;

        // the outline stroke reaches out on both sides of the path
        padding += 2f * (style.hasStroke() ? style.getStroke().getWidth() : 0);
        if (!style.isFilled()) {
            // the fill stroke is only drawn when not filled
            padding += style.getFillStrokeWidth();
        }

        padding /= 2f;
        return padding;
    }

    public String getText() {
        return text;
    }

    public SvgOverlayStyle getStyle() {
        return style;
    }

    public final boolean hasStroke() {
        return style.hasStroke();
    }

    public final void updateMainPaint() {
        // Stroke width matters only in stroke mode; a FILL paint ignores it.
        if (!style.isFilled()) {
            mainPaint.setStrokeWidth(style.getFillStrokeWidth());
        }
        int fillColor = style.getFillColor();
        // Scales the fill color's own alpha by opacity / 255, so alpha 200 at opacity 128 gives
        // round(200 * 128 / 255) = 100.
        int newColor = Color.argb(
                Math.round(Color.alpha(fillColor) * (style.getOpacity() / 255f)),
                Color.red(fillColor),
                Color.green(fillColor),
                Color.blue(fillColor));
        mainPaint.setColor(newColor);
    }

    public final void updateOutlinePaint() {
        // Without a stroke, nothing changes and the paint keeps its previous settings.
        if (style.getStroke() != null) {
            float strokeWidth = 0;
            if (!style.isFilled()) {
                strokeWidth += style.getFillStrokeWidth();
            }
            // The outline covers the fill stroke, when the path is not filled, plus the stroke
            // width on each side; for example, 4 + 2 * 3 = 10.
            strokeWidth += 2 * style.getStroke().getWidth();
            outlinePaint.setStrokeWidth(strokeWidth);
            int strokeColor = style.getStroke().getColor();
            // Unlike the main paint, the outline uses the opacity as its alpha outright and
            // ignores the stroke color's alpha.
            int newColor = Color.argb(style.getOpacity(),
                    Color.red(strokeColor), Color.green(strokeColor), Color.blue(strokeColor));
            outlinePaint.setColor(newColor);
        }
    }

    public final void loadText(String text) {
        this.text = text;

        pathData.parse(text);
        path.set(pathData.path);

        mainPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The fill or stroke mode is fixed here; the setters below change only widths and colors.
        if (style.isFilled()) {
            mainPaint.setStyle(Paint.Style.FILL);
        } else {
            mainPaint.setStyle(Paint.Style.STROKE);
            mainPaint.setStrokeJoin(Paint.Join.ROUND);
            mainPaint.setStrokeCap(Paint.Cap.ROUND);
        }
        updateMainPaint();

        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeJoin(Paint.Join.ROUND);
        outlinePaint.setStrokeCap(Paint.Cap.ROUND);
        updateOutlinePaint();
    }

    public void setFillStrokeWidth(int newWidth) {
        // When the path is not filled, the outline width includes the fill stroke width, so both
        // paints are refreshed.
        style.setFillStrokeWidth(newWidth);
        updateMainPaint();
        updateOutlinePaint();
        notifyChanged();
    }

    @Override
    public void drawContent(Canvas canvas) {
        canvas.save();

        // Shifts drawing by the padding so that the outer half of the outline, which reaches past
        // the path edge, stays inside getWidth and getHeight.
        canvas.translate(getPadding(), getPadding());

        if (hasStroke()) {
            // The outline is drawn first so the main paint covers it, leaving only the part that
            // reaches past the path visible.
            canvas.drawPath(path, outlinePaint);
        }

        canvas.drawPath(path, mainPaint);

        canvas.restore();
    }

    public void setStrokeWidth(int strokeWidth) {
        style.setStrokeWidth(strokeWidth);
        updateOutlinePaint();
        notifyChanged();
    }

    @Override
    public AbstractOverlay copy() {
        SvgOverlay ao = new SvgOverlay(text, style.copy());
        copyTo(ao);
        return ao;
    }

    @Override
    public OverlayData toProjData() {
        SvgOverlayData ref = new SvgOverlayData();
        saveToProjData(ref);

        ref.text = text;
        // The style is stored by reference, not copied.
        ref.style = style;

        return ref;
    }

    @Override
    public float getHeight() {
        return pathData.height + 2 * getPadding();
    }

    @Override
    public float getWidth() {
        return pathData.width + 2 * getPadding();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // The Parcel constructor reads these in the same order, style before text, after super has
        // read its part.
        dest.writeParcelable(style, flags);
        dest.writeString(text);
    }

    public SvgOverlay(String text, SvgOverlayStyle style) {
        this(text, null, style);
    }

    public SvgOverlay(String text, OverlayTransform transform, SvgOverlayStyle style) {
        super("VS", transform);

        this.style = style;

        loadText(text);
    }

    @Override
    public void copyFrom(AbstractOverlay src) {
        super.copyFrom(src);

        // Style, path and paints are shared by reference. pathData is shared too, so getWidth
        // and getHeight use the sizes parsed for the shared path.
        SvgOverlay myOth = (SvgOverlay) src;
        text = myOth.text;
        style = myOth.style;
        pathData = myOth.pathData;
        path = myOth.path;
        mainPaint = myOth.mainPaint;
        outlinePaint = myOth.outlinePaint;
    }

    public void setOpacity(int newOpacity) {
        style.setOpacity(newOpacity);
        updateMainPaint();
        updateOutlinePaint();
        notifyChanged();
    }

    public SvgOverlay(Parcel in) {
        super("VS", in);
        style = in.readParcelable(SvgOverlayStyle.class.getClassLoader());
        // Style is read first because loadText needs it to build the paints.
        loadText(in.readString());
    }

    public static final Creator<SvgOverlay> CREATOR = new Creator<SvgOverlay>() {
        @Override
        public SvgOverlay createFromParcel(Parcel in) {
            return new SvgOverlay(in);
        }

        @Override
        public SvgOverlay[] newArray(int size) {
            return new SvgOverlay[size];
        }
    };

    public static SvgOverlay fromData(OverlayData srcData) {
        SvgOverlayData src = (SvgOverlayData) srcData;

        SvgOverlayStyle psoStyle = src.style;
        // Data saved without a style gets a default SvgOverlayStyle.
        if (psoStyle == null) {
            psoStyle = new SvgOverlayStyle();
        }
        SvgOverlay overlay = new SvgOverlay(src.text,
                new OverlayTransform(src.transform),
                psoStyle);

        // This runs after the constructor, so the path and paints already exist when the saved
        // data is applied.
        overlay.loadFromProjData(srcData);

        return overlay;
    }

    public void setFillColor(int newColor) {
        style.setFillColor(newColor);
        updateMainPaint();
        notifyChanged();
    }

    public void setStrokeColor(Integer newColor) {
        style.setStrokeColor(newColor);
        updateOutlinePaint();
        notifyChanged();
    }
}
