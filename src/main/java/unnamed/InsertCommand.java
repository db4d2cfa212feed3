package unnamed;

import android.os.Parcel;

/**
 * apply sets the background raster to newValue and undo sets it back to previousValue. Either
 * value is passed through unchanged, including null.
 */
public class InsertCommand extends BackgroundAction
{
	public String previousValue;
	public String newValue;

	public InsertCommand(String previousValue, String newValue)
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
		// previousValue is written before newValue, the same order the Parcel constructor reads
		// them.
		out.writeString(previousValue);
		out.writeString(newValue);
	}

	public InsertCommand(Parcel in)
	{
		previousValue = in.readString();
		newValue = in.readString();
	}

	public static final Creator<InsertCommand> CREATOR = new Creator<InsertCommand>()
	{
		@Override
		public InsertCommand createFromParcel(Parcel in)
		{
			return new InsertCommand(in);
		}

		@Override
		public InsertCommand[] newArray(int size)
		{
			return new InsertCommand[size];
		}
	};
}
