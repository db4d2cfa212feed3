/*
 * Dispatches events to handlers registered per event class, each handler running on its own
 * executor. Until drainQueue runs, post only queues events in pendingEvents. drainQueue replays
 * them and leaves the queue null, after which post dispatches at once through getSubscribers.
 */
package unnamed;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.Executor;

public class EventBus implements EventSubscriber, EventPublisher {

    public final Executor executor;

    /**
     * Maps an event class to a ConcurrentHashMap from handler to executor, so a handler appears
     * once per class.
     */
    public final Map listenersByType =
            new HashMap<>();

    public Queue pendingEvents = new ArrayDeque<>();

    public EventBus(Executor executor) {
        super();
        this.executor = executor;
    }

    public static void invokeSubscriber(Map.Entry entry, Event event) {
        ((EventHandler)entry.getKey()).handle(event);
    }

    public static void dispatchEntry(Map.Entry entry, Event event) {
        invokeSubscriber(entry, event);
    }

    @Override
    public synchronized void subscribe(Class type, Executor executor, EventHandler handler) {
        Checks.notNull(type);
        Checks.notNull(handler);
        Checks.notNull(executor);
        // Subscribing the same handler again for a class replaces its executor instead of adding a
        // second entry.
        if (!this.listenersByType.containsKey(type)) {
            this.listenersByType.put(type, new ConcurrentHashMap());
        }

        ((ConcurrentHashMap)this.listenersByType.get(type)).put(handler, executor);
    }

    public void drainQueue() {
        Queue pending = null;
        // The queue is swapped out under the lock but replayed outside it. An event posted by
        // another thread meanwhile is dispatched directly and can run before the queued ones.
        synchronized(this) {
            if (this.pendingEvents != null) {
                pending = this.pendingEvents;

            }

            this.pendingEvents = null;
        }

        if (pending != null) {
            for (Object event : pending) {
                post((Event) event);
            }
        }

    }

    public void post(Event event) {

        Checks.notNull(event);
        synchronized(this) {
            if (this.pendingEvents != null) {
                this.pendingEvents.add(event);
                return;
            }
        }

        for (Map.Entry entry : (Set<Map.Entry>) this.getSubscribers(event)) {
            ((Executor) entry.getValue()).execute(() -> dispatchEntry(entry, event));
        }

    }

    public final synchronized Set getSubscribers(Event event) {
        throw null;
    }
}
