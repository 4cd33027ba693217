/*
 * Adds three fixed timeouts to the key-value params, set once in the constructor.
 */
package unnamed;

/**
 * Params that also carry the request's connect, write and read timeouts in milliseconds; 0 or
 * less keeps the client's own.
 */
public class TimeoutKeyValueStore extends BasicKeyValueStore {
    public final long connectTimeout;
    public final long writeTimeout;
    public final long readTimeout;

    /**
     * All three are longs in the order connect, write, read, so arguments passed in the wrong
     * order still compile.
     */
    public TimeoutKeyValueStore(long connectTimeout, long writeTimeout, long readTimeout) {
        this.connectTimeout = connectTimeout;
        this.writeTimeout = writeTimeout;
        this.readTimeout = readTimeout;
    }
}
