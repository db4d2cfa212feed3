/*
 * Dialog for resizing the editor's background image. It prefills width and height fields, can keep
 * the aspect ratio by rewriting one field when the other changes, and updates an aspect label and
 * an over-limit error as the user types. On confirmation it scales the background bitmap and hands
 * the result to resultListener. The widthDriven flag, set by the focus listeners, decides which
 * field leads, so a value written into the following field does not echo back. The host activity
 * must be an EditorActivity.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.solsavex.addtext.ui.editor.EditorActivity;

public class ResizeDialogFragment extends BaseDialogFragment {


    /**
     * If this is null, confirming a changed size creates no scaled bitmap and simply closes the
     * dialog.
     */
    public ResizeListener resultListener;

    public interface ResizeListener {
        void onResized(Bitmap resizedBitmap);
    }

    /**
     * True while the width field leads. It starts true, before any focus event.
     */
    public boolean widthDriven = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied here, before onCreateView inflates the layout.
        AppTheme.applyDialogTheme(this);
    }

    //第一次 显示dialog 设置高度宽度
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        EditorActivity editor =  (EditorActivity) getActivity();
        EditText widthEt = view.findViewById(AppResources.ViewId.resize_pic_width);
        EditText heightEt = view.findViewById(AppResources.ViewId.resize_pic_height);
        int originalWidth = editor.getEditorModel().getBackgroundState().getWidth();
        int originalHeight = editor.getEditorModel().getBackgroundState().getHeight();
        // The fields are filled before the TextWatchers are attached, so these initial values
        // trigger no ratio update or error check.
        widthEt.setText(String.valueOf(originalWidth));
        heightEt.setText(String.valueOf(originalHeight));
        CheckBox keepSameRatioCheckBox = view.findViewById(AppResources.ViewId.keep_aspect_ratio_checkbox);
        TextView txtAspectRatio = view.findViewById(AppResources.ViewId.lbl_aspect_ratio);

        widthEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus events from both fields write this flag, and the latest event decides
                // which field leads.
                widthDriven = hasFocus;
            }
        });
        widthEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: an original of 1920x1080 with a typed width of 960 gives a ratio of
                // 0.5625 and a height of round(540.0) = 540. The originalWidth > 0 guard keeps the
                // ratio finite.
                if(widthDriven && keepSameRatioCheckBox.isChecked() && !s.toString().equals("") &&
                        originalWidth > 0){
                    float aspectRatio = originalHeight/(float)originalWidth;
                    try {
                        int height = Math.round(Integer.parseInt(s.toString()) * aspectRatio);
                        // This setText fires the height watcher, which leaves the width alone
                        // because widthDriven is still true.
                        heightEt.setText(String.valueOf(height));
                    } catch (NumberFormatException nfe) {
                        // A width beyond int range leaves the height as is.
                    }
                }

                // The label and error update on every edit, even when the ratio is not kept or the
                // text is not a number.
                computeAspectLabel(txtAspectRatio, widthEt, heightEt);
                updateErrorVisibility(view, widthEt, heightEt);
            }
        });

        heightEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                widthDriven = !hasFocus;
            }
        });
        heightEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This mirrors the width watcher: a height of 540 with an original of 1920x1080
                // gives a width of round(540*1.7778) = 960.
                if(!widthDriven && keepSameRatioCheckBox.isChecked() && !s.toString().equals("") &&
                        originalHeight > 0){
                    float aspectRatio = originalWidth/(float)originalHeight;
                    try {
                        int width = Math.round(Integer.parseInt(s.toString()) * aspectRatio);
                        widthEt.setText(String.valueOf(width));
                    } catch (NumberFormatException nfe) {
                        // A height beyond int range leaves the width as is.
                    }
                }

                computeAspectLabel(txtAspectRatio, widthEt, heightEt);
                updateErrorVisibility(view, widthEt, heightEt);
            }
        });
        // The fields are passed height first, matching applyResize's parameter order.
        view.findViewById(AppResources.ViewId.btn_resize).setOnClickListener(resizeView -> {
            applyResize(heightEt, widthEt, view, originalWidth, originalHeight, resizeView);
        });

        view.findViewById(AppResources.ViewId.btn_cancel_resize).setOnClickListener(cancelView -> {
            cancelResize(cancelView);
        });

        // This sets the label for the prefilled size, since neither watcher has fired yet.
        computeAspectLabel(txtAspectRatio, widthEt, heightEt);

    }

    /**
     * Both fields are parsed as int. An empty or non-numeric field, or one beyond int range,
     * clears the label.
     */
    public final void computeAspectLabel(TextView txtAspectRatio, EditText widthEt, EditText heightEt) {
        int newWidth;
        int newHeight;
        try {
            newWidth = Integer.parseInt(widthEt.getText().toString());
            newHeight = Integer.parseInt(heightEt.getText().toString());
        } catch (NumberFormatException nfe) {
            txtAspectRatio.setText("");
            return;
        }
        txtAspectRatio.setText(AspectRatioUtils.format(newWidth, newHeight));
    }

    public final void applyResize(EditText heightEt, EditText widthEt, View view, int originalWidth, int originalHeight, View resizeView) {
        // An empty field makes the click do nothing, and the dialog stays open.
        Boolean mag = heightEt.getText().toString().equals("")|| widthEt.getText().toString().equals("");
        if (!mag) {
            long newWidth;
            long newHeight;
            try {
                // The sides are parsed as long so the area product cannot overflow: 100000x100000
                // gives 10,000,000,000, which is beyond int range.
                newWidth = Long.parseLong(widthEt.getText().toString());
                newHeight = Long.parseLong(heightEt.getText().toString());
            } catch (NumberFormatException nfe) {
                // A side beyond long range leaves the dialog open, like an empty field.
                return;
            }

            // A zero side is rejected without showing the error message.
            if(newWidth == 0 || newHeight == 0) {
                return;
            }

            boolean isOverLimitSize = AppPreferences.SizeLimits.getInstance().isOverLimit(newWidth * newHeight);

            // Within the limit, an unchanged size skips the listener. A changed size is scaled
            // from the background bitmap with filtering. In both cases the keyboard is then hidden
            // and the dialog dismissed.
            if (!isOverLimitSize) {
                if (!(newWidth == originalWidth && newHeight == originalHeight)) {
                    if (resultListener != null) {
                        resultListener.onResized(Bitmap.createScaledBitmap(
                                ((EditorActivity) getActivity()).getEditorModel().getBackgroundBitmap(),
                                (int) newWidth, (int) newHeight, true));
                    }
                }
                DialogUtils.hideKeyboard(resizeView);
                dismiss();
            } else {
                view.findViewById(AppResources.ViewId.error_msg).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * INVISIBLE keeps the error's layout space. A field that fails to parse leaves the current
     * visibility unchanged.
     */
    public final void updateErrorVisibility(View view, EditText widthEt, EditText heightEt) {
        try {
            long newWidth = Long.parseLong(widthEt.getText().toString());
            long newHeight = Long.parseLong(heightEt.getText().toString());
            boolean isOverLimitSize = AppPreferences.SizeLimits.getInstance().isOverLimit(newWidth * newHeight);
            view.findViewById(AppResources.ViewId.error_msg).setVisibility(
                    isOverLimitSize ? View.VISIBLE : View.INVISIBLE);
        } catch (final NumberFormatException ne) {
            // 输入无效时忽略
        }
    }

    private void cancelResize(View cancelResizeView) {
        DialogUtils.hideKeyboard(cancelResizeView);
        dismiss();
    }

    public void setResultListener(ResizeListener listener) {
        this.resultListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(AppResources.LayoutIds.background_resize_dialog, container, false);
    }


}
