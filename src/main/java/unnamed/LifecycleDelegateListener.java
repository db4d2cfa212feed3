/*
 * Holds the DeferredLifecycleHelper given at construction as an OnDelegateCreatedListener, and
 * declares no methods of its own.
 */
package unnamed;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;

public final class LifecycleDelegateListener implements OnDelegateCreatedListener {
    public final DeferredLifecycleHelper helper;

    public LifecycleDelegateListener(DeferredLifecycleHelper helper) {
        this.helper = helper;
    }

}
