package app.net.base.exception;

/**
 * A reply that the server refused; its message is the server's own.
 */
public class ApiException extends RuntimeException {
    public ApiException(String message) {
        super(message);
    }
}
