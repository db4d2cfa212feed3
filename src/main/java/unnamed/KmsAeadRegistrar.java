/*
 * Holds four static objects built once when the class loads; two of them are tied to the KMS AEAD
 * key type URL. register hands all four to the given registry in a fixed order. Because the fields
 * are static, every call to register passes the same instances.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgho;
import com.google.android.gms.internal.ads.zzghp;
import com.google.android.gms.internal.ads.zzghq;
import com.google.android.gms.internal.ads.zzghr;
import com.google.android.gms.internal.ads.zzghs;
import com.google.android.gms.internal.ads.zzght;
import com.google.android.gms.internal.ads.zzgjy;
import com.google.android.gms.internal.ads.zzgkc;
import com.google.android.gms.internal.ads.zzgku;
import com.google.android.gms.internal.ads.zzgky;
import com.google.android.gms.internal.ads.zzglc;
import com.google.android.gms.internal.ads.zzglo;
import com.google.android.gms.internal.ads.zzglp;
import com.google.android.gms.internal.ads.zzgmd;
import com.google.android.gms.internal.ads.zzguk;

import java.security.GeneralSecurityException;

/**
 * Manages registrations of key managers for KMS AEAD
 */
public abstract class KmsAeadRegistrar {

    /**
     * Type URL naming the Tink KmsAeadKey proto, shared by aeadKeyTypeManager and keyTypeFormat.
     */
    public static final zzguk typeUrl = zzgmd.a("type.googleapis.com/google.crypto.tink.KmsAeadKey");

    public static final zzglc aeadKeyManager = zzglc.b(zzghq.a, zzghp.class, zzglp.class);
    public static final zzgky aeadKeyTypeManager = zzgky.b(zzghr.a, typeUrl, zzglp.class);
    public static final zzgkc keyFormatManager = zzgkc.a(zzghs.a, zzgho.class, zzglo.class);
    public static final zzgjy keyTypeFormat = zzgjy.b(zzght.a, typeUrl, zzglo.class);

    /**
     *  Registers the KMS AEAD key managers.
     */
    public static void register(zzgku registry) throws GeneralSecurityException {
        // If one of these calls throws, the calls after it do not run, and the
        // GeneralSecurityException reaches the caller.
        registry.h(aeadKeyManager);
        registry.g(aeadKeyTypeManager);
        registry.f(keyFormatManager);
        registry.e(keyTypeFormat);

    }
}
