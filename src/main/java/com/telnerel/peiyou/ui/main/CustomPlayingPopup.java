/*
 * Shows a centred popup holding a horizontal list of PlayingBean items that moves one item at a
 * time. PlayingViewBinder draws each item and is given the hosting MainFragment and this popup.
 * The RecyclerView and adapter are built once in onCreate, but the item list passed to the
 * constructor is bound again on every showing. The close icon dismisses the popup.
 */
package com.telnerel.peiyou.ui.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.main.bean.PlayingBean;
import com.telnerel.peiyou.ui.main.binder.PlayingViewBinder;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.WrapContentLinearLayoutManager;

import me.drakeet.multitype.Items;

@SuppressLint("ViewConstructor")
public class CustomPlayingPopup extends CenterPopupView {

    private CommonAdapter adapter;
    private RecyclerView rv_playing;
    private MainFragment mFragment;
    private Items items;

    public CustomPlayingPopup(@NonNull Context context, MainFragment fragment, Items items) {
        super( context );
        this.mFragment = fragment;
        this.items = items;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        adapter = new CommonAdapter();
        rv_playing = findViewById( R.id.rv_playing );
        adapter.register( PlayingBean.class, new PlayingViewBinder( mFragment, this ) );
        WrapContentLinearLayoutManager wcLayoutManager = new WrapContentLinearLayoutManager( getContext(), WrapContentLinearLayoutManager.HORIZONTAL, false );
        rv_playing.setLayoutManager( wcLayoutManager );
        rv_playing.addItemDecoration(new PlayingDecoration());
        rv_playing.setAdapter( adapter );
        // PagerSnapHelper makes each fling settle on a single item, so the list swipes page by
        // page.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView( rv_playing );

    }

    @Override
    protected void onShow() {
        super.onShow();
        // Binding here rather than in onCreate means that changes made to the shared items list
        // between showings appear the next time the popup opens.
        adapter.setItems( items );
        adapter.notifyDataSetChanged();
        findViewById( R.id.iv_close ).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        } );
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getMaxWidth() {
        // Caps the popup width at the full window width.
        return XPopupUtils.getWindowWidth(getContext());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_class_playing;
    }
}
