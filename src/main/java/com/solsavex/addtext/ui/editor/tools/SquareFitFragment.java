/*
 * Hosts a square-fit editing screen that places the editor's current background image on a
 * solid-color canvas, lets the user scale, rotate and nudge it, and writes the composed result
 * back to the editor model. onViewCreated wires everything in order: it loads the image into
 * SquareFitEditorView, paints the starting color, then builds the color strip and the seek bars.
 * The color strip is filled asynchronously once a Palette has been extracted from the image, and
 * each newly chosen color is painted onto one reused 1024-square bitmap that becomes the view's
 * background. Seek bars and the view keep each other in step through stored progress values and a
 * transformation listener. Done saves the view's result bitmap and records the change in history,
 * while cancel goes through a discard confirmation before the fragment removes itself.
 */
package com.solsavex.addtext.ui.editor.tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.RecyclerView;

import com.solsavex.addtext.AddTextApplication;
import com.solsavex.addtext.ui.editor.EditorActivity;
import com.solsavex.common.ui.recycleview.SpeedScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.PreviewAction;
import unnamed.AnalyticsEvents;
import unnamed.BackgroundColorAdapter;
import unnamed.ColorPickerHelper;
import unnamed.DialogHelper;
import unnamed.DialogUtils;
import unnamed.PreviewAction;
import unnamed.R;
import unnamed.RecyclerHelper;

public class SquareFitFragment extends Fragment {

    public enum BackgroundType {
        IMAGE, COLOR, BACKGROUND;
    }

    /**
     * Aspect choices handed to setAspect; toString returns the label, so a constant prints as its
     * ratio or keyword rather than its enum name.
     */
    public enum AspectMode {
        SQUARE("1:1"), RECT("4:3"), SCREEN_SIZE("screen_size"), ORIGIN_SIZE("original");
        public final String label;
        AspectMode(String label) {
            this.label = label;
        }
        @Override
        public String toString() {
            return label;
        }
    }

    public SquareFitEditorView squareFitView;
    /**
     * Currently applied background color; selectColor compares against it to skip redundant
     * redraws, and onViewCreated overwrites this initializer with the saved value or black.
     */
    public int color = Color.WHITE;
    /**
     * Backing surface for the solid background, created together with canvas on the first
     * drawBackground call and repainted in place on later color changes.
     */
    public Bitmap bitmap;
    public Canvas canvas;
    /**
     * Defaults to SQUARE and is passed to setAspect on each background redraw.
     */
    public AspectMode aspectMode = AspectMode.SQUARE;
    /**
     * Last known seek bar positions; user moves are applied to the view as the difference from
     * these, so they must be updated after every change.
     */
    public int scaleProgress;
    public int rotateProgress;
    /**
     * Built only inside the Palette callback, so it stays null until generation finishes, and for
     * good if the editor has no background bitmap.
     */
    public BackgroundColorAdapter colorAdapter;

    private void onCancel(View v) {
        confirmCancel();
    }

    private void onReset(View v) {
        squareFitView.resetTransform(true);
        squareFitView.invalidate();
    }

    private void onDone(View v) {
        saveResult();
    }

