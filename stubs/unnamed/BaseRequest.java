package unnamed;

/**
 * Stand-in for the request class of the Rx networking library that QueryResultBuilder comes from
 * (not served): the URL, and the result class and format that a caller asks for. A request built
 * from a URL alone is a simple one (type 0); type 2 would be multipart.
 */
public class BaseRequest<T extends BaseRequest<T>> {
    public final String url;
    public final int requestType;
    public Class<?> resultClass;
    public ResultFormat resultFormat;

    public BaseRequest(UrlBuilder<?> builder) {
        this.url = builder.url;
        this.requestType = 0;
    }

    public void setResultClass(Class<?> resultClass) {
        this.resultClass = resultClass;
    }

    public void setResultFormat(ResultFormat resultFormat) {
        this.resultFormat = resultFormat;
    }

    public int getRequestType() {
        return requestType;
    }

    public abstract static class UrlBuilder<B extends UrlBuilder<B>> {
        public final String url;

        public UrlBuilder(String url) {
            this.url = url;
        }

        public abstract BaseRequest<?> build();
    }
}
