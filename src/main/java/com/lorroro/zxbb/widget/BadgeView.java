/*
 * A TextView styled as a red pill with white text, placed in a FrameLayout over its target by
 * setTargetView. The layout gravity puts it at the target's top end corner. setText decides
 * visibility and turns the dot marker into empty text, so the dot is only the padded background.
 */
package com.lorroro.zxbb.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorroro.zxbb.utils.DensityUtil;

/**
 * Red count badge drawn over the top end corner of a target view. Empty text hides it; the text
 * "red_dot" shows a plain dot without a number.
 */
public class BadgeView extends TextView {
    public static final String RED_DOT = "red_dot";

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The params are FrameLayout ones because setTargetView only adds the badge to a
        // FrameLayout. setBadgeMargin casts back to this type.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP);
        setLayoutParams(lp);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        int padding = DensityUtil.dip2px(context, 4);
        setPadding(padding, 0, padding, 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        background.setCornerRadius(DensityUtil.dip2px(context, 8));
        setBackground(background);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Visibility is judged on the raw text, so "red_dot" keeps the badge shown even though the
        // text it displays becomes empty.
        setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        // A null text is compared as "", so contentEquals never gets null.
        super.setText(RED_DOT.contentEquals(text == null ? "" : text) ? "" : text, type);
    }

    /**
     * Margins in dp from the target's edges.
     */
    public void setBadgeMargin(int left, int top, int right, int bottom) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        lp.setMargins(DensityUtil.dip2px(getContext(), left), DensityUtil.dip2px(getContext(), top),
                DensityUtil.dip2px(getContext(), right), DensityUtil.dip2px(getContext(), bottom));
        setLayoutParams(lp);
    }

    /**
     * Puts the badge over target: into target's FrameLayout parent, or else into a new FrameLayout
     * that takes target's place and layout params.
     */
    public void setTargetView(View target) {
        // A view can have only one parent, so the badge leaves any earlier target before it is
        // added again.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // A null target leaves the badge detached and hidden from layout.
        if (target == null) {
            return;
        }
        if (target.getParent() instanceof FrameLayout) {
            ((FrameLayout) target.getParent()).addView(this);
        } else if (target.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) target.getParent();
            // The new container takes the target's index and layout params, so the parent lays it
            // out where the target was. The target then fills the container.
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams targetParams = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout container = new FrameLayout(getContext());
            parent.addView(container, index, targetParams);
            container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(this);
        }
    }
}
