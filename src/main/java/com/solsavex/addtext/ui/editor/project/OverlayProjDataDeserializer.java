/*
 * Turns a saved overlay JSON object into one of four concrete overlay classes by reading its
 * "type" string and passing the whole object to a nested mapper for the matching class.
 */
package com.solsavex.addtext.ui.editor.project;

import android.graphics.Matrix;

import java.lang.reflect.Type;

import unnamed.BitmapData;
import unnamed.DeserializeContext;
import unnamed.Deserializer;
import unnamed.JsonValue;
import unnamed.Mapper;
import unnamed.MapperBuilder;
import unnamed.MatrixAdapter;
import unnamed.OverlayData;
import unnamed.TextData;
import unnamed.VectorData;
import unnamed.VsData;

public class OverlayProjDataDeserializer implements Deserializer<OverlayData> {
    /**
     * Separate mapper with only a Matrix adapter registered, used to build each concrete overlay
     * class from the same JSON.
     */
    public final Mapper gson = new MapperBuilder().registerTypeAdapter(Matrix.class, new MatrixAdapter()).create();

    // Picks the concrete overlay class from the "type" field
    @Override
    public OverlayData deserialize(JsonValue json, Type typeOfT, DeserializeContext context) {
        String typeName = json.asObject().get("type").asString();
        if (typeName != null) {
            // Matching is exact and case-sensitive, so "text" matches no case and falls through.
            switch (typeName) {
                case "BITMAP":
                    return gson.fromJson(json, BitmapData.class);
                case "VECTOR":
                    return gson.fromJson(json, VectorData.class);
                case "TEXT":
                    return gson.fromJson(json, TextData.class);
                case "VS":
                    return gson.fromJson(json, VsData.class);
            }
        }
        // A null or unrecognised type name gives null rather than an exception.
        return null;
    }
}
