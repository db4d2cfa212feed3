/*
 * Holds the look of one text overlay as public fields: range lists for per-range attributes
 * (italic, bold, underline, strikethrough, font, size, fill, highlight, stroke) and plain values
 * for background, spacing, shadow, texture, gradient, rotation, the td settings, bend, opacity and
 * blend mode. Gson maps the fields by their SerializedName keys, and the Parcelable methods write
 * and read the same fields in one fixed order, so writeToParcel and readFromParcel must change
 * together. The constructors set the defaults that the has* predicates test against, copy()
 * duplicates a style with its own range lists, and isStyleEqual compares two styles field by
 * field.
 */
package com.solsavex.addtext.overlay;

import com.google.gson.annotations.SerializedName;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Layout.Alignment;

import com.solsavex.addtext.AddTextApplication;

import java.io.File;

import unnamed.CheckUtils;
import unnamed.DisplayUtils;
import unnamed.FileUtils;

public class TextOverlayStyle implements Parcelable {
   /**
    * Read from the application's resources while the class loads, so
    * AddTextApplication.getInstance() must already return a usable application the first time any
    * code touches this class.
    */
   public static final int DEFAULT_TEXT_SIZE = AddTextApplication.getInstance().getResources().getDimensionPixelSize(com.solsavex.addtext.R.dimen.default_text_size);
   /**
    * Blank finals assigned in the static block at the end of the class, each to the pixel value of
    * 2 dp, so the actual number depends on the device's screen density.
    */
   public static final float DEFAULT_SHADOW_OFFSET_X;
   public static final float DEFAULT_SHADOW_OFFSET_Y;
   /**
    * Black with alpha 191 out of 255, about 75% opaque; used as the shadowColor default in both
    * constructors.
    */
   public static final int DEFAULT_SHADOW_COLOR = Color.argb(191, 0, 0, 0);
   /**
    * Rebuilds a style through the Parcel constructor, which sets defaults and then reads every
    * field with readFromParcel.
    */
   public static final Creator<TextOverlayStyle> CREATOR = new Creator<TextOverlayStyle>() {
      public TextOverlayStyle createFromParcel(Parcel parcel) {
         return new TextOverlayStyle(parcel);
      }

      public TextOverlayStyle[] newArray(int size) {
         return new TextOverlayStyle[size];
      }
   };
   /**
    * Gson writes this enum by its constant name under the key "layoutAlign", while the parcel
    * stores its ordinal, so renaming or reordering Alignment constants affects the two formats in
    * different ways.
    */
   @SerializedName("layoutAlign")
   public Alignment layoutAlign;
   /**
    * Only 0 or 1 is ever written by setJustified; hasJustification treats any nonzero value as
    * justified.
    */
   @SerializedName("justificationMode")
   public int justificationMode;
   /**
    * The range lists hold attributes that apply to parts of the text; isStyleEqual compares them
    * with sameRangesAs, except stroke, which uses matches.
    */
   @SerializedName("italic")
   public BinaryStyleRangeList italic;
   @SerializedName("bold")
   public BinaryStyleRangeList bold;
   @SerializedName("underline")
   public BinaryStyleRangeList underline;
   @SerializedName("strikethrough")
   public BinaryStyleRangeList strikethrough;
   @SerializedName("fontInfo")
   public FontInfoRangeList fontInfo;
   @SerializedName("textSize")
   public SizeRangeList textSize;
   @SerializedName("fillStrokeWidthPercent")
   public int fillStrokeWidthPercent;
   @SerializedName("fillColor")
   public ColorRangeList fillColor;
   @SerializedName("highlightColor")
   public ColorRangeList highlightColor;
   /**
    * 0 means no background for hasBgColor; since 0 is fully transparent black as an ARGB int, that
    * colour cannot be told apart from no background.
    */
   @SerializedName("bgColor")
   public int bgColor;
   @SerializedName("bgWidth")
   public int bgWidth;
   @SerializedName("bgHeight")
   public int bgHeight;
   @SerializedName("bgRadius")
   public int bgRadius;
   @SerializedName("bgOpacity")
   public int bgOpacity;
   @SerializedName("letterSpace")
   public int letterSpace;
   @SerializedName("lineSpace")
   public int lineSpace;
   @SerializedName("stroke")
   public StrokeInfoRangeList stroke;
   /**
    * The JSON key differs from the field name, so the field can be renamed freely, but changing
    * the key breaks reading of styles saved before the change.
    */
   @SerializedName("hasShadow")
   public boolean shadow;
   /**
    * Defaults to DEFAULT_SHADOW_OFFSET_X and DEFAULT_SHADOW_OFFSET_Y, which are pixels and not dp.
    */
   @SerializedName("shadowOffsetX")
   public float shadowOffsetX;
   @SerializedName("shadowOffsetY")
   public float shadowOffsetY;
   @SerializedName("shadowColor")
   public int shadowColor;
   @SerializedName("shadowBlurPercent")
   public int shadowBlurPercent;
   @SerializedName("hasTexture")
   public boolean texture;
   /**
    * Null by default; hasTexture reports only the flag, while hasTextureFile also checks that this
    * path points to an existing file.
    */
   @SerializedName("textureFilePath")
   public String textureFilePath;
   @SerializedName("textureDegree")
   public int textureDegree;
   @SerializedName("textureScaleX")
   public float textureScaleX;
   @SerializedName("textureScaleY")
   public float textureScaleY;
   @SerializedName("textureTranslateX")
   public float textureTranslateX;
   @SerializedName("textureTranslateY")
   public float textureTranslateY;
   @SerializedName("hasGradient")
   public boolean gradient;
   /**
    * Defaults to 270; a start and end colour that are both 0 make isGradientColorsEmpty return
    * true whatever this angle is.
    */
   @SerializedName("gradientDegree")
   public int gradientDegree;
   @SerializedName("gradientStartColor")
   public int gradientStartColor;
   @SerializedName("gradientEndColor")
   public int gradientEndColor;
   @SerializedName("rotationX")
   public int rotationX;
   @SerializedName("rotationY")
   public int rotationY;
   /**
    * The td fields default to depth 20, darkness 40, quality 1 and colour 0, and hasTdColor treats
    * colour 0 as unset.
    */
   @SerializedName("tdEnabled")
   public boolean tdEnabled;
   @SerializedName("tdDepth")
   public int tdDepth;
   @SerializedName("tdDarkness")
   public int tdDarkness;
   @SerializedName("tdQuality")
   public int tdQuality;
   @SerializedName("tdColor")
   public int tdColor;
   @SerializedName("bendProgress")
   public int bendProgress;
   /**
    * 255 is the default and the value hasOpacity treats as unchanged; any other value, for example
    * 128, makes hasOpacity true.
    */
   @SerializedName("opacity")
   public int opacity;
   /**
    * -1 is the default and means no blend mode for hasBlendMode.
    */
   @SerializedName("blendMode")
   public int blendMode;

