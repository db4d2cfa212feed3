package com.solsavex.addtext.ui.editor.history;

import android.os.Parcel;

import com.solsavex.addtext.overlay.AbstractOverlay;

/**
 * apply inserts the overlay at the recorded index and undo removes that same overlay object.
 */
public class OverlayAddAction extends HistoryAction
{
	public AbstractOverlay overlay;
	public int index;

	public OverlayAddAction(AbstractOverlay overlay, int overlayIndex)
	{
		super();
		this.overlay = overlay;
		this.index = overlayIndex;
	}

	@Override
	public void apply()
	{
		activity.getEditorView().addOverlay(overlay, true, index);
	}

	@Override
	public void undo()
	{
		activity.getEditorView().removeOverlay(overlay);
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		// The overlay is written before the index, the same order the Parcel constructor reads
		// them.
		out.writeParcelable(overlay, flags);
		out.writeInt(index);
	}

	public OverlayAddAction(Parcel in)
	{
		overlay = in.readParcelable(AbstractOverlay.class.getClassLoader());
		index = in.readInt();
	}

	public static final Creator<OverlayAddAction> CREATOR = new Creator<OverlayAddAction>()
	{
		@Override
		public OverlayAddAction createFromParcel(Parcel in)
		{
			return new OverlayAddAction(in);
		}

		@Override
		public OverlayAddAction[] newArray(int size)
		{
			return new OverlayAddAction[size];
		}
	};
}
