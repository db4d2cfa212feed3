/*
 * Static holder for a single integer resource id value.
 */
package unnamed;

public abstract class ResourceIds {
    public static int view_tree_lifecycle_owner = 2131297187;
}
