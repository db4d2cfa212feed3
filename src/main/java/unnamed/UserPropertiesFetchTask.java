/*
 * Fetches user properties for a name and origin through the service interface obtained via zzkb.G
 * and stores them in the shared AtomicReference. That reference is also the lock and wake-up
 * signal for a thread waiting on the result. When there is no connection or a RemoteException
 * occurs, it logs the failure and stores an empty list.
 */
package unnamed;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzeo;
import com.google.android.gms.measurement.internal.zzkb;
import com.google.android.gms.measurement.internal.zzp;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class UserPropertiesFetchTask implements Runnable {
  public final zzp appInfo;
  public final boolean includeInternal;
  public final String name;
  public final String origin;
  public final AtomicReference resultHolder;
  public final zzkb service;

  public UserPropertiesFetchTask(zzkb service, AtomicReference atomicReference, String unusedString, String name, String origin, zzp appInfo, boolean includeInternal) {
    this.service = service;
    this.resultHolder = atomicReference;
    this.name = name;
    this.origin = origin;
    this.appInfo = appInfo;
    this.includeInternal = includeInternal;
  }

  @Override 
  public final void run() {
    // notify() below requires holding this monitor, or it throws IllegalMonitorStateException; the
    // result is set before the lock is released.
    synchronized (this.resultHolder) {
      try {
        try {
          zzeo serviceInterface = zzkb.G(this.service);
          if (serviceInterface != null) {
            if (TextUtils.isEmpty(null)) {
              Preconditions.m(this.appInfo);
              this.resultHolder.set(serviceInterface.z1(this.name, this.origin, this.includeInternal, this.appInfo));
            } else {
              this.resultHolder.set(serviceInterface.f2(null, this.name, this.origin, this.includeInternal));
            }
            zzkb.M(this.service);
            return;
          }
          this.service.a.z().n().d("(legacy) Failed to get user properties; not connected to service", null, this.name, this.origin);
          this.resultHolder.set(Collections.emptyList());
        } catch (RemoteException e) {
          this.service.a.z().n().d("(legacy) Failed to get user properties; remote exception", null, this.name, e);
          this.resultHolder.set(Collections.emptyList());
        }
      } finally {
        // Runs after every outcome, including an exception other than RemoteException, so a
        // waiting thread is woken even when no new value was set.
        this.resultHolder.notify();
      }
    }
  }
}
