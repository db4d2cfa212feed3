/*
 * Snaps dragged content to the view center or to a target point, and draws white guide lines while
 * a snap happens. All state is static and shared. The move methods (moveWithSnap, snapTransform,
 * syncToEditor) set visibility flags only when a snap starts. The draw methods draw a line while
 * its flag is set, or for 200 ms after it was last set, then clear the flag and invalidate the
 * view, so frames keep coming until that window ends. The viewPoint and editorPoint arrays are
 * scratch buffers that each call overwrites.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.solsavex.addtext.ui.editor.EditorView;

/**
 * Guide lines and snapping while items are moved in the editor.
 */
public abstract class SnapGuideLines {

  /**
   * Pixel distances are computed once when the class loads, from the display density at that time.
   */
  public static final int SNAP_THRESHOLD = DialogUtils.dpToPxInt(2.0F);
  public static final int SNAP_TOLERANCE = DialogUtils.dpToPxInt(4.0F);
  public static final Paint guidePaint = new Paint();

  static {
    guidePaint.setColor(Color.WHITE);
    guidePaint.setStyle(Paint.Style.STROKE);
    guidePaint.setStrokeWidth(DialogUtils.dpToPx(2.0F));
  }

  public static boolean horizontalSnapVisible;
  public static boolean verticalSnapVisible;
  public static boolean centeredY;
  public static boolean centeredX;
  public static boolean horizontalGuideVisible;
  public static boolean verticalGuideVisible;
  public static long verticalGuideTime;
  public static long horizontalGuideTime;
  public static long horizontalSnapTime;
  public static long verticalSnapTime;
  public static boolean verticalSnapActive;
  public static boolean horizontalSnapActive;

  public static final float[] viewPoint = new float[2];
  public static final float[] editorPoint = new float[2];

  public static void drawCenterGuides(EditorView editorView, Canvas canvas) {
    // 200_000_000 ns is 200 ms. If the flag is set at time t, this frame stamps t and clears the
    // flag. Later frames still draw until t + 200 ms, and each one calls invalidate to ask for the
    // next frame.
    if (verticalGuideVisible || System.nanoTime() - verticalGuideTime < 200_000_000) {
      canvas.drawLine(canvas.getWidth() / 2, 0, canvas.getWidth() / 2, canvas.getHeight(),
          guidePaint);
      if (verticalGuideVisible) {
        // The timestamp is taken only on the frame where the flag was set, so the 200 ms counts
        // from the last snap.
        verticalGuideTime = System.nanoTime();
      }
      verticalGuideVisible = false;
      editorView.invalidate();
    }
    if (horizontalGuideVisible || System.nanoTime() - horizontalGuideTime < 200_000_000) {
      canvas.drawLine(0, canvas.getHeight() / 2, canvas.getWidth(), canvas.getHeight() / 2,
          guidePaint);
      if (horizontalGuideVisible) {
        horizontalGuideTime = System.nanoTime();
      }
      horizontalGuideVisible = false;
      editorView.invalidate();
    }
  }

  public static void drawSelectionGuides(EditorView editorView, EditableItem selectedItem,
      Canvas canvas) {
    if (verticalSnapVisible || System.nanoTime() - verticalSnapTime < 200_000_000) {
      // Reads the item's point into the shared editorPoint buffer, which the line then uses as its
      // x position.
      Bounds.getEditorPoint(selectedItem, editorPoint);
      canvas.drawLine(editorPoint[0], 0, editorPoint[0], canvas.getHeight(), guidePaint);
      if (verticalSnapVisible) {
        verticalSnapTime = System.nanoTime();
      }
      verticalSnapVisible = false;
      editorView.invalidate();
    }
    if (horizontalSnapVisible || System.nanoTime() - horizontalSnapTime < 200_000_000) {
      Bounds.getEditorPoint(selectedItem, editorPoint);
      canvas.drawLine(0, editorPoint[1], canvas.getWidth(), editorPoint[1], guidePaint);
      if (horizontalSnapVisible) {
        horizontalSnapTime = System.nanoTime();
      }
      horizontalSnapVisible = false;
      editorView.invalidate();
    }
  }

