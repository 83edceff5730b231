package com.lorroro.zxbb.ui.activity.flipImage;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.R;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import server.Db;
import server.Photos;
import server.User;

/** Steps the photo tests share: a photo published on the stand-in, and the way to a photo of one's own. */
public final class PhotoSteps {
    private PhotoSteps() {
    }

    /** by publishes a 40x30 picture with remark, as Photos/add2_1 stores it; returns its id. */
    public static String publish(User by, String remark) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        synchronized (Db.class) {
            return (String) Photos.add(by, Db.saveFile("p.png", "image/png", png.toByteArray()), remark, null, "").get("id");
        }
    }

    /** The view under root that shows text. */
    public static View in(View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString().trim())) return root;
        if (root instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View v = in(((android.view.ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    /** From the main screen: the Me tab, once it shows my profile (its counts). */
    public static void meTab(Activity home) {
        AppRun.clickText("我的");
        if (!AppRun.waitFor(() -> home.findViewById(R.id.tvPhotoNum) != null
                && ((android.widget.TextView) home.findViewById(R.id.tvPhotoNum)).length() > 0)) throw new AssertionError("Me tab: " + AppRun.texts());
    }

    /** From the main screen: the Me tab, my photos in big pictures, the comment button of the photo showing remark; returns its details. */
    public static Activity openMine(Activity home, String remark) {
        meTab(home);
        AppRun.click(home.findViewById(R.id.llPhoto));
        Activity list = AppRun.follow();
        AppRun.click(list.findViewById(R.id.tv_big));
        RecyclerView rv = list.findViewById(R.id.list_pic);
        if (!AppRun.waitFor(() -> in(rv, remark) != null)) throw new AssertionError("not listed: " + AppRun.texts());
        View item = in(rv, remark);
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        AppRun.click(item.findViewById(R.id.tv_comm_num));
        Activity details = AppRun.follow();
        // Loaded: the caption shows, or (with comments) the page has already moved down to them, past the caption's row.
        if (!AppRun.waitFor(() -> AppRun.find(remark) != null || AppRun.find("全部评论") != null))
            throw new AssertionError("details: " + AppRun.texts());
        AppRun.idleFor(400);
        return details;
    }
}
