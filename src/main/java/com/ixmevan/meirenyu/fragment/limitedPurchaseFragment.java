/*
 * Shows one limited-time purchase list with a countdown. Its data comes either from a serialized
 * entity in the arguments or from a reply to requestByTime, which handleResponse parses.
 * onActivityCreated finds its views in rootView, so onCreateView must have run first, and binds
 * any passed entity. bindEntity replaces the countdown handler and fills a single adapter that is
 * reused across later binds.
 */
package com.ixmevan.meirenyu.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixmevan.meirenyu.Entity.LimitedPurchaseEntity;
import com.ixmevan.meirenyu.Entity.PanicBuyingEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.Adapter.LimiedGoodAdapter;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.countdown.CountdownHandler;
import com.ixmevan.meirenyu.custom.RecycleViewDivider;
import com.ixmevan.meirenyu.net.AppUtils;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class limitedPurchaseFragment extends Fragment {

	private RecyclerView recyclerView;
	SmartRefreshLayout refreshLayout;
	private TextView counterView;
	private View rootView;
	private Unbinder unbinder;
	private String code;
	/**
	 * Starts at -1. The parsed "code" argument sets it; values 1, 2 and 3 choose the countdown
	 * text and are also handed to the adapter's setState.
	 */
	private int codeType = -1;
	private LimiedGoodAdapter adapter;
	private CountdownHandler countdownHandler;
	private String tag = this.getClass().getSimpleName();
	String dateTime;
	private Bundle arguments;
	private LimitedPurchaseEntity entity;

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		recyclerView = (RecyclerView) rootView.findViewById(R.id.cy_main);
		refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.sr_layout);
		counterView = (TextView) rootView.findViewById(R.id.tv_counter);
		refreshLayout.a(new LimitedPurchaseRefreshListener(this));
		LinearLayoutManager manager = new LinearLayoutManager
				(getActivity(),  LinearLayoutManager.VERTICAL, false);
		RecycleViewDivider divider = new RecycleViewDivider(
				getActivity(),  LinearLayoutManager.VERTICAL,
				(int) getResources().getDimension(R.dimen.m10dp),
				Color.GRAY);
		recyclerView.addItemDecoration(divider);
		recyclerView.setLayoutManager(manager);

		arguments = getArguments();
		code = arguments.getString("code");
		entity = (LimitedPurchaseEntity) arguments.getSerializable("data");
		// The "code" argument must be a decimal integer string. Any value given earlier through
		// setCodeType is overwritten here.
		codeType = Integer.valueOf(code);
		if(entity != null){
			bindEntity(entity);
		}

	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflated only once, so a view created again after onDestroyView reuses the same
		// rootView.
		if(rootView == null){
			rootView = LayoutInflater.from(getActivity()).inflate(R.layout.limit_item, null);
		}

		unbinder = ButterKnife.bind(this,rootView);
		return rootView;
	}

	private void bindEntity(LimitedPurchaseEntity entity) {
		List<LimitedPurchaseEntity.DatasBean.ProductBean>
				productList = entity.getDatas().getProduct();
		 // The old countdown's queued messages are cleared before it is replaced, so it stops
		 // updating counterView.
		 if(countdownHandler != null){
			countdownHandler.removeCallbacksAndMessages(null);
			countdownHandler = null;
		}
		 // Types 2 and 3 share the end-to-start text, and type 1 uses the start-to-end text.
		 if(codeType == 2){
			countdownHandler = new
					CountdownHandler(counterView, getResources().getString(R.string.from_end_to_start));
		}
		else if(codeType == 1){
			countdownHandler = new
					CountdownHandler(counterView, getResources().getString(R.string.from_start_to_end));
		}
		 else if(codeType == 3){
			 countdownHandler = new
					 CountdownHandler(counterView, getResources().getString(R.string.from_end_to_start));
		 }
		// Message what 2 carries, as arg1, the remaining time parsed from the response's distance
		// as an integer string; arg2 is 0.
		countdownHandler.obtainMessage(2, Integer.valueOf(
				entity.getDatas().
		getDistance().getTime()),0).sendToTarget();
		// The adapter is created once. Later binds replace its products so the RecyclerView keeps
		// the same adapter.
		if (adapter == null) {
			adapter = new LimiedGoodAdapter(getActivity(),productList);
			recyclerView.setAdapter(adapter);
		}else {
			adapter.clearProducts();
			adapter.addProducts(productList);
			adapter.notifyDataSetChanged();
		}
		adapter.setState(codeType);
		refreshLayout.e();
	}

	/**
	 * 解析限时抢购数据，失败时提示并结束刷新
	 */
	void handleResponse(String response) {
		// An empty or unparseable response shows a toast and ends the refresh. A parsed entity
		// whose status is not "200" does neither.
		if (TextUtils.isEmpty(response)) {
			ToastUtils.showShortToast(getActivity(), "请求失败");
			refreshLayout.e();
		} else {
			LimitedPurchaseEntity entity = JsonUtils.fromJson(response, LimitedPurchaseEntity.class);
			if (entity == null) {
				ToastUtils.showShortToast(getActivity(), "请求失败");
				refreshLayout.e();
			} else if (entity.getStatus().equals("200")) {
				bindEntity(entity);
			}
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unbinds the views and drops pending countdown messages, so counterView gets no updates
		// after the view is gone.
		unbinder.unbind();
		if(countdownHandler != null){
			countdownHandler.removeCallbacksAndMessages(null);
		}
	}

	public final void setCodeType(int codeType){
		Log.e(tag, "setCodeType: " + codeType);
		this.codeType = codeType;
	}
	public final void requestByTime(String dateTime){
		this.dateTime = dateTime;
		// The string must hold a space: the first part becomes the day and the second the time,
		// and any further parts are dropped.
		String[] split = dateTime.split(" ");
			PanicBuyingEntity entity = new PanicBuyingEntity();
			entity.setDay(split[0]);
			entity.setTime(split[1]);
			String url = "https://203.0.113.1/MeiYuServer/index.php/" +
					"IndexFirstAdvertise/get_limitedtime_params";
			// The entity is sent as a JSON body, and LimitedPurchaseRequestCallback receives the
			// reply for this fragment.
			AppUtils.post(url,  JsonUtils.toJson(entity), new
					LimitedPurchaseRequestCallback(this));
	}

}
