package unnamed;

/**
 * An HTTP response.
 */
public abstract class HttpResponse {
    
    /**
     * Returns the HTTP status code.
     */
    public abstract int getCode();
    
    /**
     * Returns true if the request was successful.
     */
    public abstract boolean isSuccessful();
    
    /**
     * Returns the params of this response.
     */
    public abstract CommonParams getParams();
    
    /**
     * Returns the request that originated this response.
     */
    public abstract HttpRequest getRequest();
    
    /**
     * Returns the response headers.
     */
    public abstract CommonHeader getHeader();
    
    /**
     * Returns the response body.
     */
    public abstract HttpResponseBody getBody();
    
    /**
     * Closes the response.
     */
    public abstract void close();
}
