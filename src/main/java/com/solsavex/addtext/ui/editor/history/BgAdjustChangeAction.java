/*
 * Records a change to the background's adjustment settings as an undoable step. It holds the
 * settings from before and after the change, and undo or redo writes one of them into the
 * project's background adjustments, then refreshes the canvas.
 */
package com.solsavex.addtext.ui.editor.history;

import android.os.Parcel;
import android.os.Parcelable;

import com.solsavex.addtext.bg.AdjustProjData;

public class BgAdjustChangeAction extends BackgroundAction{
	/**
	 * The constructor stores both values as given, not as copies.
	 */
	public AdjustProjData before,after;
	
	
	public BgAdjustChangeAction(AdjustProjData before, AdjustProjData after){
		this.before = before;
		this.after = after;
	}

	@Override
	public void redo() {
		editor.getProject().getBackground().getAdjustments().setData(after);
		// The refresh follows setData so the canvas redraws with the new adjustments.
		editor.getCanvasView().refresh();

	}

	@Override
	public void undo() {
		editor.getProject().getBackground().getAdjustments().setData(before);
		editor.getCanvasView().refresh();
	}
	
	public final static Parcelable.Creator<BgAdjustChangeAction> CREATOR = new Parcelable.Creator<BgAdjustChangeAction>() {
		@Override
		public BgAdjustChangeAction createFromParcel(final Parcel in) {
			return new BgAdjustChangeAction(in);
		}

		@Override
		public BgAdjustChangeAction[] newArray(int size) {
			return new BgAdjustChangeAction[size];
		}
	};
	
	public BgAdjustChangeAction(final Parcel in) {
		
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
	}

}
