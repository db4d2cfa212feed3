/*
 * Job that turns a block into an unintercepted continuation, using itself as receiver and
 * completion, then starts it cancellably in onStart.
 */
package unnamed;

public final class BindingFragment extends StandaloneJob {

    public final JobContinuation binding;

    public BindingFragment(JobContext layoutRes, JobBlock customName) {
        super(layoutRes, false);
        this.binding = Continuations.createUnintercepted(customName, this, this);
    }

    @Override
    public void onStart() {
        CancellableStart.startCancellable(binding, this);
    }
}
