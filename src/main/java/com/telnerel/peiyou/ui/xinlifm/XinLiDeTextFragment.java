/*
 * Fragment that shows text over a blurred copy of an image, using the shared image and text
 * layout. initViewAndEvent does nothing, so the content appears only once setData is called.
 * setData loads the image from a fixed base URL, blurs it with radius 20 behind a placeholder,
 * fades it in over 100 ms and puts the given text into tv_contemt.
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

import jp.wasabeef.glide.transformations.BlurTransformation;

public class XinLiDeTextFragment extends BaseFragment {
    @BindView(R.id.iv_img)
    ImageView iv_img;

    @BindView(R.id.tv_contemt)
    TextView tv_contemt;

    private static final String CLASSID = "classid";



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

    public void setData(String content, String img){
        // Glide.with(this) needs a fragment that is attached to an activity. Without one, neither
        // the image nor the text is set.
        if (_mActivity==null){
            return;
        }
        // The blur is applied as a bitmap transformation, so the placeholder is shown until the
        // blurred result is ready.
        RequestOptions options = RequestOptions.bitmapTransform(new BlurTransformation(20))
                .placeholder(R.drawable.bg000);
        final DrawableCrossFadeFactory drawableCrossFadeFactory =
                new DrawableCrossFadeFactory.Builder(100).setCrossFadeEnabled(true).build();
        Glide.with(this)
                .load("https://images.example/"+img)
                .apply(options)
                .transition(DrawableTransitionOptions.with(drawableCrossFadeFactory))
                .into(iv_img);
        // The text is set straight away, while the image load is still running.
        tv_contemt.setText(content);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
