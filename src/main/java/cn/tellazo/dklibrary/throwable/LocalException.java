package cn.tellazo.dklibrary.throwable;

/**
 * An error with a code and a message to show. Errors made on the device (input checks and the
 * like) carry code -1; ExceptionHandle gives network and server errors their own codes, so the
 * views offer a retry only for those.
 */
public class LocalException extends RuntimeException {
    private final int code;
    private final String msg;

    public LocalException(String msg) {
        this(null, -1, msg);
    }

    public LocalException(Throwable e, String msg) {
        this(e, -1, msg);
    }

    public LocalException(Throwable e, int code, String msg) {
        super(msg, e);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
