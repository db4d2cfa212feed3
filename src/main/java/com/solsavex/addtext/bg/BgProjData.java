/*
 * Wraps one AdjustProjData as the background's project settings. Gson serializes it under the
 * "adjust" key, it is parcelled as a nested Parcelable, and createDefault fills it with an
 * all-zero adjustment.
 */
package com.solsavex.addtext.bg;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;


public class BgProjData implements Parcelable {
    @SerializedName("adjust")
    public AdjustProjData adjust;

    public BgProjData(){

    }

    public static BgProjData createDefault() {
        BgProjData bgProjData = new BgProjData();
        bgProjData.adjust = AdjustProjData.createDefault();
        return bgProjData;
    }

    public AdjustProjData getAdjust() {
        return adjust;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null adjust is written as a null Parcelable and read back as null, so a parcelled
        // instance can return null from getAdjust.
        dest.writeParcelable(this.adjust, flags);
    }

    public BgProjData(Parcel in) {
        // The AdjustProjData class loader lets the parcel find that class's CREATOR when it
        // rebuilds the nested object.
        this.adjust = in.readParcelable(AdjustProjData.class.getClassLoader());
    }

    public static final Parcelable.Creator<BgProjData> CREATOR = new Parcelable.Creator<BgProjData>() {
        @Override
        public BgProjData createFromParcel(Parcel source) {
            return new BgProjData(source);
        }

        @Override
        public BgProjData[] newArray(int size) {
            return new BgProjData[size];
        }
    };
}
