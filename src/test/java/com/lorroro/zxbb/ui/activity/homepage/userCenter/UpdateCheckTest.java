/*
 * Checks the app's update flow against version settings written into the server's seeded
 * "settings" map. offer sets the android entry's version code, name and notes, a stored release
 * file, and that file's MD5. A test chooses a newer or an equal version by passing VERSION_CODE
 * plus one, or VERSION_CODE itself. The tests then follow the prompt at login, the Me tab's
 * version row and its "检查更新" dialog, the download into Constant.FILE_PATH, and the failure toast.
 * One test checks FileUtils.getFileMD5 directly.
 */
package com.lorroro.zxbb.ui.activity.homepage.userCenter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.BuildConfig;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.homepage.HomepageActivity;
import com.lorroro.zxbb.ui.utils.FileUtils;
import com.lorroro.zxbb.utils.Constant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Map;

import server.Db;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    @After
    public void close() {
        AppRun.close();
    }

    /** The stand-in offers the version code (and, when newer, a release file to download). */
    @SuppressWarnings("unchecked")
    static byte[] offer(int verCode) throws Exception {
        // The file body names the version, for example "release 20" for code 20, so files from
        // different offers differ.
        byte[] release = ("release " + verCode).getBytes("UTF-8");
        synchronized (Db.class) {
            Map<String, Object> android = (Map<String, Object>) server.Db.seedMap("settings").get("android");
            android.put("ver_code", verCode);
            android.put("ver_name", "2.7.0");
            android.put("update_info", "修复了一些问题");
            android.put("download_url", Db.saveFile("zxbb.apk", "application/vnd.android.package-archive", release));
            // BigInteger with signum 1 reads the digest as a positive number, and %032x pads it to
            // 32 hex digits, so any leading zeros are kept.
            android.put("hash_code", String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(release))));
        }
        return release;
    }

    /** A newer version is offered at the start and on the Me tab; confirming downloads it. */
    @Test
    public void newerVersionIsOfferedAndDownloaded() throws Exception {
        byte[] release = offer(BuildConfig.VERSION_CODE + 1);
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomepageActivity home = (HomepageActivity) AppRun.login("Amy");
        // The newer version is offered as soon as the user logs in, before any tab is opened.
        assertTrue(AppRun.texts().toString(), AppRun.texts().contains("发现新版本"));
        AppRun.clickText("以后再说");

        AppRun.clickText("我的");
        assertTrue(AppRun.waitFor(() -> "有新版本".contentEquals(((TextView) home.findViewById(R.id.tv_version)).getText())));
        AppRun.clickText("检查更新");
        // The dialog appends ver_name to its heading and puts update_info on a new line under
        // "更新内容:".
        assertTrue(AppRun.texts().toString(), AppRun.texts().containsAll(java.util.Arrays.asList("发现新版本2.7.0,是否下载", "更新内容:\n 修复了一些问题")));
        AppRun.clickText("确定");
        File apk = new File(Constant.FILE_PATH, "hhz.apk");
        // Waits until the whole file is written, then compares it byte for byte with the offered
        // release.
        assertTrue(AppRun.waitFor(() -> apk.length() == release.length));
        assertArrayEquals(release, Files.readAllBytes(apk.toPath()));
        // not signed as the installed app: it is not installed
        AppRun.settle();
        assertNull(shadowOf(AppRun.app()).peekNextStartedActivity());
    }

    /** The downloaded file's hash has all 32 digits of the server's hash_code, a leading zero too. */
    @Test
    public void fileHashKeepsLeadingZero() throws Exception {
        File file = new File(AppRun.app().getCacheDir(), "hhz.apk");
        Files.write(file.toPath(), "release 20".getBytes("UTF-8"));
        // The expected digest starts with 0, so a hash printed without padding would have only 31
        // digits and fail to match.
        assertEquals("0d90b50d164395acbf106f1b868e55b0", FileUtils.getFileMD5(file));
    }

    /** A release file the server no longer has ends the download with a message. */
    @Test
    @SuppressWarnings("unchecked")
    public void missingReleaseFileIsReported() throws Exception {
        offer(BuildConfig.VERSION_CODE + 1);
        // A newer version is offered first, then download_url is pointed at a name under Db.FILES
        // that no file was saved as.
        synchronized (Db.class) {
            ((Map<String, Object>) server.Db.seedMap("settings").get("android")).put("download_url", Db.FILES + "gone.apk");
        }
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRun.login("Ada");
        // Here the prompt at login is answered with "立即更新", so the download starts without
        // visiting the Me tab.
        AppRun.clickText("立即更新");
        assertTrue(AppRun.waitFor(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** With the installed version offered, the Me tab says it is the latest. */
    @Test
    public void sameVersionIsTheLatest() throws Exception {
        offer(BuildConfig.VERSION_CODE);
        AppRun.login("Ann");
        AppRun.clickText("我的");
        AppRun.clickText("检查更新");
        assertTrue(AppRun.texts().toString(), AppRun.texts().contains("当前已是最新版本"));
        // When the version codes are equal, no dialog heading starting with "发现新版本" appears.
        assertEquals(0, AppRun.texts().stream().filter(t -> t.startsWith("发现新版本")).count());
    }
}
