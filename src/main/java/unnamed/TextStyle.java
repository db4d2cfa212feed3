/*
 * Holds every styling setting for one text item: alignment and justification, per-range bold,
 * italic, underline and strikethrough, font and size runs, fill, highlight, background box,
 * spacing, stroke, shadow, texture, gradient, rotation, the td* group, bend, opacity and blend
 * mode. @SerializedName fixes each field's Gson key, while Parcelable support writes and reads the
 * fields in one fixed order that writeToParcel and readFromParcel must keep in step. copy builds
 * an independent instance by copying primitives and calling copy on each nested object, and
 * isSameAs compares the same fields one by one. The has* methods reduce raw values or flags to
 * yes/no checks.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Layout;

import com.solsavex.addtext.AddTextApplication;

import java.io.File;

public class TextStyle implements Parcelable {

    /**
     * Resolved once, when the class is first initialized, through the application singleton's
     * resources. AddTextApplication.getInstance() must therefore already return the running
     * application before any TextStyle code runs, or class initialization fails.
     */
    public static final int defaultTextSize = AddTextApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.default_text_size);

    /**
     * Both default offsets are whatever DialogUtils.dpToPx returns for 2.0, so the stored number
     * depends on the device the class is first loaded on. New styles start with these values.
     */
    public static final float defaultShadowOffsetX = DialogUtils.dpToPx(2.0F);
    public static final float defaultShadowOffsetY = DialogUtils.dpToPx(2.0F);
    /**
     * Black with alpha 191 of 255, about 75 percent opaque.
     */
    public static final int defaultShadowColor = Color.argb(191, 0, 0, 0);

    /**
     * ALIGN_NORMAL is the value hasLayoutAlign treats as unset. The Parcel form stores the enum's
     * ordinal, so the field must not be null when writeToParcel runs.
     */
    @SerializedName("layoutAlign")
    private Layout.Alignment layoutAlign = Layout.Alignment.ALIGN_NORMAL;

    /**
     * Starts at JUSTIFICATION_MODE_NONE. setJustification only ever stores NONE or INTER_WORD, and
     * hasJustification reports anything other than NONE.
     */
    @SerializedName("justificationMode")
    private int justificationMode = Layout.JUSTIFICATION_MODE_NONE;

    /**
     * The four style range sets start empty. Their getters return these live objects, copy
     * replaces them with their own copies, and readFromParcel replaces them with freshly read ones
     * rather than merging.
     */
    @SerializedName("italic")
    private ParcelableRanges italic = new ParcelableRanges();

    @SerializedName("bold")
    private ParcelableRanges bold = new ParcelableRanges();

    @SerializedName("underline")
    private ParcelableRanges underline = new ParcelableRanges();

    @SerializedName("strikethrough")
    private ParcelableRanges strikethrough = new ParcelableRanges();

    /**
     * isSameAs compares fontInfo and textSize through their own rangesEqual and sameRanges methods
     * rather than by reference.
     */
    @SerializedName("fontInfo")
    private RunLengthValues fontInfo = new RunLengthValues();

    @SerializedName("textSize")
    private RangeTracker textSize = new RangeTracker();

    @SerializedName("fillStrokeWidthPercent")
    private int fillStrokeWidthPercent = 0;

    @SerializedName("fillColor")
    private ColorSettings fillColor = new ColorSettings();

    /**
     * hasHighlightColor tests this object's getValue() with StringUtils.isNullOrEmpty rather than
     * an integer color, so an empty value means no highlight.
     */
    @SerializedName("highlightColor")
    private ColorSettings highlightColor = new ColorSettings();

    /**
     * 0 equals Color.TRANSPARENT, which hasBackground reads as no background. The size, radius and
     * opacity fields below keep their values either way and still count in isSameAs.
     */
    @SerializedName("bgColor")
    private int bgColor = 0;

    @SerializedName("bgWidth")
    private int bgWidth = 0;

    @SerializedName("bgHeight")
    private int bgHeight = 0;

    /**
     * The background starts with radius 30 and opacity 100; both are plain ints with no range
     * check in their setters.
     */
    @SerializedName("bgRadius")
    private int bgRadius = 30;

    @SerializedName("bgOpacity")
    private int bgOpacity = 100;

    /**
     * hasSpacing is true when letterSpace or lineSpace is nonzero, so a negative value also counts
     * as spacing.
     */
    @SerializedName("letterSpace")
    private int letterSpace = 0;

    @SerializedName("lineSpace")
    private int lineSpace = 0;

    /**
     * hasStroke tests this object's getValue() with StringUtils.isNullOrEmpty, the same rule used
     * for the highlight color.
     */
    @SerializedName("stroke")
    private StrokeSettings stroke = new StrokeSettings();

    /**
     * hasShadow is a separate switch. The offset, color and blur fields below keep their values
     * while it is false, and isSameAs still compares them, so two styles with the shadow off can
     * differ only in hidden shadow settings.
     */
    @SerializedName("hasShadow")
    private boolean hasShadow;
    @SerializedName("shadowOffsetX")
    private float shadowOffsetX = defaultShadowOffsetX;
    @SerializedName("shadowOffsetY")
    private float shadowOffsetY = defaultShadowOffsetY;
    @SerializedName("shadowColor")
    private int shadowColor = defaultShadowColor;
    @SerializedName("shadowBlurPercent")
    private int shadowBlurPercent = 25;

    /**
     * hasTexture is stored independently of the path. It can be true while hasValidTextureFile is
     * false, because the path is empty or the file does not exist.
     */
    @SerializedName("hasTexture")
    private boolean hasTexture;
    /**
     * May be null; Parcel.writeString and readString carry null through unchanged. isSameAs
     * compares this path after mapping both sides with ProjectStorage.toRelativeTextPath.
     */
    @SerializedName("textureFilePath")
    private String textureFilePath;
    @SerializedName("textureDegree")
    private int textureDegree = 0;
    @SerializedName("textureScaleX")
    private float textureScaleX = 1;
    @SerializedName("textureScaleY")
    private float textureScaleY = 1;
    @SerializedName("textureTranslateX")
    private float textureTranslateX = 0;
    @SerializedName("textureTranslateY")
    private float textureTranslateY = 0;

    /**
     * The switch is independent of the two colors. hasNoGradientColors is true only when both are
     * 0 (Color.TRANSPARENT), so a style can have the gradient switched on while both colors are
     * still 0.
     */
    @SerializedName("hasGradient")
    private boolean hasGradient;
    @SerializedName("gradientDegree")
    private int gradientDegree = 270;
    @SerializedName("gradientStartColor")
    private int gradientStartColor = 0;
    @SerializedName("gradientEndColor")
    private int gradientEndColor = 0;

    /**
     * hasRotation is true when either axis is nonzero; for example, rotationX 0 with rotationY -15
     * counts as rotated.
     */
    @SerializedName("rotationX")
    private int rotationX = 0;
    @SerializedName("rotationY")
    private int rotationY = 0;

    /**
     * The td* group is read through hasTdEnabled and the getters below. The other td fields
     * default to depth 20, darkness 40 and quality 1, and they keep their values when tdEnabled is
     * false.
     */
    @SerializedName("tdEnabled")
    private boolean tdEnabled;
    @SerializedName("tdDepth")
    private int tdDepth = 20;
    @SerializedName("tdDarkness")
    private int tdDarkness = 40;
    @SerializedName("tdQuality")
    private int tdQuality = 1;
    /**
     * 0 is Color.TRANSPARENT, which hasTdColor reads as no color.
     */
    @SerializedName("tdColor")
    private int tdColor = 0;

    @SerializedName("bendProgress")
    private int bendProgress = 50;
    /**
     * 255 is the only value hasOpacity treats as unchanged; setOpacity stores any int as given.
     */
    @SerializedName("opacity")
    private int opacity = 255;
    /**
     * -1 is the only value hasBlendMode reads as no blend mode; any other int counts as set.
     */
    @SerializedName("blendMode")
    private int blendMode = -1;


    /**
     * Leaves every field at its declared default; copy starts from such an instance and overwrites
     * each field.
     */
    public TextStyle() {
    }

    /**
     * Parcelable factory: createFromParcel delegates to the Parcel constructor, and newArray
     * returns a typed array filled with nulls.
     */
    public static final Creator<TextStyle> CREATOR = new Creator() {
        @Override
        public TextStyle createFromParcel(Parcel source) {
            return new TextStyle(source);
        }

        @Override
        public TextStyle[] newArray(int size) {
            return new TextStyle[size];
        }
    };

    /**
     * Field initializers run before this body, so the default nested objects are created first and
     * then replaced by what readFromParcel reads.
     */
    public TextStyle(Parcel in) {
        readFromParcel(in);
    }

    public float getShadowOffsetX() {
        return shadowOffsetX;
    }

    public void setRotationX(int rotationX) {
        this.rotationX = rotationX;
    }

    public float getShadowOffsetY() {
        return shadowOffsetY;
    }

    public void setRotationY(int rotationY) {
        this.rotationY = rotationY;
    }

    /**
     * This and the other getters for nested objects return the live instance, so a caller that
     * edits the result edits this style.
     */
    public ParcelableRanges getStrikethrough() {
        return strikethrough;
    }

    public void setShadowBlurPercent(int shadowBlurPercent) {
        this.shadowBlurPercent = shadowBlurPercent;
    }

    public StrokeSettings getStroke() {
        return stroke;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public int getTdColor() {
        return tdColor;
    }

    public void setShadowOffsetX(float shadowOffsetX) {
        this.shadowOffsetX = shadowOffsetX;
    }

    public int getTdDarkness() {
        return tdDarkness;
    }

    public void setShadowOffsetY(float shadowOffsetY) {
        this.shadowOffsetY = shadowOffsetY;
    }

    public int getTdDepth() {
        return tdDepth;
    }

    public void setTdColor(int tdColor) {
        this.tdColor = tdColor;
    }

    public int getTdQuality() {
        return tdQuality;
    }

    public void setTdDarkness(int tdDarkness) {
        this.tdDarkness = tdDarkness;
    }

    public void setTdDepth(int tdDepth) {
        this.tdDepth = tdDepth;
    }

    public void setTdQuality(int tdQuality) {
        this.tdQuality = tdQuality;
    }

    public RangeTracker getTextSize() {
        return textSize;
    }

    public void setTdEnabled(boolean tdEnabled) {
        this.tdEnabled = tdEnabled;
    }

    public int getTextureDegree() {
        return textureDegree;
    }

    public void setTextureDegree(int textureDegree) {
        this.textureDegree = textureDegree;
    }

    public String getTextureFilePath() {
        return textureFilePath;
    }

    /**
     * Stores the path without checking it. hasValidTextureFile checks the file when asked, and
     * hasTexture keeps its own value.
     */
    public void setTextureFilePath(String textureFilePath) {
        this.textureFilePath = textureFilePath;
    }

    public float getTextureScaleX() {
        return textureScaleX;
    }

    public void setTextureScaleX(float textureScaleX) {
        this.textureScaleX = textureScaleX;
    }

    public float getTextureScaleY() {
        return textureScaleY;
    }

    public void setTextureScaleY(float textureScaleY) {
        this.textureScaleY = textureScaleY;
    }

    public float getTextureTranslateX() {
        return textureTranslateX;
    }

    public void setTextureTranslateX(float textureTranslateX) {
        this.textureTranslateX = textureTranslateX;
    }

    public float getTextureTranslateY() {
        return textureTranslateY;
    }

    public void setTextureTranslateY(float textureTranslateY) {
        this.textureTranslateY = textureTranslateY;
    }

    public ParcelableRanges getUnderline() {
        return underline;
    }

    /**
     * Emptiness is checked first, so an empty path never reaches the File constructor. The file's
     * existence is checked on each call, so the answer changes if the file is later deleted or
     * created.
     */
    public boolean hasValidTextureFile() {
        return !StringUtils.isEmpty(this.textureFilePath) && (new File(this.textureFilePath)).exists();
    }

    /**
     * Both endpoints must be 0; for example, start 0 with end 0xFF000000 returns false.
     */
    public boolean hasNoGradientColors() {
        return this.gradientStartColor == Color.TRANSPARENT && this.gradientEndColor == Color.TRANSPARENT;
    }

    public boolean hasRotation() {
        return rotationX != 0 || rotationY != 0;
    }

    public boolean hasBackground() {
        return bgColor != Color.TRANSPARENT;
    }

    /**
     * Returns the stored switch only; unlike hasBackground or hasTdColor, it ignores color values.
     */
    public boolean hasGradient() {
        return hasGradient;
    }

    public boolean hasHighlightColor() {
        return !StringUtils.isNullOrEmpty(highlightColor.getValue());
    }

    public boolean hasSpacing() {
        return letterSpace != 0 || lineSpace != 0;
    }

    public boolean hasShadow() {
        return hasShadow;
    }

    public boolean hasStroke() {
        return !StringUtils.isNullOrEmpty(stroke.getValue());
    }

    public boolean hasTdColor() {
        return tdColor != Color.TRANSPARENT;
    }

    /**
     * Nested range, run, color and stroke objects go through their own copy instead of sharing
     * references. layoutAlign (an enum) and textureFilePath (a String) are immutable types, so
     * sharing them lets neither style change the other. A new field must be added here, in
     * isSameAs and in both parcel methods at matching positions, or copies and parcels will drop
     * it.
     */
    public TextStyle copy() {
        TextStyle textStyle = new TextStyle();
        textStyle.layoutAlign = this.layoutAlign;
        textStyle.justificationMode = this.justificationMode;

        textStyle.italic = this.italic.copy();
        textStyle.bold = this.bold.copy();
        textStyle.underline = this.underline.copy();
        textStyle.strikethrough = this.strikethrough.copy();

        textStyle.fontInfo = this.fontInfo.copy();
        textStyle.textSize = this.textSize.copy();
        textStyle.fillStrokeWidthPercent = this.fillStrokeWidthPercent;
        textStyle.fillColor = this.fillColor.copy();
        textStyle.highlightColor = this.highlightColor.copy();
        textStyle.bgColor = this.bgColor;
        textStyle.bgWidth = this.bgWidth;
        textStyle.bgHeight = this.bgHeight;
        textStyle.bgRadius = this.bgRadius;
        textStyle.bgOpacity = this.bgOpacity;

        textStyle.letterSpace = this.letterSpace;
        textStyle.lineSpace = this.lineSpace;

        textStyle.stroke = this.stroke.copy();

        textStyle.hasShadow = this.hasShadow;
        textStyle.shadowOffsetX = this.shadowOffsetX;
        textStyle.shadowOffsetY = this.shadowOffsetY;
        textStyle.shadowColor = this.shadowColor;
        textStyle.shadowBlurPercent = this.shadowBlurPercent;

        textStyle.hasTexture = this.hasTexture;
        textStyle.textureFilePath = this.textureFilePath;
        textStyle.textureDegree = this.textureDegree;
        textStyle.textureScaleX = this.textureScaleX;
        textStyle.textureScaleY = this.textureScaleY;
        textStyle.textureTranslateX = this.textureTranslateX;
        textStyle.textureTranslateY = this.textureTranslateY;

        textStyle.hasGradient = this.hasGradient;
        textStyle.gradientDegree = this.gradientDegree;
        textStyle.gradientStartColor = this.gradientStartColor;
        textStyle.gradientEndColor = this.gradientEndColor;

        textStyle.rotationX = this.rotationX;
        textStyle.rotationY = this.rotationY;

        textStyle.tdEnabled = this.tdEnabled;
        textStyle.tdDepth = this.tdDepth;
        textStyle.tdDarkness = this.tdDarkness;
        textStyle.tdQuality = this.tdQuality;
        textStyle.tdColor = this.tdColor;

        textStyle.bendProgress = this.bendProgress;

        textStyle.opacity = this.opacity;
        textStyle.blendMode = this.blendMode;

        return textStyle;
    }

    public boolean hasTexture() {
        return hasTexture;
    }

    /**
     * Field-by-field comparison used instead of equals, which the class does not override, so
     * equals and hashCode still compare identity. The class must match exactly, so a subclass
     * instance is never the same. Primitives are checked first, with floats compared by
     * Float.compare, under which NaN matches NaN but 0.0 differs from -0.0. Nested objects are
     * checked next through their own comparison methods, and the texture path last.
     */
    public boolean isSameAs(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        TextStyle textStyle = (TextStyle) object;

        if (justificationMode != textStyle.justificationMode) {
            return false;
        }
        if (fillStrokeWidthPercent != textStyle.fillStrokeWidthPercent) {
            return false;
        }
        if (bgColor != textStyle.bgColor) {
            return false;
        }
        if (bgWidth != textStyle.bgWidth) {
            return false;
        }
        if (bgHeight != textStyle.bgHeight) {
            return false;
        }
        if (bgRadius != textStyle.bgRadius) {
            return false;
        }
        if (bgOpacity != textStyle.bgOpacity) {
            return false;
        }
        if (letterSpace != textStyle.letterSpace) {
            return false;
        }
        if (lineSpace != textStyle.lineSpace) {
            return false;
        }
        if (hasShadow != textStyle.hasShadow) {
            return false;
        }
        if (Float.compare(textStyle.shadowOffsetX, shadowOffsetX) != 0) {
            return false;
        }
        if (Float.compare(textStyle.shadowOffsetY, shadowOffsetY) != 0) {
            return false;
        }
        if (shadowColor != textStyle.shadowColor) {
            return false;
        }
        if (shadowBlurPercent != textStyle.shadowBlurPercent) {
            return false;
        }
        if (hasTexture != textStyle.hasTexture) {
            return false;
        }
        if (textureDegree != textStyle.textureDegree) {
            return false;
        }
        if (Float.compare(textStyle.textureScaleX, textureScaleX) != 0) {
            return false;
        }
        if (Float.compare(textStyle.textureScaleY, textureScaleY) != 0) {
            return false;
        }
        if (Float.compare(textStyle.textureTranslateX, textureTranslateX) != 0) {
            return false;
        }
        if (Float.compare(textStyle.textureTranslateY, textureTranslateY) != 0) {
            return false;
        }
        if (hasGradient != textStyle.hasGradient) {
            return false;
        }
        if (gradientDegree != textStyle.gradientDegree) {
            return false;
        }
        if (gradientStartColor != textStyle.gradientStartColor) {
            return false;
        }
        if (gradientEndColor != textStyle.gradientEndColor) {
            return false;
        }
        if (rotationX != textStyle.rotationX) {
            return false;
        }
        if (rotationY != textStyle.rotationY) {
            return false;
        }
        if (tdEnabled != textStyle.tdEnabled) {
            return false;
        }
        if (tdDepth != textStyle.tdDepth) {
            return false;
        }
        if (tdDarkness != textStyle.tdDarkness) {
            return false;
        }
        if (tdQuality != textStyle.tdQuality) {
            return false;
        }
        if (tdColor != textStyle.tdColor) {
            return false;
        }
        if (bendProgress != textStyle.bendProgress) {
            return false;
        }
        if (opacity != textStyle.opacity) {
            return false;
        }
        if (blendMode != textStyle.blendMode) {
            return false;
        }
        if (layoutAlign != textStyle.layoutAlign) {
            return false;
        }
        if (!italic.isSameAs(textStyle.italic)) {
            return false;
        }
        if (!bold.isSameAs(textStyle.bold)) {
            return false;
        }
        if (!underline.isSameAs(textStyle.underline)) {
            return false;
        }
        if (!strikethrough.isSameAs(textStyle.strikethrough)) {
            return false;
        }
        if (!fontInfo.rangesEqual(textStyle.fontInfo)) {
            return false;
        }
        if (!textSize.sameRanges(textStyle.textSize)) {
            return false;
        }
        if (!fillColor.isSameAs(textStyle.fillColor)) {
            return false;
        }
        if (!highlightColor.isSameAs(textStyle.highlightColor)) {
            return false;
        }
        if (!stroke.isSameAs(textStyle.stroke)) {
            return false;
        }

        // Paths that toRelativeTextPath maps to equal strings match even when they are written
        // differently; a null path here matches only a null path there.
        return textureFilePath != null ? ProjectStorage.toRelativeTextPath(textureFilePath).equals(ProjectStorage.toRelativeTextPath(textStyle.textureFilePath)) : textStyle.textureFilePath == null;
    }

    public boolean hasBlendMode() {
        return blendMode != -1;
    }

    public int getBgColor() {
        return bgColor;
    }

    public boolean hasJustification() {
        return justificationMode != Layout.JUSTIFICATION_MODE_NONE;
    }

    public int getBgHeight() {
        return bgHeight;
    }

    public boolean hasLayoutAlign() {
        return layoutAlign != Layout.Alignment.ALIGN_NORMAL;
    }

    /**
     * 0 means no special objects, such as file descriptors, are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getBgOpacity() {
        return bgOpacity;
    }

    public boolean hasOpacity() {
        return opacity != 255;
    }

    public int getBgRadius() {
        return bgRadius;
    }

    public boolean hasTdEnabled() {
        return tdEnabled;
    }

    public int getBgWidth() {
        return bgWidth;
    }

    /**
     * Must consume exactly the sequence writeToParcel produces, since a Parcel has no field names.
     * Moving, adding or removing one read shifts every later value onto the wrong field.
     */
    public final void readFromParcel(Parcel parcel) {
        // The int is an index into Layout.Alignment.values(); a value outside the array throws
        // ArrayIndexOutOfBoundsException.
        this.layoutAlign = Layout.Alignment.values()[parcel.readInt()];
        this.justificationMode = parcel.readInt();

        // Each nested object is read with its own class's loader, so Parcel can find that class's
        // CREATOR.
        this.italic = parcel.readParcelable(ParcelableRanges.class.getClassLoader());
        this.bold = parcel.readParcelable(ParcelableRanges.class.getClassLoader());
        this.underline = parcel.readParcelable(ParcelableRanges.class.getClassLoader());
        this.strikethrough = parcel.readParcelable(ParcelableRanges.class.getClassLoader());

        this.fontInfo = parcel.readParcelable(RunLengthValues.class.getClassLoader());
        this.textSize = parcel.readParcelable(RangeTracker.class.getClassLoader());
        this.fillStrokeWidthPercent = parcel.readInt();
        this.fillColor = parcel.readParcelable(ColorSettings.class.getClassLoader());
        this.highlightColor = parcel.readParcelable(ColorSettings.class.getClassLoader());
        this.bgColor = parcel.readInt();
        this.bgWidth = parcel.readInt();
        this.bgHeight = parcel.readInt();
        this.bgRadius = parcel.readInt();
        this.bgOpacity = parcel.readInt();
        this.letterSpace = parcel.readInt();
        this.lineSpace = parcel.readInt();

        this.stroke = parcel.readParcelable(StrokeSettings.class.getClassLoader());

        // Booleans arrive as ints: 1 is true and any other value is false, matching the 1 or 0
        // that writeToParcel writes.
        this.hasShadow = parcel.readInt() == 1;
        this.shadowOffsetX = parcel.readFloat();
        this.shadowOffsetY = parcel.readFloat();
        this.shadowColor = parcel.readInt();
        this.shadowBlurPercent = parcel.readInt();

        this.hasTexture = parcel.readInt() == 1;
        this.textureFilePath = parcel.readString();
        this.textureDegree = parcel.readInt();
        this.textureScaleX = parcel.readFloat();
        this.textureScaleY = parcel.readFloat();
        this.textureTranslateX = parcel.readFloat();
        this.textureTranslateY = parcel.readFloat();

        this.hasGradient = parcel.readInt() == 1;
        this.gradientDegree = parcel.readInt();
        this.gradientStartColor = parcel.readInt();
        this.gradientEndColor = parcel.readInt();

        this.rotationX = parcel.readInt();
        this.rotationY = parcel.readInt();

        this.tdEnabled = parcel.readInt() == 1;
        this.tdDepth = parcel.readInt();
        this.tdDarkness = parcel.readInt();
        this.tdQuality = parcel.readInt();
        this.tdColor = parcel.readInt();

        this.bendProgress = parcel.readInt();
        this.opacity = parcel.readInt();
        this.blendMode = parcel.readInt();
    }

    public int getBendProgress() {
        return bendProgress;
    }

    /**
     * 0 (Color.TRANSPARENT) switches hasBackground off.
     */
    public void setBgColor(int i) {
        this.bgColor = i;
    }

    public int getBlendMode() {
        return blendMode;
    }

    public void setBgHeight(int bgHeight) {
        this.bgHeight = bgHeight;
    }

    public ParcelableRanges getBold() {
        return bold;
    }

    public void setBgOpacity(int bgOpacity) {
        this.bgOpacity = bgOpacity;
    }

    public ColorSettings getFillColor() {
        return fillColor;
    }

    public void setBgRadius(int bgRadius) {
        this.bgRadius = bgRadius;
    }

    public RunLengthValues getFontInfo() {
        return fontInfo;
    }

    public void setBgWidth(int bgWidth) {
        this.bgWidth = bgWidth;
    }

    public int getGradientDegree() {
        return gradientDegree;
    }

    public void setBendProgress(int bendProgress) {
        this.bendProgress = bendProgress;
    }

    public int getGradientEndColor() {
        return gradientEndColor;
    }

    public void setBlendMode(int blendMode) {
        this.blendMode = blendMode;
    }

    public int getGradientStartColor() {
        return gradientStartColor;
    }

    public void setGradientDegree(int gradientDegree) {
        this.gradientDegree = gradientDegree;
    }

    public ColorSettings getHighlightColor() {
        return highlightColor;
    }

    public void setGradientEndColor(int gradientEndColor) {
        this.gradientEndColor = gradientEndColor;
    }

    public ParcelableRanges getItalic() {
        return italic;
    }

    public void setGradientStartColor(int gradientStartColor) {
        this.gradientStartColor = gradientStartColor;
    }

    public Layout.Alignment getLayoutAlign() {
        return layoutAlign;
    }

    public void setHasGradient(boolean hasGradient) {
        this.hasGradient = hasGradient;
    }

    public int getLetterSpace() {
        return letterSpace;
    }

    public void setHasShadow(boolean hasShadow) {
        this.hasShadow = hasShadow;
    }

    public int getLineSpace() {
        return lineSpace;
    }

    public void setHasTexture(boolean hasTexture) {
        this.hasTexture = hasTexture;
    }

    public int getOpacity() {
        return opacity;
    }

    /**
     * Stores the caller's object itself, not a copy, so later changes by the caller show up in
     * this style.
     */
    public void setHighlightColor(ColorSettings highlightColor) {
        this.highlightColor = highlightColor;
    }

    /**
     * true stores INTER_WORD and false stores NONE, the only two modes this setter produces.
     */
    public void setJustification(boolean justified) {
        this.justificationMode =justified? Layout.JUSTIFICATION_MODE_INTER_WORD: Layout.JUSTIFICATION_MODE_NONE;
    }

    public int getRotationX() {
        return rotationX;
    }

    /**
     * A null alignment makes writeToParcel throw NullPointerException when it calls ordinal().
     */
    public void setLayoutAlign(Layout.Alignment alignment) {
        this.layoutAlign = alignment;
    }

    /**
     * Writes the fixed order readFromParcel expects. The alignment goes out as its ordinal
     * (ALIGN_NORMAL, the first constant, writes 0), booleans as 1 or 0, textureFilePath as a
     * possibly null string, and nested objects through writeParcelable with the same flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.layoutAlign.ordinal());
        dest.writeInt(this.justificationMode);

        dest.writeParcelable(italic, flags);
        dest.writeParcelable(bold, flags);
        dest.writeParcelable(underline, flags);
        dest.writeParcelable(strikethrough, flags);

        dest.writeParcelable(fontInfo, flags);
        dest.writeParcelable(textSize, flags);
        dest.writeInt(fillStrokeWidthPercent);
        dest.writeParcelable(fillColor, flags);
        dest.writeParcelable(highlightColor, flags);
        dest.writeInt(bgColor);
        dest.writeInt(bgWidth);
        dest.writeInt(bgHeight);
        dest.writeInt(bgRadius);
        dest.writeInt(bgOpacity);
        dest.writeInt(letterSpace);
        dest.writeInt(lineSpace);

        dest.writeParcelable(stroke, flags);

        dest.writeInt(hasShadow ? 1 : 0);
        dest.writeFloat(shadowOffsetX);
        dest.writeFloat(shadowOffsetY);
        dest.writeInt(shadowColor);
        dest.writeInt(shadowBlurPercent);

        dest.writeInt(hasTexture ? 1 : 0);
        dest.writeString(textureFilePath);
        dest.writeInt(textureDegree);
        dest.writeFloat(textureScaleX);
        dest.writeFloat(textureScaleY);
        dest.writeFloat(textureTranslateX);
        dest.writeFloat(textureTranslateY);

        dest.writeInt(hasGradient ? 1 : 0);
        dest.writeInt(gradientDegree);
        dest.writeInt(gradientStartColor);
        dest.writeInt(gradientEndColor);

        dest.writeInt(rotationX);
        dest.writeInt(rotationY);

        dest.writeInt(tdEnabled ? 1 : 0);
        dest.writeInt(tdDepth);
        dest.writeInt(tdDarkness);
        dest.writeInt(tdQuality);
        dest.writeInt(tdColor);

        dest.writeInt(bendProgress);
        dest.writeInt(opacity);
        dest.writeInt(blendMode);
    }

    public int getRotationY() {
        return rotationY;
    }

    public void setLetterSpace(int letterSpace) {
        this.letterSpace = letterSpace;
    }

    public int getShadowBlurPercent() {
        return shadowBlurPercent;
    }

    public void setLineSpace(int lineSpace) {
        this.lineSpace = lineSpace;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    /**
     * No clamping here; hasOpacity only compares with 255.
     */
    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }
}
