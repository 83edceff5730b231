/*
 * Sizes an image area to the screen width and the image's aspect ratio, then places tag views on a
 * DraggableRootView at positions given as fractions of that area. Each ViewHolder wraps one
 * inflated tag: a dot image and a text label inside labelWrapper, whose child order says which
 * side the label is on. A tag's position is written with setLeft/setTop before addView, and the
 * root view's onLayout keeps it. ViewHolder.getX/getY and getLeft/getTop read positions back as
 * fractions, the reverse of the add methods, and each holder rides on its view's tag so
 * getDragViews can recover it.
 */
package com.lorroro.zxbb.ui.activity.tagView;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

import java.util.ArrayList;
import java.util.List;

public class DraggableViewHelper {

    DraggableRootView rootView;
    HhzImageView imageView;
    /**
     * Screen width, and with viewHeight the image height in pixels; every fraction passed to the
     * add methods is scaled by these.
     */
    private int viewWidth;
    float density;

    public static DraggableViewHelper init(FrameLayout root, DraggableRootView dragRootView,
                                           HhzImageView imageView, Bitmap image) {
        return new DraggableViewHelper(root, dragRootView, imageView, image);
    }

    public static DraggableViewHelper init(FrameLayout root, DraggableRootView dragRootView,
                                           HhzImageView imageView, String imgUrl, int urlWidth, int urlHeight) {
        return new DraggableViewHelper(root, dragRootView, imageView, imgUrl, urlWidth, urlHeight);
    }

    public static DraggableViewHelper init(FrameLayout root, DraggableRootView dragRootView,
                                           HhzImageView imageView, String imgUrl, int urlWidth, int urlHeight, boolean noPadding) {
        return new DraggableViewHelper(root, dragRootView, imageView, imgUrl, urlWidth, urlHeight, noPadding);
    }

    private int viewHeight;

    /**
     * Height follows the bitmap's ratio at full screen width: a 1080 by 720 bitmap on a 1080 px
     * screen gives viewHeight 720, while the outer frame gets max(1080, 720) = 1080, so it is
     * never shorter than it is wide.
     */
    private DraggableViewHelper(FrameLayout root, DraggableRootView rootView,
                                HhzImageView imageView, Bitmap image) {
        this.rootView = rootView;
        this.imageView = imageView;
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        density = dm.density;
        viewWidth = dm.widthPixels;
        float whRate = (image.getWidth()) / (float) (image.getHeight());
        viewHeight = (int) (viewWidth / whRate);
        int rootHeight = Math.max(viewWidth, viewHeight);
        root.getLayoutParams().height = rootHeight;
        rootView.getLayoutParams().height = viewHeight;
        imageView.getLayoutParams().height = viewHeight;
        imageView.setImageBitmap(image);
        root.requestLayout();
    }

    private DraggableViewHelper(FrameLayout root, DraggableRootView rootView,
                                HhzImageView imageView, String imgUrl, int urlWidth, int urlHeight) {
        this.rootView = rootView;
        this.imageView = imageView;

        // The URL size is first scaled to JApplication.displayWidth with integer math, so urlWidth
        // must not be 0. For 800 by 600 and a width of 1080, imageHeight is 810, and viewHeight
        // comes out 810 again on a 1080 px screen.
        int imageWidth = JApplication.displayWidth;
        int imageHeight = urlHeight * imageWidth / urlWidth;

        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        density = dm.density;
        viewWidth = dm.widthPixels;
        float whRate = imageWidth / (float) (imageHeight);
        viewHeight = (int) (viewWidth / whRate);
        int rootHeight = Math.max(viewWidth, viewHeight);
        root.getLayoutParams().height = rootHeight;
        rootView.getLayoutParams().height = viewHeight;
        imageView.getLayoutParams().height = viewHeight;
        // A null or empty URL becomes an empty string before parsing.
        imageView.setImageURI(Uri.parse(TextUtils.isEmpty(imgUrl) ? "" : imgUrl));
        root.requestLayout();
    }

