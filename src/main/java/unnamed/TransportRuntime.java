/*
 * Turns each sent event into a job for the scheduler, stamped with both clock readings. One
 * process-wide component is built by initialize and read by getInstance, so initialize must run
 * first or getInstance throws. createFactory gives an EventFactory tied to this runtime and to the
 * encodings the event declares.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import j$.util.DesugarCollections;

import java.util.Collections;
import java.util.Set;

public class TransportRuntime implements EventTransport {

  /**
   * Volatile so a thread that sees it non-null also sees the fully built component, as the
   * double-checked locking in initialize needs.
   */
  public static volatile ResourceHolder component = null;

  public final ConfigValue eventClock;
  public final ConfigValue uptimeClock;
  public final ResultHandler scheduler;
  public final EventStore eventStore;

  public TransportRuntime(ConfigValue eventClock,
                   ConfigValue uptimeClock,
                   ResultHandler scheduler,
                   EventStore eventStore,
                   InitHook initHook) {

    this.eventClock = eventClock;
    this.uptimeClock = uptimeClock;
    this.scheduler = scheduler;
    this.eventStore = eventStore;
    initHook.init();
  }

  @NonNull
  public static TransportRuntime getInstance() {
    ResourceHolder localComponent = component;
    if (localComponent == null) {
      throw new IllegalStateException("Not initialized!");
    }
    return localComponent.getOptions();
  }

  public static void initialize(@NonNull Context context) {

    // The outer check skips the lock once built and the inner one stops two threads from both
    // building; later calls, with any context, change nothing.
    if (component == null) {
      synchronized (TransportRuntime.class) {
        if (component == null) {
          component =
              TransportComponentBuilder.builder()
                  .setApplicationContext(context)
                  .build();
        }
      }
    }
  }

  @Override
  public void send(@NonNull final TransportEvent event, @NonNull final TransportCallback callback) {
    // The event's own priority replaces the one in its transport context.
    scheduler.handle(
        event.getTransportContext().withPriority(event.getEvent().getPriority()),
        createJobInfo(event),
        callback);
  }

  public final JobInfoBuilder createJobInfo(TransportEvent event) {
    // Both clocks are read here, when send builds the job.
    return JobInfoBuilder.builder()
        .setEventMillis(eventClock.getTime())
        .setUptimeMillis(uptimeClock.getTime())
        .setTransportName(event.getTransportName())
        .setEncodedPayload(new EncodedPayload(event.getEncoding(), event.getPayload()))
        .setCode(event.getEvent().getCode())
        .build();
  }

  public EventStore getEventStore() {
    return eventStore;
  }

  public TransportFactory createFactory(Event2 event) {
    return new EventFactory(getSupportedEncodings(event),
        EventBuilder.builder()
            .setBackendName(event.getName())
            .setExtras(event.getExtras())
            .build(),
        this);
  }

  public static Set getSupportedEncodings(Event2 annotations) {
    // Any other Event2 supports only the proto encoding.
    if (annotations instanceof ProtoEvent) {
      return DesugarCollections.unmodifiableSet(((ProtoEvent) annotations).getEncodings());
    } else {
      return Collections.singleton(EncodingName.create("proto"));
    }
  }
}
