/*
 * Centered popup that lists ChoseBean rows in two modes picked by type. In mode 0 the user toggles
 * rows whose status is "1", and each toggle rebuilds choseId from the rows' select flags and hands
 * it to the listener while the popup stays open. In any other mode one tap marks a row, reports
 * its numeric id and name, and closes the popup. Rows are highlighted when choseId holds their id
 * or their select flag is set.
 */
package com.telnerel.peiyou.ui.smoment.pop;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.smoment.bean.ChoseBean;
import com.telnerel.peiyou.widget.adapter.WrapContentLinearLayoutManager;

import java.util.List;

public class CenterListPopupView extends CenterPopupView {
    /**
     * The list passed in by the caller; select flags are written straight into its items.
     */
    private List<ChoseBean> choseBeanList;
    /**
     * May be null; both click paths check it before calling.
     */
    private OnSelectListener selectListener;
    RecyclerView recyclerView;
    private int type;//0选择班级 其他选择科目
    private String choseId;
    TextView tv_title;

    /**
     * type picks the mode and the title; choseId seeds which rows start highlighted.
     */
    public CenterListPopupView(Context context, int type, String choseId, List<ChoseBean> choseBeanList, OnSelectListener selectListener) {
        super(context);
        this.type = type;
        // For type 0 this is a comma-terminated id list such as "3,7,"; an id counts as chosen
        // when it appears in it as a whole entry followed by a comma.
        this.choseId = choseId;
        this.choseBeanList = choseBeanList;
        this.selectListener = selectListener;
    }

    public CenterListPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        recyclerView = findViewById(R.id.recyclerView);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setVisibility(View.VISIBLE);
        if (type == 0) {
            tv_title.setText("请选择班级");
        } else {
            tv_title.setText("请选择科目");
        }
        BaseQuickAdapter adapter = new BaseQuickAdapter(R.layout.list_item_text_pop, choseBeanList) {
            @Override
            protected void convert(BaseViewHolder holder, Object o) {
                ChoseBean choseBean = (ChoseBean) o;
                holder.setText(R.id.tv_text, choseBean.getName());
                holder.getView(R.id.iv_image).setVisibility(View.GONE);
                // A row is marked if its id appears in choseId as a whole comma-delimited entry or if
                // its own select flag is set.
                if ((choseId != null && ("," + choseId).contains("," + choseBean.getId() + ",")) || choseBean.isSelect()) {
                    holder.setVisible(R.id.check_view, true);
                    holder.setTextColor(R.id.tv_text, Color.parseColor("#FF364F"));
                } else {
                    holder.setVisible(R.id.check_view, false);
                    holder.setTextColor(R.id.tv_text, Color.parseColor("#222222"));
                }
            }

            @Override
            protected void convert(BaseViewHolder holder, Object item, List payloads) {
                super.convert(holder, item, payloads);
                ChoseBean choseBean = (ChoseBean) item;
                holder.setText(R.id.tv_text, choseBean.getName());
                holder.getView(R.id.iv_image).setVisibility(View.GONE);
                if ((choseId != null && ("," + choseId).contains("," + choseBean.getId() + ",")) || choseBean.isSelect()) {
                    holder.setTextColor(R.id.tv_text, Color.parseColor("#FF364F"));
                } else {
                    holder.setTextColor(R.id.tv_text, Color.parseColor("#222222"));
                }

            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes choseBeanList directly, so the adapter must show that same list
                // in the same order.
                ChoseBean c = choseBeanList.get(position);
                if (type == 0) {
                    // A row whose status is anything other than "1", null included, only shows a
                    // warning toast and stays unchanged.
                    if ("1".equals(c.getStatus())) {
                        StringBuilder classIds = new StringBuilder();
                        c.setSelect(!c.isSelect());
                        // choseId is rebuilt from the flags alone, in list order: with rows 3, 5
                        // and 7 where 3 and 5 are flagged, it becomes "3,5,". An id that was only
                        // in the initial choseId, with no flag set, is dropped here.
                        for (ChoseBean b : choseBeanList) {
                            if (b.isSelect()) {
                                classIds.append(b.getId()).append(",");
                            }
                        }
                        if (classIds.length() > 0) {
                            choseId = classIds.toString();
                        } else {
                            // Becomes null rather than an empty string once nothing is selected,
                            // so the listener receives null.
                            choseId = null;
                        }

                        if (selectListener != null) {
                            selectListener.onSelect(position, choseId);
                        }
                        // All rows are rebound, because a new choseId can change the highlight of
                        // rows other than the tapped one.
                        adapter.notifyDataSetChanged();
                    } else {
                        RxToast.warning("该班级暂不可选！");
                    }
                } else {
                    c.setSelect(true);
                    choseId = c.getId();
                    if (selectListener != null) {
                        // The first argument is the id parsed as an int, not the position; a
                        // non-numeric id throws NumberFormatException before the listener runs.
                        selectListener.onSelect(Integer.parseInt(c.getId()), c.getName());
                    }
                    // Single choice: the popup closes right after one pick.
                    dismiss();
                }


            }
        });
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected int getMaxWidth() {
        // A maxWidth of 0 means none was configured, so 80% of the base width is used, e.g. 900 px
        // becomes 720.
        return popupInfo.maxWidth == 0 ? (int) (super.getMaxWidth() * 0.8f)
                : popupInfo.maxWidth;
    }

    @Override
    protected int getMaxHeight() {
        return (int) (super.getMaxWidth() * 0.8f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout._xpopup_center_impl_list;
    }
}