    public final void setupColorList(View root) {
        EditorActivity activity  = (EditorActivity) getActivity();
        RecyclerView recyclerView = root.findViewById(R.id.recycler_color);
        Bitmap imageForPalate = ((EditorActivity) getActivity()).getEditorModel().getBackgroundBitmap();
        // Without a background bitmap no palette runs, so the strip gets its layout manager but
        // never an adapter.
        if (imageForPalate != null) {
            // generate with a listener extracts colors in the background; the adapter and color
            // picker are wired only once onGenerated is called.
            Palette.from(imageForPalate).generate(new Palette.PaletteAsyncListener() {
                @Override
                public void onGenerated(Palette palette) {
                    int[] firstColors = new int[]{Color.BLACK, Color.WHITE};
                    int[] paletteGeneratedColors = buildColors(palette);
                    int[] squareFitCustomColors = AddTextApplication.getInstance().getResources().getIntArray(R.array.square_fit_colors_no_bw);
                    // Order is black, white, palette colors, then resource colors; e.g. three
                    // surviving palette colors and ten resource colors give 15 slots, with the
                    // resource colors starting at index 5.
                    int[] allColors = new int[2 + paletteGeneratedColors.length + squareFitCustomColors.length];
                    for (int i = 0; i < 2; i++) {
                        allColors[i] = firstColors[i];
                    }
                    for (int i = 0; i < paletteGeneratedColors.length; i++) {
                        allColors[i + 2] = paletteGeneratedColors[i];
                    }
                    for (int i = 0; i < squareFitCustomColors.length; i++) {
                        allColors[2 + i + paletteGeneratedColors.length] = squareFitCustomColors[i];
                    }

                    colorAdapter = new BackgroundColorAdapter(allColors, R.layout.single_color_flexible);
                    colorAdapter.setOnItemActionListener((position, actionType, params) -> onColorItemClick(recyclerView, position, actionType, params));
                    recyclerView.setAdapter(colorAdapter);
                    View colorPickerTabBtn = root.findViewById(R.id.btn_color_picker);
                    // The picker button feeds its colors into the same adapter and the same
                    // selection path through onColorPreview.
                    ColorPickerHelper.bind(activity.getSupportFragmentManager(), colorPickerTabBtn, colorAdapter, color -> onColorPreview(recyclerView, color));
                }

                public final int[] buildColors(Palette palette) {
                    List<Integer> colors = new ArrayList<>(6);
                    // Each swatch query falls back to white when that swatch is missing, so white
                    // in this list means the swatch was not found.
                    colors.add(palette.getVibrantColor(Color.WHITE));
                    colors.add(palette.getLightVibrantColor(Color.WHITE));
                    colors.add(palette.getDarkVibrantColor(Color.WHITE));
                    colors.add(palette.getMutedColor(Color.WHITE));
                    colors.add(palette.getLightMutedColor(Color.WHITE));
                    colors.add(palette.getDarkMutedColor(Color.WHITE));
                    // Drop colors that fell back to the default or are transparent
                    for (Iterator<Integer> it = colors.iterator(); it.hasNext();) {
                        int color = it.next();
                        if (color == Color.WHITE || color == Color.TRANSPARENT) {
                            it.remove();
                        }
                    }

                    // E.g. if only the vibrant and dark muted swatches exist, the four white
                    // fallbacks are removed and a two-element array is returned.
                    int[] colorsArray = new int[colors.size()];
                    for (int i = 0; i < colors.size(); i++) {
                        colorsArray[i] = colors.get(i);
                    }
                    return colorsArray;
                }

                public final void onColorItemClick(RecyclerView recyclerView, int position, PreviewAction actionType, Object[] params) {
                    // The first action parameter is read as the tapped color, unboxed to int.
                    int color = (int) params[0];
                    selectColor(position, color, recyclerView);
                    AnalyticsEvents.logListItemTap("Square_Fit_Colors", position);
                }

                public final void onColorPreview(RecyclerView recyclerView, int color) {
                    // The picked color is added to the adapter first, then selected with index 0
                    // as the strip's scroll target.
                    colorAdapter.addPickedColor(color);
                    SquareFitFragment.this.selectColor(0, color, recyclerView);
                }
            });
        }
        // Set at once, before the asynchronous palette callback attaches the adapter.
        recyclerView.setLayoutManager(new SpeedScrollLinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
    }

    public final void setupSeekBars(View root) {
        SeekBarContainer scaleSeekBarContainer = root.findViewById(R.id.seekBar_square_fit_scale);
        scaleSeekBarContainer.hideTitleValueContainer();
        // Both bars start from the view's current progress, which already reflects any initial
        // scale set in onViewCreated.
        scaleProgress = squareFitView.getScaleProgress();
        scaleSeekBarContainer.setProgress(scaleProgress);
        scaleSeekBarContainer.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Applies only the change since the last position; e.g. moving from 50 to 55
                    // calls applyScale(5) and stores 55 as the new baseline.
                    squareFitView.applyScale(progress - scaleProgress);
                    scaleProgress = progress;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
        SeekBarContainer rotateSeekBarContainer = root.findViewById(R.id.seekBar_square_fit_rotate);
        rotateSeekBarContainer.hideTitleValueContainer();
        rotateProgress = squareFitView.getRotateProgress();
        rotateSeekBarContainer.setProgress(rotateProgress);
        rotateSeekBarContainer.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // At either end the delta is taken against the view's own rotate progress
                    // rather than the stored one, so reaching an end lands exactly on max or zero;
                    // e.g. with max 100 and the view at 97, hitting the end applies 3.
                    if (seekBar.getProgress() == seekBar.getMax()) {
                        squareFitView.applyRotation(seekBar.getMax() - squareFitView.getRotateProgress());
                    } else if (seekBar.getProgress() == 0) {
                        squareFitView.applyRotation(0 - squareFitView.getRotateProgress());
                    } else {
                        squareFitView.applyRotation(progress - rotateProgress);
                    }
                    // Stored after every user move so the next mid-range delta is measured from
                    // here.
                    rotateProgress = progress;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        // When the view changes its transform itself, the stored progress values and both bars are
        // refreshed from it, so later seek deltas start from the view's real state.
        squareFitView.setTransformationListener(new SquareFitEditorView.TransformationListener() {
            @Override public void onScaleChanged() {
                scaleProgress = squareFitView.getScaleProgress();
                scaleSeekBarContainer.setProgress(scaleProgress);
            }
            @Override public void onRotateChanged() {
                rotateProgress = squareFitView.getRotateProgress();
                rotateSeekBarContainer.setProgress(rotateProgress);
            }
        });

        // Step for the arrow buttons: 2 dp passed through DialogUtils.dpToPx and truncated to int,
        // shared by all four directions.
        int translateValue = (int) DialogUtils.dpToPx(2f);
        root.findViewById(R.id.translate_right).setOnClickListener(v -> translateRight(translateValue, v));
        root.findViewById(R.id.translate_down).setOnClickListener(v -> translateDown(translateValue, v));
        root.findViewById(R.id.translate_left).setOnClickListener(v -> translateLeft(translateValue, v));
        root.findViewById(R.id.translate_up).setOnClickListener(v -> translateUp(translateValue, v));
    }

    /**
     * Positive x moves right and positive y moves down; the left and up variants negate the same
     * step.
     */
    public final void translateRight(int translateValue, View v) {
        squareFitView.translateBy(translateValue, 0f);
    }

    public final void translateDown(int translateValue, View v) {
        squareFitView.translateBy(0f, translateValue);
    }

    public final void translateLeft(int translateValue, View v) {
        squareFitView.translateBy(-translateValue, 0f);
    }

    public final void translateUp(int translateValue, View v) {
        squareFitView.translateBy(0f, -translateValue);
    }

    private void closeFragment(EditorActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        fragmentManager.beginTransaction().remove(this).commit();
        // executePendingTransactions runs the removal immediately instead of on a later pass of
        // the main thread.
        fragmentManager.executePendingTransactions();
    }

    public final void discardAndClose(EditorActivity activity) {
        closeFragment(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_square_fit, container, false);
    }

    public void confirmCancel() {
        if (getActivity() == null) {
            return;
        }
        EditorActivity activity = (EditorActivity) getActivity();
        // Returns quietly when detached; otherwise DialogHelper receives the shouldConfirmExit
        // flag, and its callback closes the fragment without touching the editor model.
        DialogHelper.confirmDiscard(activity, shouldConfirmExit(), () -> discardAndClose(activity));
    }

    public final void saveBitmap(Bitmap bitmap) {
        if (getActivity() == null) {
            return;
        }
        EditorActivity activity = (EditorActivity) getActivity();
        // When no confirmation is needed the fragment only closes and the model is left unchanged;
        // otherwise the bitmap replaces the background and history receives the old and new paths.
        if (!shouldConfirmExit()) {
            closeFragment(activity);
        } else {
            // The id is read on both sides of setBitmapBackground, so the stored project is renamed to
            // whatever id the model holds afterwards.
            String oldProjectId = activity.getEditorModel().getBackgroundState().getPath();
            activity.getEditorModel().setBitmapBackground(bitmap);
            String newProjectId = activity.getEditorModel().getBackgroundState().getPath();
            activity.getHistory().recordBackgroundRasterChange(oldProjectId, newProjectId);
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        fragmentManager.beginTransaction().remove(this).commit();
        fragmentManager.executePendingTransactions();
    }

    public final void saveResult() {
        ensureActivity();
        refreshView();
        // A null result means nothing is saved and the fragment stays open.
        Bitmap resultBitmap = squareFitView.getResultBitmap();
        if (resultBitmap != null) {
            checkActivity();
            saveBitmap(resultBitmap);
            refreshView();
        } else {
            checkActivity();
        }
    }

    public final void refreshView() {
        SquareFitEditorView squareFitView = this.squareFitView;
        if (squareFitView != null) {
            squareFitView.refresh();
        }
    }

    public boolean shouldConfirmExit() {
        // Always true in this class, so saveBitmap takes the branch that stores the bitmap and
        // cancel passes true to the discard dialog.
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        checkActivity();
    }

    public final void selectColor(int index, int color, RecyclerView recyclerView) {
        // An unchanged color is ignored with no redraw or scroll; e.g. right after a fresh open
        // the color is black, so tapping the black entry does nothing.
        if (this.color == color) {
            return;
        }
        this.color = color;
        drawBackground(color);
        RecyclerHelper.scrollTo(recyclerView, index);
    }

    public final void drawBackground(int color) {
        ensureActivity();
        if (bitmap == null || canvas == null) {
            // Fixed 1024x1024 ARGB_8888 surface, four bytes per pixel or 4 MiB, whatever the image
            // size.
            bitmap = Bitmap.createBitmap(1024, 1024, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
        }
        // drawColor fills the whole bitmap, so the previous color is replaced completely.
        canvas.drawColor(color);
        squareFitView.setBackgroundImage(bitmap);
        squareFitView.setBlurMode(false);
        squareFitView.invalidate();
        // Re-applies the current aspect mode after the new background is set.
        squareFitView.setAspect(aspectMode, false, false);
        checkActivity();
    }

    public final void ensureActivity() {
        EditorActivity ea = (EditorActivity) getActivity();
    }

    public final void checkActivity() {
        EditorActivity ea = (EditorActivity) getActivity();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the color is kept across recreation; scale, rotation and offsets are not written to
        // the bundle here.
        outState.putInt("color", color);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bitmap image = ((EditorActivity) getActivity()).getEditorModel().getBackgroundBitmap();

        squareFitView = view.findViewById(R.id.square_fit_view);
        squareFitView.setImage(image);

        // Saved color or black for a fresh open; drawBackground paints it before the strip exists,
        // and later taps compare against this value.
        if (savedInstanceState != null) {
            color = savedInstanceState.getInt("color");
        } else {
            color = Color.BLACK;
        }
        drawBackground(color);

        // Square images start scaled to 0.8; this runs before setupSeekBars so the scale bar reads
        // the reduced value.
        if (image.getWidth() == image.getHeight()) {
            squareFitView.setInitialScale(0.8f);
        }
        setupColorList(view);
        setupSeekBars(view);

        // Cancel goes through the discard confirmation, reset restores only the transform, and
        // done saves the result.
        view.findViewById(R.id.btn_cancel_square_fit).setOnClickListener(v -> onCancel(v));
        view.findViewById(R.id.btn_reset_square_fit).setOnClickListener(v -> onReset(v));
        view.findViewById(R.id.btn_done_square_fit).setOnClickListener(v -> onDone(v));
    }
}
