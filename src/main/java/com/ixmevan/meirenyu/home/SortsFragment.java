/*
 * Category screen. init sizes the grid and clears the header, and request fetches brands and
 * categories. SortsDataCallback and SortsTabSelectListener then write and read the package-visible
 * fields below to switch the grid between brand and category content.
 */
package com.ixmevan.meirenyu.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmevan.meirenyu.Entity.SortsBean;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.Adapter.BrandAdapter;
import com.ixmevan.meirenyu.activity.Adapter.CategoryGridAdapter;
import com.ixmevan.meirenyu.activity.Adapter.SortsTitleAdapter;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.custom.LineGridView;
import com.ixmevan.meirenyu.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类界面
 */
public class SortsFragment extends BaseFragment {

    /**
     * 左右两侧分类的滑动选取
     */
    @BindView(R.id.sortsTitle)
    ListView sortsTitle;
    /**
     * 每个分类的商品类型
     */
    @BindView(R.id.gv_GridView)
    LineGridView gvGridView;
    @BindView(R.id.content_container)
    FrameLayout contentContainer;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    /**
     * Built on the first non-brand tab, then reused for every category tab.
     */
    CategoryGridAdapter categoryAdapter;
    List<SortsBean.DatasBean.CategoryBeanX> categories;
    List<SortsBean.DatasBean.BrandBean> brands;
    BrandAdapter brandAdapter;
    SortsTitleAdapter titleAdapter;
    /**
     * Owned here and refilled in place by each successful response.
     */
    List<String> titles = new ArrayList<>();
    /**
     * Width in pixels handed to both grid adapters.
     */
    int gridWidth;
    /**
     * Last parsed response, kept so the callback can read its status and data.
     */
    SortsBean sortsData;
    private String TAG = getClass().getSimpleName();


    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_personal_page;
    }

    @Override
    public void init() {
        // Screen width minus a fixed dimension, truncated to int. For a 1080 px screen and a
        // dimension of 300 px the result is 780.
        gridWidth = (int) (AppUtils.getScreenWidth(getActivity()) - getResources().getDimension(R.dimen.m99dp));
        ivLeft.setVisibility(View.GONE);
        tvMiddle.setText("");
    }

    @Override
    protected void request() {
        AppUtils.get("https://203.0.113.10/AppServer/index.php/" + "BrandCategory/index", new SortsDataCallback(this));

    }

    /**
     * Lets the callback set BaseFragment's hasLoadedData flag once data is shown.
     */
    void setHasLoadedData(boolean loaded) {
        hasLoadedData = loaded;
    }

}
