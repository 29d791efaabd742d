/*
 * Stand-in for OkGo's GetRequest (com.lzy.okgo.request): an HTTP GET of the URL.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        return newRequestBuilder().get().build();
    }
}
