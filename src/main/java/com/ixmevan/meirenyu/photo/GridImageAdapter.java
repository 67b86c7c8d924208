/*
 * Adapter for a photo-picking grid: one cell per chosen LocalMedia plus, while fewer than
 * selectMax are chosen, a trailing "add" cell. Binding picks the cell kind by position. The add
 * cell gets a PhotoAddClickListener, and each photo gets a PhotoRemoveClickListener on its delete
 * icon and, when an item listener is set, a PhotoItemClickListener. These listeners get this
 * adapter and, for photos, the holder, and the package-private imageList, addPictureListener and
 * itemClickListener fields are there for them.
 */
package com.ixmevan.meirenyu.photo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.net.AppUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片的九宫格：已选图片（可删除、可点击预览），未选满时最后一格为添加按钮
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    public interface OnAddPhotoListener {
        void onAddPhoto();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private Context context;
    /**
     * Defaults to 9 photos unless setSelectMax changes it.
     */
    private int selectMax = 9;
    List<LocalMedia> imageList = new ArrayList<>();
    OnAddPhotoListener addPictureListener;
    OnItemClickListener itemClickListener;

    public GridImageAdapter(Context context, OnAddPhotoListener addPictureListener) {
        this.context = context;
        this.addPictureListener = addPictureListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        // Replaces the list without notifying; the caller must refresh the adapter, and null would
        // make getItemCount throw.
        this.imageList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    private boolean isAddItem(int position) {
        // The add cell is the position just past the last photo.
        return position == imageList.size();
    }

    @Override
    public int getItemCount() {
        // For example, 3 photos with a maximum of 9 give 4 cells; 9 photos give 9 cells and no add
        // cell.
        return imageList.size() < selectMax ? imageList.size() + 1 : imageList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (isAddItem(position)) {
            holder.pictureView.setImageResource(R.drawable.add_picture);
            holder.pictureView.setOnClickListener(new PhotoAddClickListener(this));
            // INVISIBLE keeps the delete icon's space so the add cell lines up with the photo
            // cells.
            holder.deleteView.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteView.setVisibility(View.VISIBLE);
            // The listener gets the holder rather than a fixed position.
            holder.deleteView.setOnClickListener(new PhotoRemoveClickListener(this, holder));
            Glide.with(context).load(imageList.get(position).b()).apply(AppUtils.getImageOptions()).into(holder.pictureView);
            if (itemClickListener != null) {
                holder.pictureView.setOnClickListener(new PhotoItemClickListener(this, holder));
            } else {
                // Clears a listener left over from an earlier binding of this recycled holder,
                // such as the add cell's.
                holder.pictureView.setOnClickListener(null);
            }
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pictureView;
        ImageView deleteView;

        public ViewHolder(View itemView) {
            super(itemView);
            pictureView = (ImageView) itemView.findViewById(R.id.iv_grid_picture);
            deleteView = (ImageView) itemView.findViewById(R.id.iv_grid_delete);
        }
    }
}
