/*
 * Moves the editor's selection as an undoable command: apply selects newSelection and undo
 * restores previousSelection, both through the editor model's selectElementSilently. The two items
 * are stored in a parcel and restored by the Parcel constructor.
 */
package unnamed;

import android.os.Parcel;

public class SelectionChangeCommand extends EditCommand
{
	public EditableItem previousSelection, newSelection;

	public SelectionChangeCommand(EditableItem previousSelection, EditableItem newSelection)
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
		out.writeParcelable(previousSelection, flags);
		out.writeParcelable(newSelection, flags);
	}

	/**
	 * Reads the items in the order writeToParcel wrote them, previous then new; changing either
	 * order alone would swap what apply and undo select.
	 */
	public SelectionChangeCommand(Parcel in)
	{
		previousSelection = in.readParcelable(EditableItem.class.getClassLoader());
		newSelection = in.readParcelable(EditableItem.class.getClassLoader());
	}

	public static final Creator<SelectionChangeCommand> CREATOR = new Creator<SelectionChangeCommand>()
	{
		@Override
		public SelectionChangeCommand createFromParcel(Parcel in)
		{
			return new SelectionChangeCommand(in);
		}

		@Override
		public SelectionChangeCommand[] newArray(int size)
		{
			return new SelectionChangeCommand[size];
		}
	};
}
