/*
 * Renders a CommonWrite item as a row whose single text view acts as an entry button. The
 * constructor used decides what a tap does. The activity constructor with type 0 calls the
 * activity's loaRoot. Any other type starts a CommonLiZhiFragment from the fragment, built with
 * the stored id and 1.
 */
package com.telnerel.peiyou.ui.common.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.common.CommonWrite;
import com.telnerel.peiyou.ui.common.CommonLiZhiFragment;
import com.telnerel.peiyou.ui.lizhi.LiZhiDetailActivity;
import com.telnerel.peiyou.ui.xinlifm.XinComListFragment;

import me.drakeet.multitype.ItemViewBinder;

public class CommonWriViewBinder extends ItemViewBinder<CommonWrite, CommonWriViewBinder.CommonWriViewHolder> {

    /**
     * Chooses the click path: 0 uses mActivity, anything else uses mFragment and id.
     */
    private int type;
    private int id;
    /**
     * Only one of mActivity and mFragment is set, depending on the constructor. type 0 therefore
     * needs the activity constructor, and any other type needs the fragment one; otherwise the
     * click dereferences a null field.
     */
    private LiZhiDetailActivity mActivity;
    private XinComListFragment mFragment;

    public CommonWriViewBinder(LiZhiDetailActivity mActivity, int type) {
        this.mActivity = mActivity;
        this.type = type;
    }

    public CommonWriViewBinder(XinComListFragment mFragment, int type, int id) {
        this.mFragment = mFragment;
        this.id = id;
        this.type = type;
    }

    @NonNull
    @Override
    protected CommonWriViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated from item_gy_bx with layout params from parent, attachment left to
        // RecyclerView.
        View root = inflater.inflate(R.layout.item_gy_bx, parent, false);
        return new CommonWriViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final CommonWriViewHolder holder, @NonNull CommonWrite item) {

        holder.tvGanyan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    mActivity.loaRoot();
                } else {
                    // id comes from the fragment constructor, so it is 0 if the activity
                    // constructor was used.
                    mFragment.start(CommonLiZhiFragment.newInstance(id, 1));
                }
            }
        });

    }

    static class CommonWriViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_ganyan)
        TextView tvGanyan;

        CommonWriViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
