/*
 * Shows a question-selection row and keeps its chosen ids and count in the bean. Tapping choose,
 * title or change records the row's adapter position in currentPos. It then starts TkWebActivity
 * through the fragment with request code 111 (choose) or 112 (title or change, which pass the
 * current ids). setIdList and addIdList update the bean at currentPos, so they must run after one
 * of those taps has recorded it. Clearing resets the bean, and every change redraws the whole
 * list.
 */
package com.telnerel.peiyou.ui.smoment.viewbinder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tamsiree.rxkit.RxDataTool;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.smoment.BxqFbFragment;
import com.telnerel.peiyou.ui.smoment.bean.MbTkXzBean;
import com.telnerel.peiyou.ui.smoment.tk.TkWebActivity;
import com.telnerel.peiyou.util.PreferenceUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 模板选题
 */
public class MbTkViewBinder extends ItemViewBinder<MbTkXzBean, MbTkViewBinder.MbViewHolder> {
    private BxqFbFragment fragment;
    /**
     * Adapter position of the row whose button was tapped last. It is shared by every row of this
     * type and read by setIdList and addIdList.
     */
    private int currentPos;

    public MbTkViewBinder(BxqFbFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    protected MbViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_mb13_tk, parent, false);
        return new MbViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onBindViewHolder(@NonNull MbViewHolder holder, @NonNull MbTkXzBean bean) {
        // A count of zero or less hides the whole info group. A positive count, say 3, is shown
        // inside the title text.
        if (bean.getCount() <= 0) {
            holder.gr_info.setVisibility(View.GONE);
        } else {
            holder.gr_info.setVisibility(View.VISIBLE);
            holder.tv_title.setText("已选择" + bean.getCount() + "道题");
        }
        holder.tv_chose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recorded before the activity starts so that a later setIdList or addIdList call
                // targets this row.
                currentPos = holder.getAdapterPosition();
                // The address carries the stored authorization and user id from PreferenceUtils
                // plus type=2. Unlike the two handlers below, it sends no ids.
                String url = "https://tk.example/#/?Authorization=" +
                        PreferenceUtils.getAppAuthorization() + "&Phone=" +
                        PreferenceUtils.getUserId() + "&type=2&isForm=Android";
                Intent intent = new Intent(fragment.getActivity(), TkWebActivity.class);
                intent.putExtra("URL", url);
                intent.putExtra("title", "");
                fragment.startActivityForResult(intent, 111);
            }
        });
        holder.tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPos = holder.getAdapterPosition();
                // Same address with type=3 and the bean's current ids appended. A null ids value
                // is appended as the text null by string concatenation.
                String url = "https://tk.example/#/?Authorization=" +
                        PreferenceUtils.getAppAuthorization() + "&Phone=" +
                        PreferenceUtils.getUserId() + "&type=3&isForm=Android&ids=" + bean.getIds();
                Intent intent = new Intent(fragment.getActivity(), TkWebActivity.class);
                intent.putExtra("URL", url);
                intent.putExtra("title", "");
                fragment.startActivityForResult(intent, 112);
            }
        });
        holder.tv_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPos = holder.getAdapterPosition();
                String url = "https://tk.example/#/?Authorization=" +
                        PreferenceUtils.getAppAuthorization() + "&Phone=" +
                        PreferenceUtils.getUserId() + "&type=3&isForm=Android&ids=" + bean.getIds();
                Intent intent = new Intent(fragment.getActivity(), TkWebActivity.class);
                intent.putExtra("URL", url);
                intent.putExtra("title", "");
                fragment.startActivityForResult(intent, 112);
            }
        });
        holder.iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing sets the count to 0, so the redraw hides the info group.
                bean.setIds(null);
                bean.setCount(0);
                getAdapter().notifyDataSetChanged();
            }
        });
    }

    static class MbViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_change)
        TextView tv_change;
        @BindView(R.id.tv_chose)
        TextView tv_chose;
        @BindView(R.id.iv_clear)
        ImageView iv_clear;
        @BindView(R.id.gr_info)
        Group gr_info;

        MbViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //设置选中的题目id,为空或"-1"时清空
    public void setIdList(String ids) {
        // Uses currentPos from the last tap. The item there is cast to MbTkXzBean, so it must be
        // this binder's bean type.
        MbTkXzBean bean = (MbTkXzBean) getAdapter().getItems().get(currentPos);
        // When RxDataTool treats ids as null-like, or ids is "-1", the selection is cleared and
        // the count set to 0.
        if (RxDataTool.isNullString(ids) || "-1".equals(ids)) {
            bean.setIds(null);
            bean.setCount(0);
            getAdapter().notifyDataSetChanged();
        } else {
            // The count is the number of comma-separated parts, e.g. "4,9,12" gives 3. The string
            // itself is stored unchanged.
            String[] ids_list = ids.split(",");
            if (null != ids_list) {
                bean.setIds(ids);
                bean.setCount(ids_list.length);
                getAdapter().notifyDataSetChanged();
            }
        }
    }

    //追加题目id
    public void addIdList(String ids) {
        if (!RxDataTool.isNullString(ids)) {
            MbTkXzBean bean = (MbTkXzBean) getAdapter().getItems().get(currentPos);
            // With existing ids, the new ones are merged with them and duplicates dropped:
            // existing "4,9" plus new "9,12" gives three ids and a count of 3. With no existing
            // ids, the new string is stored as it is.
            if (!RxDataTool.isNullString(bean.getIds())) {
                String new_ids = bean.getIds();
                ids = arrayHbQc(ids.split(","), new_ids.split(","));
            }
            String[] ids_list = ids.split(",");
            if (null != ids_list) {
                bean.setIds(ids);
                bean.setCount(ids_list.length);
                getAdapter().notifyDataSetChanged();
            }
        }
    }

    //函数：合并+去重
    private String arrayHbQc(String[] arr1, String[] arr2) {
        // Joins the union of both arrays with commas, then cuts off the trailing comma. HashSet
        // order decides the output order, so it can differ from the input order.
        StringBuilder stringBuilder = new StringBuilder();
        Set<String> set = new HashSet<String>();
        set.addAll(Arrays.asList(arr1));//加入第一个数组
        set.addAll(Arrays.asList(arr2));//加入第二个数组
        Object[] obj = set.toArray();//转回对象数组
        for (Object object : obj) {
            stringBuilder.append(object.toString()).append(",");
        }
        return stringBuilder.substring(0, stringBuilder.length() - 1);
    }
}
