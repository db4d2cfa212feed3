/*
 * Anything that can hand out its Provider through getProvider.
 */
package unnamed;

public interface ProviderHolder
{
    Provider getProvider();
}
