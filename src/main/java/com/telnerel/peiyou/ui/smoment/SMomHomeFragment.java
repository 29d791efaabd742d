/*
 * Runs the class-circle home screen: a two-page ViewPager2 (class page and publish page) under a
 * title bar, plus a button that switches between the teacher and student views. On start it builds
 * the pager, then sends two asynchronous requests, one for the user's class identity and review
 * status and one for name and avatar. The shared fields identity, status and isTeacher decide
 * whether the indicator, publish icon and review label are shown, and the same values are passed
 * to page 0 through check(). Screens opened with startForResult report back through
 * onFragmentResult, keyed by request codes 0 to 3, which update role state or reload a page.
 */
package com.telnerel.peiyou.ui.smoment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.tamsiree.rxui.view.dialog.RxDialogSure;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.base.adapter.BasePageAdapter;
import com.telnerel.peiyou.model.event.LogoutEvent;
import com.telnerel.peiyou.ui.login.LoginActivity;
import com.telnerel.peiyou.ui.smoment.pop.BxqChosePopup;
import com.telnerel.peiyou.ui.xunlianying.OnSubmitClick;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.util.PreferenceUtils;
import com.telnerel.peiyou.widget.macgic.ScaleTransitionPagerTitleView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;

public class SMomHomeFragment extends BaseFragment {

