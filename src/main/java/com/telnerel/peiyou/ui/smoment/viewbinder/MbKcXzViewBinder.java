/*
 * Renders one option row in a four-level cascading chooser, whose selection state lives on the
 * shared KcXzPopup. Each row's NavBean type names its level, from 0 to 3. The row turns red when
 * its id equals that level's selected id on the popup, and gray otherwise. Tapping a row stores
 * its name and id on the popup, clears the next level's data and selected id, and asks the popup
 * to load that level. A level-3 tap instead records the image and calls showKcPop. The whole list
 * is then rebound so the colors match the new selection.
 */
package com.telnerel.peiyou.ui.smoment.viewbinder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.home.JingPinIndex;
import com.telnerel.peiyou.ui.home.bean.NavBean;
import com.telnerel.peiyou.ui.smoment.pop.KcXzPopup;

import me.drakeet.multitype.ItemViewBinder;

public class MbKcXzViewBinder extends ItemViewBinder<MultiItemEntity, MbKcXzViewBinder.KcXzViewHolder> {

    /**
     * Read on every bind and every tap, so rows can only be bound when the binder is built with
     * the popup constructor.
     */
    private KcXzPopup kcXzPopup;

    public MbKcXzViewBinder(KcXzPopup kcXzPopup){
        this.kcXzPopup = kcXzPopup;
    }

    public MbKcXzViewBinder(){ }

    @Override
    protected KcXzViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_comment, parent, false);
        // Each row view is tagged with a new JingPinIndex.
        view.setTag(new JingPinIndex());
        return new KcXzViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull KcXzViewHolder holder, @NonNull MultiItemEntity entity) {
        // The cast requires every entity in this binder to be a NavBean; any other MultiItemEntity
        // throws here.
        final NavBean bean = (NavBean) entity;
        int type = bean.getType();
        // Only types 0 to 3 set a color. A row of any other type keeps whatever color its recycled
        // view last had.
        if (type == 0){
            if (bean.getId() == kcXzPopup.njId){
                holder.commentTv.setTextColor(Color.RED);
            }else {
                holder.commentTv.setTextColor(Color.GRAY);
            }
        }else if (type == 1){
            if (bean.getId() == kcXzPopup.kmId){
                holder.commentTv.setTextColor(Color.RED);
            }else {
                holder.commentTv.setTextColor(Color.GRAY);
            }
        }else if (type == 2){
            if (bean.getId() == kcXzPopup.bbId){
                holder.commentTv.setTextColor(Color.RED);
            }else {
                holder.commentTv.setTextColor(Color.GRAY);
            }
        }else if (type == 3){
            if (bean.getId() == kcXzPopup.kcId){
                holder.commentTv.setTextColor(Color.RED);
            }else {
                holder.commentTv.setTextColor(Color.GRAY);
            }
        }
        holder.commentTv.setText(bean.getName());
        holder.commentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = bean.getId();
                int type = bean.getType();
                String name = bean.getName();
                // Choosing a level resets only the level directly below it. Its data is cleared
                // and its id set to -1, so none of its rows match and all turn gray before the new
                // list loads.
                if (type == 0){
                    kcXzPopup.njName = name;
                    kcXzPopup.njId = id;
                    // The reset only happens when the next level's list already exists, so on the
                    // first pick the id keeps its prior value.
                    if (kcXzPopup.kmData != null){
                        kcXzPopup.kmData.clear();
                        kcXzPopup.kmId = -1;
                    }
                    kcXzPopup.getKmList(id, name);
                }else if (type == 1){
                    kcXzPopup.kmName = name;
                    kcXzPopup.kmId = id;
                    if (kcXzPopup.bbData != null){
                        kcXzPopup.bbData.clear();
                        kcXzPopup.bbId = -1;
                    }
                    kcXzPopup.getBbList(id);
                }else if (type == 2){
                    kcXzPopup.bbName = name;
                    kcXzPopup.bbId = id;
                    if (kcXzPopup.kcData != null){
                        kcXzPopup.kcData.clear();
                        kcXzPopup.kcId = -1;
                    }
                    kcXzPopup.getKcList(id);
                }else if (type == 3){
                    kcXzPopup.kcName = name;
                    kcXzPopup.kcId = id;
                    // The last level has no child list to load, so the pick is stored together
                    // with its image and the popup's final step is triggered.
                    kcXzPopup.currImg = bean.getCurrImg();
                    kcXzPopup.showKcPop();
                }
                // Rebinding every row re-evaluates each color against the updated selected ids.
                getAdapter().notifyDataSetChanged();
            }
        });
    }

    /**
     * The text view is found directly by id, so no separate binding class is involved.
     */
    static class KcXzViewHolder extends RecyclerView.ViewHolder {
        TextView commentTv;
        public KcXzViewHolder(View itemView) {
            super(itemView);
            commentTv = itemView.findViewById(R.id.commentTv);
        }
    }

}
