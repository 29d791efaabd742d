/*
 * Bottom sheet that walks the user down a four-level chain of choices, or offers a single nianji
 * choice when lxType is 2, and posts the result as a WanShanEvent. The first level comes from
 * normalData. Each later list (shiData, quData, schoolData) is fetched over HTTP with the id
 * picked one level up, and shown in the single RecyclerView, whose rows are bound by
 * AreaSchoolViewBinder. That binder writes the chosen names and ids straight into this popup's
 * public fields and calls getShiList, getQuList and getSchoolList, so the popup and the binder
 * share that state. An id of -1 means nothing is chosen at that level, and the commit button
 * checks these ids before posting.
 */
package com.telnerel.peiyou.ui.mine.userinfo;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.common.util.ConstraintUtil;
import com.common.util.SizeUtil;
import com.lxj.xpopup.core.BottomPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.mine.AreaBean;
import com.telnerel.peiyou.model.event.WanShanEvent;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AreaSchoolPopup extends BottomPopupView {

    /**
     * Chosen names and ids per level, written by AreaSchoolViewBinder when a row is tapped and
     * read by the commit handler; an id of -1 means no choice at that level.
     */
    public String sheng;
    public String shi;
    public String qu;
    public String xuexiao;
    public String nianji;
    public int shengId;
    public int shiId;
    public int quId;
    public int xuexiaoId;
    public int nianjiId;

    /**
     * Thin underline that seleIvIndex moves beneath the active title.
     */
    private TextView index;
    private TextView sheng_title;
    private TextView shi_title;
    private TextView qu_title;
    private TextView school_title;
    private TextView nj_title;
    private TextView tv_commit;
    private ConstraintLayout cl_title;
    private RecyclerView recyclerView;
    private CommonAdapter adapter;
    /**
     * Item lists per level; shiData, quData and schoolData are created lazily by their fetch
     * methods and refilled on each successful response.
     */
    public List<MultiItemEntity> normalData;
    public List<MultiItemEntity> shiData;
    public List<MultiItemEntity> quData;
    public List<MultiItemEntity> schoolData;
    public List<MultiItemEntity> njData;
    /**
     * Leaves normalData null and lxType 0, which is the four-level mode.
     */
    public AreaSchoolPopup(@NonNull Context context) {
        super(context);
    }
    /**
     * @param context 上下文
     * @param normalData 省数据
     * @param lxType 类型0 学校，2 年级
     * */
    public AreaSchoolPopup(@NonNull Context context, List<MultiItemEntity> normalData,int lxType ) {
        super(context);
        this.normalData = normalData;
        this.lxType = lxType;
    }
    /**
     * A value of 2 selects the nianji-only mode; any other value uses the four-level chain, and
     * the event is then posted with type 0.
     */
    public int lxType;
    @Override
    protected void onCreate() {
        super.onCreate();
        index = findViewById(R.id.index);
        sheng_title = findViewById(R.id.sheng_title);
        shi_title = findViewById(R.id.shi_title);
        qu_title = findViewById(R.id.qu_title);
        school_title= findViewById(R.id.school_title);
        nj_title = findViewById(R.id.nj_title);
        tv_commit = findViewById(R.id.tv_commit);
        cl_title = findViewById(R.id.cl_title);
        recyclerView = findViewById(R.id.list);
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        adapter = new CommonAdapter();
        // The binder keeps a reference to this popup so that row taps can update the selection
        // fields and start the next fetch.
        adapter.register(MultiItemEntity.class, new AreaSchoolViewBinder(this));
        recyclerView.setAdapter(adapter);
        // Marks every level as unchosen; the binder compares bean ids against these fields to pick
        // the highlight color.
        shengId = -1;
        shiId = -1;
        quId = -1;
        xuexiaoId = -1;
        nianjiId = -1;
        // INVISIBLE rather than GONE keeps nj_title's space in the title row.
        if (lxType==2) {
            nj_title.setVisibility(View.VISIBLE);
        } else {
            nj_title.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Runs each time the popup appears: it clears the deeper lists and ids but keeps sheng,
     * shengId and nianjiId, shows normalData again, and re-attaches the title and commit
     * listeners.
     */
    @Override
    protected void onShow() {
        super.onShow();
        if (shiData!=null) shiData.clear();
        if (quData!=null) quData.clear();
        if (schoolData!=null) schoolData.clear();
        shiId = -1;
        quId = -1;
        xuexiaoId = -1;
        clearView(sheng_title);
        // onCreate normally builds the adapter; this only rebuilds it the same way if it is
        // absent.
        if (adapter == null) {

            WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(getContext());

            recyclerView.setLayoutManager(manager);
            adapter = new CommonAdapter();
            adapter.register(MultiItemEntity.class, new AreaSchoolViewBinder(this));
            recyclerView.setAdapter(adapter);

        }

        adapter.setItems(normalData);
        adapter.notifyDataSetChanged();

        sheng_title.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                clearView(sheng_title);
                adapter.setItems(normalData);
                adapter.notifyDataSetChanged();
            }
        });

        // Each deeper title reloads from the server when its parent id is unset or its cached list
        // is null or empty, and otherwise just redisplays the cached list. Example: with shengId
        // 11 and shiData already filled, tapping shi_title shows shiData without a request.
        shi_title.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shengId<0||shiData==null||shiData.size()<=0) {
                    getShiList(shengId);
                }else {
                    clearView(shi_title);
                    adapter.setItems(shiData);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        qu_title.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shiId<0||quData==null||quData.size()<=0) {
                    getQuList(shiId);
                }else {
                    clearView(qu_title);
                    adapter.setItems(quData);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        school_title.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (quId<0||schoolData==null||schoolData.size()<=0) {
                    getSchoolList(quId);
                } else {
                    clearView(school_title);
                    adapter.setItems(schoolData);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // Validation order decides which toast is shown: in the four-level mode, a missing id
        // among the first three levels is reported before a missing school id. The event is posted
        // before the delayed dismiss starts.
        tv_commit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                WanShanEvent event = new WanShanEvent();
                if (lxType==2){
                    if (nianjiId<0){
                        RxToast.error("请选择年级!");
                        return;
                    }
                    event.setNianji(nianji);
                    event.setNianjiId(nianjiId);
                    event.setType(lxType);
                }else {
                    if (shengId<0||shiId<0||quId<0){
                        RxToast.error("请选择省市区!");
                        return;
                    }
                    if (xuexiaoId<0){
                        RxToast.error("请选择学校!");
                        return;
                    }
                    event.setXuexiao(xuexiao);
                    event.setXuexiaoId(xuexiaoId);
                    event.setSheng(sheng);
                    event.setShengId(shengId);
                    event.setShi(shi);
                    event.setShiId(shiId);
                    event.setQu(qu);
                    event.setQuId(quId);
                    // The four-level path always tags the event with type 0, whatever lxType is.
                    event.setType(0);
                }
                EventBus.getDefault().post(event);
                delayDismiss(100);
            }
        });
    }

    /**
     * Clears shiData and underlines shi_title in the dark color, then posts with the given parent
     * id appended to the path. On status 0, each data entry becomes a type 1 AreaBean and shiData
     * replaces the adapter items. Because the list is cleared before the request, shiData stays
     * empty until the response arrives, and a shi_title tap in that window refetches. Example:
     * parent id 11 gives a request path ending in /11.
     */
    public void getShiList(int sheng){
        if (shiData==null) shiData = new ArrayList<>();
        shiData.clear();
        clearView(shi_title);
        shi_title.setTextColor(getResources().getColor(R.color.base_222222));
        // Tagged with this popup so that onDismiss can cancel it.
        OkGo.<String>post("https://user.service.example/User-Server/queryRegionByPid/"+sheng)
                .tag(this)
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject object = JSONObject.parseObject(response.body());
                        int status = object.getIntValue("status");
                        // Any non-zero status shows the server's msg as an error toast and leaves
                        // the list empty and the adapter items unchanged.
                        if (status==0) {
                            JSONArray list = object.getJSONArray("data");
                            int len = list.size();
                            for (int i = 0; i < len; i++) {
                                AreaBean bean = new AreaBean();
                                JSONObject obj = list.getJSONObject(i);
                                // getIntValue yields 0 when id is absent, so such an entry gets id
                                // 0.
                                int id = obj.getIntValue("id");
                                String name = obj.getString("name");
                                bean.setSelect(false);
                                bean.setId(id);
                                bean.setName(name);
                                // Type 1 tells the binder which selected id to compare against and
                                // which fetch to start on tap.
                                bean.setType(1);
                                shiData.add(bean);
                            }
                            adapter.setItems(shiData);
                            adapter.notifyDataSetChanged();
                        }
                        else {
                            RxToast.error(object.getString("msg"));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Toasts only when the response carries a message.
                        if (response.message()!=null) RxToast.error("上传信息失败，请重试，原因："+response.message());
                    }
                });
    }

    /**
     * Same flow as getShiList one level down: fills quData with type 2 beans for the given shi id.
     */
    public void getQuList(int shi){
        if (quData==null) quData = new ArrayList<>();
        quData.clear();
        clearView(qu_title);
        qu_title.setTextColor(getResources().getColor(R.color.base_222222));
        OkGo.<String>post("https://user.service.example/User-Server/queryRegionByPid/"+shi)
                .tag(this)
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject object = JSONObject.parseObject(response.body());
                        int status = object.getIntValue("status");
                        if (status==0) {
                            JSONArray list = object.getJSONArray("data");
                            int len = list.size();
                            for (int i = 0; i < len; i++) {
                                AreaBean bean = new AreaBean();
                                JSONObject obj = list.getJSONObject(i);
                                int id = obj.getIntValue("id");
                                String name = obj.getString("name");
                                bean.setSelect(false);
                                bean.setId(id);
                                bean.setName(name);
                                bean.setType(2);
                                quData.add(bean);
                            }
                            adapter.setItems(quData);
                            adapter.notifyDataSetChanged();
                        }
                        else {
                            RxToast.error(object.getString("msg"));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (response.message()!=null) RxToast.error("上传信息失败，请重试，原因："+response.message());
                    }
                });
    }

    /**
     * Same flow, but the endpoint is keyed by the qu id, and entries are read from schoolId and
     * schoolname. They are stored as type 3 beans, the last level, whose tap selects without
     * fetching.
     */
    public void getSchoolList(int qu){
        if (schoolData==null) schoolData = new ArrayList<>();
        schoolData.clear();
        clearView(school_title);
        school_title.setTextColor(getResources().getColor(R.color.base_222222));
        OkGo.<String>post("https://user.service.example/User-Server/querySchoolByArea/"+qu)
                .tag(this)
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject object = JSONObject.parseObject(response.body());
                        int status = object.getIntValue("status");
                        if (status==0) {
                            JSONArray list = object.getJSONArray("data");
                            int len = list.size();
                            for (int i = 0; i < len; i++) {
                                AreaBean bean = new AreaBean();
                                JSONObject obj = list.getJSONObject(i);
                                int id = obj.getIntValue("schoolId");
                                String name = obj.getString("schoolname");
                                bean.setSelect(false);
                                bean.setId(id);
                                bean.setName(name);
                                bean.setType(3);
                                schoolData.add(bean);
                            }
                            adapter.setItems(schoolData);
                            adapter.notifyDataSetChanged();
                        }
                        else {
                            RxToast.error(object.getString("msg"));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (response.message()!=null) RxToast.error("获取信息失败，请重试，原因："+response.message());
                    }
                });
    }

    /**
     * Grays the four area titles (nj_title is never touched) and moves the underline to view.
     * Callers that start a fetch then recolor their own title dark.
     */
    private void clearView(TextView view) {
        sheng_title.setTextColor(getResources().getColor(R.color.upper_gray_dark));
        shi_title.setTextColor(getResources().getColor(R.color.upper_gray_dark));
        qu_title.setTextColor(getResources().getColor(R.color.upper_gray_dark));
        school_title.setTextColor(getResources().getColor(R.color.upper_gray_dark));
        seleIvIndex(view);
    }

    /**
     * Re-anchors the index view, with animation, so it spans the given title from left edge to
     * right edge, 1dp tall. A width of MATCH_CONSTRAINT in ConstraintLayout means the width follows the
     * constraints.
     */
    private void seleIvIndex(TextView view) {
        ConstraintUtil.ConstraintBegin begin = new ConstraintUtil(cl_title).beginWithAnim();
        begin.clear(index.getId());
        begin.Left_toLeftOf(R.id.index,view.getId());
        begin.Right_toRightOf(R.id.index,view.getId());
        // The vertical anchor is always the bottom of sheng_title; only the horizontal anchors
        // follow view.
        begin.Top_toBottomOf(R.id.index,R.id.sheng_title);
        begin.setWidth(R.id.index, ConstraintSet.MATCH_CONSTRAINT);
        begin.setHeight(R.id.index, SizeUtil.dp2px(1));
        begin.commit();
    }


    /**
     * Cancels every pending request tagged with this popup, so no late callback refills a list or
     * the adapter after the sheet closes.
     */
    @Override
    protected void onDismiss() {
        super.onDismiss();
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * The layout must provide every id looked up in onCreate.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.fragment_area;
    }
}
