/*
 * A closeable whose close always ends by throwing a NullPointerException, and whose finalizer does
 * nothing.
 */
package com.google.android.gms.internal.stats;

import unnamed.AbstractCloseable;

public final class zzd extends AbstractCloseable {
  @Override
  public final void close() {
    if (true) {
      throw null;
    }
  }

  @Override
  public final void finalize() {
  }
}
