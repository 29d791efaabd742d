/*
 * A bottom sheet showing picked image attachments in a grid, with delete, pick-more, publish and
 * cancel actions. Deleting and picking are delegated to the fragment. The fragment's list and this
 * adapter's list are kept in step by index. `setTpList` refreshes the grid and the count, and
 * `onSubSuccess` is fired on publish before the sheet closes.
 */
package com.telnerel.peiyou.ui.smoment.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.core.BottomPopupView;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.smoment.BxqFbDetailFragment;
import com.telnerel.peiyou.ui.smoment.adapter.ImageAdapter;
import com.telnerel.peiyou.ui.smoment.bean.FjBean;
import com.telnerel.peiyou.ui.xunlianying.OnSubmitClick;
import com.telnerel.peiyou.widget.adapter.WrapContentGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**   
 * 说明：添加图片
 */
public class TjTpPopup extends BottomPopupView {
    private ImageAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private TextView tv_count;
    private List<FjBean> beans;
    /**
     * Receives delete and pick requests. Its context is used for the grid, so it must be attached
     * when the sheet is shown.
     */
    private BxqFbDetailFragment fragment;
    private OnSubmitClick xzCallBack;

    public TjTpPopup(@NonNull Context context) {
        super(context);
    }

    public TjTpPopup(@NonNull Context context, List<FjBean> beans, BxqFbDetailFragment fragment, OnSubmitClick xzCallBack) {
        super(context);
        this.beans=beans;
        this.fragment=fragment;
        this.xzCallBack=xzCallBack;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_count=findViewById(R.id.tv_count);
        mRecyclerView=findViewById(R.id.rv_tp);
    }

    @Override
    protected void onShow() {
        super.onShow();
        if(beans==null){
            beans=new ArrayList<>();
        }
        // Six columns with every item spanning one cell, so six images fit per row.
        WrapContentGridLayoutManager gridLayoutManager=new WrapContentGridLayoutManager(fragment.getContext(), 6);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return 1;
            }
        });
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mAdapter=new ImageAdapter();
        mAdapter.setList(beans);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete child reacts. The fragment is told first with the same position,
                // then the adapter's entry is removed, so both lists must stay index-aligned.
                if (view.getId() == R.id.iv_delete) {
                    fragment.delete(position);
                    mAdapter.getData().remove(position);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        findViewById(R.id.tv_chose).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking is left to the fragment; new images appear here only through
                // `setTpList`.
                fragment.selectImgs();
            }
        });
        findViewById(R.id.tv_fb).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishing passes two empty strings.
                xzCallBack.onSubSuccess("","");
                dismiss();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    /**
     * Needs `onCreate` and `onShow` to have run, since `tv_count` and `mAdapter` are set there.
     * The counter is filled only here, e.g. 3 images show "3/5".
     */
    public void setTpList(List<FjBean> beans){
        this.beans=beans;
        tv_count.setText(beans.size()+"/5");
        mAdapter.setList(beans);
        mAdapter.notifyDataSetChanged();
    }
    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        // The layout must provide tv_count, rv_tp, tv_chose, tv_fb and tv_cancel.
        return R.layout.dialog_tj_tp;
    }
}
