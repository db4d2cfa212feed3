/*
 * Lays out and draws a string along a circular arc whose bend comes from a 0–100 progress value.
 * setProgress derives sweepAngle and direction. measure sizes fillPaint, records textBounds and
 * textWidth, and calls layoutArc, which caches arcWidth, centerOffset and textPath. draw only
 * reuses that cached path, so measure must run again after changing text, size, stroke width or
 * progress. The style setters rebuild the typeface through applyTypeface, and draw and measure
 * also build it when it is null.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * A simple canvas object that knows how to display itself on a canvas.
 */
public class CurvedText {
    /**
     * Curvature setting from 0 to 100, mapped linearly to a sweep of -360 to 360 degrees.
     */
    public int progress = 50;

    public boolean clockwise = true;
    /**
     * Absolute sweep in degrees, 0 to 359 once setProgress runs; the default 0 matches the default
     * progress of 50.
     */
    public int sweepAngle = 0;
    public float arcWidth;
    public float centerOffset;
    public Path textPath = new Path();
    public RectF arcBounds = new RectF();
    public boolean bold;
    public boolean italic;
    public int textSize;
    public String text;
    public Rect textBounds = new Rect();
    public float textWidth;
    public TextPaint fillPaint;
    public TextPaint strokePaint;
    public int fillColor = Color.WHITE;
    public int strokeColor = Color.TRANSPARENT;
    public int strokeWidth;
    public Font fontProvider;
    /**
     * Styled typeface cache; null means not built yet, and the copy constructor leaves it null so
     * the copy rebuilds it lazily.
     */
    public Typeface typeface;

