/*
 * Renders a ZyTpBean as a title above a four-column grid of images, and opens a full-screen image
 * viewer when one is tapped. For every bind it builds a fresh layout manager and a fresh TpAdapter
 * over bean.getTpList(). A child click turns that list into full URLs and passes them to an XPopup
 * image viewer, starting at the tapped position. While the viewer pages, it keeps pointing its
 * source view at the matching grid cell.
 */
package com.telnerel.peiyou.ui.smoment.zyvb;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.smoment.BxqFbDetailFragment;
import com.telnerel.peiyou.ui.smoment.adapter.TpAdapter;
import com.telnerel.peiyou.ui.smoment.bean.FjBean;
import com.telnerel.peiyou.ui.smoment.bean.ZyTpBean;
import com.telnerel.peiyou.widget.adapter.WrapContentGridLayoutManager;
import com.telnerel.peiyou.widget.macgic.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class ZyDeTpViewBinder extends ItemViewBinder<ZyTpBean, ZyDeTpViewBinder.MbViewHolder> {
    private BxqFbDetailFragment fragment;
    private int currentPos;

    public ZyDeTpViewBinder(BxqFbDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected MbViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        View root = inflater.inflate(R.layout.item_zy_py, viewGroup, false);
        return new MbViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(final MbViewHolder holder, final ZyTpBean bean) {
        WrapContentGridLayoutManager gridLayoutManager = new WrapContentGridLayoutManager(fragment.getContext(), 4);// 第二个参数是spanCount ，列数
        // Every item takes one of the four spans, so images fill rows of four, left to right.
        GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        };
        holder.tv_title.setText(bean.getName());
        gridLayoutManager.setSpanSizeLookup(spanSizeLookup);
        holder.rv_list.setLayoutManager(gridLayoutManager);
        holder.rv_list.setBackgroundColor(Color.WHITE);
        // A new adapter per bind means a recycled holder never keeps showing the previous bean's
        // images.
        TpAdapter imgAdapter = new TpAdapter();
        imgAdapter.setList(bean.getTpList());
        imgAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                // The cast expects the clicked child view to be an ImageView. Any other view type
                // would throw ClassCastException.
                ImageView imageView = (ImageView) view;
                List<Object> imgList = new ArrayList<>();
                // The viewer gets every image of this bean, not just the tapped one, so the user
                // can swipe through the whole set. Each path is prefixed with the same base URL.
                for(FjBean tpBean : bean.getTpList()){
                    imgList .add("https://files.example/"+tpBean.getPath());
                }
                new XPopup.Builder(holder.itemView.getContext())
                        .asImageViewer(imageView, position, imgList, new OnSrcViewUpdateListener() {
                            @Override
                            public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                // After each page change the viewer's source view is moved to the
                                // iv_img inside the grid child at that position, which the viewer
                                // uses as its on-screen origin. getChildAt counts only the
                                // children currently attached to rv_list.
                                popupView.updateSrcView(holder.rv_list.getChildAt(position).findViewById(R.id.iv_img));
                            }
                        }, new ImageLoader()).show();
            }
        });
        // The adapter is attached only after its list and click listener are set up.
        holder.rv_list.setAdapter(imgAdapter);
    }

    /**
     * Holds the title and grid views of one row, filled by ButterKnife through the generated
     * MbViewHolder_ViewBinding.
     */
    static class MbViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.rv_list)
        RecyclerView rv_list;

        MbViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
