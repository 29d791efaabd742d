/*
 * Draws one order row in a multitype RecyclerView list and wires its buttons. onBindViewHolder
 * reads a MyDdBean and sets the name, time and price, and it picks the status label and action
 * button from the bean's status string. The arrow button flips the bean's xianshi flag and redraws
 * the list, which shows or hides rl_arrow. The pay and re-sign buttons open a page through the
 * parent of the hosting MyDdItemFragment, which must be a MyDdFragment.
 */
package com.telnerel.peiyou.ui.mine.dingdan.viewbinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.home.HomeItemBean;
import com.telnerel.peiyou.model.bean.mine.MyDdBean;
import com.telnerel.peiyou.ui.cladetail.ClassDetailFragment;
import com.telnerel.peiyou.ui.mine.dingdan.MyDdFragment;
import com.telnerel.peiyou.ui.mine.dingdan.MyDdItemFragment;
import com.telnerel.peiyou.ui.pay.PayFragment;
import com.telnerel.peiyou.ui.pyclass.PyDetailFragment;
import com.telnerel.peiyou.ui.tcdetail.TcDetailFragment;

import me.drakeet.multitype.ItemViewBinder;

public class MyDdViewBinder extends ItemViewBinder<MyDdBean, MyDdViewBinder.HomeAllViewHolder> {
    /**
     * The list page that owns this binder. Click handlers use its parent fragment to push new
     * pages.
     */
    private MyDdItemFragment mFragment;

    public MyDdViewBinder(MyDdItemFragment mFragment) {
        this.mFragment = mFragment;
    }

    @Override
    protected HomeAllViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.list_item_my_dd, parent, false);
        final HomeItemBean mHomeItemBean = new HomeItemBean();
        // Each newly created row view carries its own empty HomeItemBean as its tag.
        root.setTag(mHomeItemBean);
        return new HomeAllViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull HomeAllViewHolder holder, @NonNull final MyDdBean mMyDdBean) {
        int position = holder.getAdapterPosition();
        String orderStatus = mMyDdBean.getStatus();
        String productName = mMyDdBean.getProductName();
        holder.tv_cla_name.setText(productName);
        String createTime = mMyDdBean.getCreateTime();
        holder.tv_order_time.setText("下单时间：" + createTime);
        // rl_arrow visibility always follows the bean's xianshi flag, so a recycled row never
        // keeps the state of the item it showed before.
        if (mMyDdBean.isXianshi()) {
            holder.rl_arrow.setVisibility(View.VISIBLE);
        } else {
            holder.rl_arrow.setVisibility(View.GONE);
        }
        // Status "1" shows as paid with payprice, and "0" shows as pending with currentUnitPrice.
        // Any other value, null included, falls to the cancelled branch, because "1".equals(null)
        // is false.
        if ("1".equals(orderStatus)) {

            String payprice = mMyDdBean.getPayprice();
            holder.tv_order_price.setText("合计：" + payprice);
            holder.tv_order_type.setText("已支付");
            holder.tv_order_type.setTextColor(holder.tv_order_type.getContext().getResources().getColor(R.color.colorPrimary));
            holder.tv_tz.setText("已支付");
            // The listener is cleared because holders are reused. A row that last showed a pending
            // or cancelled order would otherwise keep that order's click action.
            holder.tv_tz.setOnClickListener(null);
        } else if ("0".equals(orderStatus)) {
            String currentUnitPrice = mMyDdBean.getCurrentUnitPrice();
            holder.tv_order_price.setText("合计：" + currentUnitPrice);
            holder.tv_order_type.setText("待支付");
            holder.tv_order_type.setTextColor(holder.tv_order_type.getContext().getResources().getColor(R.color.colorPrimary));
            holder.tv_tz.setText("去付款");
            // The listener keeps the final bean it was bound with, so a click uses the order shown
            // when the row was bound.
            holder.tv_tz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String productId = mMyDdBean.getProductId();
                    String currentUnitPrice = mMyDdBean.getCurrentUnitPrice();
                    String productName = mMyDdBean.getProductName();
                    String currOrPackage = mMyDdBean.getProductType();
                    String orderId = mMyDdBean.getOrderId();
                    String regionType = mMyDdBean.getRegionType();
                    Bundle bundle = new Bundle();
                    bundle.putString("productId", productId);
                    bundle.putString("price", currentUnitPrice);
                    bundle.putString("productName", productName);
                    bundle.putString("currOrPackage", currOrPackage);
                    bundle.putString("orderId", orderId);
                    bundle.putString("regionType", regionType);
                    // The cast assumes the item fragment is nested in a MyDdFragment. A different
                    // parent throws ClassCastException, and no parent gives a
                    // NullPointerException.
                    MyDdFragment mMyDdFragment = (MyDdFragment) mFragment.getParentFragment();
                    mMyDdFragment.start(PayFragment.newInstance(bundle));

                }
            });
        } else {
            String currentUnitPrice = mMyDdBean.getCurrentUnitPrice();
            holder.tv_order_price.setText("合计：" + currentUnitPrice);
            holder.tv_order_type.setText("已取消");
            holder.tv_order_type.setTextColor(holder.tv_order_type.getContext().getResources().getColor(R.color.base_555555));
            holder.tv_tz.setText("去报名");
            holder.tv_tz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String productType = mMyDdBean.getProductType();
                    String productId = mMyDdBean.getProductId();
                    // Product type "2" opens TcDetailFragment and "1" opens ClassDetailFragment,
                    // both with a numeric id. Type "3" passes the id as the string "pyId". Any
                    // other type ignores the click. A productId that is not an integer makes
                    // parseInt throw.
                    if ("2".equals(productType)) {
                        MyDdFragment mMyDdFragment = (MyDdFragment) mFragment.getParentFragment();
                        mMyDdFragment.start(TcDetailFragment.newInstance(Integer.parseInt(productId)));
                    } else if ("1".equals(productType)) {
                        MyDdFragment mMyDdFragment = (MyDdFragment) mFragment.getParentFragment();
                        mMyDdFragment.start(ClassDetailFragment.newInstance(Integer.parseInt(productId)));
                    } else if ("3".equals(productType)) {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("pyId", productId);
                        MyDdFragment mMyDdFragment = (MyDdFragment) mFragment.getParentFragment();
                        mMyDdFragment.start(PyDetailFragment.newInstance(mBundle));
                    }
                }
            });

        }

        // Toggling xianshi and then calling notifyDataSetChanged rebinds every visible row, so the
        // branch at the top of this method shows or hides this row's rl_arrow.
        holder.tv_order_arrow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                boolean xianshi = mMyDdBean.isXianshi();
                if (xianshi) {
                    mMyDdBean.setXianshi(false);
                } else {
                    mMyDdBean.setXianshi(true);
                }
                getAdapter().notifyDataSetChanged();
            }
        });

    }

    static class HomeAllViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_time)
        TextView tv_order_time;
        @BindView(R.id.tv_order_type)
        TextView tv_order_type;
        @BindView(R.id.tv_cla_name)
        TextView tv_cla_name;
        @BindView(R.id.iv_bacg)
        ImageView ivAvatar;
        @BindView(R.id.tv_order_price)
        TextView tv_order_price;
        @BindView(R.id.tv_order_arrow)
        TextView tv_order_arrow;
        @BindView(R.id.tv_tz)
        TextView tv_tz;
        @BindView(R.id.rl_arrow)
        ConstraintLayout rl_arrow;


        HomeAllViewHolder(View view) {
            super(view);
            // Binds the fields above from the row view. It must run before the holder is first
            // bound.
            ButterKnife.bind(this, view);
        }
    }

}
