/*
 * Renders the footer row under a subject list, which toggles the list between expanded and
 * collapsed. The row text follows the bean's select flag. A tap flips the flag and asks the owning
 * fragment to expand (zkKm) or collapse (zdKm) the list. The click itself never sets tv_name, so
 * the label changes only when the row is bound again.
 */
package com.telnerel.peiyou.ui.mine.xqtj.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.ui.learn.GrowFragment;
import com.telnerel.peiyou.ui.mine.xqtj.XqtjFragment;
import com.telnerel.peiyou.ui.mine.xqtj.bean.XqKmBottomBean;

import me.drakeet.multitype.ItemViewBinder;

public class XqtjKmBottomViewBinder extends ItemViewBinder<XqKmBottomBean, XqtjKmBottomViewBinder.XueQingViewHolder> {

    /**
     * On click, any owner that is not an XqtjFragment is cast to GrowFragment, so any other
     * BaseFragment throws ClassCastException on the first tap.
     */
    private BaseFragment mFragment;

    public XqtjKmBottomViewBinder(BaseFragment fragment) {
        this.mFragment = fragment;
    }

    @Override
    protected XueQingViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_xqtj_km_bottom, parent, false);
        return new XueQingViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(XueQingViewHolder holder, final XqKmBottomBean xqKmBean) {

        // When select is true the list is expanded and the row offers "收起" (collapse); when it is
        // false the row offers "查看全部" (view all).
        if (xqKmBean.isSelect()) {
            holder.tv_name.setText("收起");
        } else {
            holder.tv_name.setText("查看全部");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean's name and flag are updated before the fragment is called, so a rebind
                // caused by zdKm or zkKm already sees the new state.
                if (xqKmBean.isSelect()) {
                    xqKmBean.setName("查看全部");
                    xqKmBean.setSelect(false);
                    if (mFragment instanceof XqtjFragment) {
                        ((XqtjFragment) mFragment).zdKm();
                    } else {
                        ((GrowFragment) mFragment).zdKm();
                    }
                } else {
                    xqKmBean.setName("收起");
                    xqKmBean.setSelect(true);
                    if (mFragment instanceof XqtjFragment) {
                        ((XqtjFragment) mFragment).zkKm();
                    } else {
                        ((GrowFragment) mFragment).zkKm();
                    }
                }
            }
        });

    }

    static class XueQingViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;

        XueQingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
