/*
 * Shows a partial-shadow popup where the user picks a grade, a subject and a version from three
 * four-column grids. Each grid has a title row at position 0. The grids are filled either from
 * ready-made bean lists or from a JSON tree of grades holding "subjects", which in turn hold
 * "lbVersions". With the tree, a tap on a grade or subject refills the grids below it through
 * clearList. The current picks live in the id and name fields. After the popup closes, the caller
 * reads isRefresh and the getters.
 */
package com.telnerel.peiyou.ui.mine.card;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.pyclass.bean.PySelectBean;
import com.telnerel.peiyou.ui.pyclass.bean.SelectTitleBean;
import com.telnerel.peiyou.ui.pyclass.viewbinder.SelectAdapter;
import com.telnerel.peiyou.widget.adapter.SelectDecoration;
import com.telnerel.peiyou.widget.adapter.WrapContentGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class CardSelectPopup extends PartShadowPopupView {

    /**
     * Reset to false on every show and set to true only by the clear and commit buttons, so
     * closing the popup any other way reports false.
     */
    private boolean refresh;

    /**
     * Current picks; "0" stands for the all entry in each grid, the value that clear and the
     * cascading taps reset to.
     */
    private String njId, kmId, bbId;
    /**
     * Returned as they stand by the getters; changed only by a tap on an option or by the clear
     * button.
     */
    private String njName, kmName, bbName;
    private SelectAdapter njAdapter;
    private SelectAdapter kmAdapter;
    private SelectAdapter bbAdapter;
    /**
     * Item positions from taps index straight into these lists, so each must match its adapter's
     * order, with its title entry at index 0.
     */
    private List<MultiItemEntity> bbBeans, njBeans, kmBeans;

    /**
     * When null, the grids show the caller's lists and taps on grades or subjects update only
     * their own grid.
     */
    private JSONArray dataBeans;

    /**
     * Leaves the lists and the tree null.
     */
    public CardSelectPopup(Context context) {
        super(context);
    }

    /**
     * Stores the caller's list references as they are; each should start with a title item, since
     * position 0 is skipped on tap and laid out full width.
     */
    public CardSelectPopup(Context context, List<MultiItemEntity> bbBeans, List<MultiItemEntity> njBeans, List<MultiItemEntity> kmBeans,
                           String njId, String kmId, String bbId, String njName, String kmName, String bbName) {
        super(context);
        this.njId = njId;
        this.kmId = kmId;
        this.bbId = bbId;
        this.njName = njName;
        this.kmName = kmName;
        this.bbName = bbName;
        this.bbBeans = bbBeans;
        this.njBeans = njBeans;
        this.kmBeans = kmBeans;
    }

    /**
     * Takes the JSON tree instead of lists; onCreate builds the three lists from it.
     */
    public CardSelectPopup(Context context, JSONArray dataBeans, String njId, String kmId, String bbId, String njName, String kmName, String bbName) {
        super(context);
        this.njId = njId;
        this.kmId = kmId;
        this.bbId = bbId;
        this.njName = njName;
        this.kmName = kmName;
        this.bbName = bbName;
        this.dataBeans = dataBeans;
    }

    @Override
    protected int getImplLayoutId() {
        // The layout must provide rv_nj, rv_km, rv_bb, btn_clear and btn_commit, which are looked
        // up by id here and in onShow.
        return R.layout.popwindow_py_class;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView rv_nj = findViewById(R.id.rv_nj);
        RecyclerView rv_km = findViewById(R.id.rv_km);
        RecyclerView rv_bb = findViewById(R.id.rv_bb);


        // Position 0 takes all 4 spans so the title gets its own row; with 9 items, the title
        // fills row one and the 8 options fill two rows of four.
        WrapContentGridLayoutManager wgNjManager = new WrapContentGridLayoutManager(getContext(), 4);
        wgNjManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return 4;
                }
                return 1;
            }
        });

        WrapContentGridLayoutManager wgKmManager = new WrapContentGridLayoutManager(getContext(), 4);
        wgKmManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return 4;
                }
                return 1;
            }
        });

        WrapContentGridLayoutManager wgBbManager = new WrapContentGridLayoutManager(getContext(), 4);
        wgBbManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return 4;
                }
                return 1;
            }
        });

        // Each grid gets its own manager, since a RecyclerView cannot share a layout manager.
        rv_nj.setLayoutManager(wgNjManager);
        rv_km.setLayoutManager(wgKmManager);
        rv_bb.setLayoutManager(wgBbManager);

        rv_nj.addItemDecoration(new SelectDecoration());
        rv_km.addItemDecoration(new SelectDecoration());
        rv_bb.addItemDecoration(new SelectDecoration());

        // Ids passed to the constructor are kept; a missing id opens with "0" selected in its
        // grid. The names keep their constructor values.
        if (njId == null) njId = "0";
        if (kmId == null) kmId = "0";
        if (bbId == null) bbId = "0";
        if (dataBeans == null) {
            njAdapter = new SelectAdapter(njBeans, njId);
            kmAdapter = new SelectAdapter(kmBeans, kmId);
            bbAdapter = new SelectAdapter(bbBeans, bbId);
        } else {
            // Level 0 resets all three lists to hold just their title items before the tree is
            // read.
            clearList(0);
            int size = dataBeans.size();
            for (int i = 0; i < size; i++) {
                JSONObject njObj = dataBeans.getJSONObject(i);
                PySelectBean pySelectBean = new PySelectBean(njObj.getString("gradeId"), njObj.getString("gradeName"), false);
                njBeans.add(pySelectBean);
                // Only the first grade's subjects, and only that subject's versions, are loaded,
                // whatever njId says; for grades [G1, G2] where G1 has subjects [S1, S2], the
                // subject list becomes [title, S1, S2] and the versions come from S1.
                if (i == 0) {
                    JSONArray kmObj = njObj.getJSONArray("subjects");
                    int size1 = kmObj.size();
                    for (int j = 0; j < size1; j++) {
                        JSONObject jsonObject = kmObj.getJSONObject(j);
                        PySelectBean pySelectBean1 = new PySelectBean(jsonObject.getString("subjectId"), jsonObject.getString("subjectName"), false);
                        kmBeans.add(pySelectBean1);
                        if (j == 0) {
                            JSONArray bbObj = jsonObject.getJSONArray("lbVersions");
                            int size2 = bbObj.size();
                            for (int k = 0; k < size2; k++) {
                                JSONObject jsonObject1 = bbObj.getJSONObject(k);
                                PySelectBean pySelectBean2 = new PySelectBean(jsonObject1.getString("versionId"), jsonObject1.getString("versionName"), false);
                                bbBeans.add(pySelectBean2);
                            }
                        }
                    }
                }
            }
            njAdapter = new SelectAdapter(njBeans, njId);
            kmAdapter = new SelectAdapter(kmBeans, kmId);
            bbAdapter = new SelectAdapter(bbBeans, bbId);
        }

        // Both branches above assign all three adapters, and the listeners below rely on that.
        if (null != njAdapter) {
            rv_nj.setAdapter(njAdapter);
        }
        if (null != kmAdapter) {
            rv_km.setAdapter(kmAdapter);
        }
        if (null != bbAdapter) {
            rv_bb.setAdapter(bbAdapter);
        }

        // A tap here rebuilds both lower grids from the matching element. Subject and version go
        // back to all ("0"), as their fixed labels say.
        njAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Position 0 is the title row and is not selectable.
                if (position == 0) {
                    return;
                }
                PySelectBean pySelectBean = (PySelectBean) njBeans.get(position);
                njId = pySelectBean.getId();
                njName = pySelectBean.getName();
                // The full data-set refresh redraws every cell, so the old highlight is cleared as
                // well as the new one being set.
                njAdapter.refreshSelectId(njId);
                njAdapter.notifyItemChanged(position, 110);
                njAdapter.notifyDataSetChanged();

                if (dataBeans != null) {
                    // Level 1 empties the subject and version lists down to their titles and keeps
                    // the grade list.
                    clearList(1);
                    int size = dataBeans.size();
                    for (int i = 0; i < size; i++) {
                        JSONObject jsonObject = dataBeans.getJSONObject(i);
                        // Only the first grade whose gradeId equals the tapped id is used, and
                        // setList is reached only on such a match.
                        if (njId.equals(jsonObject.getString("gradeId"))) {
                            JSONArray kmObj = jsonObject.getJSONArray("subjects");
                            int size1 = kmObj.size();
                            for (int j = 0; j < size1; j++) {
                                JSONObject jsonObject1 = kmObj.getJSONObject(j);
                                PySelectBean pySelectBean1 = new PySelectBean(jsonObject1.getString("subjectId"), jsonObject1.getString("subjectName"), false);
                                kmBeans.add(pySelectBean1);
                                if (j == 0) {
                                    JSONArray bbObj = jsonObject1.getJSONArray("lbVersions");
                                    int size2 = bbObj.size();
                                    for (int k = 0; k < size2; k++) {
                                        JSONObject jsonObject2 = bbObj.getJSONObject(k);
                                        PySelectBean pySelectBean2 = new PySelectBean(jsonObject2.getString("versionId"), jsonObject2.getString("versionName"), false);
                                        bbBeans.add(pySelectBean2);
                                    }
                                }
                            }
                            kmId = "0";
                            bbId = "0";
                            kmName = "全科目";
                            bbName = "全版本";
                            kmAdapter.refreshSelectId(kmId);
                            bbAdapter.refreshSelectId(bbId);

                            // Hands the rebuilt lists to the adapters; the return stops the search
                            // at the first matching grade.
                            kmAdapter.setList(kmBeans);
                            bbAdapter.setList(bbBeans);
                            return;
                        }
                    }
                }
            }
        });

        kmAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (position == 0) {
                    return;
                }
                PySelectBean pySelectBean = (PySelectBean) kmBeans.get(position);
                kmId = pySelectBean.getId();
                kmName = pySelectBean.getName();
                kmAdapter.refreshSelectId(kmId);
                kmAdapter.notifyItemChanged(position, 110);
                kmAdapter.notifyDataSetChanged();

                if (dataBeans != null) {
                    // Level 2 empties only the version list; grades and subjects stay as shown.
                    clearList(2);
                    int size = dataBeans.size();
                    for (int i = 0; i < size; i++) {
                        JSONObject jsonObject = dataBeans.getJSONObject(i);
                        // Finds the current grade by njId and then the tapped subject by kmId, and
                        // loads only that subject's versions.
                        if (njId.equals(jsonObject.getString("gradeId"))) {
                            JSONArray kmObj = jsonObject.getJSONArray("subjects");
                            int size1 = kmObj.size();
                            for (int j = 0; j < size1; j++) {
                                JSONObject jsonObject1 = kmObj.getJSONObject(j);
                                if (kmId.equals(jsonObject1.getString("subjectId"))) {
                                    JSONArray bbObj = jsonObject1.getJSONArray("lbVersions");
                                    int size2 = bbObj.size();
                                    for (int k = 0; k < size2; k++) {
                                        JSONObject jsonObject2 = bbObj.getJSONObject(k);
                                        PySelectBean pySelectBean2 = new PySelectBean(jsonObject2.getString("versionId"), jsonObject2.getString("versionName"), i == 0);
                                        bbBeans.add(pySelectBean2);
                                    }
                                    bbId = "0";
                                    bbName = "全版本";
                                    bbAdapter.refreshSelectId(bbId);
                                    bbAdapter.setList(bbBeans);
                                    return;
                                }
                            }
                            // Ends the search once the grade is found, even when no subject id
                            // matched.
                            return;
                        }
                    }
                }
            }
        });

        bbAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (position == 0) {
                    return;
                }
                // Versions have nothing below them, so a tap here only records the pick.
                PySelectBean pySelectBean = (PySelectBean) bbBeans.get(position);
                bbId = pySelectBean.getId();
                bbName = pySelectBean.getName();
                bbAdapter.refreshSelectId(bbId);
                bbAdapter.notifyItemChanged(position, 110);
                bbAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Level 0 resets all three lists, level 1 resets subject and version, and any other value
     * resets only version. Each list is created if null, emptied, and given its title item at
     * index 0.
     */
    private void clearList(int needClear) {
        if (needClear == 0) {
            if (njBeans == null) {
                njBeans = new ArrayList<>();
            }
            njBeans.clear();
            njBeans.add(new SelectTitleBean("适用年级"));
        }
        if (needClear == 0 || needClear == 1) {
            if (kmBeans == null) {
                kmBeans = new ArrayList<>();
            }
            kmBeans.clear();
            kmBeans.add(new SelectTitleBean("科目"));
        }
        if (bbBeans == null) {
            bbBeans = new ArrayList<>();
        }
        bbBeans.clear();
        bbBeans.add(new SelectTitleBean("版本"));
    }

    @Override
    protected void onShow() {
        super.onShow();
        refresh = false;

        // Clear resets every pick to "0" with its all label, while commit keeps the current picks;
        // both then report a refresh.
        findViewById(R.id.btn_clear).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                njId = "0";
                kmId = "0";
                bbId = "0";
                njName = "全年级";
                kmName = "全科目";
                bbName = "全版本";

                njAdapter.refreshSelectId(njId);
                njAdapter.notifyDataSetChanged();
                kmAdapter.refreshSelectId(kmId);
                kmAdapter.notifyDataSetChanged();
                bbAdapter.refreshSelectId(bbId);
                bbAdapter.notifyDataSetChanged();

                // Set before dismiss, so a caller reacting to the dismissal already sees true.
                refresh = true;
                dismiss();
            }
        });

        findViewById(R.id.btn_commit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh = true;
                dismiss();
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    /**
     * True only if the last showing was closed by clear or commit.
     */
    public boolean isRefresh() {
        return refresh;
    }

    /**
     * Meant to be read after dismissal. "0" means all, and a name can stay null if the constructor
     * got null and no tap or clear changed it.
     */
    public String getNjId() {
        return njId;
    }

    public String getNjName() {
        return njName;
    }

    public String getKmId() {
        return kmId;
    }

    public String getKmName() {
        return kmName;
    }

    public String getBbId() {
        return bbId;
    }

    public String getBbName() {
        return bbName;
    }
}
