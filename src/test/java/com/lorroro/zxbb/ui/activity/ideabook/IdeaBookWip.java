package com.lorroro.zxbb.ui.activity.ideabook;

import static com.lorroro.zxbb.ui.activity.ideabook.IdeaBookSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.flipImage.PhotoSteps;
import com.lorroro.zxbb.ui.activity.ideabook.editIdeaBook.EditIdeaBookActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Db;
import server.IdeaBook;

/** Jobs 40, 42, 44: collecting a photo into a new or existing idea book, editing and deleting a book. */
@RunWith(RobolectricTestRunner.class)
public class IdeaBookWip {
    @After
    public void close() {
        AppRun.close();
    }

    /** Jobs 40 and 42: collecting my photo opens the idea book dialog; a new book needs a name, then holds the photo; after uncollecting, the photo goes into that book again. */
    @Test
    public void collectIntoNewAndExistingBook() {
        Activity home = AppRun.login(nick());
        String id = PhotoSteps.publish(AppRun.me(), "#阳台 阳光很好的阳台");
        Activity details = PhotoSteps.openMine(home, "#阳台 阳光很好的阳台");
        ((RecyclerView) details.findViewById(R.id.rvPhotoComment)).scrollToPosition(0);
        AppRun.settle();
        tap(details.findViewById(R.id.tv_private_num));
        assertTrue(AppRun.waitFor(() -> AppRun.find("创建灵感集") != null));
        assertTrue(collected(id));
        Activity create = AppRun.clickText("创建灵感集");
        assertTrue(create instanceof CreateIdeaBookActivity);
        tap(create.findViewById(R.id.tvConfirm));
        assertEquals("灵感集名称不能为空", ShadowToast.getTextOfLatestToast());
        AppRun.type(create, R.id.etIdeaBookTitle, "阳台灵感");
        tap(create.findViewById(R.id.tvConfirm));
        assertTrue(AppRun.waitFor(() -> AppRun.top() == details));
        assertEquals("已添加到 「阳台灵感」", ShadowToast.getTextOfLatestToast());
        assertEquals(1, photos("阳台灵感").size());

        tap(details.findViewById(R.id.tv_private_num));
        assertTrue(AppRun.waitFor(() -> !collected(id)));
        assertTrue(photos("阳台灵感").isEmpty());
        tap(details.findViewById(R.id.tv_private_num));
        assertTrue(AppRun.waitFor(() -> AppRun.find("阳台灵感") != null));
        AppRun.clickText("阳台灵感");
        assertTrue(AppRun.waitFor(() -> photos("阳台灵感").contains(id)));
        assertEquals("已添加到 「阳台灵感」", ShadowToast.getTextOfLatestToast());
    }

    /** Job 44: the book's name is changed on its edit page (an empty name is refused), then the book is deleted and leaves my list. */
    @Test
    public void editAndDeleteBook() {
        AppRun.login(nick());
        create("卧室灵感", PhotoSteps.publish(AppRun.me(), "#卧室 床"));
        myIdeaBooks();
        assertTrue(AppRun.waitFor(() -> AppRun.find("卧室灵感") != null));
        Activity detail = AppRun.clickText("卧室灵感");
        assertTrue(AppRun.waitFor(() -> AppRun.find("1张图片") != null));
        tap(detail.findViewById(R.id.ivRight));
        Activity edit = AppRun.clickText("编辑灵感集");
        assertTrue(edit instanceof EditIdeaBookActivity);
        assertTrue(AppRun.waitFor(() -> AppRun.find("卧室灵感") != null));
        AppRun.type(edit, R.id.etEditIdeaBookTitle, "");
        tap(edit.findViewById(R.id.tvRight));
        assertEquals("灵感集名称不能为空", ShadowToast.getTextOfLatestToast());
        AppRun.type(edit, R.id.etEditIdeaBookTitle, "主卧灵感");
        tap(edit.findViewById(R.id.tvRight));
        assertTrue(AppRun.waitFor(() -> AppRun.top() == detail));
        assertTrue(AppRun.waitFor(() -> AppRun.find("主卧灵感") != null));
        assertNotNull(book("主卧灵感"));

        tap(detail.findViewById(R.id.ivRight));
        edit = AppRun.clickText("编辑灵感集");
        assertTrue(AppRun.waitFor(() -> AppRun.find("删除灵感集") != null));
        AppRun.clickText("删除灵感集");
        AppRun.clickText("确定");
        assertTrue(AppRun.waitFor(() -> detail.isFinishing()));
        synchronized (Db.class) {
            assertTrue(IdeaBook.of(AppRun.me().uid).isEmpty());
        }
    }
}
