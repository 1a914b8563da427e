/*
 * Holds one JPEG media type, parsed once when the class loads, for labelling image parts of
 * multipart uploads.
 */
package com.quavinex.tracingroots.utility;

import okhttp3.MediaType;

/**
 * Media types for multipart uploads.
 */
public class RetrofitUtils {
    public static final MediaType MEDIA_TYPE_IMAGE_JPG = MediaType.parse("image/jpeg");
}
