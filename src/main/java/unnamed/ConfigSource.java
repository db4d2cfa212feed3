/*
 * Supplies a Settings object and a Logger to code that needs both.
 */
package unnamed;

public interface ConfigSource {
    Settings getSettings();

    Logger getLogger();
}
