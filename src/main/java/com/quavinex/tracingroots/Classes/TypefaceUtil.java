/*
 * Swaps a static Typeface field by reflection, so every later use of that font name gets the asset
 * font.
 */
package com.quavinex.tracingroots.Classes;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;

/**
 * Replaces one of Typeface's static fonts (for example "SERIF") with a font from the assets.
 */
public class TypefaceUtil {

    /**
     * A failure (missing asset, unknown field, field not writable) is logged and the font stays
     * as it was.
     */
    public static void overrideFont(Context context, String defaultFontNameToOverride, String customFontFileNameInAssets) {
        try {
            // The asset is loaded first, so a missing file stops before the field is touched.
            Typeface customFontTypeface = Typeface.createFromAsset(context.getAssets(), customFontFileNameInAssets);
            Field defaultFontTypefaceField = Typeface.class.getDeclaredField(defaultFontNameToOverride);
            // The field cannot be written as is, so access is forced first. The target passed to
            // set is null because the field is static.
            defaultFontTypefaceField.setAccessible(true);
            defaultFontTypefaceField.set(null, customFontTypeface);
        } catch (Exception e) {
            Log.e("TypefaceUtil", "Can not set custom font " + customFontFileNameInAssets + " instead of " + defaultFontNameToOverride, e);
        }
    }
}
