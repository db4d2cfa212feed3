/*
 * Decrypts through a keyset handle by trying candidate entries until one succeeds. Entries chosen
 * by the first five ciphertext bytes are tried first on the remaining bytes. After that, entries
 * listed under zzgck.a are tried on the whole ciphertext. The constructor only fills the monitor
 * fields. When keysetHandle.f() is true, both come from the monitoring client labelled "aead" with
 * "encrypt" or "decrypt"; otherwise both are zzgkk.a.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgcf;
import com.google.android.gms.internal.ads.zzgck;
import com.google.android.gms.internal.ads.zzgdg;
import com.google.android.gms.internal.ads.zzgdk;
import com.google.android.gms.internal.ads.zzgdw;
import com.google.android.gms.internal.ads.zzgkk;
import com.google.android.gms.internal.ads.zzgkp;
import com.google.android.gms.internal.ads.zzgoq;
import com.google.android.gms.internal.ads.zzgor;
import com.google.android.gms.internal.ads.zzgow;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

public final class KeysetAeadWrapper implements zzgcf {
   public final zzgdk keysetHandle;
   public final zzgoq encryptMonitor;
   public final zzgoq decryptMonitor;

   public KeysetAeadWrapper(zzgdk keysetHandle, zzgdw wrapped) {
      this.keysetHandle = keysetHandle;
      zzgoq out = zzgkk.a;
      zzgoq in = out;
      if (keysetHandle.f()) {
         zzgor monitoringClient = zzgkp.a().b();
         zzgow monitoringKeysetInfo = zzgkk.a(this.keysetHandle);
         in = monitoringClient.a(monitoringKeysetInfo, "aead", "encrypt");
         out = monitoringClient.a(monitoringKeysetInfo, "aead", "decrypt");
      }
      this.encryptMonitor = in;
      this.decryptMonitor = out;
   }

   @Override
   public final byte[] a(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
      int ctLength = ciphertext.length;
       // Only a ciphertext longer than five bytes gets the prefix pass. For a 20-byte input, the
       // first 5 bytes choose the entries and the other 15 are decrypted, while an input of five
       // bytes or fewer goes straight to the second loop.
       if (ctLength > 5) {
           byte ciphertextPrefix[] = Arrays.copyOf(ciphertext, 5);
           byte ciphertextNoPrefix[] = Arrays.copyOfRange(ciphertext, 5, ctLength);

           // A GeneralSecurityException from one entry is swallowed, so the next candidate is
           // tried.
           for (zzgdg entry : (List<zzgdg>) this.keysetHandle.e(ciphertextPrefix)) {
               try {
                   zzgcf aead = (zzgcf)entry.e();
                   byte[] output = aead.a(ciphertextNoPrefix, associatedData);
                   entry.a();
                   return output;
               } catch (GeneralSecurityException e) {
               }
           }
       }

      // This second pass runs when no prefixed entry succeeded, and it hands each entry the full
      // ciphertext, prefix included.
      for (zzgdg entry : (List<zzgdg>) this.keysetHandle.e(zzgck.a)) {
         try {
            zzgcf aead = (zzgcf)entry.e();
            byte[] output = aead.a(ciphertext, associatedData);
            entry.a();
            return output;
         } catch (GeneralSecurityException e) {
         }
      }

      // Reached only after every candidate in both passes has thrown.
      throw new GeneralSecurityException("decryption failed");
   }
}
