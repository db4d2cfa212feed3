/*
 * Abstract base marked RandomAccess whose only constructor passes false to the ProtobufListBase
 * constructor.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzho;

import java.util.RandomAccess;

public abstract class ImmutableProtobufList extends ProtobufListBase implements RandomAccess, zzho, ProtoList {
  protected ImmutableProtobufList() {
    super(false);
  }
}
