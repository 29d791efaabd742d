/*
 * Shows the user's profile header (nickname, avatar, sign), a horizontal list of play records and
 * a column of entries that open other screens through the parent MainFragment. initViewAndEvent
 * registers with EventBus, builds the views and then starts two requests: the profile fetch in
 * initData and the play-record fetch in getHis. Both read the response status: 0 is success, 2
 * clears the app flag, opens LoginActivity and posts LogoutEvent, and any non-zero status also
 * toasts msg when present. The profile's data object is cached in the field object and shared by
 * the three header tap handlers, which either open UserInfoFragment with it at once or fetch it
 * first, guarded by userInfoPending. onEvent clears that cache when an InFoChanfeEvent arrives,
 * and onHiddenChanged fetches again when the fragment is shown with nothing cached.
 */
package com.telnerel.peiyou.ui.mine;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.model.event.InFoChanfeEvent;
import com.telnerel.peiyou.model.event.LogoutEvent;
import com.telnerel.peiyou.model.event.TabSelectedEvent;
import com.telnerel.peiyou.ui.login.LoginActivity;
import com.telnerel.peiyou.ui.main.MainActivity;
import com.telnerel.peiyou.ui.main.MainFragment;
import com.telnerel.peiyou.ui.mine.card.CardFragment;
import com.telnerel.peiyou.ui.mine.dingdan.MyDdFragment;
import com.telnerel.peiyou.ui.mine.kecheng.bean.MyHisBean;
import com.telnerel.peiyou.ui.mine.setting.SettingFragment;
import com.telnerel.peiyou.ui.mine.shoucang.ShouCangFragment;
import com.telnerel.peiyou.ui.mine.userinfo.UserInfoFragment;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.util.PreferenceUtils;
import com.telnerel.peiyou.util.ShareUtils;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.DeboDecoration;
import com.telnerel.peiyou.widget.adapter.WrapContentLinearLayoutManager;

import de.hdodenhof.circleimageview.CircleImageView;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every navigation entry casts getParentFragment() to MainFragment, so this fragment must be
 * hosted as a child of MainFragment or those taps fail with a ClassCastException.
 */
public class MineFragment extends BaseFragment {

