package com.lorroro.zxbb.ui.activity.ideabook;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.ui.activity.flipImage.PhotoSteps;

import java.util.List;
import java.util.Map;

import server.Db;
import server.IdeaBook;
import server.InteractionFavorite;

/** Steps the idea book tests share: the stand-in's records of my books and collected photos, and the way to my idea books. */
public final class IdeaBookSteps {
    private IdeaBookSteps() {
    }

    public static String nick() {
        return "灵感" + System.nanoTime() % 100000;
    }

    public static void tap(View v) {
        AppRun.click(v);
        AppRun.settle();
    }

    /** My idea book named name, as the stand-in keeps it, or null. */
    public static Map<String, Object> book(String name) {
        synchronized (Db.class) {
            for (Map<String, Object> b : IdeaBook.of(AppRun.me().uid)) if (name.equals(b.get("name"))) return b;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static List<String> photos(String name) {
        return (List<String>) book(name).get("photos");
    }

    public static boolean collected(String photoId) {
        synchronized (Db.class) {
            return InteractionFavorite.has(AppRun.me(), photoId);
        }
    }

    /** Makes an idea book of the app's user through the stand-in's API. */
    public static void create(String name, String photoIds) {
        AppRun.post("IdeaBook/create", JApplication.getInstance().getCurrentUserToken(), "name", name, "description", "", "photo_id", photoIds);
    }

    /** From the main screen: the Me tab, "collected photos": my idea books. */
    public static Activity myIdeaBooks() {
        PhotoSteps.meTab(AppRun.top());
        return AppRun.clickText("收藏的图片");
    }

    /** The photo cell at index i of a photo grid (after its header when it has one). */
    public static View cell(Activity a, int listId, int i) {
        RecyclerView rv = a.findViewById(listId);
        int first = listId == R.id.rvIdeaBook ? 1 : 0;
        rv.scrollToPosition(first + i);
        AppRun.settle();
        return rv.findViewHolderForAdapterPosition(first + i).itemView;
    }

}
