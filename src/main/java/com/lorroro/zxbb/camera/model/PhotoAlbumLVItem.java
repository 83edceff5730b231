package com.lorroro.zxbb.camera.model;

/**
 * A picture folder of the album list: its path and how many pictures it holds.
 */
public class PhotoAlbumLVItem {
    private final String pathName;
    private final int fileCount;

    public PhotoAlbumLVItem(String pathName, int fileCount) {
        this.pathName = pathName;
        this.fileCount = fileCount;
    }

    public String getPathName() {
        return pathName;
    }

    public int getFileCount() {
        return fileCount;
    }
}
