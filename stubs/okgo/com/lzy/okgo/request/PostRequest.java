/*
 * Stand-in for OkGo's PostRequest (com.lzy.okgo.request): an HTTP POST with the body built by BodyRequest.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

public class PostRequest<T> extends BodyRequest<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        return newRequestBuilder().post(generateRequestBody()).build();
    }
}
