/*
 * Each call builds a new DefaultOpenHelper from the configuration's context, name, callback and
 * no-backup-directory flag.
 */
package unnamed;

public final class OpenHelperFactory implements OpenHelper.Factory {

    @Override
    public OpenHelper create(OpenHelper.Configuration configuration) {
        return new DefaultOpenHelper(configuration.context, configuration.name, configuration.callback, configuration.useNoBackupDirectory);
    }
}
