/*
 * Shape holding a StrokeInfo on top of the BaseShape offsets, serializable by Gson under the key
 * strokeInfo and as a Parcelable. copy() duplicates the stroke info, contentEquals compares it
 * null-safely, and the parcel form writes the base fields first, then the stroke info.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class StrokeShape extends BaseShape {

    @SerializedName(value = "strokeInfo")
    private StrokeInfo strokeInfo;
    public static final Parcelable.Creator<StrokeShape> CREATOR = new Parcelable.Creator<StrokeShape>() {

        @Override
        public StrokeShape createFromParcel(Parcel parcel) {
            return new StrokeShape(parcel);
        }

        @Override
        public StrokeShape[] newArray(int i) {
            return new StrokeShape[i];
        }
    };

    public StrokeShape() {
    }

    public StrokeShape(StrokeInfo strokeInfo2, int i, int i2) {
        super(i, i2);
        this.strokeInfo = strokeInfo2;
    }

    @Override
    public StrokeShape copy() {
        // strokeInfo must be non-null here, because its copy() is called directly.
        return new StrokeShape(this.strokeInfo.copy(), offsetXPercent, offsetYPercent);
    }

    @Override
    public boolean contentEquals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass() || !super.contentEquals(obj)) {
            return false;
        }
        StrokeShape strokeShape = (StrokeShape) obj;
        StrokeInfo strokeInfo2 = this.strokeInfo;
        StrokeInfo strokeInfo3 = strokeShape.strokeInfo;
        // Two null stroke infos count as equal; a null on one side only does not.
        if (strokeInfo2 != null) {
            return strokeInfo2.contentEquals(strokeInfo3);
        }
        if (strokeInfo3 != null) {
            return false;
        }
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public StrokeInfo getStrokeInfo() {
        return this.strokeInfo;
    }

    public void setStrokeInfo(StrokeInfo strokeInfo2) {
        this.strokeInfo = strokeInfo2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // Must stay in the same order as the Parcel constructor reads, base fields first.
        parcel.writeParcelable(this.strokeInfo, i);
    }

    public StrokeShape(Parcel parcel) {
        super(parcel);
        // Uses StrokeInfo's class loader so the nested Parcelable can be found when unparcelling.
        this.strokeInfo = (StrokeInfo) parcel.readParcelable(StrokeInfo.class.getClassLoader());
    }
}
