/*
 * Lists the text editing tools, each with a label, an icon and an optional layout resource. Most
 * labels are read from string resources through the application instance when the enum is
 * initialized, so the application must exist before first use. TD uses a literal label. Each
 * constant owns one StateSubject, and because enum constants are single instances, that state is
 * shared by every caller.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsavex.addtext.AddTextApplication;

public enum TextTool {
  STYLES(R.string.text_style, R.drawable.ic_style_outline_24dp, R.layout.tool_styles),
  FONT(R.string.text_font, R.drawable.ic_letter_a_24dp, R.layout.tool_font),
  FORMAT(R.string.gen_format, R.drawable.ic_text_format_24dp, R.layout.tool_format),
  COLOR(R.string.gen_color, R.drawable.ic_palette_outline_24dp, R.layout.tool_color),
  STROKE(R.string.gen_stroke, R.drawable.ic_outline_24dp, R.layout.tool_stroke),
  HIGHLIGHT(R.string.gen_highlight, R.drawable.ic_color_highlight, R.layout.tool_highlight),
  BACKGROUND(R.string.gen_background, R.drawable.ic_baseline_font_download_24, R.layout.tool_background_text),
  SPACING(R.string.gen_spacing, R.drawable.ic_compare_arrows_24px, R.layout.tool_space),
  POSITION(R.string.gen_position, R.drawable.ic_arrow_all_24dp, R.layout.tool_position),
  TDROTATE(R.string.td_rotate, R.drawable.ic_3d_rotation_24dp, R.layout.tool_td_rotate),
  TD("3D", R.drawable.ic_3d_24dp, R.layout.tool_td),
  PERSPECTIVE(R.string.gen_perspective, R.drawable.ic_free_transform_24dp, R.layout.tool_free_trans),
  BEND(R.string.gen_bend, R.drawable.ic_bend_24dp, R.layout.tool_bend),
  SHADOW(R.string.gen_shadow, R.drawable.ic_shadow_24dp, R.layout.tool_shadow),
  GRADIENT(R.string.gen_gradient, R.drawable.ic_gradient_24dp, R.layout.tool_gradient),
  TEXTURE(R.string.gen_texture, R.drawable.ic_texture_24dp, R.layout.tool_texture),
  STYLING(R.string.gen_opacity, R.drawable.ic_opacity_24px, R.layout.tool_opacity),
  /**
   * BRUSH has layout -1, so hasLayout() is false for it and inflateInto must not be called with
   * it.
   */
  BRUSH(R.string.gen_erase, R.drawable.ic_eraser_24dp, -1);

  public String label;
  public int iconRes;
  public int layoutRes;

  /**
   * One StateSubject per constant, so changes made through any screen are seen by all of them.
   */
  public StateSubject state = new StateSubject();

  TextTool(int labelRes, int iconRes, int layoutRes) {
    this.label = AddTextApplication.getInstance().getString(labelRes);
    this.iconRes = iconRes;
    this.layoutRes = layoutRes;
  }

  TextTool(String label, int iconRes, int layoutRes) {
    this.label = label;
    this.iconRes = iconRes;
    this.layoutRes = layoutRes;
  }

  public static TextTool[] getDefaultTools() {
    // A new array is returned on each call, in declaration order, so callers may change it.
    return new TextTool[]{
        STYLES,
        FONT,
        FORMAT,
        COLOR,
        STROKE,
        HIGHLIGHT,
        BACKGROUND,
        SPACING,
        POSITION,
        TDROTATE,
        TD,
        PERSPECTIVE,
        BEND,
        SHADOW,
        GRADIENT,
        TEXTURE,
        STYLING,
        BRUSH};
  }

  public void resetState() {
    state.reset();
  }

  public StateSubject getState() {
    return state;
  }

  public String getPreferenceKey() {
    // For example, FONT gives "TextOverlayTool_FONT".
    return "TextOverlayTool_" + name();
  }

  public String getLabel() {
    return label;
  }

  public int getIconRes() {
    return iconRes;
  }

  public boolean hasLayout() {
    return layoutRes != -1;
  }

  public View inflateInto(ViewGroup container) {
    // The layout is inflated without attaching, added to the container, and then hidden with GONE
    // until shown.
    View layout = LayoutInflater.from(container.getContext()).inflate(layoutRes, container, false);
    container.addView(layout);
    layout.setVisibility(View.GONE);
    return layout;
  }

  public void select(Integer index) {
    state.setValue(index);
    state.setSelected(false);
  }

  public void deselect() {
    state.setSelected(true);
  }

  public boolean isFontAvailable() {
    // True only for FONT, and only when its preference key reports it as available.
    return FONT == this && ToolPreferences.isAvailable(getPreferenceKey());
  }
}
