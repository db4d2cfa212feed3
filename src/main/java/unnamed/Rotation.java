/*
 * Four rotation values; getAll returns them as a new array.
 */
package unnamed;

public enum Rotation {

  NORMAL,
  ROTATION_90,
  ROTATION_180,
  ROTATION_270;

  public static Rotation[] getAll() {
    return new Rotation[]{NORMAL, ROTATION_90, ROTATION_180, ROTATION_270};
  }
}
