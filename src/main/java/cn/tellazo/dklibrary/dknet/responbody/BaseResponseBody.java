package cn.tellazo.dklibrary.dknet.responbody;

/**
 * The envelope every API answer comes in: {"code": 200, "message": "...", "data": ...}.
 * HttpResultFunc and HttpResultFunc2 read code; 200 means success.
 */
public class BaseResponseBody<T> {
    public int code;
    public String message;
    public T data;
}
