// Stand-in for the PictureSelector library: the pick request, sent to the system's image picker.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PictureSelectionModel {
    private final Activity mActivity;

    PictureSelectionModel(Activity activity) {
        mActivity = activity;
    }

    /** The system picker returns one image, so the number is not used. */
    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        return this;
    }

    /** The system picker cannot show an earlier choice, so the list is not used. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selected) {
        return this;
    }

    /** Starts ACTION_GET_CONTENT for image/*; the answer comes to onActivityResult(requestCode). */
    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        mActivity.startActivityForResult(intent, requestCode);
    }
}
