/*
 * Shows a bottom sheet in which the user drills down through grade, subject, version and course,
 * using one RecyclerView whose items are swapped at each level and four tab labels that switch
 * back to a level already loaded. Grades and a grade-name-to-subject map come from
 * PreferenceUtils. Versions are either a fixed entry (type 0) or read from a JSON tree fetched
 * once from the server. Courses are always fetched by POST. The chosen ids and names sit in public
 * fields, the ids set to -1 on each show, and each later loader reads the ids of the levels above
 * it, so getKmList, getBbList, getKcList and showKcPop must be reached in that order. showKcPop
 * hands the chosen course to a follow-up popup and forwards its result to the caller's
 * IKcXzCallBack, and every request here is tagged with the popup and cancelled on dismiss.
 */
package com.telnerel.peiyou.ui.smoment.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.common.util.ConstraintUtil;
import com.common.util.SizeUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.home.HomeItemIndex;
import com.telnerel.peiyou.ui.home.bean.NavBean;
import com.telnerel.peiyou.ui.smoment.bean.KcBean;
import com.telnerel.peiyou.ui.smoment.viewbinder.MbKcXzViewBinder;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.util.PreferenceUtils;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosted by XPopup as a bottom sheet inflated from R.layout.fragment_area; the tab views keep the
 * ids sheng, shi, qu and school and are mapped onto grade, subject, version and course in
 * onCreate.
 */
public class KcXzPopup extends BottomPopupView {
    /**
     * Receives the course list chosen in the follow-up popup; it is invoked only from showKcPop.
     */
    private IKcXzCallBack xzCallBack;

    private RecyclerView recyclerView;
    /**
     * Single adapter shared by all four levels: each loader replaces its items and calls
     * notifyDataSetChanged instead of keeping a separate adapter per level.
     */
    private CommonAdapter adapter;
    private TextView nj_title;
    private TextView km_title;
    private TextView bb_title;
    private TextView kc_title;
    private TextView tv_commit;
    /**
     * 1dp-high underline that seleIvIndex moves under the active tab.
     */
    private TextView index;
    private ConstraintLayout cl_title;
    /**
     * Passed unchanged to ZbSpXzPopup or LbSpXzPopup in showKcPop.
     */
    private List<KcBean> kcList;

    /**
     * Per-level item lists; kmData, bbData and kcData are created lazily and cleared and refilled
     * in place by their loaders, so a tab click can show the last loaded list again.
     */
    public List<NavBean> njData;
    public List<NavBean> kmData;
    public List<NavBean> bbData;
    public List<NavBean> kcData;
    // The list of the latest course request. Responses of older requests are ignored.
    private List<NavBean> kcLoading;

    /**
     * Selected ids use -1 for nothing chosen and are reset in onShow; the names are not reset and
     * keep the previous show's values.
     */
    public int njId;//年级id
    public String njName;//年级name
    public int kmId;//科目id
    public String kmName;//科目name
    public int bbId;//版本id
    public String bbName;//版本name
    public int kcId;//课程id
    public String kcName;//课程name
    /**
     * Image of the selected course, forwarded to the follow-up popup.
     */
    public String currImg;

    public int type;//0：知本   1：龙币

    /**
     * Grade name to subject items, read once from PreferenceUtils and then kept for later shows;
     * getKmList looks it up by grade name.
     */
    private ArrayMap<String, List<HomeItemIndex>> map;
    /**
     * Grade, subject and version tree from getLbGradeSubjectVersion, cached on the first
     * successful fetch and kept across shows, so later version lookups of a nonzero type skip the
     * request.
     */
    private JSONArray selectMap;

    /**
     * Leaves type at 0 and kcList and the callback unset.
     */
    public KcXzPopup(Context context) {
        super(context);
    }

    /**
     * type picks the version and course sources and the follow-up popup: 0 for the first branch,
     * any other value for the second.
     */
    public KcXzPopup(Context context, int type, List<KcBean> kcList, IKcXzCallBack callBack) {
        super(context);
        this.type = type;
        this.kcList = kcList;
        this.xzCallBack = callBack;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.fragment_area;
    }

