/*
 * A side drawer that lists videos, lets the user pick one and reports the choice back. The
 * constructor stores the list and the current video id. onCreate builds a VideoAdapter with a
 * click handler, and onShow clears the result flag and scrolls to the current video. A click
 * records the id and index, closes the drawer and sets the flag. refreshVideoId lets the caller
 * move the selection on the same instance between showings.
 */
package com.telnerel.peiyou.ui.pyclass.pop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.DrawerPopupView;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.pyclass.bean.VideoTitleBean;
import com.telnerel.peiyou.ui.pyclass.viewbinder.VideoAdapter;
import com.telnerel.peiyou.widget.adapter.WrapContentLinearLayoutManager;

import java.util.List;

@SuppressLint("ViewConstructor")
public class PyVideoPopup extends DrawerPopupView {
    /**
     * Every element is cast to VideoTitleBean, both in onShow and on click, so the list must hold
     * only that type.
     */
    private List<MultiItemEntity> videoBeans;
    /**
     * Must be non-null when the drawer is shown, since onShow calls equals on it.
     */
    private String videoId;
    private boolean refresh;
    private RecyclerView rv_video;
    private VideoAdapter videoAdapter;
    /**
     * Position of the last clicked row; it stays 0 until a click.
     */
    private int currIndex;

    public PyVideoPopup(@NonNull Context context) {
        super(context);
    }

    public PyVideoPopup(@NonNull Context context, List<MultiItemEntity> videoBeans, String videoId) {
        super(context);
        this.videoBeans = videoBeans;
        this.videoId = videoId;
    }

    /*************************************************
     * 类名：               PyVideoPopup
     * 类作用描述  DrawerPopupView 固定边弹出 弹窗组件
     *************************************************/
    @Override
    protected void onCreate() {
        super.onCreate();

        rv_video = findViewById(R.id.rv);
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(getContext());
        rv_video.setLayoutManager(manager);
        videoAdapter = new VideoAdapter(videoBeans, videoId);
        rv_video.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // This index counts positions in videoBeans, which holds only lesson rows.
                currIndex = position;
                VideoTitleBean entity = (VideoTitleBean) videoBeans.get(position);
                videoId = entity.getId();
                dismiss();
                // The flag is set only here, so a drawer closed in any other way reports false
                // from isRefresh.
                refresh = true;
            }
        });
    }

    /**
     * Works only after onCreate has run, since videoAdapter is null before then. It updates both
     * the stored id and the adapter's selection, then rebinds all rows, and it leaves currIndex
     * unchanged.
     */
    public void refreshVideoId(String videoId) {
        this.videoId = videoId;
        videoAdapter.refreshSelectId(videoId);
        videoAdapter.notifyDataSetChanged();
    }

    public boolean isRefresh() {
        return refresh;
    }

    public String getVideoId() {
        return videoId;
    }

    public int getCurrIndex() {
        return currIndex;
    }

    @Override
    protected void onShow() {
        super.onShow();
        refresh = false;
        // Falls back to 0 when no id matches, so the list scrolls to the top; if ids repeat, the
        // first match wins.
        int selectIndex = 0;
        for (int index = 0; index < videoBeans.size(); index++) {
            VideoTitleBean bean = (VideoTitleBean) videoBeans.get(index);
            if (videoId.equals(bean.getId())) {
                selectIndex = index;
                break;
            }
        }
        rv_video.scrollToPosition(selectIndex);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.list_video;
    }
}
