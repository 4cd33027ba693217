/*
 * A request whose result form is chosen by the caller. parseAs sets a target class and the PARSED
 * format, and asString sets the STRING format. Both then pass this configured request to a stream
 * factory chosen by its request type.
 */
package unnamed;

public class QueryResultBuilder extends BaseRequest<QueryResultBuilder> {
    public QueryResultBuilder(Builder builder) {
        super(builder);
    }

    public <T> ResultStream<T> parseAs(Class<T> cls) {
        setResultClass(cls);
        setResultFormat(ResultFormat.PARSED);
        // Request type 0 gets a simple stream and type 2 a multipart one; any other type returns
        // null.
        if (getRequestType() == 0) {
            return RequestStreams.simple(this);
        }
        if (getRequestType() == 2) {
            return RequestStreams.multipart(this);
        }
        return null;
    }

    public ResultStream<String> asString() {
        setResultFormat(ResultFormat.STRING);
        if (getRequestType() == 0) {
            return RequestStreams.simple(this);
        }
        if (getRequestType() == 2) {
            return RequestStreams.multipart(this);
        }
        return null;
    }

    public static class Builder extends BaseRequest.UrlBuilder<Builder> {
        public Builder(String url) {
            super(url);
        }

        @Override
        public QueryResultBuilder build() {
            return new QueryResultBuilder(this);
        }
    }
}
