package com.solsavex.addtext.ui.editor.history;

import android.os.Parcel;

import com.solsavex.addtext.overlay.AbstractOverlay;

/**
 * Both selections are kept as given references, with nothing copied. apply selects newSelection
 * and undo selects previousSelection.
 */
public class OverlaySelectionChangeAction extends HistoryAction
{
	public AbstractOverlay previousSelection, newSelection;

	public OverlaySelectionChangeAction(AbstractOverlay previousSelection, AbstractOverlay newSelection)
	{
		super();
		this.previousSelection = previousSelection;
		this.newSelection = newSelection;
	}

	@Override
	public void apply()
	{
		activity.getEditorView().selectOverlay(newSelection);

	}

	@Override
	public void undo()
	{
		activity.getEditorView().selectOverlay(previousSelection);
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		// previousSelection is written before newSelection, the same order the Parcel constructor
		// reads them.
		out.writeParcelable(previousSelection, flags);
		out.writeParcelable(newSelection, flags);
	}

	public OverlaySelectionChangeAction(Parcel in)
	{
		previousSelection = in.readParcelable(AbstractOverlay.class.getClassLoader());
		newSelection = in.readParcelable(AbstractOverlay.class.getClassLoader());
	}

	public static final Creator<OverlaySelectionChangeAction> CREATOR = new Creator<OverlaySelectionChangeAction>()
	{
		@Override
		public OverlaySelectionChangeAction createFromParcel(Parcel in)
		{
			return new OverlaySelectionChangeAction(in);
		}

		@Override
		public OverlaySelectionChangeAction[] newArray(int size)
		{
			return new OverlaySelectionChangeAction[size];
		}
	};
}
