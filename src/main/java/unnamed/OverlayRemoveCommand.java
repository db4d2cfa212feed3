package unnamed;

import android.os.Parcel;

/**
 * The mirror of OverlayAddCommand: apply removes the overlay, and undo puts it back at the recorded
 * index so its place in the stack returns.
 */
public class OverlayRemoveCommand extends EditCommand
{
	public EditableItem overlay;
	public int index;

	public OverlayRemoveCommand(EditableItem overlay, int overlayIndex)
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

	public OverlayRemoveCommand(Parcel in)
	{
		overlay = in.readParcelable(EditableItem.class.getClassLoader());
		index = in.readInt();
	}

	public static final Creator<OverlayRemoveCommand> CREATOR = new Creator<OverlayRemoveCommand>()
	{
		@Override
		public OverlayRemoveCommand createFromParcel(Parcel in)
		{
			return new OverlayRemoveCommand(in);
		}

		@Override
		public OverlayRemoveCommand[] newArray(int size)
		{
			return new OverlayRemoveCommand[size];
		}
	};
}
