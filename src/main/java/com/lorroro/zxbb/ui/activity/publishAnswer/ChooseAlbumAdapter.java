/*
 * Shows album folders as a pickable list, one row per name in albumList. Each row shows the folder
 * name, a 100x100 thumbnail of the folder's first image from folderMap, and the folder's image
 * count. The row at chooseAlbumIndex gets the highlight text color and a visible tag view, and
 * every other row gets the plain color. Each row stores its position under R.id.tag_position, so
 * the single shared click listener can work out which album was tapped. Positions index albumList
 * directly, with no header offset.
 */
package com.lorroro.zxbb.ui.activity.publishAnswer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.localalbum.common.LocalImageHelper;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

import java.util.ArrayList;
import java.util.Map;

public class ChooseAlbumAdapter extends BaseMultipleItemAdapter {

    ArrayList<String> albumList;
    Map<String, ArrayList<LocalImageHelper.LocalFile>> folderMap;

    View.OnClickListener onAlbumClickListener;
    /**
     * The default of -1 matches no position, so no row starts highlighted. The setter only stores
     * the value, and rows are redrawn only when the adapter is notified.
     */
    int chooseAlbumIndex = -1;

    public int getChooseAlbumIndex() {
        return chooseAlbumIndex;
    }

    public void setChooseAlbumIndex(int chooseAlbumIndex) {
        this.chooseAlbumIndex = chooseAlbumIndex;
    }

    public ChooseAlbumAdapter(Context context, ArrayList<String> albumList, Map<String, ArrayList<LocalImageHelper.LocalFile>> folderMap, View.OnClickListener onAlbumClickListener) {
        super(context);
        this.albumList = albumList;
        this.folderMap = folderMap;
        this.onAlbumClickListener = onAlbumClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        return new AlbumViewHolder(mLayoutInflater.inflate(R.layout.item_choose_album, parent, false), onAlbumClickListener);
    }

    @Override
    public int getContentItemCount() {
        // A null album list yields zero rows instead of failing.
        return albumList != null ? albumList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof AlbumViewHolder) {
            AlbumViewHolder albumViewHolder = (AlbumViewHolder) holder;

            // The click listener passed to every holder reads this tag to find the tapped album.
            albumViewHolder.itemView.setTag(R.id.tag_position, position);

            albumViewHolder.tvAbumPath.setText(albumList.get(position));
            // Every name in albumList must map to a non-empty list in folderMap. A missing key or
            // an empty list makes this line throw.
            HhzImageLoader.resizeImagePathTo(albumViewHolder.ivAlbum, folderMap.get(albumList.get(position)).get(0).getImagePath(), 100, 100);
            // Concatenating with "" turns the count into a String, so setText takes text instead
            // of treating the int as a string resource id.
            albumViewHolder.tvPhotoCount.setText("" + folderMap.get(albumList.get(position)).size() + "");

            // Both branches set the color and visibility because recycled holders keep whatever
            // state the previous row left.
            if (position == chooseAlbumIndex) {
                albumViewHolder.tvAbumPath.setTextColor(albumViewHolder.tvAbumPath.getContext().getResources().getColor(R.color.publish_anwser_blue));
                albumViewHolder.viewChoosedTag.setVisibility(View.VISIBLE);
            } else {
                albumViewHolder.tvAbumPath.setTextColor(albumViewHolder.tvAbumPath.getContext().getResources().getColor(R.color.all_cont_color));
                albumViewHolder.viewChoosedTag.setVisibility(View.GONE);
            }

        }
    }

    public static class AlbumViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivAlbum)
        HhzImageView ivAlbum;
        @BindView(R.id.tvAbumPath)
        TextView tvAbumPath;
        @BindView(R.id.tvPhotoCount)
        TextView tvPhotoCount;
        @BindView(R.id.viewChoosedTag)
        View viewChoosedTag;

        public AlbumViewHolder(View itemView, View.OnClickListener onClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The same listener is attached to every row, so it must use the position tag to tell
            // rows apart.
            itemView.setOnClickListener(onClickListener);
        }

    }
}
