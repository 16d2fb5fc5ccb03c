/*
 * Wraps the Paper key-value store in a lazily created singleton, and init must run with a Context
 * before any other call reaches Paper.book(). Every call uses Paper's default book, and empty keys
 * are skipped. Write and read exceptions are logged instead of thrown.
 */
package com.dallevex.wolf.data.db.cache;

import android.content.Context;
import android.text.TextUtils;

import com.dallevex.wolf.log.Logger;

import io.paperdb.Paper;

public class PaperStore {

    public static PaperStore getInstance() {
        return SingletonHolder.instance;
    }

    private PaperStore() {
    }

    public static void init(Context context) {
        Paper.init(context);
    }

    public <T> void put(String key, T data) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // A null value deletes an existing key; a null for an absent key falls through to the next
        // check and does nothing.
        if (Paper.book().contains(key) && null == data) {
            Paper.book().delete(key);
            return;
        }
        if (data == null) {
            return;
        }
        try {
            Paper.book().write(key, data);
        } catch (Exception e) {
            Logger.logError(e.getMessage());
        }
    }

    public <T> T get(String key) {
        return getOrDefault(key, null);
    }

    public <T> T getOrDefault(String key, T defaultValue) {
        try {
            if (TextUtils.isEmpty(key)) {
                return null;
            }
            // An absent key yields defaultValue, but an empty key or a failed read yields null.
            return Paper.book().read(key, defaultValue);
        } catch (Exception e) {
            Logger.logError(e.getMessage());
            return null;
        }
    }

    public void remove(String key) {
        Paper.book().delete(key);
    }

    /**
     * The holder class is loaded only on the first getInstance call, so the single instance is
     * built lazily.
     */
    private static class SingletonHolder {
        private static final PaperStore instance = new PaperStore();
    }
}
