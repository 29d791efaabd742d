/*
 * Stand-in for OkGo's HttpHeaders (com.lzy.okgo.model): an ordered set of request headers, one value a name.
 */
package com.lzy.okgo.model;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class HttpHeaders implements Serializable {

    private final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
    }

    public Map<String, String> getHeadersMap() {
        return headersMap;
    }
}
