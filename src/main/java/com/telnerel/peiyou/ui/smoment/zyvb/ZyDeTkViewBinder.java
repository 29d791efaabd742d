/*
 * Shows one MbTkXzBean row as a question count and a status label, and routes a tap either to a
 * web page in TkWebActivity or to BxqZyPyFragment. The constructor fixes the host fragment,
 * sfType, issueId and classId, and setSubmit can change isSubmit later. On each tap the row's
 * adapter position is stored in currentPos. setZtList later uses currentPos to write the returned
 * ids into that item and refresh the list, so a tap must come before setZtList. The refreshed bind
 * then turns the label from unfinished to finished once the bean has ids.
 */
package com.telnerel.peiyou.ui.smoment.zyvb;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tamsiree.rxkit.RxDataTool;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.smoment.BxqFbDetailFragment;
import com.telnerel.peiyou.ui.smoment.BxqZyPyFragment;
import com.telnerel.peiyou.ui.smoment.bean.MbTkXzBean;
import com.telnerel.peiyou.ui.smoment.tk.TkWebActivity;
import com.telnerel.peiyou.util.PreferenceUtils;

import me.drakeet.multitype.ItemViewBinder;

public class ZyDeTkViewBinder extends ItemViewBinder<MbTkXzBean, ZyDeTkViewBinder.MbViewHolder> {
    private BxqFbDetailFragment fragment;
    private String sfType;
    private String isSubmit;
    private String issueId;
    private String classId;
    /**
     * Written by the click listeners and read by setZtList. Until the first tap it stays 0, so the
     * first item would be updated.
     */
    private int currentPos;
    /**
     * Last value passed to setZtList, wrapped in brackets; it stays null until that method runs.
     */
    private String ids;

    public ZyDeTkViewBinder(BxqFbDetailFragment fragment,String sfType,String isSubmit,String issueId,String classId) {
        this.fragment = fragment;
        this.sfType = sfType;
        this.isSubmit = isSubmit;
        this.issueId = issueId;
        this.classId = classId;
    }

    /**
     * Returns the bracketed raw input, even for cleared input: "-1" yields "[-1]" and an empty
     * string yields "[]".
     */
    public String getIds() {
        return ids;
    }

    /**
     * Takes effect on the next bind or tap. Both the label choice and the click routing read
     * isSubmit.
     */
    public void setSubmit(String submit) {
        isSubmit = submit;
    }

