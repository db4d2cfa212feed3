/*
 * Declares one callback that receives each BreadcrumbEvent as it happens.
 */
package unnamed;

public interface Listener {

    void onEvent(BreadcrumbEvent breadcrumbEvent);
}
