/*
 * Binds and handles clicks for the level-1 rows of an expandable course tree. A node whose
 * play-url flag is "0" is drawn as a folder with a count and a rotating arrow, and any other value
 * is drawn as a video entry. convert sets the text and picks the branch, while setArrowSpin holds
 * the styling that depends on expand state or playId, so the payload convert can redo only that
 * part after a toggle. onClick records the clicked video id, toggles the node with
 * ExpandablePyAdapter.EXPAND_COLLAPSE_PAYLOAD, posts a full refresh, and then asks the fragment to
 * play or shows a purchase warning, depending on ustype.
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
import com.telnerel.peiyou.ui.pyclass.bean.NodeOneBean;
import com.telnerel.peiyou.ui.pyclass.viewbinder.ExpandablePyAdapter;

import java.util.List;

public class NodeOneProvider extends BaseNodeProvider {

    //碎片
    private PyDetailFragment mFragment;
    /**
     * Access flag compared with "1": only that value lets a video click set playId and request
     * playback, and any other value, null included, shows the warning toast instead.
     */
    private String ustype;
    /**
     * Id of the video row drawn as playing; it is null until refreshPlayId or a permitted click
     * sets it, so no row is highlighted before that. Each provider keeps its own copy, so a click
     * here does not clear the highlight kept by the other level providers.
     */
    private String playId;


    public NodeOneProvider(PyDetailFragment fragment,String usType) {
        mFragment = fragment;
        ustype=usType;

    }

    /**
     * Only stores the value, with no refresh, because binding never reads ustype; the new value
     * takes effect on the next click.
     */
    public void refreshUsType(String usType){
        ustype=usType;
    }

    /**
     * Rebinds every row only once the provider is attached to an adapter, so the old playing row
     * loses its highlight and the new one gains it; before attachment the id is only kept for
     * later binds.
     */
    public void refreshPlayId(String mPlayId) {
        playId = mPlayId;
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }


    /**
     * The adapter looks providers up by this number, so it must differ from the 2 and 3 returned
     * by the sibling providers.
     */
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_node_one;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        // Unchecked cast: only NodeOneBean nodes may reach type 1, otherwise this throws
        // ClassCastException.
        NodeOneBean entity = (NodeOneBean) item;

        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvCount = helper.getView(R.id.tv_count);
        ImageView ivArrow = helper.getView(R.id.iv_arrow);

        tvName.setText(entity.getName());

        // Only the exact string "0" selects the folder layout; null or any other flag falls
        // through to the video layout.
        if ("0".equals(entity.getPlayUrl())) {//目录
            tvCount.setText("共 "+entity.getClassNum()+" 考点");//这里是考点数量
            tvName.setFocusable(false);
            tvName.setFocusableInTouchMode(false);
            // Colours come from the fragment's resources, so binding needs the fragment attached
            // to a context.
            tvCount.setTextColor(ResourcesCompat.getColor(mFragment.getResources(), R.color.base_888888, null));
            ivArrow.setVisibility(View.VISIBLE);
            // Folder rows leave the arrow image, its angle and the name colour to setArrowSpin,
            // which animates to an absolute 180° or 0°, so an arrow already at that angle does not
            // move on a full rebind.
            setArrowSpin(helper, item, true);
        } else {//否则当前为播放视频
            // equals(null) is false, so while playId is null every video row takes the idle
            // branch.
            if (entity.getId().equals(playId)) {//当前正在播放的视频
                // requestFocus only succeeds on a view that is focusable and, in touch mode,
                // focusable in touch mode, hence both flags first.
                tvName.setFocusable(true);
                tvName.setFocusableInTouchMode(true);
                tvName.requestFocus();//获取焦点
                tvName.setTextColor(ResourcesCompat.getColor(mFragment.getResources(), R.color.colorPrimary, null));
                tvCount.setTextColor(ResourcesCompat.getColor(mFragment.getResources(), R.color.colorPrimary, null));
                tvCount.setText("当前播放");
                ivArrow.setVisibility(View.INVISIBLE);
            } else {
                // Holders are recycled, so one that last showed the playing row has its focus
                // flags, colours and count text reset here.
                tvName.setFocusable(false);
                tvName.setFocusableInTouchMode(false);
                tvName.setTextColor(ResourcesCompat.getColor(mFragment.getResources(), R.color.base_888888, null));//设置颜色
                tvCount.setTextColor(ResourcesCompat.getColor(mFragment.getResources(), R.color.base_888888, null));
                tvCount.setText("");
                ivArrow.setImageResource(R.drawable.pykc_ic_play);
                // Clears a 180° turn left by a folder row that used this holder, so the play icon
                // is drawn upright.
                ivArrow.setRotation(0);
                ivArrow.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item, List<?> payloads) {
        // Several payloads can arrive for one bind. Each matching payload reruns setArrowSpin,
        // which sets absolute states and so can repeat harmlessly, and a payload that does not
        // match changes nothing.
        for (Object payload : payloads) {
            // EXPAND_COLLAPSE_PAYLOAD is the payload onClick passes to collapse and expand. Only then are the arrow
            // and colours updated; name and count text keep their bound values.
            if (payload instanceof Integer && (int) payload == ExpandablePyAdapter.EXPAND_COLLAPSE_PAYLOAD) {
                // 增量刷新，使用动画变成箭头向下，变成箭头向上的状态
                setArrowSpin(helper, item, true);
            }
        }
    }

    /**
     * Example: a collapsed folder is clicked, the adapter marks it expanded, and the payload bind
     * reaches here; the name turns base_222222 and the arrow turns from 0° to 180° over 100 ms. A
     * second click reverses this to base_888888 and 0°.
     */
    private void setArrowSpin(BaseViewHolder helper, BaseNode data, boolean isAnimate) {
        NodeOneBean entity = (NodeOneBean) data;
        ImageView imageView = helper.getView(R.id.iv_arrow);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvCount = helper.getView(R.id.tv_count);

        if ("0".equals(entity.getPlayUrl())) {
            imageView.setImageResource(R.drawable.pykc_ic_xia);
            if (entity.isExpanded()) {
                tvName.setTextColor(ResourcesCompat.getColor(mFragment.getResources(), R.color.base_222222, null));
                if (isAnimate) {
                    ViewCompat.animate(imageView).setDuration(100).setInterpolator(new DecelerateInterpolator()).rotation(180f).start();
                } else {
                    imageView.setRotation(180);
                }
            } else {
                tvName.setTextColor(ResourcesCompat.getColor(mFragment.getResources(), R.color.base_888888, null));
                if (isAnimate) {
                    ViewCompat.animate(imageView).setDuration(100).setInterpolator(new DecelerateInterpolator()).rotation(0f).start();
                } else {
                    imageView.setRotation(0);
                }
            }
        } else {//否则当前为播放视频
            // Unlike convert, this path leaves focus and rotation alone, so they keep what the
            // last full bind set.
            if (entity.getId().equals(playId)) {//当前正在播放的视频
                tvName.setTextColor(ResourcesCompat.getColor(mFragment.getResources(), R.color.colorPrimary, null));
                tvCount.setTextColor(ResourcesCompat.getColor(mFragment.getResources(), R.color.colorPrimary, null));
                tvCount.setText("当前播放");
                imageView.setVisibility(View.INVISIBLE);
            } else {
                tvName.setTextColor(ResourcesCompat.getColor(mFragment.getResources(), R.color.base_888888, null));
                tvCount.setTextColor(ResourcesCompat.getColor(mFragment.getResources(), R.color.base_888888, null));
                tvCount.setText("");
                imageView.setImageResource(R.drawable.pykc_ic_play);
                imageView.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Steps run in order: set playId, toggle the node with the payload, post a full refresh, then
     * request playback or warn.
     */
    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        NodeOneBean entity = (NodeOneBean) data;
        String playUrl = entity.getPlayUrl();
        String id = entity.getId();

        // Set before the expand/collapse call so the payload refresh already sees the clicked id.
        // Only a video row the user may watch sets it.
        if ("1".equals(playUrl) && "1".equals(ustype)) {
            playId=entity.getId();
        }

        // The state is read before toggling: an expanded node collapses, and a collapsed one
        // expands while the adapter closes any other open node.
        if (entity.isExpanded()) {
            getAdapter().collapse(position, true, true, ExpandablePyAdapter.EXPAND_COLLAPSE_PAYLOAD);
        } else {
            getAdapter().expandAndCollapseOther(position, false, false, true, true, ExpandablePyAdapter.EXPAND_COLLAPSE_PAYLOAD);
        }


        // Only "1" counts as a playable video here, so a row whose flag is neither "0" nor "1" is
        // drawn as a video but a click only toggles it.
        if ("1".equals(playUrl)) {
            //刷新adapter
            view.post(new Runnable() {
                @Override
                public void run() {
                    getAdapter().notifyDataSetChanged();
                }
            });

            // The fragment receives the row's id and name as the play request.
            if("1".equals(ustype)){
                mFragment.getVideoUrl(id,entity.getName(),true,1);
            }else {
                RxToast.warning("购买后才可以观看哦！");
            }



        }


    }


}
