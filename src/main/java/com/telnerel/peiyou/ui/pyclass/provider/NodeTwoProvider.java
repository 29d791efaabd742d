/*
 * Binds and handles clicks for the level-2 rows of the expandable course tree. A node whose
 * play-url flag is "0" becomes a folder row with a knowledge-point count, a rotating down arrow
 * and a title icon, and any other flag becomes a video row. convert writes the texts and picks the
 * branch, while setArrowSpin carries the styling that depends on expand state and playId, so the
 * payload convert can redo only that after a toggle. onClick keeps the clicked video id, toggles
 * the node with ExpandablePyAdapter.EXPAND_COLLAPSE_PAYLOAD, posts a full refresh, and then asks
 * the fragment to play or shows a purchase warning according to ustype.
 */
package com.telnerel.peiyou.ui.pyclass.provider;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.pyclass.PyDetailFragment;
import com.telnerel.peiyou.ui.pyclass.bean.NodeTwoBean;
import com.telnerel.peiyou.ui.pyclass.viewbinder.ExpandablePyAdapter;

import java.util.List;

public class NodeTwoProvider extends BaseNodeProvider {
    //碎片
    private PyDetailFragment mFragment;
    /**
     * Compared with "1" in onClick only: that value lets a video click move the highlight and
     * start playback, and every other value, null too, shows the toast.
     */
    private String ustype;
    /**
     * The playing-row id for this level alone; while it is null no video row matches, and it
     * changes only through refreshPlayId or a permitted click here.
     */
    private String playId;

    public NodeTwoProvider(PyDetailFragment fragment,String usType) {
        mFragment = fragment;
        ustype=usType;
    }

    /**
     * Stores the flag without a refresh, as no bind reads it; the next click uses the new value.
     */
    public void refreshUsType(String usType){
        ustype=usType;
    }

