/*
 * Screen that hosts one NewPhotoFragment built from the count, user info and search type in its
 * launch intent. The first LaunchActivity overload packs those extras and starts this screen, and
 * onCreate reads them back, using 1 when no search type was given. When a result with request code
 * 200 comes back, it shows a toast with the idea book name, if one is present, and tells the
 * fragment to close its collect dialog.
 */
package com.lorroro.zxbb.ui.activity.userCenter.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.ui.activity.userCenter.article.UserArticleActivity;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.utils.NetRequestUtil;
import com.lorroro.zxbb.utils.ToastUtil;

public class PhotoActivity extends BaseLifyCycleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        Intent extrasIntent = getIntent();
        String mCount = extrasIntent.getStringExtra("count");
        HZUserInfo userInfo = extrasIntent.getParcelableExtra("user_info");
        int searchType = extrasIntent.getIntExtra("search_type",1);

        // Added only on a fresh start, because after recreation the fragment manager restores the
        // existing fragment and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, NewPhotoFragment.newInstance(mCount,userInfo,searchType), NewPhotoFragment.class.getSimpleName()).commit();
        }

        HhzImageLoader.clearMemoryCaches();
        //网络请求埋点
        NetRequestUtil.addPageStatic(getIntent(),this);
    }

    public static void LaunchActivity(Context context,HZUserInfo userInfo,String count,int searchType) {
        Intent intent = new Intent(context,PhotoActivity.class);
        intent.putExtra("pre_page",context.getClass().getSimpleName());
        intent.putExtra("user_info",userInfo);
        intent.putExtra("count",count);
        intent.putExtra("search_type",searchType);
        context.startActivity(intent);
    }


    /**
     * This overload opens UserArticleActivity rather than this screen, with the same extras except
     * count.
     */
    public static void LaunchActivity(Context context,HZUserInfo userInfo,int searchType) {
        Intent intent = new Intent(context,UserArticleActivity.class);
        intent.putExtra("pre_page",context.getClass().getSimpleName());
        intent.putExtra("user_info",userInfo);
        intent.putExtra("search_type",searchType);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200){
            if (data != null && data.hasExtra("ideaBook_name")) {
                ToastUtil.show(this, "已添加到 「" + data.getStringExtra("ideaBook_name") + "」");
            }
            // Found by the same simple-name tag used when it was added in onCreate.
            NewPhotoFragment newPhotoFragment = (NewPhotoFragment) getSupportFragmentManager().findFragmentByTag(NewPhotoFragment.class.getSimpleName());
            newPhotoFragment.closeCollectDilog();
        }
    }
}
