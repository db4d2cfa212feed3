/*
 * Marker interface that adds no members to BaseStateHolder.
 */
package unnamed;

public interface StateHolder extends BaseStateHolder {
}
