/*
 * Shows a row that contains a horizontal list of course packages. Each bind creates a horizontal
 * layout manager from the fragment's context and a new CommonAdapter in which ClassTcViewBinder
 * renders CurriculumPackage items. It fills that adapter with the bean's getCurrs list and sets it
 * on the nested RecyclerView, replacing whatever a recycled holder showed before.
 */
package com.telnerel.peiyou.ui.cladetail.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.classDetail.ClassTcBean;
import com.telnerel.peiyou.model.bean.classDetail.CurriculumPackage;
import com.telnerel.peiyou.ui.cladetail.ClassDetailFragment;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.DeboDecoration;
import com.telnerel.peiyou.widget.adapter.WrapContentLinearLayoutManager;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 课程套餐横向列表
 */
public class ClassTcPViewBinder extends ItemViewBinder<ClassTcBean, ClassTcPViewBinder.ClassTcViewHolder> {

    private final ClassDetailFragment mFragment;

    public ClassTcPViewBinder(ClassDetailFragment fragment) {
        mFragment = fragment;
    }

    @NonNull
    @Override
    protected ClassTcViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_class_tc, parent, false);

        return new ClassTcViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ClassTcViewHolder holder, @NonNull ClassTcBean classTcBean) {
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(mFragment.getContext());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        holder.rvTc.setLayoutManager(manager);

        // A recycled holder keeps its decorations across binds. Checking the count first means
        // DeboDecoration is added once, not once per bind.
        if (holder.rvTc.getItemDecorationCount() == 0) {
            holder.rvTc.addItemDecoration(new DeboDecoration());
        }

        CommonAdapter adapter = new CommonAdapter();
        // The same fragment is handed to ClassTcViewBinder, so each package item can use it.
        adapter.register(CurriculumPackage.class, new ClassTcViewBinder(mFragment));
        adapter.setItems(classTcBean.getCurrs());
        holder.rvTc.setAdapter(adapter);
    }

    static class ClassTcViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_tc)
        RecyclerView rvTc;

        ClassTcViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
