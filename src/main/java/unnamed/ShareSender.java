package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Sends an exported image straight to one app, without the system chooser.
 */
public class ShareSender {

    public static void send(Activity activity, String packageName, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setPackage(packageName);
        activity.startActivity(intent);
    }
}
