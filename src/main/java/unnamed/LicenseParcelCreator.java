/*
 * Parcelable creator that rebuilds zzc objects from a parcel and allocates zzc arrays of the
 * requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.oss_licenses.zzc;

public final class LicenseParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new zzc(parcel, null);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzc[size];
    }
}