   /**
    * These values are the baseline that the has* predicates compare against, so changing a default
    * here also changes what those predicates report for a fresh style.
    */
   public TextOverlayStyle() {
      this.layoutAlign = Alignment.ALIGN_NORMAL;
      this.justificationMode = 0;
      this.italic = new BinaryStyleRangeList();
      this.bold = new BinaryStyleRangeList();
      this.underline = new BinaryStyleRangeList();
      this.strikethrough = new BinaryStyleRangeList();
      this.fontInfo = new FontInfoRangeList();
      this.textSize = new SizeRangeList();
      this.fillStrokeWidthPercent = 0;
      this.fillColor = new ColorRangeList();
      this.highlightColor = new ColorRangeList();
      this.bgColor = 0;
      this.bgWidth = 0;
      this.bgHeight = 0;
      this.bgRadius = 30;
      this.bgOpacity = 100;
      this.letterSpace = 0;
      this.lineSpace = 0;
      this.stroke = new StrokeInfoRangeList();
      this.shadow = false;
      this.shadowOffsetX = DEFAULT_SHADOW_OFFSET_X;
      this.shadowOffsetY = DEFAULT_SHADOW_OFFSET_Y;
      this.shadowColor = DEFAULT_SHADOW_COLOR;
      this.shadowBlurPercent = 25;
      this.texture = false;
      this.textureFilePath = null;
      this.textureDegree = 0;
      this.textureScaleX = 1.0F;
      this.textureScaleY = 1.0F;
      this.textureTranslateX = 0.0F;
      this.textureTranslateY = 0.0F;
      this.gradient = false;
      this.gradientDegree = 270;
      this.gradientStartColor = 0;
      this.gradientEndColor = 0;
      this.rotationX = 0;
      this.rotationY = 0;
      this.tdEnabled = false;
      this.tdDepth = 20;
      this.tdDarkness = 40;
      this.tdQuality = 1;
      this.tdColor = 0;
      this.bendProgress = 50;
      this.opacity = 255;
      this.blendMode = -1;
   }

