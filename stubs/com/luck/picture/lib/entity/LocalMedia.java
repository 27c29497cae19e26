// Stand-in for the PictureSelector library: one picked image, known by its file path.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String compressPath;

    public LocalMedia(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
