/*
 * Shows the avatars of a group-buy team: the first cell uses a captain layout and every later cell
 * uses a member layout. The cell count comes from the team's sucnum value, not from the teamer
 * list, so cells past the list's length keep their layout but get no avatar loaded. View holders
 * are TeamAvatarAdapter.AvatarViewHolder instances kept in each view's tag.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixmevan.meirenyu.Entity.GroupBookingListBean;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.custom.CircleImageView;
import com.ixmevan.meirenyu.net.AppUtils;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 拼团成员的 头像
 */
@SuppressWarnings("ALL")
public final class TeamMemberAdapter extends BaseAdapter {
    private final Context context;
    private List<GroupBookingListBean.OrderListBean.ProductBean.TeambuyInfoBean.TeamerBean> teamers;
    private GroupBookingListBean.OrderListBean.ProductBean.TeambuyInfoBean teambuy;

    public TeamMemberAdapter(Context context, GroupBookingListBean.OrderListBean.ProductBean.TeambuyInfoBean teambuy) {
        this.context = context;
        this.teambuy = teambuy;
        this.teamers = teambuy.getTeamer();
    }

    @Override
    public final int getCount() {
        // sucnum is a string; null gives zero cells, otherwise it is parsed with Integer.valueOf,
        // so a non-numeric value throws NumberFormatException. For example, "3" gives three cells.
        return teambuy.getSucnum() == null ? 0 : Integer.valueOf(teambuy.getSucnum());
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final int getViewTypeCount() {
        // Two view types, 0 for position 0 and 1 for the rest, keep recycling from handing a
        // captain layout to a member cell or the reverse, and getView relies on this when it reads
        // the holder from the tag.
        return 2;
    }

    @Override
    public final int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        TeamAvatarAdapter.AvatarViewHolder holder;
        if (convertView == null) {
            holder = new TeamAvatarAdapter.AvatarViewHolder();
            // Inflating against the parent without attaching keeps its layout params; only the
            // avatar view that matches this layout is looked up, so the other holder field stays
            // null.
            if (position == 0) {
                convertView = LayoutInflater.from(context).inflate(R.layout.open_group_middle, parent, false);
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.team_member_item, parent, false);
            }
            if (position == 0) {
                holder.captainAvatar = (CircleImageView) convertView.findViewById(R.id.captain_profile);
            } else {
                holder.memberAvatar = (CircleImageView) convertView.findViewById(R.id.third_member);
            }
            convertView.setTag(holder);
        } else {
            holder = (TeamAvatarAdapter.AvatarViewHolder) convertView.getTag();
        }
        if (position == 0) {
            if (position < teamers.size()) {
                Glide.with(context)
                    .load(teamers.get(position).getUserphoto())
                    .apply(AppUtils.getAvatarOptions())
                    .into(holder.captainAvatar);
            }
        } else {
            // The position is checked against the list size because sucnum can exceed the number
            // of teamers; a null teamer entry is swapped for an empty load source instead of being
            // dereferenced.
            if (position < teamers.size()) {
                Glide.with(context)
                    .load(teamers.get(position) == null ? "" : teamers.get(position).getUserphoto())
                    .apply(AppUtils.getAvatarOptions())
                    .into(holder.memberAvatar);
            }
        }
        return convertView;
    }


}
