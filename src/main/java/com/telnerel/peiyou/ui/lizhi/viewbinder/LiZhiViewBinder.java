/*
 * Binds LiZhiBean items to the rows of a multitype RecyclerView list, filling the avatar, cover
 * image, title, introduction and the collect, praise, comment and play counts, and wiring the
 * click handlers. The type given to a constructor sets the mode: 0 shows the collect count and
 * makes the star a toggle, while 1 hides the count and removes the row when the star is pressed.
 * Star and praise clicks change the bean in place, refresh the adapter and post the change to the
 * server through clickStarOrZan. A tap on the row opens LiZhiDetailActivity from whichever
 * fragment was supplied.
 */
package com.telnerel.peiyou.ui.lizhi.viewbinder;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.common.util.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.home.JingPinIndex;
import com.telnerel.peiyou.model.bean.lizhi.LiZhiBean;
import com.telnerel.peiyou.ui.lizhi.LiZhiDetailActivity;
import com.telnerel.peiyou.ui.lizhi.LiZhiFragment;
import com.telnerel.peiyou.ui.mine.shoucang.ShouCangSpFragment;
import com.telnerel.peiyou.util.JsonCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import me.drakeet.multitype.ItemViewBinder;

public class LiZhiViewBinder extends ItemViewBinder<LiZhiBean, LiZhiViewBinder.LiZhiViewHolder> {
    /**
     * Only one of the two fragments is set, depending on which constructor ran; the other stays
     * null.
     */
    private LiZhiFragment mFragment;
    private ShouCangSpFragment mShouCangFragment;
    /**
     * Mode flag read at bind time and at click time. The row click uses it to choose a fragment,
     * so 0 must go with the LiZhiFragment constructor and any other value with the
     * ShouCangSpFragment one.
     */
    private int type;

    public LiZhiViewBinder(LiZhiFragment fragment, int type) {
        mFragment = fragment;
        this.type = type;
    }

    public LiZhiViewBinder(ShouCangSpFragment fragment, int type) {
        mShouCangFragment = fragment;
        this.type = type;
    }

