package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsavex.addtext.AddTextApplication;

/**
 * The tools of an image layer. CROP opens the crop screen and has no page; the others show a page
 * in the tools panel. STYLING and PERSPECTIVE can be hidden from the list.
 */
public enum BitmapTool implements ToolListAdapter.Tool {
    CROP(R.string.gen_crop, R.drawable.ic_crop_24dp, -1),
    POSITION(R.string.gen_position, R.drawable.ic_arrow_all_24dp, R.layout.tool_position),
    STYLING(R.string.gen_opacity, R.drawable.ic_opacity_24px, R.layout.tool_opacity),
    PERSPECTIVE(R.string.gen_perspective, R.drawable.ic_free_transform_24dp, R.layout.tool_free_trans);

    public final int labelRes;
    public final int iconRes;
    public final int layoutRes;
    public boolean shown = true;

    BitmapTool(int labelRes, int iconRes, int layoutRes) {
        this.labelRes = labelRes;
        this.iconRes = iconRes;
        this.layoutRes = layoutRes;
    }

    @Override
    public String getLabel() {
        return AddTextApplication.getInstance().getString(labelRes);
    }

    @Override
    public int getIconRes() {
        return iconRes;
    }

    @Override
    public boolean isShown() {
        return shown;
    }

    public void show() {
        shown = true;
    }

    public void hide() {
        shown = false;
    }

    public boolean hasView() {
        return layoutRes != -1;
    }

    /**
     * Adds the tool's page to the parent, hidden; null for a tool without a page.
     */
    public View createView(ViewGroup parent) {
        if (layoutRes == -1) return null;
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        parent.addView(view);
        view.setVisibility(View.GONE);
        return view;
    }
}
