/*
 * Binder interface with a single call, registerCallback, plus a Stub that unpacks incoming
 * transactions into it. The Stub registers itself under the interface descriptor and answers
 * descriptor queries. It turns the first call code into registerCallback with a callback built
 * from the passed binder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface UnusedRestrictionsService extends IInterface {

    abstract class Stub extends Binder implements UnusedRestrictionsService {

        public Stub () {
            attachInterface(this, "androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportService");
        }

        @Override
        public IBinder asBinder () {
            return this;
        }

        public boolean onTransact (int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes from FIRST_CALL_TRANSACTION to 16777215, the last user call code, must carry
            // the interface token; enforceInterface throws SecurityException otherwise.
            if (code >= FIRST_CALL_TRANSACTION && code <= 16777215) {
                data.enforceInterface("androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportService");
            }

            if (code == INTERFACE_TRANSACTION) {
                reply.writeString("androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportService");
                return true;
            }

            switch (code) {
                case FIRST_CALL_TRANSACTION:
                    registerCallback(RestrictionsCallback.Stub.asInterface(data.readStrongBinder()));
                    return true;
                // Any other code falls back to Binder's default handling.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    void registerCallback (RestrictionsCallback callback);
}
