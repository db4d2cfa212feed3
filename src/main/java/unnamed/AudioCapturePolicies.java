/*
 * Applies an allowed-capture policy to an AudioAttributes builder in one static call.
 */
package unnamed;

import android.media.AudioAttributes;

public abstract class AudioCapturePolicies {

    public static void applyCapturePolicy(AudioAttributes.Builder builder, int policy) {
        builder.setAllowedCapturePolicy(policy);
    }
}
