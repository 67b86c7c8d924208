/*
 * Lists the entries of a PersonageBean order list, one row each, showing thumbnail, request time,
 * status, title and count. A single click listener is shared by every row's details layout and
 * look button. Each of those views is tagged with its row position, so the listener can tell rows
 * apart. The view holder keeps the layout's own status text so that recycled rows can be reset.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.PersonageBean;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.net.AppUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class PersonageAdapter extends RecyclerView.Adapter{

    Context context;
    PersonageBean personage;
    /**
     * One instance for all rows, created in the initializer below before the constructor body
     * runs. Rows are distinguished only through the view tags set in onBindViewHolder.
     */
    private View.OnClickListener clickListener;
    {
        clickListener=new PersonageClickListener(this);
    }
    public PersonageAdapter(Context context,  PersonageBean personage) {
        this.context = context;
        this.personage=personage;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with a null parent drops the layout params of the layout's root. RecyclerView
        // then supplies its own defaults.
        View view = View.inflate(context, R.layout.item_personage, null);
       return new PersonageViewHolder(view);
    }
    @Override
    public int getItemCount() {
        // Requires getDatas() and its order list to be non-null.
        return personage.getDatas().getOrder_list().size();
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PersonageViewHolder personageViewHolder=(PersonageViewHolder)holder;
        List<PersonageBean.DatasBean.OrderListBean> data=personage.getDatas().getOrder_list();
        Glide.with(context).load(data.get(position).getThumbimage()).apply(AppUtils.getImageOptions()).into(personageViewHolder.imageView);
        personageViewHolder.timeView.setText("申请时间："+data.get(position).getCreatetime());
        // Only "1" shows the success status. Any other value, including null, restores the
        // layout's original status text.
        if("1".equals(data.get(position).getIschecked())){
            personageViewHolder.statusView.setText("申请成功");
        }else{
            personageViewHolder.statusView.setText(personageViewHolder.defaultStatus);
        }
        personageViewHolder.titleView.setText(data.get(position).getTitle());
        // Shows the count after a multiplication sign, e.g. a checknum of 3 displays "×3".
        personageViewHolder.numberView.setText("×"+data.get(position).getChecknum());
        personageViewHolder.detailsLayout.setOnClickListener(clickListener);
        personageViewHolder.lookView.setOnClickListener(clickListener);
        // Tags are rewritten on every bind, so a recycled view reports its current position rather
        // than the one it had when first bound.
        personageViewHolder.detailsLayout.setTag(position);
        personageViewHolder.lookView.setTag(position);

    }
    static final class PersonageViewHolder extends RecyclerView.ViewHolder{

        TextView timeView;
        TextView statusView;
        /**
         * Read from the freshly inflated layout before any bind, so it always holds the layout's
         * own status text and never a value set for an earlier row.
         */
        CharSequence defaultStatus;
        TextView titleView;
        TextView lookView;
        TextView numberView;
        ImageView imageView;
        LinearLayout detailsLayout;
        public PersonageViewHolder(View v){
            super(v);
            timeView=(TextView)v.findViewById(R.id.tv_personage_time);
            statusView=(TextView)v.findViewById(R.id.tv_personage_statue);
            defaultStatus=statusView.getText();
            lookView=(TextView)v.findViewById(R.id.tv_personage_look);
            titleView=(TextView)v.findViewById(R.id.tv_personage_title);
            numberView=(TextView)v.findViewById(R.id.tv_personage_number);
            lookView=(TextView)v.findViewById(R.id.tv_personage_look);
            imageView=(ImageView)v.findViewById(R.id.iv_personage_image);
            detailsLayout=(LinearLayout) v.findViewById(R.id.product_details);
        }
    }

}
