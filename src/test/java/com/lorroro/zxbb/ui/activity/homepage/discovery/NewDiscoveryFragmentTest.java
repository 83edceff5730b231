package com.lorroro.zxbb.ui.activity.homepage.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.injoy.InjoyTabActivity;
import com.lorroro.zxbb.ui.activity.recommend.RecommendActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewDiscoveryFragmentTest {

    /** Job 6: the Discovery tab shows its banner, channels and the open activities; each leads on. */
    @Test
    public void discoveryShowsBannerChannelsAndActivities() {
        FragmentActivity home = (FragmentActivity) AppRun.login("Amy");
        AppRun.clickText("发现");
        assertTrue(AppRun.texts().toString(), AppRun.waitFor(() -> AppRun.texts().contains("进行中：晒晒我家的客厅")));
        assertTrue(AppRun.texts().toString(), AppRun.texts().containsAll(java.util.Arrays.asList("整屋", "指南", "话题", "活动", "精选好照", "找设计师")));

        View discovery = home.getSupportFragmentManager().findFragmentByTag(NewDiscoveryFragment.class.getSimpleName()).getView();
        AppRun.click(discovery.findViewById(R.id.imgView));
        Activity recommend = AppRun.follow();
        assertTrue(recommend instanceof RecommendActivity);
        recommend.finish();

        Activity activity = AppRun.clickText("进行中：晒晒我家的客厅");
        assertTrue(activity instanceof InjoyTabActivity);
        assertEquals("1", activity.getIntent().getStringExtra("activity_id"));
    }
}
