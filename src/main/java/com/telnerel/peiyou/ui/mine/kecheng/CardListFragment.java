/*
 * Shows a paged, pull-to-refresh list for one card, filtered by three selections whose ids are
 * held in njId, kmId and bbId and whose names are shown in tv_nj, tv_km and tv_bb. The card id and
 * type come in through arguments set by newInstance. initViewAndEvent reads them, wires the
 * refresh layout, grid and adapter, and posts the first page-1 request. Loads go through the
 * injected CardListPresenter, and results come back to onDataUpdated or showLoadFailed, which both
 * read currentIndex to tell a refresh from a load-more. Tapping the filter bar fetches the options
 * once, builds a CardSelectPopup from them and reuses it; a confirmed selection resets paging to
 * page 1.
 */
package com.telnerel.peiyou.ui.mine.kecheng;

import android.os.Bundle;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseMvpFragment;
import com.telnerel.peiyou.model.bean.classes.ClassDataBean;
import com.telnerel.peiyou.ui.mine.card.CardDecoration;
import com.telnerel.peiyou.ui.mine.card.CardSelectPopup;
import com.telnerel.peiyou.ui.mine.kecheng.viewbinder.CardClassBinder;
import com.telnerel.peiyou.ui.pyclass.bean.PyItemBean;
import com.telnerel.peiyou.ui.pyclass.bean.PySelectBean;
import com.telnerel.peiyou.ui.pyclass.bean.SelectTitleBean;
import com.telnerel.peiyou.ui.pyclass.viewbinder.PyItemViewBinder;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.WrapContentGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

/**
 * Serves as the CardDetailContract.View for CardListPresenter; mPresenter is filled by
 * CardListFragment_MembersInjector when initInject runs.
 */
