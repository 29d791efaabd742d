/*
 * Bottom popup for choosing how to practise questions. Its grid is five columns wide: filter
 * options take one column each and every other item fills a whole row. On continue it reads the
 * two selections from the filter binder and requires both. It then packs them with the stored ids
 * and name into a Bundle and opens QuestDetailFragment through the parent of the host fragment.
 * reFreshItems lets one popup instance be reused with new items and ids.
 */
package com.telnerel.peiyou.ui.questionbank.pop;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.ui.questionbank.QueTjFragment;
import com.telnerel.peiyou.ui.questionbank.QuestBankFragment;
import com.telnerel.peiyou.ui.questionbank.QuestDetailFragment;
import com.telnerel.peiyou.ui.questionbank.StockFragment;
import com.telnerel.peiyou.ui.questionbank.adapter.QuestFilterTitleViewBinder;
import com.telnerel.peiyou.ui.questionbank.adapter.QuestFilterViewBinder;
import com.telnerel.peiyou.ui.questionbank.bean.QuestFilterBean;
import com.telnerel.peiyou.ui.questionbank.bean.QuestFilterTitleBean;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.WrapContentGridLayoutManager;

import me.drakeet.multitype.Items;

/**
 * 刷题筛选
 */
public class QuestFilterPopup extends BottomPopupView {
    private Items items;
    private CommonAdapter adapter;
    private QuestFilterViewBinder filterViewBinder;
    /**
     * The host fragment; its class decides which parent fragment opens the detail page.
     */
    private BaseFragment mFragment;
    private String titleHolderTypeId;//题目种类
    /**
     * Passed on unchanged under the same Bundle key.
     */
    private String catalogueIdOrTitleHolderId;
    private String titleName;//题目名称

    public QuestFilterPopup(Context context) {
        super(context);
    }

    public QuestFilterPopup(Context context, Items items, BaseFragment mFragment, String titleHolderTypeId, String catalogueIdOrTitleHolderId, String titleName) {
        super(context);
        this.items = items;
        this.mFragment = mFragment;
        this.titleHolderTypeId = titleHolderTypeId;
        this.catalogueIdOrTitleHolderId = catalogueIdOrTitleHolderId;
        this.titleName = titleName;
    }

    /**
     * Uses adapter, which onCreate creates, so this must only be called after the popup has been
     * created once. The ids are read when continue is clicked, so updating them after the notify
     * is fine.
     */
    public void reFreshItems(Items items, String titleHolderTypeId, String catalogueIdOrTitleHolderId, String titleName) {
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        this.titleHolderTypeId = titleHolderTypeId;
        this.catalogueIdOrTitleHolderId = catalogueIdOrTitleHolderId;
        this.titleName = titleName;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView rvDetail = findViewById(R.id.rv_detail);
        TextView tvTitle = findViewById(R.id.tv_title);
        ImageView ivDis = findViewById(R.id.iv_dis);
        tvTitle.setVisibility(View.INVISIBLE);
        ivDis.setImageResource(R.drawable.img_close);
        final WrapContentGridLayoutManager manager = new WrapContentGridLayoutManager(getContext(), 5);
        // A filter option takes 1 of 5 spans and any other item takes all 5. For example, a title
        // followed by 7 options gives a full title row, then a row of 5 options and a row of 2.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // The adapter field is read when layout happens, and by then it has been assigned
                // a few lines below.
                if (adapter.getItems().get(i) instanceof QuestFilterBean) {
                    return 1;
                }
                return 5;
            }
        });
        rvDetail.setLayoutManager(manager);
        adapter = new CommonAdapter();
        // Kept in a field because the continue handler asks this binder for the selected ids.
        filterViewBinder = new QuestFilterViewBinder();
        adapter.register(QuestFilterTitleBean.class, new QuestFilterTitleViewBinder());
        adapter.register(QuestFilterBean.class, filterViewBinder);
        adapter.setItems(items);
        rvDetail.setAdapter(adapter);
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Listeners are set on every show, replacing the previous ones, so each click runs once.
        findViewById(R.id.iv_dis).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.btn_continue).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                String selectIds = filterViewBinder.getSelectIds();
                String selectId = filterViewBinder.getSelectId();
                // Both the type ids and the count id are required; if either is null or empty, a
                // warning shows and the popup stays open.
                if (RxDataTool.isNullString(selectIds) || RxDataTool.isNullString(selectId)) {
                    RxToast.warning("请选择刷题方式！");
                    return;
                }
                // These keys are what QuestDetailFragment.newInstance receives.
                Bundle bundle = new Bundle();
                bundle.putString("titleHolderTypeId", titleHolderTypeId);
                bundle.putString("catalogueIdOrTitleHolderId", catalogueIdOrTitleHolderId);
                bundle.putString("questionTypeIds", selectIds);
                bundle.putString("numId", selectId);
                bundle.putString("titleName", titleName);
                // Always 0 from this popup.
                bundle.putInt("type", 0);
                // A StockFragment host is expected to sit inside a QuestBankFragment; any other
                // host is expected to sit inside a QueTjFragment. Either cast fails at runtime if
                // the parent is of a different class.
                if (mFragment instanceof StockFragment) {
                    ((QuestBankFragment) mFragment.getParentFragment()).start(QuestDetailFragment.newInstance(bundle));
                } else {
                    ((QueTjFragment) mFragment.getParentFragment()).start(QuestDetailFragment.newInstance(bundle));
                }
                // Closed only after the detail page has been started; the early return above keeps
                // it open.
                dismiss();
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getMaxHeight() {
        // Caps the height at 85% of the window, truncated to whole pixels; for example, 2000 px
        // gives 1700 px.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * 0.85f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwindow_quest_filter;
    }
}
