/*
 * Renders a collected class as a list row and handles two taps on it. onBindViewHolder loads the
 * cropped background image, then fills in the name, sign-up count, price slot and comma-separated
 * tag chips from a PyItemBean. Tapping the row opens the class detail through the activity's
 * MainFragment, reusing an existing detail fragment. Tapping the star posts a collect request and,
 * when the server reports status 0, removes the bean's row from the adapter.
 */
package com.telnerel.peiyou.ui.mine.shoucang.viewbinder;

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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.common.util.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.home.JingPinIndex;
import com.telnerel.peiyou.ui.main.MainFragment;
import com.telnerel.peiyou.ui.pyclass.PyDetailFragment;
import com.telnerel.peiyou.ui.pyclass.bean.PyItemBean;
import com.telnerel.peiyou.ui.pyclass.viewbinder.PyItemViewBinder;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.widget.macgic.AutoFlowLayout;

import me.drakeet.multitype.ItemViewBinder;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivity;

public  class ScPyItemViewBinder extends ItemViewBinder<PyItemBean, ScPyItemViewBinder.PyItemViewHolder> {

    /**
     * Used only by the row click to locate MainFragment and any existing PyDetailFragment; the
     * no-argument constructor leaves it unset.
     */
    private SupportActivity _mActivity;

    public ScPyItemViewBinder(SupportActivity _mActivity) {
        this._mActivity = _mActivity;
    }

    public ScPyItemViewBinder() {
    }

    @NonNull
    @Override
    protected PyItemViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.list_item_py, parent, false);
        rootView.setTag(new JingPinIndex());
        return new PyItemViewHolder(rootView);
    }

    @Override
    protected void onBindViewHolder(@NonNull PyItemViewHolder holder, @NonNull PyItemBean bean) {
        //1.背景图片
        Glide.with(Utils.getContext())
                .load("https://media.example/" + bean.getImgUrlPC())
                .apply(RequestOptions.centerCropTransform()
                        .error(R.drawable.bacg))
                .into(holder.iv_bg);
        holder.tv_name.setText(bean.getName());
        // The purchase value is concatenated straight into the text, so 12 gives 12人已报名.
        holder.tv_count.setText(bean.getPurchase() + "人已报名");
        holder.iv_star.setVisibility(View.VISIBLE);


        // Only ustype "0" shows a price; any other value, including null, shows 已报名. A null or
        // unreadable price, or one of 0 or less, shows the free background with no text.
        if ("0".equals(bean.getUstype())) {
            String price = bean.getPrice();
            if (price == null || PyItemViewBinder.isFreePrice(price)) {
                holder.tv_price.setText("");
                holder.tv_price.setBackgroundResource(R.drawable.py_bg_free);
            } else {
                holder.tv_price.setText("￥ " + price);
                // Text size is set in each branch that shows text because holders are recycled: 12
                // for a price and 10 for 已报名. The free branch keeps the last size, but its text is
                // empty.
                holder.tv_price.setTextSize(12);
                holder.tv_price.setBackgroundResource(R.drawable.py_bg_price);
            }
        } else {
            holder.tv_price.setText("已报名");
            holder.tv_price.setTextSize(10);
            holder.tv_price.setBackgroundResource(R.drawable.py_bg_price);
        }


        //attrs  label
        String label = bean.getLabel();
        // The holder is cleared first because a recycled holder keeps its previous row's chips.
        // "a,b" then becomes two chips, and an empty label becomes one empty chip.
        holder.aflLayout.removeAllViews();
        if (label != null) {
            String[] split = label.split(",");
            for (String s : split) {
                View attrView =
                        LayoutInflater.from(holder.aflLayout.getContext()).inflate(R.layout.attribute_item, null);
                ((TextView) attrView.findViewById(R.id.tv_attr_tag)).setText(s);
                holder.aflLayout.addView(attrView);
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The class id reaches the detail screen in its arguments under pyId.
                bundle.putString("pyId", bean.getId());
                MainFragment mFragment = _mActivity.findFragment(MainFragment.class);
                // An existing detail fragment is given the new arguments rather than a second one
                // being created. With SINGLETASK, starting an instance that is already in the
                // stack returns to it instead of adding a copy.
                PyDetailFragment fragment = _mActivity.findFragment(PyDetailFragment.class);
                if (fragment == null) {
                    fragment = PyDetailFragment.newInstance(bundle);
                } else {
                    fragment.setArguments(bundle);
                }
                // The start is issued from MainFragment, found through the activity, not from the
                // fragment hosting this list.
                mFragment.start(fragment, ISupportFragment.SINGLETASK);
            }
        });

        holder.iv_star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position at click time may be stale by the time the async callback runs.
                int adapterPosition = holder.getAdapterPosition();
                String id = bean.getId();
                JSONObject json = new JSONObject();
                // Posts the class id with type "5". The reply body is parsed as JSON with a
                // numeric status and a data message.
                json.put("id", id);
                json.put("type", "5");
                OkGo.<String>post("https://api.example/curriculum/insertOrDelCollect")
                        .upJson(json.toJSONString())
                        .execute(new JsonCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                JSONObject jsonObject = JSON.parseObject(response.body());
                                // Status 0 means success: the row at the bean's current position is
                                // removed with a removal animation. Either way the server's "data"
                                // text is shown as a toast, and on failure the row stays.
                                if (jsonObject.getIntValue("status") == 0) {
                                    // indexOf compares with equals and returns -1 when the bean is
                                    // no longer in the list, for example after an earlier callback
                                    // removed it. In that case removal is skipped but the toast
                                    // still shows.
                                    int currentPosition = getAdapter().getItems().indexOf(bean);
                                    if (currentPosition >= 0) {
                                        getAdapter().getItems().remove(currentPosition);
                                        // notifyItemRemoved animates just this row and shifts the
                                        // later ones, rather than redrawing the whole list.
                                        getAdapter().notifyItemRemoved(currentPosition);
                                    }
                                    RxToast.success(jsonObject.getString("data"));
                                }else {
                                    RxToast.error(jsonObject.getString("data"));
                                }
                            }
                        });
            }
        });
    }

    /**
     * Views of one row, looked up by ButterKnife when the holder is created.
     */
    static class PyItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_bg)
        ImageView iv_bg;
        @BindView(R.id.iv_star)
        ImageView iv_star;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.afl)
        AutoFlowLayout aflLayout;
        @BindView(R.id.tv_count)
        TextView tv_count;
        @BindView(R.id.tv_price)
        TextView tv_price;

        PyItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
