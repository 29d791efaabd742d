/*
 * Shows and edits the user's nickname, motto, birthday and avatar. Initial values come from a JSON
 * string in the arguments. Nickname and motto changes arrive as ProfileChangeEvent over EventBus,
 * the birthday comes from a date picker, and the avatar comes from a permission check, a bottom
 * popup and the picture selector, whose result lands in onActivityResult. On save, a newly picked
 * avatar is uploaded first and the profile request is sent from the upload's success callback, so
 * that request carries the path the upload returned. Requests are tagged with the fragment so that
 * onDestroyView can cancel them while it also unregisters from EventBus.
 */
package com.telnerel.peiyou.ui.mine.userinfo;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.model.event.InFoChanfeEvent;
import com.telnerel.peiyou.model.event.LogoutEvent;
import com.telnerel.peiyou.model.event.ProfileChangeEvent;
import com.telnerel.peiyou.ui.login.LoginActivity;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.util.PreferenceUtils;
import com.telnerel.peiyou.widget.macgic.SelectPicPopupWindow;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人资料
 */

public class UserInfoFragment extends BaseFragment {
    @BindView(R.id.cv_avatar)
    CircleImageView cv_avatar;
    @BindView(R.id.tv_nc)
    TextView tv_nc;
    @BindView(R.id.tv_sign)
    TextView tv_sign;
    @BindView(R.id.tv_bri)
    TextView tv_bri;
    @BindView(R.id.progress)
    ContentLoadingProgressBar progressView;

    /**
     * 选取的头像图片本地路径
     */
    private String photoLocal;
    /**
     * Avatar path as the server knows it. It is read from the arguments, replaced by the upload
     * response, and shown by appending it to a fixed file address.
     */
    private String photoUrl;
    /**
     * Current nickname, birthday and motto. upDateInfo sends whichever of them are non-empty.
     * After a date is picked, birthday holds "yyyy-MM-dd 00:00:00".
     */
    private String nickName;
    private String birthday;
    private String motto;
    /**
     * Held so that itemsOnClick can dismiss the popup that is currently showing.
     */
    private SelectPicPopupWindow menuWindow;

    /**
     * The userInfo JSON string is only parsed later, in initViewAndEvent.
     */
    public static UserInfoFragment newInstance(String userInfo) {
        Bundle args = new Bundle();
        args.putString("userInfo", userInfo);
        UserInfoFragment fragment = new UserInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.tv_nc)
    void clickNc() {
        // Opens the editor in mode 0 with request code 1. The motto uses mode 1 with code 2.
        startForResult(InfoBjFragment.newInstance(0), 1);
    }

    @OnClick(R.id.tv_sign)
    void clicksign() {
        startForResult(InfoBjFragment.newInstance(1), 2);
    }

