/*
 * Renders a ZyTpBean as a four-column grid of image thumbnails inside the shared item_zy_py row.
 * Each bind builds a new grid manager and TpAdapter filled from the bean's tpList. Tapping a
 * thumbnail builds a list of full image addresses from that same list and opens an XPopup image
 * viewer starting at the tapped position. As the viewer pages, it looks up the thumbnail view at
 * the new index in the row's inner RecyclerView so that the viewer stays tied to the matching grid
 * cell.
 */
package com.telnerel.peiyou.ui.smoment.zyvb;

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
import com.telnerel.peiyou.ui.smoment.BxqZyPyFragment;
import com.telnerel.peiyou.ui.smoment.adapter.TpAdapter;
import com.telnerel.peiyou.ui.smoment.bean.FjBean;
import com.telnerel.peiyou.ui.smoment.bean.ZyTpBean;
import com.telnerel.peiyou.widget.adapter.WrapContentGridLayoutManager;
import com.telnerel.peiyou.widget.macgic.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class ZyPyViewBinder extends ItemViewBinder<ZyTpBean, ZyPyViewBinder.MbViewHolder> {

    /**
     * Supplies the Context for the grid layout manager.
     */
    private BxqZyPyFragment fragment;

    private int currentPos;


    public ZyPyViewBinder(BxqZyPyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected MbViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_zy_py, parent, false);
        return new MbViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull MbViewHolder holder, @NonNull ZyTpBean bean) {

        // Four columns per row; for example, six images fill one row of four and a second row of
        // two.
        WrapContentGridLayoutManager manager = new WrapContentGridLayoutManager(fragment.getContext(), 4 );
        // Each position takes one span, so every thumbnail fills exactly one cell of the four.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return 1;
            }
        });
        holder.rv_list.setLayoutManager(manager);
        TpAdapter adapter = new TpAdapter();
        adapter.setList(bean.getTpList());

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The address list is rebuilt on every tap from the bean's current tpList, in the
                // same order as the adapter, so list indexes line up with grid positions.
                List<Object> list = new ArrayList<>();

                for (FjBean fjBean : bean.getTpList()) {
                    list.add("https://storage.example/" + fjBean.getPath());
                }

                // The tapped view is cast to ImageView and used as the viewer's source view, so
                // the child view that raises the click must be an ImageView.
                new XPopup.Builder(holder.itemView.getContext())
                        .asImageViewer((ImageView) view, position, list, new OnSrcViewUpdateListener() {
                            @Override
                            public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                // Looks up the inner list's child at the viewer's current index
                                // and its iv_img, so the viewer tracks the thumbnail for the image
                                // now shown.
                                popupView.updateSrcView(holder.rv_list.getChildAt(position).findViewById(com.telnerel.peiyou.R.id.iv_img));
                            }
                        }, new ImageLoader())
                        .show();
            }
        });
        holder.rv_list.setAdapter(adapter);
    }


    /**
     * Holds the row's title view and the inner grid list, both filled in by ButterKnife.bind when
     * the holder is made.
     */
    static class MbViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.rv_list)
        RecyclerView rv_list;

        MbViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
