/*
 * Renders CommonWrite items in a multitype RecyclerView list as a row with two labels, only one of
 * which is visible. Each item's type string picks the visible label. Tapping the first label opens
 * CommonClassFragment for the id and type given to the constructor, then dismisses the popup if
 * there is one.
 */
package com.telnerel.peiyou.ui.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.model.bean.common.CommonWrite;
import com.telnerel.peiyou.ui.cladetail.pop.ClassDetailPopup;

import me.drakeet.multitype.ItemViewBinder;

/**
 *  ClassName: CommonWriteViewBinder
 */
public class CommonWriteViewBinder extends ItemViewBinder<CommonWrite, CommonWriteViewBinder.HomeAllMViewHolder> {
    /**
     * These values are fixed per binder, so every row opens the form for the same classId and
     * type, not for the row's own item.
     */
    private final BaseFragment mFragment;
    private final ClassDetailPopup popup;
    private final int classId;
    private final int type;

    public CommonWriteViewBinder(BaseFragment fragment, ClassDetailPopup popup, int classid, int type){
        this.mFragment = fragment;
        this.popup = popup;
        this.classId = classid;
        this.type = type;
    }
    @NonNull
    @Override
    protected HomeAllMViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_gy_bx, viewGroup, false);
        return new HomeAllMViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull HomeAllMViewHolder holder, @NonNull final CommonWrite item) {

        // For example, a type of "0" shows only the second label, while any other value, including
        // null, shows only the first.
        if("0".equals(item.getType()))
        {
            holder.tvGanyan1.setVisibility(View.GONE);
            holder.tvGanyan2.setVisibility(View.VISIBLE);
        }else{
            holder.tvGanyan2.setVisibility(View.GONE);
            holder.tvGanyan1.setVisibility(View.VISIBLE);
        }
        // Only the first label gets a listener. Each time a recycled holder is rebound, a new
        // listener replaces the old one.
        holder.tvGanyan1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mFragment.start(CommonClassFragment.newInstance(classId,type));
                // popup may be null, for uses of this binder without a detail popup.
                if(popup!=null)
                    popup.dismiss();
            }
        });


    }

    static class HomeAllMViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ganyan)
        TextView tvGanyan1;
        @BindView(R.id.tv_ganyan2)
        TextView tvGanyan2;


        HomeAllMViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind finds the generated HomeAllMViewHolder binding and fills both
            // fields before onBindViewHolder runs.
            ButterKnife.bind(this, itemView);

        }

    }
}
