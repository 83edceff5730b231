/*
 * Opens a screen that hosts a UserFollowFragment, fed from three intent extras.
 * LaunchUserFollowActivity writes those extras, onCreate reads them, and both must use the same
 * keys.
 */
package com.lorroro.zxbb.ui.activity.example.userFollow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;

public class UserFollowActivity extends BaseLifyCycleActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent	intent			= getIntent();
		String	hhz_token		= intent.getStringExtra("hhz_token");
		String	uid				= intent.getStringExtra("uid");
		// A missing "number" extra gives 0.
		int	res_number	= intent.getIntExtra("number", 0);
        setContentView(R.layout.activity_with_fragment);
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy in fl_content.
        if (savedInstanceState == null) {
        	getSupportFragmentManager().beginTransaction().add(R.id.fl_content,
        			UserFollowFragment.newInstance(hhz_token, uid, res_number)).commit();
        }

		HhzImageLoader.clearMemoryCaches();
    }

	/**
	 * The extra keys written here must match the ones read in onCreate.
	 */
	public static void LaunchUserFollowActivity(Context context, String token, String uid, int number) {
		Intent intent = new Intent(context, UserFollowActivity.class);
		intent.putExtra("hhz_token", token);
		intent.putExtra("uid", uid);
		intent.putExtra("number", number);
		context.startActivity(intent);
	}
}
