/*
 * Abstract subclass of BaseEditorTool that declares no members of its own.
 */
package unnamed;

public abstract class EditorTool extends BaseEditorTool {


}
