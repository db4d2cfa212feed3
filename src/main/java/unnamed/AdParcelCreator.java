/*
 * Parcelable creator for zzafd: it rebuilds a zzafd from a Parcel by handing the parcel to zzafd's
 * constructor, and allocates zzafd arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzafd;

public final class AdParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new zzafd(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzafd[size];
    }
}
