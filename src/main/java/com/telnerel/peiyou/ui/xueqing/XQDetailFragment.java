/*
 * Start screen of the mood assessment, shown with the fragment_xueqing_detail layout. The start
 * button pushes XQListFragment to ask the questions, the history link pushes XueQingLsFragment,
 * and the back image pops this fragment. Its view fields and click handlers are wired by the
 * generated XQDetailFragment_ViewBinding. initViewAndEvent adds nothing to the screen at runtime.
 */
package com.telnerel.peiyou.ui.xueqing;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;

/**
 * Description: 心情评测开始界面
 */
public class XQDetailFragment extends BaseFragment {
    @BindView(R.id.btn_start)
    AppCompatButton btn_start;
    @BindView(R.id.tv_title1)
    TextView tv_title1;
    @BindView(R.id.tv_title_time)
    TextView tv_title_time;
    @BindView(R.id.tv_title_xq)
    TextView tv_title_xq;
    @BindView(R.id.tv_title_content)
    TextView tv_title_content;

    //开始测评，进入测评问题界面
    @OnClick(R.id.btn_start)
    void clickXqStart() {
        start(new XQListFragment());
    }

    //查看历史测评记录
    @OnClick(R.id.tv_lishi)
    void clickXqLishi() {
        start(new XueQingLsFragment());
    }

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xueqing_detail;
    }

    @Override
    protected void initInject() {
        // Dependencies come from the app-wide fragment component, so App.getInstance() must be
        // ready before this runs.
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
