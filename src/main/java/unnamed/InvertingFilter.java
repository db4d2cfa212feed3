/*
 * Work filter over ServiceHub's storage manager that applies to specs whose constraints report
 * isRequired, and matches when the given Boolean value is false.
 */
package unnamed;

import android.content.Context;

public class InvertingFilter extends WorkSpecFilter {

    public InvertingFilter(Context context, ExecutorConfig config) {
        super(ServiceHub.getInstance(context, config).getStorageManager());
    }

    @Override
    public boolean appliesTo(WorkSpec workSpec) {
        return workSpec.constraints.isRequired();
    }

    @Override
    public boolean matches(Object value) {
        // A null value throws NullPointerException when unboxed in negate.
        return negate((Boolean) value);
    }

    public boolean negate(Boolean value) {
        return !value;
    }

}
