/*
 * Abstract subclass of SharedBase that declares no members of its own, so subclasses get
 * SharedBase's behaviour unchanged.
 */
package unnamed;

public abstract class AbstractSharedBase extends SharedBase {

}
