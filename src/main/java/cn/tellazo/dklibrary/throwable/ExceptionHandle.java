package cn.tellazo.dklibrary.throwable;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns any error of a request into a LocalException with a code and a message to show. A
 * LocalException passes unchanged; HTTP errors keep their status code, server errors
 * (ApiException) their envelope code and message.
 */
public class ExceptionHandle {

    /**
     * 未知错误
     */
    private static final int UNKNOWN = 1000;
    /**
     * 解析错误
     */
    private static final int PARSE_ERROR = 1001;
    /**
     * 网络连接失败
     */
    private static final int NETWORK_ERROR = 1002;
    /**
     * 连接超时
     */
    private static final int TIMEOUT_ERROR = 1003;

    public static LocalException handleException(Throwable e) {
        if (e instanceof LocalException) {
            return (LocalException) e;
        }
        if (e instanceof ApiException) {
            return new LocalException(e, ((ApiException) e).responseCode, e.getMessage());
        }
        if (e instanceof HttpException) {
            return new LocalException(e, ((HttpException) e).code(), "网络错误");
        }
        if (e instanceof JsonParseException || e instanceof JSONException || e instanceof MalformedJsonException) {
            return new LocalException(e, PARSE_ERROR, "解析错误");
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new LocalException(e, NETWORK_ERROR, "连接失败，请检查网络");
        }
        if (e instanceof SocketTimeoutException) {
            return new LocalException(e, TIMEOUT_ERROR, "连接超时");
        }
        return new LocalException(e, UNKNOWN, "未知错误");
    }
}