    /**
     * Container of the play-record list; getHis hides it when the record list is empty and shows
     * it otherwise.
     */
    @BindView(R.id.cl_his)
    ConstraintLayout cl_his;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Its checked state follows PreferenceUtils.getTurnHy(): checked when the value is 0 and
     * unchecked otherwise, as set by clickMyHy, the switch's own listener and onHiddenChanged.
     */
    @BindView(R.id.tv_hy_type)
    SwitchCompat hy_type;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_sign)
    TextView tvSign;

    @BindView(R.id.cv_avatar)
    CircleImageView cvAvatar;

    /**
     * Horizontal list of MyHisBean items that getHis fills.
     */
    @BindView(R.id.rv_his)
    RecyclerView mRecyclerView;


    /**
     * Built in initView, which initViewAndEvent runs before getHis, so the adapter is in place
     * before the first record request is sent.
     */
    private CommonAdapter mAdapter;
    /**
     * Cached data object of the user settings response. Null until a successful fetch and again
     * after a profile update, and possibly an empty object after one with no data.
     */
    private JSONObject object;
    /**
     * True while a profile request started by a header tap has not answered yet.
     */
    private boolean userInfoPending;

    /**
     * Each navigation entry pushes a new fragment instance through the parent's start on every
     * tap.
     */
    @OnClick(R.id.tv_my_setting)
    void clickSetting() {
        ((MainFragment) getParentFragment()).start(new SettingFragment());
    }

    /**
     * Opens UserInfoFragment with the cached profile as a JSON string. When nothing is cached, it
     * first fetches the profile, refreshes the header and then opens the screen, so one tap both
     * loads and navigates.
     */
    @OnClick(R.id.tv_sign)
    void clickName() {
        if (object == null) {
            // A tap while a fetch is still out is dropped, so repeated taps start no further
            // request and open no second screen.
            if (userInfoPending) {
                return;
            }
            // Set before the request so the guard holds until one of the two callbacks clears it.
            userInfoPending = true;
            OkGo.<String>post("https://user.app.example/User-Server/userSettingHx")
                    .tag(this).execute(new JsonCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Cleared before the body is parsed, so whatever the rest of this callback
                    // does, the next tap can try again.
                    userInfoPending = false;
                    // This local shadows the field; MineFragment.this.object is the cache and
                    // object alone is the whole response.
                    JSONObject object = JSON.parseObject(response.body());
                    if (object.getIntValue("status") == 0) {
                        MineFragment.this.object = object.getJSONObject("data");
                        if (MineFragment.this.object != null) {
                            String nickName = MineFragment.this.object.getString("nickName");
                            String photoUrl = MineFragment.this.object.getString("photoUrl");
                            String birthday = MineFragment.this.object.getString("birthday");
                            String motto = MineFragment.this.object.getString("motto");
                            tvName.setText(nickName);
                            // The avatar address is the fixed media host prefix with photoUrl
                            // appended as it came from the response.
                            Glide.with(getContext()).load("https://media.app.example/" + photoUrl).into(cvAvatar);
                            // The motto replaces the sign only when it is non-empty, so an empty
                            // motto leaves the text the view already shows.
                            if (!RxDataTool.isNullString(motto)) {
                                tvSign.setText(motto);
                            }

                        } else {
                            // A status-0 answer without data caches an empty object, so later taps
                            // skip the fetch and open UserInfoFragment with "{}".
                            MineFragment.this.object = new JSONObject();
                        }
                        ((MainFragment) getParentFragment()).start(UserInfoFragment.newInstance(MineFragment.this.object.toJSONString()));
                    } else {
                        // Status 2 logs out: the app flag is cleared, LoginActivity starts in a
                        // new task and LogoutEvent is posted to the other subscribers.
                        if (2 == object.getIntValue("status")) {
                            PreferenceUtils.setAppFlag(false);
                            Intent intent = new Intent(_mActivity, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            EventBus.getDefault().post(new LogoutEvent());
                        }

                        // The msg toast follows every non-zero status, including 2.
                        if (object.getString("msg") != null) {
                            RxToast.error(object.getString("msg"));
                        }
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    // On failure the flag is cleared as well, so the user can tap again to retry.
                    userInfoPending = false;
                    super.onError(response);
                    if (response.message() != null) {
                        // A toast is shown only when the response carries a message.
                        RxToast.error("打开失败，原因：" + response.message());
                    }
                }
            });
        } else {
            ((MainFragment) getParentFragment()).start(UserInfoFragment.newInstance(MineFragment.this.object.toJSONString()));
        }

    }

    /**
     * Same steps as clickName for the avatar. All three header handlers share userInfoPending, so
     * a tap on any of them is dropped while another one's fetch is still out.
     */
    @OnClick(R.id.cv_avatar)
    void clickAvatar() {
        if (object == null) {
            if (userInfoPending) {
                return;
            }
            userInfoPending = true;
            OkGo.<String>post("https://user.app.example/User-Server/userSettingHx")
                    .tag(this)
                    .execute(new JsonCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            userInfoPending = false;
                            JSONObject object = JSON.parseObject(response.body());
                            if (object.getIntValue("status") == 0) {
                                MineFragment.this.object = object.getJSONObject("data");
                                if (MineFragment.this.object != null) {
                                    String nickName = MineFragment.this.object.getString("nickName");
                                    String photoUrl = MineFragment.this.object.getString("photoUrl");
                                    String birthday = MineFragment.this.object.getString("birthday");
                                    String motto = MineFragment.this.object.getString("motto");
                                    tvName.setText(nickName);
                                    Glide.with(getContext()).load("https://media.app.example/" + photoUrl).into(cvAvatar);
                                    if (!RxDataTool.isNullString(motto)) {
                                        tvSign.setText(motto);
                                    }

                                } else {
                                    MineFragment.this.object = new JSONObject();
                                }
                                ((MainFragment) getParentFragment()).start(UserInfoFragment.newInstance(MineFragment.this.object.toJSONString()));
                            } else {
                                if (2 == object.getIntValue("status")) {
                                    PreferenceUtils.setAppFlag(false);
                                    Intent intent = new Intent(_mActivity, LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    EventBus.getDefault().post(new LogoutEvent());
                                }

                                if (object.getString("msg") != null) {
                                    RxToast.error(object.getString("msg"));
                                }
                            }

                        }

                        @Override
                        public void onError(Response<String> response) {
                            userInfoPending = false;
                            super.onError(response);
                            if (response.message() != null) {
                                RxToast.error("打开失败，原因：" + response.message());
                            }
                        }
                    });
        } else {
            ((MainFragment) getParentFragment()).start(UserInfoFragment.newInstance(MineFragment.this.object.toJSONString()));
        }
    }

    /**
     * Same steps as clickName for the header row, sharing the same cache and pending flag.
     */
    @OnClick(R.id.cl_enter)
    void clickEnter() {
        if (object == null) {
            if (userInfoPending) {
                return;
            }
            userInfoPending = true;
            OkGo.<String>post("https://user.app.example/User-Server/userSettingHx")
                    .tag(this)
                    .execute(new JsonCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            userInfoPending = false;
                            JSONObject object = JSON.parseObject(response.body());
                            if (object.getIntValue("status") == 0) {
                                MineFragment.this.object = object.getJSONObject("data");
                                if (MineFragment.this.object != null) {
                                    String nickName = MineFragment.this.object.getString("nickName");
                                    String photoUrl = MineFragment.this.object.getString("photoUrl");
                                    String birthday = MineFragment.this.object.getString("birthday");
                                    String motto = MineFragment.this.object.getString("motto");
                                    tvName.setText(nickName);
                                    Glide.with(getContext()).load("https://media.app.example/" + photoUrl).into(cvAvatar);
                                    if (!RxDataTool.isNullString(motto)) {
                                        tvSign.setText(motto);
                                    }

                                } else {
                                    MineFragment.this.object = new JSONObject();
                                }
                                ((MainFragment) getParentFragment()).start(UserInfoFragment.newInstance(MineFragment.this.object.toJSONString()));
                            } else {
                                if (2 == object.getIntValue("status")) {
                                    PreferenceUtils.setAppFlag(false);
                                    Intent intent = new Intent(_mActivity, LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    EventBus.getDefault().post(new LogoutEvent());
                                }

                                if (object.getString("msg") != null) {
                                    RxToast.error(object.getString("msg"));
                                }
                            }

                        }

                        @Override
                        public void onError(Response<String> response) {
                            userInfoPending = false;
                            super.onError(response);
                            if (response.message() != null) {
                                RxToast.error("打开失败，原因：" + response.message());
                            }
                        }
                    });
        } else {
            ((MainFragment) getParentFragment()).start(UserInfoFragment.newInstance(MineFragment.this.object.toJSONString()));
        }
    }

    @OnClick(R.id.cl_my_dd)
    void clickMyDd() {
        ((MainFragment) getParentFragment()).start(new MyDdFragment());
    }

    @OnClick(R.id.cl_m_collect)
    void clickMCollect() {
        ((MainFragment) getParentFragment()).start(new ShouCangFragment());
    }

    @OnClick(R.id.cl_my_card)
    void clickMyCard() {
        ((MainFragment) getParentFragment()).start(new CardFragment());
    }

    /**
     * From a stored 0 it stores 1, calls changeToDay and unchecks the switch. From any other value
     * it stores 0, calls changeToNight and checks it.
     */
    @OnClick(R.id.cl_my_hy)
    void clickMyHy() {
        // Any value other than 0 takes the else path, so an unexpected stored value is reset to 0.
        if (PreferenceUtils.getTurnHy() == 0) {
            PreferenceUtils.setTurnHy(1);
            ((MainActivity) _mActivity).changeToDay();
            hy_type.setChecked(false);
        } else {
            PreferenceUtils.setTurnHy(0);
            ((MainActivity) _mActivity).changeToNight();
            hy_type.setChecked(true);
        }
    }

    /**
     * The same three logout steps as the status-2 branch, run locally without any server call.
     */
    @OnClick(R.id.cl_my_logout)
    void clickMyLogout() {
        PreferenceUtils.setAppFlag(false);
        Intent intent1 = new Intent(_mActivity, LoginActivity.class);
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent1);
        EventBus.getDefault().post(new LogoutEvent());
    }

    @OnClick(R.id.cl_my_server)
    void clickMyServer() {
        // ACTION_DIAL opens a dialer with the number filled in but does not place the call. When
        // no app can handle the intent, startActivity throws ActivityNotFoundException, which is
        // caught so the tap has no effect.
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + "400-000-0000"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.getMessage();
        }
    }

    @OnClick(R.id.cl_my_share)
    void clickMyShare() {
        // Builds a share action with a fixed image resource, title and description, and shows it
        // on the current activity.
        new ShareUtils.ShareBuilder().setId("-1").setType(-1)
                .setResId(R.mipmap.share_img)
                .setTitle("我在学乐佳校云培优APP学习")
                .setDescription("邀请你一起来学习！")
                .setShareWebAction(_mActivity).build().show();

    }

    @OnClick(R.id.tv_my_more)
    void clickMyMore() {
        // Posts a TabSelectedEvent carrying MainFragment.FOURTH for whichever subscriber handles tab selection.
        EventBus.getDefault().post(new TabSelectedEvent(MainFragment.FOURTH));
    }


    @Override
    protected void initInject() {
        // Injects this fragment's dependencies through the application's fragment component.
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_mine;
    }

    /**
     * Registration comes first so that events posted while the views are built are received.
     * initView runs before the two requests because their callbacks write into the header views
     * and the adapter.
     */
    @Override
    protected void initViewAndEvent() {
        EventBus.getDefault().register(this);

        // Turns on dark status-bar text for this fragment through ImmersionBar.
        ImmersionBar.with(this).statusBarDarkFont(true,0.2f).init();

        initView();
        initData();
        getHis();
    }

    private void initView() {
        // A SwitchCompat toggles itself before its click listener runs. The explicit setChecked
        // calls below then force the final state to match the newly stored value.
        hy_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PreferenceUtils.getTurnHy() == 0) {
                    PreferenceUtils.setTurnHy(1);
                    ((MainActivity) _mActivity).changeToDay();
                    hy_type.setChecked(false);
                } else {
                    PreferenceUtils.setTurnHy(0);
                    ((MainActivity) _mActivity).changeToNight();
                    hy_type.setChecked(true);
                }
            }
        });


        // A horizontal layout, not reversed, so records run left to right in the order the server
        // returns them.
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(manager);

        mRecyclerView.addItemDecoration(new DeboDecoration());
        mAdapter = new CommonAdapter();
        // 注册ItemViewBinder
        mAdapter.register(MyHisBean.class, new HisViewBinder(this));
        mRecyclerView.setAdapter(mAdapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Fetches the play records, maps each entry of data into a MyHisBean and replaces the
     * adapter's whole list with the result.
     */
    public void getHis() {
        OkGo.<String>get("https://curriculum.app.example/curriculum/getPlayRecords")
                .tag(this)
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            JSONObject object = JSON.parseObject(response.body());
                            if (object != null) {
                                JSONArray array = object.getJSONArray("data");
                                // A non-zero status or a missing data array counts as failure.
                                // With status 0 and no array, only the msg toast can appear, and
                                // the list keeps its earlier items.
                                if (object.getIntValue("status") != 0 || array == null) {
                                    if (2 == object.getIntValue("status")) {
                                        PreferenceUtils.setAppFlag(false);
                                        Intent intent = new Intent(_mActivity, LoginActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                        EventBus.getDefault().post(new LogoutEvent());
                                    }

                                    if (object.getString("msg") != null) {
                                        RxToast.error(object.getString("msg"));
                                    }
                                    return;
                                }
                                Items items = new Items();
                                for (int i = 0, size = array.size(); i < size; i++) {
                                    // Each field is copied as a string; a key missing from an
                                    // entry leaves that bean field null.
                                    JSONObject temp = array.getJSONObject(i);
                                    MyHisBean bean = new MyHisBean();
                                    bean.setId(temp.getString("id"));
                                    bean.setName(temp.getString("name"));
                                    bean.setCreateTime(temp.getString("createTime"));
                                    bean.setImg(temp.getString("img"));
                                    bean.setType(temp.getString("type"));
                                    items.add(bean);
                                }
                                if (mAdapter != null) {
                                    // setItems replaces the whole list, and notifyDataSetChanged
                                    // then rebinds every row.
                                    mAdapter.setItems(items);
                                    mAdapter.notifyDataSetChanged();
                                }
                                if (cl_his != null) {
                                    // For example, "data": [] yields zero items and hides the
                                    // section, while any record makes it visible.
                                    if (items.size() == 0) {
                                        cl_his.setVisibility(View.GONE);
                                    } else {
                                        cl_his.setVisibility(View.VISIBLE);
                                    }
                                }


                            }
                        }
                    }
                });
    }

    /**
     * Runs when this fragment is shown or hidden among its siblings, and does nothing before it is
     * attached.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (isAdded()) {
            super.onHiddenChanged(hidden);
            if (!hidden) {
                // Re-syncs the switch with the stored value, in case it changed while this
                // fragment was hidden.
                if (PreferenceUtils.getTurnHy() == 0) {
                    hy_type.setChecked(true);
                } else {
                    hy_type.setChecked(false);
                }

                // Fetches only when no profile is cached, for example after onEvent cleared it or
                // an earlier fetch failed.
                if (object == null) {
                    OkGo.<String>post("https://user.app.example/User-Server/userSettingHx")
                            .tag(this)
                            .execute(new JsonCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    JSONObject object = JSON.parseObject(response.body());
                                    if (object.getIntValue("status") == 0) {
                                        // Unlike the tap handlers, a status-0 answer without data
                                        // leaves the cache null here, so the next show fetches
                                        // again. No screen is opened.
                                        MineFragment.this.object = object.getJSONObject("data");
                                        if (MineFragment.this.object != null) {
                                            String nickName = MineFragment.this.object.getString("nickName");
                                            String photoUrl = MineFragment.this.object.getString("photoUrl");
                                            String motto = MineFragment.this.object.getString("motto");
                                            // Each view write is skipped when its field is null,
                                            // and the avatar load is skipped when getContext()
                                            // returns null.
                                            if (tvName != null) {
                                                tvName.setText(nickName);
                                            }
                                            if (getContext() != null && cvAvatar != null) {
                                                Glide.with(getContext()).load("https://media.app.example/" + photoUrl).into(cvAvatar);
                                            }
                                            if (!RxDataTool.isNullString(motto) && tvSign != null) {
                                                tvSign.setText(motto);
                                            }

                                        }

                                    } else {
                                        if (2 == object.getIntValue("status")) {
                                            PreferenceUtils.setAppFlag(false);
                                            Intent intent = new Intent(_mActivity, LoginActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                            EventBus.getDefault().post(new LogoutEvent());
                                        }

                                        if (object.getString("msg") != null) {
                                            RxToast.error(object.getString("msg"));
                                        }
                                    }

                                }
                            });
                }
            }
        }
    }

    private void initData() {
        // The first profile fetch. It fills the cache and the header the same way onHiddenChanged
        // does, and adds an error toast on failure.
        OkGo.<String>post("https://user.app.example/User-Server/userSettingHx")
                .tag(this)
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject object = JSON.parseObject(response.body());
                        if (object.getIntValue("status") == 0) {
                            // A missing data object leaves the cache null, so the next header tap
                            // or show fetches again.
                            MineFragment.this.object = object.getJSONObject("data");
                            if (MineFragment.this.object != null) {
                                String nickName = MineFragment.this.object.getString("nickName");
                                String photoUrl = MineFragment.this.object.getString("photoUrl");
                                String motto = MineFragment.this.object.getString("motto");
                                if (tvName != null) {
                                    tvName.setText(nickName);
                                }
                                if (getContext() != null && cvAvatar != null) {
                                    Glide.with(getContext()).load("https://media.app.example/" + photoUrl).into(cvAvatar);
                                }
                                if (!RxDataTool.isNullString(motto) && tvSign != null) {
                                    tvSign.setText(motto);
                                }

                            }

                        } else {
                            if (2 == object.getIntValue("status")) {
                                PreferenceUtils.setAppFlag(false);
                                Intent intent = new Intent(_mActivity, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                EventBus.getDefault().post(new LogoutEvent());
                            }

                            if (object.getString("msg") != null) {
                                RxToast.error(object.getString("msg"));
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A toast is shown only when the failed response carries a message.
                        if (response.message() != null) {
                            RxToast.error("加载信息失败，原因：" + response.message());
                        }
                    }
                });
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, whatever thread posted it, so the
     * view writes below can run directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InFoChanfeEvent event) {
        // Only non-empty fields of the event overwrite the header. An event carrying just a
        // nickname leaves the avatar and sign as they were. The cached profile is out of date, so
        // the next open fetches it again.
        object = null;
        if (!TextUtils.isEmpty(event.getImageUrl())) {
            // Built the same way as in the fetch callbacks: the media host prefix plus the path
            // taken from the event.
            Glide.with(_mActivity).load("https://media.app.example/" + event.getImageUrl()).into(cvAvatar);
        }

        if (!TextUtils.isEmpty(event.getNickName())) {
            tvName.setText(event.getNickName());
        }

        if (!TextUtils.isEmpty(event.getSign())) {
            tvSign.setText(event.getSign());
        }
    }


    /**
     * Shows the stored real name, or the user name when the real name is empty. For example,
     * realName "" with userName "amy" shows "amy".
     */
    public void setName() {
        String realName = PreferenceUtils.getRealName();
        String name = TextUtils.isEmpty(realName) ? PreferenceUtils.getUserName() : realName;
        tvName.setText(name);
    }

    /**
     * Re-runs only the profile fetch, refreshing the cache and the header; the play records are
     * left as they are.
     */
    public void loadData() {
        initData();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in initViewAndEvent. Without it, building the view again
        // would register the same subscriber twice, which EventBus rejects with an exception.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
