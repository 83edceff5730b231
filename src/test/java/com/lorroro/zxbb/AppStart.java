package com.lorroro.zxbb;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * README's start command, not part of the test suite (its name matches no test pattern): starts
 * the app from LogoActivity against the server stand-in, prints the texts of the screen on top
 * and saves a picture of it to target/screen.png (-Dscreen=FILE to choose). With -Dlogin=NICK a fresh
 * user of that nick is registered and logs in through the app's login screen first; with
 * -Dlink=URI the app is then started with that VIEW link (e.g. hhz://open?photo_id=1).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        String nick = System.getProperty("login"), link = System.getProperty("link");
        Activity top = nick != null ? AppRun.login(nick) : null;
        if (top == null || link != null) {
            top = link == null ? AppRun.start() : AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        }
        AppRun.settle();
        System.out.println("[app] screen on top: " + top.getClass().getName());
        for (String text : AppRun.texts()) System.out.println("[app]   " + text);
        View decor = top.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        // Dialogs and popups over it, dimmed behind and centred.
        for (View root : AppRun.roots()) {
            if (root == decor || !root.isShown()) continue;
            canvas.drawColor(0x66000000);
            canvas.save();
            canvas.translate((decor.getWidth() - root.getWidth()) / 2f, (decor.getHeight() - root.getHeight()) / 2f);
            root.draw(canvas);
            canvas.restore();
        }
        File png = new File(System.getProperty("screen", "target/screen.png")).getAbsoluteFile();
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[app] picture: " + png);
    }
}
