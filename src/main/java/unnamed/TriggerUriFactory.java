/*
 * Builds a JobInfo.TriggerContentUri for the given content URI and flags, so callers can pass it
 * to a job builder without constructing it directly.
 */
package unnamed;

import android.app.job.JobInfo;
import android.net.Uri;

public abstract class TriggerUriFactory {
   public static JobInfo.TriggerContentUri createTriggerContentUri(Uri uri, int flags) {
      return new android.app.job.JobInfo.TriggerContentUri(uri, flags);
   }
}
