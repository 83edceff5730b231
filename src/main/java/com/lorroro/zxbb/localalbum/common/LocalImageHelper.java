/*
 * Builds a process-wide index of pictures. init creates the single instance and starts a thread
 * that queries the media store and files each picture both into its folder and into the ALL_PHOTOS
 * list. Callers check isInitFinished before relying on the lists. Pictures found later are added
 * with addNewPhoto. The getters return the live lists and map, so callers see later additions.
 */
package com.lorroro.zxbb.localalbum.common;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The device's pictures, read once from the media store on a background thread and grouped by
 * their folder. "所有图片" holds every picture and is always the first folder; the others follow in
 * the order they were met, newest picture first.
 */
public class LocalImageHelper {
    public static final String ALL_PHOTOS = "所有图片";

    /**
     * This is null until init runs, and getInstance returns it without checking, so init must come
     * first. Calling init again replaces the instance and starts a fresh scan.
     */
    private static LocalImageHelper instance;

    private final Context context;
    private final List<String> folderNames = new ArrayList<>();
    private final Map<String, ArrayList<LocalFile>> folderMap = new HashMap<>();
    /**
     * volatile, so a flag written by the loader thread is seen by reads on other threads.
     */
    private volatile boolean initFinished;

    private LocalImageHelper(Context context) {
        // Keeps the application context, so this static singleton does not hold on to an activity.
        this.context = context.getApplicationContext();
        // Registering ALL_PHOTOS in the constructor puts it at index 0 of folderNames before the
        // scan adds any other folder.
        folderNames.add(ALL_PHOTOS);
        folderMap.put(ALL_PHOTOS, new ArrayList<>());
    }

    public static LocalImageHelper getInstance() {
        return instance;
    }

    /**
     * Starts reading the media store; isInitFinished() turns true when the folders are filled.
     */
    public static synchronized void init(Context context) {
        LocalImageHelper helper = new LocalImageHelper(context);
        instance = helper;
        new Thread(helper::load).start();
    }

    private void load() {
        // The query sorts by last-modified time, newest first. Rows are appended in that order, so
        // every folder list also runs from newest to oldest.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                File file = path == null ? null : new File(path);
                // Skips rows whose file no longer exists or has no parent directory, so a stale
                // media-store entry never reaches the lists.
                if (file == null || !file.exists() || file.getParentFile() == null) {
                    continue;
                }
                LocalFile localFile = new LocalFile();
                localFile.setImagePath(path);
                // Folders are keyed by the directory's name alone, so two directories that share a
                // name, such as two called "Camera", are merged into one entry.
                localFile.setParentFolder(file.getParentFile().getName());
                add(localFile, false);
            }
        } catch (RuntimeException e) {
            // A failed query is only logged; the flag below is still set, so callers waiting on it
            // stop and see whatever was collected.
            e.printStackTrace();
        }
        initFinished = true;
    }

    /**
     * synchronized, so the loader thread and a caller of addNewPhoto cannot interleave while
     * changing the map or the lists.
     */
    private synchronized void add(LocalFile file, boolean first) {
        ArrayList<LocalFile> folder = folderMap.get(file.getParentFolder());
        if (folder == null) {
            folder = new ArrayList<>();
            folderMap.put(file.getParentFolder(), folder);
            folderNames.add(file.getParentFolder());
        }
        // first=true inserts at index 0, so a folder holding [b, c] becomes [a, b, c]; first=false
        // appends instead.
        folder.add(first ? 0 : folder.size(), file);
        ArrayList<LocalFile> all = folderMap.get(ALL_PHOTOS);
        all.add(first ? 0 : all.size(), file);
    }

    public boolean isInitFinished() {
        return initFinished;
    }

    /**
     * A picture added after the first read (a new shot, a download) goes first in its folders.
     */
    public void addNewPhoto(LocalFile file) {
        add(file, true);
    }

    public List<String> getFolderNames() {
        return folderNames;
    }

    public Map<String, ArrayList<LocalFile>> getFolderMap() {
        return folderMap;
    }

    public ArrayList<LocalFile> getFolder(String folder) {
        return folderMap.get(folder);
    }

    public static class LocalFile {
        private String imagePath;
        private String parentFolder;

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getParentFolder() {
            return parentFolder;
        }

        public void setParentFolder(String parentFolder) {
            this.parentFolder = parentFolder;
        }
    }
}
