/*
 * Builds a zzhj exception whose message includes the rejected content range header text, together
 * with the zzgv passed in.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgv;
import com.google.android.gms.internal.ads.zzhj;

public final class InvalidContentRangeException extends zzhj {
    public InvalidContentRangeException(String contentRangeHeader, zzgv dataSpec) {
        super("Invalid content range: " + contentRangeHeader, dataSpec, 2000, 1);
    }
}
