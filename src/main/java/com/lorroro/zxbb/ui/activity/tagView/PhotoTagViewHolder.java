/*
 * Ties a PhotoTag to a draggable tag view and shows one of its fields as the label: the first
 * non-empty of brand, address, price and product_type, in that order; if all are empty the label
 * keeps its inflated text.
 */
package com.lorroro.zxbb.ui.activity.tagView;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.lorroro.zxbb.entity.PhotoTag;

public class PhotoTagViewHolder extends DraggableViewHelper.ViewHolder {
    public PhotoTag photoTag;

    /**
     * With this constructor, tapping the dot can always flip the label side.
     */
    public PhotoTagViewHolder(ViewGroup parent, PhotoTag photoTag) {
        super(parent, true);
        this.photoTag = photoTag;
        if (!TextUtils.isEmpty(photoTag.brand)) {
            setText(photoTag.brand);
        } else if (!TextUtils.isEmpty(photoTag.address)) {
            setText(photoTag.address);
        } else if (!TextUtils.isEmpty(photoTag.price)) {
            setText(photoTag.price);
        } else if (!TextUtils.isEmpty(photoTag.product_type)) {
            setText(photoTag.product_type);
        }
    }

    public PhotoTagViewHolder(ViewGroup parent, PhotoTag photoTag, boolean switchEnable) {
        super(parent, switchEnable);
        this.photoTag = photoTag;
        if (!TextUtils.isEmpty(photoTag.brand)) {
            setText(photoTag.brand);
        } else if (!TextUtils.isEmpty(photoTag.address)) {
            setText(photoTag.address);
        } else if (!TextUtils.isEmpty(photoTag.price)) {
            setText(photoTag.price);
        } else if (!TextUtils.isEmpty(photoTag.product_type)) {
            setText(photoTag.product_type);
        }
    }

    /**
     * Swaps in a new tag and relabels by the same order; when every field is empty the previous
     * text stays.
     */
    public void resetPhotoTag(PhotoTag photoTag) {
        this.photoTag = photoTag;
        if (!TextUtils.isEmpty(photoTag.brand)) {
            setText(photoTag.brand);
        } else if (!TextUtils.isEmpty(photoTag.address)) {
            setText(photoTag.address);
        } else if (!TextUtils.isEmpty(photoTag.price)) {
            setText(photoTag.price);
        } else if (!TextUtils.isEmpty(photoTag.product_type)) {
            setText(photoTag.product_type);
        }
    }

}
