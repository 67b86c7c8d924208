/*
 * Lists a product's open group-buy teams, each row showing the first member's avatar and name, a
 * live countdown and a join button. Team data comes from the active bean taken out of the product
 * details, and the current user is parsed from the cached JSON user info. Each bind creates a
 * CountdownHandler, stores it on the holder and in a shared list, and attaches click and finish
 * listeners that receive the adapter and row position. The static helpers let those listeners stop
 * one handler or check whether the user may join. cancelCountDowns removes pending callbacks and
 * messages from every handler created so far.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.ProductDetailsEntity;
import com.ixmevan.meirenyu.Entity.UserInfo;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.countdown.CountdownHandler;
import com.ixmevan.meirenyu.custom.CircleImageView;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.SpCache;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class GroupTeamAdapter extends RecyclerView.Adapter {
    private final String TAG = this.getClass().getSimpleName();
    Context context;
    ProductDetailsEntity.DatasBean.ActiveBean activeBean;
    /**
     * Points at the handler made by the most recent bind; each bind overwrites it.
     */
    private CountdownHandler currentCountDown;
    ProductDetailsEntity productDetails;
    /**
     * Grows by one handler on every bind, including rebinds of recycled rows, so cancelCountDowns
     * reaches every handler this adapter has started.
     */
    ArrayList<CountdownHandler> countDowns = new ArrayList<>();
    /**
     * Parsed once in the constructor; the captain and membership checks compare its user id
     * against team data.
     */
    final UserInfo userInfo;


    public GroupTeamAdapter(Context context, ProductDetailsEntity productDetails) {
        this.context = context;
        this.productDetails = productDetails;
        activeBean = productDetails.getDatas().getActive();
        userInfo = JsonUtils.fromJson(SpCache.getUserInfo(), UserInfo.class);
    }

    /**
     * 取消指定位置的倒计时
     */
    static void cancelCountDown(GroupTeamAdapter adapter, int position) {
        // Removes every pending callback and message of the handler at that index of countDowns,
        // which halts its updates.
        adapter.countDowns.get(position).removeCallbacksAndMessages(null);
    }

    /**
     * 检查能否参加该团，不能参加时提示原因并返回 true
     */
    static boolean isJoinBlocked(GroupTeamAdapter adapter, int position, GroupTeamViewHolder viewHolder) {
        // Checks run in order: own team, deadline passed, then either duplicate membership or the
        // per-product join limit. Example: maxnum 2 and mynum 2 skip the membership loop and block
        // with the limit message; maxnum 3 and mynum 1 block only if the user's id is among this
        // team's members.
        boolean blocked = false;
        if (adapter.userInfo.getUserid().equals(adapter.activeBean.getGoteam().get(position).getCaptain())) {
            AppUtils.showToast(adapter.context, "禁止参加自己的团");
            blocked = true;
        } else if (adapter.activeBean.isToZero()) {
            AppUtils.showToast(adapter.context, "此团已到截止时间");
            blocked = true;
        } else if (adapter.activeBean.getMaxnum() > adapter.activeBean.getMynum()) {
            List<ProductDetailsEntity.DatasBean.ActiveBean.GoteamBean.TeamerBean> teamers = adapter.activeBean.getGoteam().get(position).getTeamer();
            for (int i = 0; i < teamers.size(); i++) {
                if (teamers.get(i).getTeamer_id().equals(adapter.userInfo.getUserid())) {
                    AppUtils.showToast(adapter.context, "不能重复参加同一个团");
                    // Relabels the button as the user's own team before returning, since the user
                    // is already a member.
                    viewHolder.goShoppingText.setText("我的团");
                    return true;
                }
            }
        } else {
            AppUtils.showToast(adapter.context, "您参加此商品参团的次数已到达上限");
            blocked = true;
        }
        return blocked;
    }

    /**
     * 清除拼团详情页数据
     */
    public final void clearProductDetails() {
        productDetails = null;
    }

    /**
     * 设置activeBean
     */
    public final void setActiveBean(ProductDetailsEntity.DatasBean.ActiveBean activeBean) {
        this.activeBean = activeBean;
    }


    /**
     * 取消所有的倒计时
     */
    public final void cancelCountDowns() {
        for (int i = 0; i < countDowns.size(); i++) {
            countDowns.get(i).removeCallbacksAndMessages(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null active bean, for example after setActiveBean(null), or a missing team list shows
        // an empty list instead of failing.
        if (activeBean == null || activeBean.getGoteam() == null) {
            return 0;
        }
        return activeBean.getGoteam().size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupTeamViewHolder viewHolder = (GroupTeamViewHolder) holder;
        // The avatar comes from the team's first member; with no members an empty string is loaded
        // with the avatar options.
        Glide.with(context)
                .load(activeBean.getGoteam().get(position).getTeamer() != null && activeBean.getGoteam().get(position).getTeamer().size() != 0 ? activeBean.getGoteam().get(position).getTeamer().get(0).getUserphoto() : "")
                .apply(AppUtils.getAvatarOptions())
                .into(viewHolder.avatar);
        // A recycled holder still carries the handler from its previous row; removing its
        // callbacks stops it writing the old row's time into the reused text view.
        if (viewHolder.countDown != null) {
            viewHolder.countDown.removeCallbacksAndMessages(null);
        }
        // The count is the success number minus current members, e.g. sucnum "5" with 2 members
        // gives 3 still needed; a null member list counts as 0. The %1$s placeholder is left in
        // the template handed to the handler.
        currentCountDown = new CountdownHandler(viewHolder.remainderText, "还差" + (Integer.valueOf(activeBean.getSucnum()) - (activeBean.getGoteam().get(position).getTeamer() != null ? activeBean.getGoteam().get(position).getTeamer().size() : 0)) + "人成团,剩余%1$s结束");
        viewHolder.countDown = currentCountDown;
        countDowns.add(currentCountDown);

        viewHolder.nameText.setText(activeBean.getGoteam().get(position).getTeamer() != null && activeBean.getGoteam().get(position).getTeamer().size() != 0 ? activeBean.getGoteam().get(position).getTeamer().get(0).getUsername() : "");
        currentCountDown.startCountdown(activeBean.getGoteam().get(position).getPlustime());
        // The captain sees the own-team label; other rows restore the label saved from the layout,
        // because a recycled view may still show the own-team label.
        if (userInfo.getUserid().equals(activeBean.getGoteam().get(position).getCaptain())) {
            viewHolder.goShoppingText.setText("我的团");
        } else {
            viewHolder.goShoppingText.setText(viewHolder.defaultShoppingText);
        }
        //去拼团购买
        viewHolder.goShoppingText.setOnClickListener(new GroupTeamOpenClickListener(this, position, viewHolder));
        // The finish listener gets the adapter and this position, so it can reach the static
        // helpers for this row.
        currentCountDown.setFinishListener(new GroupTeamCountdownFinishListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.group_booking_item, null);
        return new GroupTeamViewHolder(view);
    }

    final class GroupTeamViewHolder extends RecyclerView.ViewHolder {
        CircleImageView avatar;
        TextView nameText;
        TextView remainderText;
        TextView goShoppingText;
        CountdownHandler countDown;
        /**
         * Button text as inflated, saved in the constructor before any bind changes it.
         */
        CharSequence defaultShoppingText;


        public GroupTeamViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.user_profile);
            nameText = itemView.findViewById(R.id.user_name);
            remainderText = itemView.findViewById(R.id.remainder_time);
            goShoppingText = itemView.findViewById(R.id.go_shopping);
            defaultShoppingText = goShoppingText.getText();
        }
    }
}
