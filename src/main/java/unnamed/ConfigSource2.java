/*
 * Contract for a source that reports a zzlj value, an enabled flag and a priority.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzlj;

public interface ConfigSource2 {

    zzlj getSource();

    boolean isEnabled();

    int getPriority();
}
