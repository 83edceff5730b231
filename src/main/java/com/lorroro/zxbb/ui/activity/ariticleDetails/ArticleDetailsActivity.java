/*
 * Shows one article by hosting ArticleDetailsFragment inside a container layout. The static launch
 * helpers put the article id, an optional article URL, an optional preview flag and the caller's
 * class name ("pre_page") into the Intent, and onCreate reads them back with the same keys. The
 * fragment is added under a tag equal to its simple class name. onActivityResult uses that tag to
 * find the fragment again and ask it to refresh.
 */
package com.lorroro.zxbb.ui.activity.ariticleDetails;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewCompat;
import android.view.View;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.utils.NetRequestUtil;

/**
 * 文章详情
 */

public class ArticleDetailsActivity extends BaseLifyCycleActivity{
    public final static String EXTRA_ANIMAL_IMAGE_TRANSITION_NAME = "animal_image_transition_name";
    /**
     * These keys are shared by the launch helpers that write the extras and by onCreate that reads
     * them, so a rename must change both sides.
     */
    private static final String IS_PREVIEW = "isPreview";
    private static final String ARTICLE_ID = "article_id";
    private static final String ARTICLE_URL = "article_url";
    private String articleId;
    private boolean isPreview;
    private String article_url;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        Intent intent = getIntent();
        // articleId is left null when the extra is absent and is passed on to the fragment as is.
        if(intent.hasExtra(ARTICLE_ID)){
            articleId = intent.getStringExtra(ARTICLE_ID);
        }
        isPreview = intent.getBooleanExtra(IS_PREVIEW, false);
        if(intent.hasExtra(ARTICLE_URL)){
            article_url = intent.getStringExtra(ARTICLE_URL);
        } else {
            // Only the URL falls back to an empty string, so the fragment gets a non-null URL even
            // from launchers that never set one, such as both LaunchActivity overloads.
            article_url = "";
        }

        // On recreation the fragment manager restores the fragment from the saved state, so adding
        // it again here would stack a second copy in fl_content.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, ArticleDetailsFragment.getInstance(articleId, article_url, isPreview), ArticleDetailsFragment.class.getSimpleName()).commit();
        }
        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    /**
     * 打开文章详情
     * @param context
     */
    public static void LaunchActivity(Context context,String articleId){
        Intent intent = new Intent(context,ArticleDetailsActivity.class);
        // The caller's simple class name goes into "pre_page" for every launch path, so the new
        // page carries the name of the screen that opened it.
        intent.putExtra("pre_page",context.getClass().getSimpleName());
        intent.putExtra(ARTICLE_ID,articleId);
        context.startActivity(intent);
    }

    //共享元素动画
    public static void LaunchActivityByAni(Activity activity, String articleId, String article_url, View sharedElement) {
        Intent intent = new Intent(activity, ArticleDetailsActivity.class);
        intent.putExtra(ARTICLE_ID,articleId);
        intent.putExtra(ARTICLE_URL,article_url);
        intent.putExtra("pre_page", activity.getClass().getSimpleName());
        // The shared-element transition is only used from Android M up, and its name is read from
        // the view itself. Older versions fall back to a plain start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityOptionsCompat options = ActivityOptionsCompat
                    .makeSceneTransitionAnimation(activity,
                            sharedElement,   // The view which starts the transition
                            ViewCompat.getTransitionName(sharedElement)
                    );
            activity.startActivity(intent, options.toBundle());
        } else {
            activity.startActivity(intent);
        }
    }


    /**
     * The context is cast to Activity and the transition name is the fixed "article", so callers
     * must pass an Activity and a view carrying that name.
     */
    @SuppressLint("NewApi")
    public static void LaunchActivityByAnimation(Context context,String articleId,View view){
        Intent intent = new Intent(context,ArticleDetailsActivity.class);
        intent.putExtra("pre_page",context.getClass().getSimpleName());
        intent.putExtra(ARTICLE_ID,articleId);
        context.startActivity(intent,
                ActivityOptions.makeSceneTransitionAnimation((Activity) context, view,"article")
                        .toBundle());
    }


    /**
     * 预览文章
     * @param context
     * @param isPreview
     */
    public static void LaunchActivity(Context context, boolean isPreview, String articleId) {
        Intent intent = new Intent(context,ArticleDetailsActivity.class);
        intent.putExtra("pre_page",context.getClass().getSimpleName());
        intent.putExtra(ARTICLE_ID,articleId);
        // A preview launch sets no URL extra, so onCreate gives the fragment the empty-string URL.
        intent.putExtra(IS_PREVIEW,isPreview);
        context.startActivity(intent);
    }

    //刷新文章详情
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with RESULT_OK triggers a reload. The fragment is found by the tag
        // used in onCreate and may be absent, hence the null check.
        if(requestCode == 0x00 && resultCode == RESULT_OK){
            ArticleDetailsFragment fragment = (ArticleDetailsFragment) getSupportFragmentManager().findFragmentByTag(ArticleDetailsFragment.class.getSimpleName());
            if (null != fragment)fragment.refreshArticleDetail();
        }
    }
}
