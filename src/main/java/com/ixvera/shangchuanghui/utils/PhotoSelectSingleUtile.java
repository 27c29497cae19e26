/*
 * Wraps PictureSelector to open the gallery limited to one pick, with the given media preselected;
 * the result arrives later through requestCode.
 */
package com.ixvera.shangchuanghui.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PhotoSelectSingleUtile {

    /**
     * 打开相册选一张图，结果回到 activity 的 onActivityResult(requestCode)
     */
    public static void selectPhoto(Activity activity, List<LocalMedia> selected, int requestCode) {
        PictureSelector.create(activity)
                .openGallery()
                .maxSelectNum(1)
                .selectionMedia(selected)
                .forResult(requestCode);
    }
}
