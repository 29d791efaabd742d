/*
 * MultiType item binder for MyHisBean rows. It inflates list_item_his, loads the bean's image into
 * the row with Glide and shows its name. The bean's type chooses both the image host and the
 * screen opened on tap. Type "0" uses the first host and opens ClassDetailFragment with the id
 * parsed as an int. Any other type uses the second host and opens PyDetailFragment with the id
 * stored under "pyId". Navigation always goes through the MineFragment's parent fragment.
 */
package com.telnerel.peiyou.ui.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.common.util.Utils;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.cladetail.ClassDetailFragment;
import com.telnerel.peiyou.ui.main.MainFragment;
import com.telnerel.peiyou.ui.mine.kecheng.bean.MyHisBean;
import com.telnerel.peiyou.ui.pyclass.PyDetailFragment;

import me.drakeet.multitype.ItemViewBinder;

public class HisViewBinder
        extends ItemViewBinder<MyHisBean, HisViewBinder.HisViewHolder> {
    /**
     * Its parent fragment is cast to MainFragment on each tap, so a parent of another class throws
     * ClassCastException and a missing parent throws NullPointerException.
     */
    private MineFragment mFragment;

    public HisViewBinder(MineFragment fragment) {
        mFragment = fragment;
    }

    @Override
    protected HisViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.list_item_his, parent, false);
        return new HisViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull HisViewHolder holder, @NonNull MyHisBean hisBean) {
        // Comparing with the constant first keeps a null type from throwing, and a null type falls
        // to the second host. Both branches center-crop the image and show drawable bacg if the
        // load fails.
        if ("0".equals(hisBean.getType())) {
            Glide.with(Utils.getContext()).load("https://media-a.example/" + hisBean.getImg()).apply(RequestOptions.centerCropTransform().error(R.drawable.bacg)).into(holder.iv_bg);
        } else {
            Glide.with(Utils.getContext()).load("https://media-b.example/" + hisBean.getImg()).apply(RequestOptions.centerCropTransform().error(R.drawable.bacg)).into(holder.iv_bg);
        }
        String name = hisBean.getName();
        holder.tvName.setText(name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String type = hisBean.getType();
                String id = hisBean.getId();
                // The type is read again at tap time. For type "0" the id must be decimal integer
                // text or parseInt throws. Other types pass the id string unparsed inside the
                // Bundle.
                if("0".equals(type)){
                    ((MainFragment) mFragment.getParentFragment()).start(ClassDetailFragment.newInstance(Integer.parseInt(id)));
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("pyId", id);
                    ((MainFragment) mFragment.getParentFragment()).start(PyDetailFragment.newInstance(bundle));
                }
            }
        });
    }

    static class HisViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_bg)
        ImageView iv_bg;
        @BindView(R.id.tv_name)
        TextView tvName;

        HisViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
