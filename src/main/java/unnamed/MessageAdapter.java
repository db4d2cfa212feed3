/*
 * Abstract contract: subclasses decide isValidExtension for a record, wrap any object into a
 * Message2, and write a record.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzlj;

public abstract class MessageAdapter {
    public abstract boolean isValidExtension(zzlj record);

    public abstract Message2 createMessage(Object dataToWrap);

    public abstract void writeTo(Object record);
}
