/*
 * Hosts two tabs, unevaluated and evaluated, each showing a child fragment in R.id.framelayout.
 * onCreateView builds the tab bar once, gives this fragment to both click listeners and opens tab
 * 0. selectTab hides both children, then adds the chosen one on first use or shows it again, so
 * each child is created once and kept. The class extends the plain support Fragment, not
 * BaseFragment, and it uses the activity's fragment manager, not a child manager.
 */
package com.ixmevan.meirenyu.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.UserInfo;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.SpCache;

public class FragmentEvaluate extends Fragment {
    private FragmentManager fragmentManager;
    private LinearLayout unevaluateLayout;
    private LinearLayout evaluatedLayout;
    private TextView unevaluatedText;
    private TextView evaluatedText;
    private View unevaluatedIndicator;
    private View evaluatedIndicator;
    private View rootView;
    private String TAG = this.getClass().getSimpleName();
    private Fragment haveEvaluateFragment;
    private Fragment notEvaluateFragment;

    /**
     * 0 opens the unevaluated tab and 1 the evaluated tab; any other value returns before commit,
     * so the queued hides are dropped and nothing changes.
     */
    public final void selectTab(int n) {
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        if (this.notEvaluateFragment != null) {
            beginTransaction.hide(notEvaluateFragment);
        }
        if (this.haveEvaluateFragment != null) {
            beginTransaction.hide(haveEvaluateFragment);
        }
        switch (n) {
            case 0:
                // The active tab's layout is disabled, so a click on it does nothing, and the
                // selected flags set the look of the text and indicator.
                unevaluateLayout.setEnabled(false);
                evaluatedLayout.setEnabled(true);
                evaluatedText.setSelected(false);
                evaluatedIndicator.setSelected(false);
                unevaluatedText.setSelected(true);
                unevaluatedIndicator.setSelected(true);
                if (this.notEvaluateFragment == null) {
                    this.notEvaluateFragment = new NotEvaluateionFragment();
                    beginTransaction.add(R.id.framelayout, this.notEvaluateFragment);
                } else {
                    beginTransaction.show(this.notEvaluateFragment);
                }
                // commit() schedules the transaction instead of running it at once, so the first
                // add runs after onCreateView has returned the root view.
                beginTransaction.commit();
                return;
            case 1:
                evaluatedLayout.setEnabled(false);
                unevaluateLayout.setEnabled(true);
                unevaluatedText.setSelected(false);
                unevaluatedIndicator.setSelected(false);
                evaluatedText.setSelected(true);
                evaluatedIndicator.setSelected(true);
                if (this.haveEvaluateFragment == null) {
                    this.haveEvaluateFragment = new HaveEvaluateionFragment();
                    beginTransaction.add(R.id.framelayout, this.haveEvaluateFragment);
                } else {
                    beginTransaction.show(this.haveEvaluateFragment);
                }
                beginTransaction.commit();
                break;
            default:
                return;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is built once; later calls return the same view without calling selectTab
        // again.
        if (this.rootView == null) {
            // Inflated without a parent; the caller attaches the returned view.
            this.rootView = View.inflate(getContext(), R.layout.fragment_evaluate, null);
            this.fragmentManager = getActivity().getSupportFragmentManager();
            UserInfo instance = JsonUtils.fromJson(SpCache.getUserInfo(),UserInfo.class);
            // Marks this fragment as visible to the user.
            setUserVisibleHint(true);

            this.unevaluateLayout = (LinearLayout) rootView.findViewById(R.id.ll_unevaluate);
            this.evaluatedLayout = (LinearLayout) rootView.findViewById(R.id.ll_evaluated);
            this.unevaluatedText = (TextView) rootView.findViewById(R.id.tv_unevaluate);
            this.evaluatedText = (TextView) rootView.findViewById(R.id.tv_evaluated);
            this.unevaluatedIndicator = rootView.findViewById(R.id.v_unevaluate);
            this.evaluatedIndicator = rootView.findViewById(R.id.v_evaluated);
            this.unevaluateLayout.setOnClickListener(new EvaluateAllTabListener(this));
            this.evaluatedLayout.setOnClickListener(new EvaluateSecondTabListener(this));
            selectTab(0);
        }

        return this.rootView;
    }
}
