/*
 * Inflates a tag layout into itself and keeps its arrow image running an animation in an endless
 * loop until stopAni is called. Each constructor inflates the layout and starts the animation.
 * ReStartAnimationListener resets and restarts the animation every time it ends, and stopAni
 * breaks the loop by removing that listener before cancelling.
 */
package com.lorroro.zxbb.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorroro.zxbb.R;

public class SearchTag extends RelativeLayout {


    ImageView imageView;

    Animation animation;

    public SearchTag(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.picture_tag, this);
        imageView = (ImageView)view.findViewById(R.id.iv_up);

        startAni(context);

    }

    public SearchTag(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SearchTag(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void startAni(Context context){
        // Each call loads a new Animation and replaces the field, so stopAni only affects the most
        // recent one.
        animation = AnimationUtils.loadAnimation(context, R.anim.picture_tag_up);
        animation.setAnimationListener(new ReStartAnimationListener());
        imageView.startAnimation(animation);

    }

    public void stopAni(){
        if(animation != null){
            animation.setAnimationListener(null); // cancel() ends it, and the listener would start it again
            animation.cancel();
        }

    }

     class ReStartAnimationListener implements Animation.AnimationListener{


        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // reset() rewinds the animation before start() runs it again. A fresh listener is set
            // so the next end restarts it as well.
            animation.reset();
            animation.setAnimationListener(new ReStartAnimationListener());
            animation.start();

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

}
