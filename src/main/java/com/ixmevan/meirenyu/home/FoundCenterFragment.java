/*
 * Supplies the fragment_found_center layout to BaseFragment; its request override does nothing.
 */
package com.ixmevan.meirenyu.home;

import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.fragment.BaseFragment;

public class FoundCenterFragment extends BaseFragment{

    public FoundCenterFragment() {
    }

    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_found_center;
    }

    @Override
    protected void request() {

    }

}
