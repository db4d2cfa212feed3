package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;

import java.io.File;

/**
 * Takes a photo with the camera app into the app's camera file.
 */
public abstract class ImagePathResolver {

    /**
     * The camera writes the photo into the output file; the activity's onActivityResult hears
     * when it is done under the request code.
     */
    public static void openCamera(Activity activity, int requestCode, File output) {
        output.getParentFile().mkdirs();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                FileUtils.getUriForFile(output, intent, AppPreferences.getFileProviderAuthority(), activity));
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showError(activity, activity.getString(AppResources.StringIds.gen_problem));
        }
    }

    /**
     * The path of the photo just taken; the camera's result intent carries nothing more.
     */
    public static String getCameraImagePath(Activity activity, Intent data) {
        return AppPreferences.getCameraOutput().getAbsolutePath();
    }
}
