/*
 * FontInfo describes one selectable font from one of four sources, identified by the category
 * strings "assets_fonts", "extra_fonts", "user_fonts" and "g_fonts", which the of* factories set
 * and the is*Category checks read. It is saved through toJson/fromJson, whose keys differ from the
 * Gson @SerializedName keys, and it travels between Android components as a Parcelable. Identity
 * in equals and hashCode rests only on filePath, category, familyName and variantName. The display
 * helpers choose a name by category.
 */
package com.solsavex.addtext.ui.editor.font;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AssetFonts;
import unnamed.EmptyUtils;
import unnamed.FontFiles;
import unnamed.FontVariants;

public class FontInfo implements Parcelable
{
	/**
	 * Gson reads and writes these four fields under the annotated keys; the transient fields below
	 * are skipped by Gson.
	 */
	@SerializedName("filePath")
	public String	 filePath;
	@SerializedName("category")
	public String	 category;
	@SerializedName("name")
	public String	 familyName;
	@SerializedName("variantName")
	public String	 variantName;
	/**
	 * Transient state is left out of equals, hashCode and JSON, but copy and the Parcel methods
	 * still carry it.
	 */
	public transient String localPath;
	public transient String cachePath;
	/**
	 * Defaults to 400, the weight that variantDisplayNames gives the "regular" variant.
	 */
	public transient int	 weight	   = 400;
	public transient boolean selected = false;

	/**
	 * Keys are variant names as stored in variantName; getVariantDisplayName looks them up here.
	 */
	public static Map<String, String> variantDisplayNames = new HashMap<>();

	static
	{
		variantDisplayNames.put("100", "Thin 100");
		variantDisplayNames.put("100italic", "Thin 100 italic");
		variantDisplayNames.put("200", "Extra-light 200");
		variantDisplayNames.put("200italic", "Extra-light 200 italic");
		variantDisplayNames.put("300", "Light 300");
		variantDisplayNames.put("300italic", "Light 300 italic");
		variantDisplayNames.put("regular", "Regular 400");
		variantDisplayNames.put("italic", "Regular 400 italic");
		variantDisplayNames.put("500", "Medium 500");
		variantDisplayNames.put("500italic", "Medium 500 italic");
		variantDisplayNames.put("600", "Semi-bold 600");
		variantDisplayNames.put("600italic", "Semi-bold 600 italic");
		variantDisplayNames.put("700", "Bold 700");
		variantDisplayNames.put("700italic", "Bold 700 italic");
		variantDisplayNames.put("800", "Extra-bold 800");
		variantDisplayNames.put("800italic", "Extra-bold 800 italic");
		variantDisplayNames.put("900", "Black 900");
		variantDisplayNames.put("900italic", "Black 900 italic");
	}

	public FontInfo(Parcel parcel)
	{
		readFromParcel(parcel);
	}

	public FontInfo()
	{}


	/**
	 * Assets fonts are the only factory-built kind that gets a family name at creation.
	 */
	public static FontInfo ofAssets(String path, String familyName)
	{
		var font = new FontInfo();
		font.setCategory("assets_fonts");
		font.setFilePath(path);
		font.setFamilyName(familyName);
		return font;
	}

	/**
	 * Extra fonts get no family name, and getDisplayName shows the fixed text "Abc" for them.
	 */
	public static FontInfo ofExtra(String path)
	{
		var font = new FontInfo();
		font.setCategory("extra_fonts");
		font.setFilePath(path);
		return font;
	}

	/**
	 * User fonts get no family name, so getDisplayName derives their label from the file name.
	 */
	public static FontInfo ofUser(String path)
	{
		var font = new FontInfo();
		font.setCategory("user_fonts");
		font.setFilePath(path);
		return font;
	}

	/**
	 * Google fonts get no filePath; they are located through cachePath, and
	 * FontVariants.applyVariant runs after the other fields are set.
	 */
	public static FontInfo ofGoogle(String fontFamilyName, String fontVariantName, String cachePath)
	{
		var font = new FontInfo();
		font.setFamilyName(fontFamilyName);
		font.setVariantName(fontVariantName);
		font.setCategory("g_fonts");
		font.setCachePath(cachePath);
		FontVariants.applyVariant(fontVariantName, font);
		return font;
	}

	/**
	 * Copies field by field, including the transient fields that equals ignores; the strings are
	 * shared, which is fine because strings are immutable.
	 */
	public FontInfo copy()
	{
		var font		= new FontInfo();
		font.category	= category;
		font.filePath	= filePath;
		font.familyName = familyName;
		font.cachePath	= cachePath;
		font.localPath	= localPath;
		font.variantName = variantName;
		font.weight		= weight;
		font.selected	= selected;
		return font;
	}

