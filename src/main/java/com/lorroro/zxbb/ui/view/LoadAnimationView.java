/*
 * Shows a looping frame animation from the loading_anim drawable as the background of an inflated
 * image, and runs it whenever the view is visible. Both constructors inflate the layout into this
 * view and start the animation at once. setVisibility then starts or stops it to match the new
 * state.
 */
package com.lorroro.zxbb.ui.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorroro.zxbb.R;

public class LoadAnimationView extends RelativeLayout {
    private ImageView ivLoadingHhz;
    private AnimationDrawable frameAnim;

    public LoadAnimationView(Context context) {
        super(context);
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.load_animation_view, this, true);
        ivLoadingHhz = (ImageView) findViewById(R.id.ivLoadingHhz);

        frameAnim = (AnimationDrawable) getResources().getDrawable(R.drawable.loading_anim);

        // Loops instead of stopping after the last frame.
        frameAnim.setOneShot(false);

        ivLoadingHhz.setBackgroundDrawable(frameAnim);
        startAnimation();
    }

    public LoadAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.load_animation_view, this, true);
        ivLoadingHhz = (ImageView) findViewById(R.id.ivLoadingHhz);

        frameAnim = (AnimationDrawable) getResources().getDrawable(R.drawable.loading_anim);
        frameAnim.setOneShot(false);

        ivLoadingHhz.setBackgroundDrawable(frameAnim);
        startAnimation();
    }

    public void startAnimation() {
        // The isRunning checks mean repeated start or stop calls have no further effect.
        if (frameAnim != null && !frameAnim.isRunning()) {
            frameAnim.start();
        }
    }

    public void stopAnimation() {
        if (frameAnim != null && frameAnim.isRunning()) {
            frameAnim.stop();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Both INVISIBLE and GONE stop the animation, and making the view visible again starts it.
        if (visibility == View.VISIBLE) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }
}
