package com.ixmevan.meirenyu.fragment;

import android.content.Intent;
import android.text.TextUtils;

import com.ixmevan.meirenyu.Entity.IndexPageEntity;
import com.ixmevan.meirenyu.activity.BrandSortsActivity;
import com.ixmevan.meirenyu.activity.MerchantActivity;
import com.jalredor.viewpager.listener.OnBannerItemClickListener;
import com.jalredor.viewpager.model.BannerInfo;

import java.util.ArrayList;

/**
 * Opens the page a home banner links to: link type "2" opens the merchant page, anything else the
 * brand sorts page, with the same extras the other banner holders send.
 */
final class IndexBannerClickListener implements OnBannerItemClickListener {
    private IndexPageFragment fragment;

    IndexBannerClickListener(IndexPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBannerClick(int index, ArrayList<BannerInfo> banner) {
        IndexPageEntity.DatasBean.BannerBean bannerBean = fragment.banners.get(index);
        String linkType = bannerBean.getLinktype();
        String linkValue = bannerBean.getLinkvalue();
        // A missing link value clears the link type, so the click falls through to brand sorts.
        if (TextUtils.isEmpty(linkValue)) {
            linkType = "";
        }
        Intent intent;
        if ("2".equals(linkType)) {
            intent = new Intent(fragment.getActivity(), MerchantActivity.class);
        } else {
            intent = new Intent(fragment.getActivity(), BrandSortsActivity.class);
        }
        intent.putExtra("type", "banners");
        intent.putExtra("pageindex", "1");
        intent.putExtra("linktype", linkType);
        intent.putExtra("linkvalue", linkValue);
        fragment.startActivity(intent);
    }
}
