/*
 * Argument error whose message reports the index n and the total i.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException
{
    public UnpairedSurrogateException(final int n, final int i) {
        super("Unpaired surrogate at index " + n + " of " + i);
    }
}
