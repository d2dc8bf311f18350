// Stand-in for the ad and remote-settings SDK, which no registry serves: only the members the app calls.
package com.google.ads.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Remote values from a JSON settings file: the path in the system property "ads.settings", else
 * the class-path resource /ads-settings.json. Read at every ADSinit, or at first use. Format:
 * {"isdirect": bool, "notSafe": bool, "update": bool, "values": {key: value}, "extra": [regions]}.
 */
public class AppManager {
    public static boolean isdirect;
    private static JsonObject values;

    static JsonObject load() {
        String path = System.getProperty("ads.settings");
        try (InputStream in = path != null ? new FileInputStream(path) : AppManager.class.getResourceAsStream("/ads-settings.json")) {
            JsonObject settings = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            isdirect = flag(settings, "isdirect");
            values = settings.has("values") ? settings.getAsJsonObject("values") : new JsonObject();
            return settings;
        } catch (Exception e) {
            throw new IllegalStateException("ad settings unreadable: " + path, e);
        }
    }

    static boolean flag(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static JsonObject values() {
        if (values == null) load();
        return values;
    }

    public static String getString(String key) {
        JsonElement e = values().get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public static boolean getBoolean(String key) {
        return flag(values(), key);
    }
}
