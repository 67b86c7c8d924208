/*
 * Lays out the avatars of one team: position 0 shows the captain in its own layout and later
 * positions show members. The row count is the active bean's sucnum string parsed as an int, so it
 * must be numeric when present; a null bean or a null sucnum gives zero rows. teamIndex picks one
 * entry of getGoteam. A teamIndex of -1 means no team is chosen, and the captain slot then shows
 * the icon of the user cached in SpCache.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixmevan.meirenyu.Entity.ProductDetailsEntity.DatasBean.ActiveBean;
import com.ixmevan.meirenyu.Entity.UserInfo;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.custom.CircleImageView;
import com.ixmevan.meirenyu.net.AppUtils;
import com.bumptech.glide.Glide;

public final class TeamAvatarAdapter extends BaseAdapter {

    private final Context context;
    private final String TAG = getClass().getSimpleName();
    private final int teamIndex;
    private ActiveBean activeBean;

    public TeamAvatarAdapter(Context context, ActiveBean activeBean, int teamIndex) {
        this.context = context;
        this.activeBean = activeBean;
        this.teamIndex = teamIndex;
    }

    public final void setActiveBean(ActiveBean activeBean) {
        this.activeBean = activeBean;
    }

    @Override public final int getCount() {
        return activeBean != null && activeBean.getSucnum() != null ? Integer.valueOf(activeBean.getSucnum()) : 0;
    }

    @Override public final Object getItem(int position) {
        return null;
    }

    @Override public final long getItemId(int position) {
        return 0;
    }

    /**
     * Two view types keep recycling apart. Position 0 never receives a member view whose holder
     * lacks captainAvatar, and members never receive the captain layout.
     */
    @Override public final int getViewTypeCount() {
        return 2;
    }

    @Override public final int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override public final View getView(int i, View view, ViewGroup viewGroup) {
        AvatarViewHolder avatarViewHolder;

        if (view == null) {
            avatarViewHolder = new AvatarViewHolder();

            if (i == 0) {
                view = LayoutInflater.from(context).inflate(R.layout.open_group_middle, null);
            }else {
                view = LayoutInflater.from(context).inflate(R.layout.team_member_item, null);
            }
            // Only the image that matches the inflated layout is looked up, so the holder's other
            // field stays null.
            if (i == 0) {
                avatarViewHolder.captainAvatar = (CircleImageView) view.findViewById(R.id.captain_profile);
            }else {
                avatarViewHolder.memberAvatar = (CircleImageView) view.findViewById(R.id.third_member);
            }

            view.setTag(avatarViewHolder);
        }else {
            avatarViewHolder = (AvatarViewHolder) view.getTag();
        }

        if (i == 0) {
            if (teamIndex == -1) {
                String json = SpCache.getUserInfo();
                UserInfo userInfo = JsonUtils.fromJson(json, UserInfo.class);
                // The user icon loads only when SpCache returns a non-empty string.
                if (!TextUtils.isEmpty(json)) {
                    Glide.with(context).load(userInfo.getUsericon())
                            .apply(AppUtils.getImageOptions())
                            .into(avatarViewHolder.captainAvatar);
                }
            }else {
                // With a team chosen, the captain slot loads the first teamer's photo, since i is
                // 0 here. A null or empty teamer list hands Glide an empty string instead.
                Glide.with(context).load(activeBean.getGoteam().get(teamIndex).getTeamer() != null && activeBean.getGoteam().get(teamIndex).getTeamer().size() != 0?activeBean.getGoteam().get(teamIndex).getTeamer().get(i).getUserphoto():"")
                        .apply(AppUtils.getAvatarOptions())
                        .into(avatarViewHolder.captainAvatar);
            }

        }else {
            // A member position loads teamer i only when a team is chosen and i falls inside the
            // teamer list. For example, sucnum "3" with two teamers gives rows 0 to 2: rows 0 and
            // 1 load teamers 0 and 1, and row 2 gets no image load.
            if (teamIndex != -1 && activeBean.getGoteam().get(teamIndex).getTeamer() != null
                    && i < activeBean.getGoteam().get(teamIndex).getTeamer().size()) {
                Glide.with(context).load(activeBean.getGoteam().get(teamIndex).getTeamer().get(i).getUserphoto())
                        .apply(AppUtils.getAvatarOptions())
                        .into(avatarViewHolder.memberAvatar);
            }
        }
        return view;
    }

    public static final class AvatarViewHolder {
        CircleImageView captainAvatar;
        CircleImageView memberAvatar;
    }

}
