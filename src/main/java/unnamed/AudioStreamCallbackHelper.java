/*
 * Forwards an AudioTrack's stream events to the zzqw sink through SinkStreamEventCallback. Each
 * event is posted to a Handler bound to the looper of the thread that built this helper, so that
 * thread must have a looper. Call registerCallback first and unregisterCallback when done with the
 * track.
 */
package unnamed;

import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.zzqw;

public final class AudioStreamCallbackHelper {
  public final zzqw sink;
  public final Handler handler;
  public final AudioTrack.StreamEventCallback streamCallback;

  public AudioStreamCallbackHelper(zzqw sink) {
    this.sink = sink;
    handler = new Handler(Looper.myLooper());
    streamCallback =
        new SinkStreamEventCallback(
            this, sink);
  }

  public final void registerCallback(AudioTrack audioTrack) {
    // Stream events are delivered on the looper of the creating thread.
    audioTrack.registerStreamEventCallback(handler::post, streamCallback);
  }

  public final void unregisterCallback(AudioTrack audioTrack) {
    audioTrack.unregisterStreamEventCallback(streamCallback);
    // Passing null removes every runnable still queued on this handler, so no event already posted
    // before unregistering reaches the sink afterwards.
    handler.removeCallbacksAndMessages(null);
  }
}
