/*
 * Carries the background project data between components as a Parcelable. getProjData and wrap
 * both hand callers a non-null BgProjData. When the field is null, getProjData creates a default,
 * stores it and returns that same instance on later calls.
 */
package com.solsavex.addtext.bg;

import android.os.Parcel;
import android.os.Parcelable;

public class BgTools implements Parcelable {
    public BgProjData projData;

    public BgTools() {
    }

    public static BgTools createDefault(){
        BgTools bgTools = new BgTools();
        bgTools.projData = BgProjData.createDefault();
        return bgTools;
    }

    public BgProjData getProjData(){
        if(projData == null){
            projData = BgProjData.createDefault();
        }
        return projData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The project data is written as one nested Parcelable, and the Parcel constructor reads
        // it back with the BgProjData class loader.
        dest.writeParcelable(this.projData, flags);
    }

    public BgTools(Parcel in) {
        this.projData = in.readParcelable(BgProjData.class.getClassLoader());
    }

    public static final Parcelable.Creator<BgTools> CREATOR = new Parcelable.Creator<BgTools>() {
        @Override
        public BgTools createFromParcel(Parcel source) {
            return new BgTools(source);
        }

        @Override
        public BgTools[] newArray(int size) {
            return new BgTools[size];
        }
    };

    /**
     * A null argument yields a default BgProjData. Otherwise the given object is kept as-is rather
     * than copied, so edits through either reference affect both.
     */
    public static BgTools wrap(BgProjData projData) {
        BgTools bgTools = new BgTools();
        if(projData == null){
            bgTools.projData = BgProjData.createDefault();
        }else{
            bgTools.projData = projData;
        }
        return bgTools;
    }
}
