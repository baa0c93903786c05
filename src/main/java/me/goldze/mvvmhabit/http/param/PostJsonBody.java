/*
 * An OkHttp request body that holds a string and writes it as UTF-8 bytes under a JSON content
 * type.
 */
package me.goldze.mvvmhabit.http.param;

import okio.BufferedSink;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

public class PostJsonBody extends RequestBody {

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static final Charset charset = Charset.forName("UTF-8");
    private String content;

    public PostJsonBody(String content) {
        this.content = content;
    }

    /**
     * Returns OkHttp's own string body with the same media type, not a PostJsonBody, so getContent
     * is not available on the result.
     */
    public static RequestBody create(String content) {
        return RequestBody.create(JSON, content);
    }

    @Override
    public MediaType contentType() {
        return JSON;
    }

    public String getContent() {
        return content;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The bytes are computed on every write, so the body can be written more than once.
        final byte[] bytes = content.getBytes(charset);
        if (bytes == null)
            throw new NullPointerException("content == null");
        Util.checkOffsetAndCount(bytes.length, 0, bytes.length);
        sink.write(bytes, 0, bytes.length);
    }
}
