package cn.tellazo.dklibrary.throwable;

/**
 * The server answered with a code other than success. responseCode is the envelope's code, the
 * message its message.
 */
public class ApiException extends RuntimeException {
    public int responseCode;

    public ApiException(int responseCode, String message) {
        super(message);
        this.responseCode = responseCode;
    }
}
