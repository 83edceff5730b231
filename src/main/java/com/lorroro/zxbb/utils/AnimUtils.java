package com.lorroro.zxbb.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * Animators the screens drive by hand: the scroll-linked ones are linear, so that
 * setCurrentPlayTime(scrollY) with a duration of the header height maps scroll to value directly.
 */
public class AnimUtils {

    /** Colour from startColor to endColor; the animated value is an Integer colour. */
    public static ValueAnimator ofArgb(int startColor, int endColor) {
        ValueAnimator animator = ValueAnimator.ofArgb(startColor, endColor);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }

    /** Whole-number value (alpha, pixels) from start to end; the animated value is an Integer. */
    public static ValueAnimator ofFloat(int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }

    /**
     * The heart shown on a double tap: the view appears, grows from half size with a small
     * overshoot, holds, fades out and is hidden again.
     */
    public static ValueAnimator initDoubleTapLikeAnimator(final ImageView view) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(900);
        animator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            float scale = f < 0.3f ? 0.5f + f / 0.3f * 0.7f : f < 0.45f ? 1.2f - (f - 0.3f) / 0.15f * 0.2f : 1f;
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setAlpha(f < 0.7f ? 1f : 1f - (f - 0.7f) / 0.3f);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }
        });
        return animator;
    }
}
