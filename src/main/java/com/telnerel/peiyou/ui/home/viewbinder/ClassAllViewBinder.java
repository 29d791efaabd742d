/*
 * Renders one course entry of a multi-type RecyclerView list as a card and handles its clicks.
 * onCreateViewHolder inflates the card and lets ButterKnife bind its views. onBindViewHolder then
 * fills them from a JingPinIndex: avatar image, textbook edition badge, favourite star, label
 * tags, start time, teacher, enrolment count, and a price or enrolled marker. Tapping the card
 * opens a course detail page through whichever host fragment the constructor received. Tapping the
 * star flips the item's collect flag at once and sends it to the server through clickStar, which
 * undoes the flip if the request fails.
 */
package com.telnerel.peiyou.ui.home.viewbinder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.common.util.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.home.JingPinIndex;
import com.telnerel.peiyou.ui.cladetail.ClassDetailFragment;
import com.telnerel.peiyou.ui.home.ClassJXFragment;
import com.telnerel.peiyou.ui.sousuo.SousuoFragment;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.widget.macgic.AutoFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 精品课程下面的
 */

public class ClassAllViewBinder extends ItemViewBinder<JingPinIndex, ClassAllViewBinder.HomeAllViewHolder> {

    /**
     * Only one of mFragment and sousuoFragment is set, depending on the constructor used. The click
     * handler picks between them by type, so type 0 must come with the ClassJXFragment constructor
     * and any other value with SousuoFragment, or the click reaches a null field.
     */
    private ClassJXFragment mFragment;
    private int type; //0-精品 1-搜索
    private SousuoFragment sousuoFragment;

    /**
     * Pairs with type 0, so card clicks go to this fragment.
     */
    public ClassAllViewBinder(ClassJXFragment mFragment, int type) {
        this.mFragment = mFragment;
        this.type = type;
    }

    /**
     * Any type other than 0 routes card clicks to this fragment.
     */
    public ClassAllViewBinder(SousuoFragment sousuoFragment, int type) {
        this.sousuoFragment = sousuoFragment;
        this.type = type;
    }

