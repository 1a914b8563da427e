/*
 * Reads and writes single strings in the private "PREF" preferences file.
 */
package com.quavinex.tracingroots.Classes;

import android.content.Context;

/**
 * String values kept in the "PREF" SharedPreferences file, the same file AppController reads and
 * edits. A key never written reads as null.
 */
public class Pref {

    private static final String PREF_NAME = "PREF";

    public static void putString(Context context, String key, String value) {
        // commit writes synchronously, so a read right after this call sees the new value.
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(key, null);
    }
}
