/*
 * Adds a row kind for QuestTBean items to a MultiType list; each row inflates item_exam_t2 and
 * shows that layout as it is. Binding reads nothing from the bean and the holder keeps no view
 * references, so every such row looks the same whatever its item holds.
 */
package com.telnerel.peiyou.ui.questionbank.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.questionbank.bean.QuestTBean;

import me.drakeet.multitype.ItemViewBinder;

public class QuestRTViewBinder extends ItemViewBinder<QuestTBean, QuestRTViewBinder.QuestResultViewHolder> {


    @NonNull
    @Override
    protected QuestRTViewBinder.QuestResultViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_exam_t2, parent, false);
        return new QuestRTViewBinder.QuestResultViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull QuestResultViewHolder holder, @NonNull QuestTBean item) {

    }


    static class QuestResultViewHolder extends RecyclerView.ViewHolder {

        QuestResultViewHolder(@NonNull View itemView) {
            super(itemView);
        }

    }
}
