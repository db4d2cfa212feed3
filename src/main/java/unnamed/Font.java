/*
 * Models one font entry in a picker, whose category string ("assets_fonts", "extra_fonts",
 * "user_fonts", "g_fonts") decides its labels and how it is looked up. Instances come only from
 * the static factories, the Parcel constructor or copy(), and are then filled through setters.
 * They are saved to JSON with toJson and read back with fromJson; both use their own key names,
 * not the Gson SerializedName keys. Identity rests on four fields (filePath, category, name,
 * variantName) in equals, hashCode and matchesFont. The transient fields (selected, subset, url,
 * weight) still travel through Parcel and copy().
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Font implements Parcelable {

    /**
     * Shared marker for the default font; isDefault is overridden to return true even though
     * filePath stays null. A Parcel round trip rebuilds a plain Font, so the copy's isDefault
     * falls back to comparing filePath with "default".
     */
    public static final Font defaultFont = new Font() {
        @Override
        public boolean isDefault() {
            return true;
        }
    };
    /**
     * Rebuilds a Font through the Parcel constructor, which reads fields in the order
     * writeToParcel wrote them.
     */
    public static final Parcelable.Creator<Font> CREATOR = new Parcelable.Creator<Font>() {
        @Override
        public Font createFromParcel(Parcel parcel) {
            return new Font(parcel);
        }

        @Override
        public Font[] newArray(int size) {
            return new Font[size];
        }
    };
    /**
     * Raw map from a Google variant name to its display text, such as "700italic" to "Bold 700
     * italic"; it is filled by the static block at the end of the class and read by
     * getDisplayTitle.
     */
    public static Map weightLabels = new HashMap();

    /**
     * Selection flag for the UI; being transient, Gson leaves it out, but writeToParcel and copy()
     * keep it.
     */
    public transient boolean selected = false;

    /**
     * These four fields are what Gson serializes, and the only fields equals and hashCode compare.
     */
    @SerializedName(value = "category")
    private String category;

    @SerializedName(value = "name")
    private String name;

    @SerializedName(value = "filePath")
    private String filePath;

    @SerializedName(value = "variantName")
    private String variantName;

    /**
     * Transient extras that Gson skips; weight starts at 400 unless a setter changes it.
     */
    public transient String subset;
    public transient String url;
    public transient int weight = 400;

    /**
     * Private so that outside code must go through the factories, which set category.
     */
    private Font() {
    }

    /**
     * Delegates to readFromParcel, whose field order must match writeToParcel.
     */
    public Font(Parcel parcel) {
        readFromParcel(parcel);
    }

    public static Font fromAssets(String filePath, String label) {
        Font font = new Font();
        font.setCategory("assets_fonts");
        font.setFilePath(filePath);
        font.setName(label);
        return font;
    }

    public static Font fromExtraFonts(String filePath) {
        Font font = new Font();
        font.setCategory("extra_fonts");
        font.setFilePath(filePath);
        return font;
    }

    /**
     * Reads the keys toJson writes; optString with a null fallback leaves a missing key as null
     * rather than an empty string.
     */
    public static Font fromJson(JSONObject json) {
        Font font = new Font();
        String category = json.optString("fontCategory", null);
        font.setCategory(category);
        String filePath = json.optString("fontPath", null);
        font.setFilePath(filePath);
        String name = json.optString("fontFamilyName", null);
        // An asset font saved without a family name gets one derived from its file path.
        if (StringUtils.isEmpty(name) &&
                "assets_fonts".equals(category)) {
            name = FontNameUtils.nameFromPath(filePath);
        }
        font.setName(name);
        // Only Google fonts carry a variant; a missing key becomes "regular" and is then handed to
        // FontVariants.applyVariant along with this font.
        if ("g_fonts".equals(category)) {
            font.setVariantName(json.optString("variantName", "regular"));
            FontVariants.applyVariant(font.getVariantName(), font);
        }
        return font;
    }

    /**
     * Builds a Google font and passes the variant to FontVariants.applyVariant with the new font.
     */
    public static Font fromGoogle(String fontFamilyName, String variantName, String subset) {
        Font font = new Font();
        font.setName(fontFamilyName);
        font.setVariantName(variantName);
        font.setCategory("g_fonts");
        font.setSubset(subset);

        FontVariants.applyVariant(variantName, font);
        return font;
    }

    public static Font fromUser(String filePath) {
        Font font = new Font();
        font.setCategory("user_fonts");
        font.setFilePath(filePath);
        return font;
    }

    /**
     * Find font by name
     */
    public static Font findByName(List fonts, String name) {
        if (StringUtils.isEmptyList(fonts) || StringUtils.isEmpty(name))
            return null;
        Iterator it = fonts.iterator();
        while (it.hasNext()) {
            Font f = (Font) it.next();
            if (name.equals(f.getName())) {
                return f;
            }
        }
        return null;
    }

    /**
     * Find font by file name, ignoring paths
     */
    public static Font findByFileName(List fonts, String fileName) {
        if (StringUtils.isEmptyList(fonts) || StringUtils.isEmpty(fileName))
            return null;
        Iterator it = fonts.iterator();
        while (it.hasNext()) {
            Font f = (Font) it.next();
            if (fileName.equals(f.getFileName())) {
                return f;
            }
        }
        return null;
    }

    /**
     * Linear scan returning the first font whose name and variant both match, or null; a null
     * variantName returns null at once, so fonts without a variant can't be found here.
     */
    public static Font findByNameAndVariant(List fonts, String name, String variantName) {
        if (StringUtils.isEmptyList(fonts) || StringUtils.isEmpty(name) || variantName == null)
            return null;
        Iterator it = fonts.iterator();
        while (it.hasNext()) {
            Font f = (Font) it.next();
            if (name.equals(f.getName()) && variantName.equals(f.getVariantName())) {
                return f;
            }
        }
        return null;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * True only for Google fonts whose name appears in GoogleFontNames.highlightFontNames.
     */
    public boolean isInSupportedList() {
        return isGoogleFont() && GoogleFontNames.highlightFontNames.contains(getName());
    }

    public boolean isUserFont() {
        return "user_fonts".equals(category);
    }

    /**
     * Reads in the exact order writeToParcel writes: filePath, category, name, variantName, url,
     * subset, weight, then selected stored as 1 or 0; changing one side alone misaligns every
     * later field.
     */
    public final void readFromParcel(Parcel in) {
        filePath = in.readString();
        category = in.readString();
        name = in.readString();
        variantName = in.readString();
        url = in.readString();
        subset = in.readString();
        weight = in.readInt();
        selected = in.readInt() == 1;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setSubset(String subset) {
        this.subset = subset;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setVariantName(String variantName) {
        this.variantName = variantName;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * Uses the keys fromJson expects; variantName is left out when empty, and fromJson then falls
     * back to "regular" for Google fonts.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("fontCategory", category);
        json.put("fontPath", filePath);
        json.put("fontFamilyName", name);
        if (!StringUtils.isEmpty(variantName))
            json.put("variantName", variantName);
        return json;
    }

    /**
     * Copies all eight fields, the transient ones included, so the copy keeps selection, subset,
     * url and weight, which equals ignores.
     */
    public Font copy() {
        Font font = new Font();
        font.category = category;
        font.filePath = filePath;
        font.name = name;
        font.subset = subset;
        font.url = url;
        font.variantName = variantName;
        font.weight = weight;
        font.selected = selected;
        return font;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Compares the four serialized fields with null-safe checks; the transient fields don't count,
     * so a selected and an unselected copy are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof Font))
            return false;
        Font other = (Font) obj;
        if (filePath == null) {
            if (other.filePath != null)
                return false;
        } else if (!filePath.equals(other.filePath))
            return false;
        if (category == null) {
            if (other.category != null)
                return false;
        } else if (!category.equals(other.category))
            return false;
        if (name == null) {
            if (other.name != null)
                return false;
        } else if (!name.equals(other.name))
            return false;
        if (variantName == null) {
            if (other.variantName != null)
                return false;
        } else if (!variantName.equals(other.variantName))
            return false;
        return true;
    }

    /**
     * Like equals, but compares file paths relative to the project storage
     */
    public boolean matchesFont(Object obj) {
        if(this == obj) {
            return true;
        } else if(obj == null) {
            return false;
        } else if(!(obj instanceof Font)) {
            return false;
        } else {
            Font other = (Font)obj;
            // When this font has a path, both paths go through ProjectStorage.getFontRelativePath
            // before comparing, so the same file under different storage roots can match; the
            // other three fields are compared as in equals.
            if(this.filePath == null) {
                if(other.filePath != null) {
                    return false;
                }
            } else if(!ProjectStorage.getFontRelativePath(this).equals(ProjectStorage.getFontRelativePath(other))) {
                return false;
            }

            if(this.category == null) {
                if(other.category != null) {
                    return false;
                }
            } else if(!this.category.equals(other.category)) {
                return false;
            }

            if(this.name == null) {
                if(other.name != null) {
                    return false;
                }
            } else if(!this.name.equals(other.name)) {
                return false;
            }

            if(this.variantName == null) {
                if(other.variantName != null) {
                    return false;
                }
            } else if(!this.variantName.equals(other.variantName)) {
                return false;
            }

            return true;
        }
    }

    /**
     * Folds the same four fields equals compares, with 31 as the multiplier and 0 for null, so
     * equal fonts share a hash.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((filePath == null) ? 0 : filePath.hashCode());
        result = prime * result + ((category == null) ? 0 : category.hashCode());
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        result = prime * result + ((variantName == null) ? 0 : variantName.hashCode());
        return result;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the text after the last slash; "fonts/Roboto.ttf" gives "Roboto.ttf", and a path
     * with no slash is returned whole because lastIndexOf gives -1 and start becomes 0.
     */
    public String getFileName() {
        if (StringUtils.isEmpty(filePath))
            return "";
        return filePath.substring(filePath.lastIndexOf("/") + 1);
    }

    /**
     * Returns file name without extension
     */
    public String getFileNameWithoutExtension() {
        if (StringUtils.isEmpty(filePath))
            return "";
        int start = filePath.lastIndexOf("/") + 1;
        int end = filePath.lastIndexOf(".");
        // Strips the extension only when the last dot follows the last slash: "fonts/Roboto.ttf"
        // gives start 6 and end 12, so "Roboto". For "a/b.c/font" the dot sits before the slash
        // and the whole file name "font" is returned.
        if (start < end)
            return filePath.substring(start, end);
        else
            return getFileName();
    }

    /**
     * Joins family and variant, such as "Lato - 700italic"; a null variant gives the bare name,
     * and a null name gives null.
     */
    public String getDisplayName() {
        if (name == null)
            return null;
        if (variantName == null)
            return name;
        return name + " - " + variantName;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * Checks run in order (user, extra, default, then name), so a user font is labelled by its
     * file name even if it has a name set.
     */
    public String getLabel() {
        if (isUserFont())
            return getFileNameWithoutExtension();
        if (isExtraFont())
            return "Abc";
        if (isDefault())
            return "Default";
        return getName();
    }

    public String getSubset() {
        return subset;
    }

    public String getUrl() {
        return url;
    }

    /**
     * A Google font with a variant shows the weightLabels text, such as "regular" giving "Regular
     * 400"; a variant missing from the map yields null, not the label.
     */
    public String getDisplayTitle() {
        if (isGoogleFont() && !StringUtils.isEmpty(variantName))
            return (String) weightLabels.get(variantName);
        return getLabel();
    }

    public String getVariantName() {
        return variantName;
    }

    @Override
    public String toString() {
        return "[fontPath=" + filePath + ", fontCategory=" + category + ", " +
                "fontFamilyName=" + name + ", variantName=" + variantName + ", hash=" + hashCode() + "]";
    }

    public int getWeight() {
        return weight;
    }

    public boolean isAssetsFont() {
        return "assets_fonts".equals(category);
    }

    /**
     * Field order here must stay in step with readFromParcel; selected is written as an int
     * because the reader expects 1 for true.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(filePath);
        parcel.writeString(category);
        parcel.writeString(name);
        parcel.writeString(variantName);
        parcel.writeString(url);
        parcel.writeString(subset);
        parcel.writeInt(weight);
        parcel.writeInt(selected ? 1 : 0);
    }

    /**
     * Plain instances count as default only when their file path is exactly "default"; defaultFont
     * overrides this.
     */
    public boolean isDefault() {
        return "default".equals(getFilePath());
    }

    public boolean isExtraFont() {
        return "extra_fonts".equals(category);
    }

    public boolean isGoogleFont() {
        return "g_fonts".equals(category);
    }

    static {
        // Keys match Google variant names: plain numbers for upright weights, an "italic" suffix
        // for italics, and "regular" and "italic" for weight 400.
        weightLabels.put("100", "Thin 100");
        weightLabels.put("100italic", "Thin 100 italic");
        weightLabels.put("200", "Extra-light 200");
        weightLabels.put("200italic", "Extra-light 200 italic");
        weightLabels.put("300", "Light 300");
        weightLabels.put("300italic", "Light 300 italic");
        weightLabels.put("regular", "Regular 400");
        weightLabels.put("italic", "Regular 400 italic");
        weightLabels.put("500", "Medium 500");
        weightLabels.put("500italic", "Medium 500 italic");
        weightLabels.put("600", "Semi-bold 600");
        weightLabels.put("600italic", "Semi-bold 600 italic");
        weightLabels.put("700", "Bold 700");
        weightLabels.put("700italic", "Bold 700 italic");
        weightLabels.put("800", "Extra-bold 800");
        weightLabels.put("800italic", "Extra-bold 800 italic");
        weightLabels.put("900", "Black 900");
        weightLabels.put("900italic", "Black 900 italic");
    }
}
