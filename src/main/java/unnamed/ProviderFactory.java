/*
 * Companion.create picks a ProviderFactory by S0.a_4.a(): 5 or more gives IM, exactly 4 gives DM,
 * and anything lower gives null, so callers must handle null.
 */
package unnamed;

import android.content.Context;

public abstract class ProviderFactory {
    public static final Companion Companion = new Companion(null);

    public abstract Object provide(Hl request, Ha callback);

    public static final class Companion {

        public Companion() {
        }

        public Companion(Pc marker) {
            // marker is ignored; this form just delegates to the no-arg constructor.
            this();
        }

        public final ProviderFactory create(Context context) {
            No.e(context, "context");
            S0 info = S0.a_4;
            if (info.a() >= 5) {
                return new IM(context);
            }
            return info.a() == 4 ? new DM(context) : null;
        }
    }
}
