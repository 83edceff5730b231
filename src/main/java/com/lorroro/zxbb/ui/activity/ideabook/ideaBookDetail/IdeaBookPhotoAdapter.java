/*
 * Feeds a RecyclerView with one header row, the ideabook's photos and one footer row, using the
 * header, content and bottom split of BaseMultipleItemAdapter. The header shows the owner's avatar
 * and name with the ideabook's name, description and photo count. Each photo cell shows its
 * thumbnail and, when the photo's id appears in the caller's selectedPhoto list, a badge with its
 * 1-based place in that list. photos, selectedPhoto and ideaBookInfo are held by reference, and
 * the setters only assign, so the caller must notify the adapter after changing them.
 */
package com.lorroro.zxbb.ui.activity.ideabook.ideaBookDetail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.RowsInfo;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;
import com.lorroro.zxbb.ui.bean.IdeaBookInfo;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class IdeaBookPhotoAdapter extends BaseMultipleItemAdapter {

    private boolean editMode = false;

    public IdeaBookPhotoAdapter(Context context,List<RowsInfo> photos,String userName,String userAvatar,ArrayList<RowsInfo> selectedPhoto,IdeaBookInfo ideaBookInfo,View.OnClickListener browsePhotoListener,View.OnClickListener avatarOnclickListener) {
        super(context);
        this.photos = photos;
        this.selectedPhoto = selectedPhoto;
        this.ideaBookInfo = ideaBookInfo;
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.browsePhotoListener = browsePhotoListener;
        this.avatarOnclickListener = avatarOnclickListener;
        // One header and one bottom row, so photo i sits at adapter position i + 1.
        mHeaderCount =1;
        mBottomCount=1;
    }

    private List<RowsInfo> photos;
    private IdeaBookInfo ideaBookInfo;
    private ArrayList<RowsInfo> selectedPhoto;
    private String userName;
    private String userAvatar;

    private View.OnClickListener browsePhotoListener;
    private View.OnClickListener avatarOnclickListener;

    public void setIdeaBookInfo(IdeaBookInfo ideaBookInfo){
        this.ideaBookInfo = ideaBookInfo;
    }
    public void setUserInfo(String userName,String userAvatar){
        this.userName = userName;
        this.userAvatar = userAvatar;
    }

    /**
     * count is stored as a string: it is parsed, reduced and written back, so "12" minus 3 becomes
     * "9". A non-numeric count throws NumberFormatException.
     */
    public void deletePhotoCount(int count){
        ideaBookInfo.count =  (Integer.parseInt(ideaBookInfo.count) - count)   +"";
    }

    /**
     * Linear scan by id that returns the index of the first match, or -1. For selected ids [a, b,
     * c] and a photo with id b it returns 1. TextUtils.equals lets two null ids match.
     */
    private int getSelectedPosition(RowsInfo info){
        int realPos = -1;
        for (int i = 0;i<selectedPhoto.size();i++){
            if (TextUtils.equals(info.id,selectedPhoto.get(i).id)){
                realPos = i;
                break;
            }
        }
        return realPos;
    }
    public void setEditMode(boolean editMode){
        this.editMode = editMode;
    }
    public boolean isEditMode(){
        return editMode;
    }
    static class HeaderViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tvIdeaBookName)
        TextView tvIdeaBookName;
        @BindView(R.id.tvPhotoCount)
        TextView tvPhotoCount;
        @BindView(R.id.tvIdeaBookDesc)
        TextView tvIdeaBookDesc;
        @BindView(R.id.ivAvatar)
        HhzImageView ivAvatar;
        @BindView(R.id.tvUserName)
        TextView tvUserName;

        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return new HeaderViewHolder(mLayoutInflater.inflate(R.layout.item_ideabook_detail_header,parent,false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewtype) {
        return new PhotoHolder(mLayoutInflater.inflate(R.layout.item_ideabook_photo_edit,parent,false),browsePhotoListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomViewHolder(mLayoutInflater.inflate(R.layout.view_footer,parent,false));
    }

    @Override
    public int getContentItemCount() {
        return photos!=null ? photos.size() : 0;
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position)==9997){ // header: owner and ideabook info
            HeaderViewHolder headerViewHolder = (HeaderViewHolder)holder;
            // A null avatar is turned into an empty URL before loading.
            HhzImageLoader.loadImageUrlTo(headerViewHolder.ivAvatar,TextUtils.isEmpty(userAvatar) ? "" : userAvatar);
            headerViewHolder.ivAvatar.setOnClickListener(avatarOnclickListener);
            headerViewHolder.tvIdeaBookDesc.setText(ideaBookInfo.description);
            headerViewHolder.tvIdeaBookDesc.setVisibility(TextUtils.isEmpty(ideaBookInfo.description) ? View.GONE : View.VISIBLE);
            headerViewHolder.tvIdeaBookName.setText(ideaBookInfo.name);

            // Shows the raw count only if it parses to more than zero; an empty or non-positive
            // count shows "0", so "-2" displays as 0.
            String photoCountStrign = headerViewHolder.tvPhotoCount.getContext().getString(R.string.ideabook_photo_count,(Integer.parseInt(TextUtils.isEmpty(ideaBookInfo.count) ? "0" : ideaBookInfo.count) > 0) ? ideaBookInfo.count : "0");
            headerViewHolder.tvPhotoCount.setText(photoCountStrign);

            headerViewHolder.tvUserName.setText(userName);
            // The user sign is applied only when a user type is present; otherwise the name text
            // is left as set above.
            if (!TextUtils.isEmpty(ideaBookInfo.user_type)){
                DialogUtil.initUserSignNoAction(headerViewHolder.tvUserName,ideaBookInfo.user_type);
            }
        }else if (getItemViewType(position)==9998){
            // Converts the adapter position to a photo index, so position 1 maps to photos[0].
            int pos = position - mHeaderCount;
            RowsInfo photo = photos.get(pos);
            PhotoHolder photoHolder = (PhotoHolder)holder;
            HhzImageLoader.loadImageUrlTo(photoHolder.ivCollectImg,photo.photo_info.thumb_pic_url);
            // These tags let the shared browse listener find which photo and index were clicked.
            photoHolder.itemView.setTag(R.id.tag_position,pos);
            photoHolder.itemView.setTag(R.id.tag_item,photo);
            photoHolder.ivSelected.setVisibility(editMode ? View.VISIBLE : View.GONE);
            // Fresh layout params on every bind, so the margins of a recycled cell are reset.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
            // This check decides the badge's final visibility: a selectedPos of 0 shows "1", and
            // -1 hides it.
            int selectedPos = getSelectedPosition(photo);
            if (selectedPos==-1){
                photoHolder.ivSelected.setVisibility(View.GONE);
            }else {
                photoHolder.ivSelected.setText(String.valueOf(selectedPos+1));
                photoHolder.ivSelected.setVisibility(View.VISIBLE);
            }
            // The inset comes from the photo's own isSelected flag, not from membership in
            // selectedPhoto: 12dp on every side when set, otherwise 0.
            int margin = DensityUtil.dip2px(photoHolder.itemView.getContext(),photo.isSelected? 12: 0);
            params.setMargins(margin,margin,margin,margin);
            photoHolder.ivCollectImg.setLayoutParams(params);
        }
    }




    /**
     * Holds a photo cell, whose item view receives clicks through the listener passed in at
     * creation.
     */
    static class PhotoHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ivCollectImg)
        HhzImageView ivCollectImg;
        @BindView(R.id.ivSelected)
        TextView ivSelected;
        View itemView;
        PhotoHolder(View view,View.OnClickListener listener) {
            super(view);
            itemView = view;
            itemView.setOnClickListener(listener);
            ButterKnife.bind(this,view);
            // The item view is sized once, when the holder is created, so rebinding does not
            // change its size.
            DensityUtil.fitViewDivideNoBorderPadd(itemView, DensityUtil.dip2px(itemView.getContext(), 3), 3);
        }
    }
    /**
     * Footer holder with no bound views.
     */
    static class BottomViewHolder extends RecyclerView.ViewHolder{
        BottomViewHolder(View view) {
            super(view);
        }
    }
}
