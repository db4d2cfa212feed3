package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

/**
 * Lets the user pick one image with the system picker; the activity's onActivityResult receives
 * it under the request code.
 */
public abstract class GalleryPicker {

    public static void open(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            activity.startActivityForResult(Intent.createChooser(intent, activity.getString(AppResources.StringIds.gen_select_photo)), requestCode);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showError(activity, activity.getString(AppResources.StringIds.gen_problem));
        }
    }
}
