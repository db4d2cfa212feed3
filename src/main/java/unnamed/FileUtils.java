/*
 * Static helpers that move bytes between java.io files, Storage Access Framework DocumentFile
 * entries and streams, plus directory walks, deletion, free-space queries, EXIF rotation lookup
 * and FileProvider URI building. The three file copiers open a stream or descriptor on each side
 * and take a FileChannel from each. The channel does the bulk transfer, and all four handles are
 * closed through IoUtils.closeQuietly in finally, so a mid-copy failure still releases them. The
 * two tree copiers recurse through directories and pass each leaf file to copyUriToFile or
 * copyFileToUri. The class holds no fields, so calls share no state beyond the files and storage
 * they touch.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import androidx.core.content.FileProvider;
import androidx.documentfile.provider.DocumentFile;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.Collection;

public abstract class FileUtils {
    /**
     * Reads the document through a read-only descriptor from the ContentResolver and copies its
     * full size into file with one transferTo from position 0. An IOException is printed and the
     * target file is deleted, so a failed copy does not leave a partial file behind. The caller
     * gets no error signal; a failure shows only as a missing file.
     */
    public static void copyUriToFile(DocumentFile documentFile, File file, Context context) {
        FileChannel iChannel = null;
        FileChannel oChannel = null;
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            fileInputStream = new FileInputStream(context.getContentResolver().openFileDescriptor(documentFile.getUri(), "r").getFileDescriptor());
            fileOutputStream = new FileOutputStream(file);
            iChannel = fileInputStream.getChannel();
            oChannel = fileOutputStream.getChannel();
            iChannel.transferTo(0, iChannel.size(), oChannel);
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        } finally {
            IoUtils.closeQuietly(fileInputStream);
            IoUtils.closeQuietly(fileOutputStream);
            IoUtils.closeQuietly(iChannel);
            IoUtils.closeQuietly(oChannel);
        }
    }

    /**
     * Reverse direction of copyUriToFile. On IOException the destination document itself is
     * deleted rather than left half written.
     */
    public static void copyFileToUri(File file, DocumentFile documentFile, Context context) {
        FileChannel iChannel = null;
        FileChannel oChannel = null;
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            // Mode "rwt" opens the document for writing and truncates it first, so shorter new
            // content leaves no old trailing bytes.
            fileOutputStream = new FileOutputStream(context.getContentResolver().openFileDescriptor(documentFile.getUri(), "rwt").getFileDescriptor());
            iChannel = fileInputStream.getChannel();
            oChannel = fileOutputStream.getChannel();
            iChannel.transferTo(0, iChannel.size(), oChannel);
        } catch (IOException e) {
            e.printStackTrace();
            documentFile.delete();
        } finally {
            IoUtils.closeQuietly(fileInputStream);
            IoUtils.closeQuietly(fileOutputStream);
            IoUtils.closeQuietly(iChannel);
            IoUtils.closeQuietly(oChannel);
        }
    }

    /**
     * Unlike the two SAF copiers, this one lets an IOException reach the caller. It returns true
     * whenever no exception occurred, and target is created or overwritten by FileOutputStream.
     */
    public static boolean copyFile(File file, File target) throws IOException {
        FileChannel iChannel = null;
        FileChannel oChannel = null;
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            fileOutputStream = new FileOutputStream(target);
            iChannel = fileInputStream.getChannel();
            oChannel = fileOutputStream.getChannel();
            // Reads up to file.length() bytes, taken at this moment, from the fresh input channel
            // and writes them into target starting at position 0.
            oChannel.transferFrom(iChannel, 0, file.length());
            return true;
        } finally {
            IoUtils.closeQuietly(fileInputStream);
            IoUtils.closeQuietly(fileOutputStream);
            IoUtils.closeQuietly(iChannel);
            IoUtils.closeQuietly(oChannel);
        }
    }

    /**
     * Mirrors a document tree into a local directory. Each child directory is created under file
     * with mkdirs and recursed into, and every other child is copied by name through
     * copyUriToFile. A null listing ends the walk without copying anything.
     */
    public static void copyDocumentToDirectory(DocumentFile documentFile, File file, Context context) {
        DocumentFile[] listFiles = documentFile.listFiles();
        if (listFiles != null) {
            for (DocumentFile child : listFiles) {
                if (child.isDirectory()) {
                    File childDir = new File(file, child.getName());
                    childDir.mkdirs();
                    copyDocumentToDirectory(child, childDir, context);
                } else {
                    copyUriToFile(child, new File(file, child.getName()), context);
                }
            }
        }
    }

    /**
     * Reverse of copyDocumentToDirectory: for each local child it creates a matching directory or
     * file inside documentFile, then recurses or copies into it. createFile gets an empty MIME
     * type and the child's name as display name. If listFiles returns null, for example when file
     * is not a directory, nothing is copied.
     */
    public static void copyDirectoryToDocument(File file, DocumentFile documentFile, Context context) {
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            for (File child : listFiles) {
                if (child.isDirectory()) {
                    copyDirectoryToDocument(child, documentFile.createDirectory(child.getName()), context);
                } else {
                    copyFileToUri(child, documentFile.createFile("", child.getName()), context);
                }
            }
        }
    }

    /**
     * Copies in 1 KB chunks until read returns -1. Both streams are closed afterwards, also when
     * an exception escapes, so callers must not reuse either one. A read of 0 bytes writes nothing
     * and loops again.
     */
    public static void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        try {
            byte[] buffer = new byte[1024];
            while (true) {
                int len = inputStream.read(buffer);
                if (len >= 0) {
                    outputStream.write(buffer, 0, len);
                } else {
                    return;
                }
            }
        } finally {
            IoUtils.closeQuietly(inputStream);
            IoUtils.closeQuietly(outputStream);
        }
    }

    /**
     * Does nothing unless file exists and is a directory, so a plain file passed in is never
     * deleted. Subdirectories are emptied depth-first through the String overload and files are
     * deleted directly. The directory itself is removed last, because File.delete fails on a
     * non-empty directory. All delete results are ignored.
     */
    public static void deleteRecursively(File file) {
        if (file.exists() && file.isDirectory()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                for (File child : listFiles) {
                    if (child.isDirectory()) {
                        deleteRecursively(child.getPath());
                    } else {
                        child.delete();
                    }
                }
            }
            file.delete();
        }
    }

    public static void deleteRecursively(String path) {
        deleteRecursively(new File(path));
    }

    /**
     * Returns the File.delete result for an existing path and throws IOException when the path is
     * missing. With isRelative true it first requires external storage to exist and be writable,
     * and otherwise throws a plain Exception reporting both checks. In both branches path is then
     * used exactly as given.
     */
    public static boolean deleteFile(String path, boolean isRelative) throws Exception {
        if (isRelative) {
            File sdDir = Environment.getExternalStorageDirectory();
            if (!sdDir.exists() || !sdDir.canWrite()) {
                throw new Exception("sdDir.exists() = " + sdDir.exists() + " sdDir.canWrite() = " + sdDir.canWrite());
            }
            File f = new File(path);
            if (f.exists()) {
                return f.delete();
            }
            throw new IOException("File does not exist (isRelative==true) " + f.getAbsolutePath());
        }
        File file = new File(path);
        if (file.exists()) {
            return file.delete();
        }
        throw new IOException("File does not exist (isRelative==false)" + file.getAbsolutePath());
    }

    /**
     * Maps the EXIF Orientation tag to clockwise degrees: 6 gives 90, 3 gives 180, 8 gives 270.
     * Any other value, including the normal value 1, gives 0.
     */
    public static int exifOrientationToDegrees(int exifOrientation) {
        if (exifOrientation == 6) {
            return 90;
        }
        if (exifOrientation == 3) {
            return 180;
        }
        return exifOrientation == 8 ? 270 : 0;
    }

    /**
     * Recursively adds each regular file whose lowercased name ends with suffix or altSuffix. Only
     * the name is lowercased, so both suffixes must be lowercase to match. excludedNames is
     * checked against the original-case name and applies only to files, so directories of an
     * excluded name are still entered. A null dir or a null listing adds nothing.
     */
    public static void collectFilesWithSuffix(File dir, String suffix, String altSuffix, Collection collection, Collection excludedNames) {
        File[] listFiles;
        if (dir != null && (listFiles = dir.listFiles()) != null) {
            for (File file : listFiles) {
                if (file.isDirectory()) {
                    collectFilesWithSuffix(file, suffix, altSuffix, collection, excludedNames);
                } else if (!excludedNames.contains(file.getName())) {
                    String lowercase = file.getName().toLowerCase();
                    if (lowercase.endsWith(suffix) || lowercase.endsWith(altSuffix)) {
                        collection.add(file);
                    }
                }
            }
        }
    }

    /**
     * Returns free space in whole megabytes on the volume of the app's files directory, or -1 when
     * getFilesDir is null. Block size and block count are widened to long before multiplying, so
     * 4096-byte blocks × 1,000,000 do not overflow int. That example gives 4,096,000,000 / 1048576
     * = 3906 after truncation.
     */
    public static long getAvailableInternalMemory(Context context) {
        if (context.getFilesDir() == null) {
            return -1L;
        }
        StatFs stat = new StatFs(context.getFilesDir().getPath());
        return (((long) stat.getBlockSize()) * ((long) stat.getAvailableBlocks())) / 1048576;
    }

    /**
     * Same megabyte calculation for the external storage directory; any exception yields -1.
     */
    public static long getAvailableExternalMemory() {
        try {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            return (((long) stat.getBlockSize()) * ((long) stat.getAvailableBlocks())) / 1048576;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Creates dirPath and any missing parents, and returns the File whether mkdirs succeeded or
     * not.
     */
    public static File createDirectory(String dirPath) {
        File directory = new File(dirPath);
        directory.mkdirs();
        return directory;
    }

    /**
     * Reads the Orientation tag, with 1 as the default when the tag is absent, and converts it to
     * degrees. Any failure is logged through ErrorLog and treated as 0, no rotation.
     */
    public static int getExifRotation(String filePath) {
        try {
            return exifOrientationToDegrees(new ExifInterface(filePath).getAttributeInt("Orientation", 1));
        } catch (Exception e) {
            ErrorLog.d("getExifRotation", e);
            return 0;
        }
    }

    /**
     * True only for the exact "mounted" state; a read-only mount reports a different state and
     * returns false.
     */
    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals("mounted");
    }

    /**
     * Reads line by line with the default charset and appends a newline after every line. CRLF
     * endings therefore become LF, a last line without a newline gains one, and an empty file
     * yields an empty string.
     */
    public static String readFileToString(File file) throws IOException {
        BufferedReader reader = null;
        try {
            StringBuilder ret = new StringBuilder();
            reader = new BufferedReader(new FileReader(file.getAbsolutePath()));
            while (true) {
                String line = reader.readLine();
                if (line != null) {
                    ret.append(line);
                    ret.append("\n");
                } else {
                    return ret.toString();
                }
            }
        } finally {
            IoUtils.closeQuietly(reader);
        }
    }

    /**
     * Same line joining as readFileToString, but closing the reader also closes inputStream.
     */
    public static String readStreamToString(InputStream inputStream) throws IOException {
        BufferedReader reader = null;
        try {
            StringBuilder ret = new StringBuilder();
            reader = new BufferedReader(new InputStreamReader(inputStream));
            while (true) {
                String line = reader.readLine();
                if (line != null) {
                    ret.append(line);
                    ret.append("\n");
                } else {
                    return ret.toString();
                }
            }
        } finally {
            IoUtils.closeQuietly(reader);
        }
    }

    /**
     * From API level N, file URIs can't be handed to other apps. So this method builds a content
     * URI from the FileProvider registered under providerAuthority and adds grant flags when an
     * intent is given. Older levels get a plain file URI, and the intent is left untouched.
     */
    public static Uri getUriForFile(File file, Intent intent, String providerAuthority, Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (intent != null) {
                // These flags grant the receiver temporary read and write access to the URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            return FileProvider.getUriForFile(context, providerAuthority, file);
        }
        return Uri.fromFile(file);
    }

    /**
     * Creates the parent directories and the file if needed, then overwrites the file by copying
     * in 8 KB chunks until read returns 0 or less. The output is flushed and closed on both the
     * success and the failure path, and the failure path rethrows the original Throwable.
     * inputStream is left open for the caller.
     */
    public static File writeStreamToFile(String savePath, InputStream inputStream) throws IOException {
        File file = new File(savePath);
        file.getParentFile().mkdirs();
        if (!file.exists()) {
            file.createNewFile();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            byte[] tempBuf = new byte[8192];
            while (true) {
                int len = inputStream.read(tempBuf);
                if (len <= 0) {
                    break;
                }
                out.write(tempBuf, 0, len);
            }
        } catch (Throwable th) {
            if (out != null) {
                out.flush();
                out.close();
            }
            throw th;
        }
        out.flush();
        out.close();
        return file;
    }

    /**
     * Replaces the file's contents using the default charset, creating missing parents and the
     * file first. The explicit flush pushes the buffered text into fw before the finally block
     * closes it.
     */
    public static void writeStringToFile(File file, String fileContents) throws IOException {
        FileWriter fw = null;
        BufferedWriter bw = null;
        try {
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            fw = new FileWriter(file.getAbsoluteFile());
            bw = new BufferedWriter(fw);
            bw.write(fileContents);
            bw.flush();
        } finally {
            IoUtils.closeQuietly(fw);
            IoUtils.closeQuietly(bw);
        }
    }
}
