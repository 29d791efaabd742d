/*
 * Shows each subject as an image card in a multi-type list. Tapping a card opens QueTjFragment
 * with that subject's grade id and subject id. The host fragment given to the constructor is what
 * starts the new screen.
 */
package com.telnerel.peiyou.ui.questionbank.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.ui.questionbank.QueTjFragment;
import com.telnerel.peiyou.ui.questionbank.bean.QuestSubjectBean;

import me.drakeet.multitype.ItemViewBinder;

public class QuestSubjectViewBinder extends ItemViewBinder<QuestSubjectBean, QuestSubjectViewBinder.QuestSubjectViewHolder> {
    /**
     * Host that pushes the next screen; it must be non-null before any card is tapped.
     */
    private BaseFragment fragment;

    public QuestSubjectViewBinder(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected QuestSubjectViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        final View root = inflater.inflate(R.layout.list_quest_img, parent, false);
        return new QuestSubjectViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(final QuestSubjectViewHolder holder, final QuestSubjectBean subjectBean) {
        // The bean's image path is appended to a fixed base address. Glide ties the load to the
        // view, so calling into on a recycled holder cancels its earlier load and replaces the old
        // image.
        Glide.with(holder.iv_img)
                .load("https://img.example/" + subjectBean.getImg())
                .into(holder.iv_img);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The ids come from the bean captured when this holder was bound.
                bundle.putString("gradeId", subjectBean.getGradeId());
                bundle.putString("subjectId", subjectBean.getSubjectId());
                fragment.start(QueTjFragment.newInstance(bundle));
            }
        });
    }

    static class QuestSubjectViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView iv_img;

        QuestSubjectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
