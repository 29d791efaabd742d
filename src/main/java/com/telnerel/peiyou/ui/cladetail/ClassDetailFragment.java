/*
 * Shows one course's detail page and lets the user favourite, share, enroll, practise or join a
 * live lesson. The presenter is given the course id from the arguments and hands the loaded bean
 * back through onDataUpdated. That method fills the header and the bottom enroll bar, rebuilds the
 * multi-type list (outline rows, a package card, intro images, materials) and records where the
 * intro and materials sections start. A three-tab indicator in the collapsed toolbar is kept in
 * step with the list: tab clicks scroll it, and finger-driven scrolling selects tabs. The ustype
 * field switches the page between the enrolled and not-enrolled layouts and is updated by a free
 * enrollment or a PayEvent. EventBus registration in initViewAndEvent is paired with
 * unregistration in onDestroyView.
 */
package com.telnerel.peiyou.ui.cladetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baijiayun.live.ui.LiveSDKWithUI;
import com.baijiayun.livecore.LiveSDK;
import com.baijiayun.livecore.context.LPConstants;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.common.util.ScreenUtil;
import com.common.util.SizeUtil;
import com.common.util.Utils;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.tamsiree.rxui.activity.ActivityWebView;
import com.to.aboomy.pager2banner.Banner;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseMvpFragment;
import com.telnerel.peiyou.model.bean.classDetail.ClassDetailBean;
import com.telnerel.peiyou.model.bean.classDetail.ClassImgBean;
import com.telnerel.peiyou.model.bean.classDetail.ClassJyBean;
import com.telnerel.peiyou.model.bean.classDetail.ClassMuluBean;
import com.telnerel.peiyou.model.bean.classDetail.ClassTcBean;
import com.telnerel.peiyou.model.bean.classDetail.CurriculumPackage;
import com.telnerel.peiyou.model.bean.classDetail.TitleBean;
import com.telnerel.peiyou.model.event.LogoutEvent;
import com.telnerel.peiyou.model.event.PayEvent;
import com.telnerel.peiyou.ui.cladetail.pop.ClassDetailPopup;
import com.telnerel.peiyou.ui.cladetail.viewbinder.ClassImgViewBinder;
import com.telnerel.peiyou.ui.cladetail.viewbinder.ClassJyViewBinder;
import com.telnerel.peiyou.ui.cladetail.viewbinder.ClassMuluViewBinder;
import com.telnerel.peiyou.ui.cladetail.viewbinder.ClassTcPViewBinder;
import com.telnerel.peiyou.ui.cladetail.viewbinder.ClassTitleViewBinder;
import com.telnerel.peiyou.ui.classes.ClassDetailActivity;
import com.telnerel.peiyou.ui.login.LoginActivity;
import com.telnerel.peiyou.ui.mine.dingdan.MyDdFragment;
import com.telnerel.peiyou.ui.pay.BaoMingFragment;
import com.telnerel.peiyou.ui.questionbank.QueTjFragment;
import com.telnerel.peiyou.ui.tcdetail.TcDetailFragment;
import com.telnerel.peiyou.ui.xunlianying.OnSubmitClick;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.util.PreferenceUtils;
import com.telnerel.peiyou.util.ShareUtils;
import com.telnerel.peiyou.widget.adapter.ClassDetailDecoration;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.WrapContentLinearLayoutManager;
import com.telnerel.peiyou.widget.banner.TcBannerAdapter;
import com.telnerel.peiyou.widget.macgic.ColorFlipPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:   课程详情界面
 */
