/*
 * Performs one GET request for a named fetch and hands the outcome back through the owner's
 * service. run opens the connection, reads the status, the headers and the whole body, and
 * postResult forwards them with the fetch name to callback.a.d. On failure the same callback gets
 * whatever status and headers were read before the error.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzgg;
import com.google.android.gms.measurement.internal.zzir;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public final class HttpFetchTask implements Runnable {
    public final URL url;
    public final zzgg callback;
    public final String name;
    public final zzir owner;

    public HttpFetchTask(zzir owner, String name, URL url, byte[] payload, Map headerMap, zzgg callback, byte[] extraPayload) {
        this.owner = owner;
        Preconditions.g(name);
        Preconditions.m(url);
        Preconditions.m(callback);
        this.url = url;
        this.callback = callback;
        this.name = name;
    }

    public final void postResult(int responseCode, Exception exception, byte[] body, Map headers) {
        // The callback is not called here: a lambda that captures all five values is handed to
        // owner.service.A().v, and callback.a.d runs when that lambda runs.
        this.owner.service.A().v(() -> this.callback.a.d(this.name, responseCode, exception, body, headers));
    }

    @Override
    public final void run() {
        this.owner.c();
        HttpURLConnection connection = null;
        int responseCode = 0;
        Map<String, List<String>> headers = null;
        byte[] body;
        try {
            MeasurementDelegate delegate = this.owner;
            URLConnection openConnection = this.url.openConnection();
            if (!(openConnection instanceof HttpURLConnection)) {
                throw new IOException("Failed to obtain HTTP connection");
            }
            connection = (HttpURLConnection) openConnection;
            connection.setDefaultUseCaches(false);
            delegate.service.v();
            // Connect timeout is 60000 ms and read timeout is 61000 ms; redirects are not
            // followed, so a 3xx status and its headers reach the callback as they are.
            connection.setConnectTimeout(60000);
            delegate.service.v();
            connection.setReadTimeout(61000);
            connection.setInstanceFollowRedirects(false);
            connection.setDoInput(true);
            // Status and headers are read before the body, so they survive if getInputStream then
            // throws, as HttpURLConnection does for 4xx and 5xx; a 404 posts code 404, the
            // exception, a null body and the headers.
            responseCode = connection.getResponseCode();
            headers = connection.getHeaderFields();
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            InputStream inputStream = null;
            try {
                inputStream = connection.getInputStream();
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    // read returns -1 at end of stream; a result of 0 also stops the loop.
                    if (read <= 0) {
                        break;
                    }
                    output.write(buffer, 0, read);
                }
                body = output.toByteArray();
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
            }
        } catch (IOException e) {
            if (connection != null) {
                connection.disconnect();
            }
            postResult(responseCode, e, null, headers);
            return;
        } catch (Throwable th) {
            if (connection != null) {
                connection.disconnect();
            }
            // For errors other than IOException, the callback still gets the code and headers,
            // with no exception and no body, before the error is rethrown.
            postResult(responseCode, null, null, headers);
            throw th;
        }
        connection.disconnect();
        postResult(responseCode, null, body, headers);
    }
}
