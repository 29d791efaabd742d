/*
 * MultiType item binder that renders one PlayingBean per row. It inflates dialog_playing_item and
 * fills in the live-course count, the course name and the start time. The fragment and popup given
 * at construction are kept for click handling. Tapping the start button calls the popup's
 * delayDismiss with 100 and pushes a ClassDetailFragment for the bean's course id onto that
 * fragment.
 */
package com.telnerel.peiyou.ui.main.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.cladetail.ClassDetailFragment;
import com.telnerel.peiyou.ui.main.CustomPlayingPopup;
import com.telnerel.peiyou.ui.main.MainFragment;
import com.telnerel.peiyou.ui.main.bean.PlayingBean;

import me.drakeet.multitype.ItemViewBinder;

public class PlayingViewBinder
        extends ItemViewBinder<PlayingBean, PlayingViewBinder.PlayingViewHolder> {
    private MainFragment mFragment;
    private CustomPlayingPopup mPopup;

    public PlayingViewBinder(MainFragment fragment, CustomPlayingPopup popup) {
        mFragment = fragment;
        mPopup = popup;
    }


    @Override
    protected PlayingViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.dialog_playing_item, parent, false);
        return new PlayingViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull PlayingViewHolder holder, @NonNull PlayingBean playingBean) {
        holder.tv_class_count.setText("您有" + playingBean.getAllCount() + "节课程正在直播中");
        holder.tv_class_name.setText(playingBean.getName());
        holder.tv_class_time.setText(playingBean.getStartTime());
        // A fresh listener replaces the old one on every bind, so a recycled holder always acts on
        // the bean it currently shows.
        holder.btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopup.delayDismiss(100L);
                String currId = playingBean.getCurrId();
                // getCurrId must be decimal integer text: "42" opens detail 42, while null, empty
                // or non-numeric text makes Integer.parseInt throw NumberFormatException.
                mFragment.start(ClassDetailFragment.newInstance(Integer.parseInt(currId)));
            }
        });
    }

    /**
     * The fields are package-private so the matching _ViewBinding class in this package can assign
     * and clear them directly.
     */
    static class PlayingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_class_count)
        TextView tv_class_count;
        @BindView(R.id.tv_class_name)
        TextView tv_class_name;
        @BindView(R.id.tv_class_time)
        TextView tv_class_time;
        @BindView(R.id.btn_start)
        AppCompatButton btn_start;

        PlayingViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
