package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.solsavex.addtext.ui.editor.EditorActivity;
import com.solsavex.addtext.ui.editor.brush.MaskBrushTool;
import com.solsavex.addtext.ui.editor.brush.MaskEditor;
import com.solsavex.addtext.ui.editor.brush.MaskEditorView;
import com.solsavex.addtext.ui.editor.brush.MaskShapeTool;
import com.solsavex.addtext.ui.editor.tools.SeekBarContainer;

/**
 * The eraser of the selected text: a brush or a shape paints into a mask over the whole canvas,
 * and the text shows only where the mask is opaque. Done keeps the mask as one undoable edit of
 * the text; cancel and back put the text's mask back as it was.
 */
public class TextBrushFragment extends Fragment {

    public EditorActivity activity;
    public TextOverlay text;
    public EditAction edit;
    /**
     * The text's mask before this screen; null when it had none.
     */
    public Bitmap originalMask;
    public MaskEditor maskEditor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(AppResources.LayoutIds.fragment_brush2, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = (EditorActivity) getActivity();
        text = activity.getEditorModel().getSelectedText();
        edit = activity.getHistory().beginPropertyChange(text);
        originalMask = text.getOverlayBitmap();

        // The mask covers the canvas; an earlier mask of the text is carried over.
        ImageTransform canvas = activity.getEditorModel().getCanvas();
        Bitmap mask = MaskEditor.createMaskBitmap((int) canvas.getWidth(), (int) canvas.getHeight());
        if (originalMask != null) {
            mask.eraseColor(Color.TRANSPARENT);
            new Canvas(mask).drawBitmap(originalMask, null, new Rect(0, 0, mask.getWidth(), mask.getHeight()), null);
        }
        MaskEditorView maskView = view.findViewById(AppResources.ViewId.mask_editor_view);
        maskEditor = new MaskEditor();
        maskEditor.attachActivity(activity);
        maskEditor.setView(maskView);
        maskView.setMaskEditor(maskEditor);
        maskEditor.setOnBitmapChangeListener(bitmap -> {
            text.setOverlayBitmap(bitmap);
            text.notifyChanged();
            activity.getEditorView().invalidate();
        });
        maskEditor.setBitmap(mask);

        view.findViewById(AppResources.ViewId.btn_brush_done).setOnClickListener(v -> done());
        view.findViewById(AppResources.ViewId.btn_brush_cancel).setOnClickListener(v -> handleBackPressed());
        view.findViewById(AppResources.ViewId.btn_brush_undo).setOnClickListener(v -> maskEditor.getHistory().undoAsync(null));
        view.findViewById(AppResources.ViewId.btn_brush_redo).setOnClickListener(v -> maskEditor.getHistory().redoAsync(null));
        CheckBox erase = view.findViewById(AppResources.ViewId.button_erase);
        view.findViewById(AppResources.ViewId.button_brush).setOnClickListener(v -> maskEditor.setMode(0, true));
        view.findViewById(AppResources.ViewId.button_shape).setOnClickListener(v -> maskEditor.setMode(1, true));
        // Unchecked, the tools paint the text back.
        erase.setOnClickListener(v -> {
            maskEditor.getBrushTool().setMode(erase.isChecked() ? MaskBrushTool.BrushMode.ERASE : MaskBrushTool.BrushMode.DRAW);
            maskEditor.getShapeTool().setToolMode(erase.isChecked() ? MaskShapeTool.ToolMode.ERASE : MaskShapeTool.ToolMode.DRAW);
        });
        SeekBarContainer size = view.findViewById(AppResources.ViewId.seeBar_brush_size);
        size.setMax(100);
        size.setProgress(Math.round(maskEditor.getBrushTool().getSize() * 100));
        size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                maskEditor.getBrushTool().setSize(progress / 100f);
                size.setValue(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * A shape still being placed is painted in first; the mask is then saved with the text.
     */
    public void done() {
        maskEditor.getShapeTool().finishShape();
        text.refreshOverlayImage();
        text.setHasMask(true);
        edit.commit(text);
        close();
    }

    public void handleBackPressed() {
        text.setOverlayBitmap(originalMask);
        text.notifyChanged();
        activity.getHistory().removeCommand(edit);
        close();
    }

    public final void close() {
        activity.getEditorView().invalidate();
        activity.getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
