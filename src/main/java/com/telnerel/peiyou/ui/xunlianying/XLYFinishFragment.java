/*
 * Completion screen for a training camp with back, share and join-group actions. Back pops the
 * fragment, and share opens a share sheet with a fixed title, description and image. Join asks for
 * storage read and write permissions and, if they are granted and the fragment is still attached,
 * shows CustomEwmPopup. initViewAndEvent does nothing.
 */
package com.telnerel.peiyou.ui.xunlianying;

import android.Manifest;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.permissions.RxPermissions;
import com.lxj.xpopup.XPopup;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.util.ShareUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 训练营完成界面
 */
public class XLYFinishFragment extends BaseFragment {
    @BindView(R.id.tv_title1)
    TextView tv_title1;

    /**
     * Bound to a numeric resource id; it behaves like clickBckImg.
     */
    @OnClick(2131363438) void clickBack() {
        pop();//返回上一个Fragment
    }


    //分享
    @OnClick(R.id.btn_share) void clickXlyshare() {
        // The share content is fixed; none of it depends on the finished camp.
        new ShareUtils.ShareBuilder()
                .setId("0")
                .setType(4)
                .setResId(R.mipmap.share_img)
                .setTitle("趣味训练营")
                .setDescription("发挥实力的时候到了，和我一起挑战知识关卡吧！")
                .setShareWebAction(_mActivity)
                .build()
                .show();
    }

    //加入微群
    @OnClick(R.id.btn_joinwechat) void clickJoin() {
        // Returns before prompting when the fragment is not attached, since RxPermissions needs an
        // activity.
        if (!isAdded() || getActivity() == null) return;
        new RxPermissions(getActivity())
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // With two permissions requested, onNext receives one combined result that
                        // is true only when both are granted.
                        if (!aBoolean) {
                            RxToast.warning("读取内存卡权限被拒绝");
                        }else{
                            // The permission dialog may outlive the view, so the popup is skipped
                            // if the context or view is gone.
                            if (getContext() == null || getView() == null) return;
                            new XPopup.Builder(getContext())
                                    .asCustom(new CustomEwmPopup(getContext(),0))
                                    .show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnClick(R.id.iv_back) void clickBckImg() {
        pop();
    }
    @Override protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }


    @Override protected int getLayoutId() {
        return R.layout.fragment_xly_finish;
    }
    @Override protected void initViewAndEvent() {

    }
    @Override public void onDestroyView() {
        super.onDestroyView();
    }

}