   /**
    * Sets the same defaults as the no-argument constructor, then readFromParcel overwrites every
    * field from the parcel.
    */
   public TextOverlayStyle(Parcel in) {
      this.layoutAlign = Alignment.ALIGN_NORMAL;
      this.justificationMode = 0;
      this.italic = new BinaryStyleRangeList();
      this.bold = new BinaryStyleRangeList();
      this.underline = new BinaryStyleRangeList();
      this.strikethrough = new BinaryStyleRangeList();
      this.fontInfo = new FontInfoRangeList();
      this.textSize = new SizeRangeList();
      this.fillStrokeWidthPercent = 0;
      this.fillColor = new ColorRangeList();
      this.highlightColor = new ColorRangeList();
      this.bgColor = 0;
      this.bgWidth = 0;
      this.bgHeight = 0;
      this.bgRadius = 30;
      this.bgOpacity = 100;
      this.letterSpace = 0;
      this.lineSpace = 0;
      this.stroke = new StrokeInfoRangeList();
      this.shadow = false;
      this.shadowOffsetX = DEFAULT_SHADOW_OFFSET_X;
      this.shadowOffsetY = DEFAULT_SHADOW_OFFSET_Y;
      this.shadowColor = DEFAULT_SHADOW_COLOR;
      this.shadowBlurPercent = 25;
      this.texture = false;
      this.textureFilePath = null;
      this.textureDegree = 0;
      this.textureScaleX = 1.0F;
      this.textureScaleY = 1.0F;
      this.textureTranslateX = 0.0F;
      this.textureTranslateY = 0.0F;
      this.gradient = false;
      this.gradientDegree = 270;
      this.gradientStartColor = 0;
      this.gradientEndColor = 0;
      this.rotationX = 0;
      this.rotationY = 0;
      this.tdEnabled = false;
      this.tdDepth = 20;
      this.tdDarkness = 40;
      this.tdQuality = 1;
      this.tdColor = 0;
      this.bendProgress = 50;
      this.opacity = 255;
      this.blendMode = -1;
      this.readFromParcel(in);
   }

   /**
    * The range lists are duplicated through their own copy() so edits to the copy's ranges do not
    * reach this style; the texture path String is shared, which is harmless because Strings are
    * immutable. A new field must be added here, to both parcel methods and to isStyleEqual.
    */
   public TextOverlayStyle copy() {
      TextOverlayStyle copy = new TextOverlayStyle();
      copy.layoutAlign = this.layoutAlign;
      copy.justificationMode = this.justificationMode;
      copy.italic = this.italic.copy();
      copy.bold = this.bold.copy();
      copy.underline = this.underline.copy();
      copy.strikethrough = this.strikethrough.copy();
      copy.fontInfo = this.fontInfo.copy();
      copy.textSize = this.textSize.copy();
      copy.fillStrokeWidthPercent = this.fillStrokeWidthPercent;
      copy.fillColor = this.fillColor.copy();
      copy.highlightColor = this.highlightColor.copy();
      copy.bgColor = this.bgColor;
      copy.bgWidth = this.bgWidth;
      copy.bgHeight = this.bgHeight;
      copy.bgRadius = this.bgRadius;
      copy.bgOpacity = this.bgOpacity;
      copy.letterSpace = this.letterSpace;
      copy.lineSpace = this.lineSpace;
      copy.stroke = this.stroke.copy();
      copy.shadow = this.shadow;
      copy.shadowOffsetX = this.shadowOffsetX;
      copy.shadowOffsetY = this.shadowOffsetY;
      copy.shadowColor = this.shadowColor;
      copy.shadowBlurPercent = this.shadowBlurPercent;
      copy.texture = this.texture;
      copy.textureFilePath = this.textureFilePath;
      copy.textureDegree = this.textureDegree;
      copy.textureScaleX = this.textureScaleX;
      copy.textureScaleY = this.textureScaleY;
      copy.textureTranslateX = this.textureTranslateX;
      copy.textureTranslateY = this.textureTranslateY;
      copy.gradient = this.gradient;
      copy.gradientDegree = this.gradientDegree;
      copy.gradientStartColor = this.gradientStartColor;
      copy.gradientEndColor = this.gradientEndColor;
      copy.rotationX = this.rotationX;
      copy.rotationY = this.rotationY;
      copy.tdEnabled = this.tdEnabled;
      copy.tdDepth = this.tdDepth;
      copy.tdDarkness = this.tdDarkness;
      copy.tdQuality = this.tdQuality;
      copy.tdColor = this.tdColor;
      copy.bendProgress = this.bendProgress;
      copy.opacity = this.opacity;
      copy.blendMode = this.blendMode;
      return copy;
   }

