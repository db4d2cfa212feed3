package unnamed;

import android.app.Application;

/**
 * Catches the crashes of the app. A crash that the handler takes is handed to it; any other
 * goes on to the system's handler, which ends the app as usual.
 */
public abstract class CrashReporter {

    public interface Handler {
        boolean shouldHandle();

        void handle(Throwable error);
    }

    /**
     * The home screen and the support address name where the app starts again and whom users
     * write to; they are logged with each crash.
     */
    public static void install(Application application, Class<?> homeScreen, String supportEmail, Handler handler) {
        final Thread.UncaughtExceptionHandler systemHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            ErrorLog.logException("crash home=" + homeScreen.getSimpleName() + " support=" + supportEmail, error);
            boolean handled = false;
            try {
                if (handler.shouldHandle()) {
                    handler.handle(error);
                    handled = true;
                }
            } catch (Throwable handlerError) {
                ErrorLog.logException("CrashReporter.handle", handlerError);
            }
            if (!handled && systemHandler != null) {
                systemHandler.uncaughtException(thread, error);
            }
        });
    }
}
