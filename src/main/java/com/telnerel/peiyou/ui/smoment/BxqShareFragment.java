/*
 * Shows a swipeable set of class invitation cards and lets the user save or share the card on
 * screen. initViewAndEvent reads the class name and number from the arguments and posts a request.
 * On a zero status, initVp turns each returned image into a BxqShareItemFragment and hands them to
 * a ViewPager2 through MainPagerAdapter. The fragments list is the shared state: the adapter
 * serves pages from it, and each save or share handler takes the entry at the pager's current
 * position and captures its bitmap. onDestroyView cancels the tagged request and clears the
 * picture cache directory.
 */
package com.telnerel.peiyou.ui.smoment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lxj.xpopup.util.XPermission;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.model.bean.DataListResponse;
import com.telnerel.peiyou.ui.smoment.bean.BxqFmBean;
import com.telnerel.peiyou.util.GsonCallback;
import com.telnerel.peiyou.util.ImageUtil;
import com.telnerel.peiyou.util.PreferenceUtils;
import com.telnerel.peiyou.widget.adapter.BannerTransformer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

//班级邀请
public class BxqShareFragment extends BaseFragment {

    /**
     * One page per returned image, in response order; its index matches the ViewPager2 position,
     * which both the adapter and the click handlers rely on.
     */
    private List<BaseFragment> fragments=new ArrayList<>();
    /**
     * Class name and number from the arguments, copied into every page's bundle by initVp.
     */
    private String bjName;
    private String bjBh;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.viewpager)
    ViewPager2 viewPager;

    public static BxqShareFragment newInstance(Bundle args) {
        BxqShareFragment fragment = new BxqShareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.iv_download)
    void clickDownload(){
        // Saving goes through a storage permission request, and the bitmap is captured only inside
        // onGranted, so a denied request never touches the pager.
        XPermission.create(getContext(), "android.permission-group.STORAGE").callback(new XPermission.SimpleCallback() {
            @Override
            public void onGranted() {
                // Before the request returns, or when it returned no images, there is no page to
                // capture and the handler exits without a message.
                if (fragments.isEmpty()) {
                    return;
                }
                int currentItem = viewPager.getCurrentItem();
                // The cast holds because initVp only adds BxqShareItemFragment instances; the
                // current item indexes straight into the list, e.g. the third visible card is
                // fragments.get(2).
                BxqShareItemFragment fragment = (BxqShareItemFragment) fragments.get(currentItem);
                // The bitmap is rendered from the page's content layout at click time, so it shows
                // what that page displays right now.
                Bitmap bitmap = fragment.getViewBitmap();
                ImageUtil.saveImageToGallery(_mActivity.getApplicationContext(),bitmap);
                RxToast.success("成功保存到相册！");
            }

            @Override
            public void onDenied() {
                RxToast.warning("没有保存权限，保存功能无法使用！");
            }
        }).request();
    }
    @OnClick(R.id.iv_wx)
    void clickwx(){
        // The three share handlers differ only in the SHARE_MEDIA target; each does nothing when
        // the pager is unbound or no pages exist.
        if(viewPager!=null && !fragments.isEmpty()){
            int currentItem = viewPager.getCurrentItem();
            BxqShareItemFragment fragment = (BxqShareItemFragment) fragments.get(currentItem);
            Bitmap bitmap = fragment.getViewBitmap();
            new ShareAction(_mActivity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(new UMImage(_mActivity, bitmap)).share();
        }
    }
    @OnClick(R.id.iv_pyq)
    void clickpyq(){
        if(viewPager!=null && !fragments.isEmpty()){
            int currentItem = viewPager.getCurrentItem();
            BxqShareItemFragment fragment = (BxqShareItemFragment) fragments.get(currentItem);
            Bitmap bitmap = fragment.getViewBitmap();
            new ShareAction(_mActivity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(new UMImage(_mActivity, bitmap)).share();
        }
    }
    @OnClick(R.id.iv_sc)
    void clicksc(){
        if(viewPager!=null && !fragments.isEmpty()){
            int currentItem = viewPager.getCurrentItem();
            BxqShareItemFragment fragment = (BxqShareItemFragment) fragments.get(currentItem);
            Bitmap bitmap = fragment.getViewBitmap();
            new ShareAction(_mActivity).setPlatform(SHARE_MEDIA.WEIXIN_FAVORITE).withMedia(new UMImage(_mActivity, bitmap)).share();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_bxq_share;
    }

    @Override
    protected void initInject() {

    }

    @OnClick(R.id.iv_back)
    void clickBckImg(){
        pop();
    }

    @Override
    protected void initViewAndEvent() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // getArguments() is dereferenced directly, so this fragment must be created with a
        // non-null bundle, as newInstance is meant to supply.
        bjName = getArguments().getString("bjName");
        bjBh= getArguments().getString("bjBh");
        tv_title.setText("班级邀请");
        // loadData runs after binding and the title setup, since its callback writes into
        // viewPager.
        loadData();
    }

    private void loadData() {
        JSONObject jsonObject = new JSONObject();
        // The request body is the JSON object {"type":1}.
        jsonObject.put("type",1);
        PostRequest<DataListResponse<BxqFmBean>> request = OkGo.post("https://curriculum.school-app.example/classRing/getClassRingImg");
        // Tagging the request with this fragment lets onDestroyView cancel it by the same tag.
        request.tag(this).upJson(jsonObject.toJSONString()).execute(new GsonCallback<DataListResponse<BxqFmBean>>() {
            @Override
            public void onSuccess(Response<DataListResponse<BxqFmBean>> response) {
                if (response == null || response.body() == null) {
                } else {
                    // Status 0 means success; any other status shows the server's message, or a
                    // fixed network-error text when that message is null.
                    if (response.body().getStatus() == 0) {
                        List<BxqFmBean> datas = response.body().getData();
                        initVp(datas);
                    } else if (response.body().getMsg() != null) {
                        RxToast.error(response.body().getMsg());
                    } else {
                        RxToast.error("网络连接中断，请稍后重试");
                    }
                }
            }
        });
    }

    private void initVp(List<BxqFmBean> datas) {
        // The display name falls back to the user name when RxDataTool.isNullString rejects the
        // real name. The avatar is read once and shared by all pages.
        String userName = RxDataTool.isNullString(PreferenceUtils.getRealName()) ? PreferenceUtils.getUserName() :PreferenceUtils.getRealName();
        String userAvatar = PreferenceUtils.getUserAvatar();
        // Each returned item becomes one page with its own bundle, and pages differ only in
        // imgUrl; e.g. three items give three pages with the same class and user fields.
        for (int i=0,size=datas.size(); i < size;i++) {
            Bundle bundle = new Bundle();
            bundle.putString("bjName",bjName);
            bundle.putString("bjBh",bjBh);
            bundle.putString("userName", userName);
            bundle.putString("userImg", userAvatar);
            bundle.putString("imgUrl", datas.get(i).getImg());
            BxqShareItemFragment fragment = BxqShareItemFragment.newInstance(bundle);
           fragments.add(fragment);
        }
        // The adapter receives this fragment through a WeakReference, so the static adapter class
        // keeps no strong reference to it.
        WeakReference<BxqShareFragment> pf=new WeakReference<>(BxqShareFragment.this);
        MainPagerAdapter mianPagerAdapter = new MainPagerAdapter(pf);
        //设置预加载个数
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(mianPagerAdapter);
        viewPager.setPageTransformer(new BannerTransformer());
    }

    /**
     * Serves pages from the outer fragment's list and builds none itself, so position n returns
     * exactly the instance created for the nth image.
     */
    private static class MainPagerAdapter extends FragmentStateAdapter {
        WeakReference<BxqShareFragment> reference;
        MainPagerAdapter(WeakReference<BxqShareFragment> reference){
            // Constructing FragmentStateAdapter with the outer fragment scopes the pages to that
            // fragment's child fragment manager and lifecycle.
            super(reference.get());
            this.reference=reference;
        }
        @Override
        public Fragment createFragment(int position) {
            return  reference.get().fragments.get(position);
        }
        @Override
        public int getItemCount() {
            // The page count is the list size at the moment ViewPager2 asks.
            return reference.get().fragments.size();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels the image-list request by the tag set in loadData.
        OkGo.getInstance().cancelTag(this);
        // Clears the picture library's cache directory when the view goes away; each page fragment
        // does the same in its own onDestroyView.
        PictureFileUtils.deleteCacheDirFile(_mActivity.getApplicationContext());
        super.onDestroyView();
    }
}
