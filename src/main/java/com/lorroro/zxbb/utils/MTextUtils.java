/*
 * Static helpers that build styled Android text and check or reformat input strings. The span
 * helpers take a String or SpannableStringBuilder and attach color, size, bold, image or clickable
 * spans, either over given ranges or over the first place a keyword appears. Several of them then
 * put the result into a TextView with setText or append. The clickable spans open detail, web,
 * user-centre or tag-search screens. Other methods validate strings with regular expressions, and
 * two turn a comma-separated room layout and an area into a short house description. LineContent,
 * posted by setLines, cuts a laid-out TextView down to two lines.
 */
package com.lorroro.zxbb.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lorroro.zxbb.LiveGuideDetailsActivity;
import com.lorroro.zxbb.MutiActionWebActivity;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.entity.InjoyActivity;
import com.lorroro.zxbb.ui.activity.ideabook.ideaBookDetail.IdeaBookDetailActivity;
import com.lorroro.zxbb.ui.activity.injoy.InjoyTabActivity;
import com.lorroro.zxbb.ui.activity.searchTag.base.TagSearchActivity;
import com.lorroro.zxbb.ui.activity.talkdetail.TalkDetailActivity;
import com.lorroro.zxbb.ui.bean.IdeaBookInfo;
import com.lorroro.zxbb.ui.bean.Statistical;
import com.lorroro.zxbb.ui.router.RouterBase;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MTextUtils {
    public static void addUrlSpan(StringBuilder sb) {
        SpannableString spanString = new SpannableString("超链接");
        // Links the three-character label to the fixed tel: URI across the span range 0..3.
        URLSpan span = new URLSpan("tel:0123456789");
        spanString.setSpan(span, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.append(spanString);
    }

    public static void addBackColorSpan(StringBuilder sb) {
        SpannableString spanString = new SpannableString("文字背景颜色");
        // Only the first three of the six characters get the yellow background.
        BackgroundColorSpan span = new BackgroundColorSpan(Color.YELLOW);
        spanString.setSpan(span, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.append(spanString);
    }

    /**
     * Resolves the color from a resource id and colors the whole string. The result is appended,
     * so any text already in the TextView is kept.
     */
    public static void addForeColorSpan(Context context, TextView tv, String sb, int resId) {
        int color = context.getResources().getColor(resId);
        SpannableString spanString = new SpannableString(sb);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        spanString.setSpan(span, 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.append(spanString);
    }
    public static void addForeColorSpan(Context context, TextView textView, SpannableStringBuilder sb,
                                        int start,int end,int resId) {
        // A negative start, such as -1 from a failed indexOf, skips the coloring, but the builder
        // is still set on the view.
        if(start >= 0){
            int color = context.getResources().getColor(resId);
            ForegroundColorSpan span = new ForegroundColorSpan(color);
            sb.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(sb);
    }

    public static void addFontSpan(TextView tv, String sb, int fontsize) {
    	 
    	SpannableString spanString = new SpannableString(sb);
    	 // The true flag makes fontsize a dp value rather than pixels. The sized text is appended
    	 // after the view's current text.
    	 AbsoluteSizeSpan span = new AbsoluteSizeSpan(fontsize,true);
		spanString.setSpan(span, 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.append(spanString);
   }

    /**
     * Styles two regions: color over start..end and bold over the prefix 0..start. For "Tom: hi"
     * with start 4 and end 7, "Tom:" becomes bold and " hi" takes the color.
     */
    public static void addFontSpan(TextView tv,SpannableStringBuilder sb, int start, int end, int color){

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        sb.setSpan(colorSpan,start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        StyleSpan textStyle = new StyleSpan(Typeface.BOLD);
        sb.setSpan(textStyle,0,start,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(sb);
    }

    public static void setStyleColorImgSpan(TextView tv,SpannableStringBuilder sb,String type, int start, int end, int color){

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        sb.setSpan(colorSpan,start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        StyleSpan textStyle = new StyleSpan(Typeface.BOLD);
        sb.setSpan(textStyle,0,start,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // DialogUtil maps type to a drawable id, and zero means there is no badge, so the text is
        // left without an insertion. For "Ann said" with start 3 and end 8, inserting " m" gives
        // "Ann m said". The exclusive flags keep bold on 0..3 and shift the color to 5..10. The
        // image then replaces the 'm' at 4..5, and the space at 3 separates the name from the
        // icon.
        int resId = DialogUtil.initUserSignImg(type);
        if(resId != 0){
            sb.insert(start, " m");
            Drawable d = tv.getResources().getDrawable(resId);
            // Bounds must be set before the ImageSpan draws, or the drawable has no size; the
            // intrinsic size keeps the image's own dimensions.
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            ImageSpan imgSpan = new ImageSpan(d,ImageSpan.ALIGN_BASELINE);
            sb.setSpan(imgSpan, start+1, start+2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tv.setText(sb);
    }
    public static void setImgSpan(TextView tv,SpannableStringBuilder sb){
        // The image covers only the final 'm', leaving a two-space gap before the arrow icon. Each
        // call appends another icon, so call it once per builder.
        sb.append("  m");
        Drawable d = tv.getResources().getDrawable(R.mipmap.new_per_center_right);
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        ImageSpan imgSpan = new ImageSpan(d,ImageSpan.ALIGN_BASELINE);
        sb.setSpan(imgSpan, sb.length() - 1, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(sb);
    }
    public static void addFontSpan(TextView tv,SpannableStringBuilder sb, int start, int end,int color,int fontsize){

        // A color of 0 leaves the range's color as it is. The size (in dp) is applied to the same
        // start..end range either way.
        if(color != 0){
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            sb.setSpan(colorSpan,start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(fontsize,true);
        sb.setSpan(sizeSpan, start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(sb);
    }
    /**
     * Builds the sized span without touching any view, so the caller decides where to place it.
     */
    public static SpannableString addFontSpan(String sb, int fontsize) {
        SpannableString spanString = new SpannableString(sb);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(fontsize, true);
        spanString.setSpan(span, 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanString;
    }

    public static void addStyleSpan(TextView tv, String sb) {
        SpannableString spanString = new SpannableString(sb);
        // Bolds the whole string and appends it to the view's existing text.
        StyleSpan span = new StyleSpan(android.graphics.Typeface.BOLD);
        spanString.setSpan(span, 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.append(spanString);
    }
    public static void setStyleAndColorSpan(TextView tv, SpannableStringBuilder sb,int start,int end,int color){
        StyleSpan styleSpan = new StyleSpan(android.graphics.Typeface.BOLD);
        sb.setSpan(styleSpan,start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Here color is a resource id resolved through the view's resources, unlike the
        // addFontSpan overloads, which take a ready color value.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(tv.getResources().getColor(color));
        sb.setSpan(colorSpan,start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(sb);
    }

    public static void addStrikeSpan(StringBuilder sb) {
        // The span covers all three characters of the fixed label.
        SpannableString spanString = new SpannableString("删除线");
        StrikethroughSpan span = new StrikethroughSpan();
        spanString.setSpan(span, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.append(spanString);
    }

    public static void addUnderLineSpan(StringBuilder sb) {
        // The span covers all three characters of the fixed label.
        SpannableString spanString = new SpannableString("下划线");
        UnderlineSpan span = new UnderlineSpan();
        spanString.setSpan(span, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.append(spanString);
    }

    public static void addImageSpan(Context context,StringBuilder sb) {
        // A single space acts as the placeholder character that the launcher icon replaces.
        SpannableString spanString = new SpannableString(" ");
        Drawable d = context.getResources().getDrawable(R.mipmap.ic_launcher);
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        ImageSpan span = new ImageSpan(d,ImageSpan.ALIGN_BASELINE);
        spanString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.append(spanString);
    }

    public static void initTVReadStatus(TextView tv,int resId){
        // Takes a color resource id, not a color value.
        tv.setTextColor(tv.getResources().getColor(resId));
    }

    /**
     * 设置可点击的文字
     */
    public static void addClickablePart(SpannableStringBuilder ssb, final InjoyActivity info) {
        String str = ssb.toString();
        // Only the first occurrence of the title is linked. The index is used unchecked, so the
        // title must be present in the builder's text.
        int start = str.indexOf(info.title);
        // Clicks reach onClick only when the TextView showing this text has a movement method such
        // as LinkMovementMethod. The overridden updateDrawState drops the default link underline
        // and draws gray.
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                InjoyTabActivity.LaunchActivity(widget.getContext(), info);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#757575"));
            }
        }, start, info.title.length()+start, 0);

    }

    public static void addClickablePart(SpannableStringBuilder ssb,String keyword) {
        String str = ssb.toString();
        // The match is case-insensitive on the whole keyword. For text "Hello World" and keyword
        // "wor", "WOR" is found at 6 and the span covers 6..9.
        if(str.toUpperCase().contains(keyword.toUpperCase())){
            int start = str.toUpperCase().indexOf(keyword.toUpperCase());
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    // These spans only recolor the matched text in the highlight color without an
                    // underline.
                    ds.setColor(Color.parseColor("#5cd0c2"));
                }
            };
            ssb.setSpan(clickableSpan, start, keyword.length() + start, 0);
        }else{
            // Fallback when the whole keyword is absent: each keyword character's first
            // case-sensitive occurrence is highlighted on its own. For "Hello World" and "low",
            // 'l' is marked at 2 and 'o' at 4, while 'w' is skipped because only 'W' appears.
            int length = keyword.length();
            for (int i=0;i<length;i++){
                String strChar = keyword.substring(i,i+1);
                if(str.contains(strChar)){
                    int start = str.indexOf(strChar);
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);
                            ds.setColor(Color.parseColor("#5cd0c2"));
                        }
                    };
                    ssb.setSpan(clickableSpan, start, start + 1, 0);
                }
            }
        }

    }

    /**
     * 设置可点击的文字
     */
    public static void addClickablePart(SpannableStringBuilder ssb, final HZUserInfo info) {
        String str = ssb.toString();
        // The nick is located by first occurrence and must be present. A click routes to that
        // user's centre by uid, with the other arguments null.
        int start = str.indexOf(info.nick);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                RouterBase.toUserCenter(info.uid, null, null, null);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#757575"));
            }
        }, start, info.nick.length()+start, 0);
    }

    /**
     * 设置跳转网页的可点击文字，可带下划线
     */
    public static void addClickableToWeb(SpannableStringBuilder ssb, String keyword,
                                         final String url,
                                         final boolean underline) {
        String str = ssb.toString();
        // The url and underline flag are captured by the span, so they are read at click and draw
        // time. The keyword must occur in the text.
        int start = str.indexOf(keyword);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                MutiActionWebActivity.LaunchActivity(widget.getContext(), url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(underline);
                ds.setColor(Color.parseColor("#5cd0c2"));
            }
        }, start, keyword.length() + start, 0);

    }
    /**
     * 设置可点击的文字
     */
    public static void addClickableToWeb(SpannableStringBuilder ssb, String keyword,
                                         final String url) {
        String str = ssb.toString();
        int start = str.indexOf(keyword);
        // Same as the overload above, but always without an underline.
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                MutiActionWebActivity.LaunchActivity(widget.getContext(), url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#5cd0c2"));
            }
        }, start, keyword.length() + start, 0);

    }
    /**
     * 设置可点击的文字
     */
    public static void addClickablePart(SpannableStringBuilder ssb, String question_title, final String question_id) {
        String str = ssb.toString();
        // The first occurrence of the question title opens the talk detail screen for question_id
        // in dark text.
        int start = str.indexOf(question_title);
        ssb.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            TalkDetailActivity.LaunchActivity(widget.getContext(),question_id);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);
                            ds.setColor(Color.parseColor("#3A3A3A"));
                        }
                    }, start, question_title.length() + start, 0);
    }

    /**
     * 设置可点击的文字
     */
    public static void addGuideClickablePart(SpannableStringBuilder ssb, String guideTitle, final String guideId) {
        String str = ssb.toString();
        // The first occurrence of the guide title opens the live guide details screen for guideId
        // in gray.
        int start = str.indexOf(guideTitle);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                LiveGuideDetailsActivity.LaunchActivity(widget.getContext(), guideId);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#757575"));
            }
        }, start, guideTitle.length()+start, 0);
    }

    /**
     * 设置可跳转的作品集
     */
    public static void addClickablePart(final Context context,SpannableStringBuilder ssb, final String ideaBookName, final long ideaBookId, final HZUserInfo info) {
        String str = ssb.toString();
        int start = str.indexOf(ideaBookName);
        // The IdeaBookInfo is built only when clicked, with an empty count and the owner's user
        // type. The passed-in context is used for both the launch and the color, rather than the
        // clicked view's context.
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                IdeaBookInfo ideaBookInfo = new IdeaBookInfo();
                ideaBookInfo.name = ideaBookName;
                ideaBookInfo.ideabook_id = ideaBookId;
                ideaBookInfo.count = "";
                ideaBookInfo.user_type = info.type;
                IdeaBookDetailActivity.LaunchIdeaBookDetailActivity(context, ideaBookInfo, info.nick, info.avatar);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(R.color.comm_color));
            }
        }, start, ideaBookName.length()+start, 0);
    }

    /**
     * 设置可点击的文字
     */
    public static void addClickablePart(SpannableStringBuilder ssb, final HZUserInfo info,final int color) {
        String str = ssb.toString();
        // Same as the other user-nick overload, but the caller supplies the finished color value.
        int start = str.indexOf(info.nick);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                RouterBase.toUserCenter(info.uid, null, null, null);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(color);
            }
        }, start, info.nick.length()+start, 0);
    }

    /**
     * 过滤字符串中的多个空格为\n或\r
     * @param str
     * @return 没有多个空格时返回null
     */
    public static String getStringReplaceBlank(String str,int keyCode) {

        // Any run of two or more whitespace characters collapses into one line break: "\n" when
        // keyCode is KEYCODE_ENTER and "\r" for any other key. For example, "a   b" with Enter
        // gives "a\nb".
        Pattern p = Pattern.compile("\\s{2,}");
        Matcher match = p.matcher(str);
        if (match.find()) {

            return keyCode == KeyEvent.KEYCODE_ENTER? match.replaceAll("\n"): match.replaceAll("\r");
        }
        return null;
    }

    public static SpannableStringBuilder addClickablePart(final Context context,String str) {
        final SpannableStringBuilder ssb = new SpannableStringBuilder(str);
        // A tag is '#' followed by one or more CJK ideographs, word characters or hyphens, so it
        // stops at a space or punctuation. For "nice #living-room view", the tag "#living-room" is
        // matched at 5 and the span covers 5..17.
        String strPattern = "#([\\u4e00-\\u9fa5\\w\\-]+)";
        Pattern p = Pattern.compile(strPattern);
        Matcher m = p.matcher(str);
        while (m.find()) {
            final String tag = m.group();
            int start = m.start();
            if (str.contains(tag)) {
                ssb.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Statistical statistical = new Statistical();
                        // replace strips every '#', so the search keyword for the example is
                        // "living-room". The caller screen's simple class name is recorded with
                        // it.
                        statistical.keyword = tag.replace("#", "");
                        statistical.from = "photoDesc";
                        statistical.ctx = widget.getContext();
                        statistical.class_name = widget.getContext().getClass().getSimpleName();
                        TagSearchActivity.LanuchTagSearchActivity(widget.getContext(), statistical);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // Tags are drawn in the main blue color without an underline.
                        ds.setColor(context.getResources().getColor(R.color.main_blue_color));
                        ds.setUnderlineText(false);
                    }
                }, start, tag.length() + start, 0);
            }
        }
        return ssb;
    }


    public static SpannableStringBuilder addClickablePart(final Context context,SpannableStringBuilder ssb,String str) {
        // str 追加在已有内容之后，标签位置需加上原有长度
        int offset = ssb.length();
        ssb.append(str);
        String strPattern = "#([\\u4e00-\\u9fa5\\w\\-]+)";
        Pattern p = Pattern.compile(strPattern);
        Matcher m = p.matcher(str);
        while (m.find()) {
            final String tag = m.group();
            // Matches are found in str alone, so offset shifts them into the builder. For an
            // existing "abc" (offset 3) and str "x #tag", the match at 2 becomes span 5..9.
            int start = offset + m.start();
            if (str.contains(tag)) {
                ssb.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Statistical statistical = new Statistical();
                        statistical.from = "photoDesc";
                        statistical.keyword = tag.replace("#", "");
                        statistical.ctx = widget.getContext();
                        statistical.class_name = widget.getContext().getClass().getSimpleName();
                        TagSearchActivity.LanuchTagSearchActivity(widget.getContext(), statistical);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(context.getResources().getColor(R.color.main_blue_color));
                        ds.setUnderlineText(false);
                    }
                }, start, tag.length() + start, 0);
            }
        }
        return ssb;
    }

    /**
     * 判断Email是否正确
     */
    public static boolean isEmail(String strEmail) {
        // Leading and trailing whitespace are allowed. The local part is word characters with
        // optional single dots before word or hyphen groups. The domain is alphanumeric segments
        // joined by '-' or '.', ending in a dot and a letters-only suffix. matches requires the
        // whole string to fit.
        String strPattern = "^\\s*\\w+(?:\\.{0,1}[\\w-]+)*@[a-zA-Z0-9]+(?:[-.][a-zA-Z0-9]+)*\\.[a-zA-Z]+\\s*$";
        Pattern p = Pattern.compile(strPattern);
        Matcher m = p.matcher(strEmail);
        return m.matches();
    }
    /**
     * 验证手机号码
     *
     * @param mobiles 号码
     * @return boolean
     */
    public static boolean isMobileNO(String mobiles) {
        String telRegex = "[1]\\d{10}";// "[1]"代表第1位为数字1，"\\d{10}"代表后面是0～9的数字，有10位。
        // TextUtils.isEmpty covers both null and "", so neither reaches the regex.
        if (TextUtils.isEmpty(mobiles))
            return false;
        else
            return mobiles.matches(telRegex);
    }
    /**
     * 验证手机号码
     *
     * @param mobiles 号码
     * @return boolean
     */
    public static boolean isMobileNO(Context context,String mobiles) {
        String telRegex = "[1]\\d{10}";// "[1]"代表第1位为数字1，"\\d{10}"代表后面是0～9的数字，有10位。
        // mobiles must be non-null here, because length() is read before the isEmpty check.
        if (mobiles.length()==0||TextUtils.isEmpty(mobiles))
            return false;
        else
            return mobiles.matches(telRegex);
    }
    public static boolean isNumeric(String str){      //判断字符串中所有字符是否都为数字
        // With '*' and matches, an empty string returns true. Only ASCII digits 0-9 count.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }
    public static int getChineseCount(String str){  // 获取汉字个数
        // Counts characters in the range U+4E00 to U+9FA5. The pattern has no groups, so
        // groupCount() is 0 and each match adds exactly one.
        String  regEx  =  "[\\u4e00-\\u9fa5]" ;
        int count = 0;
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        while (m.find()) {
            for ( int  i  =  0 ; i  <=  m.groupCount(); i ++ ) {
                count ++;
            }
        }
        return count;
    }
    public static String replaceBlank(String str) {
        String dest = "";
        if (str!=null) {
            // Removes every whitespace character. null input returns "" rather than null.
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }
    /**
     * 判断name中是否有连续的_或者-
     * @param str
     * @return true 含有连续两个以上的_或者- ; false 不含有
     */
    public static boolean isSymbolNear(String str){
        // Any two adjacent characters from '_' and '-', mixed or not, count. For example, "a__b"
        // and "a_-b" give true, while "a_b" gives false.
        String regEx="[_-]{2,}";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.find();
    }
    /**
     * 判断name中是否含有特殊字符
     * @param str
     * @return true 含有特殊字符 ; false 不含有特殊字符
     */
    public static boolean isContainSpecialChar(String str){
        // The set holds ASCII and full-width punctuation. '_', '-' and whitespace are not in it,
        // so names using them pass this check.
        String regEx="[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.find();
    }
    /**
     * 判断密码是否符合规则: 下划线、英文、数字
     * @param str
     * @return true 含有规则外的字符 ; false 只含有下划线、英文、数字
     */
    public static boolean isMatchPwdRule(String str){
        // Returns true as soon as one character outside underscore, ASCII letters and digits is
        // found. An empty string gives false.
        String regEx="[^_a-zA-Z0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.find();
    }

    /**
     * 匹配标签
     * @param str
     * @return true 含有汉字、英文、数字以外的字符
     */
    public static boolean isMatchTagRule(String str){
        // An empty string gives false because no disallowed character is found.
        String regEx="[^\\u4e00-\\u9fa5a-zA-Z0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.find();
    }

    public static boolean isAskLink(String str,String regEx) {
        // The caller-supplied regex is compiled on every call and may match anywhere in str. A
        // null or empty argument gives false without compiling.
        if(!TextUtils.isEmpty(str) && !TextUtils.isEmpty(regEx)){
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(str);
            return m.find();
        }else{
            return false;
        }

    }

    public static void setLines(TextView tv) {
        // post defers the trim until after layout, when getLineCount and getLayout hold real
        // values.
        tv.post(new MTextUtils.LineContent(tv));
    }

    public static String getHouseConstruction(String constructionString) {
        String construction = "";
        if (constructionString != null) {
            // Only the first comma-separated field, the room count, is used. For "3,1,1" this
            // gives "三室 ". An empty first field becomes "0", which maps to "". A non-numeric field
            // makes Integer.parseInt throw NumberFormatException.
            String[] rooms = constructionString.split(",");
            if (rooms.length > 0) {
                if (TextUtils.isEmpty(rooms[0])) {
                    rooms[0] = "0";
                }
                construction = num2word(Integer.parseInt(rooms[0]));
            }
        }
        return construction;
    }

    public static String getHouseDescribe(String constructionString, String houseSize) {

        if (TextUtils.isEmpty(houseSize)) {
            houseSize = "0";
        }
        // The area is rounded half-up to a whole number. For example, "89.5" becomes "90平米", and
        // an empty size becomes "0平米".
        String size = new BigDecimal(houseSize).setScale(0, BigDecimal.ROUND_HALF_UP) + "平米";
        String construction = "";
        if (constructionString != null) {
            String[] rooms = constructionString.split(",");
            if (rooms.length > 0) {
                if (TextUtils.isEmpty(rooms[0])) {
                    rooms[0] = "0";
                }
                construction = num2word(Integer.parseInt(rooms[0]));
            }
        }
        // For "3,1,1" and "89.5" the result is "三室  ·  90平米", with the double space coming from
        // num2word's trailing space. A null layout gives " ·  90平米".
        return construction  + " ·  " + size;
    }

    /**
     * Values 1 to 5 return the number followed by unit, 6 returns the fixed "above five rooms"
     * text, and anything else returns "". A non-numeric num throws NumberFormatException.
     */
    private static String parseInt(String num, String unit) {

        if (Integer.parseInt(num) > 0 && Integer.parseInt(num) < 6)
            return num + unit;
        else if (Integer.parseInt(num) == 6)
            return "5室以上";
        else
            return "";
    }

    /**
     * Maps 1 to 5 to Chinese room words, and every value of 6 or more to the "above five rooms"
     * label. 0 and negatives give "". Each non-empty result ends with a space.
     */
    public static String num2word(int i) {
        String size = "";
        if (i == 1) {
            size = "一室 ";
        }
        if (i == 2) {
            size = "两室 ";
        }
        if (i == 3) {
            size = "三室 ";
        }
        if (i == 4) {
            size = "四室 ";
        }
        if (i == 5) {
            size = "五室 ";
        }
        if (i >= 6) {
            size = "五室以上 ";
        }
        return size;
    }


    /**
     * Holds the TextView to trim and runs once, when posted to the view's message queue.
     */
    public static class LineContent implements Runnable {

        private TextView tv;

        public LineContent(TextView target) {
            this.tv = target;
        }

        @Override
        public void run() {
            GetEachLineContent();
        }

        // 超过两行时截断到第二行末尾并加省略号
        private void GetEachLineContent() {

            // getLineEnd(1) is the end offset of the second line. The text keeps everything up to
            // one character before it and adds "...". For a second line ending at 40, characters
            // 0..38 remain. The text is rebuilt as a String, so spans on it are not carried over.
            if (tv.getLineCount() > 2){
                int lineEndIndex = tv.getLayout().getLineEnd(1);
                String text = tv.getText().subSequence(0, lineEndIndex-1) + "...";
                tv.setText(text);
            }
        }
    }
}