	/**
	 * Takes the text after the last '/'; "fonts/Roboto.ttf" gives "Roboto.ttf", and a path with no
	 * '/' (-1 + 1 = 0) comes back whole.
	 */
	public String getFileName()
	{
		if (EmptyUtils.isEmptyText(filePath))
		{
			return "";
		}

		return filePath.substring(filePath.lastIndexOf("/") + 1);
	}

	public String getBaseName()
	{
		if (EmptyUtils.isEmptyText(filePath))
		{
			return "";
		}

		// For "dir/Roboto.ttf", i = 4 and j = 10, giving "Roboto"; for "dir.v/font", i = 6 > j =
		// 3, so the whole file name "font" is used.
		var i = filePath.lastIndexOf("/") + 1;
		var j = filePath.lastIndexOf(".");
		if (i < j)
		{
			return filePath.substring(i, j);
		}

		return getFileName();
	}

	/**
	 * Reads the keys that toJson writes, not the Gson names; absent keys become null.
	 */
	public static FontInfo fromJson(JSONObject json)
	{
		var font		  = new FontInfo();
		var fontCategory  = json.optString("fontCategory", null);
		font.category = fontCategory;
		var fontPath	  = json.optString("fontPath", null);
		font.filePath = fontPath;
		var fontFamilyName = json.optString("fontFamilyName", null);
		if (EmptyUtils.isEmptyText(fontFamilyName))
		{
			// Only assets fonts can recover a missing family name, derived from their path.
			if ("assets_fonts".equals(fontCategory))
			{
				fontFamilyName = AssetFonts.familyNameFromPath(fontPath);
			}
		}
		font.familyName = fontFamilyName;

		// Google fonts default to the "regular" variant when the key is absent.
		if ("g_fonts".equals(fontCategory))
		{
			var variantName = json.optString("variantName", "regular");
			FontVariants.applyVariant(variantName, font);
		}
		return font;
	}

	/**
	 * Android's JSONObject.put drops a key whose value is null, so null fields come back as null
	 * through fromJson.
	 */
	public JSONObject toJson() throws JSONException
	{
		var json = new JSONObject();
		json.put("fontCategory", category);
		json.put("fontPath", filePath);
		json.put("fontFamilyName", familyName);
		// An empty variant name is not written; fromJson then falls back to "regular" for Google
		// fonts.
		if (!EmptyUtils.isEmptyText(variantName))
		{
			json.put("variantName", variantName);
		}
		return json;
	}

	@Override
	public boolean equals(Object obj)
	{
		// Compares the four identity fields null-safely, so two fonts that differ only in
		// transient state are equal.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof FontInfo other))
			return false;
		if (filePath == null)
		{
			if (other.filePath != null)return false;
		}
		else if (!filePath.equals(other.filePath))
			return false;
		if (category == null)
		{
			if (other.category != null)return false;
		}
		else if (!category.equals(other.category))
			return false;
		if (familyName == null)
		{
			if (other.familyName != null)return false;
		}
		else if (!familyName.equals(other.familyName))
			return false;
		if (variantName == null)
		{
			if (other.variantName != null)return false;
		}
		else if (!variantName.equals(other.variantName))
			return false;
		return true;
	}

