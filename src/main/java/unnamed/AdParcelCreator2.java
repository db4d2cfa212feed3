/*
 * Parcelable creator that rebuilds zzafk objects from a Parcel and allocates typed zzafk arrays;
 * it keeps no state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzafk;

public final class AdParcelCreator2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new zzafk(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzafk[size];
    }
}
