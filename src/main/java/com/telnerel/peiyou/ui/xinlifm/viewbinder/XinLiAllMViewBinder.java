/*
 * Shows a JpIndexMore entry as a title row that contains its name and an enter button. The
 * holder's two text views are filled by ButterKnife when it is created from
 * list_item_home_enter_all. Tapping the enter view pushes a new XinLiTjFragment, created with
 * argument 0, through the host fragment passed to the constructor. That fragment must still be
 * attached when the tap happens.
 */
package com.telnerel.peiyou.ui.xinlifm.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.home.JpIndexMore;
import com.telnerel.peiyou.ui.xinlifm.XinLiFMFragment;
import com.telnerel.peiyou.ui.xinlifm.XinLiTjFragment;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 心理标题界面
 */
public class XinLiAllMViewBinder extends ItemViewBinder<JpIndexMore, XinLiAllMViewBinder.XinLiAllMViewHolder> {

    /**
     * Host fragment. Its start method opens the next screen when enter is tapped.
     */
    private XinLiFMFragment mFragment;

    public XinLiAllMViewBinder(XinLiFMFragment mFragment) {
        this.mFragment = mFragment;
    }

    @NonNull
    @Override
    protected XinLiAllMViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.list_item_home_enter_all, parent, false);
        return new XinLiAllMViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull XinLiAllMViewHolder holder, @NonNull JpIndexMore jpIndexMore) {
       String name = jpIndexMore.getName();
       holder.tvName.setText(name);

        // The listener is replaced on every bind. The same fragment is opened whichever entry the
        // row shows.
        holder.tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setEnabled(false);
                // The argument is always 0 and does not depend on jpIndexMore, so every title row
                // opens the same screen.
                mFragment.start(XinLiTjFragment.newInstance(0));
                v.setEnabled(true);
            }
        });
    }

    static class XinLiAllMViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_enter)
        TextView tvEnter;

        XinLiAllMViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