    @Override
    protected LiZhiViewBinder.LiZhiViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.list_item_lizhi,
                parent, false);
        root.setTag(new JingPinIndex());
        return new LiZhiViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull LiZhiViewHolder holder, @NonNull LiZhiBean liZhiBean) {
        // The avatar's tag holds the URL of the image it currently shows
        String ivUrl = (String) holder.cvAvatar.getTag();
        String newIvUrl = "https://avatar-store.example/" + liZhiBean.getImg();
        // If the row last showed a different URL, the placeholder goes up so the previous item's
        // avatar is not visible while the new one loads; an equal URL keeps the image already on
        // screen.
        if (!TextUtils.equals(newIvUrl, ivUrl)) {
            holder.cvAvatar.setImageResource(R.drawable.default_avatar);
        }
        // The URL is recorded before the load starts, so the callback can tell whether the holder
        // has since been rebound to another item.
        holder.pendingAvatarUrl = newIvUrl;
        Glide.with(Utils.getContext()).load("https://avatar-store.example/" + liZhiBean.getImg()).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // Example: a holder bound to item A and then to item B before A's image arrives
                // has pendingAvatarUrl set to B's URL, so A's late result is dropped here.
                if (!TextUtils.equals(newIvUrl, holder.pendingAvatarUrl)) {
                    return;
                }
                // The tag changes only when an image is actually displayed, and the next bind
                // compares against it.
                holder.cvAvatar.setTag("https://avatar-store.example/" + liZhiBean.getImg());
                holder.cvAvatar.setImageDrawable(resource);
            }
        });

        String hdImg = liZhiBean.getImg();
        // Loading straight into the ImageView lets Glide replace any earlier request on that view,
        // so the cover needs no URL check; on failure the bundled drawable is shown.
        Glide.with(Utils.getContext()).load("https://cover-store.example/" + hdImg).apply(RequestOptions.centerCropTransform().error(R.drawable.bacg)).into(holder.ivBacg);

        String lzName = liZhiBean.getName();
        holder.tvLzName.setText(lzName);
        String intro = liZhiBean.getIntroduce();
        // An empty or null introduction hides the view with GONE so the row closes up that space;
        // the text is set in both cases.
        if (TextUtils.isEmpty(intro)) {
            holder.tvContent.setVisibility(View.GONE);
        } else {
            holder.tvContent.setVisibility(View.VISIBLE);
        }
        holder.tvContent.setText(intro);

        // collect and great act as flags: 0 means not yet done, and any other value means done.
        if (liZhiBean.getCollect() == 0) {
            holder.ivStar.setImageDrawable(ResourcesCompat.getDrawable(holder.ivStar.getResources(), R.drawable.motivational_ic_collection_normal, null));
        } else {
            holder.ivStar.setImageDrawable(ResourcesCompat.getDrawable(holder.ivStar.getResources(), R.drawable.motivational_ic_collection_selected, null));
        }
        int collectNum = liZhiBean.getCollectNumJ();
        holder.tvStar.setText(collectNum + "");
        // INVISIBLE rather than GONE keeps the count's space in the layout in every mode other
        // than 0.
        if (type == 0) {
            holder.tvStar.setVisibility(View.VISIBLE);
        } else {
            holder.tvStar.setVisibility(View.INVISIBLE);
        }
        if (liZhiBean.getGreat() == 0) {
            holder.ivZan.setImageDrawable(ResourcesCompat.getDrawable(holder.ivZan.getResources(), R.drawable.motivational_ic_praise_normal, null));

        } else {
            holder.ivZan.setImageDrawable(ResourcesCompat.getDrawable(holder.ivZan.getResources(), R.drawable.motivational_ic_praise_selected, null));
        }
        int praiseNum = liZhiBean.getPraiseCount();
        holder.tvZan.setText(praiseNum + "");
        int commontNum = liZhiBean.getCommentNum();
        holder.tvCommon.setText(commontNum + "");
        int look = liZhiBean.getPlayNumJ();
        holder.tvLook.setText(look + "");


        holder.ivStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because the one seen at bind time may be
                // stale; NO_POSITION means the row is being removed or is not laid out yet.
                int position = holder.getAdapterPosition();
                int id = liZhiBean.getId();
                if (type == 1) {
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // In mode 1 the star removes the item: the request is sent first, then the row
                    // is dropped from the adapter's list at its current position.
                    clickStarOrZan(0, id);
                    getAdapter().getItems().remove(position);
                    getAdapter().notifyDataSetChanged();
                } else {

                    int collect = liZhiBean.getCollect();
                    int collectNumJ = liZhiBean.getCollectNumJ();
                    // Example: collect 0 with a count of 5 becomes collect 1 with 6, and a second
                    // press returns it to 0 and 5. The bean changes before the request is sent, so
                    // the row does not wait on the server.
                    if (collect == 0) {
                        collect = 1;
                        collectNumJ = collectNumJ + 1;
                    } else {
                        collect = 0;
                        collectNumJ = collectNumJ - 1;
                    }
                    liZhiBean.setCollect(collect);
                    liZhiBean.setCollectNumJ(collectNumJ);
                    // Rebinding the rows reads the updated bean, which redraws the star icon and
                    // the count.
                    getAdapter().notifyDataSetChanged();
                    clickStarOrZan(0, id);
                }

            }
        });

        holder.ivZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = liZhiBean.getId();
                int great = liZhiBean.getGreat();
                int praiseCount = liZhiBean.getPraiseCount();
                // Praise can only be added: when great is already set the click does nothing and
                // no request is sent.
                if (great == 0) {
                    liZhiBean.setGreat(1);
                    liZhiBean.setPraiseCount(praiseCount + 1);
                    getAdapter().notifyDataSetChanged();
                    clickStarOrZan(1, id);
                }
            }
        });

        holder.rlBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches pass the item id and current adapter position to the detail screen
                // under ID_ and INDEX; only the fragment that starts it differs.
                if (type == 0) {
                    int position = holder.getAdapterPosition();
                    int id = liZhiBean.getId();
                    Intent intent = new Intent(mFragment.getActivity(), LiZhiDetailActivity.class);
                    intent.putExtra("ID_", id);
                    intent.putExtra("INDEX", position);
                    mFragment.startActivity(intent);
                } else {
                    int position = holder.getAdapterPosition();
                    int id = liZhiBean.getId();
                    Intent intent = new Intent(mShouCangFragment.getActivity(), LiZhiDetailActivity.class);
                    intent.putExtra("ID_", id);
                    intent.putExtra("INDEX", position);
                    mShouCangFragment.startActivity(intent);
                }

            }
        });
    }

    // action 0 toggles the collection, any other value sends a praise
    private void clickStarOrZan(int action, int id) {
        JSONObject jsonObject = new JSONObject();
        String url;
        if (action == 0) {
            jsonObject.put("motivationalId", id);
            url = "https://api.example/motivational/insertLZClassCollect";
        } else {
            jsonObject.put("id", id);
            url = "https://api.example/motivational/insertGreat";
        }
        String json = jsonObject.toJSONString();
        // Tagging the request with this binder groups it under this instance in OkGo, which can
        // cancel requests by tag.
        PostRequest request = OkGo.<String>post(url).tag(this);
        request.upJson(json).execute(new JsonCallback() {
            @Override
            public void onError(Response<String> response) {
                // Failures are passed on to JsonCallback's own error handling.
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {

            }
        });
    }


    /**
     * Holds the views of one row; ButterKnife.bind fills them in the constructor, so they are set
     * before onBindViewHolder ever runs.
     */
    static class LiZhiViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_background)
        ConstraintLayout rlBackground;
        @BindView(R.id.iv_bacg)
        ImageView ivBacg;
        @BindView(R.id.cv_avatar)
        CircleImageView cvAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_play)
        ImageView ivPlay;
        @BindView(R.id.tv_lz_name)
        TextView tvLzName;
        @BindView(R.id.tv_lz_date)
        TextView tvLzDate;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_star)
        ImageView ivStar;
        @BindView(R.id.tv_star)
        TextView tvStar;
        @BindView(R.id.iv_zan)
        ImageView ivZan;
        @BindView(R.id.tv_zan)
        TextView tvZan;
        @BindView(R.id.iv_common)
        ImageView ivCommon;
        @BindView(R.id.tv_common)
        TextView tvCommon;
        @BindView(R.id.iv_look)
        ImageView ivLook;
        @BindView(R.id.tv_look)
        TextView tvLook;
        /**
         * URL of the avatar most recently requested for this holder, compared in the load callback
         * to drop results meant for an earlier item.
         */
        String pendingAvatarUrl;

        LiZhiViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