   /**
    * 0 means the parcel holds no file descriptors or other special objects.
    */
   public int describeContents() {
      return 0;
   }

   /**
    * Final, so a subclass cannot override a method that the Parcel constructor calls. The reads
    * must follow writeToParcel's order exactly; one step out of place shifts every later value
    * into the wrong field.
    */
   public final void readFromParcel(Parcel in) {
      // Converts the stored ordinal back to the enum; an ordinal outside Alignment.values() throws
      // ArrayIndexOutOfBoundsException.
      this.layoutAlign = Alignment.values()[in.readInt()];
      this.justificationMode = in.readInt();
      // Each range list is read with its own class's loader so the nested Parcelable can be found
      // and rebuilt.
      this.italic = (BinaryStyleRangeList)in.readParcelable(BinaryStyleRangeList.class.getClassLoader());
      this.bold = (BinaryStyleRangeList)in.readParcelable(BinaryStyleRangeList.class.getClassLoader());
      this.underline = (BinaryStyleRangeList)in.readParcelable(BinaryStyleRangeList.class.getClassLoader());
      this.strikethrough = (BinaryStyleRangeList)in.readParcelable(BinaryStyleRangeList.class.getClassLoader());
      this.fontInfo = (FontInfoRangeList)in.readParcelable(FontInfoRangeList.class.getClassLoader());
      this.textSize = (SizeRangeList)in.readParcelable(SizeRangeList.class.getClassLoader());
      this.fillStrokeWidthPercent = in.readInt();
      this.fillColor = (ColorRangeList)in.readParcelable(ColorRangeList.class.getClassLoader());
      this.highlightColor = (ColorRangeList)in.readParcelable(ColorRangeList.class.getClassLoader());
      this.bgColor = in.readInt();
      this.bgWidth = in.readInt();
      this.bgHeight = in.readInt();
      this.bgRadius = in.readInt();
      this.bgOpacity = in.readInt();
      this.letterSpace = in.readInt();
      this.lineSpace = in.readInt();
      this.stroke = (StrokeInfoRangeList)in.readParcelable(StrokeInfoRangeList.class.getClassLoader());
      // Booleans travel as ints; only 1 reads back as true and any other value as false.
      this.shadow = in.readInt() == 1;
      this.shadowOffsetX = in.readFloat();
      this.shadowOffsetY = in.readFloat();
      this.shadowColor = in.readInt();
      this.shadowBlurPercent = in.readInt();
      this.texture = in.readInt() == 1;
      // Reads back null when writeToParcel wrote a null path, so a style with no texture keeps a
      // null path.
      this.textureFilePath = in.readString();
      this.textureDegree = in.readInt();
      this.textureScaleX = in.readFloat();
      this.textureScaleY = in.readFloat();
      this.textureTranslateX = in.readFloat();
      this.textureTranslateY = in.readFloat();
      this.gradient = in.readInt() == 1;
      this.gradientDegree = in.readInt();
      this.gradientStartColor = in.readInt();
      this.gradientEndColor = in.readInt();
      this.rotationX = in.readInt();
      this.rotationY = in.readInt();
      this.tdEnabled = in.readInt() == 1;
      this.tdDepth = in.readInt();
      this.tdDarkness = in.readInt();
      this.tdQuality = in.readInt();
      this.tdColor = in.readInt();
      this.bendProgress = in.readInt();
      this.opacity = in.readInt();
      this.blendMode = in.readInt();
   }

