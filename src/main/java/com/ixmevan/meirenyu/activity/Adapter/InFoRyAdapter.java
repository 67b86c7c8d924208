/*
 * Lists trial products from a TrialCenterBean's pay list, each row showing image, title, price and
 * description. Each bind wires two listeners holding the adapter and position: one on the whole
 * row and one on the trial button, so a tap on the button and a tap elsewhere reach different
 * handlers. getDatas must be non-null, because both the count and the bind call into it without a
 * check.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.TrialCenterBean;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.net.AppUtils;
import com.bumptech.glide.Glide;

public class InFoRyAdapter extends RecyclerView.Adapter {
    Context context;
    TrialCenterBean trialCenter;

    public InFoRyAdapter(Context context,TrialCenterBean trialCenter) {
        this.context = context;
        this.trialCenter = trialCenter;
    }

    @Override
    public int getItemCount() {
        // A null pay list gives no rows; the bean and its datas are used without a check.
        return trialCenter.getDatas().getPay_list() == null ? 0 : trialCenter.getDatas().getPay_list().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TrialViewHolder item = (TrialViewHolder) holder;

        Glide.with(context).load(trialCenter.getDatas().getPay_list().get(position).getImage()).apply(AppUtils.getImageOptions()).into(item.trialImage);
        item.titleText.setText(trialCenter.getDatas().getPay_list().get(position).getTitle());
        // The price is shown with a full-width yen sign before the amount.
        item.priceText.setText("￥" + trialCenter.getDatas().getPay_list().get(position).getPrice());
        item.descriptionText.setText(trialCenter.getDatas().getPay_list().get(position).getDescription());
        // Row tap and button tap get separate listener classes built with the same adapter and
        // position.
        item.rootLayout.setOnClickListener(new InFoRyTrailClickListener(this, position));
        item.trialButton.setOnClickListener(new InFoRyTrailItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_trial, parent, false);
        return new TrialViewHolder(inflate);
    }

    /**
     * Static, so holders keep no reference to the adapter; the listeners receive it instead.
     */
    final static class TrialViewHolder extends RecyclerView.ViewHolder {
        ImageView trialImage;
        TextView titleText;
        TextView priceText;
        TextView descriptionText;
        Button trialButton;
        LinearLayout rootLayout;

        public TrialViewHolder(View itemView) {
            super(itemView);
            trialImage = itemView.findViewById(R.id.item_iv_trial_image);
            titleText = itemView.findViewById(R.id.item_tv_trial_title);
            descriptionText = itemView.findViewById(R.id.item_tv_trial_desc);
            priceText = itemView.findViewById(R.id.item_tv_trial_price);
            trialButton = itemView.findViewById(R.id.item_trial_btn);
            rootLayout = itemView.findViewById(R.id.ll_root);
        }
    }
}
