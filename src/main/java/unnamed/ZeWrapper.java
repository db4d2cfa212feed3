/*
 * Implements zze with no members; the constructor ignores its zzf argument.
 */
package unnamed;

import com.google.android.gms.internal.common.zze;
import com.google.android.gms.internal.common.zzf;

final class CommonInterfaceStub implements zze {

    public CommonInterfaceStub(zzf owner) {
    }
}
