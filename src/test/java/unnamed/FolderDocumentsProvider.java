package unnamed;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Test helper: a documents provider over a folder on disk, so that the tree URI that the folder
 * picker (ACTION_OPEN_DOCUMENT_TREE) hands back can be read and written through DocumentFile.
 * It answers the document URIs, child listings and "create document" calls that DocumentFile
 * makes (Robolectric's resolver can't reach a DocumentsProvider's own dispatch). Document ids
 * are "root" for the folder and "root/" plus the path below it.
 */
public class FolderDocumentsProvider extends ContentProvider {

    public static final String AUTHORITY = "test.documents";
    public File root;

    /**
     * Registers a provider over root and returns the tree URI that the picker would hand back.
     */
    public static Uri serve(File root) {
        Robolectric.setupContentProvider(FolderDocumentsProvider.class, AUTHORITY).root = root;
        return DocumentsContract.buildTreeDocumentUri(AUTHORITY, "root");
    }

    public File file(Uri uri) {
        String documentId = DocumentsContract.getDocumentId(uri);
        return documentId.equals("root") ? root : new File(root, documentId.substring("root/".length()));
    }

    public String id(File file) {
        return file.equals(root) ? "root" : "root/" + root.toURI().relativize(file.toURI()).getPath().replaceAll("/$", "");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        File file = file(uri);
        File[] files = "children".equals(uri.getLastPathSegment()) ? file.listFiles() : new File[]{file};
        for (File child : files == null ? new File[0] : files) {
            if (!child.exists()) {
                continue;
            }
            MatrixCursor.RowBuilder row = cursor.newRow();
            row.add(Document.COLUMN_DOCUMENT_ID, id(child));
            row.add(Document.COLUMN_DISPLAY_NAME, child.getName());
            row.add(Document.COLUMN_MIME_TYPE, child.isDirectory() ? Document.MIME_TYPE_DIR : "application/octet-stream");
            row.add(Document.COLUMN_FLAGS, Document.FLAG_SUPPORTS_WRITE | Document.FLAG_DIR_SUPPORTS_CREATE);
        }
        return cursor;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"android:createDocument".equals(method)) {
            return null;
        }
        Uri parent = extras.getParcelable("uri");
        File file = new File(file(parent), extras.getString(Document.COLUMN_DISPLAY_NAME));
        try {
            boolean made = Document.MIME_TYPE_DIR.equals(extras.getString(Document.COLUMN_MIME_TYPE)) ? file.mkdirs() : file.createNewFile();
            if (!made) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        Bundle out = new Bundle();
        out.putParcelable("uri", DocumentsContract.buildDocumentUriUsingTree(parent, id(file)));
        return out;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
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
