/*
 * Fragment that shows a single picture from the shared image and text layout. initViewAndEvent
 * does nothing, so the picture appears only once setData is called. setData loads the given path
 * from a fixed base URL into iv_img, with a placeholder and a short cross-fade.
 */
package com.telnerel.peiyou.ui.xinlifm;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;

public class XinLiDeImgFragment extends BaseFragment {
    @BindView(R.id.iv_img)
    ImageView iv_img;

    @BindView(R.id.tv_contemt)
    TextView tv_contemt;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fm_img_text;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {

    }

    public void setData(String img){
        // Glide.with(this) needs a fragment that is attached to an activity, so the call does
        // nothing until there is a host activity.
        if (_mActivity==null){
            return;
        }
        // With cross-fade turned on, the placeholder fades out while the loaded image fades in
        // over 100 ms.
        final DrawableCrossFadeFactory drawableCrossFadeFactory =
                new DrawableCrossFadeFactory.Builder(100).setCrossFadeEnabled(true).build();
        Glide.with(this)
                .load("https://images.example/"+img)
                .apply(new RequestOptions()
                .placeholder(R.drawable.bg000))
                .transition(DrawableTransitionOptions.with(drawableCrossFadeFactory))
                .into(iv_img);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
