package unnamed;

import android.content.Context;

public abstract class LibraryVersionComponents {

  /**
   * Returns a {@link Component} that provides {@link LibraryVersion} given a library {@code
   * libraryName} and its {@code version}.
   */
  public static Component createComponent(String libraryName, String version) {
    // The version is fixed here when the component is built.
    return Component.intoSet(
            LibraryVersion.create(libraryName, version), LibraryVersion.class);
  }

  /**
   * A component that registers a {@link LibraryVersion} for a specific library identifier and the
   * version name. It depends on the {@link Context} that is used to get the version name.
   *
   * @param libraryName the library identifier
   * @param versionNameExtractor a function that gets the library version name from the
   *     {@link Context}.
   */
  public static Component createVersionComponent(
          String libraryName, VersionProvider versionNameExtractor) {
    return Component.intoSetBuilder(LibraryVersion.class)
            .add(Dependency.required(Context.class))
            .factory(
                    container ->
                            createVersion(
                                    libraryName,
                                    versionNameExtractor,
                                    container))
            .build();
  }

  /**
   * Calls the extractor on every factory run with the container's Context.
   */
  public static LibraryVersion createVersion(
          String libraryName,
          VersionProvider versionNameExtractor,
          ComponentContainer container) {
    Context context = (Context) container.get(Context.class);
    return LibraryVersion.create(
            libraryName, versionNameExtractor.getVersion(context));
  }

  public interface VersionProvider {
    /**
     * Returns the version name of the library for the given {@link Context}.
     */
    String getVersion(Object context);
  }
}
