/*
 * Parcelable.Creator for zzafo: createFromParcel hands the Parcel to the zzafo constructor, and
 * newArray allocates a zzafo array of the requested length.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzafo;

public final class ParcelableCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new zzafo(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzafo[i];
    }

}
