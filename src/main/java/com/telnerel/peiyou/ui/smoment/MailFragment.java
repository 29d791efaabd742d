/*
 * Shows a class's address book. initViewAndEvent reads the class arguments, sets up the
 * unread-application badge and the list, and then loadData fetches the members. loadData wraps the
 * request in an RxJava chain whose source emits the raw body only on success; the body is parsed
 * into a sorted User list on an io thread and rendered on the main thread. The search box filters
 * the list through MailViewBinder, and the side bar scrolls to the first member whose first letter
 * matches. Returning from the application screen with RESULT_OK reloads everything.
 */
package com.telnerel.peiyou.ui.smoment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.ui.smoment.bean.User;
import com.telnerel.peiyou.ui.smoment.viewbinder.MailViewBinder;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.WrapContentLinearLayoutManager;
import com.telnerel.peiyou.widget.macgic.WaveSideBarView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MailFragment extends BaseFragment {
    @BindView(R.id.rv_mail)
    RecyclerView rvMail;
    @BindView(R.id.side_bar)
    WaveSideBarView sideBar;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_yq)
    ImageView iv_yq;
    @BindView(R.id.iv_enter)
    ImageView iv_enter;
    @BindView(R.id.tv_unread)
    TextView tv_unread;
    @BindView(R.id.tv_unread_count)
    TextView tv_unread_count;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private CommonAdapter mAdapter;
    /**
     * Holds the last parsed members. It is written in the map step on an io thread and read by
     * onNext on the main thread, and it is returned again when a response yields no members.
     */
    private List<User> list;
    /**
     * Sent with the address-book request and passed to BxqSqFragment.
     */
    private String classId;
    private String bjName;
    private String bjBh;
    /**
     * Keeps the full list for the search filter. It is created in initRv, so initRv must run
     * before loadData delivers.
     */
    private MailViewBinder viewBinder;

    public static MailFragment newInstance(Bundle bundle) {
        MailFragment fragment = new MailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_mail_list;
    }

    /**
     * Opens the share screen with the class name and number received as arguments.
     */
    @OnClick(R.id.iv_yq)
    void clickYq() {

        Bundle bundle = new Bundle();
        bundle.putString("bjName", bjName);
        bundle.putString("bjBh", bjBh);
        start(BxqShareFragment.newInstance(bundle));
    }

    @OnClick(R.id.tv_unread)
    void clickUnread() {
        // Request code 1 links the result back to onFragmentResult.
        startForResult(BxqSqFragment.newInstance(classId), 1);
    }

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        classId = getArguments().getString("classId");
        bjBh = getArguments().getString("bjBh");
        bjName = getArguments().getString("bjName");
        // The argument values show at once and are later replaced by the server's isCreator and
        // applyNum. A missing "unreadCount" defaults to "0", which hides the badge.
        initUnread(getArguments().getString("isCreate"), getArguments().getString("unreadCount", "0"));

        // The adapter and binder must exist before loadData, because its onNext uses both.
        initRv();
        loadData();
    }

    /**
     * An isCreate of "0" hides the entry arrow, the label and the badge; any other value,
     * including null, shows the arrow and the label. A blank count leaves the badge's visibility
     * unchanged, "0" makes it INVISIBLE, and other counts are capped, e.g. "7" shows 7 and "150"
     * shows "99+".
     */
    private void initUnread(String isCreate, String unreadCount) {
        if ("0".equals(isCreate)) {
            iv_enter.setVisibility(View.GONE);
            tv_unread.setVisibility(View.GONE);
            tv_unread_count.setVisibility(View.GONE);
        } else {
            iv_enter.setVisibility(View.VISIBLE);
            tv_unread.setVisibility(View.VISIBLE);
            if (!RxDataTool.isNullString(unreadCount)) {
                if (!"0".equals(unreadCount)) {
                    tv_unread_count.setVisibility(View.VISIBLE);
                    if (Integer.parseInt(unreadCount)>99){
                        tv_unread_count.setText("99+");
                    }else {
                        tv_unread_count.setText(unreadCount);
                    }
                }else {
                    tv_unread_count.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    private void loadData() {
        Observable
                .create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> e) throws Exception {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("classId", classId);
                        OkGo.<String>post("https://api.example/classRing/getClassRingAddressBook")
                                .upJson(jsonObject.toJSONString())
                                .execute(new JsonCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        if (!RxDataTool.isNullString(response.body())) {
                                            JSONObject res = JSON.parseObject(response.body());
                                            if (res.getIntValue("status") == 0) {
                                                JSONObject data = res.getJSONObject("data");
                                                String isCreator = data.getString("isCreator");
                                                String applyNum = data.getString("applyNum");
                                                // The server's values override the badge state that
                                                // was taken from the arguments.
                                                initUnread(isCreator, applyNum);
                                                e.onNext(response.body());
                                            } else {
                                                if (res.getString("msg") != null) {
                                                    RxToast.error(res.getString("msg"));
                                                } else {
                                                    RxToast.error("请求失败，请稍后重试");
                                                }
                                                hidLoading(100);
                                            }
                                        } else {
                                            hidLoading(100);
                                        }

                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                        // The isDisposed check keeps a failure that arrives after
                                        // disposal from going to RxJava's global error handler.
                                        if (!e.isDisposed()) {
                                            e.onError(response.getException());
                                        }
                                    }
                                });
                    }
                })
                .observeOn(Schedulers.io())
                .map(new Function<String, List<User>>() {
                    @Override
                    public List<User> apply(String s) throws Exception {
                        if (!RxDataTool.isNullString(s)) {
                            JSONObject res = JSON.parseObject(s);
                            if (res.getIntValue("status") == 0) {
                                if (res != null) {
                                    JSONObject data = res.getJSONObject("data");
                                    if (data != null) {
                                        JSONArray classRingAddressBook = data.getJSONArray("classRingAddressBook");
                                        if (classRingAddressBook != null) {
                                            // A fresh list is built on each successful parse, so a
                                            // reload replaces the members instead of appending to
                                            // them.
                                            list = new ArrayList<>();
                                            int count = classRingAddressBook.size();
                                            for (int i = 0; i < count; i++) {
                                                JSONObject jsonObject = classRingAddressBook.getJSONObject(i);
                                                String id = jsonObject.getString("id");
                                                String name = jsonObject.getString("name");
                                                String img = jsonObject.getString("img");
                                                String phone = jsonObject.getString("phone");

                                                // A blank name becomes "***", so sorting and display
                                                // always receive text.
                                                if (RxDataTool.isNullString(name)) {
                                                    name = "***";
                                                }

                                                User user = new User(id, name, img, phone, "", "");
                                                list.add(user);
                                            }
                                            // Uses User's own ordering, and the side bar lookup
                                            // scrolls to the first match in this order.
                                            Collections.sort(list);
                                        }
                                    }
                                }

                            } else {
                                if (res.getString("msg") != null) {
                                    RxToast.error(res.getString("msg"));
                                } else {
                                    RxToast.error("请求失败，请稍后重试");
                                }
                            }
                        }

                        // Ensures a non-null result, because RxJava 2 does not allow map to return
                        // null.
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        return list;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<User>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Subscribing happens before the source sends the request, so the loading
                        // indicator appears first; the disposable is registered through
                        // addDisposable.
                        addDisposable(d);
                        showLoading("正在加载中...");
                    }

                    @Override
                    public void onNext(List<User> users) {
                        // The title shows the member count in parentheses, e.g. 12 members gives
                        // 通讯录(12).
                        tv_title.setText("通讯录(" + users.size() + ")");
                        // The binder and the adapter receive the same list: the binder to filter
                        // it, the adapter to display it.
                        viewBinder.setDatas(list);
                        mAdapter.setItems(users);
                        mAdapter.notifyDataSetChanged();
                        // The source never signals completion, so onNext ends the loading state
                        // itself by calling onComplete.
                        onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        hidLoading(100);
                        RxToast.error("网络连接中断，请检查网络设置！");
                    }

                    @Override
                    public void onComplete() {
                        // Briefly shows a success message, then passes 200 to hidLoading to hide
                        // it.
                        showLoading("加载成功！");
                        hidLoading(200);
                    }
                });
    }

    private void initRv() {
        viewBinder = new MailViewBinder(this);
        mAdapter = new CommonAdapter();
        mAdapter.register(User.class, viewBinder);
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getContext());
        rvMail.setLayoutManager(linearLayoutManager);
        rvMail.setAdapter(mAdapter);


        // Scrolls to the first item whose first letter matches the touched letter, ignoring case;
        // the list does not move when nothing matches.
        sideBar.setOnTouchLetterChangeListener(new WaveSideBarView.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                final List<?> items = mAdapter.getItems();
                for (int i = 0; i < items.size(); i++) {
                    if (letter.equalsIgnoreCase(((User) items.get(i)).getFirstLetter())) {
                        rvMail.scrollToPosition(i);
                        return;
                    }
                }
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change reruns the binder's filter with the whole query text.
                viewBinder.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Reloads only for request 1 with RESULT_OK, which refreshes both the badge and the list
        // after applications are handled.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            loadData();
        }
    }

}
