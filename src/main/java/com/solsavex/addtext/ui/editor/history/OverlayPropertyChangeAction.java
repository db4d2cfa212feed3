package com.solsavex.addtext.ui.editor.history;

import android.os.Parcel;

import com.solsavex.addtext.overlay.AbstractOverlay;
import com.solsavex.addtext.overlay.BitmapOverlay;
import com.solsavex.addtext.overlay.SvgOverlay;
import com.solsavex.addtext.overlay.TextOverlay;

import unnamed.AppLog;

/**
 * overlay is the live object and is edited in place. oldOverlay and newOverlay are snapshot copies
 * that apply and undo copy back into it.
 */
public class OverlayPropertyChangeAction extends HistoryAction
{
	public AbstractOverlay overlay;
	public AbstractOverlay oldOverlay;
	public AbstractOverlay newOverlay;

	public OverlayPropertyChangeAction(AbstractOverlay overlay)
	{
		super();
		// Snapshots at construction, so the action must be built before the overlay changes.
		// overlay must be non-null.
		this.oldOverlay = overlay.copy();
		this.overlay = overlay;
	}

	public void setNewOverlay(AbstractOverlay newOverlay)
	{
		if (newOverlay == null)
		{
			AppLog.log("setNewOverlay overlay is null");
			return;
		}
		// Copying keeps later edits to the live overlay from changing what apply restores. Until
		// this gets a value, apply does nothing.
		this.newOverlay = newOverlay.copy();
	}

	@Override
	public void undo()
	{
		// The text layout is invalidated and the panel rebound to the restored values before
		// listeners are notified.
		overlay.copyFrom(oldOverlay);
		refreshEditor();
		overlay.notifyChanged();
	}

	public AbstractOverlay getOldOverlay()
	{
		return this.oldOverlay;
	}

	public final void refreshEditor()
	{
		if (overlay instanceof BitmapOverlay)
		{
			activity.getToolPanels().getBitmapPanel().bindOverlay((BitmapOverlay)overlay);
		}
		else if (overlay instanceof TextOverlay)
		{
			((TextOverlay)overlay).invalidateLayout();
			activity.getToolPanels().getTextPanel().bindOverlay((TextOverlay)overlay);
		}
		else if (overlay instanceof SvgOverlay)
		{
			activity.getToolPanels().getSvgPanel().bindOverlay((SvgOverlay)overlay);
		}
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		// newOverlay may still be null here. The write order matches the Parcel constructor.
		out.writeParcelable(overlay, flags);
		out.writeParcelable(oldOverlay, flags);
		out.writeParcelable(newOverlay, flags);
	}

	@Override
	public void apply()
	{
		if (newOverlay == null)
		{
			return;
		}
		overlay.copyFrom(newOverlay);
		refreshEditor();
		overlay.notifyChanged();
	}

	public OverlayPropertyChangeAction(Parcel in)
	{
		overlay = in.readParcelable(AbstractOverlay.class.getClassLoader());
		oldOverlay = in.readParcelable(AbstractOverlay.class.getClassLoader());
		newOverlay = in.readParcelable(AbstractOverlay.class.getClassLoader());
	}

	public static final Creator<OverlayPropertyChangeAction> CREATOR = new Creator<OverlayPropertyChangeAction>()
	{
		@Override
		public OverlayPropertyChangeAction createFromParcel(Parcel in)
		{
			return new OverlayPropertyChangeAction(in);
		}

		@Override
		public OverlayPropertyChangeAction[] newArray(int size)
		{
			return new OverlayPropertyChangeAction[size];
		}
	};
}
