/*
 * Settings sub-screen with two text rows that each open the same privacy web page in
 * ActivityWebView, passing the address under the "URL" extra and an empty "title", and a back icon
 * that pops the fragment. Whenever its view is torn down it reports RESULT_OK with no data to the
 * fragment that started it.
 */
package com.telnerel.peiyou.ui.mine.setting;

import android.content.Intent;

import butterknife.OnClick;

import com.tamsiree.rxui.activity.ActivityWebView;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;

public class LianXiFragment extends BaseFragment {




    @OnClick(R.id.tv_tk)
    void clickTk(){
        Intent intent=new Intent(_mActivity, ActivityWebView.class);
        intent.putExtra("URL", "https://www.app.example/#/privacy_h5");
        intent.putExtra("title", "");
        startActivity(intent);
    }

    @OnClick(R.id.tv_zc)
    void clickZc(){
        Intent intent=new Intent(_mActivity, ActivityWebView.class);
        intent.putExtra("URL", "https://www.app.example/#/privacy_h5");
        intent.putExtra("title", "");
        startActivity(intent);
    }


    @OnClick(R.id.iv_back)
    void clickBack(){
        pop();
    }




    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {

    }






    @Override
    public void onDestroyView() {
        // Runs on every view teardown, so leaving by the back icon or any other path reports
        // RESULT_OK with a null bundle.
        setFragmentResult(RESULT_OK,null);
        super.onDestroyView();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_lx;
    }
}
