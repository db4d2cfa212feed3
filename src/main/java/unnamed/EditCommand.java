/*
 * Base of undoable editor edits: apply performs the edit and undo reverts it; subclasses reach the
 * editor through activity, set with setActivity.
 */
package unnamed;

import android.os.Parcelable;

import com.solsavex.addtext.ui.editor.EditorActivity;

public abstract class EditCommand implements Parcelable
{
	public EditorActivity activity;

	public EditCommand()
	{}

	public abstract void apply();

	public abstract void undo();

	public void setActivity(EditorActivity mActivity)
	{
		this.activity = mActivity;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}
}