  public static void moveWithSnap(EditorView editorView, float dx, float dy) {
    ImageTransform transform = editorView.getEditorState().getCanvas();
    Bounds.getCenterPoint(transform, editorPoint);
    // Center of the canvas transform after applying this move.
    final float centerX = editorPoint[0] + dx;
    final float centerY = editorPoint[1] + dy;
    // Distance left to the view center. For example, with view width 1000, a snap threshold of 5
    // px and centerX 497, delX is 3, so the translation becomes dx + 3 and the center lands
    // exactly on 500.
    final float delX = transform.getViewWidth() / 2f - centerX;
    final float delY = transform.getViewHeight() / 2f - centerY;

    if (Math.abs(delX) < SNAP_THRESHOLD) {
      transform.translateX(dx + delX);
      // The guide is flagged only when snapping starts. Staying centered across moves does not
      // flag it again.
      if (!centeredX) {
        verticalGuideVisible = true;
      }
      centeredX = true;
    } else {
      transform.translateX(dx);
      centeredX = false;
    }
    if (Math.abs(delY) < SNAP_THRESHOLD) {
      // Same rule as the x axis, with the view height and the horizontal guide.
      transform.translateY(dy + delY);
      if (!centeredY) {
        horizontalGuideVisible = true;
      }
      centeredY = true;
    } else {
      transform.translateY(dy);
      centeredY = false;
    }
  }

  public static void snapTransform(EditableItem selectedItem, float predictedX,
      float predictedY, float viewWidth, float scaledHeight, SnapGuides snapGuides) {
    PageMatrix pageMatrix = selectedItem.getTransform();
    ImageTransform itemTransform = pageMatrix.getScale();
    Bounds.getViewPoint(selectedItem, viewPoint);
    final float startX = viewPoint[0] + predictedX;
    final float startY = viewPoint[1] + predictedY;
    Bounds.getCenterPoint(itemTransform, editorPoint);
    final float delX = editorPoint[0] - startX;
    final float delY = editorPoint[1] - startY;

    // A snap needs both a small distance and snapGuides.isNearStart to pass with the tolerance.
    // Otherwise the item moves by the raw predicted amount.
    if (Math.abs(delX) < SNAP_THRESHOLD && snapGuides.isNearStart(viewWidth, SNAP_TOLERANCE)) {
      pageMatrix.translateXScaled(predictedX + delX);
      // Stores viewWidth in snapGuides when the snap takes hold.
      snapGuides.setStart(viewWidth);
      if (!verticalSnapActive) {
        verticalSnapVisible = true;
      }
      verticalSnapActive = true;
    } else {
      pageMatrix.translateXScaled(predictedX);
      verticalSnapActive = false;
    }
    // The y axis uses scaledHeight with isNearEnd and setEnd in the same way.
    if (Math.abs(delY) < SNAP_THRESHOLD && snapGuides.isNearEnd(scaledHeight, SNAP_TOLERANCE)) {
      pageMatrix.translateYScaled(predictedY + delY);
      snapGuides.setEnd(scaledHeight);
      if (!horizontalSnapActive) {
        horizontalSnapVisible = true;
      }
      horizontalSnapActive = true;
    } else {
      pageMatrix.translateYScaled(predictedY);
      horizontalSnapActive = false;
    }
  }

  /**
   * Moves the item by the gap between its view point and its transform's center on each chosen
   * axis. The visible argument sets the matching flag directly, with no start check.
   */
  public static void syncToEditor(EditableItem editableItem, boolean translateX,
      boolean translateY, boolean visible) {
    PageMatrix pageMatrix = editableItem.getTransform();
    ImageTransform itemTransform = pageMatrix.getScale();

    Bounds.getViewPoint(editableItem, viewPoint);
    Bounds.getCenterPoint(itemTransform, editorPoint);

    if (translateX) {
      pageMatrix.translateXScaled((editorPoint[0] - viewPoint[0]));
      verticalSnapVisible = visible;
    }
    if (translateY) {
      pageMatrix.translateYScaled((editorPoint[1] - viewPoint[1]));
      horizontalSnapVisible = visible;
    }
  }

  /**
   * syncX and syncY each apply syncToEditor to one axis only.
   */
  public static void syncX(EditableItem editableItem, boolean visible) {
    syncToEditor(editableItem, true, false, visible);
  }

  public static void syncY(EditableItem editableItem, boolean visible) {
    syncToEditor(editableItem, false, true, visible);
  }
}
