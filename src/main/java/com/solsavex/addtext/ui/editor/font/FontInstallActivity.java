/*
 * Takes fonts that another app shares or opens with this app, copies them into the user fonts
 * folder and lists each one that loads. onCreate creates the list adapter and then lets
 * handleIncomingIntent gather the URIs from the intent's data, its EXTRA_STREAM list or its
 * ClipData, passing each one to importUri. importUri uses the display name or the path suffix to
 * choose between copyFontFromUri for a single .ttf/.otf file and extractZip for an archive. Both
 * write into the same folder, load a Typeface from the written file and add the file and typeface
 * to fontAdapter, whose item count then decides whether the error state is shown.
 */
package com.solsavex.addtext.ui.editor.font;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.OpenableColumns;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import unnamed.AnalyticsEvents;
import unnamed.BackupPaths;
import unnamed.DeviceSupport;
import unnamed.AppTheme;
import unnamed.ExternalFontAdapter;
import unnamed.FileUtils;
import unnamed.IoUtils;
import unnamed.ErrorLog;
import unnamed.AppResources;
import unnamed.StoragePermission;

/**
 * Imports shared .ttf/.otf files, or .zip archives of them, into BackupPaths.getUserFontsDirectory() and lists each
 * font that loads in fontAdapter.
 */
public class FontInstallActivity extends AppCompatActivity {
    /**
     * Shared by both import paths. It must exist before handleIncomingIntent runs, because each
     * successful import calls addItem on it.
     */
    public ExternalFontAdapter fontAdapter;

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        AppTheme.applyTheme(this);
        setContentView(AppResources.LayoutIds.font_install_activity);
        RecyclerView recyclerView = findViewById(AppResources.ViewId.font_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter is assigned before the import below, so copyFontFromUri and extractZip never
        // see a null fontAdapter.
        recyclerView.setAdapter(fontAdapter = new ExternalFontAdapter());
        // The import runs only when DeviceSupport.isScopedStorage() or StoragePermission.hasPermission(this) returns true;
        // otherwise only AnalyticsEvents.logUserFontsIntentNoPermError() is sent.
        if (DeviceSupport.isScopedStorage() || StoragePermission.hasPermission(this)) {
            handleIncomingIntent();
        } else {
            AnalyticsEvents.logUserFontsIntentNoPermError();
        }
        findViewById(AppResources.ViewId.btn_open_app).setOnClickListener(this::restartApp);
    }

    /**
     * Starts the app's own launch activity through the package manager, then finishes this screen
     * so it does not stay in the back stack.
     */
    public final void restartApp(View v) {
        final PackageManager pm = this.getPackageManager();
        final Intent intent = pm.getLaunchIntentForPackage(getPackageName());
        startActivity(intent);
        finish();
    }


