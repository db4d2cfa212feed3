/*
 * Listener2 that also exposes an integer id through getId.
 */
package unnamed;

public interface ForegroundIdProvider extends Listener2
{
    int getId();
}
