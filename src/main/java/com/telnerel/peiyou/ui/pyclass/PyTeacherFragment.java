/*
 * Shows one teacher's profile header above a two-column grid of that teacher's items. Once the
 * view is set up, it reads "teacherId" from its arguments, builds the grid and asks the injected
 * presenter to fetch. The presenter later calls onDataUpdated, which fills both the grid adapter
 * and the header. The back arrow pops the fragment.
 */
package com.telnerel.peiyou.ui.pyclass;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseMvpFragment;
import com.telnerel.peiyou.ui.pyclass.bean.PyItemBean;
import com.telnerel.peiyou.ui.pyclass.bean.TeacherBean;
import com.telnerel.peiyou.ui.pyclass.viewbinder.PyItemViewBinder;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.WrapContentGridLayoutManager;

import de.hdodenhof.circleimageview.CircleImageView;

import me.drakeet.multitype.Items;

public class PyTeacherFragment extends BaseMvpFragment<PyTeacherPresenter> implements PyTeacherContract.View{
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    @BindView(R.id.cv_teacher)
    CircleImageView cv_teacher;

    @BindView(R.id.tv_tea_name)
    TextView tv_tea_name;

    @BindView(R.id.tv_jj_teacher)
    TextView tv_jj_teacher;


    private CommonAdapter mAdapter;

    private String teacherId;

    @OnClick(R.id.iv_back)
    void clickBack(){
        pop();
    }

    public PyTeacherFragment(){

    }

    /**
     * Callers must put a "teacherId" string in args, because initViewAndEvent reads that key from
     * the arguments.
     */
    public static PyTeacherFragment newInstance(Bundle args){
        PyTeacherFragment fragment = new PyTeacherFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_py_teacher;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        teacherId = getArguments().getString("teacherId");
        // The adapter is built before the fetch starts, so mAdapter already exists when
        // onDataUpdated arrives.
        post(new Runnable() {
            @Override
            public void run() {
                // 初始化
                initRecycleView();
                // 初始化完自动下拉刷新
                pullToRefresh();
            }
        });
    }
    private void initRecycleView() {
        WrapContentGridLayoutManager gridLayoutManager = new WrapContentGridLayoutManager(_mActivity, 2);
        // Every position takes one of the two spans, so items sit two per row. Five items make
        // three rows, with one item in the last row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // Keeps a second PyDecoration from stacking up if this setup runs again on the same
        // RecyclerView.
        if (mRecyclerView.getItemDecorationCount() <= 0) {
            mRecyclerView.addItemDecoration(new PyDecoration());
        }
        mAdapter = new CommonAdapter();
        // 注册ViewBinder
        mAdapter.register(PyItemBean.class, new PyItemViewBinder(this));
        mRecyclerView.setAdapter(mAdapter);
    }
    private void pullToRefresh() {
        mPresenter.pullToRefresh(teacherId);
    }
    @Override
    public void onDataUpdated(Items mTypeItems, TeacherBean teacherBean) {
        // The whole list is replaced and redrawn in one step, with no per-item diff.
        mAdapter.setItems(mTypeItems);
        mAdapter.notifyDataSetChanged();
        // When the teacher data is null, the header keeps its previous contents, but the grid is
        // still reset.
        if(teacherBean!=null){
            tv_tea_name.setText(teacherBean.getTeacherName());
            // Two U+3000 ideographic spaces indent the introduction text.
            tv_jj_teacher.setText("\u3000\u3000"+teacherBean.getIntroduce());
            // Glide.with(this) ties the image load to this fragment's lifecycle. The image path
            // from the bean is appended to a fixed base.
            Glide.with(this)
                    .load("https://images.example/" +teacherBean.getTeacherImg())
                    .into(cv_teacher);
        }
    }

    @Override
    public void onRefreshingStateChanged(boolean isRefreshing) {

    }

    @Override
    public void showLoadFailed() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
