/*
 * Abstract subclass of zau that adds no members of its own.
 */
package unnamed;

import com.google.android.gms.internal.base.zau;

public abstract class BaseHandler extends zau {
}
