/*
 * Shows the aspect ratio of the width and height passed to it and lets the user choose whether to
 * keep that ratio. On OK, the choice goes to an optional listener. If "don't show again" is
 * ticked, the choice is also stored in preferences, and the two static helpers read it back from
 * there. Width and height travel in the arguments bundle, so onCreate can restore them. The
 * listener is only set by show() and is checked for null before use.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

public class BackgroundDimenDialog extends BaseDialogFragment {
    /**
     * Returns false until onOkClicked has stored a value with "don't show again" ticked.
     */
    public static boolean shouldKeepBgRatio(){
        return AppPreferences.getPreferences().getBoolean("keepBgRatio", false);
    }

    /**
     * Returns true until OK has been pressed with "don't show again" ticked.
     */
    public static boolean shouldShowRatioPrompt(){
        return !AppPreferences.getPreferences().getBoolean("rememberBgRatioSetting", false);
    }


    public interface RatioChangeListener {
        public void onKeepRatioChanged(boolean keep);
    }


    private static final String WIDTH_KEY = "widthKey";
    private static final String HEIGTH_KEY = "heightKey";

    /**
     * Filled in onCreate from the arguments, and left at 0 when there are none.
     */
    public int dialogWidth;
    public int dialogHeight;
    /**
     * Not part of the arguments bundle, so an instance built without show() has no listener.
     */
    public RatioChangeListener ratioListener;

    public static BackgroundDimenDialog newInstance(int width, int height) {
        Bundle args = new Bundle();
        BackgroundDimenDialog fragment = new BackgroundDimenDialog();
        args.putInt(WIDTH_KEY, width);
        args.putInt(HEIGTH_KEY, height);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the fragment through newInstance so the size survives in arguments, then attaches the
     * listener directly.
     */
    public static void show(androidx.fragment.app.FragmentManager fm, String tag, int width, int height, RatioChangeListener ratioListener) {
        BackgroundDimenDialog fragment = newInstance(width, height);
        fragment.ratioListener = ratioListener;
        try {
            fragment.show(fm, tag);
        } catch (IllegalStateException ex) {
            // Reached only when show throws IllegalStateException. This path passes null instead of
            // tag, so the given tag is not used here.
            androidx.fragment.app.FragmentTransaction f = fm.beginTransaction();
            f.add(fragment, null);
            f.commitAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.dialogWidth = getArguments().getInt(WIDTH_KEY);
            this.dialogHeight = getArguments().getInt(HEIGTH_KEY);
        }
        AppTheme.applyDialogTheme(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(AppResources.LayoutIds.background_change_dimen_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        CheckBox keepRatioCheckBox = (CheckBox) view.findViewById(AppResources.ViewId.keep_aspect_ratio_checkbox);
        ((TextView) view.findViewById(AppResources.ViewId.lbl_aspect_ratio)).setText(AspectRatioUtils.format(this.dialogWidth, this.dialogHeight));

        view.findViewById(AppResources.ViewId.btn_cancel).setOnClickListener((v) -> onCancelClicked(v));

        // The lambda captures both the checkbox and the root view, so onOkClicked can read the
        // keep-ratio box and find the don't-show-again box.
        view.findViewById(AppResources.ViewId.btn_ok).setOnClickListener((v) -> onOkClicked(keepRatioCheckBox, view, v));
    }

    private void onCancelClicked(View v) {
        dismiss();

    }

    /**
     * The listener always hears the keep-ratio choice, but preferences change only when
     * don't-show-again is ticked. Example: keep ticked and don't-show unticked sends true to the
     * listener and leaves shouldKeepBgRatio returning its old value.
     */
    public final void onOkClicked(CheckBox keepRatioCheckBox, View view, View v) {
        if(ratioListener != null){
            ratioListener.onKeepRatioChanged(keepRatioCheckBox.isChecked());
        }

        boolean showAgain = !((CheckBox)view.findViewById(AppResources.ViewId.dont_show_again_checkbox)).isChecked();
        if(!showAgain){
            AppPreferences.getPreferences().edit().putBoolean("rememberBgRatioSetting", true).apply();//don't show again since user explicitly checked it
            // Stored in the same branch as the flag above, so the remembered setting and the
            // stored ratio choice are always written together.
            AppPreferences.getPreferences().edit().putBoolean("keepBgRatio", keepRatioCheckBox.isChecked()).apply();
        }
        dismiss();
    }
}
