/*
 * Shows two warning dialogs with only an OK button. On OK, the corrupted-file dialog reopens the
 * gallery picker with the caller's request code; the too-many-photos dialog takes no action.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

public abstract class WarningDialogs {

    public static void onCorruptedFileConfirmed(int requestCode, Context context, DialogInterface dialog, int which) {
        // With a request code of -1, OK opens nothing. Any other value requires the context to be
        // an Activity, or the cast fails.
        if (requestCode != -1) {
            GalleryPicker.open((Activity)context, requestCode);
        }

    }

    public static void ignoreDialogClick(DialogInterface dialog, int which) {
    }

    public static void showCorruptedFileWarning(Context context, int requestCode) {

        new AlertDialogBuilder(context)
                .setTitle(AppResources.StringIds.gen_warning)
                .setMessage(AppResources.StringIds.dialog_corrupted_file)
                .setPositiveButton(AppResources.StringIds.gen_ok, (dialog, which) -> {
                    onCorruptedFileConfirmed(requestCode, context, dialog, which);
                    }).show();
     }

    public static void showTooManyPhotosWarning(Context context) {
        new AlertDialogBuilder(context)
                .setTitle(AppResources.StringIds.gen_warning)
                .setMessage(AppResources.StringIds.warn_adding_too_many_photos)
                .setPositiveButton(AppResources.StringIds.gen_ok, (dialog, which) -> {
                    ignoreDialogClick(dialog, which);
                }).show();
    }
}
