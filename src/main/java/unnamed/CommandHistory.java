/*
 * Keeps the editor's undo and redo history as two stacks whose fronts hold the newest command.
 * Each record method builds a command, binds it to the activity and passes it through execute,
 * which pushes it on the undo stack, clears the redo stack, notifies the StateListener and reports
 * a change to ProjectSaver. undo and redo move one command between the stacks, calling undo or
 * apply on it, and always report with constant 5. An EditAction that has been begun stays on top
 * of the undo stack, where isRecording and finish look for it.
 */
package unnamed;

import android.os.Bundle;

import com.solsavex.addtext.ui.editor.EditorActivity;

import java.util.ArrayDeque;
import java.util.Deque;

public class CommandHistory {

    /**
     * Optional; while it is null, state changes are not reported.
     */
    public StateListener listener;
    public EditorActivity activity;

    /**
     * The front is the most recent command; undo takes from the front, and redo pushes back onto
     * it.
     */
    public ArrayDeque undoStack = new ArrayDeque<>();
    public Deque redoStack = new ArrayDeque<>();


    public CommandHistory(EditorActivity activity, Bundle savedInstanceState) {
        this.activity = activity;
        restoreState(savedInstanceState);
    }

    public final void execute(EditCommand command) {
        command.setActivity(activity);
        undoStack.addFirst(command);
        // A new command ends the redo history: after executing A and B and undoing B, executing C
        // discards B for good.
        redoStack.clear();
        notifyStateChanged();
        playFeedback(command);
    }

    public final void notifyStateChanged() {
        if (listener == null) {
            return;
        } else {
            listener.onStateChanged(canUndo(), canRedo());
        }
    }

    public final void restoreState(Bundle savedInstanceState) {
    }

    public void saveState(Bundle outState) {
    }

    public void onRestoreState(Bundle info) {
        // Empty
    }

    public void onReset() {
        // Empty
    }

    /**
     * CaretCommand and SelectionChangeCommand return before ProjectSaver is notified. Any command type not
     * listed, like OverlayRemoveCommand and EditAction, passes 5.
     */
    public final void playFeedback(EditCommand command) {
        // The branches are tested in order, so a command that matches an earlier instanceof takes
        // that value even if it also matches a later one.
        int feedbackConstant = 5;

        if (command instanceof OverlayAddCommand) {
            feedbackConstant = 3;
        } else if (command instanceof OverlayRemoveCommand) {
            feedbackConstant = 5;
        } else if (command instanceof BackgroundRasterChangeAction) {
            feedbackConstant = 3;
        } else if (command instanceof CaretCommand) {
            return;
        } else if (command instanceof EditAction) {
            feedbackConstant = 5;
        } else if (command instanceof SelectionChangeCommand) {
            return;
        }

        ProjectSaver.notifyChange(activity.getEditorModel(), feedbackConstant);
    }

    public void setStateListener(StateListener listener) {
        this.listener = listener;
    }

    public void undo() {
        if (!canUndo()) {
            return;
        }
        // canUndo has ensured the stack is not empty, so removeFirst cannot throw
        // NoSuchElementException here.
        EditCommand command = (EditCommand) undoStack.removeFirst();
        command.undo();
        redoStack.addFirst(command);
        notifyStateChanged();
        ProjectSaver.notifyChange(activity.getEditorModel(), 5);
    }



    public boolean canUndo() {
        return undoStack.size() > 0;
    }

    public void redo() {
        if (!canRedo()) {
            return;
        }
        EditCommand command = (EditCommand) redoStack.removeFirst();
        // Re-applies the command and puts it back on top of the undo stack, where the next undo
        // will find it first.
        command.apply();
        undoStack.addFirst(command);
        notifyStateChanged();
        ProjectSaver.notifyChange(activity.getEditorModel(), 5);
    }

    public boolean canRedo() {
        return !redoStack.isEmpty();
    }

    public BackgroundRasterChangeAction recordBackgroundRasterChange(String previousPath, String newPath) {
        BackgroundRasterChangeAction backgroundRasterChange = new BackgroundRasterChangeAction(previousPath, newPath);
        backgroundRasterChange.setActivity(activity);
        execute(backgroundRasterChange);
        return backgroundRasterChange;
    }

    public BitmapOverlayRasterChangeAction recordBitmapOverlayRasterChange(String previousPath, String newPath) {
        BitmapOverlayRasterChangeAction overlayRasterChange = new BitmapOverlayRasterChangeAction(previousPath, newPath);
        overlayRasterChange.setActivity(activity);
        execute(overlayRasterChange);
        return overlayRasterChange;
    }

    public OverlayAddCommand recordAdd(EditableItem editableItem, int insertPosition) {
        OverlayAddCommand overlayAdd = new OverlayAddCommand(editableItem, insertPosition);
        overlayAdd.setActivity(activity);
        execute(overlayAdd);
        return overlayAdd;
    }

    public OverlayRemoveCommand recordRemove(EditableItem editableItem, int insertPosition) {
        OverlayRemoveCommand overlayRemove = new OverlayRemoveCommand(editableItem, insertPosition);
        overlayRemove.setActivity(activity);
        execute(overlayRemove);
        return overlayRemove;
    }

    /**
     * The EditAction is pushed at once, before its change is committed, so it becomes the top
     * command that isRecording and finish inspect.
     */
    public EditAction beginPropertyChange(EditableItem editableItem) {
        EditAction formatCommand = new EditAction(editableItem);
        formatCommand.setActivity(activity);
        execute(formatCommand);
        return formatCommand;
    }

    public SelectionChangeCommand recordSelectionChange(EditableItem editableItem, EditableItem editableItem2) {
        SelectionChangeCommand selectionChange = new SelectionChangeCommand(editableItem, editableItem2);
        selectionChange.setActivity(activity);
        execute(selectionChange);
        return selectionChange;
    }

    public CaretCommand addCaretEdit(EditableItem editableItem) {
        CaretCommand caretCommand = new CaretCommand(editableItem);
        caretCommand.setActivity(activity);
        execute(caretCommand);
        return caretCommand;
    }

    /**
     * True while the newest command is an edit that was begun and not yet committed.
     */
    public boolean isRecording() {
        // Only the top command is checked; an open EditAction buried under a later command does
        // not count.
        return undoStack.peekFirst() instanceof EditAction && ((EditAction) undoStack.peekFirst()).newOverlay == null;
    }

    /**
     * Commits the edit still open with its item's current state, so it becomes one undo step.
     */
    public void finish(String reason) {
        if (isRecording()) {
            EditAction edit = (EditAction) undoStack.peekFirst();
            // Commits with the overlay the edit already holds; when no open edit is on top, finish
            // does nothing.
            edit.commit(edit.overlay);
        }
    }

    public void removeCommand(EditCommand command) {
        // Removes from the undo stack only, matching by equals; a command already on the redo
        // stack stays there.
        undoStack.remove(command);
        notifyStateChanged();
    }


    /**
     * Receives canUndo and canRedo after every execute, undo, redo and removeCommand, for example
     * (true, false) right after the first execute.
     */
    public interface StateListener {
        void onStateChanged(boolean canUndo, boolean canRedo);
    }
}
