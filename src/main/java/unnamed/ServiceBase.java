/*
 * The constructor gives owner to MeasurementDelegate before its null check runs. The final method
 * stop calls d on service.A().
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzgi;

public abstract class ServiceBase extends MeasurementDelegate implements MeasurementInterface {

  public ServiceBase(zzgi owner) {
    super(owner);
    Preconditions.checkNotNull(owner);
  }

  @Override
  public final void stop() {
    this.service.A().d();
  }
}
