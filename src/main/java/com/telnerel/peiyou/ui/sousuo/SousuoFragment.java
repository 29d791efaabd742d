/*
 * A course search screen: the user types a course name, taps the submit text, and the fragment
 * posts it as JSON to the curriculum search endpoint, then replaces the whole list with the
 * returned JingPinIndex items. newInstance stores type and classId in the arguments, and
 * initViewAndEvent reads them back and builds the RecyclerView and adapter. That setup must run
 * before any search result arrives, because the success callback writes straight into mAdapter.
 * After each successful response the refresh layout is closed in its no-more-data state, so
 * results come back as one page.
 */
package com.telnerel.peiyou.ui.sousuo;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.model.bean.DataListResponse;
import com.telnerel.peiyou.model.bean.home.JingPinIndex;
import com.telnerel.peiyou.ui.home.viewbinder.ClassAllViewBinder;
import com.telnerel.peiyou.util.GsonCallback;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.DefaultDecoration;
import com.telnerel.peiyou.widget.adapter.WrapContentLinearLayoutManager;

import me.drakeet.multitype.Items;

public class SousuoFragment extends BaseFragment {
	/**
	 * Argument keys shared by newInstance and initViewAndEvent; Bundle.getInt returns 0 for a key
	 * that was never put, so the two sides must use the same names.
	 */
	private static final String TYPE = "type";
	private static final String CLASSID = "classId";

	/**
	 * currentIndex is set to 1 in initViewAndEvent and pullToRefresh; type and classId come from
	 * the arguments bundle.
	 */
	private int currentIndex, type;
	private int classId;

	@BindView(R.id.toolbar)
	Toolbar         toolbar;
	@BindView(R.id.rv)
	RecyclerView     mRecyclerView;
	@BindView(R.id.layout_refresh)
	SmartRefreshLayout mRefreshLayout;
	@BindView(R.id.ev_title)
	EditText etName;
	@BindView(R.id.tv_com_can)
	TextView tv_com_can;
	/**
	 * Created in initViewAndEvent; the search callback calls setItems on it without a null check.
	 */
	private CommonAdapter mAdapter;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_sousuo;
	}

	@OnClick(R.id.iv_back)
	void clickBckImg(){
	    pop();
	}

	@Override
	protected void initInject() {
		App.getInstance().getFragmentComponent().inject(this);
	}

	/**
	 * initViewAndEvent calls getArguments().getInt, so an instance must carry this bundle before
	 * its view is set up.
	 */
	public static SousuoFragment newInstance(int type, int classId) {
		Bundle bundle = new Bundle();
		bundle.putInt(TYPE, type);
		bundle.putInt(CLASSID,classId);
		SousuoFragment fragment = new SousuoFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@OnClick(R.id.tv_com_can)
	void clickCommit(){
		// Trimming means input made only of spaces counts as empty, so a prompt toast is shown and
		// no request is sent.
		String courseName = etName.getText().toString().trim();
		if(TextUtils.isEmpty(courseName)) {
			RxToast.normal("请输入查询内容");
			return;
		}
		hideSoftInput();
		// The progress dialog is optional, so it is only shown, and later dismissed, when present.
		if (dialog != null) {
			dialog.setTitle("正在处理...");
			dialog.show();
		}
		JSONObject object = new JSONObject();
		object.put("courseName",courseName);
		// The request body is {"courseName": "<trimmed input>"}, and GsonCallback parses the reply
		// into a DataListResponse of JingPinIndex.
		OkGo.<DataListResponse<JingPinIndex>>post("https://curriculum.api.example/curriculum/getAllByMH")
				.upJson(object.toJSONString())
				.execute(new GsonCallback<DataListResponse<JingPinIndex>>() {
					@Override
					public void onSuccess(Response<DataListResponse<JingPinIndex>> response) {
						// unbind sets the bound view fields to null, so a reply arriving after the
						// view is gone must not touch the refresh layout.
						if (mRefreshLayout!=null){
							mRefreshLayout.finishRefresh();
							mRefreshLayout.finishLoadMoreWithNoMoreData();
						}
						// A null body or null data leaves the previous results on screen;
						// otherwise the list is replaced with a fresh Items, not appended to.
						if (response.body()!=null&&response.body().getData()!=null){
							Items items=new Items();
							items.addAll(response.body().getData());
							mAdapter.setItems(items);
							mAdapter.notifyDataSetChanged();
						}
						if (dialog!=null){
							dialog.dismiss();
						}
					}

					@Override
					public void onError(Response<DataListResponse<JingPinIndex>> response) {
						super.onError(response);
						// The dialog is dismissed on both success and error, so a failed request
						// does not leave it showing.
						if (dialog!=null){
							dialog.dismiss();
						}
					}
				});
	}

	@Override
	protected void initViewAndEvent() {
		currentIndex = 1;
		type = getArguments().getInt(TYPE);
		classId=getArguments().getInt(CLASSID);
		WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(_mActivity);

		mRecyclerView.setLayoutManager(linearLayoutManager);
		mRecyclerView.addItemDecoration(new DefaultDecoration());
		mAdapter = new CommonAdapter();
		//item布局、数据源
		mAdapter.register(JingPinIndex.class, new ClassAllViewBinder(this,1));
		mRecyclerView.setAdapter(mAdapter);

		((SimpleItemAnimator)mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
	}

	private void pullToRefresh() {
		currentIndex = 1;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
}
