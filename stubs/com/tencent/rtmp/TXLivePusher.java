// Stand-in for the live-push library's pusher: no camera and no stream; it keeps its state
// (quality, previewing or not, into which view, which camera) and logs every change.
package com.tencent.rtmp;

import android.content.Context;
import android.util.Log;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {
    private static final String TAG = "TXLivePusher";
    private int mQuality;
    private boolean mPreviewing;
    private TXCloudVideoView mView;
    private boolean mFrontCamera = true;

    public TXLivePusher(Context context) {
        Log.i(TAG, "created");
    }

    public void setVideoQuality(int quality, boolean adjustBitrate, boolean adjustResolution) {
        mQuality = quality;
        Log.i(TAG, "quality " + quality + " adjustBitrate " + adjustBitrate + " adjustResolution " + adjustResolution);
    }

    public void startCameraPreview(TXCloudVideoView view) {
        mView = view;
        mPreviewing = true;
        Log.i(TAG, "preview started, view " + view + ", front camera " + mFrontCamera + ", quality " + mQuality);
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        mPreviewing = false;
        mView = null;
        Log.i(TAG, "preview stopped, clear last frame " + clearLastFrame);
    }

    public void switchCamera() {
        mFrontCamera = !mFrontCamera;
        Log.i(TAG, "front camera " + mFrontCamera + ", previewing " + mPreviewing + " into " + mView);
    }
}
