/*
 * Records one edit of an overlay for undo and redo: the constructor snapshots the item before the
 * edit, commit snapshots it after, and undo and apply copy the matching snapshot back into the
 * live item, rebind the editor tools, then notify listeners.
 */
package unnamed;

import android.os.Parcel;

public class EditAction extends EditCommand
{
	public EditableItem overlay;
	public EditableItem oldOverlay;
	public EditableItem newOverlay;

	public EditAction(EditableItem overlay)
	{
		super();
		// Copied before any change, so later edits to the live item leave the undo state intact.
		this.oldOverlay = overlay.copy();
		this.overlay = overlay;
	}

	public void commit(EditableItem newOverlay)
	{
		if (newOverlay == null)
		{
			ErrorLog.log("commit overlay is null");
			return;
		}
		this.newOverlay = newOverlay.copy();
	}

	@Override
	public void undo()
	{
		// The tools are rebound to the restored values before listeners are notified.
		overlay.copyFrom(oldOverlay);
		refreshEditor();
		overlay.notifyChanged();
	}

	public EditableItem getOriginal()
	{
		return this.oldOverlay;
	}

	/**
	 * Uses the activity set through setActivity, which must happen before undo or apply.
	 */
	public final void refreshEditor()
	{
		activity.getEditorController().updateToolsFor(overlay);
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		out.writeParcelable(overlay, flags);
		out.writeParcelable(oldOverlay, flags);
		out.writeParcelable(newOverlay, flags);
	}

	@Override
	public void apply()
	{
		// Before commit there is no after-state, so redo does nothing.
		if (newOverlay == null)
		{
			return;
		}
		overlay.copyFrom(newOverlay);
		refreshEditor();
		overlay.notifyChanged();
	}

	public EditAction(Parcel in)
	{
		overlay = in.readParcelable(EditableItem.class.getClassLoader());
		oldOverlay = in.readParcelable(EditableItem.class.getClassLoader());
		newOverlay = in.readParcelable(EditableItem.class.getClassLoader());
	}

	public static final Creator<EditAction> CREATOR = new Creator<EditAction>()
	{
		@Override
		public EditAction createFromParcel(Parcel in)
		{
			return new EditAction(in);
		}

		@Override
		public EditAction[] newArray(int size)
		{
			return new EditAction[size];
		}
	};
}
