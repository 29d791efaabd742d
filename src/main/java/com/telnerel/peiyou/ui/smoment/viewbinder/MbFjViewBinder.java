/*
 * Renders the attachment row of a publishing form. The row holds a six-column image grid and a
 * linear file list, each with a count out of ten and a delete action. Choosing a source, after the
 * storage and camera permissions are granted, records the row position in currentPos and hands off
 * to the fragment's camera or file picker. The fragment later calls setTpList or addWjList, which
 * use currentPos to find the bean, merge the results and refresh the outer adapter.
 */
package com.telnerel.peiyou.ui.smoment.viewbinder;

import android.Manifest;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.XPopup;
import com.luck.picture.lib.permissions.RxPermissions;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.smoment.BxqFbFragment;
import com.telnerel.peiyou.ui.smoment.adapter.FileAdapter;
import com.telnerel.peiyou.ui.smoment.adapter.ImageAdapter;
import com.telnerel.peiyou.ui.smoment.bean.FjBean;
import com.telnerel.peiyou.ui.smoment.bean.MbFjBean;
import com.telnerel.peiyou.ui.smoment.pop.BxqFjPopup;
import com.telnerel.peiyou.widget.adapter.WrapContentGridLayoutManager;
import com.telnerel.peiyou.widget.adapter.WrapContentLinearLayoutManager;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import me.drakeet.multitype.ItemViewBinder;

public class MbFjViewBinder extends ItemViewBinder<MbFjBean, MbFjViewBinder.MbViewHolder> {

    /**
     * Used for the Context, the Activity needed for the permission request, and the goCamera and
     * goFile hand-offs.
     */
    BxqFbFragment fragment;

    public MbFjViewBinder(BxqFbFragment fg){
        fragment = fg;
    }