	// Like equals, but file paths are compared through FontFiles.resolvePath
	public boolean isSameFont(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof FontInfo other))
			return false;
		// A null filePath must match null; otherwise both fonts are passed through
		// FontFiles.resolvePath, so different raw paths that resolve alike still match.
		if (filePath == null)
		{
			if (other.filePath != null)return false;
		}
		else if (!FontFiles.resolvePath(this).equals(FontFiles.resolvePath(other)))
			return false;
		if (category == null)
		{
			if (other.category != null)return false;
		}
		else if (!category.equals(other.category))
			return false;
		if (familyName == null)
		{
			if (other.familyName != null)return false;
		}
		else if (!familyName.equals(other.familyName))
			return false;
		if (variantName == null)
		{
			if (other.variantName != null)return false;
		}
		else if (!variantName.equals(other.variantName))
			return false;
		return true;
	}

	@Override
	public int hashCode()
	{
		// Uses the same four fields as equals with a multiplier of 31 and 0 for null; all null
		// gives 1, 31, 961, 29791, and finally 923521.
		int prime	 = 31;
		int result	 = 1;
		result		 = prime * result + ((filePath == null) ? 0 : filePath.hashCode());
		result		 = prime * result + ((category == null) ? 0 : category.hashCode());
		result		 = prime * result + ((familyName == null) ? 0 : familyName.hashCode());
		result		 = prime * result + ((variantName == null) ? 0 : variantName.hashCode());
		return result;
	}

	@Override
	public String toString()
	{
		return "[fontPath=" + filePath + ", fontCategory=" + category + ", fontFamilyName=" + familyName + ", variantName=" + variantName + ", hash=" + hashCode() + "]";
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		// The write order must match readFromParcel exactly, because Parcel fields are read back
		// by position.
		out.writeString(filePath);
		out.writeString(category);
		out.writeString(familyName);
		out.writeString(variantName);
		out.writeString(localPath);
		out.writeString(cachePath);
		out.writeInt(weight);
		// A boolean is stored as the int 1 or 0 and read back by comparing with 1.
		out.writeInt(this.selected ? 1 : 0);
	}

	/**
	 * Final because the Parcel constructor calls it, so a subclass cannot override it.
	 */
	public final void readFromParcel(Parcel in)
	{
		filePath	 = in.readString();
		category	 = in.readString();
		familyName	 = in.readString();
		variantName  = in.readString();
		localPath	 = in.readString();
		cachePath	 = in.readString();
		weight		 = in.readInt();
		this.selected = in.readInt() == 1;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * Android uses this creator to rebuild FontInfo objects and arrays from a Parcel.
	 */
	public static final Creator<FontInfo> CREATOR = new Creator<FontInfo>()
	{
		@Override
		public FontInfo createFromParcel(Parcel in)
		{
			return new FontInfo(in);
		}

		@Override
		public FontInfo[] newArray(int size)
		{
			return new FontInfo[size];
		}
	};

	public boolean isGoogleCategory()
	{
		return "g_fonts".equals(category);
	}

	public boolean isUserCategory()
	{
		return "user_fonts".equals(category);
	}

	public boolean isAssetsCategory()
	{
		return "assets_fonts".equals(category);
	}

	public boolean isExtraCategory()
	{
		return "extra_fonts".equals(category);
	}

	public boolean isSelected()
	{
		return selected;
	}

	public String getDisplayName()
	{
		// User fonts show their file base name and extra fonts show "Abc"; every other case shows
		// familyName, which may be null.
		if (isUserCategory())
		{
			return getBaseName();
		}
		if (isExtraCategory())
		{
			return "Abc";
		}

		return getFamilyName();
	}

	public String getCachePath()
	{
		return cachePath;
	}

	public String getLocalPath()
	{
		return localPath;
	}

	public String getVariantDisplayName()
	{
		// Google fonts show the table label, for example "700italic" gives "Bold 700 italic"; a
		// variant missing from the table yields null.
		if (isGoogleCategory() && !EmptyUtils.isEmptyText(variantName))
		{
			return variantDisplayNames.get(variantName);
		}
		return getDisplayName();
	}

	public String getVariantName()
	{
		return variantName;
	}

	public int getWeight()
	{
		return weight;
	}

	public String getFamilyName()
	{
		return familyName;
	}

	public String getFilePath()
	{
		return filePath;
	}

	/**
	 * Gives null without a family, the bare family without a variant, and otherwise "Roboto - 700"
	 * for familyName "Roboto" with variant "700".
	 */
	public String getFullName()
	{
		if (familyName == null)
		{
			return null;
		}
		if (variantName == null)
		{
			return familyName;
		}
		return familyName + " - " + variantName;
	}

	/**
	 * Returns the first match in list order, or null when the list or the name is empty or nothing
	 * matches.
	 */
	public static FontInfo findByFamilyName(List<FontInfo> fonts, String familyName)
	{
		if (!EmptyUtils.isEmptyList(fonts) && !EmptyUtils.isEmptyText(familyName))
		{
			return fonts.stream().filter((font) -> familyName.equals(font.getFamilyName())).findFirst().orElse(null);
		}
		return null;
	}

	public static FontInfo findByFamilyAndVariant(List<FontInfo> fonts, String familyName, String variantName)
	{
		// Only a null variant is rejected, so an empty variant name still takes part in the match.
		if (!EmptyUtils.isEmptyList(fonts) && !EmptyUtils.isEmptyText(familyName) && variantName != null)
		{
			return fonts.stream().filter((font) -> familyName.equals(font.getFamilyName()) && variantName.equals(font.getVariantName())).findFirst().orElse(null);
		}
		return null;
	}

	public void setCategory(String category)
	{
		this.category = category;
	}

	public void setFamilyName(String familyName)
	{
		this.familyName = familyName;
	}

	public void setVariantName(String variantName)
	{
		this.variantName = variantName;
	}

	public void setFilePath(String filePath)
	{
		this.filePath = filePath;
	}

	public void setCachePath(String cachePath)
	{
		this.cachePath = cachePath;
	}

	public void setLocalPath(String localPath)
	{
		this.localPath = localPath;
	}

	public void setWeight(int weight)
	{
		this.weight = weight;
	}

	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}
}
