/*
 * Renders the editing surface: the background bitmap under the editor state's canvas transform,
 * then each visible element, the selection handles, an optional color picker and, when background
 * transparency is unset, a checkerboard behind everything else. Touches go first to color picking
 * when active, then to the selected element, then to the other elements from topmost down, and
 * only after that to the gesture dispatcher that pans and zooms the background. setEditorState has
 * to run before any draw or touch, since both use editorState directly, and touches that reach the
 * background also use gestureDispatcher. Color picking first captures a half-scale snapshot,
 * samples it while the finger moves, and releases it in clearSnapshot.
 */
package com.solsavex.addtext.ui.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.solsavex.addtext.bg.AdjustProjData;

import java.util.ArrayList;

import unnamed.ColorDefaults;
import unnamed.ColorMatrixHelper;
import unnamed.ColorPicker;
import unnamed.ColorPicking;
import unnamed.DialogUtils;
import unnamed.EditableItem;
import unnamed.EditorState;
import unnamed.Geometry;
import unnamed.GestureDispatcher;
import unnamed.GridSettings;
import unnamed.ImageTransform;
import unnamed.Onboarding;
import unnamed.AppResources;
import unnamed.PanGestureDetector;
import unnamed.PinchGestureDetector;
import unnamed.PointMath;
import unnamed.SnapGuideLines;

/**
 * Editor view.
 *
 * Draws the background and overlays, and handles the transient state of picking a color
 * from the drawn content.
 */
public class EditorView extends View {
	public EditorState editorState;
	public GestureDispatcher gestureDispatcher;
	public Paint bgBitmapPaint;
	public Paint checkerboardPaint;
	public Paint clearPaint;

	public Bitmap snapshot;
	public ColorPicker colorPicker;
	public ColorPicking.Callback pickCallback;
	/**
	 * True from startColorPick until clearSnapshot; while set, onTouchEvent hands every event to
	 * the picker.
	 */
	public boolean pickingColor;
	/**
	 * Set only during captureSnapshot's draw, so the picker's own icons are not baked into the
	 * sampled bitmap.
	 */
	public boolean snapshotting;
	/**
	 * TransformListener sets this while two fingers are down, so a pinch moves the background
	 * instead of hitting elements.
	 */
	public boolean disableOverlayTouchProcessing = false;
	/**
	 * When true and an element is selected, touches outside it neither select another element nor
	 * clear the selection.
	 */
	public boolean overlayTouchExceptSelected = false;

	/**
	 * Reused by onDraw on every frame so the checkerboard pass allocates nothing.
	 */
	public final Rect clipBounds = new Rect();
	public final float[] tmpPoint1 = new float[2];
	public final float[] tmpPoint2 = new float[2];

	public EditorView(Context context) {
		this(context, null);
	}

