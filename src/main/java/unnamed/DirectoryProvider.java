/*
 * Supplies the backup, cache, database, files, log and temp directories.
 */
package unnamed;

import java.io.File;

public interface DirectoryProvider
{
    File getBackupDir();
    
    File getCacheDir();
    
    File getDatabaseDir();
    
    File getFilesDir();
    
    File getLogDir();
    
    File getTempDir();
}
