/*
 * Plain mutable holder with public fields; a new instance means GET with all three timeouts at 0.
 */
package unnamed;

/**
 * How one request is sent: its method (GET or POST) and its connect, write and read timeouts in
 * milliseconds. A timeout of 0 or less keeps the client's own.
 */
public class RequestConfig {
    public static final int GET = 0;
    public static final int POST = 1;

    /**
     * Only GET and POST are defined for this field.
     */
    public int method = GET;
    public long connectTimeout;
    public long writeTimeout;
    public long readTimeout;
}
