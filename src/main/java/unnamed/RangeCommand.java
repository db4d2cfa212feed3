package unnamed;

import android.os.Parcel;

/**
 * Both selections are kept as given references, with nothing copied. apply selects newSelection
 * and undo selects previousSelection.
 */
public class RangeCommand extends EditCommand
{
	public EditableItem previousSelection, newSelection;

	public RangeCommand(EditableItem previousSelection, EditableItem newSelection)
	{
		super();
		this.previousSelection = previousSelection;
		this.newSelection = newSelection;
	}

	@Override
	public void apply()
	{
		activity.getEditorModel().selectElementSilently(newSelection);

	}

	@Override
	public void undo()
	{
		activity.getEditorModel().selectElementSilently(previousSelection);
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		// previousSelection is written before newSelection, the same order the Parcel constructor
		// reads them.
		out.writeParcelable(previousSelection, flags);
		out.writeParcelable(newSelection, flags);
	}

	public RangeCommand(Parcel in)
	{
		previousSelection = in.readParcelable(EditableItem.class.getClassLoader());
		newSelection = in.readParcelable(EditableItem.class.getClassLoader());
	}

	public static final Creator<RangeCommand> CREATOR = new Creator<RangeCommand>()
	{
		@Override
		public RangeCommand createFromParcel(Parcel in)
		{
			return new RangeCommand(in);
		}

		@Override
		public RangeCommand[] newArray(int size)
		{
			return new RangeCommand[size];
		}
	};
}
