/*
 * Cancel handler bound to one SuspendedContinuation. invoke casts the cause to Throwable and runs
 * onCancelled, which passes the continuation's getCancellationCause for this handler's owner to
 * onParentCancelled. invoke then returns UnitValue.INSTANCE.
 */
package unnamed;

public final class ResumeOnCancel extends CancelHandler {
    public final SuspendedContinuation continuation;

    public ResumeOnCancel(SuspendedContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object cause) {
        onCancelled((Throwable) cause);
        return UnitValue.INSTANCE;
    }

    @Override
    public void onCancelled(Throwable cause) {
        SuspendedContinuation target = this.continuation;
        target.onParentCancelled(target.getCancellationCause(this.getOwner()));
    }
}
