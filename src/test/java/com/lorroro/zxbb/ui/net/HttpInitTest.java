/*
 * Checks the network layer end to end against the test server: raw form posts through
 * OkHttpClientFactory's client, the File converter of RetrofitFactory's Retrofit, and TimeUtil's
 * relative times. The first test runs in a set order: a post with no user, then posts after a user
 * is put into JApplication.userDataInfo, then a refused login, then a host that cannot be reached.
 * JApplication.userDataInfo is the state shared between the test and the client, and it is cleared
 * after each test.
 */
package com.lorroro.zxbb.ui.net;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.utils.Constant;
import com.lorroro.zxbb.utils.TimeUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.nio.file.Files;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The rules every screen rests on: how calls carry the token and how the server's codes reach the screens. */
@RunWith(RobolectricTestRunner.class)
public class HttpInitTest {

    /**
     * Clears the signed-in user so that every test starts signed out; the first test relies on
     * this when it expects NotLoginException before it sets a user.
     */
    @After
    public void logOut() {
        JApplication.userDataInfo = null;
    }

    /**
     * Posts fields as name/value pairs and returns the raw body; try-with-resources closes the
     * response once the body is read.
     */
    private static String post(String path, String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        // A trailing name with no value is dropped, e.g. ("phone", "1", "password") sends only
        // phone=1.
        for (int i = 0; i + 1 < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        Request request = new Request.Builder().url(Constant.URL_MAIN + path).post(form.build()).build();
        try (Response response = OkHttpClientFactory.getOkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void tokenGoesWithEveryFormAndServerCodesBecomeTheScreensExceptions() throws IOException {
        try {
            post("member/getDraftNum");
            fail("no user: the server's code 2 must come as NotLoginException");
        } catch (HttpInit.NotLoginException expected) {
        }

        // The client reads uid and hhz_token from JApplication.userDataInfo, so a registered
        // user's token placed there should make the same post succeed.
        User u = AppRun.register("rules");
        JApplication.userDataInfo = new HZUserInfo();
        JApplication.userDataInfo.uid = u.uid;
        JApplication.userDataInfo.hhz_token = AppRun.token(u);
        assertTrue(post("member/getDraftNum").contains("\"code\":1"));
        // Sends hhz_token as an empty string: the server must still see the user's token, not the
        // empty one.
        assertTrue("an empty token field gives way to the user's", post("member/getDraftNum", "hhz_token", "").contains("\"code\":1"));

        try {
            post("login/login", "phone", "13900000000", "password", "wrong");
            fail("a refused login must come as a toast");
        } catch (HttpInit.HHZToastException e) {
            // The toast must carry a readable message, not an empty one and not one starting with
            // "m:".
            assertTrue(e.getMessage(), !e.getMessage().startsWith("m:") && !e.getMessage().isEmpty());
        }

        // The .invalid top-level domain never resolves, so the call fails before any server is
        // reached.
        Request nowhere = new Request.Builder().url("https://unknown.invalid/").build();
        try {
            OkHttpClientFactory.getOkHttpClient().newCall(nowhere).execute();
            fail("an unreachable host must come as the network toast");
        } catch (HttpInit.HHZToastException e) {
            assertEquals(HttpInit.NETWORK_ERROR, e.getMessage());
        }
    }

    @Test
    public void aFileGoesAsItsOwnBytes() throws IOException {
        File file = File.createTempFile("part", ".txt");
        Files.write(file.toPath(), "photo".getBytes());
        // createClass runs before RetrofitFactory.retrofit is read for its converter lookup.
        RetrofitFactory.createClass(Api.class);
        // The File converter gives a body typed exactly multipart/form-data whose content is the
        // file's bytes and nothing more.
        RequestBody body = RetrofitFactory.retrofit.<File>requestBodyConverter(File.class, new Annotation[0], new Annotation[0]).convert(file);
        Buffer sent = new Buffer();
        body.writeTo(sent);
        assertEquals("multipart/form-data", String.valueOf(body.contentType()));
        assertEquals("photo", sent.readUtf8());
    }

    @Test
    public void listsShowTimesRelativeToNow() {
        // TimeUtil takes seconds since the epoch, not milliseconds.
        long now = System.currentTimeMillis() / 1000;
        assertEquals("刚刚", TimeUtil.getStandardDate(String.valueOf(now - 10)));
        assertEquals("5分钟前", TimeUtil.getStandardDate(String.valueOf(now - 5 * 60)));
        assertEquals("3小时前", TimeUtil.getStandardDate(String.valueOf(now - 3 * 3600)));
        assertEquals("2天前", TimeUtil.getStandardDate(String.valueOf(now - 2 * 86400)));
        // 1000000000 seconds falls on 2001-09-09, so an older time is shown as a date.
        assertEquals("2001-09-09", TimeUtil.getStandardDate("1000000000"));
        // Text that is not a number comes back unchanged.
        assertEquals("not a time", TimeUtil.getStandardDate("not a time"));
    }
}
