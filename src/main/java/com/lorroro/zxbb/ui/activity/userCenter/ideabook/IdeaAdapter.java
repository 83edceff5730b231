/*
 * Shows a list of idea books as content rows, followed by one footer row, on top of
 * BaseMultipleItemAdapter. The adapter keeps the caller's list reference, and both the content
 * count and the row data are read from it. All content rows share one click listener from the
 * caller. Each row stores its IdeaBookInfo in the view tag under R.id.tag_item; this is the only
 * per-row data on the clicked view that the listener receives.
 */
package com.lorroro.zxbb.ui.activity.userCenter.ideabook;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;
import com.lorroro.zxbb.ui.bean.IdeaBookInfo;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.utils.DensityUtil;

import java.util.List;

public class IdeaAdapter extends BaseMultipleItemAdapter {

    private List<IdeaBookInfo> list;
    private View.OnClickListener openIdeaBookDetaiListenrer;


    public IdeaAdapter(Context context, List<IdeaBookInfo> list,  View.OnClickListener lister) {
        super(context);
        this.list = list;
        this.openIdeaBookDetaiListenrer = lister;
        // Asks the base adapter for one bottom item, which onCreateBottomView builds as the
        // footer.
        setBottomCount(1);

    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        // No header holder is built here; this method returns null.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        return new IdeaAdapter.IdeaViewHolder(mLayoutInflater.inflate(R.layout.item_ideabook_list, parent, false),openIdeaBookDetaiListenrer);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new IdeaAdapter.BottomViewHolder(mLayoutInflater.inflate(R.layout.view_footer, parent, false));
    }

    @Override
    public int getContentItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders fail this check and are left unbound.
        if (holder instanceof IdeaAdapter.IdeaViewHolder) {
            // position is used directly as the index into list.
            IdeaBookInfo ideaBookInfo = list.get(position);
            ((IdeaAdapter.IdeaViewHolder) holder).itemView.setTag(R.id.tag_item, ideaBookInfo);
            // The first cover image is loaded when it exists and is not null; otherwise the loader
            // gets an empty string instead of a URL.
            if(ideaBookInfo.cover_img !=null)
            {
                if(ideaBookInfo.cover_img.size()>0 && ideaBookInfo.cover_img.get(0)!=null ){
                    Log.d("dev_user",ideaBookInfo.cover_img.toString());
                    HhzImageLoader.loadImageUrlTo(((IdeaViewHolder) holder).view1, ideaBookInfo.cover_img.get(0));
                }else{
                    HhzImageLoader.loadImageUrlTo(((IdeaViewHolder) holder).view1, "");
                }

            }
            else
                HhzImageLoader.loadImageUrlTo(((IdeaViewHolder) holder).view1, "");

            // A null or empty name sets a blank title, so a reused row does not show the previous
            // book's name.
            if (!TextUtils.isEmpty(ideaBookInfo.name))
                ((IdeaViewHolder) holder).tvTitle.setText(ideaBookInfo.name);
            else
                ((IdeaViewHolder) holder).tvTitle.setText("");
            ((IdeaViewHolder) holder).tvNum.setText(ideaBookInfo.count+"张");
        }
    }

    static
    class IdeaViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_1)
        HhzImageView view1;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_num)
        TextView tvNum;

        /**
         * The listener is attached once here, when the holder is created, not on each bind. The
         * item is then sized by DensityUtil.fitViewDivide, given 10dp converted to pixels and 2.
         */
        IdeaViewHolder(View itemView,View.OnClickListener lis) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(lis);
            DensityUtil.fitViewDivide(itemView, DensityUtil.dip2px(itemView.getContext(), 10), 2);

        }
    }

    /**
     * The footer holder has no fields and shows the inflated view_footer layout unchanged.
     */
    static class BottomViewHolder extends RecyclerView.ViewHolder {
        BottomViewHolder(View itemView) {
            super(itemView);
        }
    }
}