   /**
    * Writes the fields in the order readFromParcel reads them; booleans become 1 or 0 and the
    * alignment becomes its ordinal.
    */
   public void writeToParcel(Parcel dest, int flags) {
      // layoutAlign must not be null here because ordinal() is called on it, and setLayoutAlign
      // does not reject null.
      dest.writeInt(this.layoutAlign.ordinal());
      dest.writeInt(this.justificationMode);
      dest.writeParcelable(this.italic, flags);
      dest.writeParcelable(this.bold, flags);
      dest.writeParcelable(this.underline, flags);
      dest.writeParcelable(this.strikethrough, flags);
      dest.writeParcelable(this.fontInfo, flags);
      dest.writeParcelable(this.textSize, flags);
      dest.writeInt(this.fillStrokeWidthPercent);
      dest.writeParcelable(this.fillColor, flags);
      dest.writeParcelable(this.highlightColor, flags);
      dest.writeInt(this.bgColor);
      dest.writeInt(this.bgWidth);
      dest.writeInt(this.bgHeight);
      dest.writeInt(this.bgRadius);
      dest.writeInt(this.bgOpacity);
      dest.writeInt(this.letterSpace);
      dest.writeInt(this.lineSpace);
      dest.writeParcelable(this.stroke, flags);
      dest.writeInt(this.shadow ? 1 : 0);
      dest.writeFloat(this.shadowOffsetX);
      dest.writeFloat(this.shadowOffsetY);
      dest.writeInt(this.shadowColor);
      dest.writeInt(this.shadowBlurPercent);
      dest.writeInt(this.texture ? 1 : 0);
      dest.writeString(this.textureFilePath);
      dest.writeInt(this.textureDegree);
      dest.writeFloat(this.textureScaleX);
      dest.writeFloat(this.textureScaleY);
      dest.writeFloat(this.textureTranslateX);
      dest.writeFloat(this.textureTranslateY);
      dest.writeInt(this.gradient ? 1 : 0);
      dest.writeInt(this.gradientDegree);
      dest.writeInt(this.gradientStartColor);
      dest.writeInt(this.gradientEndColor);
      dest.writeInt(this.rotationX);
      dest.writeInt(this.rotationY);
      dest.writeInt(this.tdEnabled ? 1 : 0);
      dest.writeInt(this.tdDepth);
      dest.writeInt(this.tdDarkness);
      dest.writeInt(this.tdQuality);
      dest.writeInt(this.tdColor);
      dest.writeInt(this.bendProgress);
      dest.writeInt(this.opacity);
      dest.writeInt(this.blendMode);
   }

   public Alignment getLayoutAlign() {
      return this.layoutAlign;
   }

   /**
    * The range-list getters return the live lists and not copies, so changes made through them
    * change this style.
    */
   public BinaryStyleRangeList getItalic() {
      return this.italic;
   }

   public BinaryStyleRangeList getBold() {
      return this.bold;
   }

   public BinaryStyleRangeList getUnderline() {
      return this.underline;
   }

   public BinaryStyleRangeList getStrikethrough() {
      return this.strikethrough;
   }

   public FontInfoRangeList getFontInfo() {
      return this.fontInfo;
   }

   public SizeRangeList getTextSize() {
      return this.textSize;
   }

   public ColorRangeList getFillColor() {
      return this.fillColor;
   }

   public ColorRangeList getHighlightColor() {
      return this.highlightColor;
   }

   public int getBgColor() {
      return this.bgColor;
   }

   public int getBgWidth() {
      return this.bgWidth;
   }

   public int getBgHeight() {
      return this.bgHeight;
   }

   public int getBgRadius() {
      return this.bgRadius;
   }

   public int getBgOpacity() {
      return this.bgOpacity;
   }

   public int getLetterSpace() {
      return this.letterSpace;
   }

   public int getLineSpace() {
      return this.lineSpace;
   }

   public StrokeInfoRangeList getStroke() {
      return this.stroke;
   }

