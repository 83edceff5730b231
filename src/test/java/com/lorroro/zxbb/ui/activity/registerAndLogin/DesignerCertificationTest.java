/*
 * A designer account created straight in the server store logs in for the first time and is sent
 * to AuthSetDesignerInfoActivity. There it fills in service area, price range, phone and profile,
 * one step at a time. type and tap act only on the step on top, through RegisterTest.step. The
 * test checks that an equal low and high price is refused. It then checks that the answers are
 * stored in the user's info on the server.
 */
package com.lorroro.zxbb.ui.activity.registerAndLogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.homepage.HomepageActivity;
import com.lorroro.zxbb.utils.MD5Descode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Db;
import server.User;

/** A designer account made by the staff fills in its certification after the first login. */
@RunWith(RobolectricTestRunner.class)
public class DesignerCertificationTest {
    @After
    public void tearDown() {
        AppRun.close();
    }

    /**
     * Looking the id up in the step on top keeps the text from going into a covered step that has
     * the same id.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) RegisterTest.step(a).findViewById(id)).setText(text);
    }

    static void tap(Activity a, int id) {
        AppRun.click(RegisterTest.step(a).findViewById(id));
        // Settling after the click lets the next step show before the caller looks up its views.
        AppRun.settle();
    }

    @Test
    public void fillsServiceAreaPricePhoneAndProfile() {
        User d;
        synchronized (Db.class) {
            d = Db.newUser();
            d.phone = "13512345678";
            // The stored password is the MD5 of the password followed by the phone, the same form
            // the login below must match for "design88".
            d.password = MD5Descode.Md5("design88" + d.phone);
            d.info.put("nick", "王设计");
            // With type "2" this account's first login leads to AuthSetDesignerInfoActivity
            // instead of the home page.
            d.info.put("type", "2");
            d.info.put("decoration_status", "1");
            d.tags.add("1");
        }
        Activity login = LoginTest.loginScreen();
        LoginTest.submit(login, d.phone, "design88");
        assertTrue(AppRun.waitFor(() -> AppRun.follow() instanceof AuthSetDesignerInfoActivity));
        Activity auth = AppRun.top();

        type(auth, R.id.etServiceLocation, "北京");
        tap(auth, R.id.tvNext);
        // The price step is shown only once its low field exists.
        assertTrue(AppRun.waitFor(() -> RegisterTest.step(auth).findViewById(R.id.etLow) != null));
        type(auth, R.id.etLow, "300");
        type(auth, R.id.etHigh, "300");
        // Low 300 and high 300 are refused with 需填写价格区间, and the step stays.
        tap(auth, R.id.tvNext);
        assertTrue(ShadowToast.showedToast("需填写价格区间"));
        // With low 300 and high 100 the step goes on; the stored values at the end are min 100 and
        // max 300.
        type(auth, R.id.etHigh, "100");
        tap(auth, R.id.tvNext);
        // The phone step shows the account's own phone.
        assertEquals(d.phone, RegisterTest.title(auth, R.id.tvPhone));
        tap(auth, R.id.tvNext);
        type(auth, R.id.etInfo, "让小房子住得宽敞");
        tap(auth, R.id.tvComplete);

        // Completing the profile opens the home page, and only then are the stored fields checked.
        assertTrue(AppRun.waitFor(() -> AppRun.follow() instanceof HomepageActivity));
        synchronized (Db.class) {
            assertEquals("北京", d.info.get("service_area"));
            assertEquals("100", d.info.get("min_price"));
            assertEquals("300", d.info.get("max_price"));
            assertEquals("让小房子住得宽敞", d.info.get("profile"));
        }
    }
}
