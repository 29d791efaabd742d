/*
 * Renders a MbSjJyBean as a titled card holding a nested list of SjJyBean entries; tapping an
 * entry opens it as a PDF. The constructor keeps the host BxqFbDetailFragment, which supplies the
 * Context for the nested layout manager and is the navigation target on click. onCreateViewHolder
 * inflates item_zy_py and binds both views. onBindViewHolder builds a fresh layout manager and
 * ZySjJyAdapter on every bind.
 */
package com.telnerel.peiyou.ui.smoment.zyvb;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.pdf.PdfLoaderFragment;
import com.telnerel.peiyou.ui.smoment.BxqFbDetailFragment;
import com.telnerel.peiyou.ui.smoment.adapter.ZySjJyAdapter;
import com.telnerel.peiyou.ui.smoment.bean.MbSjJyBean;
import com.telnerel.peiyou.ui.smoment.bean.SjJyBean;
import com.telnerel.peiyou.widget.adapter.WrapContentLinearLayoutManager;

import me.drakeet.multitype.ItemViewBinder;

public class ZyDeSjJyViewBinder extends ItemViewBinder<MbSjJyBean, ZyDeSjJyViewBinder.MbViewHolder> {
    /**
     * This must not be null, because every bind calls getContext on it and every click calls start
     * on it.
     */
    private  BxqFbDetailFragment fragment;
    public ZyDeSjJyViewBinder(BxqFbDetailFragment fragment) {
        this.fragment = fragment;
    }
    @NonNull
    @Override
    protected MbViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_zy_py, parent, false);
        return new MbViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull MbViewHolder holder, @NonNull MbSjJyBean item) {
        // A new manager and adapter on every bind replace whatever a recycled holder showed
        // before, so nothing from an earlier item carries over.
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(fragment.getContext());
        holder.rv_list.setLayoutManager(linearLayoutManager);
        holder.rv_list.setBackgroundColor(Color.WHITE);
        holder.tv_title.setText("试卷课件");
        ZySjJyAdapter adapter = new ZySjJyAdapter();
        adapter.setList(item.getSjJyList());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The clicked position indexes the same list passed to setList above, read again
                // from the captured item.
                SjJyBean sjJyBean = item.getSjJyList().get(position);
                String id = sjJyBean.getId();

                // The entry's url is appended to a fixed base prefix, and its id is passed as the
                // second argument.
                fragment.start(PdfLoaderFragment.newInstance("https://cdn.example/" + sjJyBean.getUrl(),id));
            }
        });
        holder.rv_list.setAdapter(adapter);
    }

    static class MbViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.rv_list)
        RecyclerView rv_list;
        MbViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }
}
