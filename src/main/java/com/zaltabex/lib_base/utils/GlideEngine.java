package com.zaltabex.lib_base.utils;

/**
 * Image engine handed to PictureSelector, made through createGlideEngine(): MyImageEngine's Glide
 * loading as one shared instance.
 */
public class GlideEngine extends MyImageEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * 单一实例
     */
    public static GlideEngine createGlideEngine() {
        // Created on the first call and reused after it, so PictureSelector always gets the same
        // engine.
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }
}
