/*
 * Implements zzbfv for an owning zzdor. It answers a and b with null and ignores touch events in
 * d. On c, it passes a fixed media view tag to the owner's z6 object.
 */
package unnamed;

import android.view.MotionEvent;

import com.google.android.gms.internal.ads.zzbfv;
import com.google.android.gms.internal.ads.zzdor;

import org.json.JSONObject;

public final class MediaViewCallback implements zzbfv {

    public final String mediaViewTag;
    public final zzdor owner;

    public MediaViewCallback(zzdor owner, String mediaViewTag) {
        this.owner = owner;
        // The passed tag is ignored; a fixed tag is always used
        this.mediaViewTag = "_videoMediaView";
    }

    @Override
    public final JSONObject a() {
        return null;
    }

    @Override
    public final JSONObject b() {
        return null;
    }

    @Override
    public final void c() {
        // z6 is read twice, and this first read guards the second against null.
        if (zzdor.z6(this.owner) != null) {
            zzdor.z6(this.owner).l(this.mediaViewTag);
        }
    }

    @Override
    public final void d(MotionEvent motionEvent) {
    }
}
