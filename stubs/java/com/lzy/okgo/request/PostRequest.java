// Stand-in for the OkGo HTTP library (com.lzy.okgo.request.PostRequest), written from this app's calls.
package com.lzy.okgo.request;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;

import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * POST request: a multipart/form-data body when isMultipart(true) was set or files were added,
 * otherwise an application/x-www-form-urlencoded body.
 */
public class PostRequest<T> extends Request<T, PostRequest<T>> {

    private boolean isMultipart;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> isMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return this;
    }

    @Override
    protected okhttp3.Request.Builder buildRequest() {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) throw new IllegalArgumentException("invalid url: " + url);
        RequestBody body;
        boolean hasParts = !params.getUrlParams().isEmpty() || !params.getFileParams().isEmpty();
        // okhttp refuses an empty multipart body, so an empty multipart request sends an empty form.
        if (hasParts && (isMultipart || !params.getFileParams().isEmpty())) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> param : params.getUrlParams().entrySet()) {
                multipart.addFormDataPart(param.getKey(), param.getValue());
            }
            for (Map.Entry<String, List<HttpParams.FileWrapper>> file : params.getFileParams().entrySet()) {
                for (HttpParams.FileWrapper wrapper : file.getValue()) {
                    RequestBody fileBody = RequestBody.create(guessMediaType(wrapper.fileName), wrapper.file);
                    multipart.addFormDataPart(file.getKey(), wrapper.fileName, fileBody);
                }
            }
            body = multipart.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.getUrlParams().entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            body = form.build();
        }
        return new okhttp3.Request.Builder().url(parsed).post(body);
    }

    private static MediaType guessMediaType(String fileName) {
        String type = null;
        try {
            type = URLConnection.guessContentTypeFromName(fileName == null ? "" : fileName);
        } catch (RuntimeException ignored) {
            // unknown name: fall back to binary
        }
        return MediaType.parse(type == null ? "application/octet-stream" : type);
    }
}
