package unnamed;

/**
 * Stand-in (see BaseRequest): how a response is handed back, parsed into the result class or as
 * its text.
 */
public enum ResultFormat {
    PARSED,
    STRING
}
