/*
 * Dialog for choosing a color with a picker view, old and new preview panels, a hex text field and
 * a row of favorite colors. The current color is kept in the color field and is changed only by
 * onColorChanged. The picker and the hex field feed each other through onColorChanged and
 * afterTextChanged, and the fromInput flag marks a change that came from typing, so the text is
 * not rewritten under the user. Results and dismissals go to the set listener if there is one,
 * otherwise to the hosting activity when it implements ColorSelectionListener. Builder creates
 * instances with the starting color in the arguments.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.jaredrummler.android.colorpicker.ColorPickerView;
import com.solsavex.common.ui.recycleview.SpeedScrollLinearLayoutManager;

public class ColorPickerDialogFragment extends BaseDialogFragment implements ColorPickerView.OnColorChangedListener, TextWatcher {

    /**
     * When set, this receives every callback and the hosting activity is not asked.
     */
    public ColorSelectionListener listener;
    public ColorPickerView colorPicker;
    public ColorPanelView newColorPanel;
    public EditText hexInput;

    /**
     * Passed back unchanged with every callback so a receiver can tell dialogs apart; it stays 0
     * unless assigned from outside.
     */
    public int dialogId;
    public int color;
    /**
     * Controls the alpha slider, whether the hex text has 8 or 6 digits, and the length filter on
     * the hex field.
     */
    public boolean showAlpha;
    /**
     * Set by afterTextChanged just before it pushes a typed color into the picker; onColorChanged
     * reads it and then clears it.
     */
    public boolean fromInput;

    public static Builder newInstance() {
        return new Builder();
    }

    public void setListener(ColorSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * If there is neither a listener nor an activity that implements ColorSelectionListener, the
     * selection is reported to no one.
     */
    private void notifyColorSelected(int newColor) {
        if (listener != null) {
            Log.w("ColorPickerDialogFrag", "Using deprecated listener which may be remove in future releases");
            listener.onColorSelected(dialogId, newColor);
        } else {
            FragmentActivity activity = getActivity();
            if (activity instanceof ColorSelectionListener) {
                ((ColorSelectionListener) activity).onColorSelected(dialogId, newColor);
            }
        }
    }

    private void notifyDismissed() {
        if (listener != null) {
            Log.w("ColorPickerDialogFrag", "Using deprecated listener which may be remove in future releases");
            listener.onDialogDismissed(dialogId);
        } else {
            FragmentActivity activity = getActivity();
            if (activity instanceof ColorSelectionListener) {
                ((ColorSelectionListener) activity).onDialogDismissed(dialogId);
            }
        }
    }

    /**
     * If the normal show path throws IllegalStateException, the fragment goes through a new
     * transaction from manager.beginTransaction() instead. The given tag is not used on that path.
     */
    @Override
    public void show(androidx.fragment.app.FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (IllegalStateException ignored) {
            androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, null);
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * On a fresh start the color comes from the "color" argument. When saved state exists, the
     * arguments are not read and dismiss() runs instead.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppTheme.applyDialogTheme(this);
        if (savedInstanceState == null) {
            color = getArguments().getInt("color");
        } else {
            dismiss();
        }
    }

    // Touching outside the hex field takes the focus away and hides the keyboard
    public final View.OnTouchListener outsideTouchListener = (view, motionEvent) -> {
        // Consumes the touch only when it is used to drop focus from the hex field; other touches
        // pass through.
        if (view != hexInput && hexInput.hasFocus()) {
            hexInput.clearFocus();
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                    Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(hexInput.getWindowToken(), 0);
            hexInput.clearFocus();
            return true;
        }
        return false;
    };

    /**
     * The old panel always shows the color from the arguments, while the picker and the new panel
     * show the current color. Listeners are attached only after these initial values are set, so
     * those calls reach neither onColorChanged nor afterTextChanged.
     */
    @Override
    public void onViewCreated(View dialogView, Bundle savedInstanceState) {
        colorPicker = dialogView.findViewById(R.id.cpv_color_picker_view);
        ColorPanelView oldColorPanel = dialogView.findViewById(R.id.cpv_color_panel_old);
        newColorPanel = dialogView.findViewById(R.id.cpv_color_panel_new);
        hexInput = dialogView.findViewById(AppResources.ViewId.cpv_hex);

        colorPicker.setAlphaSliderVisible(showAlpha);
        oldColorPanel.setColor(getArguments().getInt("color"));
        colorPicker.setColor(color, true);
        newColorPanel.setColor(color);
        updateHexText(color);
        if (!showAlpha) {
            // Without alpha, the text is RRGGBB, so six hex digits is the longest useful input.
            int maxLength = 6;
            hexInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
        }
        dialogView.setOnTouchListener(outsideTouchListener);
        colorPicker.setOnColorChangedListener(this);
        hexInput.addTextChangedListener(this);
        // Gaining focus brings up the soft keyboard; losing it is handled by the touch listener
        // and onColorChanged.
        hexInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                            Activity.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(hexInput, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });

        setupFavorites(dialogView);

        dialogView.findViewById(AppResources.ViewId.color_picker_cancel_btn).setOnClickListener(this::onCancelClicked);
        dialogView.findViewById(AppResources.ViewId.color_picker_ok_btn).setOnClickListener(this::onOkClicked);
    }

    /**
     * OK reports the current color before dismiss(). Cancel reports no color. Both report dismissal
     * through onDismiss.
     */
    public final void onOkClicked(View v) {
        notifyColorSelected(color);
        dismiss();
    }

    public final void onCancelClicked(View v) {
        dismiss();
    }

    /**
     * Fills a horizontal list from a new FavoriteColorsAdapter. The hint is shown only if the
     * adapter starts out empty, and the add button stores the current color.
     */
    public final void setupFavorites(View root) {
        RecyclerView favoritesRV = root.findViewById(AppResources.ViewId.recycler_fav_colors);
        FavoriteColorsAdapter adapter = new FavoriteColorsAdapter();
        adapter.setOnItemActionListener((pos, item, args) -> onFavoriteAction(favoritesRV, pos, item, args));
        favoritesRV.setAdapter(adapter);
        favoritesRV.setLayoutManager(new SpeedScrollLinearLayoutManager(root.getContext(), LinearLayoutManager.HORIZONTAL, false));
        View hint = root.findViewById(AppResources.ViewId.favorites_hint);
        hint.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
        root.findViewById(AppResources.ViewId.btn_add_fav).setOnClickListener(v -> onAddFavorite(hint, adapter, favoritesRV, v));
    }

    public final void onAddFavorite(View hint, FavoriteColorsAdapter adapter, RecyclerView rv, View v) {
        // The hint is hidden on every press, even when the color turns out to be a duplicate.
        hint.setVisibility(View.GONE);
        // A color already in the list is not added again; the user gets a toast instead.
        if (adapter.getItems().contains(color)) {
            ToastUtils.show(getActivity(), AppResources.StringIds.color_exists);
        } else {
            adapter.addFavoriteColor(color);
            // After the add, the list scrolls back to position 0.
            RecyclerHelper.scrollTo(rv, 0);
        }
    }

    /**
     * args[0] carries the color as an Integer. fromInput is cleared so that onColorChanged rewrites the hex
     * text for it. The field color changes only through onColorChanged.
     */
    public final void onFavoriteAction(RecyclerView rv, int pos, PreviewAction item, Object[] args) {
        // This local shadows the color field, which is updated later by the picker's callback.
        int color = (Integer) args[0];
        switch (item) {
            case ITEM:
                fromInput = false;
                colorPicker.setColor(color, true);
                RecyclerHelper.scrollTo(rv, pos);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        return inflater.inflate(AppResources.LayoutIds.color_picker_dialog_fragment, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written under the same key that the arguments use.
        outState.putInt("color", color);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onColorChanged(int newColor) {
        color = newColor;
        if (newColorPanel != null) {
            newColorPanel.setColor(newColor);
        }

        // A typed change leaves the hex text alone, so the text being edited is not replaced; any
        // other change rewrites the text, hides the keyboard and drops focus.
        if (!fromInput) {
            if (hexInput != null) {
                updateHexText(newColor);
                if (hexInput.hasFocus()) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(hexInput.getWindowToken(), 0);
                    hexInput.clearFocus();
                }
            }
        }
        // Cleared so that only the single change that followed a text edit is treated as typed.
        fromInput = false;
    }

    /**
     * With alpha, 0x80FF0000 becomes "80FF0000"; without it, the mask drops the alpha byte, so the
     * same color becomes "FF0000".
     */
    private void updateHexText(int newColor) {
        if (this.showAlpha) {
            hexInput.setText(String.format("%08X", (newColor)));
        } else {
            hexInput.setText(String.format("%06X", (0xFFFFFF & newColor)));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Ignored unless the hex field has focus. A parsed color equal to the picker's is not pushed
     * back, which keeps this method and onColorChanged from feeding each other.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Text set by updateHexText while the field is unfocused is ignored here, so those updates
        // are not sent back to the picker.
        if (hexInput.isFocused()) {
            String text = s.toString();
            int c = parseColor(text);
            if (c != colorPicker.getColor()) {
                fromInput = true;
                colorPicker.setColor(c, true);
            }
        }
    }

    /**
     * Strips one leading '#', then splits the digits by length; every form except 7 and 8 digits
     * gives an opaque color.
     */
    private int parseColor(String c) {
        if (c.startsWith("#")) {
            c = c.substring(1);
        }
        int alpha = -1;
        int red = -1;
        int green = -1;
        int blue = -1;
        // Empty text, or a bare "#", gives opaque black.
        if (c.length() == 0) {
            alpha = 0xff;
            red = 0;
            green = 0;
            blue = 0;
        } else if (c.length() <= 2) {
            alpha = 0xff;
            red = 0;
            green = 0;
            blue = Integer.parseInt(c, 16);
        } else if (c.length() == 3) {
            alpha = 0xff;
            red = Integer.parseInt(c.substring(0, 1), 16);
            green = Integer.parseInt(c.substring(1, 2), 16);
            blue = Integer.parseInt(c.substring(2, 3), 16);
        } else if (c.length() == 4) {
            alpha = 0xff;
            red = 0;
            green = Integer.parseInt(c.substring(0, 2), 16);
            blue = Integer.parseInt(c.substring(2, 4), 16);
        } else if (c.length() == 5) {
            alpha = 0xff;
            red = Integer.parseInt(c.substring(0, 1), 16);
            green = Integer.parseInt(c.substring(1, 3), 16);
            blue = Integer.parseInt(c.substring(3, 5), 16);
        } else if (c.length() == 6) {
            alpha = 0xff;
            red = Integer.parseInt(c.substring(0, 2), 16);
            green = Integer.parseInt(c.substring(2, 4), 16);
            blue = Integer.parseInt(c.substring(4, 6), 16);
        } else if (c.length() == 7) {
            alpha = Integer.parseInt(c.substring(0, 1), 16);
            red = Integer.parseInt(c.substring(1, 3), 16);
            green = Integer.parseInt(c.substring(3, 5), 16);
            blue = Integer.parseInt(c.substring(5, 7), 16);
        } else if (c.length() == 8) {
            alpha = Integer.parseInt(c.substring(0, 2), 16);
            red = Integer.parseInt(c.substring(2, 4), 16);
            green = Integer.parseInt(c.substring(4, 6), 16);
            blue = Integer.parseInt(c.substring(6, 8), 16);
        } else {
            // Text longer than 8 digits returns the picker's own color, which afterTextChanged
            // then ignores because it matches.
            return colorPicker.getColor();
        }

        return Color.argb(alpha, red, green, blue);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, whether from OK, Cancel, onCreate's dismiss() or the system,
        // and comes after any color report made by OK.
        notifyDismissed();
    }

    /**
     * The default color is black. build stores it under "color", the key that onCreate and onViewCreated read.
     */
    public static final class Builder {

        public int color = Color.BLACK;

        public Builder() {
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public ColorPickerDialogFragment build() {
            ColorPickerDialogFragment dialog = new ColorPickerDialogFragment();
            Bundle args = new Bundle();
            args.putInt("color", this.color);
            dialog.setArguments(args);
            return dialog;
        }
    }

}
