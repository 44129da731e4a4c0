// Stands in for the request of the NoHttp-style HTTP client the app calls, which no registry
// serves. It sends its parameters form-encoded (UTF-8) with the JDK's HttpURLConnection.
package net.http.client.rest;

import net.http.client.InitializationConfig;
import net.http.client.RequestMethod;
import net.http.client.RequestQueueFactory;
import net.http.client.error.ConnectError;
import net.http.client.error.NetworkError;
import net.http.client.error.ServerError;
import net.http.client.error.TimeoutError;
import net.http.client.error.UnknownHostError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public abstract class Request<T> {
    private final String url;
    private final RequestMethod method;
    private final List<String[]> params = new ArrayList<>();
    private final List<String[]> headers = new ArrayList<>();
    private volatile Object tag;
    private volatile boolean canceled;
    private volatile HttpURLConnection connection;

    protected Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    /** Adds a form parameter; a null value is sent empty. */
    public void add(String key, String value) {
        params.add(new String[]{key, value == null ? "" : value});
    }

    /** Adds a form parameter. */
    public void add(String key, int value) {
        add(key, String.valueOf(value));
    }

    /** Adds a request header. */
    public void addHeader(String key, String value) {
        headers.add(new String[]{key, value});
    }

    /** Sets the tag a queue cancels this request by. */
    public void setCancelTag(Object cancelTag) {
        tag = cancelTag;
    }

    /** Cancels the request: a running exchange is cut off and the listener hears nothing more. */
    public void cancel() {
        canceled = true;
        HttpURLConnection open = connection;
        if (open != null) {
            open.disconnect();
        }
    }

    boolean isCanceled() {
        return canceled;
    }

    Object getTag() {
        return tag;
    }

    /** Turns the reply body into the result type. */
    protected abstract T parse(String body);

    /** The form-encoded body: key=value pairs joined by '&', URL-encoded as UTF-8. */
    String formBody() throws IOException {
        StringBuilder body = new StringBuilder();
        for (String[] param : params) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(param[0], "UTF-8")).append('=').append(URLEncoder.encode(param[1], "UTF-8"));
        }
        return body.toString();
    }

    /** Runs the exchange on the calling thread; failures come as the net.http.client.error kinds. */
    T execute() throws Exception {
        InitializationConfig config = RequestQueueFactory.getConfig();
        byte[] body = formBody().getBytes(StandardCharsets.UTF_8);
        HttpURLConnection open = null;
        try {
            open = config.getExecutor().open(url, config.getConnectTimeout(), config.getReadTimeout());
            connection = open;
            if (canceled) {
                throw new IOException("Canceled");
            }
            open.setRequestMethod(method.name());
            open.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            for (String[] header : headers) {
                open.addRequestProperty(header[0], header[1]);
            }
            URI uri = URI.create(url);
            if (config.getCookieStore() != null) {
                config.getCookieStore().load(uri, open);
            }
            open.setDoOutput(true);
            open.setFixedLengthStreamingMode(body.length);
            try (OutputStream out = open.getOutputStream()) {
                out.write(body);
            }
            int status = open.getResponseCode();
            if (config.getCookieStore() != null) {
                config.getCookieStore().save(uri, open.getHeaderFields());
            }
            InputStream in = status >= 400 ? open.getErrorStream() : open.getInputStream();
            String text = read(in, charsetOf(open.getContentType()));
            if (status < 200 || status >= 300) {
                throw new ServerError("Server answered " + status + " for " + url + ": " + text, null);
            }
            return parse(text);
        } catch (UnknownHostException e) {
            throw new UnknownHostError("Unknown host: " + url, e);
        } catch (SocketTimeoutException e) {
            throw new TimeoutError("Timed out: " + url, e);
        } catch (ConnectException | NoRouteToHostException e) {
            throw new ConnectError("Cannot connect: " + url, e);
        } catch (IOException e) {
            throw new NetworkError("Network error: " + url, e);
        } finally {
            connection = null;
            if (open != null) {
                open.disconnect();
            }
        }
    }

    private static Charset charsetOf(String contentType) {
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                part = part.trim();
                if (part.regionMatches(true, 0, "charset=", 0, 8)) {
                    try {
                        return Charset.forName(part.substring(8).replace("\"", "").trim());
                    } catch (IllegalArgumentException ignored) {
                        // an unknown charset name: fall back to UTF-8
                    }
                }
            }
        }
        return StandardCharsets.UTF_8;
    }

    private static String read(InputStream in, Charset charset) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            return new String(bytes.toByteArray(), charset);
        }
    }
}
