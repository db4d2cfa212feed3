/*
 * Declares an empty abstract subclass of AbstractBaseParent, adding no members.
 */
package unnamed;

public abstract class AbstractBase2 extends AbstractBaseParent {}
