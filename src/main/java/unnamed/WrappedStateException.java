package unnamed;

/**
 * An {@link IllegalStateException} wrapping its cause.
 */
public final class WrappedStateException extends IllegalStateException {

    /**
     * Fixed so that serialized instances stay readable after this class is recompiled.
     */
    private static final long serialVersionUID = 1644750035281290266L;

    public WrappedStateException(Throwable cause) {
        super(cause);
    }
}
