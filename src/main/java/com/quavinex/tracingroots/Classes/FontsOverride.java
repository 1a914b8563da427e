package com.quavinex.tracingroots.Classes;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;

/**
 * Sets one of Typeface's static fonts (DEFAULT, MONOSPACE, SERIF, SANS_SERIF) to a font from the
 * assets.
 */
public final class FontsOverride {

    /**
     * A failure (missing asset, unknown field, field not writable) is logged and the font stays
     * as it was.
     */
    public static void setDefaultFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
        try {
            Typeface regular = Typeface.createFromAsset(context.getAssets(), fontAssetName);
            Field staticField = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            staticField.setAccessible(true);
            staticField.set(null, regular);
        } catch (Exception e) {
            Log.e("FontsOverride", "Can not set " + staticTypefaceFieldName + " to " + fontAssetName, e);
        }
    }
}
