/*
 * Renders one subject row with its name and study minutes, and opens that course's detail page on
 * tap. Where the page is started depends on the owning fragment. An XqtjFragment starts it itself;
 * any other owner hands it to the MainFragment two parent levels up.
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
import com.telnerel.peiyou.model.bean.xqcp.XqDataBean;
import com.telnerel.peiyou.ui.cladetail.ClassDetailFragment;
import com.telnerel.peiyou.ui.main.MainFragment;
import com.telnerel.peiyou.ui.mine.xqtj.XqtjFragment;
import com.telnerel.peiyou.ui.mine.xqtj.bean.XqKmBean;

import me.drakeet.multitype.ItemViewBinder;

public class XqtjKmViewBinder extends ItemViewBinder<XqKmBean, XqtjKmViewBinder.XueQingViewHolder> {

    /**
     * The owner's type decides which fragment starts the detail page.
     */
    private BaseFragment mFragment;

    public XqtjKmViewBinder(BaseFragment fragment) {
        this.mFragment = fragment;
    }

    @Override
    protected XueQingViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_xqtj_km, parent, false);
        view.setTag(new XqDataBean());

        return new XueQingViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(XueQingViewHolder holder, final XqKmBean xqKmBean) {

        holder.tv_name.setText(xqKmBean.getName());
        // The duration gets the minutes suffix, so a duration of 45 shows as "45分钟".
        holder.tv_dur.setText(xqKmBean.getDuration() + "分钟");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The course id is a string parsed to int only when the row is clicked. A null or
                // non-numeric id throws NumberFormatException at tap time, not at bind time.
                String courseId = xqKmBean.getId();
                // Any other owner must sit two levels below a MainFragment, or the cast or parent
                // lookup fails.
                if (mFragment instanceof XqtjFragment) {
                    mFragment.start(ClassDetailFragment.newInstance(Integer.parseInt(courseId)));
                } else {
                    ((MainFragment) mFragment.getParentFragment().getParentFragment()).start(ClassDetailFragment.newInstance(Integer.parseInt(courseId)));
                }
            }
        });

    }

    static class XueQingViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_dur)
        TextView tv_dur;

        XueQingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