    public CurvedText() {
        fillPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG | TextPaint.FILTER_BITMAP_FLAG);
        strokePaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG | TextPaint.FILTER_BITMAP_FLAG);
    }

    /**
     * Paths, bounds and paints get new objects and the font provider gets a copy(), so editing the
     * copy leaves the original's geometry intact; arcBounds stays empty until layoutArc runs.
     */
    public CurvedText(CurvedText other) {
        this.progress = other.progress;
        this.clockwise = other.clockwise;
        this.sweepAngle = other.sweepAngle;
        this.arcWidth = other.arcWidth;
        this.centerOffset = other.centerOffset;
        this.textPath = new Path(other.textPath);
        this.text = other.text;
        this.textBounds = new Rect(other.textBounds);
        this.textWidth = other.textWidth;
        this.fillPaint = new TextPaint(other.fillPaint);
        this.strokePaint = new TextPaint(other.strokePaint);
        this.textSize = other.textSize;
        if (other.fontProvider != null) {
            this.fontProvider = other.fontProvider.copy();
        }
        this.bold = other.bold;
        this.italic = other.italic;
        this.fillColor = other.fillColor;
        this.strokeColor = other.strokeColor;
        this.strokeWidth = other.strokeWidth;
    }

    /**
     * Stores the text with every separator replaced by a space.
     */
    public final void setText(String text) {
        if (text.contains(StringUtils.SEPARATOR)) {
            this.text = text.replaceAll(StringUtils.SEPARATOR, " ");
        } else {
            this.text = text;
        }
    }

    /**
     * Draws the text along the cached arc path, using the given paints as templates.
     */
    public void draw(Canvas canvas, boolean drawStroke, Paint strokePaint, Paint fillPaint) {
        // Shifting by the ink's left edge puts the first glyph's ink at the arc start; the
        // vertical offset uses the bottom ink edge for clockwise arcs and the top edge otherwise.
        float x = -textBounds.left;
        float y = -(clockwise ? textBounds.bottom : textBounds.top);

        if (typeface == null) {
            applyTypeface();
        }

        // Draw stroke
        if (drawStroke && strokeWidth > 0) {
            this.strokePaint.set(strokePaint);
            this.strokePaint.setTextSize(textSize);
            this.strokePaint.setTypeface(typeface);
            this.strokePaint.setColor(strokeColor);
            this.strokePaint.setStrokeWidth(strokeWidth);

            canvas.drawTextOnPath(text, textPath, x, y, this.strokePaint);
        }

        // Draw fill on top of the stroke
        this.fillPaint.set(fillPaint);
        this.fillPaint.setTextSize(textSize);
        this.fillPaint.setTypeface(typeface);
        this.fillPaint.setColor(fillColor);

        canvas.drawTextOnPath(text, textPath, x, y, this.fillPaint);
    }

    public float getCenterOffset() {
        return centerOffset;
    }

    public float getArcWidth() {
        return arcWidth;
    }

    public int getFillColor() {
        return fillColor;
    }

    public Font getFontProvider() {
        return fontProvider;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public boolean hasCustomProgress() {
        return progress != 50;
    }

    public boolean isItalic() {
        return italic;
    }

    public boolean isBold() {
        return bold;
    }

    /**
     * Computes the arc bounds, arc width, center offset and the arc path the text is drawn on.
     */
    public final void layoutArc() {
        // Radius of the circle whose arc of sweepAngle degrees is as long as the text
        double scaledLength = Math.round(textWidth + strokeWidth) * 180;
        int sweep = this.sweepAngle;
        // Example: textWidth 100, strokeWidth 0 and sweep 180 give scaledLength 18000 and r =
        // 18000 / (180π) ≈ 31.83, whose half circumference is 100, the text length.
        float r = (float) (scaledLength / (sweep * Math.PI));
        float halfSin = (float) Math.sin(Math.toRadians(sweep / 2.0f));
        float halfCos = (float) Math.cos(Math.toRadians(sweepAngle / 2.0f));
        float textOffset = textBounds.height() / 2.0f * (halfCos + 1.0f);

        // Cache the bounds
        if (sweepAngle <= 180) {
            arcWidth = r * 2.0f * halfSin;
        } else {
            arcWidth = r * 2.0f;
        }
        centerOffset = (1.0f - halfCos) * r + textOffset;
        float centerX = arcWidth / 2.0f;
        // Clockwise arcs put the center above, so the circle's lowest point sits at y =
        // centerOffset; otherwise the center is at y = r, so the circle's top touches y = 0 (y
        // grows downward).
        float centerY = clockwise ? -(r - centerOffset) : r;
        arcBounds.set(centerX - r, centerY - r, centerX + r, centerY + r);

        textPath.rewind();

        // addArc progresses in a clockwise direction
        if (clockwise) {
            // At sweep 180 this runs from 180 through 90 to 0 degrees, left to right along the
            // bottom of the circle; the other branch runs from 180 through 270 to 360, crossing
            // the top from left to right.
            textPath.addArc(arcBounds, sweepAngle * 0.5f + 90.0f, -sweepAngle);
        } else {
            textPath.addArc(arcBounds, 270.0f - sweepAngle * 0.5f, sweepAngle);
        }
    }

    /**
     * A non-null cache is the base, so each call restyles the previous result rather than the
     * provider's face; when no face is available the base is Typeface.DEFAULT.
     */
    public final void applyTypeface() {
        if (typeface == null) {
            typeface = FontUtils.getTypeface(fontProvider);
        }
        if (typeface == null) {
            typeface = Typeface.DEFAULT;
        }

        if (bold && italic) {
            typeface = Typeface.create(typeface, Typeface.BOLD_ITALIC);
        } else if (bold) {
            typeface = Typeface.create(typeface, Typeface.BOLD);
        } else if (italic) {
            typeface = Typeface.create(typeface, Typeface.ITALIC);
        } else {
            typeface = Typeface.create(typeface, Typeface.NORMAL);
        }
    }

    public void setProgress(int progress) {
        // Set the # of degrees
        this.progress = progress;
        // Maps 0..100 to −360..360: 75 gives 540 − 360 = 180 (clockwise), 25 gives −180
        // (counter-clockwise), and 50 gives 0; 0 or 100 give magnitude 360, which is clamped to
        // 359.
        this.sweepAngle = (int) (progress * 720f / 100) - 360;
        clockwise = sweepAngle > 0;
        sweepAngle = Math.abs(sweepAngle);
        if (sweepAngle == 360) {
            // Ensure that the text will not overlap
            sweepAngle = 359;
        }
    }

    public void setBold(boolean bold) {
        this.bold = bold;
        applyTypeface();
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public void setFontProvider(Font fontProvider) {
        this.fontProvider = fontProvider;
        this.typeface = FontUtils.getTypeface(fontProvider);
        applyTypeface();
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
        applyTypeface();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        applyTypeface();
    }

    public void measure(String text, Paint textPaint) {
        setText(text);
        if (typeface == null) {
            applyTypeface();
        }

        // Measure the text and lay out an arc that fits it
        this.textBounds.setEmpty();
        this.fillPaint.set(textPaint);
        this.fillPaint.setTextSize(textSize);
        this.fillPaint.setTypeface(typeface);
        this.fillPaint.getTextBounds(this.text, 0, this.text.length(), textBounds);
        // Takes the larger of advance width and ink width, so the arc, which layoutArc sizes from
        // this value plus stroke width, is long enough for both.
        this.textWidth = Math.max(this.fillPaint.measureText(this.text), textBounds.width());
        layoutArc();
    }
}