    @OnClick(R.id.tv_bri)
    void clickbri() {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(_mActivity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                String time;
                // The picker's month is zero-based, so months 0 to 8 become "01" to "09". For
                // example, year 1990, month 2 and day 5 become "1990-03-05", and birthday becomes
                // "1990-03-05 00:00:00".
                if (month < 9) {
                    time = String.valueOf("0" + (month + 1));
                } else {
                    time = String.valueOf((month + 1));
                }
                String day;
                if (dayOfMonth <= 9) {
                    day = "0" + dayOfMonth;
                } else {
                    day = String.valueOf(dayOfMonth);
                }
                String date = String.valueOf(year) + "-" + time + "-" + day;
                birthday = date + " 00:00:00";
                // Only the date part is shown. The time suffix exists only in the value that is
                // sent.
                tv_bri.setText(date);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    @OnClick(R.id.tv_save)
    void clickSave() {
        // The bar stays visible across the upload and the profile request. Each of their callbacks
        // hides it again.
        if (progressView != null) {
            progressView.show();
        }
        // With a picked avatar, saving goes through uploadImg, which then calls upDateInfo.
        // Without one, the profile is sent directly.
        if (!TextUtils.isEmpty(photoLocal)) {
            uploadImg(photoLocal);
        }else {
            upDateInfo();
        }
    }

    @OnClick(R.id.cv_avatar)
    void clickAvatar() {
        RxPermissions rxPermissions = new RxPermissions(_mActivity);
        // The permission is requested on every tap. A denial shows a warning, and errors are
        // ignored.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (!aBoolean) {
                            RxToast.warning("读取内存卡权限被拒绝");
                        } else {
                            selectImgs();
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

    @OnClick(R.id.tv_tx)
    void clickTvAvatar() {
        // Same permission-then-popup flow as tapping the avatar image itself.
        RxPermissions rxPermissions = new RxPermissions(_mActivity);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (!aBoolean) {
                            RxToast.warning("读取内存卡权限被拒绝");
                        } else {
                            selectImgs();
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

    @OnClick(R.id.tv_wanshan)
    void clickWanShan() {
        start(UserWanShanFragment.newInstance(0));
    }

    @OnClick(R.id.iv_back)
    void clickBack() {
        this.pop();
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_info;
    }

    @Override
    protected void initViewAndEvent() {
        // Must stay paired with the unregister in onDestroyView. EventBus throws if the same
        // subscriber registers twice.
        EventBus.getDefault().register(this);

        JSONObject object = JSON.parseObject(getArguments().getString("userInfo"));
        // If parsing yields no object, every field stays null. The views keep their layout text,
        // and upDateInfo leaves those keys out.
        if (object != null) {
            nickName = object.getString("nickName");
            photoUrl = object.getString("photoUrl");
            birthday = object.getString("birthday");
            motto = object.getString("motto");

            tv_nc.setText(nickName);
            Glide.with(_mActivity).load("https://files.example/" + photoUrl).into(cv_avatar);
            tv_sign.setText(motto);
            tv_bri.setText(birthday);
        }
    }


    /**
     * Runs on the main thread so that it can set text directly. Type 0 updates the nickname, type
     * 1 the motto, and any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileChangeEvent event) {
        if (event.getType() == 0) {
            nickName = event.getText();
            tv_nc.setText(nickName);
        } else if (event.getType() == 1) {
            motto = event.getText();
            tv_sign.setText(motto);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and any request code other than the selector's are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    if (data != null) {
                        List<LocalMedia> photos = PictureSelector.obtainMultipleResult(data);
                        // The compressed path is used because goCamera enables compression. Single
                        // selection mode means the first entry is the pick. Storing it makes the
                        // next save upload it.
                        String path = photos.get(0).getCompressPath();
                        Glide.with(this).load(path).into(cv_avatar);
                        photoLocal = path;
                    }
                    break;
            }
        }
    }

    /**
     * Sends the file as a multipart part named "file". On success the response body becomes
     * photoUrl and the saved avatar, and the chain continues to upDateInfo with the progress bar
     * still shown. On error the bar is hidden, a message is shown, and no profile request is sent.
     */
    private void uploadImg(String path) {
        File file = new File(path);

        PostRequest<String> request = OkGo.<String>post("https://api.example/User-Server/fdfstestUpdate");
        request.tag(this)
                .params("file", file)
                .isMultipart(true)
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        photoUrl = response.body();
                        // A null body is saved as an empty string. upDateInfo then leaves photoUrl
                        // out because it is empty.
                        PreferenceUtils.setUserAvatar(photoUrl == null ? "" : photoUrl);
                        upDateInfo();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (progressView != null) {
                            progressView.hide();
                        }
                        if (response.message() != null) {
                            RxToast.error("上传失败" + response.message());
                        }
                    }
                });
    }

    private void upDateInfo() {
        // Only non-empty fields are sent. For example, with nickname "Amy", an empty motto and no
        // birthday, the body is {"nickName":"Amy"} plus photoUrl if it is set. Local name and
        // avatar preferences are written before the request, so they change even if the server
        // rejects it.
        JSONObject object = new JSONObject();
        if (!TextUtils.isEmpty(motto)) {
            object.put("motto", motto);
        }
        if (!TextUtils.isEmpty(birthday)) {
            object.put("birthday", birthday);
        }
        if (!TextUtils.isEmpty(nickName)) {
            object.put("nickName", nickName);
            PreferenceUtils.setUserName(nickName);
        }
        if (!TextUtils.isEmpty(photoUrl)) {
            object.put("photoUrl", photoUrl);
            PreferenceUtils.setUserAvatar(photoUrl);
        }
        PostRequest<String> request = OkGo.<String>post("https://api.example/User-Server/userSetting");
        request.tag(this)
                .upJson(object.toJSONString())
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject body = JSON.parseObject(response.body());
                        // Status 0 is success: it shows a toast, broadcasts the new values and
                        // closes this screen. Status 2 also clears the app flag, opens login in a
                        // new task and posts a logout event. Every non-zero status shows the
                        // server's msg when it has one.
                        if (body.getIntValue("status") == 0) {
                            RxToast.success("修改成功！");
                            EventBus.getDefault().post(new InFoChanfeEvent(photoUrl, nickName, motto, null, "", -1));
                            pop();
                        } else {
                            if (2 == body.getIntValue("status")) {
                                PreferenceUtils.setAppFlag(false);
                                Intent intent = new Intent(_mActivity, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                EventBus.getDefault().post(new LogoutEvent());
                            }
                            if (body.getString("msg") != null) {
                                RxToast.error(body.getString("msg"));
                            }
                        }
                        // Checked for null because the bindings may already be cleared after pop
                        // or destruction.
                        if (progressView != null) {
                            progressView.hide();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (progressView != null) {
                            progressView.hide();
                        }
                        if (response.message() != null) {
                            RxToast.error("上传信息失败，请重试，原因：" + response.message());
                        }
                    }
                });
    }

    private void selectImgs() {
        // The popup needs an attached view to anchor to, so nothing happens before the view exists
        // or after it is gone.
        if (getContext() == null || getView() == null) return;
        hideSoftInput();
        menuWindow = new SelectPicPopupWindow(_mActivity, itemsOnClick);
        // showAtLocation only takes the window token from the avatar view. Position is
        // bottom-centre of the window.
        menuWindow.showAtLocation((View) getView().findViewById(R.id.cv_avatar), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * The item with the id item_popupwindows_Photo opens the gallery (goCamera(false)). The one
     * with item_popupwindows_camera opens the camera (goCamera(true)). Both dismiss the popup
     * first.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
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
     * true shoots a photo, false picks from the gallery. Both allow a single compressed image and
     * deliver it under CHOOSE_REQUEST to onActivityResult.
     */
    private void goCamera(boolean isImg) {
        if (isImg) {
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .minSelectNum(1)
                    .selectionMode(PictureConfig.SINGLE)
                    .previewImage(true)
                    .isCamera(true)
                    .compress(true)
                    .glideOverride(160, 160)
                    .previewEggs(false)
                    .minimumCompressSize(500)
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        } else {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.SINGLE)
                    .previewImage(true)
                    .isCamera(false)
                    .imageFormat(".png")
                    .compress(true)
                    .synOrAsy(true)
                    .glideOverride(160, 160)
                    .previewEggs(false)
                    .minimumCompressSize(500)
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }
    }

    /**
     * 清除选图产生的缓存文件
     */
    @Override
    public void onDestroyView() {
        // Cancelling the tagged requests keeps their callbacks from touching views after
        // destruction. The selector's cache directory is removed before the base teardown runs.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
        PictureFileUtils.deleteCacheDirFile(_mActivity.getApplicationContext());
        super.onDestroyView();
    }
}
