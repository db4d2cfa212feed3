/*
 * Keeps an image's own size and the size of the view that shows it, and edits the inherited matrix
 * that maps image coordinates to view coordinates. fit and fitAnimated replace that matrix with
 * the one from computeFitMatrix, which scales the image to fit inside the view and centres it.
 * They do this either at once or through a 300 ms ValueAnimator that switches the editor view's
 * layer type while it runs. The other methods translate, map bounds and report scaled sizes.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.solsavex.addtext.transform.AbstractTransform;
import com.solsavex.addtext.ui.editor.EditorActivity;

/**
 * Transform of an image of a given size inside a view of a given size.
 */
public class ImageTransform extends AbstractTransform {

	public static final Parcelable.Creator<ImageTransform> CREATOR = new Parcelable.Creator<ImageTransform>() {
		@Override
		public ImageTransform createFromParcel(Parcel in) {
			return new ImageTransform(in);
		}

		@Override
		public ImageTransform[] newArray(int size) {
			return new ImageTransform[size];
		}
	};

	/**
		Size of the view the image is fitted into
	 */
	public float viewWidth = 0;
	public float viewHeight = 0;

	/**
	 * Size of the image in its own coordinate space
	 */
	public float boundsWidth = 0;
	public float boundsHeight = 0;

	/**
	 * Holds the running fit animation; the end listener sets it back to null.
	 */
	public ValueAnimator animator;

	@Override
	public float getPivotX() {
		// The pivot is the centre of the image in its own coordinates, independent of the view
		// size.
		return boundsWidth / 2;
	}

	@Override
	public float getPivotY() {
		return boundsHeight / 2;
	}

	public void translateX(float dx) {
		// postTranslate applies after the existing transform, so dx is in view units and is not
		// scaled by the current zoom.
		matrix.postTranslate(dx, 0);
	}

	public void translateY(float dy) {
		matrix.postTranslate(0, dy);
	}


	public void concatTo(Canvas canvas) {
		canvas.concat(matrix);
	}

	/**
	 Set image to fit in container size
	 */
	public void fit() {
		fitAnimated(false, null, null);
	}

	public void fitAnimated(boolean isAnimated, final Runnable whenEnded, final EditorActivity activity) {
		// Fitting needs all four sizes; if any of them is zero, the matrix stays as it is.
		if (!hasNonZeroSize()) {
			return;
		}

		if(!isAnimated) {
			// Set image to fit to container size
			matrix.set(computeFitMatrix());
			// Keeps the inherited scale values in step with the matrix that was just replaced.
			refreshScaleFromMatrix();
		} else {
			Matrix startMatrix = new Matrix(matrix);
			final Matrix endMatrix = computeFitMatrix();

			// If the matrix already fits, no animator is created and whenEnded is not run.
			if (startMatrix.equals(endMatrix)) {
				return;
			}

			animator = ValueAnimator.ofObject(new MatrixEvaluator(), startMatrix, endMatrix);
			animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator valueAnimator) {
					// whenEnded runs on every animation frame, not only at the end.
					matrix.set((Matrix) valueAnimator.getAnimatedValue());
					refreshScaleFromMatrix();
					if(whenEnded != null) {
						whenEnded.run();
					}
				}
			});

			animator.addListener(new AnimatorListenerAdapter() {

				public final void resetLayer() {
					// activity must be non-null whenever isAnimated is true; fit() passes null
					// only together with isAnimated false.
					if (activity.getEditorView().getLayerType() != View.LAYER_TYPE_SOFTWARE
							&& !activity.getEditorModel().hasAnyTextEffect()) {
						activity.getEditorView().setLayerType(View.LAYER_TYPE_SOFTWARE, null);
					}
					activity.getEditorView().invalidate();
				}

				@Override
				public void onAnimationStart(Animator animator) {
					if (activity.getEditorView().getLayerType() != View.LAYER_TYPE_HARDWARE) {
						activity.getEditorView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
					}
				}

				@Override
				public void onAnimationEnd(Animator animator) {
					resetLayer();
					// Only a normal end clears the listeners and the animator field; a cancel just
					// resets the layer.
					getAnimator(ImageTransform.this).removeAllListeners();
					getAnimator(ImageTransform.this).removeAllUpdateListeners();
					setAnimator(ImageTransform.this, null);
				}

				@Override
				public void onAnimationCancel(Animator animator) {
					resetLayer();
				}
			});

			animator.setDuration(300);

			animator.start();
		}
	}

	public Matrix computeFitMatrix() {
		final Matrix fitMatrix = new Matrix();
		// Example: bounds of 200x100 in a 400x400 view give a scale of min(400/200, 400/100) = 2,
		// a size of 400x200, and a vertical offset of (400 - 200) / 2 = 100.
		fitMatrix.setRectToRect(new RectF(0, 0, boundsWidth, boundsHeight),
				new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
		return fitMatrix;
	}

	/**
	 * Computes the display bounds after the matrix transformation and store
	 * it in the given RectF instance.
	 *
	 * Use this if you need to take into account the translation and rotation
	 * parts as well.
	 *
	 * Use getScaledWidth/getScaledHeight if you only need the size of the bounding
	 * rectangle.
	 */
	public void computeBounds(RectF dest) {
		if (dest == null) {
			return;
		}
		dest.set(0, 0, boundsWidth, boundsHeight);
		// mapRect yields the axis-aligned box around the transformed rectangle, so rotation
		// enlarges it.
		matrix.mapRect(dest);
	}

	public ImageTransform copy() {
		ImageTransform ret = new ImageTransform();
		ret.copyFrom(this);
		// The four size fields belong to this class and are set explicitly after copyFrom.
		ret.viewWidth = viewWidth;
		ret.viewHeight = viewHeight;
		ret.boundsWidth = boundsWidth;
		ret.boundsHeight = boundsHeight;
		return ret;
	}

	public float getScaledHeight() {
		return boundsHeight * getScaleY();
	}

	public float getHeight() {
		return boundsHeight;
	}

	public float getScaledWidth() {
		return boundsWidth * getScaleX();
	}

	public float getWidth() {
		return boundsWidth;
	}

	public float getViewHeight() {
		return viewHeight;
	}

	public float getViewWidth() {
		return viewWidth;
	}

	public static ValueAnimator setAnimator(ImageTransform imageTransform, ValueAnimator endAnimator) {
		imageTransform.animator = endAnimator;
		return endAnimator;
	}

	public static ValueAnimator getAnimator(ImageTransform imageTransform) {
		return imageTransform.animator;
	}

	public boolean isMatrixFit() {
		// Compares matrices exactly, so a tiny float difference counts as not fitted.
		return matrix.equals(computeFitMatrix());
	}

	public boolean hasNonZeroSize() {
		return viewWidth != 0 &&
				viewHeight != 0 &&
				boundsWidth != 0 &&
				boundsHeight != 0;
	}

	public void setBounds(int width, int height) {
		boundsWidth = width;
		boundsHeight = height;
	}

	public ImageTransform() {
		super();
		viewWidth = 0;
		viewHeight = 0;
		boundsWidth = 0;
		boundsHeight = 0;
	}

	public ImageTransform(Parcel in) {
	}

	public void setViewSize(int width, int height) {
		viewWidth = width;
		viewHeight = height;
	}
}
