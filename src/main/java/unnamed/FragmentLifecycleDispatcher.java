/*
 * Relays each fragment lifecycle event up the chain of parent fragments. Every dispatch method
 * takes the parent from fragmentManager.w0() and, when it is not null, calls the same method on
 * the dispatcher reached through parent.O().v0(), which repeats the step for its own parent. The
 * relayed call always passes true as its flag, whatever flag this call received. Only after the
 * relay does a method turn to its own callbacks list.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Forwards fragment lifecycle events to the parent fragment manager's dispatcher.
 * Any registered callback ends in a NullPointerException.
 */
public class FragmentLifecycleDispatcher {

    public final androidx.fragment.app.f fragmentManager;
    /**
     * A CopyOnWriteArrayList, so iterator() works on a snapshot and stays valid if the list
     * changes during a dispatch.
     */
    public final CopyOnWriteArrayList callbacks = new CopyOnWriteArrayList<>();

    public FragmentLifecycleDispatcher(androidx.fragment.app.f fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * The bundle is passed up unchanged, so every ancestor's dispatcher receives the same
     * saved-state object.
     */
    public void dispatchOnFragmentActivityCreated(Fragment fragment, Bundle bundle, boolean z) {
        // The parent is looked up again on every call rather than cached, so a parent set or
        // changed later is picked up.
        Fragment parent = this.fragmentManager.w0();
        if (parent != null) {
            parent.O().v0().dispatchOnFragmentActivityCreated(fragment, bundle, true);
        }
        // The iterator is taken only after the parent relay has returned, so ancestors are
        // notified before this manager's own list is read.
        Iterator it = this.callbacks.iterator();
        if (it.hasNext()) {
            ObjectSink.consume(it.next());
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    public void dispatchOnFragmentAttached(Fragment fragment, boolean z) {
        // The two attach-time events, this one and dispatchOnFragmentPreAttached, call
        // fragmentManager.t0().h() before the parent is looked up; the other events skip that
        // call.
        this.fragmentManager.t0().h();
        Fragment parent = this.fragmentManager.w0();
        if (parent != null) {
            parent.O().v0().dispatchOnFragmentAttached(fragment, true);
        }
        Iterator it = this.callbacks.iterator();
        if (it.hasNext()) {
            ObjectSink.consume(it.next());
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    public void dispatchOnFragmentCreated(Fragment fragment, Bundle bundle, boolean z) {
        Fragment parent = this.fragmentManager.w0();
        if (parent != null) {
            parent.O().v0().dispatchOnFragmentCreated(fragment, bundle, true);
        }
        Iterator it = this.callbacks.iterator();
        if (it.hasNext()) {
            ObjectSink.consume(it.next());
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    public void dispatchOnFragmentDestroyed(Fragment fragment, boolean z) {
        Fragment parent = this.fragmentManager.w0();
        if (parent != null) {
            parent.O().v0().dispatchOnFragmentDestroyed(fragment, true);
        }
        Iterator it = this.callbacks.iterator();
        if (it.hasNext()) {
            ObjectSink.consume(it.next());
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    public void dispatchOnFragmentDetached(Fragment fragment, boolean z) {
        Fragment parent = this.fragmentManager.w0();
        if (parent != null) {
            parent.O().v0().dispatchOnFragmentDetached(fragment, true);
        }
        Iterator it = this.callbacks.iterator();
        if (it.hasNext()) {
            ObjectSink.consume(it.next());
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    public void dispatchOnFragmentPaused(Fragment fragment, boolean z) {
        Fragment parent = this.fragmentManager.w0();
        if (parent != null) {
            parent.O().v0().dispatchOnFragmentPaused(fragment, true);
        }
        Iterator it = this.callbacks.iterator();
        if (it.hasNext()) {
            ObjectSink.consume(it.next());
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    public void dispatchOnFragmentPreAttached(Fragment fragment, boolean z) {
        this.fragmentManager.t0().h();
        Fragment parent = this.fragmentManager.w0();
        if (parent != null) {
            parent.O().v0().dispatchOnFragmentPreAttached(fragment, true);
        }
        Iterator it = this.callbacks.iterator();
        if (it.hasNext()) {
            ObjectSink.consume(it.next());
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    public void dispatchOnFragmentPreCreated(Fragment fragment, Bundle bundle, boolean z) {
        Fragment parent = this.fragmentManager.w0();
        if (parent != null) {
            parent.O().v0().dispatchOnFragmentPreCreated(fragment, bundle, true);
        }
        Iterator it = this.callbacks.iterator();
        if (it.hasNext()) {
            ObjectSink.consume(it.next());
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    public void dispatchOnFragmentResumed(Fragment fragment, boolean z) {
        Fragment parent = this.fragmentManager.w0();
        if (parent != null) {
            parent.O().v0().dispatchOnFragmentResumed(fragment, true);
        }
        Iterator it = this.callbacks.iterator();
        if (it.hasNext()) {
            ObjectSink.consume(it.next());
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Ancestors receive the same outState Bundle reference that this call received.
     */
    public void dispatchOnFragmentSaveInstanceState(Fragment fragment, Bundle bundle, boolean z) {
        Fragment parent = this.fragmentManager.w0();
        if (parent != null) {
            parent.O().v0().dispatchOnFragmentSaveInstanceState(fragment, bundle, true);
        }
        Iterator it = this.callbacks.iterator();
        if (it.hasNext()) {
            ObjectSink.consume(it.next());
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    public void dispatchOnFragmentStarted(Fragment fragment, boolean z) {
        Fragment parent = this.fragmentManager.w0();
        if (parent != null) {
            parent.O().v0().dispatchOnFragmentStarted(fragment, true);
        }
        Iterator it = this.callbacks.iterator();
        if (it.hasNext()) {
            ObjectSink.consume(it.next());
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    public void dispatchOnFragmentStopped(Fragment fragment, boolean z) {
        Fragment parent = this.fragmentManager.w0();
        if (parent != null) {
            parent.O().v0().dispatchOnFragmentStopped(fragment, true);
        }
        Iterator it = this.callbacks.iterator();
        if (it.hasNext()) {
            ObjectSink.consume(it.next());
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Besides the fragment and bundle, the created View itself is passed up, so ancestors see the
     * same View instance.
     */
    public void dispatchOnFragmentViewCreated(Fragment fragment, View view, Bundle bundle, boolean z) {
        Fragment parent = this.fragmentManager.w0();
        if (parent != null) {
            parent.O().v0().dispatchOnFragmentViewCreated(fragment, view, bundle, true);
        }
        Iterator it = this.callbacks.iterator();
        if (it.hasNext()) {
            ObjectSink.consume(it.next());
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    public void dispatchOnFragmentViewDestroyed(Fragment fragment, boolean z) {
        Fragment parent = this.fragmentManager.w0();
        if (parent != null) {
            parent.O().v0().dispatchOnFragmentViewDestroyed(fragment, true);
        }
        Iterator it = this.callbacks.iterator();
        if (it.hasNext()) {
            ObjectSink.consume(it.next());
            if (z) {
                throw null;
            }
            throw null;
        }
    }
}
