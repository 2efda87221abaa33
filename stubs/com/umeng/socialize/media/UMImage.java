// Stand-in for the Umeng share SDK (com.umeng.socialize): an image to share, from a bitmap or a file path.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage extends BaseMediaObject {
    public enum CompressStyle {
        SCALE, QUALITY
    }

    public CompressStyle compressStyle = CompressStyle.SCALE;
    private final Bitmap bitmap;
    private final String path;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
        this.path = null;
    }

    public UMImage(Context context, String path) {
        this.bitmap = null;
        this.path = path;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getPath() {
        return path;
    }
}
