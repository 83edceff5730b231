package com.lorroro.zxbb.ui.activity.webEdit;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.homepage.photoWall.DevicePhotos;
import com.lorroro.zxbb.ui.activity.webEdit.webView.JsCallbackReceiver;
import com.yalantis.ucrop.view.CustomGestureCropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebEditWip {
    static void until(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + AppRun.WAIT_MS;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out; shown: " + AppRun.texts());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    @Test
    public void explore() throws Exception {
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DevicePhotos.install();
        DevicePhotos.picture("cover.jpg", 800, 600);
        Activity home = AppRun.login("日记作者");
        AppRun.click(home.findViewById(R.id.ivPublish));
        AppRun.idleFor(1000);
        Activity editor = AppRun.clickText("写日记");
        AppRun.idleFor(500);
        editor.onBackPressed();
        AppRun.settle();
        WebView web = editor.findViewById(R.id.webview);
        JsCallbackReceiver page = (JsCallbackReceiver) shadowOf(web).getJavascriptInterface("nativeCallbackHandler");
        page.domLoaded();
        AppRun.settle();
        page.bannerChoice();
        Activity wall = AppRun.follow();
        System.out.println("[k17] wall " + wall + " texts " + AppRun.texts());
        CustomGestureCropImageView crop = wall.findViewById(R.id.cropImageView);
        until(() -> crop.getViewBitmap() != null);
        System.out.println("[k17] crop w " + crop.getWidth() + " h " + crop.getHeight());
        System.out.println("[k17] texts " + AppRun.texts());
        AppRun.click(AppRun.find("确定"));
        until(() -> AppRun.top() == editor);
        System.out.println("[k17] back " + AppRun.top() + " url " + shadowOf(web).getLastLoadedUrl());
        until(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("http://img.example"));
        System.out.println("[k17] url " + shadowOf(web).getLastLoadedUrl());
        AppRun.click(AppRun.find("发布"));
        AppRun.settle();
        page.unUploadImageCount(0, 0, 0);
        page.contentAndTitle("<p>刷墙第一天</p>", "我家的装修日记");
        AppRun.settle();
        Activity tags = AppRun.follow();
        System.out.println("[k17] top " + tags + " texts " + AppRun.texts());
        System.out.println("[k17] toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        AppRun.clickText("收纳");
        Activity after = AppRun.clickText("发布文章");
        AppRun.settle();
        System.out.println("[k17] after " + AppRun.top() + " texts " + AppRun.texts());
        synchronized (server.Db.class) { System.out.println("[k17] blanks " + server.Db.blanks); }
    }
}
