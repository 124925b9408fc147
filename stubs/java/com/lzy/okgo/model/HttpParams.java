// Stand-in for the OkGo HTTP library (com.lzy.okgo.model.HttpParams), written from this app's calls.
package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Text and file parameters of one request, kept in insertion order; a text key put again is
 * replaced, a file key put again adds one more file under that key (as OkGo does).
 */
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
    private final LinkedHashMap<String, List<FileWrapper>> fileParams = new LinkedHashMap<>();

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
        fileParams.computeIfAbsent(key, k -> new ArrayList<>())
                .add(new FileWrapper(file, fileName == null ? file.getName() : fileName));
    }

    public Map<String, String> getUrlParams() {
        return urlParams;
    }

    public Map<String, List<FileWrapper>> getFileParams() {
        return fileParams;
    }
}