    @Override
    protected MbFjViewBinder.MbViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_mb15_fj, parent, false);
        return new MbFjViewBinder.MbViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull MbFjViewBinder.MbViewHolder holder, @NonNull MbFjBean bean) {
        // A null or empty image list hides the whole image section, including its counter.
        if (bean.getTpList()!=null && bean.getTpList().size()>0){
            holder.gr_info.setVisibility(View.VISIBLE);
            // The counter shows the current size against the fixed limit of ten, so three images
            // read "3/10".
            holder.tv_count.setText(bean.getTpList().size()+"/10");
        }else {
            holder.gr_info.setVisibility(View.GONE);
        }
        if (bean.getWjList()!=null && bean.getWjList().size()>0){
            holder.gr_info2.setVisibility(View.VISIBLE);
            holder.tv_count2.setText(bean.getWjList().size()+"/10");
        }else {
            holder.gr_info2.setVisibility(View.GONE);
        }
        /**
         * 图片列表
         */
        WrapContentGridLayoutManager manager = new WrapContentGridLayoutManager(fragment.getContext(), 6);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {//某个位置的item占的网格数
                return 1;
            }
        });
        holder.rv_tp.setLayoutManager(manager);
        // A fresh inner adapter is built on each bind, so after any outer refresh it always
        // reflects the bean's current lists.
        final ImageAdapter adapter = new ImageAdapter();
        adapter.setList(bean.getTpList());
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NotNull BaseQuickAdapter baseQuickAdapter, @NotNull View view, int i) {
                if (view.getId() == R.id.iv_delete){
                    // The image is removed from the bean's own list by its inner position, and the
                    // full outer refresh rebinds this row with the new count.
                    bean.getTpList().remove(i);
                    getAdapter().notifyDataSetChanged();
                }
            }
        });
        holder.rv_tp.setAdapter(adapter);
        /**
         * 文件列表
         */
        WrapContentLinearLayoutManager manager2 = new WrapContentLinearLayoutManager(fragment.getContext());
        holder.rv_wj.setLayoutManager(manager2);
        FileAdapter adapter2 = new FileAdapter();
        adapter2.setList(bean.getWjList());
        adapter2.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NotNull BaseQuickAdapter baseQuickAdapter, @NotNull View view, int i) {
                if (view.getId() == R.id.iv_delete){
                    // The file is removed from the bean's list in the same way, and the whole
                    // outer list is rebound.
                    bean.getWjList().remove(i);
                    getAdapter().notifyDataSetChanged();
                }
            }
        });
        holder.rv_wj.setAdapter(adapter2);
        /**
         * 选择图片或文件
         */
        holder.tv_chose.setOnClickListener(view -> {
            // Only a granted result opens the source popup; a denial shows a warning and nothing
            // else. onError and onComplete do nothing.
            new RxPermissions(fragment.getActivity()).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {
                }
                @Override
                public void onNext(Boolean aBoolean) {
                    if (!aBoolean) {
                        RxToast.warning("权限被拒绝，无法上传附件");
                    } else {
                        // Stops if the fragment is no longer attached or has no view, so the popup
                        // is never shown without a Context.
                        if (fragment.getContext() == null || fragment.getView() == null) return;
                        new XPopup.Builder(fragment.getContext()).asCustom(new BxqFjPopup(fragment.getContext(), i -> {
                            // Saves this row's position, because setTpList and addWjList read
                            // currentPos when the picked items come back.
                            currentPos = holder.getAdapterPosition();
                            // Popup choices 0 and 1 both call goCamera, with true and with false.
                            // Any other value picks files.
                            if (i == 0) {
                                int maxCount = 10;
                                // The remaining room is ten minus what is already attached, for
                                // example ten minus seven leaves three. A null list allows the
                                // full ten.
                                if (bean.getTpList() != null) maxCount = 10 - bean.getTpList().size();
                                fragment.goCamera(true, maxCount);
                            }else if (i == 1) {
                                int maxCount = 10;
                                if (bean.getTpList() != null) maxCount = 10 - bean.getTpList().size();
                                fragment.goCamera(false, maxCount);
                            }else {
                                int maxCount = 10;
                                if (bean.getWjList() != null) maxCount = 10 - bean.getWjList().size();
                                fragment.goFile(maxCount);
                            }
                        })).show();
                    }
                }
                @Override
                public void onError(Throwable e) {
                }
                @Override
                public void onComplete() {
                }
            });
        });
    }

    /**
     * Shared by every row and set only in the popup callback, so it always names the row that
     * opened the most recent chooser.
     */
    int currentPos;
    /**
     * Requires currentPos to point at an MbFjBean, otherwise the cast fails. An empty or null list
     * is replaced by the given list; otherwise the new items are appended to it.
     */
    public void setTpList(List<FjBean> list){
        MbFjBean bean = (MbFjBean) getAdapter().getItems().get(currentPos);
        if (bean.getTpList()==null || bean.getTpList().size() ==0){
            bean.setTpList(list);
        }else {
            bean.getTpList().addAll(list);
        }
        getAdapter().notifyDataSetChanged();
    }
    /**
     * A null file list is created first, then the item is appended and the list is stored back on
     * the bean before refreshing.
     */
    public void addWjList(FjBean bean){
        MbFjBean mb = (MbFjBean) getAdapter().getItems().get(currentPos);
        List<FjBean> clist = mb.getWjList();
        if (clist == null) clist = new ArrayList<>();
        clist.add(bean);
        mb.setWjList(clist);
        getAdapter().notifyDataSetChanged();
    }


    /**
     * The two RecyclerViews are reconfigured with a new layout manager and adapter on every bind.
     */
    static class MbViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_chose)
        protected TextView tv_chose;
        @BindView(R.id.rv_tp)
        protected RecyclerView rv_tp;
        @BindView(R.id.rv_wj)
        protected RecyclerView rv_wj;
        @BindView(R.id.tv_count)
        protected TextView tv_count;
        @BindView(R.id.tv_count2)
        protected TextView tv_count2;
        @BindView(R.id.gr_info)
        protected Group gr_info;
        @BindView(R.id.gr_info2)
        protected Group gr_info2;

        MbViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
