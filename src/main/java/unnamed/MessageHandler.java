/*
 * zzbho callback that forwards each message received by Z0 to its owning zzbin. zzbin.c converts
 * the message with the owner, and the result is passed to c on zzbin.b(owner).
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbhc;
import com.google.android.gms.internal.ads.zzbho;
import com.google.android.gms.internal.ads.zzbil;
import com.google.android.gms.internal.ads.zzbin;

public final class MessageHandler extends zzbho {
    public final zzbin owner;

    public MessageHandler(zzbin owner, zzbil marker) {
        this.owner = owner;
    }

    @Override
    public final void Z0(zzbhc message) {
        zzbin owner = this.owner;
        zzbin.b(owner).c(zzbin.c(owner, message));
    }
}
