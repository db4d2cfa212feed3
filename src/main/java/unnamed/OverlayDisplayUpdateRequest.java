/*
 * Holds a session token and an app id, returned by b() and a(), with equality and hashing based on
 * both strings, either of which may be null.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfrp;
import com.google.android.gms.internal.ads.zzfsi;

public final class OverlayDisplayUpdateRequest extends zzfsi {
    public final String sessionToken;
    public final String appId;

    public OverlayDisplayUpdateRequest(String sessionToken, String appId, zzfrp obj){
        this.sessionToken = sessionToken;
        this.appId = appId;
    }

    @Override
    public final String a(){
        return this.appId;
    }

    @Override
    public final String b(){
        return this.sessionToken;
    }

    /**
     * Accepts any zzfsi and compares its b() and a() results, so an instance of another zzfsi
     * subclass with the same two values counts as equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof zzfsi) {
            zzfsi other = (zzfsi) obj;
            String token = this.sessionToken;
            if (token == null ? other.b() == null : token.equals(other.b())) {
                String id = this.appId;
                if (id == null ? other.a() == null : id.equals(other.a())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String token = this.sessionToken;
        int appIdHash = 0;
        int tokenHash = token == null ? 0 : token.hashCode();
        String id = this.appId;
        if (id != null) {
            appIdHash = id.hashCode();
        }
        // With both fields null the result is 1000003 * 1000003 wrapped to int, which is
        // -721379959.
        return ((tokenHash ^ 1000003) * 1000003) ^ appIdHash;
    }

    @Override
    public final String toString() {
        return "OverlayDisplayUpdateRequest{sessionToken=" + this.sessionToken + ", appId=" + this.appId + "}";
    }
}
