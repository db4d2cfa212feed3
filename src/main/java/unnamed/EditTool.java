/*
 * Lists the editing tools of a tool list. Each tool pairs a label, resolved when the enum
 * initialises, with an icon and a layout resource, and owns a StateSubject. inflateLayout adds the
 * tool's panel to the parent hidden. setResult stores a value and clears the done flag, which
 * markDone sets.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsavex.addtext.AddTextApplication;

public enum EditTool implements ToolListAdapter.Tool {
    COLOR(R.string.gen_color, R.drawable.ic_palette_outline_24dp, R.layout.tool_color_shape),
    STROKE(R.string.gen_stroke, R.drawable.ic_outline_24dp, R.layout.tool_stroke_shape),
    POSITION(R.string.gen_position, R.drawable.ic_arrow_all_24dp, R.layout.tool_position),
    PERSPECTIVE(R.string.gen_perspective, R.drawable.ic_free_transform_24dp, R.layout.tool_free_trans),
    STYLING(R.string.gen_opacity, R.drawable.ic_opacity_24px, R.layout.tool_opacity_shape);

    /**
     * Enum constants are single instances, so this state is shared by every user of the tool until
     * reset clears it.
     */
    public StateSubject stateSubject = new StateSubject();
    public String label;
    public int iconRes, layoutRes;

    EditTool(int label, int iconRes, int layoutRes) {
        // Runs when the enum class is first loaded, so AddTextApplication.getInstance() must
        // already return an instance by then.
        this.label = AddTextApplication.getInstance().getString(label);
        this.iconRes = iconRes;
        this.layoutRes = layoutRes;
    }

    public static EditTool[] allTools(){
        return new EditTool[]{COLOR, STROKE, POSITION, PERSPECTIVE, STYLING};
    }

    public void reset(){
        stateSubject.clear();
    }

    public StateSubject getStateSubject() {
        return stateSubject;
    }

    public String getLabel() {
        return label;
    }

    public int getIconRes() {
        return iconRes;
    }

    public boolean isExpanded(){
        return false;
    }

    public boolean hasLayout() {
        // -1 marks a tool without a panel, though no constant here passes -1.
        return layoutRes != -1;
    }
    public View inflateLayout(ViewGroup parent) {
        if (layoutRes == -1) return null;
        // Inflating with attachToRoot false and then calling addView attaches the view once; it
        // starts GONE so the caller decides when to show it.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        parent.addView(view);
        view.setVisibility(View.GONE);
        return view;
    }
    public void setResult(Integer data) {
        stateSubject.setValue(data);
        stateSubject.setFlag(false);
    }

    public void markDone() {
        stateSubject.setFlag(true);
    }
}
