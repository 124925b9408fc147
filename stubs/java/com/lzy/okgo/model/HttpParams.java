// Stand-in for the OkGo HTTP library (com.lzy.okgo.model.HttpParams), written from this app's calls.
package com.lzy.okgo.model;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/** Text and file parameters of one request, kept in insertion order; a key put again is replaced. */
public class HttpParams {

    /** A file part of a multipart body. */
    public static class FileWrapper {
        public final File file;
        public final String fileName;

        FileWrapper(File file, String fileName) {
            this.file = file;
            this.fileName = fileName;
        }
    }

    private final LinkedHashMap<String, String> urlParams = new LinkedHashMap<>();
    private final LinkedHashMap<String, FileWrapper> fileParams = new LinkedHashMap<>();

    /** Adds every entry; null keys and values are skipped, File values become file parts. */
    public void put(Map<String, ?> params) {
        if (params == null) return;
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof File) {
                File file = (File) value;
                put(entry.getKey(), file, file.getName());
            } else if (value != null) {
                put(entry.getKey(), String.valueOf(value));
            }
        }
    }

    public void put(String key, String value) {
        if (key == null || value == null) return;
        urlParams.put(key, value);
    }

    public void put(String key, File file, String fileName) {
        if (key == null || file == null) return;
        fileParams.put(key, new FileWrapper(file, fileName == null ? file.getName() : fileName));
    }

    public Map<String, String> getUrlParams() {
        return urlParams;
    }

    public Map<String, FileWrapper> getFileParams() {
        return fileParams;
    }
}
