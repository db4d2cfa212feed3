/*
 * Records adding one overlay at a stack index so the editor can undo and redo it: apply inserts
 * the overlay into the editor model at that index, undo removes the same instance, and both fields
 * travel through a Parcel.
 */
package unnamed;

import android.os.Parcel;

public class OverlayAddCommand extends EditCommand
{
	public EditableItem overlay;
	public int index;

	public OverlayAddCommand(EditableItem overlay, int overlayIndex)
	{
		super();
		this.overlay = overlay;
		this.index = overlayIndex;
	}

	@Override
	public void apply()
	{
		activity.getEditorModel().insertElement(overlay, true, index);
	}

	@Override
	public void undo()
	{
		// Removal goes by the overlay object, not by the stored index.
		activity.getEditorModel().removeElement(overlay);
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		out.writeParcelable(overlay, flags);
		out.writeInt(index);
	}

	public OverlayAddCommand(Parcel in)
	{
		// Reads must match writeToParcel's order: overlay first, then index.
		overlay = in.readParcelable(EditableItem.class.getClassLoader());
		index = in.readInt();
	}

	public static final Creator<OverlayAddCommand> CREATOR = new Creator<OverlayAddCommand>()
	{
		@Override
		public OverlayAddCommand createFromParcel(Parcel in)
		{
			return new OverlayAddCommand(in);
		}

		@Override
		public OverlayAddCommand[] newArray(int size)
		{
			return new OverlayAddCommand[size];
		}
	};
}
