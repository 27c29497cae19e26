// Stand-in for the share library: no share service; share() logs platform, text and image size,
// then reports onStart and onResult to the callback.
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    private static final String TAG = "ShareAction";
    private SHARE_MEDIA mPlatform;
    private String mText;
    private UMImage mImage;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        mText = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        mImage = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void share() {
        Log.i(TAG, "share to " + mPlatform + ", text " + mText + ", image " + mImage);
        mListener.onStart(mPlatform);
        mListener.onResult(mPlatform);
    }
}
