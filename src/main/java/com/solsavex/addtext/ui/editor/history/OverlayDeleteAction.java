package com.solsavex.addtext.ui.editor.history;

import android.os.Parcel;

import com.solsavex.addtext.overlay.AbstractOverlay;

/**
 * The mirror of OverlayAddAction: apply removes the overlay, and undo puts it back at the recorded
 * index so its place in the stack returns.
 */
public class OverlayDeleteAction extends HistoryAction
{
	public AbstractOverlay overlay;
	public int index;

	public OverlayDeleteAction(AbstractOverlay overlay, int overlayIndex)
	{
		super();
		this.overlay = overlay;
		this.index = overlayIndex;
	}

	@Override
	public void apply()
	{
		activity.getEditorView().removeOverlay(overlay);
	}

	@Override
	public void undo()
	{
		activity.getEditorView().addOverlay(overlay, true, index);
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		// The overlay is written before the index, the same order the Parcel constructor reads
		// them.
		out.writeParcelable(overlay, flags);
		out.writeInt(index);
	}

	public OverlayDeleteAction(Parcel in)
	{
		overlay = in.readParcelable(AbstractOverlay.class.getClassLoader());
		index = in.readInt();
	}

	public static final Creator<OverlayDeleteAction> CREATOR = new Creator<OverlayDeleteAction>()
	{
		@Override
		public OverlayDeleteAction createFromParcel(Parcel in)
		{
			return new OverlayDeleteAction(in);
		}

		@Override
		public OverlayDeleteAction[] newArray(int size)
		{
			return new OverlayDeleteAction[size];
		}
	};
}
