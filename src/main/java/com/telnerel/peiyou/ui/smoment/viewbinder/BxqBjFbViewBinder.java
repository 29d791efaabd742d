package com.telnerel.peiyou.ui.smoment.viewbinder;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.telnerel.peiyou.ui.smoment.BxqBjDetailFragment;
import com.telnerel.peiyou.ui.smoment.BxqFbDetailFragment;
import com.telnerel.peiyou.ui.smoment.BxqZyTjFragment;
import com.telnerel.peiyou.ui.smoment.bean.BxqFbBean;

/**
 * Binds a teacher's post row (BxqFbBean) inside BxqBjDetailFragment: the row of BxqFbViewBinder,
 * but its screens open from the class detail itself and carry its sfType.
 */
public class BxqBjFbViewBinder extends BxqFbViewBinder {

    private BxqBjDetailFragment fragment;
    private String sfType;

    public BxqBjFbViewBinder(BxqBjDetailFragment fragment, String sfType) {
        super(null);
        this.fragment = fragment;
        this.sfType = sfType;
    }

    @Override
    protected void onBindViewHolder(@NonNull BxqFbViewHolder holder, @NonNull BxqFbBean bean) {
        super.onBindViewHolder(holder, bean);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("issueId", bean.getIssueId());
                bundle.putString("classId", bean.getClassId());
                bundle.putString("sfType", sfType);
                bundle.putString("isOff", bean.getIsOff());
                fragment.start(BxqFbDetailFragment.newInstance(bundle));
            }
        });

        holder.tv_piyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("issueId", bean.getIssueId());
                bundle.putString("classId", bean.getClassId());
                bundle.putString("sfType", sfType);
                // Request code 2 makes the class detail reload page 1 when a review changed
                // something, so the counts here follow.
                fragment.startForResult(BxqZyTjFragment.newInstance(bundle), 2);
            }
        });
    }
}
