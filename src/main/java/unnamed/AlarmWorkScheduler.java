/*
 * Passes each piece of work to a background service by starting it with an intent built from the
 * work spec id, and cancels work the same way. Scheduling an array simply loops over scheduleWork,
 * and the scheduler reports that it can accept any work.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Scheduler that hands work to the system alarm service through start intents.
 */
public class AlarmWorkScheduler implements Scheduler2 {

  public static final String TAG = WorkLogger.createTag("SystemAlarmScheduler");

  public final Context appContext;

  public AlarmWorkScheduler(Context context) {
    // Holds the application context rather than the caller's context, so the scheduler does not
    // keep an activity alive.
    appContext = context.getApplicationContext();
  }

  public final void scheduleWork(WorkSpec workSpec) {
    WorkLogger.get().debug(TAG, String.format("Scheduling work with workSpecId %s", workSpec.id));
    // Only the id of the work spec goes into the intent.
    Intent scheduleIntent = androidx.work.impl.background.systemalarm.a.f(appContext, workSpec.id);
    appContext.startService(scheduleIntent);
  }

  @Override
  public void cancelWork(String workSpecId) {
    Intent cancelIntent = androidx.work.impl.background.systemalarm.a.g(appContext, workSpecId);
    appContext.startService(cancelIntent);
  }

  @Override
  public void schedule(WorkSpec... workSpecs) {
    for (WorkSpec workSpec : workSpecs) {
      scheduleWork(workSpec);
    }
  }

  @Override
  public boolean canAcceptWork() {
    // Always true, with no limit on how much work is accepted.
    return true;
  }
}
