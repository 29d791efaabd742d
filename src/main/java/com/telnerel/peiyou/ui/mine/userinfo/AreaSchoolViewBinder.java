/*
 * Binds each row of AreaSchoolPopup's list as a tappable text line and turns taps into selections
 * on that popup. Rows whose item type is 0 are AreaBean entries. Their type (0 to 3) picks which
 * of the popup's selected ids they are compared with for the red or gray color. A tap on such a
 * row stores the name and id at that level, resets the next level and starts its fetch. Other rows
 * are treated as NavBean and set nianji and nianjiId. Every tap ends with a full refresh, so the
 * highlight moves at once.
 */
package com.telnerel.peiyou.ui.mine.userinfo;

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
import com.telnerel.peiyou.model.bean.mine.AreaBean;
import com.telnerel.peiyou.ui.home.bean.NavBean;

import me.drakeet.multitype.ItemViewBinder;

public class AreaSchoolViewBinder extends ItemViewBinder<MultiItemEntity, AreaSchoolViewBinder.AreaSchoolViewHolder> {

    /**
     * Shared selection state; the no-arg constructor leaves it null, and both binding and taps
     * read it.
     */
    private AreaSchoolPopup schoolPopup;

    public AreaSchoolViewBinder() {
    }

    public AreaSchoolViewBinder(AreaSchoolPopup areaSchoolPopup) {
        this.schoolPopup = areaSchoolPopup;
    }

    @NonNull
    @Override
    protected AreaSchoolViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        AreaSchoolViewHolder oItem;
        // Each row inflates item_comment and uses only its commentTv.
        View convertView = inflater.inflate(R.layout.item_comment, parent, false);
        convertView.setTag(new JingPinIndex());

        oItem = new AreaSchoolViewHolder(convertView);

        return oItem;
    }

    @Override
    protected void onBindViewHolder(@NonNull AreaSchoolViewHolder holder, @NonNull MultiItemEntity item) {
        if (item.getItemType()==0) {
            // The cast relies on item type 0 rows being AreaBean instances.
            AreaBean bean = (AreaBean) item;
            int type = bean.getType();
            // Example: a type 1 bean with id 7 is red only while shiId is 7.
            if (type==0) {
                if (bean.getId()==schoolPopup.shengId) holder.commentTv.setTextColor(Color.RED);
                else holder.commentTv.setTextColor(Color.GRAY);
            }else if (type==1) {
                if (bean.getId()==schoolPopup.shiId) holder.commentTv.setTextColor(Color.RED);
                else holder.commentTv.setTextColor(Color.GRAY);
            } else if (type==2) {
                if (bean.getId()==schoolPopup.quId) holder.commentTv.setTextColor(Color.RED);
                else holder.commentTv.setTextColor(Color.GRAY);
            } else if (type==3){
                if (bean.getId()==schoolPopup.xuexiaoId) holder.commentTv.setTextColor(Color.RED);
                else holder.commentTv.setTextColor(Color.GRAY);
            }
            holder.commentTv.setText(bean.getName());
            // The listener is replaced on each bind and captures this bean, so recycled views act
            // on their current item.
            holder.commentTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int id = bean.getId();
                    int areaType = bean.getType();
                    String name = bean.getName();
                    if (areaType==0) {
                        schoolPopup.sheng = name;
                        schoolPopup.shengId = id;
                        // The next level's id is reset only if its list already exists; the fetch
                        // then clears that list anyway.
                        if (schoolPopup.shiData!=null) {
                            schoolPopup.shiData.clear();
                            schoolPopup.shiId = -1;
                        }
                        schoolPopup.getShiList(id);
                    }else if (areaType==1) {
                        schoolPopup.shi = name;
                        schoolPopup.shiId = id;
                        if (schoolPopup.quData!=null) {
                            schoolPopup.quData.clear();
                            schoolPopup.quId = -1;
                        }
                        schoolPopup.getQuList(id);
                    } else if (areaType==2) {
                        schoolPopup.qu = name;
                        schoolPopup.quId = id;
                        if (schoolPopup.schoolData!=null) {
                            schoolPopup.schoolData.clear();
                            schoolPopup.xuexiaoId = -1;
                        }
                        schoolPopup.getSchoolList(id);
                    } else if (areaType==3){
                        schoolPopup.xuexiao = name;
                        schoolPopup.xuexiaoId = id;
                    }
                    // The adapter still holds the current list at this point, because the fetch
                    // fills the next list later. This refresh therefore repaints the tapped row
                    // red before the new items arrive.
                    getAdapter().notifyDataSetChanged();
                }
            });
        }else {
            // Rows with a non-zero item type are cast to NavBean and carry the nianji choices.
            NavBean bean = (NavBean) item;
            if (bean.getId()==schoolPopup.nianjiId) holder.commentTv.setTextColor(Color.RED);
            else holder.commentTv.setTextColor(Color.GRAY);
            holder.commentTv.setText(bean.getName());
            holder.commentTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int id = bean.getId();
                    String name = bean.getName();
                    schoolPopup.nianji = name;
                    schoolPopup.nianjiId = id;
                    getAdapter().notifyDataSetChanged();
                }
            });
        }
    }

    static class AreaSchoolViewHolder extends RecyclerView.ViewHolder {
        TextView commentTv;

        public AreaSchoolViewHolder(View itemView) {
            super(itemView);
            commentTv = itemView.findViewById(R.id.commentTv);
        }
    }
}
