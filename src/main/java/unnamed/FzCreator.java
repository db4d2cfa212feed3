/*
 * Recreates zzfz objects from a Parcel, passing null as the constructor's second argument, and
 * allocates zzfz arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzfz;

final class AdsParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new zzfz(parcel, null);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzfz[size];
    }
}
