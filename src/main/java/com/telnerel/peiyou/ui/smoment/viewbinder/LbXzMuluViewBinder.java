/*
 * Binds a list of PyDeOneBean rows inside an LbSpXzPopup. Each row is drawn from its expand and
 * select flags. Tapping a row moves the single expanded state to it. Tapping its button adds the
 * item to popup.beans or removes it, so the popup's list and the beans' select flags change
 * together. preIndex links each bind pass to the click handlers.
 */
package com.telnerel.peiyou.ui.smoment.viewbinder;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.home.JingPinIndex;
import com.telnerel.peiyou.ui.pyclass.bean.PyDeOneBean;
import com.telnerel.peiyou.ui.smoment.bean.KcBean;
import com.telnerel.peiyou.ui.smoment.pop.LbSpXzPopup;

import me.drakeet.multitype.ItemViewBinder;

public class LbXzMuluViewBinder extends ItemViewBinder<PyDeOneBean, LbXzMuluViewBinder.PyDetailViewHolder> {


    /**
     * Adapter position of the expanded row, set when such a row is bound and when one is clicked.
     * The click handler reads it to collapse the old row, and it holds 0 until a row is bound or
     * clicked as expanded.
     */
    private int preIndex;
    /**
     * Copied into every KcBean this binder adds to popup.beans.
     */
    private String currImg;
    /**
     * Source of the shared beans list that the add/remove button edits, and the target of
     * expandItem calls.
     */
    private LbSpXzPopup popup;

    public LbXzMuluViewBinder(LbSpXzPopup popup, String currImg) {
        this.popup = popup;
        this.currImg = currImg;
    }

    @Override
    protected PyDetailViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_lbxz_mulu, parent, false);
        view.setTag(new JingPinIndex());
        return new PyDetailViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(final PyDetailViewHolder holder, final PyDeOneBean pyItemBean) {
        // Captured at bind time; it is recorded only if this row is the expanded one.
        final int adapterPosition = holder.getAdapterPosition();

        holder.tv_name.setText(pyItemBean.getName());

        // Only when playUrl is exactly the string "0" does the row show the classNum count in
        // place of the add/remove button. Any other value, including null, shows the button.
        if ("0".equals(pyItemBean.getPlayUrl())) {
            holder.tv_add_del.setVisibility(View.GONE);
            holder.tv_count.setVisibility(View.VISIBLE);
            holder.tv_count.setText("共 " + pyItemBean.getClassNum() + " 小节");
        } else {
            holder.tv_add_del.setVisibility(View.VISIBLE);
            holder.tv_count.setVisibility(View.GONE);
        }




        // The expanded row is highlighted and its position is stored, so a later click on another
        // row knows which item to collapse.
        if (pyItemBean.isExpand()) {
            preIndex = adapterPosition;
            holder.tv_name.setTextColor(Color.parseColor("#FF364F"));
            holder.cv_parent.setBackgroundResource(R.drawable.bg_attention_red_line);
        } else {
            holder.tv_name.setTextColor(Color.parseColor("#888888"));
            holder.cv_parent.setBackgroundResource(R.drawable.bg_attention_gray);
        }

        // The button's look follows the select flag alone, so a redraw after a toggle is enough to
        // update it.
        if (pyItemBean.isSelect()) {
            holder.tv_add_del.setBackgroundResource(R.drawable.bg_attention_default);
            holder.tv_add_del.setText("已选");
            holder.tv_add_del.setTextColor(Color.parseColor("#42C7DB"));
            holder.tv_add_del.setTypeface(Typeface.DEFAULT);
        } else {
            holder.tv_add_del.setBackgroundResource(R.drawable.bg_btn_normal);
            holder.tv_add_del.setText("＋");
            holder.tv_add_del.setTextColor(Color.WHITE);
            holder.tv_add_del.setTypeface(Typeface.DEFAULT_BOLD);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read again at click time rather than using the bound value, since the row may
                // have moved since it was bound.
                int adapterPosition = holder.getAdapterPosition();
                // Clicking the row that is already expanded changes nothing and does not call the
                // popup again.
                if (adapterPosition == preIndex) {
                    return;
                }
                // Example: row 2 is expanded and row 5 is tapped. Item 5 gets expand=true, item 2
                // gets expand=false, preIndex becomes 5, and the whole list is redrawn.
                PyDeOneBean item = (PyDeOneBean) getAdapter().getItems().get(adapterPosition);
                item.setExpand(true);
                PyDeOneBean preItem = (PyDeOneBean) getAdapter().getItems().get(preIndex);
                preItem.setExpand(false);

                preIndex = adapterPosition;
                getAdapter().notifyDataSetChanged();

                // Only items whose playUrl is "0" ask the popup to expand them. Other items are
                // just highlighted.
                if ("0".equals(item.getPlayUrl())) {
                    popup.expandItem(adapterPosition);
                }

            }
        });

        holder.tv_add_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flag is flipped first, and its new value decides whether the item is added
                // to popup.beans or removed.
                pyItemBean.setSelect(!pyItemBean.isSelect());

                if (pyItemBean.isSelect()) {
                    boolean contains = false;

                    // Linear search by id, so selecting an item already in popup.beans does not
                    // add a second entry.
                    for (KcBean b :
                            popup.beans) {
                        if (b.getId().equals(pyItemBean.getId())) {
                            contains = true;
                            break;
                        }
                    }

                    if (!contains) {
                        // Builds the popup's entry from this item, with currType fixed to "1" and
                        // the image passed to the constructor.
                        KcBean bean = new KcBean();
                        bean.setSelect(true);
                        bean.setId(pyItemBean.getId());
                        bean.setName(pyItemBean.getName());
                        bean.setCurrType("1");
                        bean.setCurrImg(currImg);
                        popup.beans.add(bean);
                    }
                } else {

                    for (KcBean b :
                            popup.beans) {
                        // Only the first entry with a matching id is removed, and the loop ends
                        // right after the removal.
                        if (b.getId().equals(pyItemBean.getId())) {
                            popup.beans.remove(b);
                            break;
                        }
                    }
                }

                // Redraws every row so the button shows the new select state.
                getAdapter().notifyDataSetChanged();

            }
        });
    }


    /**
     * Holder whose four views are filled by ButterKnife.bind in its constructor.
     */
    static class PyDetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cv_parent)
        ConstraintLayout cv_parent;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_count)
        TextView tv_count;
        @BindView(R.id.tv_add_del)
        TextView tv_add_del;


        PyDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
