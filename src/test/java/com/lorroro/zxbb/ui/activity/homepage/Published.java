package com.lorroro.zxbb.ui.activity.homepage;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

import javax.imageio.ImageIO;

import server.Db;
import server.Photos;
import server.User;

/** Test data: what users published, put straight into the server stand-in's store. */
public final class Published {
    private Published() {
    }

    /** A photo (a w x h PNG) that by published with remark; returns its id. */
    public static String photo(User by, String remark, int w, int h) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", png);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        synchronized (Db.class) {
            Map<String, Object> p = Photos.add(by, Db.saveFile("photo.png", "image/png", png.toByteArray()), remark, "", null);
            return (String) p.get("id");
        }
    }

    public static String photo(User by, String remark) {
        return photo(by, remark, 600, 400);
    }
}
