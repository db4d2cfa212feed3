/*
 * Lets the user preview a blur of the editor background with a seek bar, then either commit it as
 * a history step or restore the unblurred bitmap. When the view is created, the current background
 * is kept as the blur source. Seek bar changes call applyBlur, which renders a blurred copy
 * through ImageLoader and writes it to the background state. Done and cancel both end in removal
 * paths that null the source and pop the fragment off the back stack. Commit pops one extra entry.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.solsavex.addtext.ui.editor.EditorActivity;
import com.solsavex.addtext.ui.editor.tools.SeekBarContainer;

public class BlurFragment extends Fragment {

	/**
	 * Unblurred background captured when the view is created. It is restored on cancel or zero
	 * progress, and nulled once the fragment is removed.
	 */
	public Bitmap blurSourceBitmap;
	public SeekBarContainer seekBar;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(AppResources.LayoutIds.fragment_blur, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		blurSourceBitmap = ((EditorActivity) getActivity()).getEditorModel().getBackgroundBitmap();
		// Without a background there is nothing to blur, so the seek bar and both buttons are left
		// unwired and seekBar stays null.
		if (blurSourceBitmap == null) {
			return;
		}

		seekBar = view.findViewById(AppResources.ViewId.blur_skbr);
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Only programmatic changes blur here, such as the setProgress(20) below. While
				// the user drags, blurring waits for onStopTrackingTouch, but the shown value
				// still follows each step.
				if (!fromUser) {
					onSeekProgress(BlurFragment.this, progress);
				}
				getSeekBar(BlurFragment.this).setValue(String.valueOf(progress));
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				onSeekProgress(BlurFragment.this, seekBar.getProgress());
			}
		});
		// Triggers onProgressChanged with fromUser false, so the screen opens with a blur preview
		// at 20.
		seekBar.setProgress(20);

		view.findViewById(AppResources.ViewId.blur_cancel).setOnClickListener(v -> onCancelClicked(v));

		view.findViewById(AppResources.ViewId.blur_done).setOnClickListener(v -> onDoneClicked(v));
	}

	private void onCancelClicked(View v) {
		cancelBlur();
	}

	private void onDoneClicked(View v) {
		commitBlur();
	}

	private void commitBlur() {
		if (getActivity() == null) {
			return;
		}
		EditorActivity activity = (EditorActivity) getActivity();

		// A zero progress or absent seek bar means nothing changed, so this takes the cancel path
		// and records no history.
		if (!hasBlurProgress()) {
			removeFragment(activity);
		} else {
			String prevBackgroundFileName = activity.getEditorModel().getBackgroundState().getPath();

			// Order matters: the file name is read before and after this call, and both are passed
			// to recordBackgroundRasterChange.
			activity.getEditorModel().setBitmapBackground(activity.getEditorModel().getBackgroundBitmap());

			String newBackgroundFileName = activity.getEditorModel().getBackgroundState().getPath();

			activity.getHistory().recordBackgroundRasterChange(prevBackgroundFileName, newBackgroundFileName);

			blurSourceBitmap = null;

			androidx.fragment.app.FragmentManager fm = activity.getSupportFragmentManager();
			fm.beginTransaction().remove(this).commit();
			// Pops twice, where removeFragment pops once, so a commit also drops the back-stack
			// entry beneath this fragment's.
			fm.popBackStack();
			fm.popBackStack();
		}
	}

	/**
	 * Static bridges that the anonymous seek bar listener uses to reach this fragment's blur and
	 * seek bar.
	 */
	public static void onSeekProgress(BlurFragment fragment, int value) {
		fragment.applyBlur(value);
	}

	public static SeekBarContainer getSeekBar(BlurFragment fragment) {
		return fragment.seekBar;
	}

	public final void applyBlur(int progress) {
		if (getActivity() == null) {
			return;
		}
		EditorActivity activity = (EditorActivity) getActivity();
		// Zero means no blur, so the original bitmap is put back and nothing is loaded.
		if (progress == 0) {
			previewBitmap(activity);
		} else {
			int maxWidth = 512;
			int maxHeight = 512;
			// Sample size for fitting the source into 512 by 512. It is passed to the loader
			// together with the progress, which is raised to at least 1.
			int sample = BitmapUtils.calculateInSampleSize(blurSourceBitmap.getWidth(), blurSourceBitmap.getHeight(), maxWidth, maxHeight);
			// Local view that serves only as the load target. The blurred result reaches the
			// editor through the transformation callback, not through this view.
			ImageView resultHolder = new ImageView(activity);

			ImageLoader.builder(activity).withTransformation(bitmap -> {
						applyBitmapToEditor(activity, bitmap);
					}
			).setMaxWidth(progress < 1 ? 1 : progress)
					.setMaxHeight((sample))
					.build(blurSourceBitmap).into(resultHolder);
		}
	}


	public void cancelBlur() {
		if (getActivity() == null) {
			return;
		}
		EditorActivity activity = (EditorActivity) getActivity();
		// The discard prompt is told whether any blur is set, and the fragment is removed only
		// from the confirm callback.
		DialogHelper.confirmDiscard(activity, hasBlurProgress(), () -> {
			removeFragmentAfterConfirm(activity);
		});
	}

	public final void removeFragmentAfterConfirm(EditorActivity activity) {
		removeFragment(activity);
	}

	private void removeFragment(EditorActivity activity) {
		// Puts the unblurred source back before leaving, so an uncommitted preview does not stay
		// on the background.
		previewBitmap(activity);

		blurSourceBitmap = null;

		androidx.fragment.app.FragmentManager fm = activity.getSupportFragmentManager();
		fm.beginTransaction().remove(this).commit();
		fm.popBackStack();
	}

	public final void previewBitmap(EditorActivity activity) {
		activity.getEditorModel().getBackgroundState().setBitmap(blurSourceBitmap);
		activity.getEditorView().invalidate();
	}

	private boolean hasBlurProgress() {
		// Also false when seekBar was never assigned because the background was null.
		return seekBar != null && seekBar.getProgress() != 0;
	}

	/**
	 * Receives each blurred drawable from the loader. History is recorded only in commitBlur.
	 */
	public static void applyBitmapToEditor(EditorActivity activity, BitmapDrawable bitmap) {
		activity.getEditorModel().getBackgroundState().setBitmap(bitmap.getBitmap());
		activity.getEditorView().invalidate();
	}
}
