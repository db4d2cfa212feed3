/*
 * Sets the current thread's interrupt flag again when the throwable is an InterruptedException;
 * any other throwable is ignored.
 */
package unnamed;

public abstract class InterruptRestorer
{
    public static void restoreInterruptStatus(Throwable e)
    {
        if(e instanceof InterruptedException)
            Thread.currentThread().interrupt();
    }
}
