package unnamed;

import android.os.Parcel;

/**
 * The mirror of IndentCommand: apply removes the overlay, and undo puts it back at the recorded
 * index so its place in the stack returns.
 */
public class DedentCommand extends EditCommand
{
	public EditableItem overlay;
	public int index;

	public DedentCommand(EditableItem overlay, int overlayIndex)
	{
		super();
		this.overlay = overlay;
		this.index = overlayIndex;
	}

	@Override
	public void apply()
	{
		activity.getEditorModel().removeElement(overlay);
	}

	@Override
	public void undo()
	{
		activity.getEditorModel().insertElement(overlay, true, index);
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		// The overlay is written before the index, the same order the Parcel constructor reads
		// them.
		out.writeParcelable(overlay, flags);
		out.writeInt(index);
	}

	public DedentCommand(Parcel in)
	{
		overlay = in.readParcelable(EditableItem.class.getClassLoader());
		index = in.readInt();
	}

	public static final Creator<DedentCommand> CREATOR = new Creator<DedentCommand>()
	{
		@Override
		public DedentCommand createFromParcel(Parcel in)
		{
			return new DedentCommand(in);
		}

		@Override
		public DedentCommand[] newArray(int size)
		{
			return new DedentCommand[size];
		}
	};
}
