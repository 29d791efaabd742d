/*
 * Stand-in for OkGo's BodyRequest (com.lzy.okgo.request.base): a request with a body, either the JSON given to
 * upJson, or the params (form fields and files) sent as a form, or as multipart when asked or when there are files.
 */
package com.lzy.okgo.request.base;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds a JSON, form or multipart body. Here the upJson string is dropped once isMultipart is set
 * or any file is added, whereas OkGo sends the JSON body in those cases too.
 */
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {

    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");

    protected final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    protected final LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();
    protected boolean isMultipart;
    protected String json;

    protected BodyRequest(String url) {
        super(url);
    }

    @SuppressWarnings("unchecked")
    public R isMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R upJson(String json) {
        this.json = json;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        if (key != null && value != null) {
            List<String> values = new ArrayList<>();
            values.add(value);
            urlParamsMap.put(key, values);
        }
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                params(e.getKey(), e.getValue());
            }
        }
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, File file) {
        if (key != null && file != null) {
            List<File> files = new ArrayList<>();
            files.add(file);
            fileParamsMap.put(key, files);
        }
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R addFileParams(String key, List<File> files) {
        if (key != null && files != null && !files.isEmpty()) {
            List<File> list = fileParamsMap.get(key);
            if (list == null) {
                list = new ArrayList<>();
                fileParamsMap.put(key, list);
            }
            list.addAll(files);
        }
        return (R) this;
    }

    protected RequestBody generateRequestBody() {
        if (json != null && !isMultipart && fileParamsMap.isEmpty()) {
            return RequestBody.create(MEDIA_TYPE_JSON, json);
        }
        if (!isMultipart && fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> e : urlParamsMap.entrySet()) {
                for (String value : e.getValue()) {
                    form.add(e.getKey(), value);
                }
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> e : urlParamsMap.entrySet()) {
            for (String value : e.getValue()) {
                multipart.addFormDataPart(e.getKey(), value);
            }
        }
        for (Map.Entry<String, List<File>> e : fileParamsMap.entrySet()) {
            for (File file : e.getValue()) {
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                multipart.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(mediaType, file));
            }
        }
        return multipart.build();
    }
}
