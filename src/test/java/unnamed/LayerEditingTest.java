/*
 * Exercises layers in the running editor through real input. openEditor starts EditorActivity with
 * the intent that the blue-background start call builds, and touch and pinch send synthetic
 * MotionEvents straight to the editor view. The tests read positions back through Bounds, whose
 * corner arrays are x, y pairs. The tests treat indices 0 and 6 as the left edge, 5 and 7 as the
 * bottom, and 0 with 4 as opposite corners. The grid switches last for the whole process, so the
 * magnet test turns them off before it asserts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solsavex.addtext.ui.editor.EditorActivity;
import com.solsavex.addtext.ui.editor.tools.SeekBarContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowListPopupWindow;

import java.time.Duration;

/**
 * Layers in the running editor: move with the grid magnet and zoom the canvas, the
 * position tool and the layers list.
 */
@RunWith(RobolectricTestRunner.class)
public class LayerEditingTest {

    static EditorActivity openEditor() {
        // The intent Home sends, from the start call itself.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        EditorActivity.startWithBackgroundColor(home, Color.BLUE);
        Intent intent = shadowOf(home).getNextStartedActivity();
        EditorActivity activity = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Drains the paused main looper, so work posted by input or clicks has run.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a one-pointer event at (x, y) with no meta state, sends it through the editor view's
     * normal dispatch and recycles it back to the pool.
     */
    static void touch(EditorActivity activity, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        activity.getEditorView().dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Midpoint of the first and third corner points, which lie diagonally across the layer, so it
     * gives the centre at any rotation.
     */
    static float[] centerOnCanvas(EditableItem item) {
        float[] corners = Bounds.cornersOnCanvas(item);
        return new float[]{(corners[0] + corners[4]) / 2, (corners[1] + corners[5]) / 2};
    }

    @Test
    public void withTheGridMagnetADraggedLayerLandsOnTheGrid() {
        EditorActivity activity = openEditor();
        EditorState state = activity.getEditorModel();
        state.addSticker(AppResources.Drawable2.cat);
        EditableItem sticker = state.getSelectedElement();
        // The grid menu's magnet entry, which also shows the grid.
        activity.findViewById(AppResources.ViewId.btn_grid).performClick();
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(1);
        assertTrue(GridSettings.isSnapActive());

        float[] from = new float[2];
        Bounds.getCenter(sticker, from);
        touch(activity, MotionEvent.ACTION_DOWN, from[0], from[1]);
        // Five moves of (7, 11) each drag the sticker by (35, 55) in all, and the snap rounds that
        // position to the grid.
        for (int step = 1; step <= 5; step++) {
            touch(activity, MotionEvent.ACTION_MOVE, from[0] + 7 * step, from[1] + 11 * step);
        }
        touch(activity, MotionEvent.ACTION_UP, from[0] + 35, from[1] + 55);
        idle();

        float cell = GridSettings.cellSize(state.getCanvas());
        float[] center = centerOnCanvas(sticker);
        // The switches live for the process; the other tests run without the grid.
        GridSettings.setSnapEnabled(false);
        GridSettings.setGridEnabled(false);
        // IEEEremainder measures from the nearest multiple, so a centre just below a grid line
        // gives a small negative remainder rather than almost a whole cell; both cases fall within
        // 0.5 of zero.
        assertEquals(0, Math.IEEEremainder(center[0], cell), 0.5);
        assertEquals(0, Math.IEEEremainder(center[1], cell), 0.5);
    }

    /**
     * Places pointers 0 and 1 on one horizontal line at y = 200, spread px either side of x = 160,
     * so they are 2 x spread apart. The trailing arguments are zero meta and button state,
     * precision 1, and zero device, edge flags, source and flags.
     */
    static void pinch(EditorActivity activity, int action, float spread) {
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        at[0].x = 160 - spread;
        at[1].x = 160 + spread;
        at[0].y = at[1].y = 200;
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
        activity.getEditorView().dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void twoFingersZoomTheCanvas() {
        EditorActivity activity = openEditor();
        ImageTransform canvas = activity.getEditorModel().getCanvas();
        float scale = canvas.getScaleX();
        touch(activity, MotionEvent.ACTION_DOWN, 110, 200);
        // Pointer 0 went down alone at x = 110, which is 160 - 50, so the second finger joins at
        // the same spread; the pointer index is packed into the action with
        // ACTION_POINTER_INDEX_SHIFT.
        pinch(activity, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50);
        pinch(activity, MotionEvent.ACTION_MOVE, 75);
        pinch(activity, MotionEvent.ACTION_MOVE, 100);
        pinch(activity, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100);
        // Pointer 0 lifts where the last pinch left it: 160 - 100 = 60.
        touch(activity, MotionEvent.ACTION_UP, 60, 200);
        // The fingers went from 100 to 200 px apart.
        assertEquals(scale * 2, canvas.getScaleX(), scale * 0.01);
    }

    @Test
    public void positionToolAlignsAndMovesTheSelectedLayer() {
        EditorActivity activity = openEditor();
        EditorState state = activity.getEditorModel();
        state.addSticker(AppResources.Drawable2.dog);
        EditableItem sticker = state.getSelectedElement();
        BitmapToolsPanel tools = activity.getEditorController().getBitmapTools();
        tools.selectTool(BitmapTool.POSITION);
        // Moves the looper's clock forward 500 ms, so delayed work that the tool posts when it
        // opens has run before its page is used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View page = tools.toolViews.get(BitmapTool.POSITION);

        // Align left puts the left edge (corners 0 and 6) at x = 0; align bottom puts the lowest
        // corner's y on the canvas height.
        page.findViewById(AppResources.ViewId.btn_align_left).performClick();
        page.findViewById(AppResources.ViewId.btn_align_bottom).performClick();
        float[] corners = Bounds.cornersOnCanvas(sticker);
        assertEquals(0, Math.min(corners[0], corners[6]), 0.5);
        assertEquals(state.getCanvas().getHeight(), Math.max(corners[5], corners[7]), 0.5);

        page.findViewById(AppResources.ViewId.move_right).performClick();
        // Starting from x = 0, one move right shifts the first corner by exactly tools.step.
        assertEquals(tools.step, Bounds.cornersOnCanvas(sticker)[0], 0.5);
        // Each move is one undo step.
        activity.getHistory().undo();
        assertEquals(0, Bounds.cornersOnCanvas(sticker)[0], 0.5);

        // The rotate page's slider turns the layer itself: at 90° its top edge stands upright.
        ((ViewPager) page.findViewById(AppResources.ViewId.viewpager_position)).setCurrentItem(2);
        idle();
        ((SeekBarContainer) page.findViewById(AppResources.ViewId.position_rotate_skbr)).setProgress(270);
        // With the top edge upright, its two corners share x; after the reset they share y again.
        corners = Bounds.cornersOnCanvas(sticker);
        assertEquals(corners[0], corners[2], 0.5);
        page.findViewById(AppResources.ViewId.position_rotate_reset).performClick();
        corners = Bounds.cornersOnCanvas(sticker);
        assertEquals(corners[1], corners[3], 0.5);
    }

    @Test
    public void layersListHidesLocksAndReordersLayers() {
        EditorActivity activity = openEditor();
        EditorState state = activity.getEditorModel();
        state.addSticker(AppResources.Drawable2.cat);
        state.addSticker(AppResources.Drawable2.dog);
        EditableItem first = state.getElements().get(0);
        EditableItem second = state.getElements().get(1);

        activity.findViewById(AppResources.ViewId.btn_layers).performClick();
        idle();
        RecyclerView list = activity.findViewById(AppResources.ViewId.layers_recycler);
        // Lets the list finish its layout, so row 0 has a view holder.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertNotNull(row);

        row.itemView.findViewById(AppResources.ViewId.layer_visibility).performClick();
        assertTrue(first.isHidden());
        row.itemView.findViewById(AppResources.ViewId.layer_lock).performClick();
        assertTrue(first.isLocked());
        // The second visibility tap shows the layer again while it is locked, so locking does not
        // block the visibility toggle.
        row.itemView.findViewById(AppResources.ViewId.layer_visibility).performClick();
        assertFalse(first.isHidden());

        // A drag of the first row onto the second swaps the two layers in the editor.
        LayersAdapter adapter = (LayersAdapter) list.getAdapter();
        // Calls the drag callback's onMove directly with the view holders of rows 0 and 1, as a
        // drag from one row onto the other would.
        new LayersTouchCallback(adapter).onMove(list, row, list.findViewHolderForAdapterPosition(1));
        assertSame(second, state.getElements().get(0));
        assertSame(first, state.getElements().get(1));
    }
}
