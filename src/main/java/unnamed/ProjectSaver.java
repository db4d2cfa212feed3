package unnamed;

import java.io.IOException;

/**
 * Keeps the project on disk while the editor runs: the draft after each change and on exit, the
 * named project when the editor hands over to preview or home.
 */
public class ProjectSaver {

    /**
     * A failed write is logged; the editor stays open with its state.
     */
    public static void saveDraft(EditorState model) {
        try {
            ProjectStorage.saveDraftCopy(model);
        } catch (IOException e) {
            ErrorLog.d("ProjectSaver.saveDraft()", e);
        }
    }

    /**
     * A project opened under a user name is written back to that name; any other state goes to
     * the draft.
     */
    public static void save(EditorState model) {
        if (ProjectStorage.isUserProject(model.getProjectName())) {
            ProjectStorage.saveExistingProject(model.getProjectName(), model);
        } else {
            saveDraft(model);
        }
    }

    /**
     * Runs after every command: the model is marked changed, the editor view plays the haptic
     * feedback constant, and the draft is kept current for the crash restore.
     */
    public static void notifyChange(EditorState model, int feedbackConstant) {
        model.setDirty(true);
        if (model.activity != null && model.activity.getEditorView() != null) {
            model.activity.getEditorView().performHapticFeedback(feedbackConstant);
        }
        saveDraft(model);
    }

    public static void onProjectSaved(EditorState model) {
        save(model);
    }
}