public class ClassDetailFragment extends BaseMvpFragment<ClassDetailPresenter> implements
        ClassDetailContract.View {

    /**
     * Argument key that both newInstance factories write and initViewAndEvent reads back into
     * classId.
     */
    private static final String CLASSID = "classid";
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_bacg)
    ImageView ivBacg;
    @BindView(R.id.tv_cla_name)
    TextView tvClaName;

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_tea_name)
    TextView tvTeaName;
    @BindView(R.id.tv_bm_count)
    TextView tvBmCount;

    @BindView(R.id.tv_price_old)
    TextView tv_price_old;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.rl_zb)
    ConstraintLayout rl_zb;
    @BindView(R.id.tv_zb_type)
    TextView tv_zb_type;
    @BindView(R.id.tv_zb_name)
    TextView tv_zb_name;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.rv_list)
    RecyclerView mRecycleView;

    @BindView(R.id.tv_ml_count)
    TextView tv_ml_count;

    @BindView(R.id.btn_bm)
    AppCompatButton btnBm;

    @BindView(R.id.iv_teacher)
    ImageView ivTeacher;
    @BindView(R.id.iv_star)
    ImageView ivStar;
    @BindView(R.id.tv_lx)
    TextView tv_lx;
    /**
     * Multi-type adapter whose item classes are registered in initRv; onDataUpdated replaces its
     * whole item list on every load.
     */
    private CommonAdapter adapter;
    /**
     * Target position saved by moveToPosition when the target lies below the visible range; the
     * scroll listener reads it once the first smooth scroll changes state.
     */
    private int scrollToPosition;
    /**
     * Read from the arguments and used as the course id in the favourite, share, free-enrollment
     * and live-room requests.
     */
    private int classId;
    //简介、资料在列表中的起始位置
    private int zlIndex, jjIndex;
    @BindView(R.id.v_old)
    View v_old;
    /**
     * Favourite state as a string: "0" or null shows the empty star, any other value shows the
     * filled star.
     */
    private String collect;

    @OnClick(R.id.iv_top)
    void clickTop() {
        // Jumps straight to the first row without animation and without changing the selected tab.
        mRecycleView.scrollToPosition(0);
    }

    @OnClick(R.id.btn_start)
    void clickStart() {
        // zbMl is set by loadDataMl only when an outline of type "1" or "4" exists, so without one
        // the button does nothing.
        if (zbMl != null) {
            starZb(zbMl.getId(), zbMl.getName());
        }
    }

    @OnClick(R.id.iv_star)
    void clickStar() {
        // A null collect counts the same as "0", not collected. The icon and local state flip
        // before the request. A failed request in clickstar changes them back.
        if (collect == null || "0".equals(collect)) {
            collect = "1";
            ivStar.setImageResource(R.drawable.course_ic_shouc2);
        } else {
            collect = "0";
            ivStar.setImageResource(R.drawable.course_ic_shouc1);
        }
        clickstar();

    }

    @OnClick(R.id.tv_lx)
    void clickLx() {
        // Practice is opened only for an enrolled user. gradeId and subjectId are the strings
        // saved from the last loaded bean.
        if ("1".equals(ustype)) {
            Bundle bundle = new Bundle();
            bundle.putString("gradeId", gradeId);
            bundle.putString("subjectId", subjectId);
            start(QueTjFragment.newInstance(bundle));
        }

    }

    @OnClick(R.id.iv_share)
    void clickShare() {
        // The share payload uses the course id as text with share type 0; the title and
        // description are fixed strings.
        new ShareUtils.ShareBuilder().setId("" + classId)
                .setType(0)
                .setResId(R.mipmap.share_img)
                .setTitle("我正在直播课堂学习")
                .setDescription("快来和我一起上课吧！")
                .setShareWebAction(_mActivity)
                .build()
                .show();
    }

    /**
     * Sends only the course id, so the request body carries no target state; the star was already
     * flipped by clickStar.
     */
    private void clickstar() {
        JSONObject object = new JSONObject();
        object.put("currId", classId);
        PostRequest<String> post = OkGo.<String>post("https://curriculum.edu-app.example/curriculum/insertCurrCollect").tag(this);
        post.upJson(object.toJSONString()).execute(new JsonCallback() {


            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Undoes the optimistic flip by reading collect at callback time. The view is
                // null-checked before the icon is reset.
                if ("1".equals(collect)) {
                    collect = "0";
                    if (ivStar != null) {
                        ivStar.setImageResource(R.drawable.course_ic_shouc1);
                    }
                } else {
                    collect = "1";
                    if (ivStar != null) {
                        ivStar.setImageResource(R.drawable.course_ic_shouc2);
                    }
                }
            }

            // On success the optimistic state set in clickStar is kept as it is.
            @Override
            public void onSuccess(Response<String> response) {
            }
        });
    }

    @OnClick(R.id.tv_kkjj)
    void clickKcJj() {
        // The popup is built once with the ustype known at that moment and then reused; later
        // changes in enrollment reach it through refreshPayfor in onDataUpdated.
        if (detailPopup == null) {
            XPopup.Builder builder = new XPopup.Builder(_mActivity)
                    .moveUpToKeyboard(false)
                    .hasShadowBg(true);
            detailPopup = (ClassDetailPopup) builder.asCustom(new ClassDetailPopup(_mActivity, this, classId, 0, ustype));
        }
        detailPopup.show();
    }

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        // Leaves this page. onDestroyView then restores the status bar and, for type 1, hides the
        // host activity's view.
        pop();
    }

    /**
     * Factory without a source type; initViewAndEvent then reads the default -1, so onDestroyView
     * leaves the host activity alone.
     */
    public static ClassDetailFragment newInstance(int classId) {
        Bundle bundle = new Bundle();
        bundle.putInt(CLASSID, classId);
        ClassDetailFragment fragment = new ClassDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A type of 1 makes onDestroyView cast the host to ClassDetailActivity and call hidView, so
     * that host is required in that case.
     */
    public static ClassDetailFragment newInstance(int classId, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(CLASSID, classId);
        bundle.putInt("type", type);
        ClassDetailFragment fragment = new ClassDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_detail;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        // Registration here is matched by unregistration in onDestroyView. EventBus rejects
        // registering the same subscriber twice, so the two must stay paired.
        EventBus.getDefault().register(this);
        // The tab strip stays hidden until the app bar is collapsed past half of its scroll range.
        magicIndicator.setVisibility(View.INVISIBLE);
        keshiCount=0;
        mDataList = new ArrayList<>();
        // Assumes the fragment was built through newInstance; without arguments this line fails.
        classId = getArguments().getInt(CLASSID);
        type = getArguments().getInt("type", -1);
        // The presenter gets the id before any load, so loadData calls after enrollment or payment
        // refetch this course.
        mPresenter.setClassId(classId);
        // The scroll listener installed here uses containerHelper, which initIndicator creates
        // later in this same call, before the user can scroll.
        initRv();
        app_bar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // Fraction of the app bar collapsed. Example: a range of 400 px and an offset of -250
            // give 0.625, which picks the collapsed style.
            float alpha = Float.valueOf(Math.abs(verticalOffset)) / Float.valueOf(appBarLayout.getTotalScrollRange());
            // The visibility checks make each style switch run only once per crossing of the
            // halfway mark, not on every offset change.
            if (alpha < 0.5f) {
                if (magicIndicator != null && magicIndicator.getVisibility() == View.VISIBLE) {
                    magicIndicator.setVisibility(View.INVISIBLE);
                    iv_back.setVisibility(View.VISIBLE);
                    ivStar.setVisibility(View.VISIBLE);
                    ivShare.setVisibility(View.INVISIBLE);
                    toolbar.setBackgroundColor(Color.TRANSPARENT);
                    ImmersionBar.with(this)
                            .statusBarDarkFont(true)
                            .statusBarColorInt(Color.TRANSPARENT)
                            .addViewSupportTransformColor(toolbar)
                            .init();
                }
            } else {
                // Collapsed style: the tab strip replaces the back and star icons over a white
                // toolbar.
                if (magicIndicator != null && magicIndicator.getVisibility() == View.INVISIBLE) {
                    iv_back.setVisibility(View.INVISIBLE);
                    magicIndicator.setVisibility(View.VISIBLE);
                    ivStar.setVisibility(View.INVISIBLE);
                    ivShare.setVisibility(View.INVISIBLE);

                    // Opaque white, to match the white status bar set below.
                    toolbar.setBackgroundColor(Color.WHITE);
                    ImmersionBar.with(this)
                            .statusBarDarkFont(true)
                            .statusBarColorInt(Color.WHITE)
                            .addViewSupportTransformColor(toolbar)
                            .init();
                }
            }
        });


        initIndicator();
    }

    private WrapContentLinearLayoutManager manager;
    private ClassMuluViewBinder viewBinder;
    private ClassJyViewBinder jyViewBinder;
    /**
     * Set when moveToPosition had to scroll toward an off-screen target; it tells the scroll
     * listener to finish the move once the scroll state changes.
     */
    private boolean canScroll;
    /**
     * True after a finger touches the list and false after a tab click, so only user scrolling
     * drives tab selection.
     */
    private boolean isRecyclerScroll;
    private int lastPos;

    private void initRv() {
        manager = new WrapContentLinearLayoutManager(mContext);
        mRecycleView.setLayoutManager(manager);
        // Both binders get ustype at construction; onDataUpdated updates them through
        // refreshPayfor after each load.
        viewBinder = new ClassMuluViewBinder(this, ustype, "" + classId);
        jyViewBinder = new ClassJyViewBinder(this, ustype);
        adapter = new CommonAdapter();
        // Each item class that onDataUpdated puts into the list has to be registered here, or the
        // adapter cannot bind that item.
        adapter.register(ClassTcBean.class, new ClassTcPViewBinder(this));
        adapter.register(ClassMuluBean.class, viewBinder);
        adapter.register(ClassImgBean.class, new ClassImgViewBinder());
        adapter.register(ClassJyBean.class, jyViewBinder);
        adapter.register(TitleBean.class, new ClassTitleViewBinder());
        mRecycleView.setAdapter(adapter);
        // Keeps the decoration to one, so item spacing is not added twice.
        if (mRecycleView.getItemDecorationCount() == 0) {
            mRecycleView.addItemDecoration(new ClassDetailDecoration());
        }
        // Returning false leaves the touch to the RecyclerView; the listener only records that the
        // user started a scroll.
        mRecycleView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                isRecyclerScroll = true;
            }
            return false;
        });
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Skipped for scrolls started by a tab click, so the clicked tab is not
                // overwritten while the list animates.
                if (isRecyclerScroll) {
                    int currentPos = manager.findFirstVisibleItemPosition();
                    // The larger index is tested first because zlIndex is never below jjIndex.
                    // Example: with jjIndex 6 and zlIndex 10, a first visible row of 8 selects tab
                    // 1 and a row of 3 selects tab 0.
                    if (currentPos >= zlIndex) {
                        containerHelper.handlePageSelected(2, true);
                    } else if (currentPos >= jjIndex) {
                        containerHelper.handlePageSelected(1, true);
                    } else {
                        containerHelper.handlePageSelected(0, true);
                    }
                    lastPos = currentPos;
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The flag is cleared before the second call, which aligns the now visible target
                // to the top, or sets the flag again if the target is still off-screen.
                if (canScroll) {
                    canScroll = false;
                    //对滚动位置二次处理
                    moveToPosition(manager, recyclerView, scrollToPosition);
                }
            }
        });

    }

    /**
     * Handles three cases. A target at or above the first visible row gets a plain smooth scroll.
     * A target inside the screen is scrolled by its child's top so it lands at the top. A target
     * below the screen gets a smooth scroll, which brings it only to the bottom edge, so the rest
     * is finished from onScrollStateChanged.
     */
    public void moveToPosition(WrapContentLinearLayoutManager manager, RecyclerView mRecyclerView, int n) {
        //获取第一个可见view的位置
        int firstItem = manager.findFirstVisibleItemPosition();
        //获取最后一个可见view的位置
        int lastItem = manager.findLastVisibleItemPosition();
        //小于第一个可见位置.向上滑动
        if (n <= firstItem) {
            mRecyclerView.smoothScrollToPosition(n);
            //中间,向下滑动
        } else if (n <= lastItem) {
            //目标在当前屏内，按目标view的top滚动
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.smoothScrollBy(0, top);
        } else {
            //超过一屏时先滚动到该位置，滚动状态变化后在onScrollStateChanged中再次处理
            mRecyclerView.smoothScrollToPosition(n);

            scrollToPosition = n;
            canScroll = true;
        }
    }

    private ClassMuluBean zbMl;

    private void loadDataMl(List<ClassMuluBean> beanList) {
        // Reset on each load so that a live lesson from an earlier load does not stay clickable.
        zbMl = null;
        if (beanList != null) {
            // This count is passed to BaoMingFragment as keshiCount.
            setKeShi(beanList.size());
            tv_ml_count.setText("共" + beanList.size() + "课时");

            for (ClassMuluBean bean : beanList) {
                // The first match in list order wins; type "1" is labelled as live now and type
                // "4" as starting soon.
                if ("1".equals(bean.getType()) || "4".equals(bean.getType())) {
                    zbMl = bean;
                    break;
                }
            }
            if (zbMl != null) {
                // This runs after onDataUpdated has hidden rl_zb, so for enrolled users with a
                // matching lesson the live bar is shown again here.
                if ("1".equals(ustype)) {
                    rl_zb.setVisibility(View.VISIBLE);
                } else {
                    rl_zb.setVisibility(View.GONE);
                }
                if ("1".equals(zbMl.getType())) {
                    tv_zb_type.setText("直播中");
                } else {
                    tv_zb_type.setText("即将开课");
                }
                tv_zb_name.setText(zbMl.getName());
            }

        } else {
            // A null outline list gives a zero lesson count and leaves zbMl null.
            tv_ml_count.setText("共0课时");
            setKeShi(0);
        }
    }

    private ClassDetailPopup detailPopup;
    private List<String> mDataList;
    private FragmentContainerHelper containerHelper;

    /**
     * The tab order of outline, intro and materials gives indices 0, 1 and 2, which the scroll
     * listener and the click handler below both depend on.
     */
    private void initIndicator() {
        mDataList.add("目录");
        mDataList.add("简介");
        mDataList.add("资料");

        containerHelper = new FragmentContainerHelper();

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorFlipPagerTitleView titleView = new ColorFlipPagerTitleView(context);
                titleView.setText(mDataList.get(index));
                titleView.setTextSize(14);
                // Each title takes a fixed 100 dp, so the three tabs take 300 dp whatever their
                // text.
                titleView.setWidth(UIUtil.dip2px(context, 100));

                titleView.setNormalColor(getResources().getColor(R.color.base_555555));
                titleView.setSelectedColor(getResources().getColor(R.color.base_222222));
                titleView.setOnClickListener(view -> {

                    // The tab is selected first and list-driven sync is switched off, so the
                    // animated scroll that follows does not change the selection back.
                    containerHelper.handlePageSelected(index, true);
                    isRecyclerScroll = false;
                    if (index == 0) {
                        moveToPosition(manager, mRecycleView, 0);
                    } else if (index == 1) {
                        moveToPosition(manager, mRecycleView, jjIndex);
                    } else if (index == 2) {
                        // Without textbooks the materials tab is selected but the list stays where
                        // it is.
                        if (mShouldScrollZl)
                            moveToPosition(manager, mRecycleView, zlIndex);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 10 dp width set below, not at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                indicator.setRoundRadius(UIUtil.dip2px(context, 4));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.colorPrimary));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        containerHelper.attachMagicIndicator(magicIndicator);

        // Starts with the outline tab selected.
        containerHelper.handlePageSelected(0, true);

    }

    /**
     * Stores the lesson count that is later passed to BaoMingFragment.
     */
    public void setKeShi(int count) {
        this.keshiCount=count;
    }

    private int type;//来源标识，为1时销毁视图时隐藏ClassDetailActivity的视图

    /**
     * A null bean means the course is no longer available: a warning is shown and the page is
     * popped through post, not at once.
     */
    @Override
    public void onDataUpdated(ClassDetailBean data) {
        if (data != null) {
            // Indices are reset here and rebuilt while the items are assembled below.
            jjIndex = 0;
            zlIndex = 0;
            regionType = data.getRegionType();
            String imgUrl = data.getImg();
            classImg = data.getIntroduceImg();
            teacherImg = data.getTeacherImg();
            // "1" selects the enrolled layout throughout this class and the binders.
            ustype = data.getUstype();
            gradeId = data.getGradeId() + "";
            subjectId = data.getSubjectId() + "";
            // The popup exists only after the intro text was opened once; if it exists, it gets
            // the new enrollment state.
            if (detailPopup != null) {
                detailPopup.refreshPayfor(ustype);
            }
            Glide.with(this)
                    .asBitmap()
                    .load("https://img.edu-app.example/" + data.getTeacherPhotograph())
                    .placeholder(R.drawable.default_avatar)
                    .into(ivTeacher);

            // Loaded as a bitmap so the header can be sized to it. Example: a 540×300 image on a
            // 1080 px screen gives scale 2 and a 1080×600 header.
            Glide.with(this)
                    .asBitmap()
                    .load("https://img.edu-app.example/" + imgUrl)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            ivBacg.setImageBitmap(resource);
                            // 屏幕宽度
                            int screenWidth = ScreenUtil.getScreenWidth(ivBacg.getContext());
                            float scale = (float) screenWidth / resource.getWidth();
                            // 按屏幕宽度对图片宽高等比缩放
                            int imgWidth = (int) (scale * resource.getWidth());
                            int imgHeight = (int) (scale * resource.getHeight());
                            ViewGroup.LayoutParams params = ivBacg.getLayoutParams();
                            params.width = imgWidth;
                            params.height = imgHeight;
                            ivBacg.setLayoutParams(params);
                        }
                    });

            // Only the icon is reset here; clickStar and its error callback keep collect and the
            // icon in step after this.
            collect = data.getCollect();
            if (collect == null || "0".equals(collect)) {
                ivStar.setImageResource(R.drawable.course_ic_shouc1);
            } else {
                ivStar.setImageResource(R.drawable.course_ic_shouc2);
            }

            productName = data.getCourseName();
            tvClaName.setText(productName);
            // The start time is placed into the format string resource for the header line.
            String time = String.format(getResources().getString(R.string.text_kktm), data.getCurriculumStart());
            tvTime.setText(time);
            String name = data.getName();
            tvTeaName.setText(name);

            String bmCount = String.format(getResources().getString(R.string.text_ybm), data.getPurchaseJ() + "");
            tvBmCount.setText(bmCount);

            // Kept for the price label and for the free-enrollment request body.
            strPrice = data.getPrice();

            // Enrolled layout: hides the bottom enroll bar and the live bar and turns tv_lx into a
            // practice button.
            if ("1".equals(ustype)) {
                btnBm.setText("已报名");
                rl_zb.setVisibility(View.GONE);
                rl_bottom.setVisibility(View.GONE);
                Drawable drawable = ResourcesCompat.getDrawable(_mActivity.getResources(), R.drawable.aist_ic_zuoti, null);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_lx.setCompoundDrawablePadding(10);
                tv_lx.setCompoundDrawables(drawable, null, null, null);
                tv_lx.setBackgroundResource(R.drawable.bg_attention_default);
                tv_lx.setTextColor(Color.parseColor("#42C7DB"));
                tv_lx.setText("练习");
                tv_lx.setPadding(20, 0, 20, 0);

                tvPrice.setTextColor(Color.GRAY);

                tvPrice.setText("￥" + strPrice);
                // The price text is still set, but the label is hidden.
                tvPrice.setVisibility(View.INVISIBLE);


            } else {//未报名
                rl_bottom.setVisibility(View.VISIBLE);
                rl_zb.setVisibility(View.GONE);
                // A price above zero selects the paid flow; zero or less selects the free flow
                // below.
                if (Double.parseDouble(strPrice) > 0) {
                    tvPrice.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tvPrice.setText("￥" + strPrice);
                    tvPrice.setVisibility(View.VISIBLE);
                    btnBm.setText("立即报名");
                    // Without packages, the user's name and class must be on file: if either is
                    // missing, getdata opens the profile form; otherwise the bean, type 1, lesson
                    // count and region type go to BaoMingFragment. With packages, the package
                    // dialog opens in paid mode.
                    btnBm.setOnClickListener(v -> {
                        if (currs == null || currs.size() == 0) {
                            String realName = PreferenceUtils.getRealName();
                            String banji = PreferenceUtils.getBanji();
                            if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(banji)) {
                                getdata();
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("data", data);
                                bundle.putInt("type", 1);
                                bundle.putInt("keshiCount", keshiCount);
                                bundle.putString("regionType", ClassDetailFragment.this.regionType);
                                start(BaoMingFragment.newInstance(bundle));
                            }
                        } else {
                            showTcDialog(1, data);
                        }
                    });
                } else {
                    // Free course: the button is widened to 120 dp and recoloured; a click enrolls
                    // at once or shows the package dialog in free mode.
                    tvPrice.setVisibility(View.INVISIBLE);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) btnBm.getLayoutParams();
                    layoutParams.width = SizeUtil.dp2px(120);
                    btnBm.setLayoutParams(layoutParams);
                    btnBm.setBackgroundColor(Color.parseColor("#0BE687"));
                    btnBm.setTextColor(Color.parseColor("#ffffff"));
                    btnBm.setText("免费报名");
                    btnBm.setOnClickListener(v -> {
                        if (currs == null || currs.size() == 0) {
                            turnBaoMing();
                        } else {
                            showTcDialog(0, null);
                        }
                    });
                }
            }
            // Runs after the enrollment branch, so the live-bar visibility that loadDataMl sets
            // wins over the one set above.
            loadDataMl(data.getCurriculumOutlines());

            // List order: outline rows, one package card, intro title and images, then materials
            // title and textbooks.
            Items items = new Items();
            if (data.getCurriculumOutlines() != null) {
                items.addAll(data.getCurriculumOutlines());
            }
            // Both indices first point just past the outline rows; a package card moves them one
            // further.
            zlIndex = jjIndex = items.size();
            currs = data.getCurriculumPackage();
            if (currs != null && currs.size() > 0) {
                ClassTcBean classTcBean = new ClassTcBean();
                classTcBean.setCurrs(currs);
                items.add(classTcBean);
                zlIndex = jjIndex = items.size();
            }
            // Refreshed so that outline and material rows show this load's enrollment state.
            viewBinder.refreshPayfor(ustype);

            jyViewBinder.refreshPayfor(ustype);

            if (!RxDataTool.isNullString(classImg)) {
                items.add(new TitleBean("课程介绍"));
                // One image row per comma-separated piece; String.split drops trailing empty
                // pieces, so "a,b," gives two rows.
                String[] split = classImg.split(",");
                for (String i : split) {
                    items.add(new ClassImgBean(i));
                }

                // With intro images, the materials section starts after the title row and all
                // image rows.
                zlIndex = items.size();

            }

            // This flag decides whether the materials tab scrolls the list.
            if (data.getCurriculumTextbooks() != null && data.getCurriculumTextbooks().size() > 0) {
                mShouldScrollZl = true;
                items.add(new TitleBean("课程资料"));
                items.addAll(data.getCurriculumTextbooks());
            } else {
                mShouldScrollZl = false;
            }

            // Replaces the whole list, and the full notify rebinds every row.
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        } else {
            RxToast.warning("该课程已下架！");
            post(this::pop);
        }


    }

    private boolean mShouldScrollZl;

    private List<CurriculumPackage> currs;
    private String strPrice;
    private String classImg;
    private String teacherImg;
    private String gradeId;
    private String subjectId;
    private String ustype;
    private String productName;
    private String regionType;

    /**
     * Shows the course packages in a centred dialog. type 0 continues the free enrollment; any
     * other type runs the paid flow with the given bean. The second button opens the detail page
     * of the package currently shown.
     */
    private void showTcDialog(int type, ClassDetailBean data) {
        Window window;
        AlertDialog mTargetDialog = new AlertDialog.Builder(_mActivity).create();
        // show() comes first; the content view set afterwards replaces the layout that AlertDialog
        // installs when it is shown.
        mTargetDialog.show();
        if ((window = mTargetDialog.getWindow()) != null) {
            window.setContentView(R.layout.dialog_tc);
            window.setGravity(Gravity.CENTER); //此处可以设置dialog显示的位置为居中
            window.setWindowAnimations(R.style.anim_panel_up_from_bottom); //添加动画

            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            WindowManager.LayoutParams lp = window.getAttributes();
            // Dims what lies behind the dialog to half.
            lp.dimAmount = 0.5f;//设置背景变暗程度
            window.setAttributes(lp);
            Banner bannerLayout = window.findViewById(R.id.banner);
            // With autoplay off, the current page stays the one the user picked when a button is
            // pressed.
            bannerLayout.setAutoPlay(false);
            TcBannerAdapter bannerAdapter = new TcBannerAdapter();
            bannerAdapter.setList(currs);
            bannerLayout.setPageMargin(UIUtil.dip2px(Utils.getContext(), 20),
                    UIUtil.dip2px(Utils.getContext(), 10));
            bannerLayout.setAdapter(bannerAdapter);
            window.findViewById(R.id.btn_dialog_zf).setOnClickListener(v -> {
                mTargetDialog.cancel();
                if (type == 0) {
                    turnBaoMing();
                } else {
                    String realName = PreferenceUtils.getRealName();
                    String banji = PreferenceUtils.getBanji();
                    if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(banji)) {
                        getdata();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", data);
                        bundle.putInt("type", 1);
                        bundle.putInt("keshiCount", keshiCount);
                        bundle.putString("regionType", ClassDetailFragment.this.regionType);
                        start(BaoMingFragment.newInstance(bundle));
                    }

                }
            });
            window.findViewById(R.id.btn_dialog_turn).setOnClickListener(v -> {
                mTargetDialog.cancel();
                int currentPager = bannerLayout.getCurrentPager();
                // The banner's list is currs, so the current page index selects the matching
                // package.
                int id = currs.get(currentPager).getId();
                start(TcDetailFragment.newInstance(id));
            });
        }
    }


    private int keshiCount;

    /**
     * Free enrollment. If the profile is incomplete, it opens the profile form instead. Otherwise
     * it posts the course id, price, product type "1" and name. Status 0 marks the user enrolled
     * and reloads. Status 2 sends the user to login and posts a logout event. Any non-zero status
     * shows the server message when one is present.
     */
    private void turnBaoMing() {
        String realName = PreferenceUtils.getRealName();
        String banji = PreferenceUtils.getBanji();
        if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(banji)) {
            getdata();
        } else {
            JSONObject object = new JSONObject();
            object.put("productId", classId);
            object.put("price", strPrice);
            object.put("productType", "1");
            object.put("productName", productName);
            PostRequest<String> post = OkGo.<String>post("https://user.edu-app.example/User-Server/payZero");
            post.upJson(object.toJSONString())
                    .execute(new JsonCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // Skips the whole response once the fragment is no longer attached.
                            if (isAdded()) {
                                JSONObject jsonObject = JSON.parseObject(response.body());
                                int status = jsonObject.getIntValue("status");
                                if (status == 0) {
                                    ustype = "1";
                                    if (ClassDetailFragment.this.getActivity() != null) {
                                        RxToast.success("报名成功！");
                                        btnBm.setText("已报名");
                                        tvPrice.setVisibility(View.INVISIBLE);

                                        // The reload calls onDataUpdated again, which switches to
                                        // the enrolled layout.
                                        mPresenter.loadData();
                                    } else {
                                        RxToast.error("报名成功，请从新刷新页面！");
                                    }
                                } else {
                                    // Status 2 clears the app flag, opens login in a new task and
                                    // broadcasts LogoutEvent.
                                    if (2 == jsonObject.getIntValue("status")) {
                                        PreferenceUtils.setAppFlag(false);
                                        // 准备跳转到登录界面
                                        Intent intent = new Intent(_mActivity, LoginActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                        //发布退出登录的事件
                                        EventBus.getDefault().post(new LogoutEvent());
                                    }
                                    // Reached for every non-zero status, status 2 included, so a
                                    // logout also shows the failure message.
                                    if (jsonObject.getString("msg") != null) {
                                        RxToast.error("报名失败，" + jsonObject.getString("msg"));
                                    }
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void showLoadFailed() {
    }

    /**
     * Loads the user's stored profile so the form can be prefilled. Each id stays -1 when it is
     * missing, and the form opens even when the status is not 0.
     */
    private void getdata() {

        PostRequest<String> post = OkGo.<String>post("https://user.edu-app.example/User-Server/userInfoSupplyHx").tag(this);
        post.execute(new JsonCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = JSON.parseObject(response.body());
                int gradeId = -1, shengId = -1, shiId = -1, quId = -1, xuexiaoId = -1;
                if (jsonObject.getIntValue("status") == 0) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    data.getJSONArray("AllProvince");
                    JSONObject userInfo = data.getJSONObject("userInfo");

                    JSONObject userProvince = data.getJSONObject("userProvince");
                    JSONObject userCity = data.getJSONObject("userCity");
                    JSONObject userCounty = data.getJSONObject("userCounty");
                    JSONObject userSchool = data.getJSONObject("userSchool");
                    if (userInfo != null) {
                        gradeId = userInfo.getIntValue("gradeId");

                    }
                    // City is read only when a province exists, and county only when a city also
                    // exists.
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
                showDialog(gradeId, shengId, shiId, quId, xuexiaoId);
            }
        });
    }


    /**
     * The profile form. On submit, only the known values are sent. Location is sent only when quId
     * is at least 0, which by the nesting in getdata means province, city and county were all
     * found. A successful save stores name and class locally, so the next enroll tap passes the
     * profile check; the enrollment itself is not started again here.
     */
    private void showDialog(int njId, int shengId, int shiId, int quId, int xuexiaoId) {
        if (getActivity() != null) {
            new XPopup.Builder(getContext()).asCustom(new InfoWsPopup(_mActivity, new OnSubmitClick() {
                @Override
                public void onSubSuccess(String banji, String name) {
                    JSONObject obj = new JSONObject();
                    if (quId >= 0) {
                        obj.put("provinceId", shengId);
                        obj.put("cityId", shiId);
                        obj.put("countyId", quId);
                    }
                    if (xuexiaoId >= 0) {
                        obj.put("schoolId", xuexiaoId);
                    }
                    if (njId >= 0) {
                        obj.put("gradeId", njId);
                    }
                    if (!TextUtils.isEmpty(name)) {
                        obj.put("userName", name);
                    }
                    if (!TextUtils.isEmpty(banji)) {
                        obj.put("clbum", banji);
                    }
                    PostRequest<String> stringPostRequest = OkGo.<String>post("https://user.edu-app.example/User-Server/userInfoSupply").tag(this);
                    stringPostRequest.upJson(obj.toJSONString())
                            .execute(new JsonCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    // Status 0 means saved; any other status shows the server
                                    // message.
                                    JSONObject object = JSON.parseObject((String) response.body());
                                    if (object.getIntValue("status") == 0) {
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
                                    if (response.message() != null) {
                                        RxToast.error("保存信息失败，请重试，原因：" + response.message());
                                    }
                                }
                            });

                }
            })).show();
        } else {
            // Without an attached activity the form cannot open, so only a warning is shown.
            RxToast.warning("当前页面展示错误，请重试！");
        }


    }

    /**
     * Asks for entry data for one outline. Status 0 with data type "1" enters a room with a
     * signature, room id and a student user model; any other data type enters with a student code
     * and name. Status 3 opens the returned msg in a web view with course and outline extras.
     * Otherwise any message is shown as an error.
     */
    private void starZb(int outlineId, String zbName) {
        OkGo.<String>post("https://curriculum.edu-app.example/curriculum/getcode/" + outlineId).tag(this)
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (jsonObject != null && jsonObject.getIntValue("status") == 0) {
                            // The SDK's environment prefix is set before either room entry below.
                            LiveSDK.customEnvironmentPrefix = "YOUR_ENVIRONMENT_PREFIX";
                            JSONObject data = jsonObject.getJSONObject("data");
                            if ("1".equals(data.getString("type"))) {

                                String sign = data.getString("sign");
                                String userName = data.getString("userName");
                                String userNumber = data.getString("userNumber");
                                String userAvatar = data.getString("userAvatar");
                                long roomId = data.getLongValue("roomId");
                                int groupID = data.getIntValue("groupID");
                                LiveSDKWithUI.LiveRoomUserModel userModel = new LiveSDKWithUI.LiveRoomUserModel(userName, userAvatar, userNumber, LPConstants.LPUserType.Student, groupID);
                                LiveSDKWithUI.enterRoom(mContext, "" + classId, outlineId + "", roomId, sign, userModel, new LiveSDKWithUI.LiveSDKEnterRoomListener() {
                                    @Override
                                    public void onError(String message) {
                                        RxToast.error(message);
                                    }
                                });

                            } else {
                                String student_code = data.getString("student_code");
                                String userName = data.getString("userName");
                                LiveSDKWithUI.enterRoom(mContext, "" + classId, outlineId + "", student_code, userName, new LiveSDKWithUI.LiveSDKEnterRoomListener() {
                                    @Override
                                    public void onError(String message) {
                                        RxToast.error(message);
                                    }
                                });

                            }
                        } else if (jsonObject != null && 3 == jsonObject.getIntValue("status")) {
                            String msg = jsonObject.getString("msg");
                            Intent intent = new Intent(_mActivity, ActivityWebView.class);
                            intent.putExtra("URL", msg);
                            intent.putExtra("title", zbName);
                            intent.putExtra("type", 0);
                            intent.putExtra("currId", classId);
                            intent.putExtra("outlineId", outlineId + "");
                            intent.putExtra("liveType", 0);
                            startActivity(intent);
                        } else if (jsonObject != null && !RxDataTool.isNullString(jsonObject.getString("msg"))) {
                            RxToast.error("打开房间失败" + jsonObject.getString("msg"));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (response.message() != null) {
                            RxToast.error("打开房间失败，原因：" + response.message());
                        }

                    }
                });
    }

    /**
     * Delivered on the main thread. A successful payment marks the user enrolled, disables the
     * button and reloads; a failed payment opens the orders list through post.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEvent event) {
        if (event.isPaySuccess()) {
            ustype = "1";
            btnBm.setText("已报名");
            btnBm.setEnabled(false);
            tvPrice.setVisibility(View.INVISIBLE);
            mPresenter.loadData();
        } else {
            post(() -> start(new MyDdFragment()));
        }

    }

    @Override
    public void onRefreshingStateChanged(boolean refreshing) {
    }


    /**
     * Undoes this page's effects on the host: hides ClassDetailActivity's view for type 1 and
     * resets the status bar to transparent, which the collapsed toolbar may have set to white.
     */
    @Override
    public void onDestroyView() {
        if (type == 1) {
            ((ClassDetailActivity) _mActivity).hidView();
        }
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColorInt(Color.TRANSPARENT)
                .addViewSupportTransformColor(toolbar)
                .init();
        // Unregisters before super so no PayEvent reaches this fragment after its views are torn
        // down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
