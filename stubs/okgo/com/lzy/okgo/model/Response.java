/*
 * Stand-in for OkGo's Response (com.lzy.okgo.model): the converted body of a finished request, or the error that
 * ended it, with OkHttp's raw response when there was one.
 */
package com.lzy.okgo.model;

public final class Response<T> {

    private T body;
    private Throwable throwable;
    private okhttp3.Response rawResponse;

    public static <T> Response<T> success(T body, okhttp3.Response rawResponse) {
        Response<T> response = new Response<>();
        response.body = body;
        response.rawResponse = rawResponse;
        return response;
    }

    public static <T> Response<T> error(okhttp3.Response rawResponse, Throwable throwable) {
        Response<T> response = new Response<>();
        response.throwable = throwable;
        response.rawResponse = rawResponse;
        return response;
    }

    public T body() {
        return body;
    }

    /** HTTP status code, -1 when no response came back. */
    public int code() {
        return rawResponse == null ? -1 : rawResponse.code();
    }

    /** HTTP status message, null when no response came back. */
    public String message() {
        return rawResponse == null ? null : rawResponse.message();
    }

    public Throwable getException() {
        return throwable;
    }
}
