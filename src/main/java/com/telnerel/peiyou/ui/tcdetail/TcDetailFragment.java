/*
 * Shows one course package's details and lets the user sign up for it. The class id is passed in
 * through newInstance, read in initViewAndEvent and given to the presenter, which answers through
 * onDataUpdated. That method fills the header, the background image, the sign-up button and the
 * course list, and stores uctype, strPrice, regionType, keshiCount and classImg for later clicks.
 * Free packages sign up through a direct POST in turnBaoMing. Paid ones open BaoMingFragment. Both
 * paths first need a stored real name and class, and otherwise go through getdata and showDialog
 * to collect them. A PayEvent on the EventBus, or a successful free sign-up, switches the screen
 * to the signed-up state.
 */
package com.telnerel.peiyou.ui.tcdetail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.common.util.ScreenUtil;
import com.common.util.SizeUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseMvpFragment;
import com.telnerel.peiyou.model.bean.classDetail.ClassImgBean;
import com.telnerel.peiyou.model.bean.classDetail.TitleBean;
import com.telnerel.peiyou.model.bean.tcdetail.PackageCurrs;
import com.telnerel.peiyou.model.bean.tcdetail.TcDetailBean;
import com.telnerel.peiyou.model.event.PayEvent;
import com.telnerel.peiyou.ui.cladetail.InfoWsPopup;
import com.telnerel.peiyou.ui.cladetail.pop.ClassDetailPopup;
import com.telnerel.peiyou.ui.cladetail.viewbinder.ClassImgViewBinder;
import com.telnerel.peiyou.ui.cladetail.viewbinder.ClassTitleViewBinder;
import com.telnerel.peiyou.ui.mine.dingdan.MyDdFragment;
import com.telnerel.peiyou.ui.pay.BaoMingFragment;
import com.telnerel.peiyou.ui.tcdetail.viewbinder.TcKcViewBinder;
import com.telnerel.peiyou.ui.xunlianying.OnSubmitClick;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.util.PreferenceUtils;
import com.telnerel.peiyou.util.ShareUtils;
import com.telnerel.peiyou.widget.adapter.ClassDetailDecoration;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.WrapContentLinearLayoutManager;
import com.telnerel.peiyou.widget.macgic.ColorFlipPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

import me.yokeyword.fragmentation.SupportFragment;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view side of the TcDetail contract. The presenter pushes package data through
 * onDataUpdated, and the fragment also receives PayEvent from the EventBus between
 * initViewAndEvent and onDestroyView.
 */
public class TcDetailFragment extends BaseMvpFragment<TcDetailPresenter> implements TcDetailContract.View {

