/*
 * Undoable command that switches the selected sticker's image between two paths: apply loads
 * newValue and undo loads previousValue. The sticker is looked up when each method runs, not
 * stored, so the command acts on whatever sticker is selected at that moment. The two paths are
 * parcelled in the same order the Parcel constructor reads them.
 */
package unnamed;

import android.os.Parcel;

public class BitmapOverlayRasterChangeAction extends BackgroundAction
{
	public String previousValue;
	public String newValue;

	public BitmapOverlayRasterChangeAction(String previousValue, String newValue)
	{
		this.previousValue = previousValue;
		this.newValue = newValue;
	}

	@Override
	public void apply()
	{
		var overlay = activity.getEditorModel().getSelectedSticker();
		// With no sticker selected, apply does nothing; undo below behaves the same way.
		if (overlay != null)
		{
			overlay.loadImageFromPath(newValue);
		}
	}

	@Override
	public void undo()
	{
		var overlay = activity.getEditorModel().getSelectedSticker();
		if (overlay != null)
		{
			overlay.loadImageFromPath(previousValue);
		}
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		out.writeString(previousValue);
		out.writeString(newValue);
	}

	public BitmapOverlayRasterChangeAction(Parcel in)
	{
		previousValue = in.readString();
		newValue = in.readString();
	}

	public static final Creator<BitmapOverlayRasterChangeAction> CREATOR = new Creator<BitmapOverlayRasterChangeAction>()
	{
		@Override
		public BitmapOverlayRasterChangeAction createFromParcel(Parcel in)
		{
			return new BitmapOverlayRasterChangeAction(in);
		}

		@Override
		public BitmapOverlayRasterChangeAction[] newArray(int size)
		{
			return new BitmapOverlayRasterChangeAction[size];
		}
	};
}
