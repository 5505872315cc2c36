// Stand-in for PictureSelector 2.x (not served by Maven Central): one picked file.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path;

    public LocalMedia() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
