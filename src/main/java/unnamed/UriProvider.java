package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import com.solsavex.addtext.AddTextApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reaches Google fonts through the system font provider (Google Play services), or through their
 * download URL.
 */
public abstract class UriProvider {

    public static final String PROVIDER_AUTHORITY = "com.google.android.gms.fonts";
    public static final String PROVIDER_PACKAGE = "com.google.android.gms";

    /**
     * The provider query of a font: its family, weight and whether its variant is italic.
     */
    public static FontRequest createRequest(Font font) {
        String variant = font.getVariantName();
        boolean italic = variant != null && variant.endsWith("italic");
        String query = "name=" + font.getName() + "&weight=" + font.getWeight()
                + "&italic=" + (italic ? 1 : 0) + "&besteffort=true";
        return new FontRequest(PROVIDER_AUTHORITY, PROVIDER_PACKAGE, query,
                AppResources.Arrays2.com_google_android_gms_fonts_certs);
    }

    /**
     * Asks the provider for the typeface; the callback runs on the handler's thread.
     */
    public static void requestFont(Font font, Handler handler, FontsContractCompat.FontRequestCallback callback) {
        FontsContractCompat.requestFont(AddTextApplication.getInstance(), createRequest(font), callback, handler);
    }

    /**
     * The content URI of the font file that the provider holds, or null when the provider has
     * none or is missing.
     */
    public static Uri getUri(Font font) {
        Context context = AddTextApplication.getInstance();
        try {
            FontsContractCompat.FontFamilyResult result =
                    FontsContractCompat.fetchFonts(context, null, createRequest(font));
            if (result.getStatusCode() == FontsContractCompat.FontFamilyResult.STATUS_OK
                    && result.getFonts().length > 0) {
                return result.getFonts()[0].getUri();
            }
        } catch (Exception e) {
            ErrorLog.d("UriProvider.getUri " + font, e);
        }
        return null;
    }

    /**
     * Downloads the font file from its URL into the Google fonts folder on the calling thread, and
     * loads it. Gives null without a URL or on any failure.
     */
    public static Typeface downloadTypeface(Font font) {
        if (StringUtils.isEmpty(font.getUrl())) {
            return null;
        }
        File file = BackupPaths.getGoogleFontFile(font.getDisplayName());
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(font.getUrl()).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            FileUtils.copyStream(connection.getInputStream(), new FileOutputStream(file));
            return Typeface.createFromFile(file);
        } catch (Exception e) {
            file.delete();
            ErrorLog.d("UriProvider.downloadTypeface " + font, e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
