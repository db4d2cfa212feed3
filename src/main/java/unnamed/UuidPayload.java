/*
 * Holds a UUID together with its data bytes in two final fields.
 */
package unnamed;

import java.util.UUID;

public final class UuidPayload {

  public final UUID uuid;
  public final byte[] data;

  public UuidPayload(UUID uuid, int deviceId, byte[] data) {

    this.uuid = uuid;
    this.data = data;
  }
}
