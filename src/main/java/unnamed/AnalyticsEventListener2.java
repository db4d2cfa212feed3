/*
 * Listens to measurement events and, only for names contained in the owner's eventNames,
 * dispatches code 2 to the owner's listener with a Bundle holding the EventNames.convert result
 * under "events".
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class AnalyticsEventListener2 implements AppMeasurementSdk.OnEventListener {
  public final EventSubscription owner;

  public AnalyticsEventListener2(EventSubscription owner) {
    this.owner = owner;
  }

  @Override
  public final void onEvent(String origin, String name, Bundle params, long timestamp) {
    if (owner.eventNames.contains(name)) {
      Bundle payload = new Bundle();
      payload.putString("events", EventNames.convert(name));
      EventSubscription.getListener(owner).dispatch(2, payload);
    }
  }
}