   public float getShadowOffsetX() {
      return this.shadowOffsetX;
   }

   public float getShadowOffsetY() {
      return this.shadowOffsetY;
   }

   public int getShadowColor() {
      return this.shadowColor;
   }

   public int getShadowBlurPercent() {
      return this.shadowBlurPercent;
   }

   public int getTextureDegree() {
      return this.textureDegree;
   }

   public String getTextureFilePath() {
      return this.textureFilePath;
   }

   public float getTextureTranslateX() {
      return this.textureTranslateX;
   }

   public float getTextureTranslateY() {
      return this.textureTranslateY;
   }

   public float getTextureScaleX() {
      return this.textureScaleX;
   }

   public float getTextureScaleY() {
      return this.textureScaleY;
   }

   public int getRotationX() {
      return this.rotationX;
   }

   public int getRotationY() {
      return this.rotationY;
   }

   public int getTdDepth() {
      return this.tdDepth;
   }

   public int getTdDarkness() {
      return this.tdDarkness;
   }

   public int getTdQuality() {
      return this.tdQuality;
   }

   public int getTdColor() {
      return this.tdColor;
   }

   public int getBendProgress() {
      return this.bendProgress;
   }

   public int getOpacity() {
      return this.opacity;
   }

   public int getBlendMode() {
      return this.blendMode;
   }

   public int getGradientDegree() {
      return this.gradientDegree;
   }

   public int getGradientStartColor() {
      return this.gradientStartColor;
   }

   public int getGradientEndColor() {
      return this.gradientEndColor;
   }

   public void setLayoutAlign(Alignment layoutAlign) {
      this.layoutAlign = layoutAlign;
   }

   /**
    * Stores justification as 1 or 0, the only values hasJustification and the parcel expect from
    * here.
    */
   public void setJustified(boolean justified) {
      this.justificationMode = justified ? 1 : 0;
   }

   /**
    * Keeps the caller's list by reference, so later edits to that list show up in this style.
    */
   public void setHighlightColor(ColorRangeList highlightColor) {
      this.highlightColor = highlightColor;
   }

   public void setBgColor(int bgColor) {
      this.bgColor = bgColor;
   }

   public void setBgWidth(int bgWidth) {
      this.bgWidth = bgWidth;
   }

   public void setBgHeight(int bgHeight) {
      this.bgHeight = bgHeight;
   }

   /**
    * The parameter names differ from the field, but the value goes straight into bgRadius without
    * any check.
    */
   public void setBgRadius(int mRadius) {
      this.bgRadius = mRadius;
   }

   public void setBgOpacity(int mOpacity) {
      this.bgOpacity = mOpacity;
   }

   public void setLetterSpace(int letterSpace) {
      this.letterSpace = letterSpace;
   }

   public void setLineSpace(int lineSpace) {
      this.lineSpace = lineSpace;
   }

   public void setShadowEnabled(boolean shadow) {
      this.shadow = shadow;
   }

   public void setShadowOffsetX(float shadowOffsetX) {
      this.shadowOffsetX = shadowOffsetX;
   }

   public void setShadowOffsetY(float shadowOffsetY) {
      this.shadowOffsetY = shadowOffsetY;
   }

   public void setShadowColor(int shadowColor) {
      this.shadowColor = shadowColor;
   }

   public void setShadowBlurPercent(int shadowBlurPercent) {
      this.shadowBlurPercent = shadowBlurPercent;
   }

   public void setTextureFilePath(String textureFilePath) {
      this.textureFilePath = textureFilePath;
   }

   public void setTextureDegree(int textureDegree) {
      this.textureDegree = textureDegree;
   }

   public void setTextureEnabled(boolean texture) {
      this.texture = texture;
   }

   public void setTextureTranslateX(float textureTranslateX) {
      this.textureTranslateX = textureTranslateX;
   }

   public void setTextureTranslateY(float textureTranslateY) {
      this.textureTranslateY = textureTranslateY;
   }

   public void setTextureScaleX(float textureScaleX) {
      this.textureScaleX = textureScaleX;
   }

   public void setTextureScaleY(float textureScaleY) {
      this.textureScaleY = textureScaleY;
   }

   public void setGradient(boolean gradient) {
      this.gradient = gradient;
   }

