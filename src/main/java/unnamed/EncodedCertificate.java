/*
 * Wraps an X509Certificate through CertificateBase but answers getEncoded with the byte array
 * given at construction. The same array is returned on every call, so a caller that edits it
 * changes what later calls see.
 */
package unnamed;

import java.security.cert.X509Certificate;

public final class EncodedCertificate extends CertificateBase {
    public final byte[] encodedBytes;

    public EncodedCertificate(X509Certificate x509Certificate, byte[] encoded) {
        super(x509Certificate);
        this.encodedBytes = encoded;
    }

    @Override
    public final byte[] getEncoded() {
        return this.encodedBytes;
    }
}
