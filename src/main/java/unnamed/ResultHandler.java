/*
 * One-method callback interface that takes an event builder, job info builder and transport
 * callback; implementations define what handling means.
 */
package unnamed;

public interface ResultHandler {
   void handle(EventBuilder event, JobInfoBuilder jobInfo, TransportCallback callback);
}
