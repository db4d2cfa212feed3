package unnamed;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: the device's media provider as far as saving an image needs it. An insert names a
 * file by its relative path and display name under the external storage folder, as on a device,
 * and the returned Uri opens that file for writing.
 */
public class MediaFolderProvider extends ContentProvider {

    public final List<File> files = new ArrayList<>();

    public static MediaFolderProvider serve() {
        return Robolectric.setupContentProvider(MediaFolderProvider.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        File folder = new File(Environment.getExternalStorageDirectory(), values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        folder.mkdirs();
        files.add(new File(folder, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)));
        return ContentUris.withAppendedId(uri, files.size());
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(files.get((int) ContentUris.parseId(uri) - 1), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
