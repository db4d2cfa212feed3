/*
 * Five static methods share one signature taking an AppViewModel and a StoreOwner, and every body
 * is empty, so calling any of them changes neither argument.
 */
package unnamed;

/**
 * Handlers that do nothing.
 */
public abstract class EmptyHandlers {

    public static void ignore(AppViewModel viewModel, StoreOwner applicationContextHelper) {
    }

    public static void pass(AppViewModel viewModel, StoreOwner applicationContextHelper) {
    }

    public static void noop(AppViewModel viewModel, StoreOwner applicationContextHelper) {
    }

    public static void skip(AppViewModel viewModel, StoreOwner applicationContextHelper) {
    }

    public static void discard(AppViewModel viewModel, StoreOwner applicationContextHelper) {
    }
}
