/*
 * Renders an editable, styled text layer onto an Android Canvas. Per-range settings in TextStyle
 * become spans on two parallel SpannableStringBuilders: fillText carries glyph fill and strokeText
 * carries outlines and highlight boxes. These feed two StaticLayouts, or a CurvedText when the
 * text is bent. Each setter changes the style, reapplies the affected spans, rebuilds layouts and
 * calls notifyChanged, which only flags the bitmap caches dirty. drawContent later rebuilds the
 * texture or gradient shader, the text bitmap, the blurred shadow and the 3D side bitmap in that
 * order, then composites them with camera tilt, an optional rounded background and an optional
 * image mask; the state also travels through Parcel, layer save/restore and copy/copyFrom.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.util.Pair;

import com.solsavex.addtext.overlay.ColorRange;
import com.solsavex.addtext.overlay.Range;
import com.solsavex.addtext.overlay.SizeRange;
import com.solsavex.addtext.overlay.StrokeForegroundColorSpan;
import com.solsavex.addtext.overlay.StrokeInfo;
import com.solsavex.addtext.overlay.StrokeInfoRange;
import com.solsavex.addtext.ui.editor.brush.MaskEditor;

import java.io.File;
import java.io.IOException;

public final class TextOverlay extends EditableItem {

    /**
     * Shared transfer modes for the mask paint. With SRC_IN, the text drawn from maskBitmap
     * survives only where the overlay image already put alpha into the layer. With SRC, chosen by
     * setMaskEnabled(false), the text replaces the layer pixels without that clipping. Every
     * instance points at these same objects, so changing one changes masking for all overlays.
     */
    public static final PorterDuffXfermode xfermodeSrcIn = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    public static final PorterDuffXfermode xfermodeSrc = new PorterDuffXfermode(PorterDuff.Mode.SRC);

    /**
     * Smallest padding, in pixels, kept around the text on every side; it is 6dp converted for the
     * device density. getTopPadding, getLeftPadding and getRightPadding never return less than
     * this.
     */
    public static final int minPadding = DialogUtils.dpToPxInt(6f);

    /**
     * Parcel factory that routes to the Parcel constructor. That constructor reads fields in
     * exactly the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<TextOverlay> CREATOR = new Parcelable.Creator<TextOverlay>() {
        @Override
        public TextOverlay createFromParcel(Parcel parcel) {
            return new TextOverlay(parcel);
        }

        @Override
        public TextOverlay[] newArray(int n) {
            return new TextOverlay[n];
        }
    };

    /**
     * True when imageHolder refers to a mask image that belongs to this overlay. duplicate() and
     * resetOverlayImage() clear it, and copy() carries it over.
     */
    public boolean hasMask;
    /**
     * Holds the overlay image used for masking. drawTransformed and drawWithTransform switch to
     * drawMaskedContent whenever its bitmap is loaded.
     */
    public FileBackedBitmap imageHolder;

    /**
     * Offscreen target that drawMaskedContent renders the text into before compositing it over the
     * image with maskPaint. It is created lazily by initRenderBuffer and freed in recycleBitmaps.
     */
    public Bitmap maskBitmap;
    public Canvas maskCanvas;
    public Paint maskPaint;
    /**
     * Scratch matrix reused by applyCameraTransform and drawMaskedContent. It is reset before each
     * use, so no value survives between calls.
     */
    public Matrix transformMatrix;

    /**
     * Scratch rectangles reused in drawContent: sourceRect as the full glow bitmap, and boundsRect
     * as either the background box or the overlay-sized destination.
     */
    public Rect sourceRect;
    public RectF boundsRect;

    /**
     * Per-range and global style data. The span builders, paints and layouts are all derived from
     * it, so changing it without reapplying spans leaves the rendering stale.
     */
    public TextStyle style;
    public String text;
    /**
     * Text used for the fill layout. In spacer mode it holds a hair space between characters, so
     * its indices differ from those of the plain text, and mapStartIndex/computeSpanEnd translate
     * between them.
     */
    public SpannableStringBuilder fillText;
    /**
     * Same characters as fillText, laid out with strokePaint. It carries the stroke colour spans
     * and highlight background spans and is drawn beneath the fill layout.
     */
    public SpannableStringBuilder strokeText;
    /**
     * Layout of fillText. Its width is the text area width, and getWidth, getHeight, paddings and
     * the persisted layout width are all read from it.
     */
    public StaticLayout layout;
    /**
     * Together with textHeight, set by rebuildLayout from HighContrastUtils.measureEdgeSpacing.
     * getLeftPadding adds textWidth and getRightPadding adds textHeight to the horizontal padding.
     */
    public int textWidth;
    public int textHeight;
    /**
     * Layout of strokeText, built only while needsOffscreen() is true. It is drawn before the fill
     * layout so outlines and highlight boxes sit underneath the glyphs.
     */
    public StaticLayout outlineLayout;
    public TextPaint fillPaint;
    public TextPaint strokePaint;
    public Paint borderPaint;
    /**
     * Paint for the blurred shadow. It is created lazily from the style's shadow colour, and
     * copyFrom/restoreFrom set it to null so it is rebuilt from the new style.
     */
    public Paint tintPaint;
    /**
     * Bent-text renderer. When isRich() is true it replaces both StaticLayouts for measuring and
     * drawing; the span-apply methods also push the last range's size, colour, font and flags into
     * it.
     */
    public CurvedText richText;

    // Text rendering cache
    public Bitmap textBitmap;
    /**
     * Dirty flags for the cached bitmaps. drawContent consumes each one and clears it after
     * rebuilding its cache; notifyChanged sets the text, shadow and glow flags together.
     */
    public boolean textBitmapDirty;  // needRebuild to textBitmap
    public Bitmap shadowBitmap;
    public boolean shadowDirty;
    /**
     * Offset returned by Bitmap.extractAlpha when the shadow is built. The blurred alpha bitmap is
     * larger than the text bitmap, so the shadow must be drawn shifted by this amount to line up.
     */
    public int[] extractOffset = new int[2];
    public Bitmap textureBitmap;
    public boolean textureDirty;
    public Matrix textMatrix;
    /**
     * Set by enableFill and enableStroke while a preview is active: the fill paint draws thin
     * black outlines and the real shader is parked on strokePaint. applyPendingFill and
     * applyPendingStroke undo it and clear the flag.
     */
    public boolean fillEffectPending;
    public boolean gradientDirty;
    public boolean strokeEffectPending;
    public Bitmap glowBitmap;
    public boolean glowDirty;
    public int cacheVersion;
    /**
     * When true, clampRotation returns 0 unless 3D clamping applies first. setFontSize,
     * setFontWeight and setLineHeight reset it to false.
     */
    public boolean skipRotation;
    public int pendingIndex;
    public int defaultSpacing;
    public int defaultScale;

    /**
     * Paint for the stacked 3D side layers. drawContent sets its alpha from the style opacity and
     * its darkening colour filter on every draw.
     */
    public Paint glowPaint;
    public int defaultAngle;

    /**
     * Bare instance used by copy(). style, text, both text paints and layouts stay null here until
     * copy() fills them, so it must not be drawn or measured before then.
     */
    public TextOverlay() {
        super("TEXT");
        this.fillText = new SpannableStringBuilder();
        this.strokeText = new SpannableStringBuilder();
        this.textWidth = 0;
        this.textHeight = 0;
        this.textBitmapDirty = true;
        this.shadowDirty = true;
        this.extractOffset = new int[2];
        this.textureDirty = true;
        this.textMatrix = new Matrix();
        this.fillEffectPending = false;
        this.gradientDirty = true;
        this.strokeEffectPending = false;
        this.glowDirty = true;
        this.pendingIndex = 0;
        this.skipRotation = false;
        this.defaultSpacing = 30;
        this.defaultScale = 1;
        this.defaultAngle = 45;
        this.cacheVersion = 0;
        this.glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        this.borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        this.richText = new CurvedText();
        this.imageHolder = FileBackedBitmap.createEmpty();
        this.transformMatrix = new Matrix();
        this.sourceRect = new Rect();
        this.boundsRect = new RectF();
    }

    /**
     * Makes a copy offset by 20dp on both axes and disabled. The image path is cleared and the
     * mask flag dropped, so the duplicate does not point at the original's mask file.
     */
    public static TextOverlay duplicate(TextOverlay textOverlay) {
        TextOverlay copiedOverlay = (TextOverlay) textOverlay.copy();
        copiedOverlay.getTransform().translateBy(DialogUtils.dpToPx(20), DialogUtils.dpToPx(20));
        copiedOverlay.setEnabled(false);
        copiedOverlay.imageHolder.setPath(null);
        copiedOverlay.setHasMask(false);
        return copiedOverlay;
    }

    /**
     * Rebuilds an overlay from a saved TextLayer. The style's range lists are first fitted to the
     * text length so every span index stays inside the text. The overlay is then built, its
     * transform restored, and it is laid out at the saved width and fully restyled before the mask
     * is loaded.
     */
    public static TextOverlay fromProject(Layer layer, String str, boolean fullClone) {
        TextLayer textLayer = (TextLayer) layer;
        TextStyle textPropertiesFullClone = textLayer.buildStyle(str, fullClone);
        String text = textLayer.getText();
        int length = text.length();

        // A style with no size ranges gets one size-250 range covering the whole text, so
        // applySizeSpans always has a size to apply.
        if (StringUtils.isNullOrEmpty(textPropertiesFullClone.getTextSize().getRanges())) {
            textPropertiesFullClone.getTextSize().fill(250, 0, length);
        }
        textPropertiesFullClone.getTextSize().restoreRanges(length);
        RangeListUtils.normalize(textPropertiesFullClone.getFontInfo().getRanges());
        textPropertiesFullClone.getFontInfo().setLength(length);
        textPropertiesFullClone.getItalic().applyRanges(length);
        textPropertiesFullClone.getBold().applyRanges(length);
        textPropertiesFullClone.getUnderline().applyRanges(length);
        textPropertiesFullClone.getStrikethrough().applyRanges(length);
        textPropertiesFullClone.getFillColor().fitToLength(length);
        textPropertiesFullClone.getStroke().fitToLength(length);
        textPropertiesFullClone.getHighlightColor().fitToLength(length);
        // Create text overlay
        TextOverlay textOverlay = new TextOverlay(text, textPropertiesFullClone);
        // The order matters. Transform state is restored first; rebuildLayout then uses the saved
        // width, and toState stores -1 when there was no layout, which resolveLayoutWidth treats
        // as "pick a width"; refreshAll then reapplies every span and relayouts.
        textOverlay.restoreState(layer);
        textOverlay.rebuildLayout(textLayer.getLayoutWidth());
        textOverlay.refreshAll();
        // A mask path that fails to load is logged, and the overlay is returned without a mask
        // instead of failing.
        if (!StringUtils.isEmpty(textLayer.getMaskPath(str))) {
            try {
                textOverlay.imageHolder = FileBackedBitmap.fromPath(textLayer.getMaskPath(str));
                textOverlay.setHasMask(true);
            } catch (IOException e) {
                ErrorLog.logException("TextOv.createFromProjData-pmask", e);
            }
        }
        return textOverlay;
    }

    /**
     * True when strokeText must be laid out and drawn under the fill: with a stroke, a highlight
     * colour, or a pending fill/stroke preview.
     */
    private boolean needsOffscreen() {
        return this.style.hasStroke() || this.style.hasHighlightColor() || this.fillEffectPending || this.strokeEffectPending;
    }

    /**
     * Converts a blur percentage into a radius relative to font size; 0 is treated as 1 percent.
     * Example: percent 30 with font size 120 gives 30*120/100/6 = 6, and percent 0 gives
     * 1*120/100/6 = 0.2.
     */
    public static float percentToRadius(float percent, int fontSize) {
        float percentOrMax = (percent == 0 ? 1.0f : percent); // Zero falls back to one percent
        return percentOrMax * fontSize / 100.0f / 6.0f;
    }

    /**
     * Removes every foreground colour span from fillText and recreates one per fill colour range.
     * Each colour's alpha is scaled by the style opacity, and indices are mapped into spacer-mode
     * positions when needed.
     */
    private void applyForegroundColors() {
        ColorSettings colorInfo = this.style.getFillColor();
        SpanUtils.removeSpans(this.fillText, ForegroundColorSpan.class);
        if (colorInfo == null || colorInfo.getRanges() == null) {
            return;
        }
        for (ColorRange colorRange : colorInfo.getRanges()) {
            // Ranges are mapped to fillText indices and clamped to its length. A range that starts
            // past the end, or ends before it starts, is skipped instead of throwing from setSpan.
            int spanStart = Math.max(0, mapStartIndex(colorRange.start));
            int spanEnd = Math.min(computeSpanEnd(colorRange.start, colorRange.end, spanStart), this.fillText.length());
            if (spanStart >= this.fillText.length() || spanEnd < spanStart) {
                continue;
            }
            int fullColor = colorRange.getColor();
            // Multiplies the colour's own alpha by opacity/255. Example: colour alpha 200 with
            // opacity 128 gives round(200*128/255) = 100.
            int alpha = Math.round(Color.alpha(fullColor) * ((float) this.style.getOpacity() / 255.0f));
            int finalColor = Color.argb(alpha, Color.red(fullColor), Color.green(fullColor), Color.blue(fullColor));
            this.fillText.setSpan(new ForegroundColorSpan(finalColor), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Each pass overwrites the curved-text colour, so bent text ends up with the colour of
            // the last range in the list.
            this.richText.setFillColor(finalColor);
        }
    }

    /**
     * Renders the overlay into a new ARGB bitmap sized from its aspect ratio, with the largest
     * side capped at 2048. It returns null for empty text or when the rounded size is not positive
     * or exceeds 4096 on a side. Callers must handle null, and updateTextBitmap stores that null
     * directly.
     */
    public static Bitmap createTextBitmap(TextOverlay textOverlay) {
        if (textOverlay.isFixed()) {
            return null;
        }
        float aspectRatio = textOverlay.getWidth() / textOverlay.getHeight();
        ImageSize imageSize;
        // For text where isLongText() is true, height is 256 pixels per line plus top and bottom
        // padding, and width follows from the aspect ratio. Example: 3 lines with padding 12 give
        // 3*256 + 24 = 792 before fitting.
        if (textOverlay.isLongText()) {
            float height = (textOverlay.getLineCount() * 256) + (textOverlay.getTopPadding() * 2);
            imageSize = UriResolver.fitSize(aspectRatio * height, height, 2048);
        } else {
            // Otherwise the larger scaled side, capped at 2048, is passed with the matching other
            // side; the minimum of 300 and cap of 2048 are handled by
            // UriResolver.fitSizeWithMinimum. Example: overlay 400x100 shown at 800x200 passes 800
            // and 800/4 = 200.
            if (textOverlay.getScaledWidth() > textOverlay.getScaledHeight()) {
                float width = Math.min(textOverlay.getScaledWidth(), 2048.0f);
                imageSize = UriResolver.fitSizeWithMinimum(width, width / aspectRatio, 2048, 300);
            } else {
                float height2 = Math.min(textOverlay.getScaledHeight(), 2048.0f);
                imageSize = UriResolver.fitSizeWithMinimum(height2 * aspectRatio, height2, 2048, 300);
            }
        }
        int round = Math.round(imageSize.width);
        int round2 = Math.round(imageSize.height);
        // Rejects sizes outside 1..4096 before allocating, so createBitmap is never called with a
        // zero or oversized dimension.
        if (round <= 0 || round2 <= 0 || round > 4096 || round2 > 4096) {
            Log.d("kakash", "TextOverlay.createTextBitmap() 'width and height must be < 4096' textBitmapWidth=" + round + " textBitmapHeight=" + round2);
            return null;
        }
        Bitmap createBitmap = Bitmap.createBitmap(round, round2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        // Scales the canvas from overlay units to bitmap pixels so drawTextLayout can draw at its
        // usual coordinates. Example: an 800-pixel-wide bitmap for a 400-unit overlay gives a
        // scale of 2.
        canvas.scale(createBitmap.getWidth() / textOverlay.getWidth(), createBitmap.getHeight() / textOverlay.getHeight());
        textOverlay.drawTextLayout(canvas);
        return createBitmap;
    }

    @Override
    public float getWidth() {
        float textWidth = isRich() ? richText.getArcWidth() : layout.getWidth();
        return textWidth + (getLeftPadding() + getRightPadding());
    }

    /**
     * Invalidates the text bitmap and everything derived from it. The shadow and glow are built
     * from the text bitmap, so they are invalidated too.
     */
    public void markTextDirty() {
        this.textBitmapDirty = true;
        markShadowDirty();
        markGlowDirty();
    }

    /**
     * Adds a highlight colour range, then reapplies the highlight spans. The outline layout is
     * rebuilt because highlights are drawn through strokeText.
     */
    public void addBackgroundColor(Integer color, int lastStartVal, int lastEndVal) {
        this.style.getHighlightColor().add(color, lastStartVal, lastEndVal);
        applyBackgroundSpans();
        updateStrokeLayout();
        notifyChanged();
    }

    /**
     * When hasShadowLayer() is true, highlight spans are removed only while the bitmap is rendered
     * and then put back. The shadow extracted from the bitmap therefore has no highlight boxes,
     * and drawContent draws those boxes separately from outlineLayout.
     */
    public final void renderTextBitmap() {
        if (hasShadowLayer()) {
            SpanUtils.removeSpans(this.strokeText, BackgroundColorSpan.class);
            this.textBitmap = createTextBitmap(this);
            applyBackgroundSpans();
        } else {
            this.textBitmap = createTextBitmap(this);
        }
    }

    public final void markShadowDirty() {
        this.shadowDirty = true;
    }

    /**
     * If no highlight range covers start..end yet, a black range is added first, so the following
     * set() call has a range to recolour.
     */
    public void setBackgroundColorRange(Integer color, int start, int end) {
        if (this.style.getHighlightColor().hasNoRange(start, end)) {
            this.style.getHighlightColor().add(Color.BLACK, start, end);
        }
        this.style.getHighlightColor().set(color, start, end);
        applyBackgroundSpans();
        updateStrokeLayout();
        notifyChanged();
    }

    @Override
    public void fitToBounds(int newWidth, int newHeight, int availWidth, int availHeight) {
        super.fitToBounds(newWidth, newHeight, availWidth, availHeight);
        // Draw image from imageHolder after bounds are set
        if (this.imageHolder.getBitmap() == null) {
            return;
        }
        Bitmap bitmap = MaskEditor.createMaskBitmap(availWidth, availHeight);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        canvas.drawBitmap(this.imageHolder.getBitmap(),
                null,
                new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                null);
        setOverlayBitmap(bitmap);
        initRenderBuffer();
    }

    /**
     * Builds the bitmap stacked to form the 3D sides. It renders a copy of the overlay with 3D
     * turned off: with a 3D side colour, the copy's highlight is removed and its text and any
     * stroke are recoloured to that colour. With only a highlight, the copy just loses the
     * highlight so the sides follow the glyph shapes.
     */
    public final void updateGlowBitmap() {
        if (isFixed()) {
            recycleGlowBitmap();
            return;
        }
        if (this.style.hasTdColor()) {
            // Flat copy of the text painted in the 3D side color
            TextOverlay sideCopy = (TextOverlay) copy();
            sideCopy.getStyle().setTdEnabled(false);
            if (sideCopy.style.hasHighlightColor()) {
                sideCopy.getStyle().setHighlightColor(new ColorSettings());
                SpanUtils.removeSpans(sideCopy.strokeText, BackgroundColorSpan.class);
            }
            if (sideCopy.style.hasStroke()) {
                // Recolours the stroke over the whole text to the side colour with width 0.
                // addForegroundColor then recolours the fill, which also drops any gradient or
                // texture on the copy.
                sideCopy.setStrokeRange(this.style.getTdColor(), 0, 0, sideCopy.getText().length());
            }
            sideCopy.addForegroundColor(this.style.getTdColor(), 0, sideCopy.getText().length());
            this.glowBitmap = createTextBitmap(sideCopy);
        } else if (this.style.hasHighlightColor()) {
            TextOverlay sideCopy = (TextOverlay) copy();
            sideCopy.getStyle().setTdEnabled(false);
            sideCopy.getStyle().setHighlightColor(new ColorSettings());
            SpanUtils.removeSpans(sideCopy.strokeText, BackgroundColorSpan.class);
            this.glowBitmap = createTextBitmap(sideCopy);
        } else {
            // Without a side colour or highlight, the sides reuse the text bitmap itself, so
            // glowBitmap and textBitmap then refer to the same Bitmap object.
            this.glowBitmap = this.textBitmap;
        }
    }

    public final void markTextureDirty() {
        this.textureDirty = true;
    }

    public final void markGradientDirty() {
        this.gradientDirty = true;
    }

    /**
     * Same steps as applyForegroundColors, but on strokeText with BackgroundColorSpan, so
     * highlights are drawn by the outline layout under the glyphs. The alpha is scaled by opacity
     * in the same way.
     */
    public final void applyBackgroundSpans() {
        ColorSettings colorSettings = this.style.getHighlightColor();
        SpanUtils.removeSpans(this.strokeText, BackgroundColorSpan.class);
        if (colorSettings == null || colorSettings.getRanges() == null) {
            return;
        }
        for (ColorRange colorRange : colorSettings.getRanges()) {
            int spanStart = Math.max(0, mapStartIndex(colorRange.start));
            int spanEnd = Math.min(computeSpanEnd(colorRange.start, colorRange.end, spanStart), this.strokeText.length());
            if (spanStart >= this.strokeText.length() || spanEnd < spanStart) {
                continue;
            }
            int fullColor = colorRange.getColor();
            int alpha = Math.round(Color.alpha(fullColor) * ((float) this.style.getOpacity() / 255.0f));
            int finalColor = Color.argb(alpha, Color.red(fullColor), Color.green(fullColor), Color.blue(fullColor));
            this.strokeText.setSpan(new BackgroundColorSpan(finalColor), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Sizes maskBitmap from the transform's scaled size. Each axis scale is 1024/size when that
     * side exceeds 1024, otherwise 1, and the larger of the two is used, so the buffer shrinks
     * only when both sides exceed 1024. Example: 3000x2000 gives scales 0.341 and 0.512, so the
     * buffer is 1536x1024.
     */
    public final void initRenderBuffer() {
        int availWidth = (int) getTransform().getScale().getWidth();
        int availHeight = (int) getTransform().getScale().getHeight();
        float widthScale = availWidth > 1024 ? 1024.0f / availWidth : Math.min(1.0f, 1024.0f / availWidth);
        float heightScale = availHeight > 1024 ? 1024.0f / availHeight : Math.min(1.0f, 1024.0f / availHeight);
        float scale = Math.max(widthScale, heightScale);
        this.maskBitmap = Bitmap.createBitmap(Math.round(availWidth * scale), Math.round(availHeight * scale), Bitmap.Config.ARGB_8888);
        this.maskCanvas = new Canvas(this.maskBitmap);
    }

    /**
     * Sets or clears italic over [n, n2) in the style, reapplies italic spans on both builders,
     * then relayouts because slanted glyphs can change line widths.
     */
    public void setItalicRange(boolean italic, int n, int n2) {
        if (italic) {
            this.style.getItalic().setRange(n, n2);
        } else {
            this.style.getItalic().unsetRange(n, n2);
        }
        applyItalicSpans();
        refreshDisplay();
        notifyChanged();
    }


    /**
     * Builds the blurred shadow as an alpha-only bitmap extracted from textBitmap, so it depends
     * on updateTextBitmap having run first. It is freed instead when the text is empty, the
     * average text size is below 1, or the bitmap-to-overlay ratio is not positive.
     */
    public final void createBlurShadow() {
        if (isFixed()) {
            recycleShadowBitmap();
            return;
        }
        int n = this.style.getTextSize().averageValue();
        if (n < 1) {
            recycleShadowBitmap();
            return;
        }
        // The blur is applied in bitmap pixels, so the font-relative radius is scaled by bitmap
        // width per overlay unit. Example: radius 6 with an 800-pixel bitmap for a 400-unit
        // overlay gives a 12-pixel blur.
        float scaleRatio = this.textBitmap.getWidth() / getWidth();
        if (scaleRatio <= 0) {
            recycleShadowBitmap();
            return;
        }
        Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        float radius = percentToRadius(this.style.getShadowBlurPercent(), n);
        shadowPaint.setMaskFilter(new BlurMaskFilter(radius * scaleRatio, BlurMaskFilter.Blur.NORMAL));
        // extractAlpha returns a larger bitmap to fit the blur and writes its offset into
        // extractOffset; drawContent adds that offset when drawing the shadow.
        this.shadowBitmap = this.textBitmap.extractAlpha(shadowPaint, this.extractOffset);
    }

    /**
     * Passes the old and new text to every range list in the style so their indices follow the
     * edit. updateText calls it before replacing the stored text, so the previous text is still
     * available.
     */
    public final void replaceStyleText(String prevText, String currentText) {
        this.style.getTextSize().onTextChanged(prevText, currentText);
        this.style.getItalic().adjustForTextChange(prevText, currentText);
        this.style.getBold().adjustForTextChange(prevText, currentText);
        this.style.getUnderline().adjustForTextChange(prevText, currentText);
        this.style.getStrikethrough().adjustForTextChange(prevText, currentText);
        this.style.getFontInfo().adjustForText(prevText, currentText);
        this.style.getFillColor().adjustForTextChange(prevText, currentText);
        this.style.getHighlightColor().adjustForTextChange(prevText, currentText);
        this.style.getStroke().adjustForTextChange(prevText, currentText);
    }

    /**
     * Recreates italic StyleSpans on both builders from the style's italic ranges. These spans are
     * EXCLUSIVE_INCLUSIVE, unlike the colour spans. The curved text's setBold flag is reset, then
     * set to true if any range was applied.
     */
    public final void applyItalicSpans() {
        ParcelableRanges mRunLength = this.style.getItalic();
        SpanUtils.removeItalicSpans(this.fillText);
        SpanUtils.removeItalicSpans(this.strokeText);
        this.richText.setBold(false);
        if (mRunLength == null || mRunLength.getRanges() == null) {
            return;
        }
        for (Range next : mRunLength.getRanges()) {
            int spanStart = Math.max(0, mapStartIndex(next.start));
            int spanEnd = Math.min(computeSpanEnd(next.start, next.end, spanStart), this.fillText.length());
            if (spanStart >= this.fillText.length() || spanEnd < spanStart) {
                continue;
            }

            this.fillText.setSpan(new StyleSpan(Typeface.ITALIC), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            this.strokeText.setSpan(new StyleSpan(Typeface.ITALIC), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            this.richText.setBold(true);
        }
    }

    /**
     * Clears the style's 3D flag (tdEnabled), which stops the side stacking and the ±80 rotation
     * clamp on the next draw.
     */
    public void disableAutoSize() {
        this.style.setTdEnabled(false);
        notifyChanged();
    }

    /**
     * End index in the builder for a plain-text range. In spacer mode each plain character takes
     * two builder slots, so the end is the mapped start plus twice the range length. Example on
     * "abc" ("a_b_c"): range [1,3) starts at 1 and ends at 1 + 2*2 = 5. Outside spacer mode the
     * plain end is returned unchanged.
     */
    public final int computeSpanEnd(int n, int n2, int n3) {
        if (this.style.getLetterSpace() != 0 && !HighContrastUtils.isHighContrastSupported()) {
            n = (n2 - n) * 2;
            return n + n3;
        }
        return n2;
    }

    /**
     * Stores the value as the style's justification flag. Both layouts pass it to
     * StaticLayoutFactory, so the text is relaid out.
     */
    public void setEnabledFlag(boolean bl) {
        this.style.setJustification(bl);
        refreshDisplay();
    }

    @Override
    public boolean isFixed() {
        return StringUtils.isEmpty(this.text);
    }

    /**
     * Turns the gradient off in the style and removes it from fillPaint only if the current shader
     * is a gradient, so a texture shader stays.
     */
    public void resetGradient() {
        this.style.setHasGradient(false);
        clearGradient();
        notifyChanged();
    }

    /**
     * Moves the shadow horizontally. The drag distance is divided by the transform's X scale to
     * convert screen pixels into overlay units; example: a 10-pixel drag at scale 2 moves the
     * shadow by 5. It also turns the shadow on.
     */
    public void shiftX(int n) {
        TextStyle textStyle = this.style;
        textStyle.setShadowOffsetX(textStyle.getShadowOffsetX() + (n / getTransform().getScaleX()));
        setShadowEnabled(true);
        notifyChanged();
    }

    /**
     * Changes letter spacing. Without paint letter-spacing support, a change from zero to non-zero
     * or back must insert or remove the hair-space spacers, so the text is rebuilt through
     * updateText; every other change only re-scales the existing spacers or the paint spacing.
     */
    public void setCharSpacing(int newSpace) {
        int oldSpace = this.style.getLetterSpace();
        this.style.setLetterSpace(newSpace);
        // Rebuilds the text only when high contrast is unsupported, exactly one of the old and new
        // values is zero, and they differ; the new value is already stored, so updateText picks
        // the right mode.
        if (HighContrastUtils.isHighContrastSupported() || !(oldSpace == 0 || newSpace == 0) || oldSpace == newSpace) {
            applyCharSpacing();
        } else {
            updateText(this.text);
        }
        refreshDisplay();
    }

    public void resetShader() {
        this.style.setHasTexture(false);
        recycleTextureBitmap();
        notifyChanged();
    }

    public void shiftY(int n) {
        TextStyle textStyle = this.style;
        textStyle.setShadowOffsetY(textStyle.getShadowOffsetY() + (n / getTransform().getScaleY()));
        setShadowEnabled(true);
        notifyChanged();
    }

    /**
     * Applies letter spacing either through the paints (letterSpace/100 em, so 25 gives 0.25) or,
     * in spacer mode, by stretching each hair-space spacer horizontally by letterSpace/10 (so 25
     * gives 2.5).
     */
    public final void applyCharSpacing() {
        int letterSpace = this.style.getLetterSpace();
        if (HighContrastUtils.isHighContrastSupported()) {
            float letterSpacing = letterSpace / 100.0f;
            this.fillPaint.setLetterSpacing(letterSpacing);
            this.strokePaint.setLetterSpacing(letterSpacing);
        } else {
            SpanUtils.removeSpansInRange(this.fillText, 0, this.fillText.length(), ScaleXSpan.class);
            // Both builders always hold the same characters, so fillText's length also bounds the
            // span removal on strokeText.
            SpanUtils.removeSpansInRange(this.strokeText, 0, this.fillText.length(), ScaleXSpan.class);
            if (letterSpace != 0 && text.length() > 1) {
                float scaleFactor = letterSpace / 10.0f;
                // Spacers sit at odd indices, so only those get a ScaleXSpan and the real glyphs
                // keep their width.
                for (int i = 1; i < this.fillText.length(); i += 2) {
                    this.fillText.setSpan(new ScaleXSpan(scaleFactor), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    this.strokeText.setSpan(new ScaleXSpan(scaleFactor), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

    /**
     * Draws the text at its padding offset. Bent text is drawn by the curved renderer with both
     * paints; otherwise the outline layout is drawn first when needed, and the fill layout on top.
     */
    public final void drawTextLayout(Canvas canvas) {
        canvas.save();
        canvas.translate((float) getLeftPadding(), (float) getTopPadding());
        if (this.richText.hasCustomProgress()) {
            this.richText.draw(canvas, this.style.hasStroke(), this.strokePaint, this.fillPaint);
        } else {
            if (needsOffscreen()) {
                this.outlineLayout.draw(canvas);
            }
            this.layout.draw(canvas);
        }
        canvas.restore();
    }

    /**
     * Start index in the builder for a plain-text index. In spacer mode character k sits at 2k,
     * and the start maps to 2k-1 so the spacer before it is included. Example: index 2 in "abc"
     * maps to 3, and index 0 maps to -1, which callers clamp to 0.
     */
    public final int mapStartIndex(int rawIdx) {
        if (this.style.getLetterSpace() == 0 || HighContrastUtils.isHighContrastSupported()) {
            return rawIdx;
        }
        return (rawIdx * 2) - 1;
    }

    /**
     * Stores line spacing. Both layouts add twice its dp-to-pixel value as extra spacing, so the
     * text is relaid out.
     */
    public void setLineSpacing(int lineSpace) {
        this.style.setLineSpace(lineSpace);
        refreshDisplay();
    }

    /**
     * Draws the overlay image and then the text through the mask paint inside one layer. With
     * SRC_IN the text shows only inside the image's opaque pixels. The image is scaled by f =
     * scaled width / image width, the text is rendered into maskBitmap in the image's pixel space
     * (transform post-scaled by 1/f), and it is scaled back by f when composited.
     */
    public final void drawMaskedContent(Canvas canvas) {
        if (this.maskBitmap == null) {
            initRenderBuffer();
        }
        int availWidth = (int) getTransform().getScale().getWidth();
        int availHeight = (int) getTransform().getScale().getHeight();
        // saveLayer starts an offscreen layer that the final restore composites onto the canvas.
        // The inner save/restore pair only scopes the scale used for the image.
        canvas.saveLayer(0.0f, 0.0f, availWidth, availHeight, this.fillPaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        canvas.save();
        float f = getTransform().getScale().getWidth() / this.imageHolder.getWidth();
        canvas.scale(f, f);
        canvas.drawBitmap(this.imageHolder.getBitmap(), 0.0f, 0.0f, null);
        canvas.restore();
        this.maskCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        this.maskCanvas.save();
        this.transformMatrix.reset();
        this.transformMatrix.set(getTransform().matrix);
        // Undoing f maps the text into the image's pixel grid, which is where maskBitmap lives.
        // Example: a 1000-wide image shown at 500 gives f = 0.5, so text is drawn at twice size
        // into the buffer.
        this.transformMatrix.postScale(1.0F / f, 1.0F / f);
        this.maskCanvas.concat(this.transformMatrix);
        drawContent(this.maskCanvas);
        this.maskCanvas.restore();
        canvas.scale(f, f);
        canvas.drawBitmap(this.maskBitmap, 0.0F, 0.0F, getMaskPaint());
        // Pops the layer from saveLayer, which also undoes the scale(f, f) applied just before.
        canvas.restore();
    }

    /**
     * Shifts the texture horizontally by the drag distance converted to overlay units through the
     * X scale, then rebuilds the texture shader matrix.
     */
    public void moveByX(float f) {
        TextStyle textStyle = this.style;
        textStyle.setTextureTranslateX(textStyle.getTextureTranslateX() + (f / getTransform().getScaleX()));
        updateBitmapShader();
        notifyChanged();
    }

    /**
     * Stores the value as the style opacity, then reapplies fill, stroke and highlight spans,
     * since each of them bakes opacity into its colours.
     */
    public void setOutlineWidth(int outlineWidth) {
        this.style.setOpacity(outlineWidth);
        applyForegroundColors();
        applyStrokeSpans();
        applyBackgroundSpans();
        notifyChanged();
    }

    public void enableAutoSize() {
        this.style.setTdEnabled(true);
        notifyChanged();
    }

    public void moveByY(float f) {
        TextStyle textStyle = this.style;
        textStyle.setTextureTranslateY(textStyle.getTextureTranslateY() + (f / getTransform().getScaleY()));
        updateBitmapShader();
        notifyChanged();
    }

    /**
     * Sets the style's blend mode on both text paints, and on the shadow paint when a shadow is
     * on, before any drawing.
     */
    public final void applyXfermodes() {
        this.fillPaint.setXfermode(BlendModes.toXfermode(this.style.getBlendMode()));
        this.strokePaint.setXfermode(BlendModes.toXfermode(this.style.getBlendMode()));
        if (this.style.hasShadow()) {
            getTintPaint().setXfermode(BlendModes.toXfermode(this.style.getBlendMode()));
        }
    }

    public void refreshGradient() {
        updateGradientShader();
        notifyChanged();
    }

    public void refreshTypeface() {
        applyTypefaceSpans();
        refreshDisplay();
        notifyChanged();
    }

    /**
     * Stores the value as the shadow blur percentage, turns the shadow on and marks it dirty so
     * createBlurShadow reruns with the new radius.
     */
    public void setShadowAlpha(int n) {
        this.style.setShadowBlurPercent(n);
        setShadowEnabled(true);
        markShadowDirty();
        notifyChanged();
    }

    /**
     * Returns early when nothing changes, so the style flag and notifyChanged are only touched on
     * a real switch.
     */
    public void setShadowEnabled(boolean hasShadow) {
        if (hasShadow == this.style.hasShadow()) {
            return;
        }
        this.style.setHasShadow(hasShadow);
        notifyChanged();
    }

    /**
     * Removes only a LinearGradient from fillPaint, leaving a texture shader in place.
     */
    public final void clearGradient() {
        if (hasLinearGradient()) {
            this.fillPaint.setShader(null);
        }
    }

    /**
     * Replaces the shadow colour's RGB and keeps its alpha, then rebuilds the shadow paint's
     * SRC_ATOP filter from the opaque colour so the alpha is applied only through setAlpha.
     */
    public void setTintColor(int n) {
        this.style.setShadowColor(Color.argb(Color.alpha(this.style.getShadowColor()), Color.red(n), Color.green(n), Color.blue(n)));
        getTintPaint().setColorFilter(new PorterDuffColorFilter(ProgressMapper.toOpaqueColor(this.style.getShadowColor()), PorterDuff.Mode.SRC_ATOP));
        setShadowEnabled(true);
        notifyChanged();
    }

    public void refreshTexture() {
        updateBitmapShader();
        notifyChanged();
    }

    /**
     * Each recycle helper frees its bitmap and nulls the field, so a second call does nothing.
     */
    public final void recycleTextBitmap() {
        if (this.textBitmap != null) {
            this.textBitmap.recycle();
            this.textBitmap = null;
        }
    }

    /**
     * Replaces only the shadow colour's alpha and applies it to the shadow paint.
     */
    public void setTextAlpha(int n) {
        this.style.setShadowColor(Color.argb(n, Color.red(this.style.getShadowColor()), Color.green(this.style.getShadowColor()), Color.blue(this.style.getShadowColor())));
        getTintPaint().setAlpha(Color.alpha(this.style.getShadowColor()));
        setShadowEnabled(true);
        notifyChanged();
    }

    /**
     * Chooses the layout width. A positive request wins; otherwise the current layout width is
     * kept if non-zero. Failing that, non-empty text is laid out unbounded and then shrunk to its
     * widest line, and empty text gives 0.
     */
    public final int resolveLayoutWidth(int desiredWidth) {
        if (desiredWidth > 0) {
            return desiredWidth;
        }

        if (layout != null && layout.getWidth() != 0) {
            return layout.getWidth();
        }

        if (!StringUtils.isEmpty(this.text)) {
            // Laying out at Integer.MAX_VALUE keeps lines unwrapped; updateLayoutWidth(true) then
            // rebuilds at the measured widest line.
            rebuildLayout(Integer.MAX_VALUE);
            updateLayoutWidth(true);
            return layout.getWidth();
        }

        return 0;
    }

    public final void recycleGlowBitmap() {
        if (this.glowBitmap != null) {
            this.glowBitmap.recycle();
            this.glowBitmap = null;
        }
    }

    /**
     * Same pattern as the other style toggles: update the range list, rebuild its spans, relayout,
     * notify.
     */
    public void setStrikethroughRange(boolean strikethrough, int startVal, int endVal) {
        if (strikethrough) {
            this.style.getStrikethrough().setRange(startVal, endVal);
        } else {
            this.style.getStrikethrough().unsetRange(startVal, endVal);
        }
        applyStrikethroughSpans();
        refreshDisplay();
        notifyChanged();
    }

    @Override
    public void notifyChanged() {
        super.notifyChanged();
        markTextDirty();
    }

    /**
     * Refits the layout to the rounded-up widest line, rebuilding only when that differs from the
     * current width or when forced. Does nothing when no layout exists yet.
     */
    public void updateLayoutWidth(boolean force) {
        if (this.layout == null) {
            return;
        }

        int maxLineWidth = (int) Math.ceil(HighContrastUtils.getMaxLineWidth(this.layout));
        if (force || maxLineWidth != this.layout.getWidth()) {
            rebuildLayout(maxLineWidth);
        }
    }

    public final void recycleShadowBitmap() {
        if (this.shadowBitmap != null) {
            this.shadowBitmap.recycle();
            this.shadowBitmap = null;
        }
    }

    /**
     * Recreates strikethrough spans on both builders from the style ranges, mapped into spacer
     * indices and skipped when out of bounds.
     */
    public final void applyStrikethroughSpans() {
        ParcelableRanges mRunLength = this.style.getStrikethrough();
        SpanUtils.removeSpans(this.fillText, StrikethroughSpan.class);
        SpanUtils.removeSpans(this.strokeText, StrikethroughSpan.class);
        if (mRunLength == null || mRunLength.getRanges() == null) {
            return;
        }
        for (Range next : mRunLength.getRanges()) {
            int spanStart = Math.max(0, mapStartIndex(next.start));
            int spanEnd = Math.min(computeSpanEnd(next.start, next.end, spanStart), this.fillText.length());
            if (spanStart >= this.fillText.length() || spanEnd < spanStart) {
                continue;
            }
            this.fillText.setSpan(new StrikethroughSpan(), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            this.strokeText.setSpan(new StrikethroughSpan(), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }

    /**
     * Reports whether fillPaint currently holds a gradient; a texture shader or no shader gives
     * false.
     */
    public final boolean hasLinearGradient() {
        return this.fillPaint != null && (this.fillPaint.getShader() instanceof LinearGradient);
    }

    /**
     * Also removes a texture shader from fillPaint, so a freed bitmap is never left behind a live
     * shader.
     */
    public final void recycleTextureBitmap() {
        if (this.textureBitmap != null) {
            this.textureBitmap.recycle();
            this.textureBitmap = null;
        }
        if (hasBitmapShader()) {
            this.fillPaint.setShader(null);
        }
    }

    /**
     * Sets stroke colour and width over a range, first adding a range if none covers it. The
     * outline layout and curved text are refreshed because padding and outline both follow the
     * stroke width.
     */
    public void setStrokeRange(int color, int width, int start, int end) {
        if (this.style.getStroke().hasNoRange(start, end)) {
            this.style.getStroke().add(new StrokeInfo(width, color), start, end);
        }
        this.style.getStroke().set(color, width, start, end);
        applyStrokeSpans();
        updateRichShader();
        updateStrokeLayout();
        notifyChanged();
    }

    @Override
    public void copyFrom(EditableItem item) {
        super.copyFrom(item);
        TextOverlay textOverlay = (TextOverlay) item;
        // Runs before the style is replaced, while both texture paths can still be compared.
        recycleIfChanged(textOverlay);
        this.tintPaint = null;
        this.style = textOverlay.style;
        this.text = textOverlay.text;
        this.fillText = textOverlay.fillText;
        this.strokeText = textOverlay.strokeText;
        this.layout = textOverlay.layout;
        this.outlineLayout = textOverlay.outlineLayout;
        this.fillPaint = textOverlay.fillPaint;
        this.strokePaint = textOverlay.strokePaint;
        this.borderPaint = textOverlay.borderPaint;
        this.richText = textOverlay.richText;
        this.imageHolder = textOverlay.imageHolder;
        this.hasMask = textOverlay.hasMask;
        this.textBitmapDirty = textOverlay.textBitmapDirty;
        this.shadowDirty = textOverlay.shadowDirty;
        this.glowDirty = textOverlay.glowDirty;
        this.textureDirty = textOverlay.textureDirty;
        this.gradientDirty = textOverlay.gradientDirty;
        this.fillEffectPending = textOverlay.fillEffectPending;
        this.strokeEffectPending = textOverlay.strokeEffectPending;
    }

    /**
     * Reports whether fillPaint currently holds a texture shader.
     */
    public final boolean hasBitmapShader() {
        return this.fillPaint != null && (this.fillPaint.getShader() instanceof BitmapShader);
    }

    /**
     * Swaps in an empty image holder and clears the mask flag, which sends drawing back to the
     * unmasked path.
     */
    public void resetOverlayImage() {
        this.imageHolder = FileBackedBitmap.createEmpty();
        setHasMask(false);
    }

    /**
     * Sets only the stroke width over a range; a range created here because none existed starts
     * black.
     */
    public void setStrokeColorRange(int width, int start, int end) {
        if (this.style.getStroke().hasNoRange(start, end)) {
            this.style.getStroke().add(new StrokeInfo(width, Color.BLACK), start, end);
        }
        this.style.getStroke().setWidth(width, start, end);
        applyStrokeSpans();
        updateRichShader();
        updateStrokeLayout();
        notifyChanged();
    }

    /**
     * Returns the curved text's fill colour, which applyForegroundColors sets from the last fill
     * range.
     */
    public int getRichTextOffsetX() {
        return this.richText.getFillColor();
    }

    /**
     * Does nothing without a loaded image; otherwise assigns a new draft mask path and starts
     * saving the bitmap there asynchronously.
     */
    public void refreshOverlayImage() {
        if (this.imageHolder.getBitmap() == null) {
            return;
        }
        this.imageHolder.setPath(ProjectStorage.newDraftMaskPath());
        this.imageHolder.saveToFileAsync();
    }

    /**
     * Recreates stroke spans on strokeText from the stroke ranges. Unlike fill and highlight, the
     * stroke alpha is the style opacity alone and ignores the colour's own alpha.
     */
    public final void applyStrokeSpans() {
        StrokeSettings strokeRanges = this.style.getStroke();
        SpanUtils.removeSpans(this.strokeText, StrokeForegroundColorSpan.class);
        if (strokeRanges == null || strokeRanges.getRanges() == null) {
            return;
        }
        for (StrokeInfoRange strokeRange : strokeRanges.getRanges()) {
            int spanStart = Math.max(0, mapStartIndex(strokeRange.start));
            int spanEnd = Math.min(computeSpanEnd(strokeRange.start, strokeRange.end, spanStart), this.strokeText.length());
            if (spanStart >= this.strokeText.length() || spanEnd < spanStart) {
                continue;
            }
            int color = strokeRange.getStrokeInfo().getColor();
            // Example: opacity 128 with a fully opaque or half-transparent stroke colour gives
            // alpha 128 either way.
            int strokeColor = Color.argb(this.style.getOpacity(), Color.red(color), Color.green(color), Color.blue(color));
            int strokeWidth = strokeRange.getStrokeInfo().getWidth();
            this.strokeText.setSpan(new StrokeForegroundColorSpan(strokeColor, strokeWidth), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.richText.setStrokeWidth(strokeWidth);
            this.richText.setStrokeColor(strokeColor);
        }
    }

    public Font getRichTextData() {
        return this.richText.getFontProvider();
    }

    public int getRichTextStrokeColor() {
        return this.richText.getStrokeColor();
    }

    public int getRichTextStrokeWidth() {
        return this.richText.getStrokeWidth();
    }

    /**
     * Remeasures bent text or relayouts straight text at its current width, then flags the caches.
     * Every span or style setter ends here so geometry matches the new spans.
     */
    public final void refreshDisplay() {
        if (isRich()) {
            updateRichShader();
        } else {
            relayout();
        }
        notifyChanged();
    }

    @Override
    public EditableItem copy() {
        boolean applyPendingFill = applyPendingFill();
        boolean applyPendingStroke = applyPendingStroke();
        TextOverlay textOverlay = new TextOverlay();
        copyTo(textOverlay);
        textOverlay.fillPaint = new TextPaint(this.fillPaint);
        textOverlay.strokePaint = new TextPaint(this.strokePaint);
        textOverlay.borderPaint = new Paint(this.borderPaint);
        textOverlay.style = this.style.copy();
        textOverlay.text = this.text;
        textOverlay.fillText = new SpannableStringBuilder(this.fillText);
        textOverlay.strokeText = new SpannableStringBuilder(this.strokeText);

        if (this.layout != null) {
            // The copy's layout is rebuilt from its own builders instead of sharing this one;
            // without a layout the copy stays unlaid out.
            textOverlay.rebuildLayout(this.layout.getWidth());
        }

        textOverlay.richText = new CurvedText(this.richText);
        textOverlay.imageHolder.setPath(this.imageHolder.getPath());
        textOverlay.setHasMask(isMasked());
        // The copy starts with no cached bitmaps and rebuilds them on its first draw.
        textOverlay.recycleBitmaps();
        if (applyPendingFill) {
            enableFill();
        }
        if (applyPendingStroke) {
            enableStroke();
        }
        return textOverlay;
    }

    /**
     * Rebuilds every span type from the style, in a fixed order. Letter spacing, border paint,
     * bend and layout are not touched here; refreshAll covers those.
     */
    public final void refreshAllSpans() {
        applyTypefaceSpans();
        applySizeSpans();
        applyItalicSpans();
        applyBoldSpans();
        applyUnderlineSpans();
        applyStrikethroughSpans();
        applyForegroundColors();
        applyStrokeSpans();
        applyBackgroundSpans();
    }

    public TextStyle getStyle() {
        return this.style;
    }

    /**
     * Stores the background box colour and refreshes borderPaint, which drawContent uses for the
     * rounded rectangle.
     */
    public void setBorderColor(Integer color) {
        this.style.setBgColor(color);
        applyBorderPaint();
        notifyChanged();
    }

    /**
     * Keeps this overlay's text but takes a copy of the other overlay's style. The text is first
     * set to the other text so the copied style's ranges match it, and then set back, which remaps
     * the copied ranges onto the current text.
     */
    public void restoreFrom(TextOverlay textOverlay) {
        recycleIfChanged(textOverlay);
        this.tintPaint = null;
        String currentText = getText();
        updateText(textOverlay.getText());
        setStyle(textOverlay.getStyle().copy());
        refreshAll();
        // setText passes the other text and the current text to replaceStyleText, so range indices
        // in the copied style follow the change.
        setText(currentText);
        notifyChanged();
    }

    /**
     * Half the widest stroke or minPadding, whichever is larger, so outlines are not clipped at
     * the top or bottom. Example: a 20-pixel stroke gives 10 unless minPadding is larger.
     */
    public final int getTopPadding() {
        if (this.style.hasStroke()) {
            return Math.max(this.style.getStroke().getMaxWidth() / 2, minPadding);
        }
        return minPadding;
    }

    public void setBorderHeight(int height) {
        this.style.setBgHeight(height);
        applyBorderPaint();
        notifyChanged();
    }

    /**
     * True when the image is loaded or its file is still available to load.
     */
    public boolean hasOverlayImage() {
        return this.imageHolder.getBitmap() != null || this.imageHolder.isFileAvailable();
    }

    /**
     * Stores the value as the style's background opacity and refreshes borderPaint.
     */
    public void setShadowColor(Integer color) {
        this.style.setBgOpacity(color);
        applyBorderPaint();
        notifyChanged();
    }

    @Override
    public Layer toState() {
        TextLayer textLayer = new TextLayer();
        saveState(textLayer);
        textLayer.setText(this.text);
        textLayer.setLayoutWidth(this.layout != null ? this.layout.getWidth() : -1);
        textLayer.setStyle(this.style);
        textLayer.setMaskPath(this.imageHolder.getPath());
        return textLayer;
    }

    /**
     * Moves the shadow back under the text and turns it on.
     */
    public void resetPosition() {
        this.style.setShadowOffsetX(0.0f);
        this.style.setShadowOffsetY(0.0f);
        setShadowEnabled(true);
        notifyChanged();
    }

    /**
     * True for straight text that has both a shadow and a highlight. In that case the highlight
     * boxes are drawn apart from the shadowed text bitmap.
     */
    public final boolean hasShadowLayer() {
        return this.style.hasShadow() && this.style.hasHighlightColor() && !isRich();
    }

    /**
     * Stores the corner percentage; drawContent turns it into a radius relative to half the box's
     * shorter side.
     */
    public void setBorderRadius(int n) {
        this.style.setBgRadius(n);
        applyBorderPaint();
        notifyChanged();
    }

    /**
     * Rebuilds the gradient shader when the style asks for one, otherwise removes any gradient
     * from fillPaint.
     */
    public final void updateGradient() {
        if (this.style.hasGradient()) {
            updateGradientShader();
        } else {
            clearGradient();
        }
    }

    /**
     * Ends a stroke preview: the fill paint fills again and gets back the gradient parked on
     * strokePaint, or a rebuilt one if none was parked. Fill colours are restored, and the
     * temporary black highlight is removed when the style has none. Returns whether anything was
     * pending.
     */
    public boolean applyPendingStroke() {
        if (!this.strokeEffectPending) {
            return false;
        }
        this.strokeEffectPending = false;
        this.fillPaint.setStyle(Paint.Style.FILL);
        if (this.strokePaint.getShader() == null) {
            if (this.style.hasGradient()) {
                updateGradientShader();
            }
        } else {
            this.fillPaint.setShader(this.strokePaint.getShader());
        }
        applyForegroundColors();
        if (!this.style.hasHighlightColor()) {
            SpanUtils.removeSpans(this.strokeText, BackgroundColorSpan.class);
        }
        this.strokePaint.setShader(null);
        notifyChanged();
        return true;
    }

    /**
     * Sets the background box colour, then overrides its alpha from the background opacity through
     * ProgressMapper.percentToAlpha.
     */
    public final void applyBorderPaint() {
        this.borderPaint.setColor(this.style.getBgColor());
        this.borderPaint.setAlpha(ProgressMapper.percentToAlpha(this.style.getBgOpacity()));
    }

    @Override
    public void drawWithTransform(Canvas canvas) {
        applyXfermodes();
        if (this.imageHolder.getBitmap() != null) {
            canvas.save();
            getTransform().getScale().concatTo(canvas);
            drawMaskedContent(canvas);
            canvas.restore();
            return;
        }
        super.drawWithTransform(canvas);
    }

    /**
     * The side bitmap is only needed while 3D is on; otherwise it is freed.
     */
    public final void updateGlowIfNeeded() {
        if (this.style.hasTdEnabled()) {
            updateGlowBitmap();
        } else {
            recycleGlowBitmap();
        }
    }

    /**
     * Ends a fill preview the same way as applyPendingStroke, but the shader is rebuilt as a
     * texture rather than a gradient when none was parked on strokePaint.
     */
    public boolean applyPendingFill() {
        if (!this.fillEffectPending) {
            return false;
        }
        this.fillEffectPending = false;
        this.fillPaint.setStyle(Paint.Style.FILL);
        if (this.strokePaint.getShader() == null) {
            if (this.style.hasTexture()) {
                updateBitmapShader();
            }
        } else {
            this.fillPaint.setShader(this.strokePaint.getShader());
        }
        applyForegroundColors();
        if (!this.style.hasHighlightColor()) {
            SpanUtils.removeSpans(this.strokeText, BackgroundColorSpan.class);
        }
        this.strokePaint.setShader(null);
        notifyChanged();
        return true;
    }

    public void setBorderWidth(int width) {
        this.style.setBgWidth(width);
        applyBorderPaint();
        notifyChanged();
    }

    @Override
    public void drawContent(Canvas canvas) {
        canvas.save();
        applyXfermodes();
        Camera camera = new Camera();
        // Tilt angles pass through clampRotation, which limits them to ±80 degrees in 3D mode.
        camera.rotateY(clampRotation(this.style.getRotationY()));
        camera.rotateX(clampRotation(this.style.getRotationX()));
        applyCameraTransform(canvas, camera, getWidth(), getHeight());
        // Cache order matters. Texture and gradient shaders sit on fillPaint and must be set
        // before the text bitmap is rendered; the shadow is extracted from that bitmap, and the
        // glow may reuse it.
        if (this.textureDirty) {
            updateTexture();
            this.textureDirty = false;
        }
        if (this.gradientDirty) {
            updateGradient();
            this.gradientDirty = false;
        }
        if (this.textBitmapDirty) {
            updateTextBitmap();
            this.textBitmapDirty = false;
        }
        if (this.shadowDirty) {
            updateShadow();
            this.shadowDirty = false;
        }
        if (this.glowDirty) {
            updateGlowIfNeeded();
            this.glowDirty = false;
        }
        float depth3D = 0;
        Camera dry = null;
        // A second camera with the same tilt is pushed back along Z by the 3D depth, at least one
        // pixel. The background box and the back of the extrusion are drawn through it.
        if(style.hasTdEnabled()) {
            depth3D = Math.max(1f, DialogUtils.dpToPx(style.getTdDepth()));
            dry = new Camera();
            dry.rotateY(clampRotation(style.getRotationY()));
            dry.rotateX(clampRotation(style.getRotationX()));
            dry.translate(0, 0, depth3D);
        }
        // In 3D the current camera transform is swapped for the depth camera while the box is
        // drawn, then swapped back, so the box sits behind the extruded sides.
        if (style.hasBackground()) {
            if (style.hasTdEnabled()) {
                canvas.restore();
                canvas.save();
                applyCameraTransform(canvas, dry, getWidth(), getHeight());
            }
            float padX = style.getBgWidth() / 2f;
            float padY = style.getBgHeight() / 2f;
            boundsRect.set(-padX, -padY, getWidth() + padX, getHeight() + padY);
            // The box grows by half the background width and height on each side; its corner
            // radius is bgRadius percent of half the shorter side. Example: a 200x100 box at 50
            // percent gives a radius of 25.
            float radius = Math.min(boundsRect.width(), boundsRect.height()) / 2f * (style.getBgRadius() / 100f);
            canvas.drawRoundRect(boundsRect, radius, radius, borderPaint);
            if (style.hasTdEnabled()) {
                canvas.restore();
                canvas.save();
                applyCameraTransform(canvas, camera, getWidth(), getHeight());
            }
        }
        if (textBitmap != null) {
            // Overlay units per bitmap pixel, used to draw bitmaps at overlay size. Example: a
            // 400-unit overlay with an 800-pixel bitmap gives 0.5.
            float scaleX = getWidth() / textBitmap.getWidth();
            float scaleY = getHeight() / textBitmap.getHeight();
            // Draws the highlight boxes straight from the outline layout in overlay units, because
            // renderTextBitmap leaves them out of the bitmap and the shadow.
            if(hasShadowLayer() && shadowBitmap != null && !style.hasTdEnabled()) {
                canvas.save();
                canvas.translate(getLeftPadding(), getTopPadding());
                outlineLayout.draw(canvas);
                canvas.restore();
            }
            // Drops the camera transform and draws the extrusion: the shadow at full depth, then
            // one darkened copy of the side bitmap per step, moving forward until the last copy
            // reaches depth zero. After that the front camera is restored for the face.
            if(style.hasTdEnabled() && glowBitmap != null) {
                canvas.restore();
                // Step size is 1/quality, with quality raised to at least 1. Example: depth 10
                // with quality 2 gives step 0.5 and ceil(10/0.5) = 20 layers.
                float step = 1f / Math.max(style.getTdQuality(), 1f);
                int steps = (int) Math.ceil(depth3D / step);
                glowPaint.setAlpha(getStyle().getOpacity());
                // Darkness percent maps to 0..220 for the black SRC_ATOP tint; example: 50 gives
                // 110.
                int darkness = (int) ((style.getTdDarkness() / 100f) * 220f);
                glowPaint.setColorFilter(new PorterDuffColorFilter(ProgressMapper.withAlpha(darkness, Color.BLACK), PorterDuff.Mode.SRC_ATOP));
                if(style.hasShadow() && shadowBitmap != null) {
                    canvas.save();
                    applyCameraTransform(canvas, dry, getWidth(), getHeight());
                    canvas.scale(scaleX, scaleY);
                    // The shadow offset is in overlay units while the canvas is scaled to bitmap
                    // pixels, so it is divided by the scale. Example: offset 10 at scale 0.5 moves
                    // 20 bitmap pixels, which shows as 10 units.
                    canvas.drawBitmap(shadowBitmap, extractOffset[0] + style.getShadowOffsetX() / scaleX, extractOffset[1] + style.getShadowOffsetY() / scaleY, getTintPaint());
                    canvas.restore();
                }
                // The side bitmap is stretched over the whole overlay box, so its pixel size does
                // not have to match textBitmap.
                sourceRect.set(0, 0, glowBitmap.getWidth(), glowBitmap.getHeight());
                boundsRect.set(0f, 0f, getWidth(), getHeight());
                for(int i = 0; i < steps; i++) {
                    canvas.save();
                    // Each step moves the shared depth camera forward, so the layers are drawn
                    // back to front and nearer layers cover farther ones.
                    dry.translate(0f, 0f, -1f * step);
                    applyCameraTransform(canvas, dry, getWidth(), getHeight());
                    canvas.drawBitmap(glowBitmap, sourceRect, boundsRect, glowPaint);
                    canvas.restore();
                }
                // This save replaces the one restored at the start of the 3D block; the closing
                // restore of the method pops it.
                canvas.save();
                applyCameraTransform(canvas, camera, getWidth(), getHeight());
            }
            if(hasShadowLayer() && shadowBitmap != null && style.hasTdEnabled()) {
                canvas.save();
                canvas.translate(getLeftPadding(), getTopPadding());
                outlineLayout.draw(canvas);
                canvas.restore();
            }
            canvas.save();
            canvas.scale(scaleX, scaleY);
            // In 3D the shadow was already drawn behind the sides, so it is drawn here only for
            // flat text.
            if(style.hasShadow() && shadowBitmap != null && !style.hasTdEnabled()) {
                canvas.drawBitmap(shadowBitmap, extractOffset[0] + style.getShadowOffsetX() / scaleX, extractOffset[1] + style.getShadowOffsetY() / scaleY, getTintPaint());
            }
            // fillPaint carries the blend mode and any shader, so these also apply when the cached
            // bitmap is drawn.
            canvas.drawBitmap(textBitmap, 0f, 0f, fillPaint);
            canvas.restore();
        } else {
            // No cached bitmap (not selected, bent, empty or oversized text): the layouts are
            // drawn live at the current transform.
            drawTextLayout(canvas);
        }
        canvas.restore();
    }

    /**
     * Builds the blurred shadow when shadows are on, otherwise frees it.
     */
    public final void updateShadow() {
        if (this.style.hasShadow()) {
            createBlurShadow();
        } else {
            recycleShadowBitmap();
        }
    }

    /**
     * Widens or narrows the layout by delta. One-character text simply refits to its content;
     * narrowing stops once every line holds one character, and a negative result keeps the current
     * width. Example: width 300 and delta -50 give 250.
     */
    public void resizeWidth(float delta) {
        if (text.length() == 1) {
            updateLayoutWidth(true);
            return;
        }
        if (delta < 0.0f && HighContrastUtils.hasOneCharPerLine(this.layout)) {
            return;
        }
        int newWidth = Math.round(this.layout.getWidth() + delta);
        rebuildLayout(newWidth < 0 ? this.layout.getWidth() : newWidth);
    }

    /**
     * For bent text, remeasures the curve with the fill paint and invalidates the bitmaps and
     * shaders that depend on its size; straight text is left unchanged.
     */
    public final void updateRichShader() {
        if (isRich()) {
            richText.measure(text, fillPaint);
            markTextDirty();
            markTextureDirty();
            markGradientDirty();
        }
    }

    @Override
    public void drawTransformed(Canvas canvas) {
        applyXfermodes();
        if (this.imageHolder.getBitmap() != null) {
            drawMaskedContent(canvas);
        } else {
            super.drawTransformed(canvas);
        }
    }

    /**
     * A cached bitmap is required for long text, shadows, rotation, 3D or mirroring. Otherwise it
     * is kept only while the overlay is selected and not bent, and freed in the other cases so
     * drawContent draws the layouts directly.
     */
    public final void updateTextBitmap() {
        if (isLongText() ||
                this.style.hasShadow() ||
                this.style.hasRotation() ||
                this.style.hasTdEnabled() ||
                isMirrored()) {
            renderTextBitmap();
        } else if (!isSelected() || this.richText.hasCustomProgress()) {
            recycleTextBitmap();
        } else {
            renderTextBitmap();
        }
    }

    /**
     * Full restyle from the style: every span type, letter spacing, border paint and bend
     * progress, followed by relayout. Constructors call it after updateText so a new overlay is
     * fully rendered.
     */
    public final void refreshAll() {
        applyTypefaceSpans();
        applySizeSpans();
        applyUnderlineSpans();
        applyStrikethroughSpans();
        applyItalicSpans();
        applyBoldSpans();
        applyForegroundColors();
        applyStrokeSpans();
        applyBackgroundSpans();
        applyCharSpacing();
        applyBorderPaint();
        this.richText.setProgress(this.style.getBendProgress());
        refreshDisplay();
    }

    /**
     * Stores the value as the bend progress and passes it to the curved text; a custom progress
     * makes isRich() true and switches rendering to the curve.
     */
    public void setOpacity(int n) {
        this.style.setBendProgress(n);
        this.richText.setProgress(n);
        refreshDisplay();
        notifyChanged();
    }

    /**
     * Reloads the texture from its file when the style has one, otherwise frees it and removes its
     * shader.
     */
    public final void updateTexture() {
        if (this.style.hasTexture()) {
            applyBitmapShader(true);
        } else {
            recycleTextureBitmap();
        }
    }

    /**
     * The stroke paint starts transparent with round joins, so only stroke spans give outlines
     * colour and corners stay smooth. Both paints filter bitmaps because shaders may be drawn
     * through them.
     */
    public final void initPaints() {
        this.fillPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.strokePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
        this.strokePaint.setColor(Color.TRANSPARENT);
    }

    /**
     * Stores the value as the style's blend mode; applyXfermodes applies it on the next draw.
     */
    public void setGlowRadius(int n) {
        this.style.setBlendMode(n);
        notifyChanged();
    }

    /**
     * Frees this texture bitmap only when the other overlay names a different texture file that
     * exists on disk, then marks the other overlay's texture as dirty so it reloads. Without a
     * cached bitmap nothing happens.
     */
    public final void recycleIfChanged(TextOverlay textOverlay) {
        if (this.textureBitmap == null) {
            return;
        }
        TextStyle textStyle = textOverlay.style;
        if (textStyle != null && textStyle.getTextureFilePath() != null && !textOverlay.style.getTextureFilePath().equals(this.style.getTextureFilePath()) && new File(textOverlay.style.getTextureFilePath()).exists()) {
            this.textureBitmap.recycle();
            this.textureBitmap = null;
            textOverlay.textureDirty = true;
        }
    }

    @Override
    public boolean canEdit() {
        return true;
    }

    /**
     * Returns the curved text's italic flag, which applyBoldSpans sets.
     */
    public boolean hasRichSpans() {
        return this.richText.isItalic();
    }

    /**
     * Sets or clears bold over the range in the style, rebuilds bold spans and relayouts, since
     * bold glyphs are wider.
     */
    public void setBoldRange(boolean bold, int startVal, int endVal) {
        if (bold) {
            this.style.getBold().setRange(startVal, endVal);
        } else {
            this.style.getBold().unsetRange(startVal, endVal);
        }
        applyBoldSpans();
        refreshDisplay();
        notifyChanged();
    }

    /**
     * Removes highlight colour from the range and rebuilds the highlight spans; the layout is left
     * as it is.
     */
    public void setBackgroundRange(int startVal, int endVal) {
        this.style.getHighlightColor().remove(startVal, endVal);
        applyBackgroundSpans();
        notifyChanged();
    }

    public FileBackedBitmap getImageHolder() {
        return imageHolder;
    }

    /**
     * Returns the curved text's bold flag, which applyItalicSpans sets.
     */
    public boolean hasRichStyle() {
        return this.richText.isBold();
    }

    /**
     * Recreates bold StyleSpans on both builders from the bold ranges; the curved text's setItalic
     * flag is reset and then set to true if any range applied.
     */
    public final void applyBoldSpans() {
        ParcelableRanges mRunLength = this.style.getBold();
        SpanUtils.removeBoldSpans(this.fillText);
        SpanUtils.removeBoldSpans(this.strokeText);
        this.richText.setItalic(false);
        if (mRunLength == null || mRunLength.getRanges() == null) {
            return;
        }

        for (Range next : mRunLength.getRanges()) {
            int spanStart = Math.max(0, mapStartIndex(next.start));
            int spanEnd = Math.min(computeSpanEnd(next.start, next.end, spanStart), this.fillText.length());
            if (spanStart >= this.fillText.length()) {
                continue;
            }
            if (spanEnd < spanStart) {
                continue;
            }
            this.fillText.setSpan(new StyleSpan(Typeface.BOLD), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            this.strokeText.setSpan(new StyleSpan(Typeface.BOLD), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            this.richText.setItalic(true);
        }
    }

    /**
     * Removes stroke over the given range from the style; padding and outline layout are refreshed
     * because the widest stroke may change.
     */
    public void setStrokeWidthRange(int strokeWidth, int lastWidthVal) {
        this.style.getStroke().remove(strokeWidth, lastWidthVal);
        applyStrokeSpans();
        updateRichShader();
        updateStrokeLayout();
        notifyChanged();
    }

    public boolean isRich() {
        return this.richText.hasCustomProgress();
    }

    /**
     * Adding a flat colour first turns off any gradient or texture, because a fillPaint shader
     * would hide the colour spans.
     */
    public void addForegroundColor(Integer color, int lastStartVal, int lastEndVal) {
        if (this.style.hasGradient()) {
            resetGradient();
        }
        if (this.style.hasTexture()) {
            resetShader();
        }
        this.style.getFillColor().add(color, lastStartVal, lastEndVal);
        applyForegroundColors();
        notifyChanged();
    }

    /**
     * In 3D mode angles are clamped to ±80 before skipRotation is checked, so 90 gives 80 even
     * when skipRotation is set. Within range, skipRotation gives 0; example: 3D on, 30 with
     * skipRotation gives 0.
     */
    public int clampRotation(int rotation) {
        if (this.style.hasTdEnabled()) {
            if (rotation > 80) {
                return 80;
            }
            if (rotation < -80) {
                return -80;
            }
        }
        return skipRotation ? 0 : rotation;
    }

    public boolean isMasked() {
        return hasMask;
    }

    public void setHasMask(boolean hasMask) {
        this.hasMask = hasMask;
    }

    /**
     * Like addForegroundColor, but recolours existing fill ranges over start..end.
     */
    public void setForegroundColorRange(Integer color, int startVal, int endVal) {
        if (this.style.hasGradient()) {
            resetGradient();
        }
        if (this.style.hasTexture()) {
            resetShader();
        }
        this.style.getFillColor().set(color, startVal, endVal);
        applyForegroundColors();
        notifyChanged();
    }

    /**
     * Switches the mask composite between SRC_IN (clip the text to the image) and SRC.
     */
    public void setMaskEnabled(boolean enabled) {
        getMaskPaint().setXfermode(enabled ? xfermodeSrcIn : xfermodeSrc);
        notifyChanged();
    }

    /**
     * Created on first use from the current shadow colour: the RGB comes from an opaque SRC_ATOP
     * filter and the alpha from setAlpha. It is reset to null when the style is swapped.
     */
    public final Paint getTintPaint() {
        if (this.tintPaint == null) {
            this.tintPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            this.tintPaint.setColorFilter(new PorterDuffColorFilter(ProgressMapper.toOpaqueColor(this.style.getShadowColor()), PorterDuff.Mode.SRC_ATOP));
            this.tintPaint.setAlpha(Color.alpha(this.style.getShadowColor()));
        }
        return this.tintPaint;
    }

    /**
     * Created on first use with SRC_IN, so masking clips by default until setMaskEnabled changes
     * it.
     */
    public final Paint getMaskPaint() {
        if (this.maskPaint == null) {
            this.maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            this.maskPaint.setXfermode(xfermodeSrcIn);
        }
        return this.maskPaint;
    }

    public void setOverlayBitmap(Bitmap bitmap) {
        this.imageHolder.setBitmap(bitmap);
    }

    /**
     * Decided by HighContrastUtils.hasSpecialCharacter. When it reports true, createTextBitmap
     * sizes the bitmap by line count, and updateTextBitmap always keeps a cached bitmap.
     */
    public boolean isLongText() {
        return HighContrastUtils.hasSpecialCharacter(this.text);
    }

    /**
     * Negative angles are moved into range by adding 360 once, for example -90 becomes 270; the
     * passed gradient object itself is changed.
     */
    public void setGradient(BackgroundGradient backgroundGradient) {
        if (backgroundGradient.angle < 0) {
            backgroundGradient.angle += 360;
        }
        this.style.setGradientDegree(backgroundGradient.angle);
        this.style.setGradientStartColor(backgroundGradient.startColor);
        this.style.setGradientEndColor(backgroundGradient.endColor);
        updateGradientShader();
        notifyChanged();
    }

    public void setText(String str) {
        updateText(str);
        refreshDisplay();
    }

    /**
     * Applies a font size over the range. With refresh false only the width is refitted to the
     * widest line (still a full rebuild) instead of a relayout at the current width.
     */
    public void setFontSizeRange(int num, int startVal, int endVal, boolean refresh) {
        this.style.getTextSize().fill(num, startVal, endVal);
        applySizeSpans();
        if (refresh) {
            refreshDisplay();
        } else {
            updateLayoutWidth(true);
        }
        notifyChanged();
    }

    /**
     * For straight text, returns the font that is uniform over the range from the style. Bent text
     * has one font, the curved text's.
     */
    public Font getRichTextAt(int i, int i2) {
        if (!isRich()) {
            return getStyle().getFontInfo().getUniformValue(i, i2);
        }
        return getRichTextData();
    }

    public final void setStyle(TextStyle textStyle) {
        this.style = textStyle;
    }

    /**
     * Recreates absolute size spans on both builders. The curved text is reset to the default size
     * and then takes the size of the last applied range.
     */
    public final void applySizeSpans() {
        RangeTracker mRunLength = this.style.getTextSize();
        SpanUtils.removeSpans(this.fillText, AbsoluteSizeSpan.class);
        SpanUtils.removeSpans(this.strokeText, AbsoluteSizeSpan.class);
        this.richText.setTextSize(TextStyle.defaultTextSize);
        if (mRunLength == null || mRunLength.getRanges() == null) {
            return;
        }
        for (SizeRange next : mRunLength.getRanges()) {
            int spanStart = Math.max(0, mapStartIndex(next.start));
            int spanEnd = Math.min(computeSpanEnd(next.start, next.end, spanStart), this.fillText.length());
            if (spanStart >= this.fillText.length() || spanEnd < spanStart) {
                continue;
            }
            int size = next.getSize();
            this.fillText.setSpan(new AbsoluteSizeSpan(size), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.strokeText.setSpan(new AbsoluteSizeSpan(size), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.richText.setTextSize(size);
        }
    }

    /**
     * Uses the laid-out line count when a layout exists; before layout the lines in the raw text
     * are counted.
     */
    public int getLineCount() {
        if (this.layout != null) {
            return this.layout.getLineCount();
        }
        return StringUtils.countLines(this.text);
    }

    public String getText() {
        return this.text;
    }

    public void setAlignment(Layout.Alignment alignment) {
        this.style.setLayoutAlign(alignment);
        refreshDisplay();
    }

    /**
     * Starts a stroke preview: the flag is set first so updateGradientShader puts the gradient on
     * strokePaint. The fill paint then draws 1-pixel black outlines with no shader or colour
     * spans. A black highlight over the whole text is added when the style has none, and the
     * outline layout is rebuilt to show it.
     */
    public void enableStroke() {
        this.strokeEffectPending = true;
        if (!hasLinearGradient()) {
            updateGradientShader();
        } else {
            this.strokePaint.setShader(this.fillPaint.getShader());
        }
        if (!this.style.hasHighlightColor()) {
            this.strokeText.setSpan(new BackgroundColorSpan(Color.BLACK), 0, this.strokeText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        updateStrokeLayout();
        this.fillPaint.setShader(null);
        SpanUtils.removeSpans(this.fillText, ForegroundColorSpan.class);
        this.fillPaint.setStyle(Paint.Style.STROKE);
        this.fillPaint.setStrokeWidth(1.0f);
        this.fillPaint.setColor(Color.BLACK);
        notifyChanged();
    }

    /**
     * Replaces the text in both builders and rebuilds every span. Style ranges are remapped first
     * against the previous text. With letter spacing and no paint letter-spacing support, the
     * spacer-filled version goes into the builders instead.
     */
    public final void updateText(String str) {
        replaceStyleText(this.text, str);
        this.text = str;
        if (HighContrastUtils.isHighContrastSupported() || this.style.getLetterSpace() == 0) {
            this.fillText.replace(0, this.fillText.length(), str);
            this.strokeText.replace(0, this.strokeText.length(), str);
        } else {
            // In spacer mode a hair space (U+200A) goes after every character that has another
            // character after it. Original index k then lands at 2k and spacers sit at odd
            // indices, so "abc" becomes a, spacer, b, spacer, c. "(?s)" lets "." match line
            // terminators too, so line breaks get spacers like any other character.
            String replaceAll = str.replaceAll("(?s).(?=.)", "$0\u200a");
            this.fillText.replace(0, this.fillText.length(), replaceAll);
            this.strokeText.replace(0, this.strokeText.length(), replaceAll);
            applyCharSpacing();
        }
        refreshAllSpans();
    }

    /**
     * Horizontal padding: the measured textWidth, plus half the widest stroke when stroked, and
     * never below minPadding.
     */
    public final int getLeftPadding() {
        if (this.style.hasStroke()) {
            return Math.max(minPadding, (this.style.getStroke().getMaxWidth() / 2) + textWidth);
        }
        return Math.max(minPadding, textWidth);
    }

    /**
     * Starts a fill preview, like enableStroke but with the texture shader parked on strokePaint.
     * The flag is set first so updateBitmapShader targets strokePaint.
     */
    public void enableFill() {
        this.fillEffectPending = true;
        if (!hasBitmapShader()) {
            updateBitmapShader();
        } else {
            this.strokePaint.setShader(this.fillPaint.getShader());
        }
        if (!this.style.hasHighlightColor()) {
            this.strokeText.setSpan(new BackgroundColorSpan(Color.BLACK), 0, this.strokeText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        updateStrokeLayout();
        this.fillPaint.setShader(null);
        SpanUtils.removeSpans(this.fillText, ForegroundColorSpan.class);
        this.fillPaint.setStyle(Paint.Style.STROKE);
        this.fillPaint.setStrokeWidth(1.0f);
        this.fillPaint.setColor(Color.BLACK);
        notifyChanged();
    }

    public void resetStyle() {
        this.style.setTextureDegree(0);
        this.style.setTextureScaleX(1.0f);
        this.style.setTextureScaleY(1.0f);
        this.style.setTextureTranslateX(0.0f);
        this.style.setTextureTranslateY(0.0f);
        updateBitmapShader();
        notifyChanged();
    }

    /**
     * Counterpart of getLeftPadding, built from textHeight in the same way.
     */
    public final int getRightPadding() {
        if (this.style.hasStroke()) {
            return Math.max(minPadding, (this.style.getStroke().getMaxWidth() / 2) + textHeight);
        }
        return Math.max(minPadding, textHeight);
    }

    /**
     * Frees every cached bitmap, including the mask buffer and the texture; all are rebuilt lazily
     * on the next draw.
     */
    public final void recycleBitmaps() {
        recycleTextBitmap();
        recycleShadowBitmap();
        recycleGlowBitmap();
        if (this.maskBitmap != null) {
            this.maskBitmap.recycle();
            this.maskBitmap = null;
        }
        recycleTextureBitmap();
    }

    public void setOrientation(int i) {
        this.style.setTextureDegree(i);
        updateBitmapShader();
        notifyChanged();
    }

    /**
     * Turns 3D on, allows rotation again and stores the value as the 3D darkness percent.
     */
    public void setFontSize(int i) {
        this.style.setTdEnabled(true);
        this.skipRotation = false;
        this.style.setTdDarkness(i);
        notifyChanged();
    }

    public void setScaleX(float f) {
        this.style.setTextureScaleX(f);
        updateBitmapShader();
        notifyChanged();
    }

    /**
     * Turns 3D on, allows rotation again and stores the value as the 3D depth in dp.
     */
    public void setFontWeight(int i) {
        this.style.setTdEnabled(true);
        this.skipRotation = false;
        this.style.setTdDepth(i);
        notifyChanged();
    }

    public void setScaleY(float f) {
        this.style.setTextureScaleY(f);
        updateBitmapShader();
        notifyChanged();
    }

    public Bitmap getOverlayBitmap() {
        return this.imageHolder.getBitmap();
    }

    /**
     * Turns 3D on, allows rotation again and stores the value as the 3D quality, which sets how
     * many side layers per pixel of depth.
     */
    public void setLineHeight(int i) {
        this.style.setTdEnabled(true);
        this.skipRotation = false;
        this.style.setTdQuality(i);
        notifyChanged();
    }

    /**
     * Loads an image as the texture, decoded to at most about 1024 pixels a side. A failed decode
     * changes nothing. The bitmap is wrapped with a new draft path and that path is stored in the
     * style so later reloads can find it.
     */
    public void loadImage(String name) {
        Bitmap decodeSampledBitmap = BitmapUtils.decodeSampledBitmap(name, 1024, 1024);
        if (decodeSampledBitmap == null) {
            return;
        }
        this.textureBitmap = decodeSampledBitmap;
        updateBitmapShader();
        FileBackedBitmap imageHolder = FileBackedBitmap.fromBitmap(decodeSampledBitmap, ProjectStorage.newDraftTextPath());
        this.style.setTextureFilePath(imageHolder.getPath());
        notifyChanged();
    }

    public void setUnderlineRange(boolean underline, int n, int n2) {
        if (underline) {
            this.style.getUnderline().setRange(n, n2);
        } else {
            this.style.getUnderline().unsetRange(n, n2);
        }
        applyUnderlineSpans();
        refreshDisplay();
        notifyChanged();
    }

    /**
     * Fills the font over the range in the style, rebuilds the typeface spans and relayouts.
     */
    public void setImageRange(Font fontInfo, int newCapacity, int startVal) {
        this.style.getFontInfo().fill(fontInfo, newCapacity, startVal);
        applyTypefaceSpans();
        refreshDisplay();
        notifyChanged();
    }

    /**
     * With 3D on, tilts beyond ±80 are ignored rather than clamped, so the stored angle stays
     * within what clampRotation allows.
     */
    public void setTiltX(int n) {
        if (this.style.hasTdEnabled() && (n > 80 || n < -80)) {
            return;
        }
        this.style.setRotationX(n);
        notifyChanged();
    }

    public final void updateBitmapShader() {
        applyBitmapShader(false);
    }

    public final void applyUnderlineSpans() {
        ParcelableRanges mRunLength = this.style.getUnderline();
        SpanUtils.removeSpans(this.fillText, UnderlineSpan.class);
        SpanUtils.removeSpans(this.strokeText, UnderlineSpan.class);
        if (mRunLength == null || mRunLength.getRanges() == null) {
            return;
        }
        for (Range next : mRunLength.getRanges()) {
            int spanStart = Math.max(0, mapStartIndex(next.start));
            int spanEnd = Math.min(computeSpanEnd(next.start, next.end, spanStart), this.fillText.length());
            if (spanStart >= this.fillText.length() || spanEnd < spanStart) {
                continue;
            }
            this.fillText.setSpan(new UnderlineSpan(), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            this.strokeText.setSpan(new UnderlineSpan(), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }

    public void appendText(String str) {
        setText(getText() + str);
    }

    public StaticLayout getLayout() {
        return this.layout;
    }

    public void setTiltY(int n) {
        if (this.style.hasTdEnabled() && (n > 80 || n < -80)) {
            return;
        }
        this.style.setRotationY(n);
        notifyChanged();
    }

    /**
     * Applies the camera's rotation about the centre of a width x height box: shift the centre to
     * the origin, rotate, then shift back. Example: a 400x100 box pivots at (200, 50).
     */
    public final void applyCameraTransform(Canvas canvas, Camera camera, float width, float height) {
        this.transformMatrix.reset();
        camera.getMatrix(this.transformMatrix);
        this.transformMatrix.preTranslate(-width / 2.0f, -height / 2.0f);
        this.transformMatrix.postTranslate(width / 2.0f, height / 2.0f);
        canvas.concat(this.transformMatrix);
    }

    public final void markGlowDirty() {
        this.glowDirty = true;
    }

    /**
     * Rebuilds the outline layout at the current layout width. Skipped without a layout, for bent
     * text, or when nothing is drawn offscreen.
     */
    public final void updateStrokeLayout() {
        if (layout == null || isRich() || !needsOffscreen()) {
            return;
        }
        outlineLayout = StaticLayoutFactory.create(this.strokeText,
                this.layout.getWidth(),
                this.strokePaint,
                this.style.getLayoutAlign(),
                2.0f * DialogUtils.dpToPx(this.style.getLineSpace()),
                1.0f,
                this.style.hasJustification());
    }

    /**
     * Fits the texture into the text area (overlay minus paddings) keeping its aspect ratio and
     * anchored top-left, then applies the style's rotation, scale and translation in that order.
     * Callers must have a texture bitmap loaded.
     */
    public final Matrix getShaderMatrix() {
        this.textMatrix.reset();
        RectF textRect = new RectF(0.0f, 0.0f, this.textureBitmap.getWidth(), this.textureBitmap.getHeight());
        float tw = getWidth() - (getLeftPadding() + getRightPadding());
        float th = getHeight() - getTopPadding() * 2;
        RectF overlayRect = new RectF(0, 0, tw, th);
        textMatrix.setRectToRect(textRect, overlayRect, Matrix.ScaleToFit.START);

        textMatrix.postRotate(this.style.getTextureDegree());
        textMatrix.postScale(this.style.getTextureScaleX(), this.style.getTextureScaleY());
        textMatrix.postTranslate(this.style.getTextureTranslateX(), this.style.getTextureTranslateY());
        return this.textMatrix;
    }

    public void setGradientAngle(int i) {
        this.style.setGradientDegree(i);
        updateGradientShader();
        notifyChanged();
    }

    /**
     * Positive widths are total overlay widths, so paddings are removed first. Zero or negative
     * values are passed on so resolveLayoutWidth chooses the width.
     */
    public void setWidth(float f) {
        if (f > 0.0f) {
            rebuildLayout(Math.round(f - (getLeftPadding() + getRightPadding())));
        } else {
            rebuildLayout((int) f);
        }
    }

    /**
     * Resolves the width, then builds the outline layout (when needed) and the fill layout with
     * the same width, alignment, spacing and justification so they line up glyph for glyph. It
     * records the edge measurements used as horizontal padding and flags every size-dependent
     * cache dirty.
     */
    public final void rebuildLayout(int i) {
        int resolvedWidth = resolveLayoutWidth(i);
        if (needsOffscreen()) {
            this.outlineLayout = StaticLayoutFactory.create(this.strokeText,
                    resolvedWidth,
                    this.strokePaint,
                    this.style.getLayoutAlign(),
                    DialogUtils.dpToPx(this.style.getLineSpace()) * 2.0f,
                    1.0f,
                    this.style.hasJustification());
        }
        this.layout = StaticLayoutFactory.create(this.fillText,
                resolvedWidth,
                this.fillPaint,
                this.style.getLayoutAlign(),
                DialogUtils.dpToPx(this.style.getLineSpace()) * 2.0f,
                1.0f,
                this.style.hasJustification());
        // first becomes textWidth and second, rounded up, textHeight; getLeftPadding and
        // getRightPadding read them as horizontal padding.
        Pair<Integer, Float> contentSize = HighContrastUtils.measureEdgeSpacing(this.layout, this.fillText, this.fillPaint);
        this.textWidth = contentSize.first;
        this.textHeight = (int) Math.ceil(contentSize.second);
        markTextDirty();
        markTextureDirty();
        markGradientDirty();
    }

    /**
     * -1 asks resolveLayoutWidth to keep the current width, or to pick one when there is no layout
     * yet.
     */
    public final void relayout() {
        rebuildLayout(-1);
    }

    /**
     * Stores the value as the gradient's end colour and rebuilds the gradient.
     */
    public void setGradientSpread(int i) {
        this.style.setGradientEndColor(i);
        updateGradientShader();
        notifyChanged();
    }

    /**
     * Builds a linear gradient over the text area at the style's angle and colours, placing it on
     * strokePaint during a stroke preview and on fillPaint otherwise. It marks gradient on and
     * texture off, since only one shader can fill the text.
     */
    public final void updateGradientShader() {
        LinearGradient linearGradient = BackgroundGradient.createLinearGradient(getWidth() - (getLeftPadding() + getRightPadding()),
                getHeight() - (getTopPadding() * 2),
                this.style.getGradientDegree(),
                this.style.getGradientStartColor(),
                this.style.getGradientEndColor());
        if (this.strokeEffectPending) {
            this.strokePaint.setShader(linearGradient);
        } else {
            this.fillPaint.setShader(linearGradient);
        }
        this.style.setHasGradient(true);
        this.style.setHasTexture(false);
    }

    /**
     * Recreates custom typeface spans on both builders from the font ranges; the curved text takes
     * the last applied range's font, or none when no range applies.
     */
    public final void applyTypefaceSpans() {
        RunLengthValues mRunLength = this.style.getFontInfo();
        SpanUtils.removeSpans(this.fillText, CustomTypefaceSpan.class);
        SpanUtils.removeSpans(this.strokeText, CustomTypefaceSpan.class);
        richText.setFontProvider(null);
        if (mRunLength == null || mRunLength.getRanges() == null) {
            return;
        }

        for (Run font : mRunLength.getRanges()) {
            int spanStart = Math.max(0, mapStartIndex(font.start));
            int spanEnd = Math.min(computeSpanEnd(font.start, font.end, spanStart), this.fillText.length());
            if (spanStart >= this.fillText.length()) {
                continue;
            }
            if (spanEnd < spanStart) {
                continue;
            }
            Typeface typeface = FontUtils.getTypeface(font.getFont());
            fillText.setSpan(new CustomTypefaceSpan(typeface), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            strokeText.setSpan(new CustomTypefaceSpan(typeface), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            richText.setFontProvider(font.getFont());
        }
    }

    @Override
    public float getHeight() {
        float arcOffset = isRich() ? richText.getCenterOffset() : Math.abs(layout.getHeight());
        return arcOffset + getTopPadding() * 2;
    }

    /**
     * Stores the value as the gradient's start colour and rebuilds the gradient.
     */
    public void setGradientEndColor(Integer num) {
        this.style.setGradientStartColor(num);
        updateGradientShader();
        notifyChanged();
    }

    /**
     * Reloads the texture from its file when none is cached or reload is set, and only when the
     * style reports a valid file. A failed load is logged and any earlier bitmap is kept. A
     * repeating shader with the fitted matrix then goes to strokePaint during a fill preview,
     * otherwise to fillPaint.
     */
    public final void applyBitmapShader(boolean reload) {

        if ((this.textureBitmap == null || reload) && this.style.hasValidTextureFile()) {
            try {
                this.textureBitmap = UriResolver.loadBitmap(this.style.getTextureFilePath());
            } catch (IOException e) {
                ErrorLog.logException(e);
            }
        }
        if (this.textureBitmap != null) {
            BitmapShader bitmapShader = new BitmapShader(this.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            bitmapShader.setLocalMatrix(getShaderMatrix());
            if (this.fillEffectPending) {
                this.strokePaint.setShader(bitmapShader);
            } else {
                this.fillPaint.setShader(bitmapShader);
            }
            this.style.setHasTexture(true);
            this.style.setHasGradient(false);
        }

    }

    /**
     * Reads fields in the order writeToParcel wrote them: base state, style, text, layout width,
     * image holder, mask flag and the two preview flags. The pending flags are restored as plain
     * values, without redoing the preview paint setup.
     */
    public TextOverlay(Parcel parcel) {
        super("TEXT", parcel);

        this.fillText = new SpannableStringBuilder();
        this.strokeText = new SpannableStringBuilder();
        this.textWidth = 0;
        this.textHeight = 0;
        this.textBitmapDirty = true;
        this.shadowDirty = true;
        this.extractOffset = new int[2];
        this.textureDirty = true;
        this.textMatrix = new Matrix();
        this.fillEffectPending = false;
        this.gradientDirty = true;
        this.strokeEffectPending = false;
        this.glowDirty = true;
        this.pendingIndex = 0;
        this.skipRotation = false;
        this.defaultSpacing = 30;
        this.defaultScale = 1;
        this.defaultAngle = 45;
        this.cacheVersion = 0;
        this.glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        this.borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        this.richText = new CurvedText();
        this.imageHolder = FileBackedBitmap.createEmpty();
        this.transformMatrix = new Matrix();
        this.sourceRect = new Rect();
        this.boundsRect = new RectF();


        initPaints();
        setStyle((TextStyle) parcel.readParcelable(TextStyle.class.getClassLoader()));
        updateText(parcel.readString());
        refreshAll();
        // writeToParcel writes 0 for a missing layout, and only a positive width forces a rebuild
        // at that width.
        int layoutWidth = parcel.readInt();
        if (layoutWidth > 0) {
            rebuildLayout(layoutWidth);
        }

        // Restyles again after the width is known, since refreshAll's relayout reuses the width
        // just set.
        refreshAll();
        imageHolder = (FileBackedBitmap) parcel.readParcelable(FileBackedBitmap.class.getClassLoader());
        hasMask = parcel.readInt() != 0;
        fillEffectPending = parcel.readInt() != 0;
        strokeEffectPending = parcel.readInt() != 0;
    }


    public TextOverlay(String str, PageMatrix pageMatrix) {
        this(str, pageMatrix, new TextStyle());
    }

    public TextOverlay(String str, TextStyle textStyle) {
        this(str, null, textStyle);
    }

    /**
     * Main constructor. It initialises the paints, adopts the given style without copying it, then
     * sets the text and fully restyles, so the layouts exist when it returns.
     */
    public TextOverlay(String str, PageMatrix rectF, TextStyle textStyle) {
        super("TEXT", rectF);
        this.fillText = new SpannableStringBuilder();
        this.strokeText = new SpannableStringBuilder();
        this.textWidth = 0;
        this.textHeight = 0;
        this.textBitmapDirty = true;
        this.shadowDirty = true;
        this.extractOffset = new int[2];
        this.textureDirty = true;
        this.textMatrix = new Matrix();
        this.fillEffectPending = false;
        this.gradientDirty = true;
        this.strokeEffectPending = false;
        this.glowDirty = true;
        this.pendingIndex = 0;
        this.skipRotation = false;
        this.defaultSpacing = 30;
        this.defaultScale = 1;
        this.defaultAngle = 45;
        this.cacheVersion = 0;
        this.glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        this.borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        this.richText = new CurvedText();
        this.imageHolder = FileBackedBitmap.createEmpty();
        this.transformMatrix = new Matrix();
        this.sourceRect = new Rect();
        this.boundsRect = new RectF();
        initPaints();
        setStyle(textStyle);
        updateText(str);
        refreshAll();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i2) {
        super.writeToParcel(parcel, i2);
        parcel.writeParcelable(this.style, i2);
        parcel.writeString(this.text);
        parcel.writeInt(this.layout != null ? this.layout.getWidth() : 0);
        parcel.writeParcelable(this.imageHolder, i2);
        parcel.writeInt(this.hasMask ? 1 : 0);
        parcel.writeInt(this.fillEffectPending ? 1 : 0);
        parcel.writeInt(this.strokeEffectPending ? 1 : 0);
    }
}
