/*
 * Builds a one-shot work request. The Builder fills in the id, work spec and tags through its
 * parent, build checks them, and the request is constructed from those three values.
 */
package unnamed;

import android.os.Build;

import androidx.work.OverwritingInputMerger;

public final class OneTimeWorkRequest extends WorkRequest {
    public OneTimeWorkRequest(Builder builder) {
        super(builder.id, builder.workSpec, builder.tags);
    }

    public static OneTimeWorkRequest create(Class cls) {
        return (OneTimeWorkRequest) new Builder(cls).buildRequest();
    }

    public static final class Builder extends WorkRequest.Builder {
        public Builder(Class cls) {
            super(cls);
            // Inputs from several prerequisite tasks are merged with OverwritingInputMerger by
            // default; it is set on the work spec when the builder is created.
            this.workSpec.inputMergerClassName = OverwritingInputMerger.class.getName();
        }

        @Override
        public OneTimeWorkRequest build() {
            // On API 23 and above, backoff criteria cannot be combined with a device-idle
            // constraint, so build throws IllegalArgumentException instead of returning a request.
            if (this.backoffCriteriaSet && Build.VERSION.SDK_INT >= 23 && this.workSpec.constraints.requiresDeviceIdle()) {
                throw new IllegalArgumentException("Cannot set backoff criteria on an idle mode job");
            }
            return new OneTimeWorkRequest(this);
        }

        @Override
        public Builder getThis() {
            return this;
        }
    }
}
