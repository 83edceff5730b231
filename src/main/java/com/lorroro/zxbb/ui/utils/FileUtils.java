/*
 * Static helpers for files: an MD5 hex digest, display names cut from path segments, a
 * user-triggered cache wipe that also clears saved logo preferences, the EXIF rotation of a photo,
 * and creation of the app's storage folder.
 */
package com.lorroro.zxbb.ui.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.media.ExifInterface;
import android.os.Environment;
import android.os.Handler;
import android.widget.TextView;

import com.lorroro.zxbb.camera.model.PhotoAlbumLVItem;
import com.lorroro.zxbb.utils.Constant;
import com.lorroro.zxbb.utils.FileUtil;
import com.lorroro.zxbb.utils.SharedPrefenceUtil;
import com.lorroro.zxbb.utils.ToastUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;

public class FileUtils {
    /**
     * Returns null for anything that is not a regular file and on any read or hashing error,
     * closing the stream first; the file is streamed in 1024-byte chunks.
     */
    public static String getFileMD5(File file) {
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest = null;
        FileInputStream in = null;
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            // Only the len bytes actually read go into the digest, as the last chunk is usually
            // shorter than the buffer.
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
        // Signum 1 keeps the number positive; %032x pads it to all 32 digits, so a digest
        // starting with byte 0x0a yields a string starting "0a".
        BigInteger bigInt = new BigInteger(1, digest.digest());
        return String.format("%032x", bigInt);
    }

    /**
     * E.g. "/sdcard/DCIM" with 12 files becomes "DCIM(12)"; with no separator, lastIndex is -1 and
     * the whole path is kept.
     */
    public static String getPathNameToShow(PhotoAlbumLVItem item) {
        String absolutePath = item.getPathName();
        int lastIndex = absolutePath.lastIndexOf(File.separator);
        return absolutePath.substring(lastIndex+1) +"("+ item.getFileCount()+")";
    }
    /**
     * Drops the file name, then takes the last remaining segment: "/a/photos/x.jpg" gives
     * "photos"; a path with no separator makes substring throw.
     */
    public static String getParentFolderNameByFilePath(String filePath) {

        int lastIndex = filePath.lastIndexOf(File.separator);
        return getParentFolderNameByFolderPath(filePath.substring(0,lastIndex));
    }

    public static String getParentFolderNameByFolderPath(String folderPath) {
        int lastIndex = folderPath.lastIndexOf(File.separator);
        return folderPath .substring(lastIndex+1);
    }

    /**
     * The logo preferences are cleared even when no storage is mounted; otherwise the cache folder
     * is deleted and, 1.5 seconds later on the calling thread's looper, the size label reads "0
     * kb" and the dialog is closed.
     */
    public static void clearCacheByUser(final Context context, final TextView cacheTextView) {
        Boolean hasSDCard = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        //清理已经保存的数据
        SharedPrefenceUtil.insertString(context,SharedPrefenceUtil.LOGO_URL,null);
        SharedPrefenceUtil.insertString(context,SharedPrefenceUtil.LOGO_LINK,null);
        SharedPrefenceUtil.insertString(context,SharedPrefenceUtil.LOGO_ID,null);
        if (hasSDCard){
            File sdDir = new File(Constant.FILE_PATH);
            final ProgressDialog mDialog = ProgressDialog.show(context, "提示", "正在清理，请稍等...", true, false);
            //删除缓存文件夹
            FileUtil.deleteFolderFile(sdDir.getPath(),true);
            new Handler().postDelayed(()->{
                cacheTextView.setText("0 kb");
                if(null != mDialog && mDialog.isShowing()){
                    mDialog.cancel();
                }
            }, 1500);
        }else{
            ToastUtil.show(context, "储存卡不存在！");
        }
    }

    /**
     * 读取照片exif信息中的旋转角度
     * @param path 照片路径
     * @return 角度
     */
    public static int readPictureDegree(String path){
        // Only the 90, 180 and 270 tags map to angles; any other orientation, a missing tag or an
        // unreadable file gives 0.
        int degree  = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * Creates the folder with any missing parents; an existing folder is left as is and errors are
     * swallowed.
     */
    public static void createHaoHaoZhu(){
        File file = new File(Constant.FILE_PATH);
        if(!file.exists()){
            try {
                file.mkdirs();
            }catch (Exception e){
            }
        }
    }
}
