package unnamed;

/**
 * Stand-in (see BaseRequest) for the library's observable result: the request whose result of
 * type T it delivers, and whether it goes out as a multipart body.
 */
public class ResultStream<T> {
    public final BaseRequest<?> request;
    public final boolean multipart;

    public ResultStream(BaseRequest<?> request, boolean multipart) {
        this.request = request;
        this.multipart = multipart;
    }
}
