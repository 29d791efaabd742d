/*
 * Renders one invitation card from its argument bundle: a background image, the user's avatar, a
 * QR code and three text lines. BxqShareFragment builds these pages and calls getViewBitmap on the
 * visible one to turn the card's content layout into an image for saving or sharing.
 */
package com.telnerel.peiyou.ui.smoment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.tamsiree.rxfeature.tool.RxQRCode;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.util.ScreenshotUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class BxqShareItemFragment extends BaseFragment {

    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.iv_scan)
    ImageView iv_scan;
    @BindView(R.id.cv_avatar)
    CircleImageView cv_avatar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_bh)
    TextView tv_bh;
    @BindView(R.id.cl_content)
    ConstraintLayout cl_content;


    public static BxqShareItemFragment newInstance(Bundle args) {
        BxqShareItemFragment fragment = new BxqShareItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_bxq_share;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initViewAndEvent() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // loadData reads only arguments and bound views, so it must run after binding.
        loadData();

    }

    /**
     * Package-private so the share fragment can call it. Only cl_content is captured, so anything
     * outside that layout is left out of the image.
     */
    Bitmap getViewBitmap(){
       return ScreenshotUtil.getBitmapByView(_mActivity,cl_content);
    }

    private void loadData() {
        // These keys match the ones initVp puts in the bundle; a missing key gives null, which
        // string concatenation below turns into the text "null".
        String userName = getArguments().getString("userName");
        String userImg = getArguments().getString("userImg");
        String bjBh = getArguments().getString("bjBh");
        String bjName = getArguments().getString("bjName");
        String imgUrl = getArguments().getString("imgUrl");

        // Image paths are relative and get a fixed host prefix. The background is center-cropped
        // and falls back to a bundled drawable on error.
        Glide.with(iv_bg).load("https://assets.school-app.example/"+imgUrl)
                .apply(RequestOptions.centerCropTransform().error(R.drawable.bg000)).into(iv_bg);
        Glide.with(cv_avatar).load("https://assets.school-app.example/"+userImg).into(cv_avatar);

        // The QR code encodes a link carrying the class number and type 10, drawn black on white
        // with a side of 600.
        String classUrl= "https://www.school-app.example/#/openApp?id=" + bjBh + "&type=10";
        new RxQRCode.Builder(classUrl)
                .backColor(0xFFFFFFFF)
                .codeColor(0xFF000000)
                .codeSide(600)
                .into(iv_scan);
        tv_title.setText(userName+"邀请你加入");
        tv_name.setText(bjName);
        tv_bh.setText("班级编号"+bjBh);
    }

    @Override
    public void onDestroyView() {
        // Clears the picture library's cache directory when this page's view is destroyed.
        PictureFileUtils.deleteCacheDirFile(_mActivity.getApplicationContext());
        super.onDestroyView();
    }
}
