/*
 * A partial-shadow filter popup with three parallel single-choice grids, nj, km and bb, each
 * tracking a selected id and name. The constructor takes each list and its current choice.
 * onCreate builds a four-column grid and a SelectAdapter for each list, and item clicks update the
 * matching id, name and adapter selection. onShow resets the result flag and wires clear and
 * commit, and both of these set the flag and dismiss. After the popup closes, the caller checks
 * isRefresh and reads the six getters.
 */
package com.telnerel.peiyou.ui.pyclass.pop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.pyclass.bean.PySelectBean;
import com.telnerel.peiyou.ui.pyclass.viewbinder.SelectAdapter;
import com.telnerel.peiyou.widget.adapter.SelectDecoration;
import com.telnerel.peiyou.widget.adapter.WrapContentGridLayoutManager;

import java.util.List;

@SuppressLint("ViewConstructor")
public class PySelectPopup extends PartShadowPopupView {
    /**
     * True only after clear or commit during the current showing; a dismiss by any other route
     * leaves it false.
     */
    private boolean refresh;

    /**
     * Item clicks write these fields at once, so they can hold a new choice even when refresh is
     * false; isRefresh is the only signal that the caller should apply them.
     */
    private String njId;
    private String njName;
    private String kmId;
    private String kmName;
    private String bbId;
    private String bbName;

    /**
     * In each list, position 0 spans the whole row and ignores clicks; the element at any other
     * clicked position is cast to PySelectBean.
     */
    private List<MultiItemEntity> bbBeans;
    private List<MultiItemEntity> njBeans;
    private List<MultiItemEntity> kmBeans;

    /**
     * Created in onCreate and used later by the item click handlers and by the clear button.
     */
    private SelectAdapter njAdapter;
    private SelectAdapter kmAdapter;
    private SelectAdapter bbAdapter;

    public PySelectPopup(@NonNull Context context) {
        super(context);
    }

    public PySelectPopup(@NonNull Context context, List<MultiItemEntity> bbBeans, List<MultiItemEntity> njBeans, List<MultiItemEntity> kmBeans, String njId, String kmId, String bbId, String njName, String kmName, String bbName) {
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

    /*************************************************
     * 类名：PySelectPopup
     * 类作用描述  PartShadowPopupView可设置大小高度的 弹窗 同时 弹窗的 高度 需要手动设置  onCreate()
     *************************************************/
    @Override
    protected void onCreate() {
        super.onCreate();

        RecyclerView rv_nj = findViewById(R.id.rv_nj);
        RecyclerView rv_km = findViewById(R.id.rv_km);
        RecyclerView rv_bb = findViewById(R.id.rv_bb);

        // nj
        WrapContentGridLayoutManager njManager = new WrapContentGridLayoutManager(getContext(), 4);
        // Position 0 takes all 4 spans and so gets a row of its own, while every other item takes
        // 1 and the rest flow four to a row; with 9 items, the rows hold 1, 4 and 4.
        njManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return 4;
                } else {
                    return 1;
                }
            }
        });
        //km
        WrapContentGridLayoutManager kmManager = new WrapContentGridLayoutManager(getContext(), 4);

        // Same span rule as the nj grid, with a separate lookup for each manager.
        kmManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return 4;
                } else {
                    return 1;
                }
            }
        });
        // bb
        WrapContentGridLayoutManager bbManager = new WrapContentGridLayoutManager(getContext(), 4);

        bbManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return 4;
                } else {
                    return 1;
                }
            }
        });

        rv_nj.setLayoutManager(njManager);
        rv_km.setLayoutManager(kmManager);
        rv_bb.setLayoutManager(bbManager);
        rv_nj.addItemDecoration(new SelectDecoration());
        rv_km.addItemDecoration(new SelectDecoration());
        rv_bb.addItemDecoration(new SelectDecoration());

        // Each adapter receives the id passed to the constructor as its initial selection.
        njAdapter = new SelectAdapter(njBeans, njId);
        kmAdapter = new SelectAdapter(kmBeans, kmId);
        bbAdapter = new SelectAdapter(bbBeans, bbId);
        rv_nj.setAdapter(njAdapter);
        rv_km.setAdapter(kmAdapter);
        rv_bb.setAdapter(bbAdapter);

        njAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Position 0 is not selectable, and returning here also keeps it from being cast
                // to PySelectBean.
                if (position == 0) {
                    return;
                }

                // Reads from the popup's own list by adapter position, so that list must line up
                // row for row with what the adapter shows.
                PySelectBean entity = (PySelectBean) njBeans.get(position);
                njId = entity.getId();
                njName = entity.getName();
                njAdapter.refreshSelectId(njId);
                njAdapter.notifyItemChanged(position, SelectAdapter.SELECT_PAYLOAD);
                // The full refresh after the payload update rebinds every row, so the previously
                // selected row is redrawn as well.
                njAdapter.notifyDataSetChanged();
            }
        });
        kmAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (position == 0) {
                    return;
                }
                // Same flow as the nj handler, applied to the km list, fields and adapter.
                PySelectBean entity = (PySelectBean) kmBeans.get(position);
                kmId = entity.getId();
                kmName = entity.getName();
                kmAdapter.refreshSelectId(kmId);
                kmAdapter.notifyItemChanged(position, SelectAdapter.SELECT_PAYLOAD);
                kmAdapter.notifyDataSetChanged();
            }
        });
        bbAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (position == 0) {
                    return;
                }
                // Same flow as the nj handler, applied to the bb list, fields and adapter.
                PySelectBean entity = (PySelectBean) bbBeans.get(position);
                bbId = entity.getId();
                bbName = entity.getName();
                bbAdapter.refreshSelectId(bbId);
                bbAdapter.notifyItemChanged(position, SelectAdapter.SELECT_PAYLOAD);
                bbAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Read after dismissal to decide whether to apply the six values returned by the getters
     * below.
     */
    public boolean isRefresh() {
        return refresh;
    }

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

    @Override
    protected void onShow() {
        super.onShow();
        refresh = false;

        findViewById(R.id.btn_clear).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing sets each id to "0" and each name to a fixed default label, then
                // refreshes all three grids before closing.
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
                // Clearing counts as a result, so the caller receives the reset values as a new
                // choice.
                refresh = true;
                dismiss();
            }
        });
        // Commit keeps whatever the item clicks stored and only raises the flag.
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

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwindow_py_class;
    }

    /*************************************************
     * 方法名：                  getMaxHeight
     * 方法作用描述  设置弹出框的高度
     *************************************************/
    @Override
    protected int getMaxHeight() {
        // A taller cap than the other popups here: 90% of the window height, so a 2000 px window
        // gives 1800 px.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .9);
    }

}
