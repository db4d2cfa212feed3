package unnamed;

import android.os.Bundle;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import com.solsavex.addtext.ui.editor.AddTextController;
import com.solsavex.addtext.ui.editor.EditorActivity;
import com.solsavex.addtext.ui.editor.TextToolsPanel;

/**
 * The editor's panels and tools, built once in EditorActivity.onCreate after the layout is set:
 * every panel reaches the others through this hub. The tool panel shown follows the class of the
 * selected item.
 */
public class EditorComponents {
    /**
     * Shared by the panels' expand and collapse animations.
     */
    public static final Interpolator interpolator = new DecelerateInterpolator();

    public final EditorActivity activity;
    public final EditorPanel editorPanel;
    public final AddTextController textEditor;
    public final TextToolsPanel textTools;
    public final BitmapToolsPanel bitmapTools;
    public final ShapeToolPanel shapeTools;

    public EditorComponents(EditorActivity activity, Bundle savedInstanceState) {
        this.activity = activity;
        editorPanel = new EditorPanel(activity, this, savedInstanceState);
        textEditor = new AddTextController(activity, this);
        textTools = new TextToolsPanel(activity, savedInstanceState);
        bitmapTools = new BitmapToolsPanel(activity, savedInstanceState);
        shapeTools = new ShapeToolPanel(activity, savedInstanceState);
    }

    /**
     * The top and bottom bars with the add menu and the layers list.
     */
    public EditorPanel getLayersPanel() {
        return editorPanel;
    }

    public AddTextController getTextEditor() {
        return textEditor;
    }

    public TextToolsPanel getTextTools() {
        return textTools;
    }

    public BitmapToolsPanel getBitmapTools() {
        return bitmapTools;
    }

    public ShapeToolPanel getShapeTools() {
        return shapeTools;
    }

    /**
     * The tool panel for the item's class; null for an item no panel edits.
     */
    public PositionToolController getToolsFor(EditableItem item) {
        if (item instanceof TextOverlay) {
            return textTools;
        } else if (item instanceof BitmapOverlay) {
            return bitmapTools;
        } else if (item instanceof StrokeItem) {
            return shapeTools;
        }
        return null;
    }

    public void showToolsFor(EditableItem item) {
        PositionToolController tools = getToolsFor(item);
        if (tools != null) {
            tools.showPanel();
        }
    }

    public void hideToolPanels() {
        textTools.hidePanel();
        bitmapTools.hidePanel();
        shapeTools.hidePanel();
    }

    /**
     * Rebinds the item's panel to its current values. A null item changes nothing.
     */
    public void updateToolsFor(EditableItem item) {
        if (item instanceof TextOverlay) {
            textTools.updateOverlay((TextOverlay) item);
        } else if (item instanceof BitmapOverlay) {
            bitmapTools.updateToolVisibility(item);
        } else if (item instanceof StrokeItem) {
            shapeTools.updateAllControls(item);
        }
    }

    public void saveState(Bundle outState) {
        textTools.saveState(outState);
        bitmapTools.saveState(outState);
        shapeTools.saveState(outState);
    }

    public void release() {
        editorPanel.closePreview();
    }
}
