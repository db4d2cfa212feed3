/*
 * Parcelable creator that builds each zzcb through its Parcel constructor and makes zzcb arrays of
 * the requested length.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzcb;

public final class ParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new zzcb(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzcb[i];
    }
}