   public void setGradientDegree(int gradientDegree) {
      this.gradientDegree = gradientDegree;
   }

   public void setGradientStartColor(int gradientStartColor) {
      this.gradientStartColor = gradientStartColor;
   }

   public void setGradientEndColor(int gradientEndColor) {
      this.gradientEndColor = gradientEndColor;
   }

   public void setRotationX(int rotationX) {
      this.rotationX = rotationX;
   }

   public void setRotationY(int rotationY) {
      this.rotationY = rotationY;
   }

   public void setTdEnabled(boolean tdEnabled) {
      this.tdEnabled = tdEnabled;
   }

   public void setTdDepth(int tdDepth) {
      this.tdDepth = tdDepth;
   }

   public void setTdDarkness(int tdDarkness) {
      this.tdDarkness = tdDarkness;
   }

   public void setTdColor(int tdColor) {
      this.tdColor = tdColor;
   }

   public void setBendProgress(int bendProgress) {
      this.bendProgress = bendProgress;
   }

   public void setOpacity(int opacity) {
      this.opacity = opacity;
   }

   public void setBlendMode(int blendMode) {
      this.blendMode = blendMode;
   }

   /**
    * Reports the flag stored as "hasShadow" in JSON; the offsets, colour and blur are kept even
    * while the flag is false.
    */
   public boolean hasShadow() {
      return this.shadow;
   }

   public boolean hasTexture() {
      return this.texture;
   }

   /**
    * A path that CheckUtils reports as empty gives false without touching the disk; otherwise the
    * answer comes from File.exists at the moment of the call, so it can change if the file is
    * deleted later.
    */
   public boolean hasTextureFile() {
      if (!CheckUtils.isEmptyString(this.textureFilePath)) {
         File file = new File(this.textureFilePath);
         return file.exists();
      } else {
         return false;
      }
   }

   public boolean hasGradient() {
      return this.gradient;
   }

   /**
    * Both colours 0 counts as empty; a gradient with just one of them 0, for example start 0 and
    * end opaque red, is not empty.
    */
   public boolean isGradientColorsEmpty() {
      return this.gradientStartColor == 0 && this.gradientEndColor == 0;
   }

   /**
    * True for any colour other than 0, including colours with zero alpha other than transparent
    * black.
    */
   public boolean hasBgColor() {
      return this.bgColor != 0;
   }

   /**
    * True for any alignment other than ALIGN_NORMAL, the constructor default.
    */
   public boolean hasLayoutAlign() {
      return this.layoutAlign != Alignment.ALIGN_NORMAL;
   }

   public boolean hasJustification() {
      return this.justificationMode != 0;
   }

   /**
    * Depends only on whether the highlight list has ranges, not on the colours inside them.
    */
   public boolean hasHighlightColor() {
      return !CheckUtils.isEmpty(this.highlightColor.getRanges());
   }

   /**
    * True if either spacing differs from 0, so letterSpace 0 with lineSpace 5 still counts.
    */
   public boolean hasLetterOrLineSpace() {
      return this.letterSpace != 0 || this.lineSpace != 0;
   }

   /**
    * True if either axis is rotated, for example rotationX 0 with rotationY 15.
    */
   public boolean hasRotation() {
      return this.rotationX != 0 || this.rotationY != 0;
   }

   public boolean hasTdColor() {
      return this.tdColor != 0;
   }

   public boolean hasTdEnabled() {
      return this.tdEnabled;
   }

   /**
    * Compares against 255, the default set in both constructors.
    */
   public boolean hasOpacity() {
      return this.opacity != 255;
   }

   public boolean hasBlendMode() {
      return this.blendMode != -1;
   }

   /**
    * Depends only on whether the stroke list has ranges; fillStrokeWidthPercent plays no part
    * here.
    */
   public boolean hasStroke() {
      return !CheckUtils.isEmpty(this.stroke.getRanges());
   }

