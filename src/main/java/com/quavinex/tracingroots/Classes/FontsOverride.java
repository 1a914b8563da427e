/*
 * Passes its arguments straight to TypefaceUtil.overrideFont, so any failure is logged there and
 * nothing is thrown.
 */
package com.quavinex.tracingroots.Classes;

import android.content.Context;

/**
 * Sets one of Typeface's static fonts (DEFAULT, MONOSPACE, SERIF, SANS_SERIF) to a font from the
 * assets, as TypefaceUtil does.
 */
public final class FontsOverride {

    public static void setDefaultFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
        TypefaceUtil.overrideFont(context, staticTypefaceFieldName, fontAssetName);
    }
}
