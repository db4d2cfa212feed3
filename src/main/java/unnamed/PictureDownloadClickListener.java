/*
 * Dialog click handler that queues a download of the given URL into the public Pictures directory
 * under the given file name. It uses the system DownloadManager taken from the object that zzbsp.h
 * returns for the owner.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;

import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzbsp;

public final class PictureDownloadClickListener implements DialogInterface.OnClickListener {
    public final String fileName;
    public final zzbsp owner;
    public final String url;

    public PictureDownloadClickListener(zzbsp owner, String url, String fileName) {
        this.owner = owner;
        this.url = url;
        this.fileName = fileName;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DownloadManager downloadManager = (DownloadManager) zzbsp.h(this.owner).getSystemService("download");
        try {
            String url = this.url;
            String fileName = this.fileName;
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            // The file is saved in the external public Pictures directory under fileName, and
            // allowScanningByMediaScanner lets the media scanner index it.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, fileName);
            zzt.r();
            request.allowScanningByMediaScanner();
            // A value of 1 shows the download notification while the download runs and after it
            // completes.
            request.setNotificationVisibility(1);
            downloadManager.enqueue(request);
        } catch (IllegalStateException e) {
            this.owner.c("Could not store picture.");
        }
    }
}
