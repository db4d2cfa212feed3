/*
 * Holds a default stats operator and a volatile current operator that starts out pointing at that
 * same default.
 */
package com.google.android.gms.internal.stats;

import unnamed.DefaultStatsOperator;

public final class zzh {
  public static final zze a = new DefaultStatsOperator(null);
  public static volatile zze b = a;
}
