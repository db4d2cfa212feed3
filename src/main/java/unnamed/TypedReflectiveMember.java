/*
 * Abstract ReflectiveMember subclass that adds nothing and passes all five constructor arguments
 * unchanged to the superclass.
 */
package unnamed;

public abstract class TypedReflectiveMember extends ReflectiveMember {
    public TypedReflectiveMember(
            Object originalObj,
            Class memberClass,
            String className,
            String memberName,
            int modifiers) {
        super(originalObj, memberClass, className, memberName, modifiers);
    }
}
