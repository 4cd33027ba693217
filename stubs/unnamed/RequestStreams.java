package unnamed;

/**
 * Stand-in (see BaseRequest) for the library's factory of result streams, one per request type.
 */
public final class RequestStreams {
    public static <T> ResultStream<T> simple(BaseRequest<?> request) {
        return new ResultStream<>(request, false);
    }

    public static <T> ResultStream<T> multipart(BaseRequest<?> request) {
        return new ResultStream<>(request, true);
    }
}
