/*
 * Binds and handles clicks for the level-3 rows of the expandable course tree. A node whose
 * play-url flag is "0" shows as a folder with a section count, a down arrow and a title icon, and
 * any other flag shows as a video entry whose title icon marks the playing row. convert fills the
 * text and chooses the branch, and setArrowSpin repeats the styling tied to expand state and
 * playId so the payload convert can refresh only that after a toggle. onClick stores the clicked
 * video id, toggles the node with ExpandablePyAdapter.EXPAND_COLLAPSE_PAYLOAD, posts a full
 * refresh, and either asks the fragment to play or shows a purchase warning, depending on ustype.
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
import com.telnerel.peiyou.ui.pyclass.bean.NodeThreeBean;
import com.telnerel.peiyou.ui.pyclass.viewbinder.ExpandablePyAdapter;

import java.util.List;

public class NodeThreeProvider extends BaseNodeProvider {
    //碎片
    private PyDetailFragment mFragment;
    /**
     * Access flag: only "1" lets a video click update playId and request playback, and anything
     * else, null included, gets the warning toast.
     */
    private String ustype;
    /**
     * Id of the row shown as playing, local to this provider; it starts null and so matches no
     * row, and changes through refreshPlayId or a permitted click on this level.
     */
    private String playId;

    public NodeThreeProvider(PyDetailFragment fragment,String usType) {
        mFragment = fragment;
        ustype=usType;

    }

    /**
     * Rebinds all rows only when an adapter is attached, so the previous playing row is restyled
     * as well; without an adapter the id just waits for the first bind.
     */
    public void refreshPlayId(String mPlayId){
        playId=mPlayId;
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * No refresh is needed, since only onClick reads ustype.
     */
    public void refreshUsType(String usType){
        ustype=usType;
    }


    /**
     * Must stay distinct from the 1 and 2 used by the sibling providers, because the adapter looks
     * providers up by this type.
     */
    @Override
    public int getItemViewType() {
        return 3;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_node_three;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        // Cast without a check; a node of any other class routed to type 3 throws
        // ClassCastException.
        NodeThreeBean entity = (NodeThreeBean)item;

        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvCount = helper.getView(R.id.tv_count);
        ImageView ivArrow = helper.getView(R.id.iv_arrow);
        ImageView iv_title=helper.getView(R.id.iv_title);

        tvName.setText(entity.getName());

        // Exact match on "0"; a null or other flag takes the video branch.
        if ("0".equals(entity.getPlayUrl())) {//目录
            // Image and visibility are set here because a recycled holder may still show a play
            // icon or a hidden arrow; the angle and name colour come from setArrowSpin.
            ivArrow.setImageResource(R.drawable.pykc_ic_xia);
            ivArrow.setVisibility(View.VISIBLE);
            iv_title.setImageResource(R.drawable.pykc_ic_ml02);
            tvCount.setTextColor(ResourcesCompat.getColor(mFragment.getResources(),R.color.base_888888,null));
            // Worked value: a class count of 4 shows as "4小节", with no surrounding words or
            // spaces, unlike the count text of the other two levels.
            tvCount.setText(entity.getClassNum()+"小节");
            // Animates the arrow to 180° when expanded or 0° when collapsed; the target angle is
            // absolute, so a full rebind leaves an arrow that is already there unmoved.
            setArrowSpin(helper, item, true);
        } else {//否则当前为播放视频
            // A null playId never equals an id, so before any selection every video row is drawn
            // idle.
            if(entity.getId().equals(playId)){//当前正在播放的视频
                // Both focus flags are set before requestFocus, which fails on a view that is not
                // focusable in touch mode.
                tvName.setFocusable(true);
                tvName.setFocusableInTouchMode(true);
                tvName.requestFocus();//获取焦点
                tvName.setTextColor(ResourcesCompat.getColor(mFragment.getResources(),R.color.colorPrimary,null));
                tvCount.setTextColor(ResourcesCompat.getColor(mFragment.getResources(),R.color.colorPrimary,null));
                tvCount.setText("当前播放");
                ivArrow.setVisibility(View.INVISIBLE);
                iv_title.setImageResource(R.drawable.pykc_ic_ml01);
            }else{
                // Resets focus, colours, text and title icon that a recycled holder may have kept
                // from a playing row.
                tvName.setFocusable(false);
                tvName.setFocusableInTouchMode(false);
                tvName.setTextColor(ResourcesCompat.getColor(mFragment.getResources(),R.color.base_888888,null));//设置颜色
                tvCount.setTextColor(ResourcesCompat.getColor(mFragment.getResources(),R.color.base_888888,null));
                tvCount.setText("");
                ivArrow.setImageResource(R.drawable.pykc_ic_play);
                // Removes a 180° turn left by a folder row that used this holder, so the play icon
                // stays upright.
                ivArrow.setRotation(0f);
                ivArrow.setVisibility(View.VISIBLE);
                iv_title.setImageResource(R.drawable.pykc_ic_ml02);
            }
        }
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item, List<?> payloads) {
        // Every matching payload reruns setArrowSpin. Repeats are harmless because it only sets
        // absolute states, and other payloads leave the row as it is.
        for (Object payload : payloads) {
            // Matches the EXPAND_COLLAPSE_PAYLOAD payload sent from onClick. Only the arrow, colours and title icon
            // change; the texts set in the full convert stay.
            if (payload instanceof Integer && (int) payload == ExpandablePyAdapter.EXPAND_COLLAPSE_PAYLOAD) {
                // 增量刷新，使用动画变成箭头向下，变成箭头向上的状态
                setArrowSpin(helper, item, true);
            }
        }
    }

    /**
     * Example: clicking a collapsed folder expands it, and the payload bind arrives here with
     * isExpanded true; the name turns base_222222 and the arrow turns from 0° to 180° in 100 ms.
     * Another click sends it back to base_888888 and 0°.
     */
    private void setArrowSpin(BaseViewHolder helper, BaseNode data, boolean isAnimate) {
        NodeThreeBean entity = (NodeThreeBean) data;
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
            // This path sets only colours, count text and icons; focus and rotation keep whatever
            // the last full convert left.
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
     * Order matters: playId is set first, then the node is toggled with the payload, a full
     * refresh is posted, and finally playback is requested or refused.
     */
    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        NodeThreeBean entity = (NodeThreeBean) data;
        String playUrl = entity.getPlayUrl();
        String id = entity.getId();

        // Assigned before collapsing or expanding so the payload refresh already uses the clicked
        // id. Only a video row the user may watch sets it.
        if ("1".equals(playUrl) && "1".equals(ustype)) {
            playId=entity.getId();
        }

        // The state read here is the one before toggling; expanding also closes any other open
        // node through expandAndCollapseOther.
        if (entity.isExpanded()) {
            getAdapter().collapse(position, true, true, ExpandablePyAdapter.EXPAND_COLLAPSE_PAYLOAD);
        } else {
            getAdapter().expandAndCollapseOther(position, false, false, true, true, ExpandablePyAdapter.EXPAND_COLLAPSE_PAYLOAD);
        }


        // Only "1" marks a playable video, so a flag other than "0" or "1" is drawn as a video
        // while a click on it only toggles.
        if ("1".equals(playUrl)) {
            //刷新adapter
            view.post(new Runnable() {
                @Override
                public void run() {
                    getAdapter().notifyDataSetChanged();
                }
            });
            if("1".equals(ustype)){
                // The playback request goes to the fragment with the row's id and display name.
                mFragment.getVideoUrl(id,entity.getName(),true,1);
            }else {
                RxToast.warning("购买后才可以观看哦！");
            }
        }


    }

}
