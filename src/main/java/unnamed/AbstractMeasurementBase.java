/*
 * Abstract subclass of zzjb that declares no members of its own.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzjb;

public abstract class AbstractMeasurementBase extends zzjb {
}
