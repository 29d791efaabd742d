/*
 * Binds a "choose classes" row, whose MbBjBean content holds the chosen classes as a
 * comma-separated string. The row shows how many are chosen. On each tap it fetches the teacher's
 * classes over the network and shows them in a CenterListPopupView built with XPopup. The
 * selection text from that popup is written back into the bean, and the list is redrawn. The
 * fragment provides the context for the popup.
 */
package com.telnerel.peiyou.ui.smoment.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.DataListResponse;
import com.telnerel.peiyou.ui.smoment.BxqFbFragment;
import com.telnerel.peiyou.ui.smoment.bean.ChoseBean;
import com.telnerel.peiyou.ui.smoment.bean.MbBjBean;
import com.telnerel.peiyou.ui.smoment.pop.CenterListPopupView;
import com.telnerel.peiyou.util.GsonCallback;

import me.drakeet.multitype.ItemViewBinder;

public class MbBjViewBinder extends ItemViewBinder<MbBjBean, MbBjViewBinder.MbViewHolder> {

    /**
     * Supplies the context used to build the selection popup.
     */
    private BxqFbFragment fragment ;

    public MbBjViewBinder(BxqFbFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    protected MbViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_mb6_78910, parent, false);
        return new MbViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(final MbViewHolder holder, final MbBjBean bean) {
        // Fixed title; only the content line depends on the bean.
        holder.tv_title.setText("选择班级");
        if(!RxDataTool.isNullString(bean.getContent())){
            // The count is the number of comma-separated pieces. For example, "a,b,c" shows 3.
            // Java's split drops trailing empty strings, so "a,b," also counts 2.
            String[] split = bean.getContent().split(",");
            if (split==null) {
                holder.tv_content.setText(null);
            } else {
                holder.tv_content.setText("已选"+split.length+"个");
            }
        }else {
            holder.tv_content.setText(null);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new asynchronous GET is sent on every tap. The popup appears only when the
                // callback gets a response with status 0.
                OkGo.<DataListResponse<ChoseBean>>get("https://api.example/classRing/getTeacherClass")
                        .execute(new GsonCallback<DataListResponse<ChoseBean>>() {
                            @Override
                            public void onSuccess(Response<DataListResponse<ChoseBean>> response) {
                                // A null response or body is ignored, so no popup and no toast
                                // appear.
                                if(response!=null&&response.body()!=null){
                                    if (response.body().getStatus() == 0) {
                                        new XPopup.Builder(fragment.getContext())
                                                .asCustom(new CenterListPopupView(fragment.getContext(), 0, "", response.body().getData(), new OnSelectListener() {
                                                    @Override
                                                    public void onSelect(int position, String text) {
                                                        // An empty selection clears content, and the redraw
                                                        // then shows an empty content line.
                                                        if(RxDataTool.isNullString(text)){
                                                            bean.setContent(null);
                                                            getAdapter().notifyDataSetChanged();
                                                        }else {
                                                            // drop the trailing separator
                                                            bean.setContent(text.substring(0,text.length()-1));
                                                            // For example, the text "c1,c2," is stored as
                                                            // "c1,c2", and the redraw shows a count of 2.
                                                            getAdapter().notifyDataSetChanged();
                                                        }


                                                    }


                                                })).show();
                                    } else {
                                        // On a non-zero status the server's message is shown if it
                                        // has one; otherwise a fixed network-error text is shown.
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

    /**
     * Holder whose two text views are filled by ButterKnife.bind.
     */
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
