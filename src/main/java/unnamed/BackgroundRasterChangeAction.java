/*
 * Undoable command that swaps the editor background image between two raw paths: apply loads
 * newValue and undo reloads previousValue through the editor model reached from the inherited
 * activity field. Both paths are parcelled, so the command can be rebuilt from a Parcel.
 */
package unnamed;

import android.os.Parcel;

public class BackgroundRasterChangeAction extends BackgroundAction
{
	public String previousValue;
	public String newValue;

	public BackgroundRasterChangeAction(String previousValue, String newValue)
	{
		this.previousValue = previousValue;
		this.newValue = newValue;
	}

	@Override
	public void apply()
	{
		activity.getEditorModel().loadBackgroundRawPath(newValue);
	}

	@Override
	public void undo()
	{
		activity.getEditorModel().loadBackgroundRawPath(previousValue);
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		// The write order must match the Parcel constructor, which reads previousValue first.
		out.writeString(previousValue);
		out.writeString(newValue);
	}

	public BackgroundRasterChangeAction(Parcel in)
	{
		previousValue = in.readString();
		newValue = in.readString();
	}

	public static final Creator<BackgroundRasterChangeAction> CREATOR = new Creator<BackgroundRasterChangeAction>()
	{
		@Override
		public BackgroundRasterChangeAction createFromParcel(Parcel in)
		{
			return new BackgroundRasterChangeAction(in);
		}

		@Override
		public BackgroundRasterChangeAction[] newArray(int size)
		{
			return new BackgroundRasterChangeAction[size];
		}
	};
}
