/*
 * Carries out AtomicHelper's atomic field updates through five AtomicReferenceFieldUpdater
 * instances, one for each updated field of the waiter nodes and of the zzq future. The lazySet
 * methods write a waiter node's thread and next link with ordered stores that need not be visible
 * at once. The compare-and-set methods pass the matching updater, the future and the expected and
 * new values to zzk.a and return its result.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzk;
import com.google.android.gms.internal.play_billing.zzq;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * {@link AtomicHelper} based on AtomicReferenceFieldUpdater.
 */
public final class FieldUpdaterAtomicHelper extends AtomicHelper {
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;
    public final AtomicReferenceFieldUpdater stateUpdater;
    public final AtomicReferenceFieldUpdater waitersUpdater;

    /**
     * The fourth argument, named listenersUpdater, is stored in stateUpdater, which is the updater
     * compareAndSetListeners uses; callers must follow this parameter order, not the field order.
     */
    public FieldUpdaterAtomicHelper(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater waitersUpdater, AtomicReferenceFieldUpdater listenersUpdater, AtomicReferenceFieldUpdater valueUpdater) {
        super(null);
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.waitersUpdater = waitersUpdater;
        this.stateUpdater = listenersUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override 
    public final void lazySetNext(WaiterNode node, WaiterNode newValue) {
        this.nextUpdater.lazySet(node, newValue);
    }

    @Override 
    public final void lazySetThread(WaiterNode node, Thread newValue) {
        this.threadUpdater.lazySet(node, newValue);
    }

    @Override 
    public final boolean compareAndSetListeners(zzq future, ListenerNode expected, ListenerNode updated) {
        return zzk.a(this.stateUpdater, future, expected, updated);
    }

    @Override
    public final boolean compareAndSetValue(zzq future, Object expected, Object updated) {
        return zzk.a(this.valueUpdater, future, expected, updated);
    }

    @Override 
    public final boolean compareAndSetWaiters(zzq future, WaiterNode expected, WaiterNode updated) {
        return zzk.a(this.waitersUpdater, future, expected, updated);
    }
}
