/*
 * Implements zzkf with no members of its own, so it adds no behavior.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzkf;

public final class NoOpCallback implements zzkf {
}