    /**
     * Wraps a comma-separated id list in brackets, for example "3,5" becomes "[3,5]", and stores
     * it on the item that was tapped last.
     */
    public void setZtList(String ids){
        this.ids = "["+ids+"]";

        MbTkXzBean bean = (MbTkXzBean) getAdapter().getItems().get(currentPos);
        // Empty input or "-1" clears the item: ids become null and count 0, so the next bind shows
        // "共0道题", and "未完成" unless isSubmit is "1".
        if(RxDataTool.isNullString(ids) || "-1".equals(ids)){
            bean.setIds(null);
            bean.setCount(0);
            getAdapter().notifyDataSetChanged();
        }else{
            String[] split = ids.split(",");
            if(split!=null){
                bean.setIds("["+ids+"]");
                // The count is set to its own current value, so only the ids change on this path.
                bean.setCount(bean.getCount());
                // notifyDataSetChanged rebinds every row, which lets onBindViewHolder pick up the
                // new ids and count.
                getAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    protected MbViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        View root = inflater.inflate(R.layout.item_zyde_tk, viewGroup, false);
        return new MbViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(final MbViewHolder holder, final MbTkXzBean bean) {
        // Zero and negative counts both display as zero questions.
        if(bean.getCount()<=0){
            holder.tv_count.setText("共0道题");
        }else{
            holder.tv_count.setText("共"+bean.getCount()+"道题");
        }
        if("1".equals(sfType)){
            holder.tv_ck.setText("查看");
        }else{
            // A row counts as unfinished only when it has no ids and isSubmit is not "1". Either
            // condition alone is enough for the "已完成" label.
            if(RxDataTool.isNullString(bean.getIds()) && !"1".equals(isSubmit)){
                holder.tv_ck.setText("未完成");
            }else{
                holder.tv_ck.setText("已完成");
            }
        }
        // The listener records currentPos before it navigates so that setZtList can find this row
        // afterwards. There are three routes. With sfType "1" it opens the web page with type=4.
        // With isSubmit "1" it opens BxqZyPyFragment with type 2. Otherwise it opens the web page
        // with type=5.
        holder.tv_ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentPos = holder.getAdapterPosition();
                //跳转对应的地址
                if("1".equals(sfType)){//练习，查看
                    // The query string carries the stored authorization and user id from
                    // PreferenceUtils, and bean.getContent() as the ids parameter. TkWebActivity
                    // receives the result under the "URL" extra, with an empty title.
                    String url = "https://question.example/#/?Authorization="+ PreferenceUtils.getAppAuthorization()+"&Phone="+ PreferenceUtils.getUserId()+"&type=4&isForm=Android&ids="+bean.getContent();
                    Intent intent = new Intent(fragment.getActivity(), TkWebActivity.class);
                    intent.putExtra("URL", url);
                    intent.putExtra("title", "");
                    // The activity is started through the fragment with request code 112, so its
                    // result is delivered to that fragment.
                    fragment.startActivityForResult(intent,112);
                }else{
                    if("1".equals(isSubmit)){//已提交，查看答题结果
                        Bundle bundle = new Bundle();
                        bundle.putString("issueId", issueId);
                        bundle.putString("classId", classId);
                        bundle.putInt("type", 2);
                        fragment.start(BxqZyPyFragment.newInstance(bundle));
                    }else{//未提交
                        String url = "https://question.example/#/?Authorization="+ PreferenceUtils.getAppAuthorization()+"&Phone="+ PreferenceUtils.getUserId()+"&type=5&isForm=Android&ids="+bean.getContent();
                        Intent intent = new Intent(fragment.getActivity(), TkWebActivity.class);
                        intent.putExtra("URL", url);
                        intent.putExtra("title", "");
                        fragment.startActivityForResult(intent,112);
                    }
                }
            }
        });
        // Tapping the background does exactly what tapping tv_ck does, so the whole row responds.
        holder.v_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentPos = holder.getAdapterPosition();
                //跳转对应的地址
                if("1".equals(sfType)){//练习，查看
                    String url = "https://question.example/#/?Authorization="+ PreferenceUtils.getAppAuthorization()+"&Phone="+ PreferenceUtils.getUserId()+"&type=4&isForm=Android&ids="+bean.getContent();
                    Intent intent = new Intent(fragment.getActivity(), TkWebActivity.class);
                    intent.putExtra("URL", url);
                    intent.putExtra("title", "");
                    fragment.startActivityForResult(intent,112);
                }else{
                    if("1".equals(isSubmit)){//已提交，查看答题结果
                        Bundle bundle = new Bundle();
                        bundle.putString("issueId", issueId);
                        bundle.putString("classId", classId);
                        bundle.putInt("type", 2);
                        fragment.start(BxqZyPyFragment.newInstance(bundle));
                    }else{//未提交
                        String url = "https://question.example/#/?Authorization="+ PreferenceUtils.getAppAuthorization()+"&Phone="+ PreferenceUtils.getUserId()+"&type=5&isForm=Android&ids="+bean.getContent();
                        Intent intent = new Intent(fragment.getActivity(), TkWebActivity.class);
                        intent.putExtra("URL", url);
                        intent.putExtra("title", "");
                        fragment.startActivityForResult(intent,112);
                    }
                }
            }
        });
    }

    /**
     * Holds the three views of one row. Its fields are filled by ButterKnife's generated binding.
     */
    static class MbViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.v_bg)
        View v_bg;
        @BindView(R.id.tv_count)
        TextView tv_count;
        @BindView(R.id.tv_ck)
        TextView tv_ck;

        MbViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
