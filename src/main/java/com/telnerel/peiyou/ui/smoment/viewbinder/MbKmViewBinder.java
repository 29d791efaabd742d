/*
 * Renders a subject-selection row and lets the user pick a subject from a list fetched from the
 * server. Binding shows a fixed label and the bean's subject name. Tapping the row sends an OkGo
 * GET, and a reply with status 0 opens a centered XPopup list in the hosting fragment's context.
 * Choosing an entry writes the choice back into the bean and asks the MultiType adapter to rebind
 * that one row, which then shows the new name.
 */
package com.telnerel.peiyou.ui.smoment.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.DataListResponse;
import com.telnerel.peiyou.ui.smoment.BxqFbFragment;
import com.telnerel.peiyou.ui.smoment.bean.ChoseBean;
import com.telnerel.peiyou.ui.smoment.bean.MbKmBean;
import com.telnerel.peiyou.ui.smoment.pop.CenterListPopupView;
import com.telnerel.peiyou.util.GsonCallback;

import me.drakeet.multitype.ItemViewBinder;

public class MbKmViewBinder extends ItemViewBinder<MbKmBean, MbKmViewBinder.MbViewHolder> {
    /**
     * Host fragment; only its context is used here, to build the popup.
     */
    private BxqFbFragment fragment;

    public MbKmViewBinder(BxqFbFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected MbViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_mb6_78910, parent, false);
        return new MbViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull MbViewHolder holder, @NonNull MbKmBean bean) {

        holder.tv_title.setText("选择科目");
        holder.tv_content.setText(bean.getKmName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh request goes out on each tap, and the list is not kept between taps.
                OkGo.<DataListResponse<ChoseBean>>get("https://curriculum.app.example/classRing/getClassRingSubject")
                        .execute(new GsonCallback<DataListResponse<ChoseBean>>() {
                            @Override
                            public void onSuccess(Response<DataListResponse<ChoseBean>> response) {
                                // A null response or body ends the callback with no popup and no
                                // toast.
                                if (response != null && response.body() != null) {
                                    if (response.body().getStatus() == 0) {
                                        // The popup gets the bean's current content, which holds
                                        // the last chosen index as text, together with the fetched
                                        // list.
                                        new XPopup.Builder(fragment.getContext())
                                                .asCustom(new CenterListPopupView(fragment.getContext(), 1, bean.getContent(),
                                                        response.body().getData(), new OnSelectListener() {
                                                    @Override
                                                    public void onSelect(int position, String text) {

                                                        // Content keeps the chosen index as a decimal
                                                        // string, so position 2 becomes "2", while kmName
                                                        // keeps the visible text that the rebind puts into
                                                        // tv_content.
                                                        bean.setContent(position + "");
                                                        bean.setKmName(text);
                                                        // The adapter position is read when the selection
                                                        // arrives, not when the row was bound, so the
                                                        // refresh targets where the row sits now.
                                                        getAdapter().notifyItemChanged(holder.getAdapterPosition());
                                                    }
                                                }))
                                                .show();
                                    } else {
                                        // Any non-zero status shows the server's message, or a
                                        // fixed network-interruption message when msg is null.
                                        if (response.body().getMsg() != null) {
                                            RxToast.error(response.body().getMsg());
                                        } else {
                                            RxToast.error("网络连接中断，请稍后重试");
                                        }
                                    }
                                }
                            }
                        });
            }
        });
    }

    static class MbViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_content)
        TextView tv_content;

        MbViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
