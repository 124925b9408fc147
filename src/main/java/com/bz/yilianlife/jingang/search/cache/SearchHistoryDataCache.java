/*
 * Keeps the search words as one JSON array under a single SharedPreferences key. Each call parses
 * the stored text, changes the list and writes it back. The public methods are synchronized on the
 * one shared instance, so these read-modify-write steps do not interleave.
 */
package com.bz.yilianlife.jingang.search.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.bz.yilianlife.base.App;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods-search history: newest first, no duplicates, at most {@link #MAX_SIZE} words, kept in
 * SharedPreferences.
 */
public class SearchHistoryDataCache {

    public static final int MAX_SIZE = 10;
    private static final String PREFS = "search_history";
    private static final String KEY = "goods_search_history";

    /**
     * volatile lets the double-checked test in getInstance see a fully built instance without
     * taking the lock.
     */
    private static volatile SearchHistoryDataCache instance;
    private final Gson gson = new Gson();

    private SearchHistoryDataCache() {
    }

    public static SearchHistoryDataCache getInstance() {
        if (instance == null) {
            synchronized (SearchHistoryDataCache.class) {
                if (instance == null) {
                    instance = new SearchHistoryDataCache();
                }
            }
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return App.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The saved words, newest first. */
    public synchronized List<String> getHistoryCacheData() {
        String json = prefs().getString(KEY, null);
        if (json == null) {
            return new ArrayList<>();
        }
        try {
            List<String> list = gson.fromJson(json, new TypeToken<List<String>>() {
            }.getType());
            // A stored literal null parses to null, and malformed text throws; both give an empty
            // list, which the next save overwrites.
            return list == null ? new ArrayList<String>() : list;
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    /** Moves (or adds) the word to the front; blank words are ignored. */
    public synchronized void addSearchHistoryContent(String content) {
        if (content == null || content.trim().isEmpty()) {
            return;
        }
        String word = content.trim();
        List<String> list = getHistoryCacheData();
        // Removing the word first moves an existing entry to the front: adding b to [a, b, c]
        // gives [b, a, c].
        list.remove(word);
        list.add(0, word);
        // Drops the oldest words from the end, so adding to a full list of ten pushes out the last
        // one.
        while (list.size() > MAX_SIZE) {
            list.remove(list.size() - 1);
        }
        save(list);
    }

    public synchronized void removeHistoryContent(String content) {
        List<String> list = getHistoryCacheData();
        // Only an exact match is removed, because stored words are trimmed but this argument is
        // not; nothing is written when no word matched.
        if (list.remove(content)) {
            save(list);
        }
    }

    public synchronized void removeAllHistoryContent() {
        prefs().edit().remove(KEY).apply();
    }

    private void save(List<String> list) {
        prefs().edit().putString(KEY, gson.toJson(list)).apply();
    }
}