    public final void handleIncomingIntent() {
        // A share can be the app's first start, before the home screen has made its folders.
        BackupPaths.getUserFontsDirectory().mkdirs();
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        // Single-item case: the URI in getData is used first, and EXTRA_STREAM is read only when
        // there is none. An intent with a null MIME type matches neither branch and goes straight
        // to the empty check below.
        if ((Intent.ACTION_SEND.equals(action) || Intent.ACTION_VIEW.equals(action)) && type != null) {
            FileType fileType = importUri(intent.getData() == null ? (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM) : intent.getData());
            // Sends "null" when importUri rejected the URI because it was null, had an unknown
            // suffix, or named a missing file.
            AnalyticsEvents.logUserFontsIntentSingle(fileType != null ? fileType.toString() : "null");
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {
            ArrayList<Parcelable> streamUris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            if (streamUris != null) {
                for (Parcelable parcelable : streamUris) {
                    // Each URI is imported in its own try, so one failing file does not stop the
                    // others. The logged count is the number of URIs received, not the number of
                    // fonts added.
                    try {
                        importUri((Uri) parcelable);
                    } catch (Exception e) {
                        ErrorLog.d(FontInstallActivity.class.getSimpleName(), e);
                    }
                }
                AnalyticsEvents.logUserFontsIntentMultiple(streamUris.size());
            } else {
                // Fallback when there is no EXTRA_STREAM list: the items are taken from ClipData.
                // launch sends intents that carry ClipData with the SEND_MULTIPLE action, so they
                // land in this branch.
                if (intent.getClipData() != null) {
                    for (int i = 0; i < intent.getClipData().getItemCount(); i++) {
                        final ClipData.Item item = intent.getClipData().getItemAt(i);
                        try {
                            importUri(item.getUri());
                        } catch (Exception e) {
                            ErrorLog.d(FontInstallActivity.class.getSimpleName(), e);
                        }
                    }
                    AnalyticsEvents.logUserFontsIntentMultiple(intent.getClipData().getItemCount());
                }
            }
        }
        // Runs after every branch, including unknown actions: when no font was listed, the title
        // shows the problem text and the open-app button is hidden.
        if (fontAdapter.getItemCount() <= 0) {
            TextView topTitle = findViewById(AppResources.ViewId.top_title);
            topTitle.setText(AppResources.StringIds.gen_problem);
            findViewById(AppResources.ViewId.btn_open_app).setVisibility(View.GONE);
            AnalyticsEvents.logUserFontsIntentEmptyError();
        }
    }

    public enum FileType {TTF_OTF, ZIP}

    /**
     * Case-insensitive suffix test. For example, "Font.TTF" and "a.otf" pass, while "font.ttf.zip"
     * and null do not.
     */
    public static boolean isFontFile(String path) {
        return path != null && (path.toLowerCase().endsWith(".ttf") || path.toLowerCase().endsWith(".otf"));
    }

    /**
     * Locale.ROOT lowercasing makes ".ZIP" match in any device locale.
     */
    public static boolean isZipFile(String path) {
        return path != null && (path.toLowerCase(Locale.ROOT).endsWith(".zip"));
    }

    /**
     * Copies the caller's intent and redirects it to this activity. The action is chosen from
     * whether ClipData is present, so handleIncomingIntent picks the matching branch.
     */
    public static void launch(Context context, Intent intent) {
        Intent installIntent = new Intent(intent);
        installIntent.setClass(context, FontInstallActivity.class);
        if (installIntent.getClipData() != null) {
            installIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        } else {
            installIntent.setAction(Intent.ACTION_SEND);
        }
        // The wildcard type guarantees a non-null getType(), which both branches of
        // handleIncomingIntent require, whatever type the original intent had.
        installIntent.setDataAndType(intent.getData(), "*/*");
        context.startActivity(installIntent);
    }


    /**
     * Reads DISPLAY_NAME from the first row the content resolver returns. It gives null when there
     * is no cursor, no row or no such column, which makes importUri fall back to the URI path. The
     * cursor is closed in finally on every return.
     */
    public final String queryDisplayName(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (nameIndex >= 0) {
                    return cursor.getString(nameIndex);
                }
            }
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Copies the content to BackupPaths.getUserFontsDirectory()/fileName, then adds it to the adapter only if Typeface
     * can load it.
     */
    public final void copyFontFromUri(Uri uri, String fileName) {
        // fileName comes from the provider's display name or the URI path, so it may contain path
        // parts.
        final File newFile = new File(BackupPaths.getUserFontsDirectory(), fileName);
        final ContentResolver contentResolver = this.getContentResolver();
        try {
            final String destinationPath = BackupPaths.getUserFontsDirectory().getCanonicalPath();
            // Compares canonical paths with a separator appended. A name like "../x.ttf" resolves
            // outside the folder and is dropped before anything is opened, and a sibling folder
            // whose name only begins with the folder's name (say "fonts2") does not pass either.
            if (!newFile.getCanonicalPath().startsWith(destinationPath + File.separator)) {
                return;
            }
            final InputStream is = contentResolver.openInputStream(uri);
            final FileOutputStream fos = new FileOutputStream(newFile);
            FileUtils.copyStream(is, fos);
        } catch (Exception e1) {
            // Any failure while opening or copying ends the method here, before any typeface is
            // loaded or anything is added to the list.
            ErrorLog.d(FontInstallActivity.class.getSimpleName(), e1);
            return;
        }

        final Typeface typeface;
        try {
            typeface = Typeface.createFromFile(newFile);
        } catch (Exception e1) {
            ErrorLog.d(FontInstallActivity.class.getSimpleName(), e1);
            AnalyticsEvents.logUserFontsIntentCreateError(newFile.getAbsolutePath());
            // A file that Typeface cannot parse is removed, so only loadable fonts stay in the
            // folder.
            newFile.delete();
            return;
        }
        // Getting the default typeface back is only logged. The file is still listed with that
        // typeface.
        if (typeface == Typeface.DEFAULT) {
            AnalyticsEvents.logUserFontsIntentDefaultError(newFile.getAbsolutePath());
        }
        fontAdapter.addItem(Pair.create(newFile, typeface));
        AnalyticsEvents.logUserFontsIntentTtfOtf();
    }

    /**
     * Tries the provider's display name first. Only when there is no name does it use the URI
     * path, and then only if that path exists as a local file. It returns the type that was
     * handled or null; a non-null result does not mean a font was added, because copy and
     * extraction errors are caught inside.
     */
    public final FileType importUri(Uri uri) {
        if (uri == null) return null;
        String fileName = queryDisplayName(uri);
        if (fileName != null) {
            if (isZipFile(fileName)) {
                extractZip(uri);
                return FileType.ZIP;
            } else if (isFontFile(fileName)) {
                copyFontFromUri(uri, fileName);
                return FileType.TTF_OTF;
            }
        } else {
            // With neither a display name nor a path, the type cannot be known, so the URI is
            // skipped.
            if (uri.getPath() == null) return null;
            File file = new File(uri.getPath());
            if (file.exists()) {
                if (isZipFile(uri.getPath())) {
                    extractZip(uri);
                    return FileType.ZIP;
                } else if (isFontFile(uri.getPath())) {
                    copyFontFromUri(uri, file.getName());
                    return FileType.TTF_OTF;
                }
            }
        }
        return null;
    }


    /**
     * Streams the archive once, entry by entry, and writes only the .ttf/.otf entries. Because
     * entries are flattened to their base name, "a/x.ttf" and "b/x.ttf" both write x.ttf, and the
     * later entry replaces the earlier file while both stay listed.
     */
    public final void extractZip(Uri uri) {
        ZipInputStream zipInputStream = null;
        try {
            zipInputStream = new ZipInputStream(new BufferedInputStream(getContentResolver().openInputStream(uri)));
            ZipEntry zipEntry;
            // A single 1 KB buffer is reused for every entry.
            byte[] buffer = new byte[1024];
            int installedFont = 0;
            while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                String entryName = zipEntry.getName();

                // Entries under "__MACOSX" are archive metadata, even when their names end in
                // .ttf, so they are skipped.
                if (!isFontFile(entryName) || entryName.startsWith("__MACOSX")) {
                    continue;
                }

                // Extract just the filename from the ZIP entry path
                // ZIP entries can have paths like "Pokemon.ttf" or "fonts/Pokemon.ttf"
                // We only want to use the filename without the path
                String fileName = entryName;
                int lastSlash = entryName.lastIndexOf("/");
                if (lastSlash != -1) {
                    fileName = entryName.substring(lastSlash + 1);
                }

                // Extract font file directly to fonts folder using just the filename
                File newFile = null;
                FileOutputStream fileOutputStream = null;
                if (!zipEntry.isDirectory()) {
                    String destinationPath = BackupPaths.getUserFontsDirectory().getCanonicalPath();
                    newFile = new File(destinationPath, fileName);

                    // Path Traversal Protection
                    if (!newFile.getCanonicalPath().startsWith(destinationPath)) {
                        AnalyticsEvents.logEvent("a_errZipPathTraversal");
                        continue;
                    }

                    fileOutputStream = new FileOutputStream(newFile);
                    try {
                        int count;
                        // read returns -1 at the end of the current entry, so only this entry's
                        // bytes are copied.
                        while ((count = zipInputStream.read(buffer)) != -1) {
                            fileOutputStream.write(buffer, 0, count);
                        }
                    } finally {
                        fileOutputStream.close();
                    }
                } else {
                    // Skip directory entries
                    continue;
                }
                final Typeface typeface;
                try {
                    // A load failure deletes that file and ends the whole extraction, so later
                    // entries are not processed and the zip count is not sent.
                    typeface = Typeface.createFromFile(newFile);
                } catch (Exception e) {
                    ErrorLog.d(FontInstallActivity.class.getSimpleName(), e);
                    AnalyticsEvents.logUserFontsIntentCreateError(entryName);
                    newFile.delete();
                    return;
                }
                if (typeface == Typeface.DEFAULT) {
                    AnalyticsEvents.logUserFontsIntentDefaultError(entryName);
                }
                fontAdapter.addItem(Pair.create(newFile, typeface));
                // Counts every entry added to the list, including those that loaded as
                // Typeface.DEFAULT.
                installedFont++;
                zipInputStream.closeEntry();
            }
            // Sent only when the loop reaches the end of the archive.
            AnalyticsEvents.logUserFontsIntentZip(installedFont);
        } catch (Exception e) {
            // An I/O error stops the extraction, but fonts already written and listed stay.
            ErrorLog.logException(e);
        } finally {
            // Also runs on the early return after a load failure, so the archive stream is closed
            // on every exit.
            IoUtils.closeQuietly(zipInputStream);
        }
    }

}
