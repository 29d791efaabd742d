/*
 * Binds each KcBean to a list row that shows the item's name, a thumbnail from a fixed file-server
 * prefix plus the item's image path, and a play icon inside a PrepareView. Tapping the PrepareView
 * passes that view, the row's player container, the item and its current adapter position to the
 * fragment's startPlay, which decides how playback attaches to the row.
 */
package com.telnerel.peiyou.ui.smoment.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dueeeke.videocontroller.component.PrepareView;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.smoment.BxqFbDetailFragment;
import com.telnerel.peiyou.ui.smoment.bean.KcBean;

public class WkAdapter extends BaseQuickAdapter<KcBean, BaseViewHolder> {
    /**
     * Receives every row tap; it must be non-null, because the click handler calls it without a
     * check.
     */
    private BxqFbDetailFragment fragment;

    public WkAdapter(BxqFbDetailFragment fragment) {
        super(R.layout.item_zyde_wk);
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseViewHolder holder, KcBean item) {
        if (holder != null) {
            TextView titleView = holder.getView(R.id.tv_name);
            PrepareView prepareView = holder.getView(R.id.prepare_view);
            FrameLayout player_container = holder.getView(R.id.player_container);
            ImageView startPlayView = prepareView.findViewById(R.id.start_play);
            ImageView thumbView = prepareView.findViewById(R.id.thumb);
            // Clears the layout's background and padding so the play icon loaded next fills the
            // view.
            startPlayView.setBackground(null);
            startPlayView.setPadding(0, 0, 0, 0);
            Glide.with(startPlayView).asDrawable().load(R.drawable.motivational_but_play_normal).into(startPlayView);
            Glide.with(thumbView).load("https://files.example/" + item.getCurrImg()).into(thumbView);
            prepareView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, not bind time, so it stays right after
                    // rows above are inserted or removed; RecyclerView gives NO_POSITION (-1) if
                    // the row is no longer bound.
                    int index = holder.getAdapterPosition();
                    fragment.startPlay(prepareView, player_container, item, index);
                }
            });
            titleView.setText(item.getName());
        }
    }
}
