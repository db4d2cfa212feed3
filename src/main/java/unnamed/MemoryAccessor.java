/*
 * Base class for raw field and array access through sun.misc.Unsafe. Int, long, object, offset and
 * array-layout calls forward directly to the held Unsafe instance, while boolean, byte, float and
 * double access is left to subclasses. An offset is meaningful only for the class or array type it
 * was taken from.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public abstract class MemoryAccessor {
  public final Unsafe unsafe;

  public MemoryAccessor(Unsafe unsafe) {
    this.unsafe = unsafe;
  }

  public abstract boolean getBoolean(Object target, long offset);

  public abstract void putBoolean(Object target, long offset, boolean value);

  public abstract void putByte(Object target, long offset, byte value);

  public abstract float getFloat(Object target, long offset);

  public abstract void putFloat(Object target, long offset, float value);

  public abstract double getDouble(Object target, long offset);

  public abstract void putDouble(Object target, long offset, double value);

  /**
   * The offset of the element at index i is arrayBaseOffset plus i times arrayIndexScale for the
   * same array class.
   */
  public final int arrayBaseOffset(Class<?> clazz) {
    return unsafe.arrayBaseOffset(clazz);
  }

  public final int arrayIndexScale(Class<?> clazz) {
    return unsafe.arrayIndexScale(clazz);
  }

  public final int getInt(Object target, long offset) {
    return unsafe.getInt(target, offset);
  }

  public final void putInt(Object target, long offset, int value) {
    unsafe.putInt(target, offset, value);
  }

  public final long getLong(Object target, long offset) {
    return unsafe.getLong(target, offset);
  }

  public final void putLong(Object target, long offset, long value) {
    unsafe.putLong(target, offset, value);
  }

  public final long objectFieldOffset(Field field) {
    return unsafe.objectFieldOffset(field);
  }

  public final Object getObject(Object target, long offset) {
    return unsafe.getObject(target, offset);
  }

  public final void putObject(Object target, long offset, Object value) {
    unsafe.putObject(target, offset, value);
  }
}
