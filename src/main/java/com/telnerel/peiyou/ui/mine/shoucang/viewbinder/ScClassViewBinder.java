/*
 * Renders a course as a card in a multi-type list and handles two taps on it: opening the course
 * detail and toggling the favourite star. onBindViewHolder fills the card from a HomeItemBean. It
 * loads the teacher avatar asynchronously, maps the textbook version to a badge, builds tag chips
 * from the comma-separated label and picks what the price slot shows. The type given at
 * construction changes behaviour: 0 shows the sign-up count and toggles the star in place, while 1
 * hides the count and drops the row on a star tap. Star taps go through clickStar, which posts to
 * the server and reverts the flag on error.
 */
package com.telnerel.peiyou.ui.mine.shoucang.viewbinder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.model.bean.home.HomeItemBean;
import com.telnerel.peiyou.ui.cladetail.ClassDetailFragment;
import com.telnerel.peiyou.ui.mine.shoucang.ShouCangKcFragment;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.widget.macgic.AutoFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import me.drakeet.multitype.ItemViewBinder;

public class ScClassViewBinder extends ItemViewBinder<HomeItemBean, ScClassViewBinder.HomeAllViewHolder> {

    /**
     * Only its parent fragment is used, to push the detail screen, so that parent must be a
     * BaseFragment or the cast in the click handler fails.
     */
    private ShouCangKcFragment mFragment2;
    /**
     * Values other than 0 and 1 hide the count like 1 but toggle the star in place like 0.
     */
    private int type;

    public ScClassViewBinder(ShouCangKcFragment mFragment2, int type) {
        this.mFragment2 = mFragment2;
        this.type = type;
    }

