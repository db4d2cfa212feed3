/*
 * Reads the integer "settings_version" from a JSON settings object, chooses a parser for that
 * version, and lets it build a Settings2 from the JSON and the held SettingsStore.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsReader {

    public final SettingsStore settingsStore;

    public SettingsReader(SettingsStore settingsStore) {
        this.settingsStore = settingsStore;
    }

    public static SettingsParser createParser(int version) {
        SettingsParser parser;
        // Version 3 selects SettingsParserV3; 2 and any other value, such as 1 or 7, fall to
        // SettingsParserV2.
        switch(version) {
            case 2:
            default:
                parser = new SettingsParserV2();
                break;
            case 3:
                parser = new SettingsParserV3();
        }

        return parser;
    }

    public Settings2 parse(JSONObject json) throws JSONException {
        int settingsVersion = json.getInt("settings_version");

        SettingsParser parser = createParser(settingsVersion);

        return parser.parse(settingsStore, json);
    }

}
