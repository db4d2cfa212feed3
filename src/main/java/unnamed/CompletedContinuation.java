/*
 * Value object describing a continuation that has finished. It carries the result, an optional
 * onCancellation transformer, an idempotentResume object and an optional cancellation cause, with
 * field-based equals, hashCode and toString. Two bitmask helpers supply defaulted construction and
 * copying. Instances are never mutated; copy always builds a new one.
 */
package unnamed;

public final class CompletedContinuation {
    public final Throwable cancelCause;
    public final Object idempotentResume;
    public final Transformer onCancellation;
    public final Object result;

    /**
     * True only when a cancellation cause was recorded.
     */
    public final boolean hasCancelCause() {
        return this.cancelCause != null;
    }

    public CompletedContinuation(Object result, CancelHandler cancelHandler, Transformer onCancellation, Object idempotentResume, Throwable cancelCause) {
        this.result = result;
        this.onCancellation = onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }

    /**
     * Returns a fresh instance; this one is left unchanged.
     */
    public final CompletedContinuation copy(Object result, CancelHandler cancelHandler, Transformer onCancellation, Object idempotentResume, Throwable cancelCause) {
        return new CompletedContinuation(result, cancelHandler, onCancellation, idempotentResume, cancelCause);
    }

    /**
     * Does nothing when no onCancellation transformer was given; otherwise hands it and the cause
     * to the continuation.
     */
    public final void callOnCancellation(CancellableContinuation continuation, Throwable cause) {
        Transformer it = this.onCancellation;
        if (it != null) {
            continuation.invokeCancellationHandler(it, cause);
        }
    }

    @Override
    public boolean equals(Object other) {
        // The same instance short-circuits; otherwise each field is tested with Checks.a in
        // declaration order, returning false at the first one that fails.
        if (this == other) {
            return true;
        } else if (!(other instanceof CompletedContinuation)) {
            return false;
        } else {
            CompletedContinuation that = (CompletedContinuation) other;
            if (!Checks.a(this.result, that.result)) {
                return false;
            } else if (!Checks.a(null, null)) {
                // the cancel handler is not stored, so both sides are null
                return false;
            } else if (!Checks.a(this.onCancellation, that.onCancellation)) {
                return false;
            } else if (!Checks.a(this.idempotentResume, that.idempotentResume)) {
                return false;
            } else {
                return Checks.a(this.cancelCause, that.cancelCause);
            }
        }
    }

    @Override
    public int hashCode() {
        // Uses 31-based combining. The result is multiplied by 961 (31 * 31) because the handler
        // slot adds 0 before the next multiply, which gives ((r * 31 + 0) * 31 + onCancellation) *
        // 31 + idempotentResume, then * 31 + cancelCause, with null fields counting as 0.
        Object value = this.result;
        int hash = (value == null ? 0 : value.hashCode()) * 961;
        Transformer handler = this.onCancellation;
        hash = (hash + (handler == null ? 0 : handler.hashCode())) * 31;
        value = this.idempotentResume;
        hash = (hash + (value == null ? 0 : value.hashCode())) * 31;
        Throwable cause = this.cancelCause;
        return hash + (cause != null ? cause.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + null + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ")";
    }

    // Each set bit in mask replaces the matching argument with its default value
    public CompletedContinuation(Object result, CancelHandler cancelHandler, Transformer onCancellation, Object idempotentResume, Throwable cancelCause, int mask, DefaultArgs marker) {
        // Bit 1 is not tested here, so result always passes through. Bits 2, 4, 8 and 16 null out
        // cancelHandler, onCancellation, idempotentResume and cancelCause; for example, mask 12
        // nulls onCancellation and idempotentResume.
        this(result, (mask & 2) != 0 ? null : cancelHandler, (mask & 4) != 0 ? null : onCancellation,
                (mask & 8) != 0 ? null : idempotentResume, (mask & 16) != 0 ? null : cancelCause);
    }

    // Each set bit in mask keeps the current value of the matching property
    public static CompletedContinuation copy$default(CompletedContinuation source, Object result, CancelHandler cancelHandler, Transformer onCancellation, Object idempotentResume, Throwable cancelCause, int mask, Object marker) {
        // Example: mask 16 takes result, onCancellation and idempotentResume as given and keeps
        // source.cancelCause. Bit 2 sets cancelHandler to null rather than reading it from source.
        if ((mask & 1) != 0) {
            result = source.result;
        }

        if ((mask & 2) != 0) {
            cancelHandler = null;
        }

        if ((mask & 4) != 0) {
            onCancellation = source.onCancellation;
        }

        if ((mask & 8) != 0) {
            idempotentResume = source.idempotentResume;
        }

        if ((mask & 16) != 0) {
            cancelCause = source.cancelCause;
        }

        return source.copy(result, cancelHandler, onCancellation, idempotentResume, cancelCause);
    }
}
