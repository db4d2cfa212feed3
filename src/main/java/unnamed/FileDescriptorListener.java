/*
 * Receives a ParcelFileDescriptor through n1 and hands it to the stored listener's c method; the
 * constructor's owner argument is not kept.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.internal.ads.zzblr;
import com.google.android.gms.internal.ads.zzccf;

public final class FileDescriptorListener extends zzblr {
    public final zzccf listener;

    public FileDescriptorListener(DescriptorRequester owner, zzccf listener) {
        this.listener = listener;
    }

    @Override
    public final void n1(ParcelFileDescriptor fd) {
        this.listener.c(fd);
    }
}
