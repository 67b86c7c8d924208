/*
 * Hosts the search screen: a ViewPager holding a single NormalSearchFragment, a search box, and a
 * SearchPresenter built on that fragment. Each text change runs a search with the current text. It
 * also shows the fragment's default view for empty text and hides it otherwise. Tapping the box or
 * the search bar searches again. The clear icon empties the box, which goes through the same
 * text-change path.
 */
package com.ixmevan.meirenyu.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.fragment.NormalSearchFragment;
import com.ixmevan.meirenyu.presenter.SearchPresenter;

import java.util.ArrayList;

/**
 * 搜索界面
 */
public class SearchActivity extends FragmentActivity implements TextWatcher{


    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.main_sgou)
    public EditText mainSgou;
    @BindView(R.id.vp_container)
    ViewPager vp_container;

    @BindView(R.id.search_bar)
    TextView searchBar;
    @BindView(R.id.clear_key_word)
    ImageView clearKeyWord;
    /**
     * The only page in the pager. It is also the presenter's view and the fragment whose default
     * view is toggled.
     */
    private NormalSearchFragment searchFragment;


    private ArrayList<Fragment> fragments = new ArrayList<>();
    private SearchPresenter searchController;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        // 默认搜索界面
        searchFragment = new NormalSearchFragment();
        fragments.add(searchFragment);


        vp_container.setAdapter(new SearchPagerAdapter(getSupportFragmentManager()));
        // The presenter is built before the fragment is attached. onTextChanged checks isAdded
        // before using either one.
        searchController = new SearchPresenter(
                searchFragment);
        // Focus is requested so the box is active when the screen opens.
        mainSgou.setFocusable(true);
        mainSgou.setFocusableInTouchMode(true);
        mainSgou.requestFocus();
        mainSgou.addTextChangedListener(this);

    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Nothing happens until the fragment is attached. The search call runs on every change,
        // even for empty text. Only after it do empty texts clear the results and show the default
        // view again.
        if (searchFragment.isAdded()) {
            searchController.search(mainSgou.getText().toString(),
                    0, true);
            if (TextUtils.isEmpty(s.toString())) {

                searchController.clearResults();
                searchFragment.getDefaultView().setVisibility(View.VISIBLE);
                searchFragment.refreshDefaultView();
            } else {
                searchFragment.getDefaultView().setVisibility(View.GONE);

            }
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 搜索页的ViewPager适配器
     */
    final class SearchPagerAdapter extends FragmentPagerAdapter {

        private SearchActivity activity;

        public SearchPagerAdapter(FragmentManager fm) {
            super(fm);
            activity = SearchActivity.this;
        }

        /**
         * Reads the outer activity's list, which holds one fragment, so the pager has exactly one
         * page.
         */
        @Override
        public final int getCount() {
            return activity.fragments.size();
        }

        @Override
        public final Fragment getItem(int position) {
            return activity.fragments.get(position);
        }
    }


    /**
     * Tapping the box or the search bar reruns the same search call used on text change.
     */
    @OnClick({R.id.main_sgou, R.id.search_bar})
    public void onViewClicked() {
        searchController.search(mainSgou.getText().toString(),
                0, true);

    }

    @OnClick({R.id.imgBack, R.id.clear_key_word})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.clear_key_word:
                // Setting empty text fires onTextChanged, which clears the results and restores
                // the default view.
                mainSgou.setText("");
                break;
        }
    }
}
