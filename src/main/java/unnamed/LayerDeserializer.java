/*
 * Gson deserializer for polymorphic layers: it reads the object's "type" string and hands the
 * whole element to a separate Gson to parse as the matching concrete Layer class.
 */
package unnamed;

import android.graphics.Matrix;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public class LayerDeserializer implements JsonDeserializer {

    public final Gson gson;

    public LayerDeserializer() {
        // This inner Gson has only MatrixAdapter registered, so Matrix fields inside the concrete
        // layers are read by that adapter.
        gson = new GsonBuilder()
                .registerTypeAdapter(Matrix.class, new MatrixAdapter())
                .create();
    }

    @Override
    public Layer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // The element must be an object with a string "type" member.
        String type = json.getAsJsonObject().get("type").getAsString();

        if (type != null) {
            switch (type) {
                case "BITMAP":
                    return (Layer) gson.fromJson(json, BitmapLayer.class);
                case "TEXT":
                    return (Layer) gson.fromJson(json, TextLayer.class);
                case "VECTOR":
                    return (Layer) gson.fromJson(json, VectorLayer.class);
                case "VS":
                    return (Layer) gson.fromJson(json, VsLayer.class);
            }
        }

        // Any other type string, such as "SHAPE", yields null rather than an exception.
        return null;
    }

}
