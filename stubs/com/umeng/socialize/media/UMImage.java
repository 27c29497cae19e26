// Stand-in for the share library: an image to share, made from a Bitmap.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    private final Bitmap mBitmap;

    public UMImage(Context context, Bitmap bitmap) {
        mBitmap = bitmap;
    }

    /** The image size, as ShareAction logs it, e.g. "200x80". */
    @Override
    public String toString() {
        return mBitmap.getWidth() + "x" + mBitmap.getHeight();
    }
}
