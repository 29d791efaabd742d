/*
 * Fragment that shows a class's textbook groups as an expandable two-level list. newInstance
 * stores the class id and payFor text in the arguments, and initViewAndEvent reads them back,
 * wires the pull-to-refresh gesture and passes the id to the injected TcJyPresenter. Each pull
 * calls the presenter, whose onDataUpdated callback turns the returned TcJYBean list into parent
 * nodes, with their CurriculumTextbooks as children, and installs a new adapter. refreshPayfor
 * later pushes a changed payFor into that adapter.
 */
package com.telnerel.peiyou.ui.tcdetail;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseMvpFragment;
import com.telnerel.peiyou.model.bean.tcdetail.CurriculumTextbooks;
import com.telnerel.peiyou.model.bean.tcdetail.TcJYBean;
import com.telnerel.peiyou.widget.adapter.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class TcJYFragment extends BaseMvpFragment<TcJyPresenter> implements TcJyContract.View {


    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefreshLayout;
    private static final String CLASSID = "classid";
    private static final String PAYFOR = "payFor";

    private int classId;
    private String payFor;

    private Expandable2ItemAdapter mAdapter;


    public static TcJYFragment newInstance(int classid, String payFor) {
        Bundle args = new Bundle();
        args.putInt(CLASSID, classid);
        args.putString(PAYFOR, payFor);

        TcJYFragment fragment = new TcJYFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        // mPresenter is filled by this injection, and initData and pullToRefresh both dereference
        // it.
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        classId=getArguments().getInt(CLASSID);
        payFor=getArguments().getString(PAYFOR);
        initData();

    }

    public void refreshPayfor(String payFor) {
        this.payFor=payFor;
        // The adapter keeps its own copy of payFor, and notifyDataSetChanged redraws the rows that
        // depend on it; this needs onDataUpdated to have created mAdapter first.
        mAdapter.refreshPayfor(payFor);
        mAdapter.notifyDataSetChanged();
    }

    private void initData() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pullToRefresh();
            }
        });
        // Only the refresh gesture is enabled, so this screen never reaches the presenter's
        // loadMore.
        mRefreshLayout.setEnableLoadMore(false);
        mPresenter.setClassId(classId);

    }

    public void pullToRefresh() {
        // The presenter does not read these arguments; it uses the class id given through
        // setClassId.
        mPresenter.pullToRefresh(classId, 1);
    }

    @Override
    public void onDataUpdated(List<TcJYBean> result,int state) {

        // The view binding nulls mRefreshLayout on unbind, so a response that arrives after the
        // view is gone skips this.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();

        }
        List<BaseNode> nodes = new ArrayList<>();

        // Example: two groups, the first with three textbooks and the second with a null list, get
        // parent positions 0 and 1. The first group's children get positions 0 to 2 with fposition
        // 0, and the second group gets an empty child list.
        int size = result.size();
        for (int i = 0; i < size; i++) {
            TcJYBean item=result.get(i);
            item.setPosition(i);
            List<CurriculumTextbooks> list=item.getCurriculumTextbooks();
            List<BaseNode> subNodes=new ArrayList<>();
            if (list==null){
                list= new ArrayList<>();

            }
            int size1=list.size();
            for (int j = 0; j < size1; j++) {
                CurriculumTextbooks item2=list.get(j);
                item2.setPosition(j);
                item2.setFposition(i);
                subNodes.add(item2);
            }
            item.setChild(subNodes);
            // Every group starts collapsed after a reload.
            item.setExpanded(false);
            nodes.add(item);
        }
        // state is not read here; each update replaces the layout manager and adapter and loads
        // the full node list, so earlier rows and expansion are dropped.
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        mAdapter=new Expandable2ItemAdapter(this,payFor);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setList(nodes);



    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_list;
    }



    @Override
    public void onRefreshingStateChanged(boolean isRefreshing) {

    }

    @Override
    public void showLoadFailed() {
        // Passing false marks the refresh as failed in the refresh layout.
        if (mRefreshLayout != null) mRefreshLayout.finishRefresh(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
