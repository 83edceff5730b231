/*
 * Fills flow layouts with tag views and builds keyword-highlighted text. Each init method clears
 * its layout and then adds one wrap-content view per list entry, in list order. It stores the
 * entry as a view tag so click listeners can read it back. Feed tag views take their new-badge and
 * selected state from checkState. initFeedLayout's own click handler calls checkState again after
 * it changes a tag's subscription. highlight returns a styled copy of the text and leaves the
 * TextView unchanged.
 */
package com.lorroro.zxbb.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.FeedTag;
import com.lorroro.zxbb.ui.bean.GuideTag;
import com.lorroro.zxbb.ui.view.FlowLayout;
import com.lorroro.zxbb.utils.DensityUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LayoutUtils {
    /*生成搜索热词标签*/
    public static void initSearchLayout(final List<String> tips, Context context, FlowLayout flSearchTips, String keyword) {
        // Clearing first means a repeated call replaces the chips instead of appending to them.
        flSearchTips.removeAllViews();
        for (int i = 0; i < tips.size(); i++) {
            String name = tips.get(i);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The view is inflated without a parent, so the wrap-content params given to addView
            // decide its size.
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_search, null);
            TextView tvName = (TextView) view.findViewById(R.id.tv_tag);
            tvName.setText("#" + name);
            // The match is exact and case-sensitive, so only the chip equal to the current keyword
            // turns blue.
            if (name.equals(keyword)) {
                tvName.setTextColor(context.getResources().getColor(R.color.main_blue_color));
            } else {
                tvName.setTextColor(context.getResources().getColor(R.color.num_color));
            }

            // Stores the name without its '#' prefix so click handlers can read it back.
            view.setTag(R.id.tag_keyword, name);
            flSearchTips.addView(view, params);
        }
    }

    /*新的流式标签*/
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void initFluidLayout(List<GuideTag> tips, Context context, com.lorroro.zxbb.widget.FlowLayout flTipes, View.OnClickListener onClickListener) {
        flTipes.removeAllViews();
        for (int i = 0; i < tips.size(); i++) {
            GuideTag tag = tips.get(i);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_liveguide_tag_new, null);

            TextView tvName = (TextView) view.findViewById(R.id.tv_name);
            // For example, tag "Sofa" with num 12 gives "Sofa 12". Range 0-4 gets all_cont_color,
            // the space at 4-5 gets it too, and 5-7 gets comm_color. The inserted space means
            // indexOf never returns -1, but a space inside the tag moves the split earlier.
            String name = tag.tag + " " + tag.num;
            tvName.setText(name);

            SpannableStringBuilder style = new SpannableStringBuilder(tvName.getText().toString());
            ForegroundColorSpan one = new ForegroundColorSpan(context.getResources().getColor(R.color.all_cont_color));
            ForegroundColorSpan two = new ForegroundColorSpan(context.getResources().getColor(R.color.comm_color));
            // Stores the GuideTag using the iv_tag ID as its key.
            view.setTag(R.id.iv_tag, tag);

            style.setSpan(one, 0, name.indexOf(" "), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//需要注意的是string.indexof(str)是取str在string中的首位置
            style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.all_cont_color)), name.indexOf(" "), name.indexOf(" ") + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            style.setSpan(two, name.indexOf(" ") + 1, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvName.setText(style);

            view.setOnClickListener(onClickListener);
            flTipes.addView(view, params);
        }
    }

    /*版块标签*/
    public static void initFeedTags(final List<FeedTag> tips, Activity activity, com.lorroro.zxbb.widget.FlowLayout flTipes, View.OnClickListener onClickListener) {
        // Unlike initFeedLayout, clicks go to the caller's listener, and subscription state is not
        // changed here.
        flTipes.removeAllViews();
        for (int i = 0; i < tips.size(); i++) {
            FeedTag tag = tips.get(i);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            View view = LayoutInflater.from(activity).inflate(R.layout.adapter_feed_taginfo_new, null);
            // The FeedTag itself becomes the view tag, so the click listener can read it back.
            view.setTag(R.id.tag_item, tag);

            TextView tvName = (TextView) view.findViewById(R.id.tv_name);
            ImageView ivNew = (ImageView) view.findViewById(R.id.iv_new);
            tvName.setText(tips.get(i).name);
            checkState(view, ivNew, tag);
            view.setOnClickListener(onClickListener);
            flTipes.addView(view, params);
        }
    }


    /*生成修改版块标签*/
    public static void initFeedLayout(List<FeedTag> tips, Activity activity, List<FeedTag> list, com.lorroro.zxbb.widget.FlowLayout flConcernTips) {
        flConcernTips.removeAllViews();
        for (int i = 0; i < tips.size(); i++) {
            FeedTag tag = tips.get(i);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            View view = LayoutInflater.from(activity).inflate(R.layout.adapter_feed_taginfo_new, null);

            TextView tvName = (TextView) view.findViewById(R.id.tv_name);
            ImageView ivNew = (ImageView) view.findViewById(R.id.iv_new);
            tvName.setText(tips.get(i).name);
            checkState(view, ivNew, tag);
            view.setOnClickListener(v -> {
                if (list.contains(tag)) {
                    list.remove(tag);
                } else {
                    list.add(tag);
                }
                // The new state is the opposite of the view's current selection. For example, an
                // unselected chip gets is_subscribed 1 and checkState selects it; a second click
                // sets 0 and deselects it.
                if (!v.isSelected()) {
                    tag.is_subscribed = 1;
                    checkState(view, ivNew, tag);
                } else {
                    tag.is_subscribed = 0;
                    checkState(view, ivNew, tag);
                }
            });
            flConcernTips.addView(view, params);
        }
    }

    /**
     * Any nonzero is_new shows the badge. Only is_subscribed equal to 1 selects the view, and
     * every other value clears the selection.
     */
    private static void checkState(View view, ImageView ivNew, FeedTag tag) {
        if (tag.is_new == 0) {
            ivNew.setVisibility(View.GONE);
        } else {
            ivNew.setVisibility(View.VISIBLE);
        }

        if (tag.is_subscribed == 1) {
            view.setSelected(true);
        } else {
            view.setSelected(false);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void initSearchResLayout(List<String> tips, Activity activity, com.lorroro.zxbb.widget.FlowLayout flTipes, View.OnClickListener onClickListener) {
        // One params object with 5 dp margins on every side is shared by all chips.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        final int dp5 = DensityUtil.dip2px(activity, 5);
        params.setMargins(dp5, dp5, dp5, dp5);
        flTipes.removeAllViews();
        for (int i = 0; i < tips.size(); i++) {
            TextView view = new TextView(activity);
            String name = tips.get(i);
            name = "#" + name;
            view.setText(name);
            // The tag keeps the search term without its '#' prefix.
            view.setTag(R.id.tag_item, tips.get(i));

            SpannableStringBuilder style = new SpannableStringBuilder(view.getText().toString());

            view.setText(style);
            // The 14 is in sp, the unit that setTextSize(float) uses.
            view.setTextSize(14);
            view.setGravity(Gravity.CENTER);
            // setBackground needs API 16, which the TargetApi annotation marks.
            view.setBackground(activity.getResources().getDrawable(R.drawable.share_unfocus_default));
            view.setOnClickListener(onClickListener);
            flTipes.addView(view, params);
        }
    }

    /**
     * 关键字高亮显示
     *
     * @param target    需要高亮的关键字
     * @param textView  要高亮的TextView
     */
    public static SpannableStringBuilder highlight(String text, String target, TextView textView) {
        // textView only supplies the context for the color, so the caller must set the returned
        // text itself. For example, text "red sofa red" with target "red" gets spans at 0-3 and
        // 9-12.
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        CharacterStyle span = null;

        // target is matched as plain text, and every match gets its own span. A single span object
        // cannot cover more than one range.
        Pattern p = Pattern.compile(Pattern.quote(target));
        Matcher m = p.matcher(text);
        while (m.find()) {
            span = new ForegroundColorSpan(textView.getContext().getResources().getColor(R.color.main_blue_color));// 需要重复！
            spannable.setSpan(span, m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