    /**
     * Triggers a full rebind only if the provider is already attached to an adapter, so both the
     * old and the new playing rows are restyled; otherwise later binds pick the id up.
     */
    public void refreshPlayId(String mPlayId){
        playId=mPlayId;
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }

    }

    /**
     * The adapter keys providers by this type, so it must not collide with the 1 and 3 used by the
     * other providers.
     */
    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_node_two;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        // Unchecked cast; routing a node that is not a NodeTwoBean to type 2 throws
        // ClassCastException.
        NodeTwoBean entity = (NodeTwoBean)item;

        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvCount = helper.getView(R.id.tv_count);
        ImageView ivArrow = helper.getView(R.id.iv_arrow);
        ImageView iv_title=helper.getView(R.id.iv_title);

        tvName.setText(entity.getName());

        // Only the exact string "0" gives the folder layout; null or any other flag uses the video
        // layout.
        if ("0".equals(entity.getPlayUrl())) {//目录
            // Resets image and visibility that a recycled holder may carry from a video row;
            // setArrowSpin then sets the angle and name colour.
            ivArrow.setImageResource(R.drawable.pykc_ic_xia);
            ivArrow.setVisibility(View.VISIBLE);
            iv_title.setImageResource(R.drawable.pykc_ic_ml02);
            tvCount.setTextColor(ResourcesCompat.getColor(mFragment.getResources(),R.color.base_888888,null));
            // Worked value: a class count of 12 reads "共 12 知识点".
            tvCount.setText("共 "+entity.getClassNum()+" 知识点");//这里是知识点数量
            // Animates to an absolute 180° for an expanded node or 0° for a collapsed one, so an
            // arrow already at its target stays still.
            setArrowSpin(helper, item, true);
        } else {//否则当前为播放视频
            // While playId is null the comparison is false, so every video row is drawn idle.
            if(entity.getId().equals(playId)){//当前正在播放的视频
                // Both flags must be on, or requestFocus returns false in touch mode.
                tvName.setFocusable(true);
                tvName.setFocusableInTouchMode(true);
                tvName.requestFocus();//获取焦点
                tvName.setTextColor(ResourcesCompat.getColor(mFragment.getResources(),R.color.colorPrimary,null));
                tvCount.setTextColor(ResourcesCompat.getColor(mFragment.getResources(),R.color.colorPrimary,null));
                tvCount.setText("当前播放");
                ivArrow.setVisibility(View.INVISIBLE);
                iv_title.setImageResource(R.drawable.pykc_ic_ml01);
            }else{
                // Undoes the focus, colours, text and title icon a recycled holder may keep from
                // the playing row.
                tvName.setFocusable(false);
                tvName.setFocusableInTouchMode(false);
                tvName.setTextColor(ResourcesCompat.getColor(mFragment.getResources(),R.color.base_888888,null));//设置颜色
                tvCount.setTextColor(ResourcesCompat.getColor(mFragment.getResources(),R.color.base_888888,null));
                tvCount.setText("");
                ivArrow.setImageResource(R.drawable.pykc_ic_play);
                // Straightens an arrow left turned by a folder row that used this holder, so the
                // play icon is upright.
                ivArrow.setRotation(0);
                ivArrow.setVisibility(View.VISIBLE);
                iv_title.setImageResource(R.drawable.pykc_ic_ml02);
            }
        }
    }


    @Override
    public void convert(BaseViewHolder helper, BaseNode item, List<?> payloads) {
        // Each payload equal to EXPAND_COLLAPSE_PAYLOAD reruns setArrowSpin, which repeats safely
        // because it sets absolute states; other payloads are ignored.
        for (Object payload : payloads) {
            // EXPAND_COLLAPSE_PAYLOAD is the payload onClick hands to collapse and expand. This partial bind touches
            // only the arrow, colours and title icon.
            if (payload instanceof Integer && (int) payload == ExpandablePyAdapter.EXPAND_COLLAPSE_PAYLOAD) {
                // 增量刷新，使用动画变成箭头向下，变成箭头向上的状态
                setArrowSpin(helper, item, true);
            }
        }
    }

    /**
     * Example: clicking an expanded folder collapses it, the payload bind sees isExpanded false,
     * the name goes to base_888888 and the arrow eases from 180° back to 0° over 100 ms; expanding
     * reverses this with base_222222.
     */
    private void setArrowSpin(BaseViewHolder helper, BaseNode data, boolean isAnimate) {
        NodeTwoBean entity = (NodeTwoBean) data;
        ImageView imageView = helper.getView(R.id.iv_arrow);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvCount = helper.getView(R.id.tv_count);
        ImageView iv_title=helper.getView(R.id.iv_title);

        if ("0".equals(entity.getPlayUrl())) {
            if (entity.isExpanded()) {
                tvName.setTextColor(ResourcesCompat.getColor(mFragment.getResources(),R.color.base_222222,null));
                if (isAnimate) {
                    ViewCompat.animate(imageView).setDuration(100).setInterpolator(new DecelerateInterpolator()).rotation(180f).start();
                } else {
                    imageView.setRotation(180);
                }
            } else {
                tvName.setTextColor(ResourcesCompat.getColor(mFragment.getResources(),R.color.base_888888,null));
                if (isAnimate) {
                    ViewCompat.animate(imageView).setDuration(100).setInterpolator(new DecelerateInterpolator()).rotation(0f).start();
                } else {
                    imageView.setRotation(0);
                }
            }
        } else {//否则当前为播放视频
            // Focus and rotation are not touched on this path; they keep what the last full
            // convert set.
            if(entity.getId().equals(playId)){//当前正在播放的视频
                tvName.setTextColor(ResourcesCompat.getColor(mFragment.getResources(),R.color.colorPrimary,null));
                tvCount.setTextColor(ResourcesCompat.getColor(mFragment.getResources(),R.color.colorPrimary,null));
                tvCount.setText("当前播放");
                imageView.setVisibility(View.INVISIBLE);
                iv_title.setImageResource(R.drawable.pykc_ic_ml01);
            }else{
                tvName.setTextColor(ResourcesCompat.getColor(mFragment.getResources(),R.color.base_888888,null));
                tvCount.setTextColor(ResourcesCompat.getColor(mFragment.getResources(),R.color.base_888888,null));
                tvCount.setText("");
                imageView.setImageResource(R.drawable.pykc_ic_play);
                imageView.setVisibility(View.VISIBLE);
                iv_title.setImageResource(R.drawable.pykc_ic_ml02);
            }
        }


    }

    /**
     * Sequence: update playId, toggle the node with the payload, post a full rebind, then request
     * playback or warn.
     */
    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        NodeTwoBean entity = (NodeTwoBean) data;
        String playUrl = entity.getPlayUrl();
        String id = entity.getId();

        // Updated before the expand/collapse call so its payload refresh sees the clicked id. Only
        // a video row the user may watch sets it.
        if ("1".equals(playUrl) && "1".equals(ustype)) {
            playId=entity.getId();
        }

        // Uses the state before the toggle; expanding a node also collapses any other open node
        // through expandAndCollapseOther.
        if (entity.isExpanded()) {
            getAdapter().collapse(position, true, true, ExpandablePyAdapter.EXPAND_COLLAPSE_PAYLOAD);
        } else {
            getAdapter().expandAndCollapseOther(position, false, false, true, true, ExpandablePyAdapter.EXPAND_COLLAPSE_PAYLOAD);
        }


        // Only "1" triggers play handling, so a row whose flag is neither "0" nor "1" is drawn as
        // a video but a click on it only toggles.
        if ("1".equals(playUrl)) {
            //刷新adapter
            view.post(new Runnable() {
                @Override
                public void run() {
                    getAdapter().notifyDataSetChanged();
                }
            });
            if("1".equals(ustype)){
                // Sends the row's id and name to the fragment as the play request.
                mFragment.getVideoUrl(id,entity.getName(),true,1);
            }else {
                RxToast.warning("购买后才可以观看哦！");
            }
        }


    }


}
