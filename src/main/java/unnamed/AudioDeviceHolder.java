/*
 * Wraps one AudioDeviceInfo in a final field, with no null check.
 */
package unnamed;

import android.media.AudioDeviceInfo;

public final class AudioDeviceHolder {
    public final AudioDeviceInfo deviceInfo;
    public AudioDeviceHolder(final AudioDeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
