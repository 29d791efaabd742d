/*
 * Fills a card row from a PyItemBean with a cover image, name and signup count. It shows a price
 * or a fixed status label depending on getUstype(), plus one tag view for each comma-separated
 * label. A click on the card opens the detail fragment for the bean's id, reusing a
 * PyDetailFragment the host fragment already holds.
 */
package com.telnerel.peiyou.ui.pyclass.viewbinder;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.model.bean.home.JingPinIndex;
import com.telnerel.peiyou.ui.pyclass.PyDetailFragment;
import com.telnerel.peiyou.ui.pyclass.bean.PyItemBean;
import com.telnerel.peiyou.widget.macgic.AutoFlowLayout;

import me.drakeet.multitype.ItemViewBinder;
import me.yokeyword.fragmentation.ISupportFragment;

public class PyItemViewBinder extends ItemViewBinder<PyItemBean, PyItemViewBinder.PyItemViewHolder> {

    private BaseFragment mFragment;

    public PyItemViewBinder() {
    }

    public PyItemViewBinder(BaseFragment fragment) {
        this.mFragment = fragment;
    }

    @NonNull
    @Override
    protected PyItemViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.list_item_py, viewGroup, false);
        view.setTag(new JingPinIndex());
        return new PyItemViewHolder(view);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onBindViewHolder(@NonNull PyItemViewHolder holder, @NonNull PyItemBean pyItemBean) {
        // Loads with the context from Utils.getContext() rather than the row view, center-cropped,
        // with an error drawable if the load fails.
        Glide.with(Utils.getContext())
                .load("https://covers.example/"+pyItemBean.getImgUrlPC())
                .apply(RequestOptions.centerCropTransform().error(R.drawable.bacg))
                .into(holder.iv_bg);

        holder.tv_name.setText(pyItemBean.getName());

        String purchase = pyItemBean.getPurchase();
        // A null or empty purchase value shows a count of 0. Otherwise the value is used as given;
        // for example, "25" gives 25 before the same suffix.
        String count = TextUtils.isEmpty(purchase)?"0人已报名":purchase+"人已报名";
        holder.tv_count.setText(count);


        // Only a ustype of exactly "0" shows a price. Any other value, including null, shows the
        // fixed status label at 10 sp.
        if ("0".equals(pyItemBean.getUstype())) {

            String price = pyItemBean.getPrice();
            // A missing, unreadable or non-positive price shows empty text on the free background.
            if (price == null || isFreePrice(price)) {
                holder.tv_price.setText("");
                holder.tv_price.setBackgroundResource(R.drawable.py_bg_free);
            } else {
                // Example: a price of "19.9" shows the currency sign, a space and 19.9, at 12 sp.
                String pri = "￥ " + price;
                holder.tv_price.setText(pri);
                holder.tv_price.setTextSize(12);
                holder.tv_price.setBackgroundResource(R.drawable.py_bg_price);
            }
        } else {
            holder.tv_price.setText("已报名");
            holder.tv_price.setTextSize(10);
            holder.tv_price.setBackgroundResource(R.drawable.py_bg_price);
        }

        String label = pyItemBean.getLabel();
        // Rows are recycled, so the previous bean's tags are removed before the new ones are
        // added.
        holder.aflLayout.removeAllViews();
        if(label != null){
            // Example: "new,hot" adds two tags, and a null label adds none.
            String[] arr = label.split(",");
            for(String str:arr){
                View view = LayoutInflater.from(holder.aflLayout.getContext()).inflate(R.layout.attribute_item, null);
                TextView tv = view.findViewById(R.id.tv_attr_tag);
                tv.setText(str);
                holder.aflLayout.addView(view);
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putString("pyId", pyItemBean.getId());
                // An existing PyDetailFragment takes the new arguments instead of a second
                // instance being created. The SINGLETASK mode then brings it to the top of the
                // stack.
                PyDetailFragment fragment = mFragment.findFragment(PyDetailFragment.class);
                if (fragment == null) {
                    fragment = PyDetailFragment.newInstance(bundle);
                } else {
                    fragment.setArguments(bundle);
                }
                mFragment.start(fragment, ISupportFragment.SINGLETASK);

            }
        });

    }

    /** True for a price of 0 or less, or one that does not parse. */
    public static boolean isFreePrice(String price) {
        // Examples: "0" and "-5" count as free, "abc" counts as free because it fails to parse,
        // and "19.9" does not. parseDouble throws NullPointerException on null, which is not
        // caught here, so onBindViewHolder checks for null first.
        try {
            return Double.parseDouble(price) <= 0;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    static class PyItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_bg)
        ImageView iv_bg;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.afl)
        AutoFlowLayout aflLayout;
        @BindView(R.id.tv_count)
        TextView tv_count;
        @BindView(R.id.tv_price)
        TextView tv_price;

        PyItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
