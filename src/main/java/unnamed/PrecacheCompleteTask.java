/*
 * Builds a string map describing a finished precache, with event "precacheComplete", src,
 * cachedSrc and totalBytes, and passes it with "onPrecacheEvent" to zzcfh.h for the stored target.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcfh;

import java.util.HashMap;
import java.util.Map;

public final class PrecacheCompleteTask implements Runnable {
    public final String cachedSrc;
    public final String src;
    public final zzcfh target;
    public final int totalBytes;

    public PrecacheCompleteTask(zzcfh target, String src, String cachedSrc, int totalBytes) {
        this.target = target;
        this.src = src;
        this.cachedSrc = cachedSrc;
        this.totalBytes = totalBytes;
    }

    @Override
    public final void run() {
        Map hashMap = new HashMap();
        hashMap.put("event", "precacheComplete");
        hashMap.put("src", this.src);
        hashMap.put("cachedSrc", this.cachedSrc);
        // Stored as decimal text, so every map value is a String. For example, 2048 becomes
        // "2048".
        hashMap.put("totalBytes", Integer.toString(this.totalBytes));
        zzcfh.h(this.target, "onPrecacheEvent", hashMap);
    }
}