    /**
     * Same sizing as the URL constructor, but the outer frame gets exactly the image height with
     * no square minimum, and the URL goes to Uri.parse unchanged.
     */
    private DraggableViewHelper(FrameLayout root, DraggableRootView rootView,
                                HhzImageView imageView, String imgUrl, int urlWidth, int urlHeight, boolean noPadding) {
        this.rootView = rootView;
        this.imageView = imageView;

        int imageWidth = JApplication.displayWidth;
        int imageHeight = urlHeight * imageWidth / urlWidth;

        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        density = dm.density;
        viewWidth = dm.widthPixels;
        float whRate = imageWidth / (float) (imageHeight);
        viewHeight = (int) (viewWidth / whRate);
        root.getLayoutParams().height = viewHeight;
        rootView.getLayoutParams().height = viewHeight;
        imageView.getLayoutParams().height = viewHeight;
        imageView.setImageURI(Uri.parse(imgUrl));
        root.requestLayout();
    }

    /**
     * x and y are fractions of the image area where the dot's center should land; measure(0,0)
     * uses UNSPECIFIED specs so the tag's natural size is known before it is attached.
     */
    public void addToParent(ViewHolder child, float x, float y) {
        /*
         * 需要比较centerImage的坐标
         */
        child.itemView.measure(0, 0);
        // Width 1080, x 0.5 and a dot center 20 px in gives left 520.
        int left = (int) (viewWidth * x - child.getProvideX());

        // A tag off the left edge is pinned to 0; one that would overflow the right edge has its
        // label flipped to the left of the dot and is moved left by the label's measured width,
        // keeping the dot in place.
        if (left < 0) {
            left = 0;
        } else if (left > viewWidth - child.itemView.getMeasuredWidth()) {
            child.switchSide(true);
            left -= child.textLabel.getMeasuredWidth();
        }

        // Keeps the whole tag inside vertically: with viewHeight 810, y 0.99, a dot center 20 px
        // down and a tag 40 px tall, 781 is cut to 770.
        int top = (int) Math.max(0, Math.min(viewHeight * y - child.getProvideY(),
                viewHeight - child.itemView.getMeasuredHeight()));
        // Written after any switchSide call, so this left replaces the shift switchSide made on
        // its own.
        child.itemView.setLeft(left);
        child.itemView.setTop(top);

        rootView.addView(child.itemView);
    }

    /**
     * The side comes from toRight instead of from overflow; a tag pinned at left 0 keeps its label
     * on the right even when toRight is false.
     */
    public void addToParent(ViewHolder child, float x, float y, boolean toRight) {
        /*
         * 需要比较centerImage的坐标
         */
        child.itemView.measure(0, 0);
        int left = (int) (viewWidth * x - child.getProvideX());

        if (left < 0) {
            left = 0;
        } else if (!toRight) {
            child.switchSide(true); //switchSide会改变全局centerImge位置
            left -= child.textLabel.getMeasuredWidth();
        }

        int top = (int) Math.max(0, Math.min(viewHeight * y - child.getProvideY(),
                viewHeight - child.itemView.getMeasuredHeight()));
        child.itemView.setLeft(left);
        child.itemView.setTop(top);

        rootView.addView(child.itemView);
    }

    /**
     * Here x and y place the tag's top-left corner, matching ViewHolder.getLeft/getTop, with no
     * clamping; flipping the label does not change the left written below.
     */
    public void addToParentByLeftTop(ViewHolder child, float x, float y, boolean toRight) {
        child.itemView.measure(0, 0);
        int left = (int) (viewWidth * x);
        int top = (int) (viewHeight * y);

        if (!toRight) {
            child.switchSide(true);
        }

        child.itemView.setLeft(left);
        child.itemView.setTop(top);

        rootView.addView(child.itemView);
    }

    public void removeFromRoot(ViewHolder viewHolder) {
        rootView.removeView(viewHolder.itemView);
    }

    public void clearRoot() {
        rootView.removeAllViews();
    }


    public static class ViewHolder {
        View itemView;
        ImageView centerImage;
        TextView textLabel;
        LinearLayout labelWrapper;

        /**
         * Inflated with a null parent, so itemView has no layout params until DraggableRootView
         * supplies its WRAP_CONTENT defaults on addView.
         */
        public ViewHolder(ViewGroup parent, boolean switchEnable) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.draggable_child_view,
                    null, false);
            centerImage = (ImageView) itemView.findViewById(R.id.centerImg);
            textLabel = (TextView) itemView.findViewById(R.id.summeryText);
            labelWrapper = (LinearLayout) itemView.findViewById(R.id.labelWrapper);

            centerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips only when there is room: with the label on the right and a left of 150
                    // against a 120 px label, 150 > 118, so it moves left; it moves back right
                    // when the space right of itemView exceeds the label width minus 2.
                    if (switchEnable) {
                        View parent = (View) itemView.getParent();
                        labelWrapper.requestLayout();
                        if (toRight() && itemView.getLeft() > textLabel.getWidth() - 2)
                            switchSide(true);
                        else if (!toRight() && parent.getWidth() - itemView.getRight() > textLabel.getWidth() - 2)
                            switchSide(false);
                    }
                }
            });

            itemView.setTag(this);
        }

        public static ViewHolder get(View child) {
            return (ViewHolder) child.getTag();
        }

        /**
         * Reorders labelWrapper's children and shifts itemView by the label width the other way,
         * so the dot keeps its screen position; toLeft puts the label first.
         */
        public void switchSide(boolean toLeft) {
            if (toLeft) {
                int newX = itemView.getLeft() - textLabel.getWidth();
                labelWrapper.removeAllViews();
                labelWrapper.addView(textLabel);
                labelWrapper.addView(centerImage);
                itemView.setLeft(newX);
                textLabel.setBackgroundResource(R.drawable.left_tag);
            } else {
                int newX = itemView.getLeft() + textLabel.getWidth();
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                labelWrapper.removeAllViews();
                textLabel.setLayoutParams(params);
                labelWrapper.addView(centerImage);
                labelWrapper.addView(textLabel);
                itemView.setLeft(newX);
                textLabel.setBackgroundResource(R.drawable.right_tag);
            }
        }

        public float totalSize() {
            // The dot width is halved with integer division before conversion, so 41 gives 20.
            return centerImage.getMeasuredWidth() / 2 + textLabel.getMeasuredWidth();
        }

        public float halfHeight() {
            return itemView.getMeasuredHeight() / 2;
        }

        /**
         * The label is on the right exactly when the dot is labelWrapper's first child.
         */
        public boolean toRight() {
            return labelWrapper.getChildAt(0) == centerImage;
        }

        public void setText(String text) {
            textLabel.setText(text);
        }

        /**
         * Dot center offset: the dot's left within its own parent plus half its measured width,
         * halved as an integer.
         */
        float getProvideX() {
            return centerImage.getLeft() + centerImage.getMeasuredWidth() / 2;
        }

        float getProvideY() {
            return centerImage.getTop() + centerImage.getMeasuredHeight() / 2;
        }

        /**
         * Valid only while attached, since the parent's measured width is the divisor; left 520
         * plus offset 20 over 1080 gives 0.5, the reverse of addToParent.
         */
        public float getX() {
            float parentW = ((View) itemView.getParent()).getMeasuredWidth();
            return (itemView.getLeft() + getProvideX()) / parentW;
        }

        public float getY() {
            float parentH = ((View) itemView.getParent()).getMeasuredHeight();
            return (itemView.getTop() + getProvideY()) / parentH;
        }

        public float getLeft() {
            float parentW = ((View) itemView.getParent()).getMeasuredWidth();
            return itemView.getLeft() / parentW;
        }

        public float getTop() {
            float parentH = ((View) itemView.getParent()).getMeasuredHeight();
            return itemView.getTop() / parentH;
        }

        /**
         * Keyed tag, separate from the plain tag holding this holder; the platform requires the
         * key to be a resource id.
         */
        public void setTagInfo(int tag, Object taginfo) {
            itemView.setTag(tag, taginfo);
        }
    }

    /**
     * 获得所有的PhotoTagView
     */
    public List<ViewHolder> getDragViews() {
        // Each child added through this helper carries its holder, so subclasses such as
        // PhotoTagViewHolder come back as the same objects, in child order.
        List<ViewHolder> viewHolders = new ArrayList<>();
        for (int i = 0; i < rootView.getChildCount(); i++) {
            View child = rootView.getChildAt(i);
            viewHolders.add(ViewHolder.get(child));
        }
        return viewHolders;
    }

    /**
     * 获取子view数量
     */
    public int dragViewCount() {
        return rootView.getChildCount();
    }
}
