/*
 * Editor panel that swaps the canvas background for a solid color, a gradient or a recent photo,
 * applying each pick to the EditorActivity's editor model at once as a live preview. onViewCreated
 * captures the current background bitmap and path as the baseline. setupViews then wires the three
 * lists plus the eyedropper and color picker, and every pick funnels into applyColorChoice,
 * applyGradient or loadBackgroundFromPath. For a non-square background, a ratio dialog (or the
 * stored choice when no prompt is due) decides whether a color or gradient keeps the current width
 * and height. Done keeps the edit and records it in history unless the bitmap is unchanged, and
 * Cancel restores the baseline after confirmation. Both disable the two buttons, clear the
 * baseline, remove the fragment and pop the back stack.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solsavex.addtext.ui.editor.EditorActivity;
import com.solsavex.addtext.ui.editor.tools.BackgroundChangeView;
import com.solsavex.common.ui.recycleview.SpeedScrollLinearLayoutManager;

public class BackgroundChangeFragment extends Fragment {
    /**
     * Tag under which both applyColorChoice and applyGradient show the ratio dialog.
     */
    private static final String TAG_BG_CHANGE_DIMEN_FRAG = "tag_bgChangeDimenFrag";
    /**
     * Written to the saved-state bundle by onSaveInstanceState, but only when non-null.
     */
    public String currentFilePath;
    /**
     * Background path captured in onViewCreated; applyChanges passes it to the history record
     * paired with the path as it stands after editing.
     */
    public String filePath;
    /**
     * Baseline background captured in onViewCreated: hasChanged compares against it,
     * restoreInitial puts it back, and both close paths null it.
     */
    public Bitmap initialBitmap;
    /**
     * Loader callbacks feeding the recent photos list; null until setupViews runs.
     */
    public CursorLoaderCallbacks recentPhotosLoader;

    /**
     * Discard-and-close path that restores the baseline, then removes this fragment and pops the
     * back stack. restoreInitial must run before initialBitmap is nulled, because it skips a null
     * baseline; once the baseline is null, cancelEdit returns early.
     */
    private void applyAndClose(EditorActivity activityVar) {
        disableButtons();
        restoreInitial(activityVar);
        this.initialBitmap = null;
        final androidx.fragment.app.FragmentManager fragmentManagerVar = activityVar.getSupportFragmentManager();
        // Both the commit and the pop are queued by the FragmentManager rather than run at once,
        // so the fragment still exists when this method returns.
        fragmentManagerVar.beginTransaction().remove(this).commit();
        fragmentManagerVar.popBackStack();
    }

    /**
     * Done handler, and a no-op when getActivity() is null. With no change it takes the same path as cancel.
     * Otherwise it keeps the edited background, records the new media path against filePath in the
     * project store, and removes the fragment.
     */
    private void applyChanges() {
        if (getActivity() == null) {
            return;
        }
        EditorActivity activityVar = (EditorActivity) getActivity();
        if (!hasChanged()) {
            applyAndClose(activityVar);
            return;
        }
        disableButtons();
        // Re-sets the background from its own current bitmap, so the preview now shown becomes the
        // set bitmap background.
        activityVar.getEditorModel().setBitmapBackground(activityVar.getEditorModel().getBackgroundBitmap());
        // Pairs filePath, taken when the panel opened, with the background path after editing.
        activityVar.getHistory().recordBackgroundRasterChange(this.filePath, activityVar.getEditorModel().getBackgroundState().getPath());
        // With the baseline nulled, a later cancelEdit returns early instead of restoring the old
        // background.
        this.initialBitmap = null;
        final androidx.fragment.app.FragmentManager fragmentManager = activityVar.getSupportFragmentManager();
        fragmentManager.beginTransaction().remove(this).commit();
        fragmentManager.popBackStack();
    }

    /**
     * Used for colors that do not come from the swatch list (picker, eyedropper). Here position
     * carries the color value: it becomes the adapter's selected color, and list row 0 is
     * highlighted.
     */
    public final void applyColor(final RecyclerView recyclerView, final BackgroundColorAdapter colorSwatchAdapter, final int position) {
        colorSwatchAdapter.setSelectedColor(position);
        applyColorChoice(0, position, recyclerView);
    }

    /**
     * Applies a color and highlights row position. A square background gets setSolidBackground at
     * its current size at once. A non-square one either shows the ratio dialog and applies in its
     * callback, or reads the stored keep-ratio choice and applies now. For example, 1080x1920
     * takes the ratio branch and 1080x1080 does not.
     */
    public final void applyColorChoice(final int position, final int colorValue, final RecyclerView recyclerView) {
        final EditorActivity activityVar = (EditorActivity) getActivity();
        // The dialog callback uses this MediaItem reference and path, not a fresh read taken when
        // the dialog is answered.
        MediaItem mediaItem = activityVar.getEditorModel().getBackgroundState();
        final String path = mediaItem.getPath();
        if (mediaItem.getWidth() != mediaItem.getHeight()) {
            if (BackgroundDimenDialog.shouldShowRatioPrompt()) {
                androidx.fragment.app.FragmentManager fragmentManager = activityVar.getSupportFragmentManager();
                BackgroundDimenDialog.show(fragmentManager, TAG_BG_CHANGE_DIMEN_FRAG, mediaItem.getWidth(), mediaItem.getHeight(), new BackgroundDimenDialog.RatioChangeListener() {
                    @Override
                    public final void onKeepRatioChanged(boolean keepRatio) {
                        BackgroundChangeFragment.this.onRgbDimenResult(colorValue, mediaItem, path, keepRatio);
                    }
                });
            } else {
                boolean keepRatio = BackgroundDimenDialog.shouldKeepBgRatio();
                applyColorFill(colorValue, mediaItem, keepRatio, path);
            }
        } else {
            EditorState editorModelVar = activityVar.getEditorModel();
            editorModelVar.setSolidBackground(colorValue, mediaItem.getWidth(), mediaItem.getHeight());
        }
        // Runs after either branch, so the row is highlighted even when the ratio dialog has only
        // been shown and the fill is still pending.
        RecyclerHelper.markSelected(recyclerView, position);
    }

    /**
     * keepRatio true fills at the MediaItem's width and height through setSolidBackground; false
     * calls setColorBackground with the color alone.
     */
    public final void applyColorFill(int colorValue, MediaItem mediaItem, boolean z, String str) {
        EditorActivity activityVar = (EditorActivity) getActivity();
        if (z) {
            EditorState editorModelVar = activityVar.getEditorModel();
            editorModelVar.setSolidBackground(colorValue, mediaItem.getWidth(), mediaItem.getHeight());
        } else {
            EditorState editorModelVar2 = activityVar.getEditorModel();
            editorModelVar2.setColorBackground(colorValue);
        }
    }

    /**
     * Gradient counterpart of applyColorChoice with the same square versus ratio branching.
     * position is compared with the gradient's presetIndex, and position2 is the list row used for
     * analytics. Row highlighting is left to the caller.
     */
    public final void applyGradient(final int position, final int position2, final BackgroundGradient gradient) {
        final EditorActivity activityVar = (EditorActivity) getActivity();
        MediaItem mediaItem = activityVar.getEditorModel().getBackgroundState();
        final String path = mediaItem.getPath();
        if (mediaItem.getWidth() != mediaItem.getHeight()) {
            if (BackgroundDimenDialog.shouldShowRatioPrompt()) {
                androidx.fragment.app.FragmentManager fragmentManager = activityVar.getSupportFragmentManager();
                BackgroundDimenDialog.show(fragmentManager, TAG_BG_CHANGE_DIMEN_FRAG, mediaItem.getWidth(), mediaItem.getHeight(), new BackgroundDimenDialog.RatioChangeListener() {
                    @Override
                    public final void onKeepRatioChanged(boolean keepRatio) {
                        BackgroundChangeFragment.this.onGradientDimenResult(gradient, mediaItem, path, position, keepRatio);
                    }
                });
            } else {
                boolean keepRatio = BackgroundDimenDialog.shouldKeepBgRatio();
                applyGradientFill(gradient, mediaItem, keepRatio, path, position);
            }
        } else {
            EditorState editorModelVar = activityVar.getEditorModel();
            editorModelVar.setGradientBackground(gradient, mediaItem.getWidth(), mediaItem.getHeight());
        }
        // Logged on every call, whichever branch ran above.
        AnalyticsEvents.logListItemTap("Background_Gradients_Editor", position2);
        AnalyticsEvents.logSelectBackgroundGradientEditor();
        // Because onGradientSelected passes 180, this extra event is logged for any gradient whose
        // presetIndex is not 180.
        if (gradient.presetIndex != position) {
            AnalyticsEvents.logEvent("a_BgGradientPredefinedTapDirection");
        }
    }

    /**
     * keepRatio true uses setGradientBackground at the MediaItem's width and height; false uses
     * setGradientBackgroundDefault with the gradient alone.
     */
    public final void applyGradientFill(BackgroundGradient gradient, MediaItem mediaItem, boolean z, String str, int i) {
        EditorActivity activityVar = (EditorActivity) getActivity();
        if (z) {
            EditorState editorModelVar = activityVar.getEditorModel();
            editorModelVar.setGradientBackground(gradient, mediaItem.getWidth(), mediaItem.getHeight());
        } else {
            EditorState editorModelVar2 = activityVar.getEditorModel();
            editorModelVar2.setGradientBackgroundDefault(gradient);
        }
    }

    /**
     * Change test used by Done and Cancel: true when the current background bitmap is not equal to
     * the one captured in onViewCreated. initialBitmap must be non-null here; cancelEdit checks
     * this before calling.
     */
    private boolean hasChanged() {
        EditorActivity activityVar = (EditorActivity) getActivity();
        return !this.initialBitmap.equals(activityVar.getEditorModel().getBackgroundBitmap());
    }

    /**
     * Does nothing once the baseline has been cleared, so a null bitmap is never set as the
     * background.
     */
    public final void restoreInitial(EditorActivity activityVar) {
        if (this.initialBitmap != null) {
            activityVar.getEditorModel().setBitmapBackground(this.initialBitmap);
        }
    }

    /**
     * Builds three horizontal lists (orientation 0): colors, gradients and recent photos. Recent
     * photos come from loader id 1 through recentPhotosLoader.
     */
    public final void setupViews(View view) {
        final EditorActivity activityVar = (EditorActivity) getActivity();
        final RecyclerView recyclerView = (RecyclerView) view.findViewById(AppResources.ViewId.recycler_color);
        // Swatch list; onColorSelected reads the tapped color from objectArr[0] and uses position
        // as the row.
        BackgroundColorAdapter colorSwatchAdapter = new BackgroundColorAdapter(AppResources.Arrays2.rainbow_short_only_500s, AppResources.LayoutIds.single_color_flexible);
        colorSwatchAdapter.setOnItemActionListener(new OnItemClickListener() {
            @Override
            public final void onAction(int position, PreviewAction actionVar, Object... objectArr) {
                BackgroundChangeFragment.this.onColorSelected(recyclerView, position, actionVar, objectArr);
            }
        });
        recyclerView.setAdapter(colorSwatchAdapter);
        recyclerView.setLayoutManager(new SpeedScrollLinearLayoutManager(activityVar, RecyclerView.HORIZONTAL, false));
        // The eyedropper samples a color from the editor view, and the result goes through
        // applyColor just like a picker color.
        view.findViewById(AppResources.ViewId.btn_eyedropper).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BackgroundChangeFragment.this.onEyedropperClick(activityVar, recyclerView, colorSwatchAdapter, view);
            }
        });
        final View colorPickerButtonView = view.findViewById(AppResources.ViewId.btn_color_picker);
        // Picker colors go to onColorPicked, which highlights row 0 and logs the picker event.
        ColorPickerHelper.bind(activityVar.getSupportFragmentManager(), colorPickerButtonView, colorSwatchAdapter,
                color -> BackgroundChangeFragment.this.onColorPicked(recyclerView, colorSwatchAdapter, color));
        final RecyclerView recyclerView2 = (RecyclerView) view.findViewById(AppResources.ViewId.recycler_gradient_bg);
        GradientAdapter gradientAdapter = new GradientAdapter(AppResources.LayoutIds.single_gradient_flexible, 180, true);
        gradientAdapter.setOnItemActionListener(new OnItemClickListener() {
            @Override
            public final void onAction(int position, PreviewAction actionVar, Object... objectArr) {
                BackgroundChangeFragment.this.onGradientSelected(recyclerView2, position, actionVar, objectArr);
            }
        });
        recyclerView2.setAdapter(gradientAdapter);
        recyclerView2.setLayoutManager(new SpeedScrollLinearLayoutManager(activityVar, RecyclerView.HORIZONTAL, false));
        final RecyclerView recyclerView3 = (RecyclerView) view.findViewById(AppResources.ViewId.recent_photos_recycler);
        recyclerView3.setLayoutManager(new SpeedScrollLinearLayoutManager(activityVar, RecyclerView.HORIZONTAL, false));
        GalleryAdapter galleryAdapter = new GalleryAdapter(-1, false);
        // Recent photo taps: the GALLERY action opens the gallery picker, and any other action
        // loads the photo whose path is objectArr[0].
        galleryAdapter.setOnItemActionListener(new OnItemClickListener() {
            @Override
            public final void onAction(int position, PreviewAction actionVar, Object... objectArr) {
                BackgroundChangeFragment.this.onRecentPhotoSelected(activityVar, recyclerView3, position, actionVar, objectArr);
            }
        });
        // Kept in a field so onDestroyView can cancel the load.
        this.recentPhotosLoader = new CursorLoaderCallbacks(galleryAdapter);
        // Registered on the activity's LoaderManager under id 1; onDestroyView destroys that same
        // id there, so the two must change together.
        androidx.loader.app.LoaderManager.getInstance(activityVar).initLoader(1, null, this.recentPhotosLoader);
        recyclerView3.setAdapter(galleryAdapter);
    }

    /**
     * A no-op when getActivity() is null or nothing was captured. Shows the exit confirmation, which is told
     * whether anything changed. Confirming restores the captured background and closes.
     */
    public void cancelEdit() {
        if (getActivity() == null || this.initialBitmap == null) {
            return;
        }
        EditorActivity activityVar = (EditorActivity) getActivity();
        // Computed before the dialog opens, so the prompt reflects the state at the moment Cancel
        // was tapped.
        boolean changed = hasChanged();
        final EditorActivity finalEditorActivity = activityVar;
        DialogHelper.confirmDiscard(activityVar, changed,
                () -> BackgroundChangeFragment.this.closeWithApply(finalEditorActivity));
    }

    /**
     * Does nothing when getView() is null.
     */
    public final void disableButtons() {
        if (getView() == null) {
            return;
        }
        // With both disabled, a second Done or Cancel tap cannot start another close while the
        // queued removal is pending.
        getView().findViewById(AppResources.ViewId.btn_done).setEnabled(false);
        getView().findViewById(AppResources.ViewId.btn_cancel).setEnabled(false);
    }

    /**
     * position is the list row, and the color comes from objectArr[0], unboxed from Integer.
     */
    public final void onColorSelected(RecyclerView recyclerViewVar, int position, PreviewAction actionVar, Object[] objectArr) {
        applyColorChoice(position, (Integer) objectArr[0], recyclerViewVar);
        AnalyticsEvents.logSelectBackgroundColorPredefinedEditor();
        AnalyticsEvents.logListItemTap("Background_Colors_Editor", position);
    }

    /**
     * Here position carries the picked color, not a row; applyColor maps it onto row 0.
     */
    public final void onColorPicked(RecyclerView recyclerView, BackgroundColorAdapter colorSwatchAdapter, int position) {
        applyColor(recyclerView, colorSwatchAdapter, position);
        AnalyticsEvents.logSelectBackgroundColorPickerEditor();
    }

    /**
     * Starts an eyedropper pick on the editor view; the int the callback reports is treated as a
     * color and passed to applyColor.
     */
    public final void onEyedropperClick(EditorActivity activityVar, final RecyclerView recyclerView, final BackgroundColorAdapter colorSwatchAdapter, View view) {
        activityVar.getEditorView().startColorPick(new ColorPicking.Callback() {
            @Override
            public final void onColorPicked(int position) {
                BackgroundChangeFragment.this.onEyedropperColor(recyclerView, colorSwatchAdapter, position);
            }
        });
    }

    public final void onEyedropperColor(RecyclerView recyclerView, BackgroundColorAdapter colorSwatchAdapter, int position) {
        applyColor(recyclerView, colorSwatchAdapter, position);
    }

    /**
     * Passes 180 as applyGradient's preset-index argument and highlights the tapped row here,
     * since applyGradient does not.
     */
    public final void onGradientSelected(RecyclerView recyclerViewVar, int position, PreviewAction actionVar, Object[] objectArr) {
        applyGradient(180, position, (BackgroundGradient) objectArr[0]);
        RecyclerHelper.markSelected(recyclerViewVar, position);
    }

    /**
     * GALLERY calls GalleryPicker.open with 1 and returns without loading anything. Any other
     * action logs the tap, loads the path in objectArr[0] with false and a BgChangeCallback, then
     * highlights the row.
     */
    public final void onRecentPhotoSelected(EditorActivity activityVar, RecyclerView recyclerViewVar, int position, PreviewAction actionVar, Object[] objectArr) {
        switch (actionVar) {
            case GALLERY:
                GalleryPicker.open(activityVar, 1);
                return;
            default:
                AnalyticsEvents.logSelectBackgroundRecentPhotoEditor();
                AnalyticsEvents.logListItemTap("Background_Recent_Photos_Editor", position);
                activityVar.getEditorModel().loadBackgroundFromPath((String) objectArr[0], false, new BgChangeCallback(this));
                RecyclerHelper.markSelected(recyclerViewVar, position);
                return;
        }
    }

    /**
     * recentPhotosLoader stays null when onViewCreated returned before setupViews, hence the check.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.recentPhotosLoader != null) {
            this.recentPhotosLoader.cancelLoad();
            // Same loader id 1 and the same activity LoaderManager as initLoader in setupViews.
            androidx.loader.app.LoaderManager.getInstance(getActivity()).destroyLoader(1);
        }
        ((EditorActivity) getActivity()).getEditorView().clearSnapshot();
    }

    /**
     * Reached from the Cancel confirmation; applyAndClose restores the baseline, so this closes
     * without keeping the edit.
     */
    public final void closeWithApply(EditorActivity activityVar) {
        applyAndClose(activityVar);
    }

    /**
     * Ratio dialog result for a color: the keep-ratio answer becomes applyColorFill's flag.
     */
    public final void onRgbDimenResult(int colorValue, MediaItem mediaItem, String str, boolean z) {
        applyColorFill(colorValue, mediaItem, z, str);
    }

    /**
     * Same forwarding for a gradient, into applyGradientFill.
     */
    public final void onGradientDimenResult(BackgroundGradient gradient, MediaItem mediaItem, String str, int i, boolean z) {
        applyGradientFill(gradient, mediaItem, z, str, i);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false, so the fragment manager adds the returned view to the container.
        return layoutInflater.inflate(AppResources.LayoutIds.fragment_bg_change, viewGroup, false);
    }

    private void onCancelClicked(View view) {
        cancelEdit();
    }

    private void onDoneClicked(View view) {
        applyChanges();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The key is written only when currentFilePath is set.
        if (this.currentFilePath != null) {
            bundle.putString("currentFilePath", this.currentFilePath);
        }
    }

    @Override
    public void onViewCreated(View viewVar, Bundle bundle) {
        super.onViewCreated(viewVar, bundle);
        EditorActivity activityVar = (EditorActivity) getActivity();
        ((BackgroundChangeView) viewVar.findViewById(AppResources.ViewId.bg_change_view)).setEditorView(
                activityVar.getEditorView()
        );
        // With no background, onViewCreated returns here: no lists are built and Done and Cancel get no
        // listeners.
        this.initialBitmap = activityVar.getEditorModel().getBackgroundBitmap();
        if (this.initialBitmap == null) {
            return;
        }
        // Path of the background as it was when opened, kept for the history record made by
        // applyChanges.
        this.filePath = activityVar.getEditorModel().getBackgroundState().getPath();
        if (bundle != null) {
            bundle.containsKey("currentFilePath");
        }
        // The lists are built before the Done and Cancel listeners are attached.
        setupViews(viewVar);
        viewVar.findViewById(AppResources.ViewId.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BackgroundChangeFragment.this.onCancelClicked(view);
            }
        });
        viewVar.findViewById(AppResources.ViewId.btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BackgroundChangeFragment.this.onDoneClicked(view);
            }
        });
    }
}
