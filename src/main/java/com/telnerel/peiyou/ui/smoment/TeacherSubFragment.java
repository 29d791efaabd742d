/*
 * Collects a teacher's certificate image, name and certificate number and submits them as one
 * multipart POST. Tapping the upload image asks for storage permission, opens a popup to choose
 * camera or gallery, and launches PictureSelector. onActivityResult stores the compressed image
 * path in filePath and previews it. A successful submission shows a dialog that cannot be
 * dismissed except through its button. That button sets RESULT_OK as the fragment result and pops
 * back. onDestroyView cancels requests tagged with this fragment and clears the picture cache
 * directory.
 */
package com.telnerel.peiyou.ui.smoment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.tamsiree.rxui.view.dialog.RxDialogSure;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.widget.macgic.SelectPicPopupWindow;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

public class TeacherSubFragment extends BaseFragment {

    @BindView(R.id.iv_upload)
    ImageView iv_upload;

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_bh)
    EditText et_bh;

    /**
     * The compressed path of the chosen image, set in onActivityResult. While it is null or empty,
     * clickSub refuses to submit.
     */
    private String filePath;


    @OnClick(R.id.iv_back)
    void clickBckImg(){
        pop();
    }

    @OnClick(R.id.iv_upload)
    void clickUpload(){
        // Only a grant leads on to the picker. A denial shows a warning, and errors are ignored.
        RxPermissions rxPermissions = new RxPermissions(_mActivity);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if(granted){
                            selectImgs();
                        }else{
                            RxToast.warning("读取内存卡权限被拒绝");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @OnClick(R.id.tv_sub)
    void clickSub(){
        // Checks run in order: image, then name, then number. The first one missing shows its
        // warning and stops, so only one warning appears per tap.
        final String name = et_name.getText().toString().trim();
        final String bh = et_bh.getText().toString().trim();
        if(RxDataTool.isNullString(filePath)){
            RxToast.warning("请上传教师资格证！");
            return;
        }
        if(RxDataTool.isNullString(name)){
            RxToast.warning("请输入姓名！");
            return;
        }
        if(RxDataTool.isNullString(bh)){
            RxToast.warning("证书编号！");
            return;
        }

        // The tag lets onDestroyView cancel this upload if the screen closes mid-request. The
        // fields sent are name, teacherCertification and the image file.
        OkGo.<String>post("https://api.school.example/classRing/addClassRingTeacher")
                .tag(this)
                .isMultipart(true)
                .params("name",name)
                .params("teacherCertification",bh)
                .params("file",new File(filePath))
                .execute(new JsonCallback() {
                    @Override public void onSuccess(Response<String> response) {

                        JSONObject jbRet = JSON.parseObject(response.body());
                        if (jbRet.getIntValue("status") == 0) {

                            // Touching outside and the back key are both disabled, so the only way
                            // out of the dialog is its button.
                            final RxDialogSure rxDialogSure = new RxDialogSure(mContext);
                            rxDialogSure.setCanceledOnTouchOutside(false);
                            rxDialogSure.setCancelable(false);
                            rxDialogSure.getLogoView().setVisibility(View.INVISIBLE);
                            rxDialogSure.getContentView().setText("\n提交成功，审核时间为1~2天，\n审核期可提前试用教师权限。\n");
                            rxDialogSure.getSureView().setText("我知道了");
                            rxDialogSure.getSureView().setOnClickListener(new View.OnClickListener() {
                                public void onClick(View view) {
                                    // StudentFragment.onFragmentResult reloads its list when it
                                    // receives RESULT_OK with request code 1.
                                    setFragmentResult(RESULT_OK, null);
                                    pop();
                                    rxDialogSure.cancel(); }
                            });
                            rxDialogSure.show();

                        }else if (jbRet.getString("msg") != null) {
                            RxToast.error(jbRet.getString("msg"));
                        }else {
                            RxToast.error("请求失败，请稍后重试");
                        }
                    }
                });


    }


    private void selectImgs(){
        // The permission result may arrive after the view is gone. Without this guard, getView()
        // below could be null.
        if (getContext() == null || getView() == null) return;
        hideSoftInput();
        menuWindow = new SelectPicPopupWindow(_mActivity, itemsOnClick);
        //显示窗口
        menuWindow.showAtLocation((View) getView().findViewById(R.id.iv_upload),Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置

    }


    /**
     * Assigned in selectImgs before the popup is shown, so the click listener can dismiss it.
     */
    private SelectPicPopupWindow menuWindow;
    /**
     * The photo item opens the gallery and the camera item opens the camera. Each dismisses the
     * popup first. Any other id is ignored.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item_popupwindows_Photo:
                    menuWindow.dismiss();
                    goCamera(false);

                    break;
                case R.id.item_popupwindows_camera:
                    menuWindow.dismiss();
                    goCamera(true);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Both branches request a single compressed image with request code PictureConfig.CHOOSE_REQUEST, which
     * onActivityResult matches.
     */
    private void goCamera(boolean isCamera){
        if(isCamera){
            // 进入相机
            PictureSelector.create(TeacherSubFragment.this)
                    .openCamera(PictureMimeType.ofImage())// 图片
                    .theme(R.style.picture_default_style)// 主题样式
                    .minSelectNum(1)// 最小选择数量
                    .selectionMode(PictureConfig.SINGLE)// 单选
                    .previewImage(true)// 是否可预览图片
                    .isCamera(true)// 是否显示拍照按钮
                    .compress(true)// 是否压缩
                    .glideOverride(160,160)// glide加载宽高
                    .previewEggs(false)
                    .minimumCompressSize(500)// 小于500kb的图片不压缩

                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }else{
            // 进入相册
            PictureSelector.create(TeacherSubFragment.this)
                    .openGallery(PictureMimeType.ofImage())// 图片
                    .theme(R.style.picture_default_style)// 主题样式
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(PictureConfig.SINGLE)// 单选
                    .previewImage(true)// 是否可预览图片
                    .isCamera(false)// 是否显示拍照按钮
                    .imageFormat(PictureMimeType.PNG)// 图片格式后缀
                    .compress(true)// 是否压缩
                    .synOrAsy(true)//同步压缩
                    .glideOverride(160,160)// glide加载宽高
                    .previewEggs(false)
                    .minimumCompressSize(500)// 小于500kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }

    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override protected int getLayoutId() {
        return R.layout.frag_teacher_sub;
    }

    @Override protected void initViewAndEvent() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and other request codes fall through, leaving the current image and
        // filePath unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                if(data==null){
                    return;
                }

                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Single-selection mode is requested, so only the first entry is read. With
                // compress(true), the compressed path is the one used for both the preview and the
                // upload.
                LocalMedia media = selectList.get(0);
                String realPath = media.getCompressPath();
                Glide.with(this).load(realPath).into(iv_upload);
                filePath = realPath;

            }
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels any upload still tagged with this fragment before the view goes away. It also
        // clears the picker's cache directory.
        OkGo.getInstance().cancelTag(this);
        PictureFileUtils.deleteCacheDirFile(_mActivity.getApplicationContext());
        super.onDestroyView();
    }
}
