package com.lorroro.zxbb.ui.activity.ideabook;

import static com.lorroro.zxbb.ui.activity.ideabook.IdeaBookSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.activity.flipImage.PhotoSteps;
import com.lorroro.zxbb.ui.activity.ideabook.allCollectPhoto.AllCollectPhotoActivity;
import com.lorroro.zxbb.ui.activity.ideabook.editIdeaBook.EditIdeaBookActivity;
import com.lorroro.zxbb.ui.activity.ideabook.ideaBookDetail.IdeaBookDetailActivity;
import com.lorroro.zxbb.ui.bean.IdeaBookDetail;
import com.lorroro.zxbb.ui.viewModel.IdeaBookDetailViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import server.Db;
import server.IdeaBook;

/** Collecting photos into idea books, creating, my idea books, a book's page and removing photos, editing and deleting, all collected photos by tag, adding photos to another book. */
@RunWith(RobolectricTestRunner.class)
public class IdeaBookTest {
    @After
    public void close() {
        AppRun.close();
    }

    /** My idea books list the book with its count; its page shows its photos; managing it removes a chosen photo. */
    @Test
    public void myBooksAndRemovingPhotos() {
        AppRun.login(nick());
        String p1 = PhotoSteps.publish(AppRun.me(), "#客厅 沙发"), p2 = PhotoSteps.publish(AppRun.me(), "#客厅 地毯");
        create("客厅灵感", p1 + "," + p2);
        Activity books = myIdeaBooks();
        assertTrue(AppRun.top() + " " + AppRun.texts(), AppRun.waitFor(() -> AppRun.find("客厅灵感") != null));
        assertNotNull(AppRun.find("收藏的全部图片（2张）"));
        assertNotNull(AppRun.find("2张"));
        Activity detail = AppRun.clickText("客厅灵感");
        assertTrue(detail instanceof IdeaBookDetailActivity);
        assertTrue(AppRun.texts().toString(), AppRun.waitFor(() -> AppRun.find("2张图片") != null));
        tap(detail.findViewById(R.id.ivRight));
        AppRun.clickText("管理图片");
        tap(cell(detail, R.id.rvIdeaBook, 0));
        tap(detail.findViewById(R.id.tvDelete));
        AppRun.clickText("确定");
        assertTrue(AppRun.waitFor(() -> photos("客厅灵感").size() == 1));
        assertTrue(photos("客厅灵感").contains(p1) != photos("客厅灵感").contains(p2));
        // Managing again: the photo chosen first this time is badged 1.
        tap(detail.findViewById(R.id.ivRight));
        AppRun.clickText("管理图片");
        tap(cell(detail, R.id.rvIdeaBook, 0));
        assertEquals("1", ((TextView) cell(detail, R.id.rvIdeaBook, 0).findViewById(R.id.ivSelected)).getText().toString());
    }

    /** All my collected photos, under the tags their captions carry; choosing a tag shows only its photos; managing removes a photo from my collection. */
    @Test
    public void allCollectedPhotosByTag() {
        AppRun.login(nick());
        String p1 = PhotoSteps.publish(AppRun.me(), "#阳台 花架"), p2 = PhotoSteps.publish(AppRun.me(), "#卧室 台灯");
        AppRun.post("photo/favorite", JApplication.getInstance().getCurrentUserToken(), "photo_id", p1);
        AppRun.post("photo/favorite", JApplication.getInstance().getCurrentUserToken(), "photo_id", p2);
        myIdeaBooks();
        assertTrue(AppRun.waitFor(() -> AppRun.find("收藏的全部图片（2张）") != null));
        Activity all = AppRun.clickText("收藏的全部图片（2张）");
        assertTrue(all instanceof AllCollectPhotoActivity);
        assertTrue(AppRun.waitFor(() -> AppRun.find("共 2 张图片") != null));
        assertNotNull(AppRun.find("阳台"));
        AppRun.clickText("卧室");
        assertTrue(AppRun.waitFor(() -> AppRun.find("共 1 张图片") != null));
        tap(all.findViewById(R.id.tvRight));
        tap(cell(all, R.id.recycleView, 0));
        assertTrue(all.findViewById(R.id.tvDelete).isShown());
        tap(all.findViewById(R.id.tvDelete));
        AppRun.clickText("移除");
        assertTrue(AppRun.waitFor(() -> !collected(p2)));
        assertTrue(collected(p1));
    }

    /** Chosen photos of one book go into another from its manage mode (the book itself is not offered); a photo already there is refused. */
    @Test
    public void addPhotosToAnotherBook() {
        AppRun.login(nick());
        String p1 = PhotoSteps.publish(AppRun.me(), "#书房 书架");
        create("书房灵感", p1);
        create("收纳灵感", "");
        myIdeaBooks();
        assertTrue(AppRun.waitFor(() -> AppRun.find("书房灵感") != null));
        Activity detail = AppRun.clickText("书房灵感");
        assertTrue(AppRun.waitFor(() -> AppRun.find("1张图片") != null));
        for (int round = 0; round < 2; round++) {
            tap(detail.findViewById(R.id.ivRight));
            AppRun.clickText("管理图片");
            tap(cell(detail, R.id.rvIdeaBook, 0));
            tap(detail.findViewById(R.id.tvAddToOtherIdeabook));
            assertTrue(AppRun.waitFor(() -> AppRun.find("收纳灵感") != null));
            assertNotNull(AppRun.find("选择灵感集"));
            AppRun.clickText("收纳灵感");
            if (round == 0) {
                assertTrue(AppRun.waitFor(() -> photos("收纳灵感").contains(p1)));
                assertEquals("已添加到 「收纳灵感」", ShadowToast.getTextOfLatestToast());
            } else {
                assertTrue(AppRun.waitFor(() -> "这张图片已在该灵感集中".equals(ShadowToast.getTextOfLatestToast())));
            }
        }
        assertEquals(1, photos("书房灵感").size());
    }

    /** Collecting my photo opens the idea book dialog; a new book needs a name, then holds the photo; after uncollecting, the photo goes into that book again. */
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

    /** The book's name is changed on its edit page (an empty name is refused), then the book is deleted and leaves my list. */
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

    /** A book deleted elsewhere answers its page with the server's code and no detail, which the page leaves alone. */
    @Test
    public void deletedBookGivesNoDetail() {
        IdeaBookDetailViewModel model = new IdeaBookDetailViewModel();
        AtomicReference<ApiModel<IdeaBookDetail>> reply = new AtomicReference<>();
        model.ideaBookDetailObs.subscribe(reply::set);
        model.getIdeaBookDetail(JApplication.getInstance().getCurrentUserToken(), 987654);
        assertTrue(AppRun.waitFor(() -> reply.get() != null));
        assertNull(reply.get().data);
        assertEquals(9, reply.get().code);
    }
}
