/*
 * Abstract view of one response body that subclasses supply. Callers pick the form they need and
 * call close() when done.
 */
package unnamed;

import java.io.InputStream;
import java.io.Reader;

/**
 * Abstract access to one response body as a byte stream, bytes, a character stream or a string,
 * plus close().
 */
public abstract class HttpResponseBody {
    public abstract InputStream byteStream();

    public abstract byte[] bytes();

    public abstract Reader charStream();

    public abstract void close();

    public abstract String string();
}
