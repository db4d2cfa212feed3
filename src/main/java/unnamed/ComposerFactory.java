/*
 * Static pass-throughs to B6: compose forwards its four arguments to B6.a, and composeWithDefaults
 * adds the flags and extra object for B6.b.
 */
package unnamed;

public abstract class ComposerFactory {

    public static final od compose(cb context, Ua coroutineContext, gb listener, kk options) {
        return B6.a(context, coroutineContext, listener, options);
    }

    public static od composeWithDefaults(cb context, Ua coroutineContext, gb listener, kk options, int flags, Object ignore) {
        return B6.b(context, coroutineContext, listener, options, flags, ignore);
    }
}
