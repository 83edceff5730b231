/*
 * Hosts the article list screen by reading the count and draft flags from its launch intent and
 * handing them to a single ArticleFragment placed in the fl_content container. The two static
 * launchers write the same extra keys that onCreate reads, plus the caller's simple class name
 * under "pre_page". When this screen opens another screen for result with either request code, an
 * OK result is passed straight back to this screen's own caller and the screen closes.
 */
package com.lorroro.zxbb.ui.activity.article;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.utils.NetRequestUtil;

public class ArticleActivity extends BaseLifyCycleActivity {

    /**
     * Request codes that onActivityResult treats alike; any other code is ignored there.
     */
    public static final int REQUEST_EDIT_ARTICLE = 0;
    public static final int REQUEST_EDIT_BLANK = 1;
    private boolean isDraft;
    private String count;
    private boolean draftCanDelete;//是否允许删除草稿

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);

        Intent args = getIntent();
        count = args.getStringExtra("article_count");
        isDraft = args.getBooleanExtra("isDraft",false);
        draftCanDelete = args.getBooleanExtra("draftCanDelete",false);

        // On recreation the fragment manager restores the existing fragment, so adding another one
        // here would stack a duplicate in fl_content.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction().add(R.id.fl_content, ArticleFragment.newInstance(count,isDraft,draftCanDelete)).commit();
        }

        HhzImageLoader.clearMemoryCaches();
        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    /**
     * Extra keys must match those read in onCreate; the target is started without waiting for a
     * result.
     */
    public static void LaunchArticleActivity(Context context, String article_count, boolean isDraft,boolean draftCanDelete){
        Intent intent = new Intent(context, ArticleActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra("article_count", article_count);
        intent.putExtra("isDraft", isDraft);
        intent.putExtra("draftCanDelete", draftCanDelete);
        context.startActivity(intent);
    }


    /**
     * Same extras as the plain launcher, but the caller's onActivityResult receives whatever this
     * screen sets when it finishes.
     */
    public static void LaunchArticleActivityForResult(Activity activity,String article_count, boolean isDraft, boolean draftCanDelete, int requestCode){
        Intent intent = new Intent(activity, ArticleActivity.class);
        intent.putExtra("pre_page", activity.getClass().getSimpleName());
        intent.putExtra("article_count", article_count);
        intent.putExtra("isDraft", isDraft);
        intent.putExtra("draftCanDelete", draftCanDelete);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case REQUEST_EDIT_ARTICLE:
            case REQUEST_EDIT_BLANK:
                // Only an OK result is forwarded with the child's data intent; other results leave
                // this screen open.
                if (resultCode== Activity.RESULT_OK) {
                    setResult(Activity.RESULT_OK,data);
                    finish();
                }
                break;
        }

    }
}