public class CardListFragment extends BaseMvpFragment<CardListPresenter> implements CardDetailContract.View {
    /**
     * Copied from the arguments in initViewAndEvent, with "" as the default when the key is
     * absent.
     */
    private String cardId;
    /**
     * Sets the grid span: 0 gives full-width rows, any other value two per row. It also sets the
     * shape of the filter data: 2 takes a flat array, other values an object of three arrays. It
     * is passed unchanged to every presenter call.
     */
    private int type ;
    /**
     * Argument keys shared by newInstance and initViewAndEvent; both must use the same constants
     * or the values read back as defaults.
     */
    private static final String CARDID = "card_id";
    private static final String CARDTYPE = "card_type";

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    /**
     * Holds ClassDataBean and PyItemBean rows, each drawn by its own registered binder.
     */
    private CommonAdapter mAdapter;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.tv_nj)
    TextView tv_nj;
    @BindView(R.id.tv_km)
    TextView tv_km;
    @BindView(R.id.tv_bb)
    TextView tv_bb;
    @BindView(R.id.cl_select)
    ConstraintLayout cl_select;
    /**
     * Built on the first tap that has data and kept for later taps, so the selection it holds
     * survives between openings; the dismiss callbacks read the chosen ids and names back from
     * this field.
     */
    private CardSelectPopup popupView;
    //当前的页码数
    private int currentIndex;
    /**
     * Null until a popup selection is first confirmed and passed as-is to the presenter, so the
     * initial page is requested with null filter ids.
     */
    private String njId;
    private String kmId;
    private String bbId;

    /**
     * Option lists for the popup used when type is not 2; created empty in initViewAndEvent and
     * filled from the response, each with a SelectTitleBean header at index 0.
     */
    private List<MultiItemEntity> datasBb;
    private List<MultiItemEntity> datasKm;
    private List<MultiItemEntity> datasNj;

    /**
     * Raw filter data for type 2; once set, later taps skip the request and reuse it.
     */
    private JSONArray array;

    /**
     * Puts the values in the argument bundle rather than in fields, so they come back when the
     * system recreates the fragment.
     */
    public static CardListFragment newInstance(String cardId,int type) {
        Bundle args = new Bundle();
        args.putString(CARDID, cardId);
        args.putInt(CARDTYPE,type);
        CardListFragment fragment = new CardListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens the filter popup, fetching options first when none are cached. Since && binds tighter
     * than ||, the test reads as "datasNj non-empty, or array set".
     */
    @OnClick(R.id.cl_select)
    void clickSelect() {
        if (datasNj != null && datasNj.size() != 0 || array != null) {
            if (popupView == null) {
                // Type 2 builds the popup from the raw array, other types from the three lists;
                // both get the current ids and label texts so the popup opens showing the current
                // choice.
                if (type == 2){
                    popupView = (CardSelectPopup) new XPopup.Builder(_mActivity)
                            .atView(cl_select)
                            .setPopupCallback(new SimpleCallback() {
                                // On a dismiss without confirming, isRefresh is false and nothing
                                // changes. On confirm, the ids and labels are copied back and page
                                // 1 is reloaded.
                                @Override
                                public void onDismiss() {
                                    if (popupView.isRefresh()) {
                                        njId = popupView.getNjId();
                                        tv_nj.setText(popupView.getNjName());
                                        kmId = popupView.getKmId();
                                        tv_km.setText(popupView.getKmName());
                                        bbId = popupView.getBbId();
                                        tv_bb.setText(popupView.getBbName());
                                        // Paging restarts because a new filter yields a new list,
                                        // so the next result replaces the adapter contents instead
                                        // of appending.
                                        currentIndex = 1;
                                        mPresenter.pullToRefresh(cardId,njId, kmId,bbId,currentIndex,type);
                                    }
                                }
                            }).asCustom(new CardSelectPopup(_mActivity,array,njId,kmId,bbId,tv_nj.getText().toString(),tv_km.getText().toString(),tv_bb.getText().toString())).show();
                }else {
                    popupView = (CardSelectPopup) new XPopup.Builder(_mActivity)
                            .atView(cl_select)
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onDismiss() {
                                    if (popupView.isRefresh()) {
                                        njId = popupView.getNjId();
                                        tv_nj.setText(popupView.getNjName());
                                        kmId = popupView.getKmId();
                                        tv_km.setText(popupView.getKmName());
                                        bbId = popupView.getBbId();
                                        tv_bb.setText(popupView.getBbName());
                                        currentIndex = 1;
                                        mPresenter.pullToRefresh(cardId,njId, kmId,bbId,currentIndex,type);
                                    }
                                }
                            }).asCustom(new CardSelectPopup(_mActivity, datasBb, datasNj, datasKm,njId,kmId,bbId, tv_nj.getText().toString(), tv_km.getText().toString(), tv_bb.getText().toString()));
                }
            }
            // Shows the popup, whether it was just built or kept from an earlier tap.
            popupView.show();
        } else {
            // Requests the filter options for this card id and type; the fragment is the tag, so
            // onDestroyView can cancel a request still in flight.
            OkGo.<String>get("https://user.app-server.example/User-Server/getXxkSubjectAndGrade/"+cardId+"/"+type)
                    .tag(this)
                    .execute(new JsonCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // A null body or a non-zero status drops the response without a
                            // message, leaving the caches empty so the next tap requests again.
                            if (response != null && response.body() != null) {
                                JSONObject jsonObject = JSON.parseObject(response.body());
                                if (jsonObject.getIntValue("status") == 0) {
                                    if (type == 2) {
                                        // Once array is set, the cached test in clickSelect passes
                                        // on later taps.
                                        array = jsonObject.getJSONArray("data");
                                        popupView = (CardSelectPopup) new XPopup.Builder(_mActivity)
                                                .atView(cl_select)
                                                .setPopupCallback(new SimpleCallback() {
                                                    @Override
                                                    public void onDismiss() {
                                                        if (popupView.isRefresh()) {
                                                            njId = popupView.getNjId();
                                                            tv_nj.setText(popupView.getNjName());
                                                            kmId = popupView.getKmId();
                                                            tv_km.setText(popupView.getKmName());
                                                            bbId = popupView.getBbId();
                                                            tv_bb.setText(popupView.getBbName());
                                                            currentIndex = 1;
                                                            mPresenter.pullToRefresh(cardId,njId, kmId,bbId,currentIndex,type);
                                                        }
                                                    }
                                                }).asCustom(new CardSelectPopup(_mActivity,array,njId,kmId,bbId,tv_nj.getText().toString(),tv_km.getText().toString(),tv_bb.getText().toString()));
                                        popupView.show();
                                    }else {
                                        // For other types, data is an object holding three arrays;
                                        // a missing array leaves only the header in its list, and
                                        // a missing data object opens no popup.
                                        JSONObject data = jsonObject.getJSONObject("data");
                                        if (data != null) {
                                            JSONArray gerade = data.getJSONArray("grade");
                                            JSONArray kemu = data.getJSONArray("subject");
                                            JSONArray banben = data.getJSONArray("version");

                                            // Clearing first keeps a repeated fetch from doubling
                                            // entries; each list then gets its header first, so
                                            // three grades give datasNj a size of four.
                                            datasNj.clear();
                                            datasKm.clear();
                                            datasBb.clear();
                                            datasNj.add(new SelectTitleBean("适用年级"));
                                            datasKm.add(new SelectTitleBean("科目"));
                                            datasBb.add(new SelectTitleBean("版本"));

                                            if (gerade != null) {
                                                int size = gerade.size();
                                                for (int i = 0; i < size; i++) {
                                                    JSONObject data1 = gerade.getJSONObject(i);
                                                    String id = data1.getString("gradeId");
                                                    String name = data1.getString("gradeName");
                                                    // Every option starts unselected; the popup receives
                                                    // the current ids separately to mark the choice.
                                                    PySelectBean pySelectBean = new PySelectBean(id, name, false);
                                                    datasNj.add(pySelectBean);
                                                }
                                            }
                                            if (kemu != null) {
                                                int size = kemu.size();
                                                for (int i = 0; i < size; i++) {
                                                    JSONObject data1 = kemu.getJSONObject(i);
                                                    String id = data1.getString("subjectId");
                                                    String name = data1.getString("subjectName");
                                                    PySelectBean pySelectBean = new PySelectBean(id, name, false);
                                                    datasKm.add(pySelectBean);
                                                }
                                            }
                                            if (banben != null) {
                                                int size = banben.size();
                                                for (int i = 0; i < size; i++) {
                                                    JSONObject data1 = banben.getJSONObject(i);
                                                    String id = data1.getString("versionId");
                                                    String name = data1.getString("versionName");
                                                    PySelectBean pySelectBean = new PySelectBean(id, name, false);
                                                    datasBb.add(pySelectBean);
                                                }
                                            }
                                            popupView = (CardSelectPopup) new XPopup.Builder(_mActivity)
                                                    .atView(cl_select)
                                                    .setPopupCallback(new SimpleCallback() {
                                                        @Override
                                                        public void onDismiss() {
                                                            if (popupView.isRefresh()) {
                                                                njId = popupView.getNjId();
                                                                tv_nj.setText(popupView.getNjName());
                                                                kmId = popupView.getKmId();
                                                                tv_km.setText(popupView.getKmName());
                                                                bbId = popupView.getBbId();
                                                                tv_bb.setText(popupView.getBbName());
                                                                currentIndex = 1;
                                                                mPresenter.pullToRefresh(cardId,njId, kmId,bbId,currentIndex,type);
                                                            }
                                                        }
                                                    }).asCustom(new CardSelectPopup(_mActivity, datasBb, datasNj, datasKm, njId,kmId,bbId, tv_nj.getText().toString(), tv_km.getText().toString(), tv_bb.getText().toString()));
                                            popupView.show();
                                        }
                                    }
                                }
                            }
                        }
                    });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_card_list;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    /**
     * Reads the arguments, sets up the paging listeners, layout manager, adapter and empty option
     * lists, then posts the first load.
     */
    @Override
    protected void initViewAndEvent() {
        // Assumes the bundle is present, which holds when the fragment is made through
        // newInstance.
        Bundle arg = getArguments();
        cardId = arg.getString(CARDID,"");
        type = arg.getInt(CARDTYPE,0);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request; if the page fails, showLoadFailed lowers it back.
                currentIndex += 1;
                mPresenter.loadMore(cardId,njId, kmId,bbId,currentIndex,type);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentIndex = 1;
                mPresenter.pullToRefresh(cardId,njId, kmId,bbId,currentIndex,type);
            }
        });

        // The grid has two spans: a span size of 2 makes each item fill a row, while 1 puts two
        // items side by side.
        if (type == 0){
            WrapContentGridLayoutManager manager = new WrapContentGridLayoutManager(getContext(), 2);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 2;
                }
            });
            mRecyclerView.setLayoutManager(manager);
        }else {
            WrapContentGridLayoutManager manager = new WrapContentGridLayoutManager(getContext(), 2);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 1;
                }
            });
            mRecyclerView.setLayoutManager(manager);
        }

        mRecyclerView.addItemDecoration(new CardDecoration());
        mAdapter = new CommonAdapter();
        // Looks up the CardDetailFragment in the host activity and hands it to PyItemViewBinder,
        // so PyItemBean rows are bound with that fragment.
        CardDetailFragment cardDetailFragment = _mActivity.findFragment(CardDetailFragment.class);
        mAdapter.register(ClassDataBean.class, new CardClassBinder(_mActivity));
        mAdapter.register(PyItemBean.class, new PyItemViewBinder(cardDetailFragment));
        mRecyclerView.setAdapter(mAdapter);
        // Created here, so the size check in clickSelect and the clear calls in its callback have
        // lists to work on.
        datasNj = new ArrayList<>();
        datasKm = new ArrayList<>();
        datasBb = new ArrayList<>();
        // The first load runs through post rather than inline. It sets page 1 so onDataUpdated
        // treats the result as a replace, and the filter ids are still null.
        post(new Runnable() {
            @Override
            public void run() {
                currentIndex = 1;
                mPresenter.pullToRefresh(cardId,njId, kmId,bbId,currentIndex,type);
            }
        });
    }

    /**
     * A failed load-more lowers the page back: failing while on page 3 returns currentIndex to 2,
     * so the next load-more asks for 3 again. A failed refresh only ends the refresh indicator.
     * The null checks cover calls that arrive after unbind has cleared mRefreshLayout.
     */
    @Override
    public void showLoadFailed() {
        if (currentIndex > 1) {
            currentIndex--;
            if (mRefreshLayout != null) mRefreshLayout.finishLoadMore(false);
        } else if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(false);
        }
    }

    /**
     * Page 1 ends the refresh and replaces the adapter contents; later pages end the load-more and
     * append. When hasMore is false, the layout is marked as having no more data. items wins over
     * pyItems, which is used only when items is null, and state is not read.
     */
    @Override
    public void onDataUpdated(Items items, Items pyItems, int state, boolean hasMore) {
        if (currentIndex == 1) {
            if (mRefreshLayout != null) {
                mRefreshLayout.finishRefresh();
                if (!hasMore) {
                    mRefreshLayout.finishRefreshWithNoMoreData();
                }
            }
        } else {
            if (mRefreshLayout != null) {
                mRefreshLayout.finishLoadMore();
                if (!hasMore) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
        if (items != null) {
            if (currentIndex == 1) {
                mAdapter.setItems(items);
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter.addItems(items);
            }
        } else if (pyItems != null) {
            if (currentIndex == 1) {
                mAdapter.setItems(pyItems);
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter.addItems(pyItems);
            }
        }
    }

    /**
     * Left empty; the refresh layout is finished from onDataUpdated and showLoadFailed instead.
     */
    @Override
    public void onRefreshingStateChanged(boolean isRefreshing) {

    }

    /**
     * Cancels the filter request tagged in clickSelect before the view is torn down, so its
     * callback does not build a popup over released views.
     */
    @Override
    public void onDestroyView() {
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }
}
