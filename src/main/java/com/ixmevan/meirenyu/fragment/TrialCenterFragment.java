/*
 * Trial center page on BaseFragment that inflates its own layout and has an empty request, so it
 * loads no data.
 */
package com.ixmevan.meirenyu.fragment;

import com.ixmevan.meirenyu.R;

public class TrialCenterFragment extends BaseFragment{
    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_trial_center;
    }

    @Override
    protected void request() {
    }

    @Override
    public void init() {
        getmRootView().findViewById(R.id.ptr_coupun_centre);
    }
}
