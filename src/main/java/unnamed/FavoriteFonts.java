/*
 * Stores the favourite fonts as one JSON string preference under PREF_KEY. Every query and change
 * reads the whole list back through load, and add and remove write it through save only when it
 * changed. Font equality decides membership, so add never stores a font twice.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's favourite fonts, kept in the preferences as a JSON array of Font.toJson() objects,
 * newest first.
 */
public abstract class FavoriteFonts {

    public static final String PREF_KEY = "favoriteFonts";

    /**
     * An unreadable entry is skipped; a missing or broken preference gives an empty list.
     */
    public static List<Font> load() {
        List<Font> fonts = new ArrayList<>();
        String json = AppPreferences.getPreferences().getString(PREF_KEY, null);
        // No stored value yet: return the empty list without parsing.
        if (json == null) {
            return fonts;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                // Elements that are not objects (numbers, strings, nulls) are skipped instead of
                // failing the whole load.
                if (array.optJSONObject(i) != null) {
                    fonts.add(Font.fromJson(array.getJSONObject(i)));
                }
            }
        } catch (JSONException e) {
            ErrorLog.d("FavoriteFonts.load", e);
        }
        return fonts;
    }

    public static void save(List<Font> fonts) {
        JSONArray array = new JSONArray();
        try {
            for (Font font : fonts) {
                array.put(font.toJson());
            }
        } catch (JSONException e) {
            ErrorLog.d("FavoriteFonts.save", e);
            return;
        }
        AppPreferences.getPreferences().edit().putString(PREF_KEY, array.toString()).apply();
    }

    public static boolean isFavorite(Font font) {
        return load().contains(font);
    }

    public static void add(Font font) {
        List<Font> fonts = load();
        // New favourites go to index 0 to keep newest first. A font already present keeps its
        // place.
        if (!fonts.contains(font)) {
            fonts.add(0, font);
            save(fonts);
        }
    }

    public static void remove(Font font) {
        List<Font> fonts = load();
        // Only the first equal entry is dropped, and save is skipped when nothing matched.
        if (fonts.remove(font)) {
            save(fonts);
        }
    }
}