	public EditorView(final Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public EditorView(final Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPicker();
	}

	/**
	 * wires pan and pinch gesture detectors that transform the background.
	 */
	public final void attachGestures(EditorState editorState) {
		// Each call replaces the dispatcher, and both detectors share one listener, so
		// single-finger and two-finger gestures act on the same transform.
		gestureDispatcher = new GestureDispatcher();

		final TransformListener listener = new TransformListener(editorState.getCanvas());
		gestureDispatcher.addListener(new PanGestureDetector(listener));
		gestureDispatcher.addListener(new PinchGestureDetector(listener));
	}

	@Override
	public boolean hasOverlappingRendering() {
		return super.hasOverlappingRendering();
	}

	public void setDisableOverlayTouchProcessing(boolean disableOverlayTouchProcessing) {
		this.disableOverlayTouchProcessing = disableOverlayTouchProcessing;
	}

	public void setDisableOverlayTouchProcessingExceptSelectedOne(boolean overlayTouchExceptSelected) {
		this.overlayTouchExceptSelected = overlayTouchExceptSelected;
	}

	public void setEditorState(EditorState editorState) {
		this.editorState = editorState;
		attachGestures(editorState);
		// The background paint depends on the new state's adjust data, so it is rebuilt here.
		updateBackgroundPaint();
	}

	public EditorState getEditorState() {
		return editorState;
	}

	public Paint getBgBitmapPaint() {
		return bgBitmapPaint;
	}

	private Paint getCheckerboardPaint() {
		if (checkerboardPaint == null) {
			checkerboardPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
			// With an opaque checker source, DST_ATOP keeps existing pixels and lets the pattern
			// through only where the pixels below are transparent or translucent.
			checkerboardPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
			Bitmap bmp = DialogUtils.createCheckerboard(
					DialogUtils.dpToPxInt(5.0F),
					Color.parseColor("#999999"),
					Color.parseColor("#666666"));
			checkerboardPaint.setShader(new BitmapShader(bmp, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
		}
		return checkerboardPaint;
	}

	private Paint getClearPaint() {
		if (clearPaint == null) {
			clearPaint = new Paint();
			clearPaint.setColor(Color.TRANSPARENT);
			// CLEAR zeroes the pixels under the bitmap's bounds, so the transparent parts of the
			// bitmap stay transparent instead of showing what was drawn earlier.
			clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		}
		return clearPaint;
	}

	public final void drawBackground(final Canvas canvas) {
		final Bitmap bgBmp = editorState.getBackgroundBitmap();
		if (bgBmp == null) { // make sure bitmap is created
			editorState.setColorBackground(ColorDefaults.getDefaultBackground(getContext()));
		}

		// bgBmp was read before setColorBackground, so this frame still returns here and draws no
		// background, guides or grid.
		if (bgBmp == null) {
			return;
		}

		canvas.save();
		// Maps bitmap pixel coordinates into view space; save/restore keeps the guides, grid and
		// overlays that follow in plain view coordinates.
		editorState.getCanvas().concatTo(canvas);

		if (editorState.isBackgroundTransparencyUnset()) {
			canvas.drawRect(0, 0, bgBmp.getWidth(), bgBmp.getHeight(), getClearPaint());
		}
		// bgBitmapPaint is null when no adjustment is set, which Canvas accepts as a default
		// paint.
		canvas.drawBitmap(bgBmp, 0, 0, bgBitmapPaint);
		canvas.restore();

		SnapGuideLines.drawCenterGuides(this, canvas);
		GridSettings.drawGrid(this, canvas);
	}

	public final void drawOverlays(final Canvas canvas) {
		// Elements draw in list order, so later ones appear on top; onTouchEvent hit-tests in
		// reverse to match.
		for (EditableItem f : editorState.getElements()) {
			if (f.isHidden()) {
				continue;
			}
			f.drawWithTransform(canvas);
			if (f.isEnabled() && !f.isFixed()) {
				SnapGuideLines.drawSelectionGuides(this, f, canvas);
			}
		}
		// Handles are drawn after every element so no element can cover them.
		if (editorState.getSelectedElement() != null) {
			editorState.getSelectedElement().drawHandles(canvas);
		}
	}

	@Override
	public void onDraw(Canvas canvas) {

		if (isInEditMode()) {
			return;
		}

		drawBackground(canvas);
		drawOverlays(canvas);

		if (!snapshotting && pickingColor) {
			colorPicker.draw(canvas);
		}

		// Drawn last over the whole clip, relying on DST_ATOP so it fills only pixels left
		// transparent.
		if (editorState.isBackgroundTransparencyUnset()) {
			canvas.getClipBounds(clipBounds);
			canvas.drawRect(clipBounds, getCheckerboardPaint());
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		float x = e.getX();
		float y = e.getY();

		if (pickingColor) {
			int action = e.getActionMasked();
			// The callback runs before clearSnapshot nulls it; any other action just moves the
			// picker.
			if (action == MotionEvent.ACTION_UP) {
				pickCallback.onColorPicked(colorPicker.getPickedColor());
				clearSnapshot();
			} else {
				colorPicker.onTouch(e.getActionMasked(), x, y);
			}
			invalidate();
			return true;
		}

		if (!disableOverlayTouchProcessing) {
			EditableItem selected;

			// give handlers opportunity to capture touch
			if (!editorState.isPanMode()) {
				selected = editorState.getSelectedElement();
				// The selected element keeps the touch when it is inside it or when one of its
				// handles is mid-drag, even outside its bounds.
				if (selected != null && (selected.containsTouch(x, y) ||
						selected.isHandlerActive())) {
					selected.handleTouch(e);
					invalidate();
					return true; // no need to check other overlays
				}

				if (!overlayTouchExceptSelected || selected == null) {
					// find overlay to handle the touch, topmost first
					final ArrayList<EditableItem> elements = editorState.getElements();
					// Reverse order so the topmost (last drawn) unlocked, visible element wins the
					// hit.
					for (int i = elements.size() - 1; i >= 0; i--) {
						EditableItem f = elements.get(i);
						if (!f.isLocked() && !f.isHidden() && f.containsPoint(x, y)) {
							// On that onboarding screen no element can be selected by touch.
							if (Onboarding.isAddTextScreen()) {
								continue;
							}

							editorState.selectElement(f);
							f.handleTouch(e);
							invalidate();
							return true;
						}
					}

					// A touch on empty space clears the selection and then falls through to the
					// background gestures below.
					if (selected != null && !Onboarding.isAddTextScreen()) {
						editorState.selectElement(null);
					}
				}
			}
		}

		// background transformation when background is not pinned.
		if (!editorState.isBackgroundPinned()) {
			// Reached only when no element consumed the touch.
			gestureDispatcher.dispatch(e);
		}

		invalidate();
		return true;
	}

	/**
	 * A non-empty adjustment reuses or creates a filtered paint with a color matrix; an empty one
	 * drops the paint so drawBitmap uses the default.
	 */
	public void updateBackgroundPaint() {
		final AdjustProjData a = editorState.getBgTools().getProjData().getAdjust();
		if (!a.isEmpty()) {
			if (bgBitmapPaint == null) {
				bgBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
			}
			ColorMatrixHelper.applyTo(bgBitmapPaint, a.getBrightness(), a.getContrast(), a.getSaturation(), a.getHue());
		} else {
			bgBitmapPaint = null;
		}
		invalidate();
	}

	public boolean isPickingColor() {
		return pickingColor;
	}

	public void clearSnapshot() {
		// No-op unless picking, so a second call or a call outside picking does nothing;
		// afterwards getSnapshot returns null.
		if (!pickingColor) {
			return;
		}
		pickingColor = false;
		pickCallback = null;
		if (snapshot != null) {
			snapshot.recycle();
			snapshot = null;
		}
		invalidate();
	}

	public final void initPicker() {
		final VectorDrawableCompat pickerCenterIcon = VectorDrawableCompat.create(getResources(), AppResources.Drawable2.ic_arrow_all, null);
		final VectorDrawableCompat pickerSymbolIcon = VectorDrawableCompat.create(getResources(), AppResources.Drawable2.ic_target, null);
		// samples the half-scale snapshot for color, clamped to its bounds
		colorPicker = new ColorPicker(pickerCenterIcon, pickerSymbolIcon, new ColorPicker.Sampler() {
			@Override
			public int sample(final int x, final int y) {
				// Picker coordinates are view pixels and the snapshot is half size: with a 540x960
				// snapshot, a touch at (1079, -5) becomes (539, -2) and clamps to (539, 0).
				final int left = Math.min(Math.max(x / 2, 0), snapshot.getWidth() - 1);
				final int top = Math.min(Math.max(y / 2, 0), snapshot.getHeight() - 1);
				return snapshot.getPixel(left, top);
			}
		});
	}

	/**
	 * draws the view at half scale into a snapshot bitmap used for color picking.
	 * the snapshot is recycled in clearSnapshot().
	 */
	public final void captureSnapshot() {
		snapshotting = true;
		// Integer halves, so the view must be at least 2px each way; createBitmap rejects a zero
		// size.
		snapshot = Bitmap.createBitmap(getWidth() / 2, getHeight() / 2, Bitmap.Config.ARGB_8888);
		final Canvas tmpCanvas = new Canvas(snapshot);
		tmpCanvas.scale(0.5f, 0.5f);
		// draw() reaches onDraw, which skips the picker because snapshotting is true.
		draw(tmpCanvas);
		snapshotting = false;
	}

	public void startColorPick(final ColorPicking.Callback cb) {
		captureSnapshot();
		pickingColor = true;
		// The picker starts at the view center, and its first color is taken from the matching
		// center pixel of the half-scale snapshot.
		colorPicker.setCenter(getWidth() / 2, getHeight() / 2);
		colorPicker.setPickedColor(snapshot.getPixel(snapshot.getWidth() / 2, snapshot.getHeight() / 2));
		pickCallback = cb;
		invalidate();
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (editorState != null) {
			final ImageTransform canvas = editorState.getCanvas();
			// Treated as first layout when the transform is still fit to the view or has no view
			// size yet; only then is the busy flag cleared.
			boolean firstRun = canvas.isMatrixFit() || canvas.getViewHeight() == 0 || canvas.getViewWidth() == 0;
			canvas.setViewSize(getWidth(), getHeight());
			if (firstRun) {
				editorState.setBusy(false);
			}
		}
	}

	/**
	 * pans the background with a single finger in pan mode, and zooms/pans it with two fingers.
	 */
	public class TransformListener implements PanGestureDetector.Listener, PinchGestureDetector.Listener {
		public final ImageTransform transform;
		/**
		 * (0,0) doubles as the "no previous point" marker set by onSingleUp, so a move with that
		 * marker pans nothing.
		 */
		public PointF lastPointer = new PointF();
		public PointF midPoint = new PointF();
		public PointF pivot = new PointF();


		public PointF downPoint1 = new PointF();
		public PointF downPoint2 = new PointF();
		public PointF prevPoint1 = new PointF();
		public PointF prevPoint2 = new PointF();
		public PointF prevMidPoint = new PointF();
		public PointF point1 = new PointF();
		public PointF point2 = new PointF();

		public TransformListener(ImageTransform transform) {
			this.transform = transform;
		}

		@Override
		public void onTwoFingerStart(float x1, float y1, float x2, float y2) {
			downPoint1.set(x1, y1);
			downPoint2.set(x2, y2);
			prevPoint1.set(x1, y1);
			prevPoint2.set(x2, y2);
			// Element touch handling stays off until onTwoFingerEnd, so the pinch only moves the
			// background.
			setDisableOverlayTouchProcessing(true);
		}

		@Override
		public void onSingleDown(float x, float y) {
			lastPointer.set(x, y);
		}

		@Override
		public void onSingleUp(float x, float y) {
			lastPointer.set(0, 0);
		}

		@Override
		public void onSingleCancel(float x, float y) {

		}

		@Override
		public void onSingleMove(float x, float y) {
			// single-finger panning only applies in pan mode
			if (editorState.isPanMode()) {

				if (lastPointer.x != 0 || lastPointer.y != 0) {
					moveWithSnap(x - lastPointer.x, y - lastPointer.y);
				}

				lastPointer.set(x, y);
			}
		}

		@Override
		public void onTwoFingerEnd(float x1, float y1, float x2, float y2) {
			setDisableOverlayTouchProcessing(false);
		}

		@Override
		public void onTwoFingerMove(float x1, float y1, float x2, float y2) {
			point1.set(x1, y1);
			point2.set(x2, y2);
			PointMath.midpoint(point1, point2, midPoint);
			PointMath.midpoint(prevPoint1, prevPoint2, prevMidPoint);
			// Ratio of the current finger spacing to the previous one, e.g. 220/200 gives 1.1; the
			// max(1, …) keeps coinciding previous points from dividing by zero.
			float zoom = Geometry.distance(point1, point2) /
					Math.max(1, Geometry.distance(prevPoint1, prevPoint2));

			pivot.set(midPoint);
			// The view-space midpoint is mapped back through the inverse transform before it is
			// used as the scaling pivot.
			transform.mapPointInverse(pivot);

			transform.scaleAround(zoom, zoom, pivot.x, pivot.y);
			// Panning by the midpoint's shift after scaling lets one pinch both zoom and drag.
			moveWithSnap(midPoint.x - prevMidPoint.x, midPoint.y - prevMidPoint.y);

			// Previous points advance on every move, so each zoom step is relative to the last
			// event; the down points are not read here.
			prevPoint1.set(point1);
			prevPoint2.set(point2);
		}

		private void moveWithSnap(float dx, float dy) {
			SnapGuideLines.moveWithSnap(EditorView.this, dx, dy);
		}
	}

	public static Bitmap getSnapshot(EditorView editorView) {
		return editorView.snapshot;
	}
}
