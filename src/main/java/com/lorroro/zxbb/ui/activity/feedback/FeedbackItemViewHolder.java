/*
 * Fills one row of a feedback conversation in a RecyclerView from a FeedbackInfo. The constructor
 * binds the row's views through ButterKnife and hooks up the retry listener. initViewHolder then
 * sets the top padding, an optional date header and the sender avatar, and shows either a text
 * bubble or an image, anchoring the avatar, retry icon and spinner to whichever one is shown. The
 * isMe flag, fixed at construction, decides whether the send-status views can appear at all; for
 * those rows, the item's failed and sending flags choose between them. Long-pressing text opens a
 * copy dialog through showDialog.
 */
package com.lorroro.zxbb.ui.activity.feedback;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.ImgActivity;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.FeedbackInfo;
import com.lorroro.zxbb.ui.BitmapUtils;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FeedbackItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.time_tv)
    TextView timeView;
    @BindView(R.id.ivAvatar)
    HhzImageView avatarView;
    @BindView(R.id.answer_tv)
    TextView contentTextView;
    @BindView(R.id.answer_iv)
    HhzImageView contentImageView;
    @BindView(R.id.attention_iv)
    ImageView failedView;
    @BindView(R.id.pb_loading)
    ProgressBar progressBar;

    /**
     * Set once in the constructor; it only controls whether the failure icon and spinner can be
     * shown.
     */
    private boolean isMe;

    public FeedbackItemViewHolder(View itemView, boolean isMe, View.OnClickListener retryOnClick) {
        super(itemView);
        this.isMe = isMe;
        // Binding must come before the listener is set, since failedView stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this, itemView);
        failedView.setOnClickListener(retryOnClick);
    }

    /**
     * Builds the comment action dialog with reply, report and delete hidden, leaving only copy and
     * cancel; copy closes the dialog, puts the given text on the clipboard and shows a toast.
     */
    private void showDialog(final String info) {
        final View layout = View.inflate(itemView.getContext(), R.layout.dialog_recomment, null);
        final Dialog dialog = DialogUtil.getDialog(itemView.getContext(), layout);
        dialog.findViewById(R.id.tv_reply).setVisibility(View.GONE);
        dialog.findViewById(R.id.tv_report).setVisibility(View.GONE);
        dialog.findViewById(R.id.tv_delete).setVisibility(View.GONE);
        TextView copy = (TextView) dialog.findViewById(R.id.tv_copy);
        TextView cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                ClipboardManager cmb = (ClipboardManager) itemView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(info);
                ToastUtil.show(itemView.getContext(), "文本已复制到剪贴板！");
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
    }

    public void initViewHolder(final FeedbackInfo info, boolean isFirst) {
        // The retry icon carries the item as its plain tag and the spinner under R.id.tag_item, so
        // the constructor's click listener, which receives only the clicked view, can reach both.
        failedView.setTag(info);
        failedView.setTag(R.id.tag_item, progressBar);

        // Only the first row gets a 17dp top inset; other rows are reset to zero because recycled
        // rows may still hold the inset.
        if (isFirst) {
            ViewCompat.setPaddingRelative(ll, 0, DensityUtil.dip2px(itemView.getContext(), 17), 0, 0);
        } else {
            ViewCompat.setPaddingRelative(ll, 0, 0, 0, 0);
        }

        if (info.isShowTime) {
            timeView.setVisibility(View.VISIBLE);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            // addtime is in seconds; appending "000" turns it into milliseconds
            Date date = new Date(Long.valueOf(info.addtime + "000"));
            timeView.setText(sdf.format(date));
        } else {
            timeView.setVisibility(View.GONE);
        }

        HhzImageLoader.loadImageUrlTo(avatarView, info.user_info.avatar);

        if (info.content != null) {
            contentTextView.setVisibility(View.VISIBLE);
            contentImageView.setVisibility(View.GONE);
            // Text case: the avatar aligns with the bottom of the text bubble, and both status
            // views sit to its left.
            RelativeLayout.LayoutParams avatarLayout = (RelativeLayout.LayoutParams) avatarView.getLayoutParams();
            avatarLayout.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.answer_tv);
            avatarView.setLayoutParams(avatarLayout);
            RelativeLayout.LayoutParams failLayout = (RelativeLayout.LayoutParams) failedView.getLayoutParams();
            failLayout.addRule(RelativeLayout.LEFT_OF, R.id.answer_tv);
            failedView.setLayoutParams(failLayout);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
            layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.answer_tv);
            progressBar.setLayoutParams(layoutParams);

            contentTextView.setText(info.content);
            // A long press offers to copy this item's text; returning true consumes the event.
            contentTextView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showDialog(info.content);
                    return true;
                }
            });
        } else {
            // Image case: the same anchoring as above, but against the image view.
            contentImageView.setVisibility(View.VISIBLE);
            contentTextView.setVisibility(View.GONE);
            RelativeLayout.LayoutParams avatarLayout = (RelativeLayout.LayoutParams) avatarView.getLayoutParams();
            avatarLayout.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.answer_iv);
            avatarView.setLayoutParams(avatarLayout);
            RelativeLayout.LayoutParams failedLayout = (RelativeLayout.LayoutParams) failedView.getLayoutParams();
            failedLayout.addRule(RelativeLayout.LEFT_OF, R.id.answer_iv);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
            layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.answer_iv);
            progressBar.setLayoutParams(layoutParams);

            failedView.setLayoutParams(failedLayout);
            // A remote image is sized from dimensions that BitmapUtils reads for its URL; a local
            // one, below, is sized from the file on disk.
            if (info.img_url != null) {
                int width = BitmapUtils.getWidth(info.img_url);
                int height = BitmapUtils.getHeight(info.img_url);
                // The view is sized from the shorter side at a 2:1 ratio: a 400x300 image passes
                // 600 and 300, and a 300x500 one passes 300 and 600.
                if (width > height) {
                    DensityUtil.fitViewForDisplayPart(contentImageView, height * 2, height, 2.6666667f);
                } else {
                    DensityUtil.fitViewForDisplayPart(contentImageView, width, width * 2, 5.3333335f);
                }
                HhzImageLoader.loadImageUrlTo(contentImageView, info.img_url);

                contentImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ImgActivity.LaunchImgActivity(itemView.getContext(), info.img_url);
                    }
                });
                // Returning true swallows long presses, so no other long-click handling runs on
                // the image.
                contentImageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return true;
                    }
                });
            } else {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Only the bounds are decoded, filling outWidth and outHeight without loading
                // pixels; if the file cannot be read both are -1, and the else branch is used.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(info.originalPic, options);
                if (options.outWidth > options.outHeight) {
                    DensityUtil.fitViewForDisplayPart(contentImageView, options.outHeight * 2, options.outHeight, 2.6666667f);
                } else {
                    DensityUtil.fitViewForDisplayPart(contentImageView, options.outWidth, options.outWidth * 2, 5.3333335f);
                }

                HhzImageLoader.loadImagePathTo(contentImageView, info.originalPic, false);

                contentImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ImgActivity.LaunchImgActivity(itemView.getContext(), info.originalPic, 0);
                    }
                });
                contentImageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return true;
                    }
                });
            }
        }

        // Rows from the other side never show send status.
        if (!isMe) {
            failedView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        } else {
            // The sending check runs second and wins: failed and sending together show only the
            // spinner, failed alone shows only the retry icon, and neither leaves both hidden but
            // still taking up space.
            if (info.isFailed) {
                failedView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
            } else {
                failedView.setVisibility(View.INVISIBLE);
            }

            if (info.isSending) {
                progressBar.setVisibility(View.VISIBLE);
                failedView.setVisibility(View.INVISIBLE);
            } else {
                progressBar.setVisibility(View.INVISIBLE);
            }
        }
    }
}