    @NonNull
    @Override
    protected HomeAllViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.list_item_home_jp, parent, false);
        root.setTag(new HomeItemBean());
        return new HomeAllViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull HomeAllViewHolder holder, @NonNull HomeItemBean jingPinIndex) {
        //图片
        holder.getAdapterPosition();
        // The avatar's tag holds the URL of the image it currently shows, so the placeholder is
        // set only when the new URL differs and rebinding the same row does not flash the default
        // avatar.
        String oldUrl = (String) holder.ivAvatar.getTag();
        if (!TextUtils.equals("https://images.example/" + jingPinIndex.getImg(), oldUrl)) {
            holder.ivAvatar.setImageResource(R.drawable.default_avatar);
        }
        // Recorded before the load starts so the callback can tell whether this holder has since
        // been bound to another URL.
        holder.requestedUrl = "https://images.example/" + jingPinIndex.getImg();
        Glide.with(Utils.getContext())
                .load("https://images.example/" + jingPinIndex.getImg())
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // Holders are recycled, so a load that finishes after the holder moved to
                        // a different URL is dropped instead of overwriting the newer avatar.
                        if (!TextUtils.equals("https://images.example/" + jingPinIndex.getImg(), holder.requestedUrl)) {
                            return;
                        }
                        holder.ivAvatar.setTag("https://images.example/" + jingPinIndex.getImg());
                        holder.ivAvatar.setImageDrawable(resource);
                    }
                });

        String jcversion = jingPinIndex.getJcversion();
        //版本
        if (jcversion != null) {
            // One entry maps to its own badge, while two or more, such as "人教版,北师大版", show 多版本. An
            // unknown single value, including an empty string (which splits to one empty element),
            // gets the 定制版 badge, as does a null version.
            if (jcversion.split(",").length == 1) {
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
                } else if (jcversion.equals("泸科版")) {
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

        //收藏
        holder.ivStar.setVisibility(View.VISIBLE);
        String collect = jingPinIndex.getCollect();
        // Any non-null value other than "0" counts as collected.
        if (collect != null && !"0".equals(collect)) {
            holder.ivStar.setImageResource(R.drawable.ha_star_fu);
        } else {
            holder.ivStar.setImageResource(R.drawable.ha_star_no);
        }
        //名字
        String courseName = jingPinIndex.getCourseName();
        holder.tvClaName.setText(courseName);

        //标签
        String label = jingPinIndex.getLabel();
        // The holder is cleared first because a recycled holder still carries its previous row's
        // chips. Each comma-separated piece then becomes one chip, so "a,b" gives two and an empty
        // label gives one empty chip.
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

        //开课时间
        String kkTime = String.format(holder.tvTime.getContext().getResources().getString(R.string.text_kk), jingPinIndex.getCurriculumStart());
        holder.tvTime.setText(kkTime);
        //老师名字
        String name = jingPinIndex.getName();
        holder.tvTeacher.setText(name);
        //已报名人数
        String ybmStr = String.format(holder.tvBmCount.getContext().getResources().getString(R.string.text_ybm), jingPinIndex.getPurchaseJ()+"");
        holder.tvBmCount.setText(ybmStr);
        //是否隐藏人数
        if (type == 0) {
            holder.tvBmCount.setVisibility(View.VISIBLE);
        } else {
            holder.tvBmCount.setVisibility(View.INVISIBLE);
        }

        //价格
        double price = jingPinIndex.getPrice();
        // Enrolment takes precedence over price: ustype "1" shows 已报名 in the light colour.
        // Otherwise a price of 0 or less hides the text and shows the iv_bm image. A positive
        // price is printed from the double, so 25 shows as ￥25.0.
        if ("1".equals(jingPinIndex.getUstype())) { //已报名
            holder.tvBm.setVisibility(View.VISIBLE);
            holder.iv_bm.setVisibility(View.INVISIBLE);
            holder.tvBm.setTextColor(holder.tvBm.getResources().getColor(R.color.index_card_text_light));
            holder.tvBm.setText("已报名");

        } else if (price <= 0.0) {
            holder.tvBm.setVisibility(View.INVISIBLE);
            holder.iv_bm.setVisibility(View.VISIBLE);
        } else {
            holder.tvBm.setVisibility(View.VISIBLE);
            holder.iv_bm.setVisibility(View.INVISIBLE);
            holder.tvBm.setTextColor(holder.tvBm.getResources().getColor(R.color.base_222222));
            holder.tvBm.setText("￥" + price);
        }
        //点击事件
        holder.cvParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = jingPinIndex.getId();
                BaseFragment parentFragment = (BaseFragment) mFragment2.getParentFragment();
                parentFragment.start(ClassDetailFragment.newInstance(id));
            }
        });
        //星星
        holder.ivStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                // NO_POSITION means the holder is no longer tied to an adapter row, for example
                // while it is being removed, so the tap is ignored rather than acting on the wrong
                // item.
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // In mode 1 the row is removed right after the request is sent, without waiting
                // for the reply. The full notifyDataSetChanged rebinds the rows that shifted up.
                if (type == 1) {
                    int id = jingPinIndex.getId();
                    clickStar(id, jingPinIndex);
                    getAdapter().getItems().remove(adapterPosition);
                    getAdapter().notifyDataSetChanged();
                } else {
                    int id = jingPinIndex.getId();

                    // The flag is flipped locally before the request, so the full redraw below
                    // updates the star at once; clickStar flips it back if the request fails.
                    String collect = jingPinIndex.getCollect();
                    if (collect != null && !"0".equals(collect)) {
                        jingPinIndex.setCollect("0");
                        clickStar(id, jingPinIndex);
                    } else {
                        jingPinIndex.setCollect("1");
                        clickStar(id, jingPinIndex);
                    }
                    getAdapter().notifyDataSetChanged();
                }

            }
        });
    }

    /**
     * 收藏
     */
    private void clickStar(int id, HomeItemBean item) {
        // Sends only the course id under currId, with no add or remove flag, for both collecting
        // and uncollecting.
        JSONObject json = new JSONObject();
        json.put("currId", id);
        // Tagging the request with this binder lets OkGo cancel it by tag. A successful reply is
        // ignored because the caller has already changed the flag.
        OkGo.<String>post("https://api.example/curriculum/insertCurrCollect")
                .tag(this)
                .upJson(json.toJSONString())
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On failure the flag is toggled back, "0" to "1" and anything else to
                        // "0", and the list is redrawn so the star returns to its previous image.
                        item.setCollect("0".equals(item.getCollect()) ? "1" : "0");
                        getAdapter().notifyDataSetChanged();
                    }
                });
    }
    /**
     * Holds the card's views, filled by ButterKnife in the constructor. requestedUrl is the last
     * avatar URL requested for this holder and is used to discard image loads that arrive late.
     */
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
        String requestedUrl;

        HomeAllViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