    /**
     * The bound views are assigned by SMomHomeFragment_ViewBinding and set back to null on unbind,
     * which is why some asynchronous callbacks null-check them.
     */
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp_moment)
    ViewPager2 mViewPager;
    @BindView(R.id.cv_avatar)
    CircleImageView cv_avatar;
    @BindView(R.id.tv_name)
    TextView tv_name;

    /**
     * Publish icon, visible only in the teacher view; a click opens BxqMbFragment with request
     * code 3.
     */
    @BindView(R.id.iv_fzy)
    ImageView iv_fzy;
    /**
     * Role toggle whose label always names the view the user would switch to.
     */
    @BindView(R.id.tv_qh)
    TextView tv_qh;
    /**
     * Review-state label, hidden in the student view and in the refused state.
     */
    @BindView(R.id.tv_type)
    TextView tv_type;


    /**
     * Keeps the magic indicator's selected title in step with the pager when titles are clicked or
     * the view is reset.
     */
    private FragmentContainerHelper mFragmentContainerHelper;

    /**
     * Order is relied on: index 0 is cast to SMomBjFragment and index 1 to SMomFbFragment in
     * loadType, onFragmentResult and clickQh.
     */
    private List<Fragment> fragments;

    /**
     * Review status from the server: empty means never applied, "0" under review, "2" refused, and
     * any other value is handled as verified.
     */
    private String status;//状态
    /**
     * "1" is handled as teacher and "0" as student; empty means the user has never chosen a role.
     */
    private String identity;
    /**
     * Which view is currently shown, which can differ from identity when a teacher switches to the
     * student view.
     */
    private boolean isTeacher;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_moment;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        // Dark status-bar icons so they stay readable on a light title bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        // Default label until loadType's response sets the real role.
        tv_qh.setText("切换为老师");
        // initVp runs first so the fragments list exists before any response tries to call check
        // on page 0.
        initVp();
        loadType();
        loadData();
    }


    /**
     * Fetches identity and review status, then picks the teacher or student view from them and
     * forwards both values to page 0.
     */
    private void loadType() {
        OkGo.get("https://api.school.example/classRing/getUserClassIdentity")
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The response can arrive after the fragment is detached; dialogs and view
                        // changes then need a host that no longer exists, so it is dropped.
                        if (!isAdded() || getActivity() == null) {
                            return;
                        }
                        JSONObject resultObject = JSON.parseObject(response.body());
                        // A status of 0 in the response envelope means success; anything else goes
                        // to the error toast branch.
                        if (resultObject.getIntValue("status") == 0) {
                            JSONObject data = resultObject.getJSONObject("data");
                            identity = data.getString("identity");
                            status = data.getString("status");
                            String refusalCause = data.getString("refusalCause");//拒绝原因
                            String isPopUp = data.getString("isPopUp");
                            // No identity yet: show the student view and force the role chooser
                            // popup.
                            if (RxDataTool.isNullString(identity)) {//首次点击
                                iv_fzy.setVisibility(View.GONE);
                                magicIndicator.setVisibility(View.GONE);
                                isTeacher = false;
                                tv_qh.setText("切换为老师");
                                showChoseDialog();
                            } else {
                                // Student with no application on record: plain student view, no
                                // review label.
                                if (RxDataTool.isNullString(status) && "0".equals(identity)) {
                                    isTeacher = false;
                                    iv_fzy.setVisibility(View.GONE);
                                    magicIndicator.setVisibility(View.GONE);
                                    tv_qh.setText("切换为老师");
                                } else {
                                    // Hidden first; only the under-review and verified branches
                                    // below show it again.
                                    tv_type.setVisibility(View.GONE);
                                    // Refused: back to the student view, and the reason dialog
                                    // appears only when isPopUp is "1".
                                    if ("2".equals(status)) {//拒绝
                                        isTeacher = false;
                                        tv_qh.setText("切换为老师");
                                        iv_fzy.setVisibility(View.GONE);
                                        magicIndicator.setVisibility(View.GONE);
                                        if ("1".equals(isPopUp)) {//拒绝原因弹窗
                                            showRefusalDialog(refusalCause);
                                        }
                                    } else if ("0".equals(status)) {
                                        // Under review still unlocks the teacher view, with the
                                        // review label, so the user can use teacher pages while
                                        // waiting.
                                        isTeacher = true;
                                        tv_qh.setText("切换为学生");
                                        iv_fzy.setVisibility(View.VISIBLE);
                                        magicIndicator.setVisibility(View.VISIBLE);
                                        tv_type.setVisibility(View.VISIBLE);
                                        tv_type.setText("（ 审核中 ）");
                                    } else {
                                        // Every status other than empty, "0" or "2" lands here and
                                        // is shown as verified, for example "1".
                                        isTeacher = true;
                                        tv_qh.setText("切换为学生");
                                        iv_fzy.setVisibility(View.VISIBLE);
                                        magicIndicator.setVisibility(View.VISIBLE);
                                        tv_type.setVisibility(View.VISIBLE);
                                        tv_type.setText("（ 已认证 ）");
                                    }
                                }
                            }
                            // Runs after every successful parse so page 0 always receives the
                            // server's latest identity and status.
                            if (fragments != null && fragments.size() > 0) {
                                ((SMomBjFragment) fragments.get(0)).check(identity, status);
                            }
                        } else {
                            // Shows the server's msg when present, otherwise a generic retry
                            // message.
                            if (resultObject.getString("msg") != null) {
                                RxToast.error(resultObject.getString("msg"));
                            } else {
                                RxToast.error("请求失败，请稍后重试");
                            }
                        }
                    }
                });
    }

    /**
     * 审核被拒绝
     *
     * @param refusalCause 原因
     */
    private void showRefusalDialog(String refusalCause) {
        RxDialogSure rxDialogSure = new RxDialogSure(mContext);
        // The dialog can't be closed by back or outside touch, so the confirm button, which also
        // sends the update request, is the only way out.
        rxDialogSure.setCanceledOnTouchOutside(false);
        rxDialogSure.setCancelable(false);
        rxDialogSure.getLogoView().setVisibility(View.INVISIBLE);
        rxDialogSure.setTitle("很抱歉，您提交的信息未通过审核");
        rxDialogSure.getTitleView().setTextColor(Color.parseColor("#212121"));
        rxDialogSure.getTitleView().setTypeface(Typeface.DEFAULT);
        rxDialogSure.setContent("拒绝原因：" + refusalCause);
        rxDialogSure.getSureView().setText("我知道了");
        rxDialogSure.getSureView().setOnClickListener(v -> {
            // Tells the server the refusal notice was seen; the response is ignored and the dialog
            // closes without waiting for it.
            OkGo.get("https://api.school.example/classRing/updateUserIsClassRingUser")
                    .execute(new JsonCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {

                        }
                    });
            rxDialogSure.cancel();
        });
        rxDialogSure.show();
    }


    /**
     * Shows a role chooser that can't be dismissed; choice "0" opens TeacherSubFragment with
     * request code 0, and choice "1" only sends the update request, leaving the student view
     * already set by loadType.
     */
    private void showChoseDialog() {
        new XPopup.Builder(_mActivity)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new BxqChosePopup(_mActivity, new OnSubmitClick() {
                    @Override
                    public void onSubSuccess(String m, String status) {
                        if ("0".equals(m)) {//老师
                            startForResult(new TeacherSubFragment(), 0);
                        } else if ("1".equals(m)) {//学生
                            OkGo.get("https://api.school.example/classRing/updateUserIsClassRingUser")
                                    .execute(new JsonCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {

                                        }
                                    });
                        }
                    }
                }))
                .show();
    }

    private void initVp() {
        // Swiping is off, so pages change only through title clicks or the reset in clickQh.
        mViewPager.setUserInputEnabled(false);
        mFragmentContainerHelper = new FragmentContainerHelper();
        List<String> mDataList = new ArrayList<>();
        mDataList.add("我的班级");
        mDataList.add("我的发布");
        final CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Scroll pivot for centering a selected title when the title row scrolls.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(20);
                simplePagerTitleView.setNormalColor(Color.parseColor("#ABA7A7"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#212020"));
                // The click drives both the indicator helper and the pager, keeping the
                // highlighted title and the shown page in step.
                simplePagerTitleView.setOnClickListener(v -> {
                    mFragmentContainerHelper.handlePageSelected(index);
                    mViewPager.setCurrentItem(index);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator line is drawn under the titles; selection is
                // shown only by title color and scale.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator);
        // Selects title 0 without animation to match the pager's starting page.
        mFragmentContainerHelper.handlePageSelected(0, false);
        fragments = new ArrayList<>();
        fragments.add(new SMomBjFragment());
        fragments.add(new SMomFbFragment());
        // The pager's adapter receives this fragment and the page list.
        BasePageAdapter adapter = new BasePageAdapter(this, fragments);
        mViewPager.setAdapter(adapter);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            // After a successful submission the local state is set to identity "1" and status "0",
            // the same as loadType's under-review branch, without asking the server again.
            if (resultCode == RESULT_OK) {//开班成功->老师
                isTeacher = true;
                status = "0";
                identity = "1";
                tv_qh.setText("切换为学生");
                iv_fzy.setVisibility(View.VISIBLE);
                magicIndicator.setVisibility(View.VISIBLE);
                tv_type.setVisibility(View.VISIBLE);
                tv_type.setText("（ 审核中 ）");
                if (fragments != null && fragments.size() > 0) {
                    ((SMomBjFragment) fragments.get(0)).check(identity, status);
                }
                // Reloads name and avatar, which the submission may have changed.
                loadData();//更新头像
            }
        } else if (requestCode == 1) {
            if (fragments != null && fragments.size() > 0) {
                ((SMomBjFragment) fragments.get(0)).loadData();
            }
        } else if (requestCode == 2) {
            if (fragments != null && fragments.size() > 0) {
                ((SMomBjFragment) fragments.get(0)).loadData();
            }
        } else if (requestCode == 3) {
            // Sets the publish page's currentIndex to 1 before calling its loadData.
            if (fragments != null && fragments.size() > 1) {
                ((SMomFbFragment) fragments.get(1)).currentIndex = 1;
                ((SMomFbFragment) fragments.get(1)).loadData();
            }
        }
    }

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        // Returns to the previous screen.
        pop();
    }

    @OnClick(R.id.iv_fzy)
    void clickFzy() {
        // Result comes back through onFragmentResult with request code 3, which reloads the
        // publish page.
        startForResult(BxqMbFragment.newInstance("0"), 3);
    }

    @OnClick(R.id.tv_qh)
    void clickQh() {
        if (RxDataTool.isNullString(status)) {
            startForResult(new TeacherSubFragment(), 0);
        } else {
            if ("2".equals(status) && "0".equals(identity) && !isTeacher) {//拒绝后第一次 选择我是老师
                startForResult(new TeacherSubFragment(), 0);
            } else {//正常切换身份
                if ("1".equals(identity)) {//老师
                    // Only the local view changes; no request is sent, and status keeps its last
                    // value.
                    isTeacher = !isTeacher;
                    if (isTeacher) {
                        tv_type.setVisibility(View.VISIBLE);
                        iv_fzy.setVisibility(View.VISIBLE);
                        magicIndicator.setVisibility(View.VISIBLE);
                        tv_qh.setText("切换为学生");
                        if (fragments != null && fragments.size() > 0) {
                            ((SMomBjFragment) fragments.get(0)).check("1", status);
                        }
                    } else {
                        tv_type.setVisibility(View.GONE);
                        iv_fzy.setVisibility(View.GONE);
                        magicIndicator.setVisibility(View.GONE);
                        tv_qh.setText("切换为老师");
                        // The indicator is hidden in the student view, so the pager is reset to
                        // page 0 to avoid leaving the user on the publish page.
                        mFragmentContainerHelper.handlePageSelected(0, false);
                        mViewPager.setCurrentItem(0);
                        if (fragments != null && fragments.size() > 0) {
                            ((SMomBjFragment) fragments.get(0)).check("0", status);
                        }
                    }
                }
            }
        }
    }


    /**
     * Fetches the display name and avatar path; a response status of 2 ends the session.
     */
    public void loadData() {
        OkGo.get("https://api.school.example/classRing/getUserNameAndImg")
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject resultObject = JSON.parseObject(response.body());
                        if (resultObject.getIntValue("status") == 0) {
                            JSONObject data = resultObject.getJSONObject("data");
                            // The views may already be unbound when the response arrives, so each
                            // is checked before use.
                            if (tv_name != null) {
                                tv_name.setText(data.getString("name"));
                            }
                            if (cv_avatar != null && isAdded()) {
                                // The avatar URL is the image host prefix joined with the returned
                                // img path.
                                Glide.with(_mActivity)
                                        .load("https://img.school.example/" + data.getString("img"))
                                        .into(cv_avatar);
                            }
                        } else {
                            // Status 2 clears the app flag, opens LoginActivity and posts
                            // LogoutEvent; the error toast below is still shown afterwards.
                            if (2 == resultObject.getIntValue("status")) {
                                PreferenceUtils.setAppFlag(false);
                                //after logout redirect user to loginPage Activity
                                Intent i = new Intent(_mActivity, LoginActivity.class);
                                // NEW_TASK lets the login screen start in its own task.
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                _mActivity.startActivity(i);
                                EventBus.getDefault().post(new LogoutEvent());
                            }
                            if (resultObject.getString("msg") != null) {
                                RxToast.error(resultObject.getString("msg"));
                            } else {
                                RxToast.error("请求失败，请稍后重试");
                            }
                        }
                    }
                });
    }

}
