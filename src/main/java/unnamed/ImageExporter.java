package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Hands saved images to other apps.
 */
public class ImageExporter {

    /**
     * Lets the user pick an app to view the image in; the file is shared through the app's
     * FileProvider with read access for the chosen app.
     */
    public static void openWith(String imagePath, Activity activity, String providerAuthority, String title) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = FileUtils.getUriForFile(new File(imagePath), intent, providerAuthority, activity);
        intent.setDataAndType(uri, "image/*");
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
