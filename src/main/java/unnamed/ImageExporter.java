package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

/**
 * Hands saved images to other apps.
 */
public class ImageExporter {

    /**
     * Lets the user pick an app to view the image in; the file is shared through the app's
     * FileProvider with read access for the chosen app. An image saved through MediaStore comes
     * as its content Uri and is handed on as it is.
     */
    public static void openWith(String imagePath, Activity activity, String providerAuthority, String title) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (imagePath.startsWith(ContentResolver.SCHEME_CONTENT + ":")) {
            uri = Uri.parse(imagePath);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = FileUtils.getUriForFile(new File(imagePath), intent, providerAuthority, activity);
        }
        intent.setDataAndType(uri, "image/*");
        activity.startActivity(Intent.createChooser(intent, title));
    }

    /**
     * Writes the image into the folder as name plus the format's extension, replacing an earlier
     * export of that name, and returns its FileProvider Uri; null when it can't be written.
     */
    public static Uri exportImage(Bitmap bitmap, Activity activity, File directory, Bitmap.CompressFormat format, String name) {
        try {
            File file = UriResolver.saveToDirectory(directory.getAbsolutePath(), name + "." + getExtension(format), bitmap, format,
                    AppPreferences.getPreferences().getInt("saveJpegQuality", 90), activity, false);
            return FileUtils.getUriForFile(file, null, AppPreferences.getFileProviderAuthority(), activity);
        } catch (IOException e) {
            ErrorLog.logException("ImageExporter.exportImage", e);
            return null;
        }
    }

    /**
     * Exports the image and offers it through the system chooser, started for the request code;
     * the chooser tells the IntentSender which app was picked.
     */
    public static void exportImageAndNotify(Bitmap bitmap, Activity activity, int requestCode, File directory,
                                            Bitmap.CompressFormat format, String name, String title, IntentSender chosenSender) {
        Uri uri = exportImage(bitmap, activity, directory, format, name);
        if (uri == null) {
            ToastUtils.show(activity, AppResources.StringIds.gen_not_saved);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(UriResolver.getMimeType(format));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(Intent.createChooser(intent, title, chosenSender), requestCode);
    }

    public static String getExtension(Bitmap.CompressFormat format) {
        if (format == Bitmap.CompressFormat.PNG) {
            return "png";
        }
        return format == Bitmap.CompressFormat.JPEG ? "jpg" : "webp";
    }
}
