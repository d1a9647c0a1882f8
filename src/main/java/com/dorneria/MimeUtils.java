package com.dorneria;

/**
 * JNI bindings for MIME type lookup.
 */
public class MimeUtils {

    static {
        System.loadLibrary("mime_types");
    }

    /**
     * Native method returning a MIME type.
     *
     * @return MIME type string
     */
    public static native String getMimeType();
}
