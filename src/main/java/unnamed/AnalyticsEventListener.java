/*
 * Single-method callback that receives an event name with a Bundle of values.
 */
package unnamed;

import android.os.Bundle;

public interface AnalyticsEventListener {
    void onEvent(String eventName, Bundle bundle);
}