    /**
     * The course list for tab 0; it is hidden while flTc shows tab 1 or 2.
     */
    @BindView(R.id.rv_list)
    RecyclerView rvTc;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_bacg)
    ImageView ivBacg;
    @BindView(R.id.tv_cla_name)
    TextView tvClaName;
    @BindView(R.id.tv_bm_count)
    TextView tvBmCount;
    @BindView(R.id.tv_tea_name)
    TextView tvTeaName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_keshi)
    TextView tvKeshi;
    /**
     * Its label, width, colours and click listener are all chosen in onDataUpdated from uctype and
     * the price.
     */
    @BindView(R.id.btn_bm)
    AppCompatButton btnBm;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * Holds the child fragments for tabs 1 and 2; it is visible only while one of those tabs is
     * selected.
     */
    @BindView(R.id.fl_tc)
    FrameLayout flTc;

    /**
     * The argument key written by newInstance and read back in initViewAndEvent.
     */
    private static final String CLASSID = "classid";
    /**
     * Created once in initViewAndEvent with its three binders; initRecycleView replaces its items
     * on every data update.
     */
    private CommonAdapter adapter;

    /**
     * A comma-separated list of introduction images, which initRecycleView splits into one
     * ClassImgBean per entry.
     */
    private String classImg;

    /**
     * Built on the first tap of tv_jj_teacher and reused afterwards. Each later change to uctype
     * is pushed to it through refreshPayfor.
     */
    private ClassDetailPopup detailPopup;

    /**
     * The value "1" marks the signed-up state. It is null until the first onDataUpdated, so a
     * popup or tab opened earlier receives null.
     */
    private String uctype;
    private int classId;

    /**
     * regionType, strPrice and keshiCount are filled by onDataUpdated and read only when the
     * sign-up button is tapped.
     */
    private String regionType;
    private String strPrice;
    private int keshiCount;

    public TcDetailFragment() {
    }

    @OnClick(R.id.iv_share)
    void clickShare() {
        ShareUtils.ShareBuilder builder = new ShareUtils.ShareBuilder();
        // The id is classId as text, and the title is read from the name currently on screen.
        builder.setId(classId + "")
                .setType(1)
                .setResId(R.mipmap.share_img)
                .setTitle(tvClaName.getText().toString().trim())
                .setDescription("性价比超高的课程包限时优惠了，推荐给你！")
                .setShareWebAction(_mActivity).build().show();
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @OnClick(R.id.tv_jj_teacher)
    void clickKcJj() {
        // The uctype passed here is its value at the first tap; the popup sees later changes only
        // through refreshPayfor.
        if (detailPopup == null) {
            detailPopup = (ClassDetailPopup) new XPopup.Builder(_mActivity)
                    .moveUpToKeyboard(false)
                    .hasShadowBg(true)
                    .asCustom(new ClassDetailPopup(_mActivity, this, classId, 1,uctype));
        }
        detailPopup.show();
    }

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    /**
     * Puts the id in the arguments, which initViewAndEvent reads back. Arguments are kept when the
     * system re-creates the fragment.
     */
    public static TcDetailFragment newInstance(int classId) {
        Bundle bundle = new Bundle();
        bundle.putInt(CLASSID, classId);
        TcDetailFragment detailfragment = new TcDetailFragment();
        detailfragment.setArguments(bundle);
        return detailfragment;
    }

    @Override
    protected void initViewAndEvent() {
        // Paired with the unregister in onDestroyView, so PayEvents arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        classId = getArguments().getInt(CLASSID);
        // The presenter needs the id before it can load the package.
        mPresenter.setClassId(classId);
        adapter = new CommonAdapter();
        // Each item class in the list maps to one binder. TcKcViewBinder receives this fragment.
        adapter.register(PackageCurrs.class, new TcKcViewBinder(this));
        adapter.register(ClassImgBean.class, new ClassImgViewBinder());
        adapter.register(TitleBean.class, new ClassTitleViewBinder());
        initIndicator();
    }

    /**
     * Child pages of the tabs after the first: the package's outline and its handouts. They are
     * made on the first tap, with the sign-up state known then.
     */
    private SupportFragment[] tabs;

    /**
     * Tab 0 is the course list; tabs 1 and 2 show TcMuluFragment and TcJYFragment in fl_tc.
     */
    private void initIndicator() {
        // The index matters: 0 is the course list, while 1 and 2 map to tabs[0] and tabs[1] in
        // showTab.
        String[] titles = {"课程", "目录", "资料"};
        // Drives only the selected state of the indicator; showTab swaps the page content itself.
        FragmentContainerHelper containerHelper = new FragmentContainerHelper();
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorFlipPagerTitleView titleView = new ColorFlipPagerTitleView(context);
                titleView.setText(titles[index]);
                titleView.setNormalColor(getResources().getColor(R.color.base_555555));
                titleView.setSelectedColor(getResources().getColor(R.color.base_222222));
                // A tap must update both the indicator and the visible content, because no
                // ViewPager links them.
                titleView.setOnClickListener(view -> {
                    containerHelper.handlePageSelected(index, true);
                    showTab(index);
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // With no indicator, the selected tab shows only through the title colours.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        containerHelper.attachMagicIndicator(magicIndicator);
    }

    private void showTab(int index) {
        // The list and the container are toggled in opposite directions, so exactly one of them is
        // visible.
        rvTc.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        flTc.setVisibility(index == 0 ? View.GONE : View.VISIBLE);
        if (index == 0) {
            return;
        }
        // The first tap on tab 1 or 2 creates both children at once. loadMultipleRootFragment
        // shows the child at index - 1 and hides the other; tapping tab 2 first, for example,
        // shows TcJYFragment.
        if (tabs == null) {
            tabs = new SupportFragment[]{TcMuluFragment.newInstance(classId, uctype), TcJYFragment.newInstance(classId, uctype)};
            loadMultipleRootFragment(R.id.fl_tc, index - 1, tabs);
        } else {
            // 2 - index picks the other child: index 1 shows tabs[0] and hides tabs[1], and index
            // 2 does the reverse.
            showHideFragment(tabs[index - 1], tabs[2 - index]);
        }
    }

    @Override
    public void onDataUpdated(TcDetailBean data) {
        // A null bean is handled as a package that is no longer available: the fragment warns the
        // user and closes itself.
        if (data != null) {
            regionType = data.getRegionType();
            classImg = data.getIntroduceImg();
            uctype = data.getUctype();
            // A popup that is already built gets the new sign-up state here.
            if (detailPopup != null) {
                detailPopup.refreshPayfor(uctype);
            }
            //请求背景
            String img = "https://img.example/" + data.getImg();
            Glide.with(this)
                    .asBitmap()
                    .load(img).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                    ivBacg.setImageBitmap(resource);
                    // Scales the bitmap to the screen width and keeps its aspect ratio. For
                    // example, a 540x300 image on a 1080-wide screen gives a factor of 2.0 and a
                    // 1080x600 view.
                    float ownScaling = (float) ScreenUtil.getScreenWidth(ivBacg.getContext()) / resource.getWidth();
                    int targetWidth = (int) (resource.getWidth() * ownScaling);
                    int targetHeight = (int) (resource.getHeight() * ownScaling);
                    ViewGroup.LayoutParams layoutParams = ivBacg.getLayoutParams();
                    layoutParams.width = targetWidth;
                    layoutParams.height = targetHeight;
                    ivBacg.setLayoutParams(layoutParams);
                }
            });
            String classes = data.getName();
            tvClaName.setText(classes);
            String timeStr = data.getCurriculumStart();
            timeStr = String.format(getResources().getString(R.string.text_kktm), timeStr);
            tvTime.setText(timeStr);
            // INVISIBLE hides the teacher name but keeps its space in the layout.
            tvTeaName.setVisibility(View.INVISIBLE);

            String bmStr = String.format(getResources().getString(R.string.text_ybm), data.getPurchaseJ() + "");
            tvBmCount.setText(bmStr);
            strPrice = data.getPrice();
            // Signed-up branch: the price text is set but hidden, and the button only shows the
            // signed-up label.
            if ("1".equals(uctype)) {
                btnBm.setText("已报名");
                tvPrice.setTextColor(Color.GRAY);
                tvPrice.setText("￥" + strPrice);
                tvPrice.setVisibility(View.INVISIBLE);
            } else {
                // Any price of zero or less counts as free, so "0.00" takes this path.
                if (Double.parseDouble(strPrice) <= 0) {//免费课程方面报名
                    tvPrice.setVisibility(View.INVISIBLE);
                    // The cast requires btnBm to sit in a RelativeLayout; the button widens to
                    // 120dp for the free label.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) btnBm.getLayoutParams();
                    layoutParams.width = SizeUtil.dp2px(120);
                    btnBm.setLayoutParams(layoutParams);
                    btnBm.setBackgroundColor(Color.parseColor("#0BE687"));
                    btnBm.setTextColor(Color.WHITE);
                    btnBm.setText("免费报名");
                    btnBm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //支付跳转
                            turnBaoMing(classes);
                        }
                    });
                } else {
                    tvPrice.setVisibility(View.VISIBLE);
                    btnBm.setText("立即报名");
                    tvPrice.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tvPrice.setText("￥" + strPrice);
                    btnBm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The name and class are read from preferences at click time. If
                            // either is empty, the profile flow runs instead of sign-up, and the
                            // user must tap again after saving.
                            String realName = PreferenceUtils.getRealName();
                            String banji = PreferenceUtils.getBanji();
                            if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(banji)) {
                                getdata();//先获取个人信息，如果为空跳转到信息填写页面
                            } else {
                                // BaoMingFragment receives the whole bean, type 2, and the
                                // keshiCount and regionType stored by this same update.
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("data", data);
                                bundle.putInt("type", 2);
                                bundle.putInt("keshiCount", keshiCount);
                                bundle.putString("regionType", regionType);
                                start(BaoMingFragment.newInstance(bundle));
                            }
                        }
                    });
                }
            }
            List<PackageCurrs> packageCurrs = data.getPackageCurrs();
            // The period count arrives as text and is parsed for keshiCount. For example, 3
            // courses and "24" give the label 共3门课程24课时.
            if (packageCurrs != null && packageCurrs.size() != 0) {
                String keshi = data.getOutlineNum();
                keshiCount = Integer.parseInt(keshi);
                int packageSize = packageCurrs.size();
                tvKeshi.setText("共" + packageSize + "门课程" + keshi + "课时");
            } else {
                // An empty list lets initRecycleView run the same way. keshiCount keeps its
                // earlier value, which is 0 on the first load.
                packageCurrs = new ArrayList<>();//防止空指针异常..
                tvKeshi.setText("共0门课程0课时");
            }
            initRecycleView(packageCurrs);
        } else {
            RxToast.warning("套餐包已下架！");
            pop();
        }
    }

    /**
     * Free sign-up: it checks the profile the same way as the paid button, then posts productId,
     * price, productType "2" and productName to the zero-price endpoint.
     */
    private void turnBaoMing(String productName) {
        String realName = PreferenceUtils.getRealName();
        String banji = PreferenceUtils.getBanji();
        if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(banji)) {
            getdata();//先获取个人信息，如果为空跳转到信息填写页面
        } else {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("productId",classId);
            jsonObject.put("price",strPrice);
            jsonObject.put("productType","2");
            jsonObject.put("productName",productName);
            PostRequest<String> payData = OkGo.post("https://user.example/User-Server/payZero");
            payData.upJson(jsonObject.toJSONString()).execute(new JsonCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // The response can arrive after the fragment is detached; in that case it is
                    // ignored.
                    if (isAdded()) {
                        JSONObject object = JSON.parseObject(response.body());
                        //数据获取完毕
                        if (object.getIntValue("status") == 0) {
                            uctype = "1";
                            // Without an activity, the user is only told to refresh, and the
                            // button is left unchanged.
                            if (getActivity() != null) {
                                RxToast.success("报名成功！");
                                btnBm.setText("已报名");
                                btnBm.setEnabled(false);
                                tvPrice.setVisibility(View.INVISIBLE);
                                if (detailPopup != null) {
                                    detailPopup.refreshPayfor(uctype);
                                }
                            } else {
                                RxToast.error("报名成功，请从新刷新页面！");
                            }
                        } else {
                            RxToast.error("报名失败，" + object.getString("msg"));
                        }
                    }
                }
            });
        }
    }


    /**
     * 获取个人信息
     */
    private void getdata() {
        // Tags the request with this fragment.
        PostRequest<String> infoData = OkGo.<String>post("https://user.example/User-Server/userInfoSupplyHx")
                .tag(this);
        infoData.execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject object = JSON.parseObject(response.body());
                // -1 means unknown. Every id stays -1 when the status is non-zero or its object is
                // absent, and the popup is still shown.
                int njId = -1, shengId = -1, shiId = -1, quId = -1, xuexiaoId = -1;
                if (object.getIntValue("status") == 0) {
                    JSONObject data = object.getJSONObject("data");
                    data.getJSONArray("AllProvince");
                    JSONObject userInfo = data.getJSONObject("userInfo");
                    JSONObject userProvince = data.getJSONObject("userProvince");
                    JSONObject userCity = data.getJSONObject("userCity");
                    JSONObject userCounty = data.getJSONObject("userCounty");
                    JSONObject userSchool = data.getJSONObject("userSchool");
                    if (userInfo != null) {
                        njId = userInfo.getIntValue("gradeId");
                    }
                    // The ids are read in nesting order: the city only under a province, and the
                    // county only under a city. So quId >= 0 means all three region ids were read.
                    if (userProvince != null) {
                        shengId = userProvince.getIntValue("id");
                        if (userCity != null) {
                            shiId = userCity.getIntValue("id");
                            if (userCounty != null) {
                                quId = userCounty.getIntValue("id");
                            }
                        }
                    }
                    if (userSchool != null) {
                        xuexiaoId = userSchool.getIntValue("schoolId");
                    }
                }
                // Runs whatever the status, so the user can always fill in the form.
                showDialog(njId, shengId, shiId, quId, xuexiaoId);
            }
        });
    }

    private void showDialog(int njId, int shengId, int shiId, int quId, int xuexiaoId) {
        // Called from a network callback, so a detached fragment must not open a popup.
        if (isAdded()) {
            XPopup.Builder builder = new XPopup.Builder(getContext());
            BasePopupView basePopupView = builder.asCustom(new InfoWsPopup(_mActivity, new OnSubmitClick() {
                @Override
                public void onSubSuccess(String banji, String name) {
                    //提交信息
                    JSONObject paramData = new JSONObject();
                    // The region ids are sent together or not at all, keyed on the county. For
                    // example, province 5 and city 7 with no county sends none of the three.
                    if (quId >= 0) {
                        paramData.put("provinceId", shengId);
                        paramData.put("cityId", shiId);
                        paramData.put("countyId", quId);
                    }
                    if (xuexiaoId >= 0) {
                        paramData.put("schoolId", xuexiaoId);
                    }
                    if (njId >= 0) {
                        paramData.put("gradeId", njId);
                    }
                    if (!TextUtils.isEmpty(name)) {
                        paramData.put("userName", name);
                    }
                    if (!TextUtils.isEmpty(banji)) {
                        paramData.put("clbum", banji);
                    }
                    // Here this is the OnSubmitClick instance, so the tag differs from the one
                    // used in getdata.
                    PostRequest<String> infoData = OkGo.<String>post("https://user.example/User-Server/userInfoSupply").tag(this);
                    infoData.upJson(paramData.toJSONString()).execute(new JsonCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            JSONObject object = JSON.parseObject(response.body());
                            if (object.getIntValue("status") == 0) {
                                // Storing the name and class lets the next sign-up tap skip the
                                // profile step.
                                PreferenceUtils.setRealName(name);
                                PreferenceUtils.setBanji(banji);
                                RxToast.success("保存成功！");
                            } else {
                                RxToast.error(object.getString("msg"));
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // The error toast appears only when the response carries a message.
                            if (response.message() != null) {
                                RxToast.error("保存信息失败，请重试，原因：" + response.message());
                            }
                        }
                    });
                }
            }));
            basePopupView.show();
        }
    }


    /**
     * Runs on every data update. The layout manager is replaced, but the decoration is added only
     * once so its spacing does not stack.
     */
    private void initRecycleView(List<PackageCurrs> packageCurrs) {
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getContext());
        rvTc.setLayoutManager(layoutManager);
        if (rvTc.getItemDecorationCount() == 0) {
            rvTc.addItemDecoration(new ClassDetailDecoration());
        }

        // Order of rows: the package courses first, then a title row and one row per introduction
        // image.
        Items items = new Items();
        items.addAll(packageCurrs);
        // With no introduction images, the title row is left out as well.
        if (!RxDataTool.isNullString(classImg)) {
            items.add(new TitleBean("课程介绍"));
            String[] imgs = classImg.split(",");
            for (String img : imgs) {
                items.add(new ClassImgBean(img));
            }
        }
        adapter.setItems(items);
        rvTc.setAdapter(adapter);
    }

    /**
     * Delivered on the main thread, so the views can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEvent event) {
        // Success applies the same state as a successful free sign-up. Failure opens the orders
        // page, deferred through post instead of being started inside the event callback.
        if (event.isPaySuccess()) {
            uctype = "1";
            btnBm.setText("已报名");
            btnBm.setEnabled(false);
            tvPrice.setVisibility(View.INVISIBLE);
            if (detailPopup != null) {
                detailPopup.refreshPayfor(uctype);
            }
        } else {
            //支付未成功，跳转到我的订单
            post(new Runnable() {
                @Override
                public void run() {
                    start(new MyDdFragment());
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super stops events from reaching views that are being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tc_detail;
    }

    /**
     * Left empty: this screen shows no refresh indicator and no load-failure view.
     */
    @Override
    public void onRefreshingStateChanged(boolean isRefreshing) {
    }

    @Override
    public void showLoadFailed() {
    }
}
