/*
 * Renders a selectable list of PyDeOneBean entries and highlights whichever is flagged expanded;
 * preIndex holds that position. A click, onNext or onPrevious moves the flag from the old entry to
 * the new one and redraws the whole list. After a click, a play URL of "0" asks the fragment to
 * expand the entry. Otherwise ustype "1" requests the video and any other ustype shows a warning
 * toast.
 */
package com.telnerel.peiyou.ui.pyclass.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.home.JingPinIndex;
import com.telnerel.peiyou.ui.pyclass.PyDetailFragment;
import com.telnerel.peiyou.ui.pyclass.bean.PyDeOneBean;

import me.drakeet.multitype.ItemViewBinder;

public class PyDetailViewBinder extends ItemViewBinder<PyDeOneBean, PyDetailViewBinder.PyDetailViewHolder> {

    private PyDetailFragment mFragment;
    /**
     * 记录上一个被选中item，默认为0
     */
    private int preIndex = 0;
    /**
     * Read when a row is clicked, not when it is bound, so refreshUsType affects rows that are
     * already on screen without a rebind.
     */
    private String ustype;

    public PyDetailViewBinder() {
    }
    public PyDetailViewBinder(PyDetailFragment mFragment,String ustype) {
        this.mFragment = mFragment;
        this.ustype = ustype;
    }

    @NonNull
    @Override
    protected PyDetailViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.list_detail_py, viewGroup, false);
        view.setTag(new JingPinIndex());
        return new PyDetailViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull PyDetailViewHolder holder, @NonNull PyDeOneBean pyDeBean) {

        int index = holder.getAdapterPosition();
        holder.tv_name.setText(pyDeBean.getName());

        // Only a play URL of exactly "0" shows the section count from getClassNum(). Any other
        // value, including null, shows the fixed play label.
        if("0".equals(pyDeBean.getPlayUrl())){
            holder.tv_count.setText("共 "+pyDeBean.getClassNum()+" 小节");
        }else {
            holder.tv_count.setText("立即播放");
        }

        // Binding an expanded bean also resets preIndex to its position, so the highlight follows
        // flags that were set outside this class.
        if (pyDeBean.isExpand()) {
            //当前被选中item
            preIndex = index;
            holder.tv_name.setTextColor(ResourcesCompat.getColor(mFragment.getResources(), R.color.colorPrimary, null));
            holder.cv_parent.setBackgroundResource(R.drawable.bg_attention_red_line);
        } else {
            holder.tv_name.setTextColor(ResourcesCompat.getColor(mFragment.getResources(), R.color.base_888888, null));
            holder.cv_parent.setBackgroundResource(R.drawable.bg_attention_gray);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read again at click time because the row may have moved since it
                // was bound.
                int index = holder.getAdapterPosition();
                // A click on the highlighted row does nothing: no refresh, no expand and no
                // playback request.
                if (index == preIndex) {
                    return;
                }
                // Example: with row 0 highlighted, a click on row 2 flags bean 2 and clears bean
                // 0. preIndex becomes 2, and the full refresh then redraws both rows.
                PyDeOneBean data = (PyDeOneBean) getAdapter().getItems().get(index);
                data.setExpand(true);
                ((PyDeOneBean) getAdapter().getItems().get(preIndex)).setExpand(false);
                preIndex = index;
                // 必须调用此方法刷新界面
                getAdapter().notifyDataSetChanged();

                //点击请求，展开下一级数据
                String playId = data.getId();

                if("0".equals(data.getPlayUrl())){
                    mFragment.expandItem(index);
                }else {
                    if("1".equals(ustype)){
                        mFragment.getVideoUrl(playId,data.getName(),true,0);
                    }else {
                        RxToast.warning("购买后才可以观看哦！");
                    }
                }
            }
        });

    }
    /**
     * Moves the highlight without the click's expand or playback step. Both selectedPosition and
     * preIndex must be valid indices holding PyDeOneBean items, or the get or the cast throws.
     */
    public void onNext(int selectedPosition) {
        //选中的变为未选中
        ((PyDeOneBean) getAdapter().getItems().get(preIndex)).setExpand(false);
        //刷新位置
        preIndex = selectedPosition;
        //展开选中的
        ((PyDeOneBean) getAdapter().getItems().get(preIndex)).setExpand(true);
        // 必须调用此方法刷新界面
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Has the same steps as onNext, so either direction leaves one highlighted entry at
     * selectedPosition.
     */
    public void onPrevious(int selectedPosition) {
        //选中的变为未选中
        ((PyDeOneBean) getAdapter().getItems().get(preIndex)).setExpand(false);
        //刷新位置
        preIndex = selectedPosition;
        //展开选中的
        ((PyDeOneBean) getAdapter().getItems().get(preIndex)).setExpand(true);
        // 必须调用此方法刷新界面
        getAdapter().notifyDataSetChanged();
    }

    public void refreshUsType(String usType){
        this.ustype = usType;
    }

    static class PyDetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cv_parent)
        ConstraintLayout cv_parent;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_count)
        TextView tv_count;

        PyDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