    @Override
    protected HomeAllViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.list_item_home_jp, parent, false);
        root.setTag(new JingPinIndex());
        return new HomeAllViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(HomeAllViewHolder holder, final JingPinIndex jingPinIndex) {
        holder.getAdapterPosition();
        // The avatar's tag holds the URL of the image it currently shows and is set only once a
        // load lands, so it is either null or a String and the cast holds.
        String tag = (String) holder.ivAvatar.getTag();
        String reqUrl = "https://assets.example/" + jingPinIndex.getImg();
        // avatarUrl is the latest URL asked for. The placeholder is set only when this URL differs
        // from the one already shown, so rebinding the same item does not flash the default image.
        holder.avatarUrl = reqUrl;
        if (!TextUtils.equals(reqUrl, tag)) {
            holder.ivAvatar.setImageResource(R.drawable.default_avatar);
        }
        Glide.with(Utils.getContext())
                .load("https://assets.example/" + jingPinIndex.getImg())
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // A recycled holder may have been rebound before this load finished: if it
                        // was bound to item A and then B, A's late image finds B's URL in
                        // avatarUrl and is dropped.
                        if (!reqUrl.equals(holder.avatarUrl)) {
                            return;
                        }
                        holder.ivAvatar.setTag(reqUrl);
                        holder.ivAvatar.setImageDrawable(resource);
                    }
                });

        String jcversion = jingPinIndex.getJcversion();
        if (jcversion != null) {
            // String.split drops trailing empty pieces, so "人教版," yields one piece that matches no
            // name and falls to the custom badge, while "人教版,北师大版" yields two and shows the
            // multi-version badge.
            String[] split = jcversion.split(",");
            if (split.length == 1) {
                if (jcversion.equals("人教版")) {
                    holder.tvBanben.setBackgroundResource(R.drawable.h_rjb);
                    holder.tvBanben.setText("人教版");
                } else if (jcversion.equals("通用版")) {
                    holder.tvBanben.setBackgroundResource(R.drawable.h_tyb);
                    holder.tvBanben.setText("通用版");
                } else if (jcversion.equals("北师大版")) {
                    holder.tvBanben.setBackgroundResource(R.drawable.h_bsd);
                    holder.tvBanben.setText("北师大版");
                } else if (jcversion.equals("人教部编版")) {
                    holder.tvBanben.setBackgroundResource(R.drawable.h_rjbbb);
                    holder.tvBanben.setText("人教部编版");
                } else if (jcversion.equals("鲁教版")) {
                    holder.tvBanben.setBackgroundResource(R.drawable.h_lujb);
                    holder.tvBanben.setText("鲁教版");
                } else if (jcversion.equals("仁爱版")) {
                    holder.tvBanben.setBackgroundResource(R.drawable.h_rab);
                    holder.tvBanben.setText("仁爱版");
                }else if (jcversion.equals("泸科版")) {
                    holder.tvBanben.setBackgroundResource(R.drawable.h_ljb);
                    holder.tvBanben.setText("泸科版");
                } else {
                    holder.tvBanben.setBackgroundResource(R.drawable.h_rjb);
                    holder.tvBanben.setText("定制版");
                }
            } else {
                holder.tvBanben.setBackgroundResource(R.drawable.h_dbb);
                holder.tvBanben.setText("多版本");
            }
        } else {
            holder.tvBanben.setBackgroundResource(R.drawable.h_rjb);
            holder.tvBanben.setText("定制版");
        }
        String collect = jingPinIndex.getCollect();
        // Any non-null value other than "0" counts as collected, so "1" and "2" both show the
        // filled star.
        if (collect != null && !"0".equals(collect)) {
            holder.ivStar.setImageResource(R.drawable.ha_star_fu);
        } else {
            holder.ivStar.setImageResource(R.drawable.ha_star_no);
        }
        String courseName = jingPinIndex.getCourseName();
        holder.tvClaName.setText(courseName);
        String label = jingPinIndex.getLabel();
        // The holder is reused for other items, so old tags are cleared before new ones are added;
        // otherwise they would pile up.
        holder.aflLayout.removeAllViews();
        if (label != null) {
            // Empty pieces inside the string still become tags, so "a,,b" gives three tags with a
            // blank middle one.
            String[] strings = label.split(",");
            for (String str : strings
            ) {
                // Inflating with a null parent means the tag layout's own layout_ attributes are
                // not applied when it is added.
                View view = LayoutInflater.from(holder.aflLayout.getContext()).inflate(R.layout.attribute_item, null);
                TextView textView = view.findViewById(R.id.tv_attr_tag);
                textView.setText(str);
                holder.aflLayout.addView(view);
            }
        }
        holder.tvTime.setText(String.format(holder.tvTime.getContext().getResources().getString(R.string.text_kk), jingPinIndex.getCurriculumStart()));
        String name = jingPinIndex.getName();
        holder.tvTeacher.setText(name);
        // The count is turned into a String by concatenation before it goes into the format.
        holder.tvBmCount.setText(String.format(holder.tvBmCount.getContext().getResources().getString(R.string.text_ybm), jingPinIndex.getPurchaseJ() + ""));
        double price = jingPinIndex.getPrice();
        // An enrolled user sees the enrolled text whatever the price. Only otherwise does the
        // price decide: 0 or less shows the iv_bm image, and anything higher shows a price label.
        if ("1".equals(jingPinIndex.getUstype())) {
            holder.tvBm.setVisibility(View.VISIBLE);
            holder.iv_bm.setVisibility(View.INVISIBLE);
            holder.tvBm.setTextColor(holder.tvBm.getResources().getColor(R.color.index_card_text_light));
            holder.tvBm.setText("已报名");
        } else {
            if (price <= 0.0) {
                holder.tvBm.setVisibility(View.INVISIBLE);
                holder.iv_bm.setVisibility(View.VISIBLE);
            } else {
                holder.tvBm.setVisibility(View.VISIBLE);
                holder.iv_bm.setVisibility(View.INVISIBLE);
                holder.tvBm.setTextColor(holder.tvBm.getResources().getColor(R.color.base_222222));
                // The double is concatenated as is, so a price of 99 shows as "￥99.0" and 19.9 as
                // "￥19.9".
                holder.tvBm.setText("￥" + price);
            }
        }

        holder.cvParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read when the click happens, from the item this listener was bound
                // with.
                int id = jingPinIndex.getId();
                if (type == 0) {
                    mFragment.start(ClassDetailFragment.newInstance(id));
                } else {
                    sousuoFragment.start(ClassDetailFragment.newInstance(id));
                }
            }
        });

        // The local collect flag is flipped first and the whole list is redrawn at once. Both
        // branches send the same request, so the server alone decides the stored state. A failed
        // request flips the flag back.
        holder.ivStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //收藏 和 取消收藏
                int id = jingPinIndex.getId();
                // The flag is read again here because an earlier tap or a failed request may have
                // changed it since binding.
                String collect = jingPinIndex.getCollect();
                if (collect != null && !"0".equals(collect)) {
                    jingPinIndex.setCollect("0");
                    clickStar(id, jingPinIndex);
                } else {
                    jingPinIndex.setCollect("1");
                    clickStar(id, jingPinIndex);
                }
                // Redrawing every row runs onBindViewHolder again, which is what swaps the star
                // icon to match the new flag.
                getAdapter().notifyDataSetChanged();
            }
        });
    }

    /**
     * Posts a JSON body of the form {"currId": id}. The same endpoint is called for both
     * collecting and uncollecting, and success leaves the local flag as already set.
     */
    private void clickStar(int id, JingPinIndex item) {
        JSONObject object = new JSONObject();
        object.put("currId", id);
        OkGo.<String>post("https://curriculum.example/curriculum/insertCurrCollect")
                .tag(this)
                .upJson(object.toJSONString())
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On failure the flag is flipped back, for example "1" becomes "0", and
                        // all rows are redrawn.
                        item.setCollect("0".equals(item.getCollect()) ? "1" : "0");
                        getAdapter().notifyDataSetChanged();
                    }
                });
    }

    static class HomeAllViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cv_parent)
        CardView cvParent;
        @BindView(R.id.tv_banben)
        TextView tvBanben;
        @BindView(R.id.iv_bm)
        ImageView iv_bm;
        @BindView(R.id.iv_star)
        ImageView ivStar;
        @BindView(R.id.tv_cla_name)
        TextView tvClaName;

        @BindView(R.id.afl)
        AutoFlowLayout aflLayout;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.cv_teacher)
        CircleImageView ivAvatar;

        @BindView(R.id.tv_teacher)
        TextView tvTeacher;

        @BindView(R.id.tv_bm_count)
        TextView tvBmCount;
        @BindView(R.id.tv_bm)
        TextView tvBm;

        /**
         * URL most recently requested for this holder's avatar; the Glide callback compares
         * against it to drop stale loads.
         */
        String avatarUrl;

        HomeAllViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