    /**
     * Binds views once per inflation; the row binder receives the popup itself so it can call back
     * into it.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        index = findViewById(R.id.index);
        cl_title = findViewById(R.id.cl_title);

        nj_title = findViewById(R.id.sheng_title);
        km_title = findViewById(R.id.shi_title);
        bb_title = findViewById(R.id.qu_title);
        kc_title = findViewById(R.id.school_title);
        tv_commit = findViewById(R.id.tv_commit);
        recyclerView = findViewById(R.id.list);
        WrapContentLinearLayoutManager wcm = new WrapContentLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(wcm);
        adapter = new CommonAdapter();
        adapter.register(MultiItemEntity.class, new MbKcXzViewBinder(this));
        recyclerView.setAdapter(adapter);

        nj_title.setText("年级");
        km_title.setText("科目");
        bb_title.setText("版本");
        kc_title.setText("课程");
    }

    /**
     * Runs on every show: resets the chosen ids, returns to the grade level and attaches the tab
     * listeners again, replacing those of earlier shows.
     */
    @Override
    protected void onShow() {
        super.onShow();
        njId = -1;
        kmId = -1;
        bbId = -1;
        kcId = -1;
        // Marks the grade tab as the current level; clearView grays all four labels and moves the
        // underline here.
        clearView(nj_title);

        // onCreate normally built the adapter already; this rebuilds it only if it is missing.
        if (adapter == null) {
            WrapContentLinearLayoutManager wcm = new WrapContentLinearLayoutManager(getContext());
            recyclerView.setLayoutManager(wcm);
            adapter = new CommonAdapter();
            adapter.register(MultiItemEntity.class, new MbKcXzViewBinder(this));
            recyclerView.setAdapter(adapter);
        }

        // Grades are reloaded only when the cached list is missing or empty, so a list loaded in
        // an earlier show is reused.
        if (njData == null || njData.size() == 0) {
            njData = PreferenceUtils.getNjItems();
        }
        if (map == null) {
            map = PreferenceUtils.getHomeItem();
        }

        adapter.setItems(njData);
        adapter.notifyDataSetChanged();

        nj_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearView(nj_title);
                adapter.setItems(njData);
                adapter.notifyDataSetChanged();
            }
        });
        km_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before a subject is chosen (kmId < 0) or with no subjects loaded, the tab
                // rebuilds the subject list for the chosen grade and does nothing when no grade is
                // chosen; otherwise it only swaps back to the list already loaded.
                if (kmId < 0 || kmData == null || kmData.size() <= 0) {
                    if (njId >= 0)
                        getKmList(njId, njName);
                } else {
                    clearView(km_title);
                    adapter.setItems(kmData);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        bb_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same rule one level down: without a chosen version or loaded versions it reloads
                // the versions, but only once a subject is chosen.
                if (bbId < 0 || bbData == null || bbData.size() <= 0) {
                    if (kmId >= 0)
                        getBbList(kmId);
                } else {
                    clearView(bb_title);
                    adapter.setItems(bbData);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The commit button only closes the sheet; a selection reaches the caller through
                // showKcPop instead.
                dismiss();
            }
        });
    }

    /**
     * 获取科目列表
     *
     * @param njId 年级id
     */
    public void getKmList(int njId, String name) {
        // Builds the subject level from the cached map entry for the grade name, turning each
        // HomeItemIndex into a NavBean, and writes the name on the grade tab; a null name leaves
        // everything unchanged.
        if (name == null) {
            return;
        }
        nj_title.setText(name);
        if (kmData == null) {
            kmData = new ArrayList<>();
        }
        kmData.clear();

        clearView(km_title);
        // Set after clearView, which grays every label, so the tab just opened ends up dark while
        // the underline stays under it.
        km_title.setTextColor(getResources().getColor(R.color.base_222222));

        // Subjects are keyed by grade name, not id: the entry used is the one for the name just
        // written to the grade tab.
        List<HomeItemIndex> list = map.get(name);
        for (HomeItemIndex item : list) {
            NavBean bean = new NavBean();
            bean.setSelect(false);
            bean.setId(item.getItemId());
            bean.setName(item.getItem());
            // The type on each bean marks its level: 1 subject, 2 version, 3 course.
            bean.setType(1);
            kmData.add(bean);
        }

        adapter.setItems(kmData);
        adapter.notifyDataSetChanged();
    }

    /**
     * 获取版本列表
     */
    public void getBbList(int kmId) {
        // Builds the version level and writes kmName on the subject tab; matching reads the fields
        // njId and kmId, so these must already hold the chosen grade and subject.
        km_title.setText(kmName);
        if (bbData == null) {
            bbData = new ArrayList<>();
        }
        bbData.clear();

        clearView(bb_title);
        bb_title.setTextColor(getResources().getColor(R.color.base_222222));

        // Type 0 has no real versions: the list is one entry with id 0, which as bbId passes the
        // bbId < 0 check in showKcPop.
        if (type == 0) {//知本
            List<HomeItemIndex> list = map.get(njName);
            NavBean bean = new NavBean();
            bean.setSelect(false);
            bean.setId(0);
            bean.setName("全版本");
            bean.setType(2);
            bbData.add(bean);

            adapter.setItems(bbData);
            adapter.notifyDataSetChanged();
        } else {//龙币
            // With the tree cached, the walk runs synchronously: find the grade whose id equals
            // njId, then its subject equal to kmId, and add each of its lbVersions; the breaks
            // stop at the first match on each level. If the grade or subject is absent, bbData
            // stays empty and an empty list is shown.
            if (selectMap != null && selectMap.size() != 0) {
                int size = selectMap.size();
                for (int i = 0; i < size; i++) {
                    JSONObject map = selectMap.getJSONObject(i);
                    if (njId == map.getIntValue("id")) {
                        JSONArray list = map.getJSONArray("subjects");
                        int size2 = list.size();
                        for (int j = 0; j < size2; j++) {
                            JSONObject map2 = list.getJSONObject(j);
                            if (this.kmId == map2.getIntValue("id")) {
                                JSONArray lbVersions = map2.getJSONArray("lbVersions");
                                int size3 = lbVersions.size();
                                for (int k = 0; k < size3; k++) {
                                    JSONObject map3 = lbVersions.getJSONObject(k);
                                    NavBean bean = new NavBean();
                                    bean.setId(map3.getIntValue("id"));
                                    bean.setName(map3.getString("name"));
                                    bean.setType(2);
                                    bbData.add(bean);
                                }
                                break;
                            }
                        }
                        break;
                    }
                }

                adapter.setItems(bbData);
                adapter.notifyDataSetChanged();
            } else {
                // The first lookup of a nonzero type fetches the tree, stores it in selectMap and
                // runs the same walk inside the callback, so the versions appear only once the
                // response arrives.
                OkGo.<String>get("https://curriculum.example/lbCurriculum/getLbGradeSubjectVersion/0")
                        .tag(this)
                        .execute(new JsonCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                if (response.body() != null) {
                                    JSONObject map = JSON.parseObject(response.body());
                                    // A status other than 0 toasts the server's msg when present,
                                    // and the adapter keeps showing its previous items.
                                    if (map.getIntValue("status") == 0) {
                                        selectMap = map.getJSONArray("data");
                                        int size = selectMap.size();
                                        for (int i = 0; i < size; i++) {
                                            JSONObject map2 = selectMap.getJSONObject(i);
                                            if (njId == map2.getIntValue("id")) {
                                                JSONArray list = map2.getJSONArray("subjects");
                                                int size2 = list.size();
                                                for (int j = 0; j < size2; j++) {
                                                    JSONObject map3 = list.getJSONObject(j);
                                                    if (KcXzPopup.this.kmId == map3.getIntValue("id")) {
                                                        JSONArray lbVersions = map3.getJSONArray("lbVersions");
                                                        int size3 = lbVersions.size();
                                                        for (int k = 0; k < size3; k++) {
                                                            JSONObject map4 = lbVersions.getJSONObject(k);
                                                            NavBean bean = new NavBean();
                                                            bean.setId(map4.getIntValue("id"));
                                                            bean.setName(map4.getString("name"));
                                                            bean.setType(2);
                                                            bbData.add(bean);
                                                        }
                                                        break;
                                                    }
                                                }
                                                break;
                                            }
                                        }
                                        adapter.setItems(bbData);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        if (map.getString("msg") != null) {
                                            RxToast.error(map.getString("msg"));
                                        }
                                    }
                                }
                            }
                        });
            }
        }
    }

    /**
     * 获取课程列表
     */
    public void getKcList(int bbId) {
        // Builds the course level from a server search and writes bbName on the version tab;
        // results always arrive asynchronously, so kcData stays empty until a response is handled.
        bb_title.setText(bbName);
        if (kcData == null) {
            kcData = new ArrayList<>();
        }
        kcData.clear();

        clearView(kc_title);
        kc_title.setTextColor(getResources().getColor(R.color.base_222222));

        // A fresh list per call serves as a token: each callback compares its own list with
        // kcLoading and drops its response if a newer call has replaced it. For calls A then B,
        // when A answers, kcLoading is B's list, so A neither adds to kcData nor resets the
        // adapter.
        final List<NavBean> list = new ArrayList<>();
        kcLoading = list;
        if (type == 0) {//知本
            JSONObject map = new JSONObject();
            map.put("page", 1);
            // One page of up to 1000 courses is requested; no further pages are fetched.
            map.put("limit", 1000);
            map.put("order", "0");
            if (njId >= 0)
                map.put("gradeId", njId);
            // subjectId is sent only for ids above 0, while gradeId is sent for 0 as well.
            if (kmId > 0)
                map.put("subjectId", kmId);

            OkGo.<String>post("https://curriculum.example/curriculum/getAllBySearch")
                    .tag(this)
                    .upJson(map.toJSONString())
                    .execute(new JsonCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            if (list != kcLoading)
                                return;
                            JSONObject map = JSON.parseObject(response.body());
                            if (map.getIntValue("status") == 0) {
                                // On status 0 each data.list entry becomes a type-3 bean carrying
                                // courseName and currImg.
                                JSONArray array = map.getJSONObject("data").getJSONArray("list");
                                int size = array.size();
                                for (int i = 0; i < size; i++) {
                                    JSONObject map2 = array.getJSONObject(i);
                                    NavBean bean = new NavBean();
                                    bean.setId(map2.getIntValue("id"));
                                    bean.setName(map2.getString("courseName"));
                                    bean.setCurrImg(map2.getString("currImg"));
                                    bean.setType(3);
                                    kcData.add(bean);
                                }

                                adapter.setItems(kcData);
                                adapter.notifyDataSetChanged();
                            } else {
                                // Falls back to a fixed error toast when msg is null or empty.
                                if (RxDataTool.isNullString(map.getString("msg"))) {
                                    RxToast.error("加载错误");
                                } else {
                                    RxToast.error(map.getString("msg"));
                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // Transport failures get the same fixed toast, and the shown list
                            // stays as it was.
                            RxToast.error("加载错误");
                        }
                    });
        } else {
            JSONObject map = new JSONObject();
            // This branch sends explicit nulls for the course-type and name filters and takes
            // lbversionId from the field bbId, not from the parameter.
            map.put("lbCurrTypeId", null);
            map.put("gradeId", njId);
            map.put("subjectId", kmId);
            map.put("lbversionId", this.bbId);
            map.put("name", null);
            map.put("page", 1);
            map.put("limit", 1000);

            OkGo.<String>post("https://curriculum.example/lbCurriculum/getLbCurriculum")
                    .tag(this)
                    .upJson(map.toJSONString())
                    .execute(new JsonCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            if (list != kcLoading)
                                return;
                            JSONObject map = JSON.parseObject(response.body());
                            if (map.getIntValue("status") == 0) {
                                JSONArray array = map.getJSONObject("data").getJSONArray("list");
                                int size = array.size();
                                for (int i = 0; i < size; i++) {
                                    JSONObject map2 = array.getJSONObject(i);
                                    NavBean bean = new NavBean();
                                    bean.setId(map2.getIntValue("id"));
                                    bean.setName(map2.getString("name"));
                                    // This endpoint names the course in name and its image in
                                    // imgUrlPC; both fill the same NavBean fields as the other
                                    // branch.
                                    bean.setCurrImg(map2.getString("imgUrlPC"));
                                    bean.setType(3);
                                    kcData.add(bean);
                                }

                                adapter.setItems(kcData);
                                adapter.notifyDataSetChanged();
                            } else {
                                if (RxDataTool.isNullString(map.getString("msg"))) {
                                    RxToast.error("加载错误");
                                } else {
                                    RxToast.error(map.getString("msg"));
                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            RxToast.error("加载错误");
                        }
                    });
        }
    }

    /**
     * 打开课程
     */
    public void showKcPop() {
        // Checks the levels top-down and toasts only the first missing choice; with a grade and
        // subject chosen but bbId at -1, it warns about the version and opens nothing.
        if (njId < 0) {
            RxToast.warning("请选择年级");
        } else if (kmId < 0) {
            RxToast.warning("请选择科目");
        } else if (bbId < 0) {
            RxToast.warning("请选择版本");
        } else if (kcId < 0) {
            RxToast.warning("请选择课程");
        } else {
            // Type 0 opens ZbSpXzPopup, any other type LbSpXzPopup, each given the course name,
            // the id as a string, the image and kcList.
            if (type == 0) {//知本
                new XPopup.Builder(getContext())
                        .asCustom(new ZbSpXzPopup(this.getContext(), kcName, "" + kcId, currImg, kcList, new IKcXzCallBack() {
                            @Override
                            public void onSelect(List<KcBean> list) {
                                // Forwards the chosen list to the caller first, then dismisses
                                // this sheet as well.
                                xzCallBack.onSelect(list);
                                dismiss();
                            }
                        }))
                        .show();
            } else {//龙币
                new XPopup.Builder(getContext())
                        .asCustom(new LbSpXzPopup(this.getContext(), kcName, "" + kcId, currImg, kcList, new IKcXzCallBack() {
                            @Override
                            public void onSelect(List<KcBean> list) {
                                xzCallBack.onSelect(list);
                                dismiss();
                            }
                        }))
                        .show();
            }
        }
    }

    /**
     * 修改指示位置
     */
    private void clearView(TextView view) {
        // Grays all four tab labels and moves the underline to the given tab; callers that open a
        // level recolor that tab afterwards, so this must run before that recoloring.
        nj_title.setTextColor(getResources().getColor(R.color.upper_gray_dark));
        km_title.setTextColor(getResources().getColor(R.color.upper_gray_dark));
        bb_title.setTextColor(getResources().getColor(R.color.upper_gray_dark));
        kc_title.setTextColor(getResources().getColor(R.color.upper_gray_dark));
        seleIvIndex(view);
    }

    /**
     * 定位指示器位置
     */
    private void seleIvIndex(TextView view) {
        // Replaces the underline's constraints so it spans the given tab horizontally and sits
        // below the grade tab; clearing first drops the anchors left from the previously active
        // tab.
        ConstraintUtil.ConstraintBegin constraint = new ConstraintUtil(cl_title).beginWithAnim();
        constraint.clear(index.getId());
        constraint.Left_toLeftOf(R.id.index, view.getId());
        constraint.Right_toRightOf(R.id.index, view.getId());
        constraint.Top_toBottomOf(R.id.index, R.id.sheng_title);
        // Width MATCH_CONSTRAINT in ConstraintLayout means match constraints. The indicator therefore stretches
        // between the tab's left and right edges and takes the tab's width.
        constraint.setWidth(R.id.index, ConstraintSet.MATCH_CONSTRAINT);
        // Fixed 1dp height, converted to pixels.
        constraint.setHeight(R.id.index, SizeUtil.dp2px(1.0F));
        constraint.commit();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Cancels every request tagged with this popup, which covers all three endpoints here, so
        // pending responses are abandoned once the sheet closes.
        OkGo.getInstance().cancelTag(this);
    }
}