   /**
    * A separate check, not an override of equals, so hash-based collections and equals() still
    * compare these objects by identity. It tests the cheap scalar fields first and returns at the
    * first difference, then compares the range lists, and compares the texture path last.
    */
   public boolean isStyleEqual(Object obj) {
      if (this == obj) {
         return true;
      } else if (obj != null && TextOverlayStyle.class == obj.getClass()) {
         TextOverlayStyle style = (TextOverlayStyle)obj;
         if (this.justificationMode != style.justificationMode) {
            return false;
         } else if (this.fillStrokeWidthPercent != style.fillStrokeWidthPercent) {
            return false;
         } else if (this.bgColor != style.bgColor) {
            return false;
         } else if (this.bgWidth != style.bgWidth) {
            return false;
         } else if (this.bgHeight != style.bgHeight) {
            return false;
         } else if (this.bgRadius != style.bgRadius) {
            return false;
         } else if (this.bgOpacity != style.bgOpacity) {
            return false;
         } else if (this.letterSpace != style.letterSpace) {
            return false;
         } else if (this.lineSpace != style.lineSpace) {
            return false;
         } else if (this.shadow != style.shadow) {
            return false;
         } else if (Float.compare(style.shadowOffsetX, this.shadowOffsetX) != 0) {
            return false;
         } else if (Float.compare(style.shadowOffsetY, this.shadowOffsetY) != 0) {
            return false;
         } else if (this.shadowColor != style.shadowColor) {
            return false;
         } else if (this.shadowBlurPercent != style.shadowBlurPercent) {
            return false;
         } else if (this.texture != style.texture) {
            return false;
         } else if (this.textureDegree != style.textureDegree) {
            return false;
         } else if (Float.compare(style.textureScaleX, this.textureScaleX) != 0) {
            return false;
         } else if (Float.compare(style.textureScaleY, this.textureScaleY) != 0) {
            return false;
         } else if (Float.compare(style.textureTranslateX, this.textureTranslateX) != 0) {
            return false;
         } else if (Float.compare(style.textureTranslateY, this.textureTranslateY) != 0) {
            return false;
         } else if (this.gradient != style.gradient) {
            return false;
         } else if (this.gradientDegree != style.gradientDegree) {
            return false;
         } else if (this.gradientStartColor != style.gradientStartColor) {
            return false;
         } else if (this.gradientEndColor != style.gradientEndColor) {
            return false;
         } else if (this.rotationX != style.rotationX) {
            return false;
         } else if (this.rotationY != style.rotationY) {
            return false;
         } else if (this.tdEnabled != style.tdEnabled) {
            return false;
         } else if (this.tdDepth != style.tdDepth) {
            return false;
         } else if (this.tdDarkness != style.tdDarkness) {
            return false;
         } else if (this.tdQuality != style.tdQuality) {
            return false;
         } else if (this.tdColor != style.tdColor) {
            return false;
         } else if (this.bendProgress != style.bendProgress) {
            return false;
         } else if (this.opacity != style.opacity) {
            return false;
         } else if (this.blendMode != style.blendMode) {
            return false;
         } else if (this.layoutAlign != style.layoutAlign) {
            return false;
         } else if (!this.italic.sameRangesAs(style.italic)) {
            return false;
         } else if (!this.bold.sameRangesAs(style.bold)) {
            return false;
         } else if (!this.underline.sameRangesAs(style.underline)) {
            return false;
         } else if (!this.strikethrough.sameRangesAs(style.strikethrough)) {
            return false;
         } else if (!this.fontInfo.sameRangesAs(style.fontInfo)) {
            return false;
         } else if (!this.textSize.sameRangesAs(style.textSize)) {
            return false;
         } else if (!this.fillColor.sameRangesAs(style.fillColor)) {
            return false;
         } else if (!this.highlightColor.sameRangesAs(style.highlightColor)) {
            return false;
         } else if (!this.stroke.matches(style.stroke)) {
            return false;
         } else {
            // texture paths are compared by their file names
            return this.textureFilePath != null ? FileUtils.getFileName(this.textureFilePath).equals(FileUtils.getFileName(style.textureFilePath)) : style.textureFilePath == null;
         }
      } else {
         return false;
      }
   }

   static {
      // Runs after the field initializers above it, in source order. No TextOverlayStyle instance
      // is created during this static setup, so the constructors always find both offsets
      // assigned.
      DEFAULT_SHADOW_OFFSET_X = DisplayUtils.dpToPx(2.0F);
      DEFAULT_SHADOW_OFFSET_Y = DisplayUtils.dpToPx(2.0F);
   }
}
