/*
 * Lets the user crop either the editor's background bitmap or one sticker overlay, chosen by a
 * boolean argument that the two factory methods set. onViewCreated binds the crop buttons to one
 * shared click listener and loads the bitmap to crop from the hosting EditorActivity's editor
 * state. Ratio buttons only reconfigure the crop view. The done button hands the cropped bitmap to
 * the editor controller, while cancel goes through a confirmation; both leave by removing the
 * fragment and popping the back stack. The host activity must be an EditorActivity, because every
 * access to it is cast to that type.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.isseiaoki.simplecropview.CropImageView;
import com.solsavex.addtext.ui.editor.EditorActivity;

public class CropFragment extends Fragment {

  /**
   * Assigned in bindCropButtons, so it is null until onViewCreated runs; isCropRectChanged checks
   * for that null.
   */
  public CropImageView cropImageView;

  // --- Click handling -----------------------------------------------------
  public final View.OnClickListener clickListener = v -> {
    // One listener serves all crop buttons and dispatches on the clicked view's id; an id with no
    // branch does nothing.
    int id = v.getId();

    if (id == AppResources.ViewId.btn_cancel_crop) {
      confirmCancel();
    } else if (id == AppResources.ViewId.btn_done_crop) {
      deliverCroppedBitmap();
    } else if (id == AppResources.ViewId.btn_crop_fit) {
      cropImageView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
    } else if (id == AppResources.ViewId.button1_1) {
      cropImageView.setCropMode(CropImageView.CropMode.SQUARE);
    } else if (id == AppResources.ViewId.button3_4) {
      cropImageView.setCropMode(CropImageView.CropMode.RATIO_3_4);
    } else if (id == AppResources.ViewId.button4_3) {
      cropImageView.setCropMode(CropImageView.CropMode.RATIO_4_3);
    } else if (id == AppResources.ViewId.button4_5) {
      // The 4:5 and 7:5 ratios use setCustomRatio rather than a preset crop mode.
      cropImageView.setCustomRatio(4, 5);
    } else if (id == AppResources.ViewId.button9_16) {
      cropImageView.setCropMode(CropImageView.CropMode.RATIO_9_16);
    } else if (id == AppResources.ViewId.button16_9) {
      cropImageView.setCropMode(CropImageView.CropMode.RATIO_16_9);
    } else if (id == AppResources.ViewId.buttonCustom7_5) {
      cropImageView.setCustomRatio(7, 5);
    } else if (id == AppResources.ViewId.btn_crop_free) {
      cropImageView.setCropMode(CropImageView.CropMode.FREE);
    } else if (id == AppResources.ViewId.buttonCircle) {
      cropImageView.setCropMode(CropImageView.CropMode.CIRCLE);
    }
  };

  public final FragmentCallbackBase fragmentCallback = new FragmentCallbackBase() {
  };

  public final CropCallbackBase cropCallback = new CropCallbackBase() {
  };

  public final OverlayCallbackBase overlayCallback = new OverlayCallbackBase() {
  };

  // --- Factories ----------------------------------------------------------

  public static CropFragment newInstance() {
    // Background-crop mode. The flag is stored explicitly as false, and isOverlayMode also reads
    // false when no arguments are set.
    CropFragment f = new CropFragment();
    Bundle args = new Bundle();
    args.putBoolean("forSelectedBitmapOverlay", false);
    f.setArguments(args);
    return f;
  }

  /**
   * Overlay-crop mode. overlayIndex indexes the editor's element list, but only when the editor
   * has no selected sticker at the time the view is created.
   */
  public static CropFragment newOverlayInstance(int overlayIndex) {
    CropFragment f = new CropFragment();
    Bundle args = new Bundle();
    args.putBoolean("forSelectedBitmapOverlay", true);
    args.putInt("selectedBitmapOverlayIndex", overlayIndex);
    f.setArguments(args);
    return f;
  }

  // --- Lifecycle ----------------------------------------------------------

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(AppResources.LayoutIds.fragment_crop, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // Must run before any bitmap is set, because it is what assigns cropImageView.
    bindCropButtons(view);

    EditorState editorState = ((EditorActivity) getActivity()).getEditorModel();
    if (isOverlayMode()) {
      // Crop applies to a sticker. Either the editor's currently
      // selected sticker, or the one passed via the fragment args.
      BitmapOverlay selectedOverlay = editorState.getSelectedSticker();
      // The index argument is only a fallback, since the editor's selected sticker takes
      // precedence; the element at that index is cast to BitmapOverlay.
      if (selectedOverlay == null && getArguments() != null) {
        int idx = getArguments().getInt("selectedBitmapOverlayIndex");
        selectedOverlay = (BitmapOverlay) editorState.getElements().get(idx);
      }
      cropImageView.setImageBitmap(selectedOverlay.getBitmap());
    } else {
      cropImageView.setImageBitmap(editorState.getBackgroundBitmap());
    }
  }

  // --- Internals ----------------------------------------------------------

  public final void bindCropButtons(View view) {
    cropImageView = view.findViewById(AppResources.ViewId.cropImageView);
    // Each newly created view starts in free-form crop mode.
    cropImageView.setCropMode(CropImageView.CropMode.FREE);

    view.findViewById(AppResources.ViewId.btn_done_crop).setOnClickListener(clickListener);
    view.findViewById(AppResources.ViewId.btn_cancel_crop).setOnClickListener(clickListener);
    view.findViewById(AppResources.ViewId.btn_crop_fit).setOnClickListener(clickListener);
    view.findViewById(AppResources.ViewId.button1_1).setOnClickListener(clickListener);
    view.findViewById(AppResources.ViewId.button3_4).setOnClickListener(clickListener);
    view.findViewById(AppResources.ViewId.button4_3).setOnClickListener(clickListener);
    view.findViewById(AppResources.ViewId.button4_5).setOnClickListener(clickListener);
    view.findViewById(AppResources.ViewId.button9_16).setOnClickListener(clickListener);
    view.findViewById(AppResources.ViewId.button16_9).setOnClickListener(clickListener);
    view.findViewById(AppResources.ViewId.btn_crop_free).setOnClickListener(clickListener);
    view.findViewById(AppResources.ViewId.buttonCustom7_5).setOnClickListener(clickListener);
    view.findViewById(AppResources.ViewId.buttonCircle).setOnClickListener(clickListener);
  }

  public final boolean isOverlayMode() {
    // False when no arguments were set, so a fragment made with the plain constructor crops the
    // background.
    return getArguments() != null && getArguments().getBoolean("forSelectedBitmapOverlay");
  }

  /**
   * Compares the crop rectangle's rounded pixel size with the bitmap's size. For a 1080x720
   * bitmap, a 1080.4x720 rect rounds to 1080x720 and counts as unchanged, while 900x720 counts as
   * changed. A null view, rect or bitmap gives false.
   */
  private boolean isCropRectChanged() {
    if (cropImageView == null) {
      return false;
    }
    RectF actualCropRect = cropImageView.getActualCropRect();
    Bitmap currentBitmap = cropImageView.getImageBitmap();
    return actualCropRect != null && currentBitmap != null
      && (Math.round(actualCropRect.width()) != currentBitmap.getWidth()
      || Math.round(actualCropRect.height()) != currentBitmap.getHeight());
  }

  private void deliverCroppedBitmap() {
    // getActivity() is null once the fragment is detached, so a late click does nothing.
    if (getActivity() == null) {
      return;
    }
    EditorActivity editorActivity = (EditorActivity) getActivity();
    Bitmap croppedBitmap = cropImageView.getCroppedBitmap();
    // The same cropped bitmap goes to a different editor component depending on the mode fixed
    // when the fragment was created.
    if (isOverlayMode()) {
      editorActivity.getEditorController().getBitmapTools().applyBitmapChange(croppedBitmap);
    } else {
      editorActivity.getEditorController().getLayersPanel().replaceBackground(croppedBitmap);
    }
    detachFromActivity(editorActivity);
  }

  /**
   * Removes this fragment from the activity and pops the back stack.
   */
  private void detachFromActivity(EditorActivity editorActivity) {
    // Both calls are asynchronous and run in the order issued: the transaction removes this
    // fragment, then the top back-stack entry is popped.
    FragmentManager fragmentManager = editorActivity.getSupportFragmentManager();
    fragmentManager.beginTransaction()
      .remove(this)
      .commit();
    fragmentManager.popBackStack();
  }

  public void confirmCancel() {
    if (getActivity() == null) {
      return;
    }
    EditorActivity editorActivity = (EditorActivity) getActivity();
    // isCropRectChanged is evaluated now and passed along with a callback; the fragment is
    // detached only if DialogHelper runs that callback.
    DialogHelper.confirmDiscard(editorActivity, isCropRectChanged(),
      () -> detachFromActivity(editorActivity));
  }

}
