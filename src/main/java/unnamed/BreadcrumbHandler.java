/*
 * Listener whose event callback logs one fixed message through CrashReportLogger, whatever the
 * event.
 */
package unnamed;

public class BreadcrumbHandler implements Listener {
    @Override
    public void onEvent(BreadcrumbEvent event) {
        CrashReportLogger.getInstance().log("Could not register handler for breadcrumbs events.");
    }
}
