package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public abstract class EmailIntents {

    /**
     * Opens a new email in the user's mail app. A requestCode of 0 or more delivers the return to
     * onActivityResult; below 0 nothing is returned. Without a mail app nothing happens.
     */
    public static void sendEmail(Activity activity, String address, String subject, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
