/*
 * Empty abstract base that joins Binder with IInterface for stub subclasses.
 */
package unnamed;

import android.os.Binder;
import android.os.IInterface;

public abstract class AbstractBinderStub extends Binder implements IInterface {
}
