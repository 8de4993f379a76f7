/*
 * Sends HTTP requests whose failures the caller never has to handle. doPost form-encodes a map and
 * doGet sends a bare request. Both go through open, which re-encodes the URL and sets the
 * timeouts, and then through finish, which reads the status, closes the stream and disconnects. An
 * exception from any step, including an error status turned into an IOException by finish, is
 * caught in the public method and logged with an error code.
 */
package com.ali.unit.rule.util;

import com.ali.unit.rule.constant.ErrorCode;
import com.taobao.middleware.logger.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * 简单的HTTP上报：失败只记录日志，不影响调用方
 */
public class HttpUtil {

    /**
     * In milliseconds, and applied to every connection in open, so each phase waits about 3 s at
     * most.
     */
    private static final int CONNECT_TIMEOUT_MS = 3000;

    private static final int READ_TIMEOUT_MS = 3000;

    private static Logger logger = LogStaticUtil.UTIL_LOGGER;

    /**
     * Posts the params as an application/x-www-form-urlencoded form.
     */
    public static void doPost(String url, Map<String, ?> params) {
        try {
            StringBuilder form = new StringBuilder();
            // Pairs are joined by '&' in the map's iteration order, and both keys and values are
            // URL-encoded. For example {a=1, b=x y} gives "a=1&b=x+y", and a null value becomes
            // the text "null" through String.valueOf.
            for (Map.Entry<String, ?> param : params.entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(encode(param.getKey())).append('=').append(encode(String.valueOf(param.getValue())));
            }
            HttpURLConnection connection = open(url);
            connection.setRequestMethod("POST");
            // Output must be enabled before getOutputStream, or the request body cannot be
            // written.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            try {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            } finally {
                out.close();
            }
            // The body is written and closed before finish asks for the response code, which sends
            // the request.
            finish(connection);
        } catch (Exception e) {
            LogStaticUtil.error(logger, ErrorCode.POST_EXCEPTION, "http post fail,url:" + url + ",e:" + e.getMessage(), e);
        }
    }

    public static void doGet(String url) {
        try {
            HttpURLConnection connection = open(url);
            connection.setRequestMethod("GET");
            finish(connection);
        } catch (Exception e) {
            LogStaticUtil.error(logger, ErrorCode.GET_EXCEPTION, "http get fail,url:" + url + ",e:" + e.getMessage(), e);
        }
    }

    /**
     * Characters that may not stand in a URL as given (such as '<' and '>') are escaped.
     */
    private static HttpURLConnection open(String url) throws IOException, URISyntaxException {
        URL raw = new URL(url);
        // The multi-argument URI constructor quotes characters that are illegal in each part, and
        // toASCIIString escapes non-ASCII ones. A query a=<b> goes out as a=%3Cb%3E, and a '%'
        // already present is quoted again as %25, so callers pass unencoded URLs.
        URI uri = new URI(raw.getProtocol(), raw.getUserInfo(), raw.getHost(), raw.getPort(), raw.getPath(),
                raw.getQuery(), raw.getRef());
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.toASCIIString()).openConnection();
        connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
        connection.setReadTimeout(READ_TIMEOUT_MS);
        return connection;
    }

    private static void finish(HttpURLConnection connection) throws IOException {
        int code = connection.getResponseCode();
        // For 4xx and 5xx statuses the body comes from getErrorStream, which may be null, and
        // otherwise from getInputStream. Either stream is closed unread.
        InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
        if (in != null) {
            in.close();
        }
        connection.disconnect();
        // The connection is disconnected before an error status is thrown as an IOException, which
        // the caller's catch then logs.
        if (code >= 400) {
            throw new IOException("http status " + code);
        }
    }

    private static String encode(String text) throws UnsupportedEncodingException {
        return URLEncoder.encode(text, "UTF-8");
    }
}
