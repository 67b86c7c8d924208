/*
 * Wires SearchActivity's annotated fields and click handlers to views found in a source view, and
 * undoes that wiring in unbind. The back and clear icons call onViewClicked(View). The search box
 * and search bar call the no-argument onViewClicked. Each listener is a butterknife
 * DebouncingOnClickListener, and the clickable views are stored so unbind can remove their
 * listeners.
 */
package com.ixmevan.meirenyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevan.meirenyu.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View viewImgBack;

  private View viewMainSgou;

  private View viewSearchBar;

  private View viewClearKeyWord;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView throw when the id is missing or the view has another type. The
    // message strings name the field and method for that error.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_sgou, "field 'mainSgou' and method 'onViewClicked'");
    target.mainSgou = Utils.castView(view, R.id.main_sgou, "field 'mainSgou'", EditText.class);
    viewMainSgou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The pager gets no click listener, so it is found and cast in one step and no View reference
    // is kept for it.
    target.vp_container = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'vp_container'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.search_bar, "field 'searchBar' and method 'onViewClicked'");
    target.searchBar = Utils.castView(view, R.id.search_bar, "field 'searchBar'", TextView.class);
    viewSearchBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_key_word, "field 'clearKeyWord' and method 'onViewClicked'");
    target.clearKeyWord = Utils.castView(view, R.id.clear_key_word, "field 'clearKeyWord'", ImageView.class);
    viewClearKeyWord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public final void unbind() {
    SearchActivity target = this.target;
    // A second unbind call throws. target is set to null first, so any later call finds null.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.mainSgou = null;
    target.vp_container = null;
    target.searchBar = null;
    target.clearKeyWord = null;

    // The listeners call into the activity passed to the constructor, so they are removed from
    // each stored view before that view reference is dropped.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewMainSgou.setOnClickListener(null);
    viewMainSgou = null;
    viewSearchBar.setOnClickListener(null);
    viewSearchBar = null;
    viewClearKeyWord.setOnClickListener(null);
    viewClearKeyWord = null;
  }
}
