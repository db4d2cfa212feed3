package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Saved state of one item in the project file, written by EditableItem.toState. "type" picks the
 * subclass when LayerDeserializer reads it back; "matrix" is the item's transform.
 */
public class Layer {
    @SerializedName("type")
    public String type;

    @SerializedName("matrix")
    public TransformState matrix;

    @SerializedName("selected")
    public boolean selected;

    @SerializedName("hidden")
    public boolean hidden;

    @SerializedName("locked")
    public boolean locked;
}
