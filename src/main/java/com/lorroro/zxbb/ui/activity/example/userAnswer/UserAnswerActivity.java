/*
 * Shows a user's answers by placing a UserAnswerFragment into the shared single-container layout,
 * passing on the token, uid and count it was launched with. LaunchUserAnswerActivity writes those
 * extras under the keys onCreate reads, so both sides must use identical key strings.
 */
package com.lorroro.zxbb.ui.activity.example.userAnswer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;

public class UserAnswerActivity extends BaseLifyCycleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String hhz_token = intent.getStringExtra("hhz_token");
        String uid = intent.getStringExtra("uid");
        int number = 0;
        // An absent "number" extra yields 0, while absent strings arrive as null.
        number = intent.getIntExtra("number", 0);
        setContentView(R.layout.activity_with_fragment);

        // The fragment is added only when there is no saved state. After recreation the restored
        // fragment already occupies fl_content, and adding again would duplicate it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, UserAnswerFragment.newInstance(hhz_token, uid, number))
                    .commit();
        }
        HhzImageLoader.clearMemoryCaches();
    }

    public static void LaunchUserAnswerActivity(Context context, String hhz_token, String uid, int number) {
        Intent intent = new Intent(context, UserAnswerActivity.class);
        intent.putExtra("hhz_token", hhz_token);
        intent.putExtra("uid",uid);
        intent.putExtra("number", number);
        context.startActivity(intent);
    }
}
