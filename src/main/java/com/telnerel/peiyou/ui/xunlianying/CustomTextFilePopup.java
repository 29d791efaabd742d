/*
 * Centered popup that collects an answer to the current training topic as trimmed text, a picked
 * image, or both, and posts it. onShow looks up the views and wires both clicks. Tapping the image
 * asks for storage permission and then calls fragment.selectImgs(); setFilePath stores a chosen
 * path and previews it. Submitting needs check() to pass. With a path, the popup first uploads the
 * file as multipart and puts the upload response body into the answer JSON; otherwise it posts the
 * answer JSON directly. A successful post reports text and filePath to onSubmitClick and closes
 * the popup.
 */
package com.telnerel.peiyou.ui.xunlianying;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.common.util.Utils;
import com.luck.picture.lib.permissions.RxPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.xly.XLYTitleBean;
import com.telnerel.peiyou.util.JsonCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

public class CustomTextFilePopup extends CenterPopupView {

    /**
     * Receives the trimmed text and filePath once the answer post reports success.
     */
    private OnSubmitClick onSubmitClick;
    private AppCompatEditText edit_text;
    private AppCompatImageView iv_answer;
    /**
     * Local path of the picked image; null or empty means the answer is text only.
     */
    private String filePath;

    /**
     * Supplies the activity for the permission prompt, the image picker, and the topic bean whose
     * ids go into the request. The one-argument constructor leaves it null, so the click handlers
     * need the three-argument one.
     */
    private XLYItemFragment fragment;
    public CustomTextFilePopup(@NonNull Context context) {
        super(context);
    }
    public CustomTextFilePopup(@NonNull Context context, XLYItemFragment fragment, OnSubmitClick onSubmitClick) {
        super(context);
        this.fragment = fragment;
        this.onSubmitClick=onSubmitClick;
    }
    public void setFilePath(String filePath) {
        this.filePath = filePath;
        // iv_answer is assigned in onShow, so this relies on the popup having been shown first.
        Glide.with(Utils.getContext()).load(this.filePath).into(iv_answer);
    }
    @Override
    protected void onCreate() {
        super.onCreate();

    }

    @Override
    protected void onShow() {
        super.onShow();
        // Views are fetched here rather than in onCreate, so edit_text and iv_answer stay null
        // until the popup is first shown.
        edit_text = findViewById(R.id.tv_text);
        iv_answer=findViewById(R.id.iv_answer);
        findViewById(R.id.iv_answer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new RxPermissions(fragment.getActivity())
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                // false means the storage permission was not granted; the picker
                                // opens only when it was.
                                if (!aBoolean) {
                                    RxToast.warning("读取内存卡权限被拒绝");
                                }else{
                                    // Skips the picker when the fragment has lost its context or
                                    // view by the time the permission result arrives.
                                    if (fragment.getContext() == null || fragment.getView() == null) return;
                                    fragment.selectImgs();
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
        });
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // check() toasts and returns false when both text and image are empty, so nothing
                // is sent.
                if(check()){
                    // Topic bean from the owning fragment; it supplies topicId and the training
                    // camp id.
                    XLYTitleBean itemBean=fragment.getItems();
                    // The loader stays up until a result title is shown and delayDismiss(1000)
                    // closes it, or until an upload error dismisses it at once.
                    final LoadingPopupView loadingPopup  = new XPopup.Builder(getContext())
                            .hasShadowBg(false)
                            .asLoading("正在上传中...");
                    loadingPopup.show();
                    //发布
                    String text=edit_text.getText().toString().trim();
                    JSONObject jsonObject=new JSONObject();
                    // answerContent is left out entirely for an image-only answer rather than sent
                    // as an empty string.
                    if(!TextUtils.isEmpty(text)){
                        jsonObject.put("answerContent",text);
                    }
                    jsonObject.put("topicId",itemBean.getTopicId());
                    jsonObject.put("trainingCampId",itemBean.getXlyId());
                    // With an image, two requests run in sequence: the file upload, then addAnswer
                    // carrying the upload result. Without one, only addAnswer runs.
                    if(!TextUtils.isEmpty(filePath)) {
                        File file = new File(filePath);
                        //上传回答图片视频
                        PostRequest postRequest= OkGo.<String>post("https://user.app.example/User-Server/fdfstestUpdate").tag(this)
                                .params("file", file);
                        // Sends the request as a multipart form, so the file travels as a form
                        // part.
                        PostRequest request = (PostRequest)postRequest.isMultipart(true);
                        request.execute(new JsonCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String dataJson = response.body();
                                // The raw upload response body, unparsed, becomes answerStreamFile
                                // in the answer JSON.
                                jsonObject.put("answerStreamFile",dataJson);
                                PostRequest request = OkGo.<String>post("https://user.app.example/User-Server/addAnswer").upJson(jsonObject.toJSONString());
                                request.execute(new JsonCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        JSONObject resultJson=JSON.parseObject(response.body());
                                        // "提交成功" is shown, the loader closes after 1000 ms, the popup
                                        // closes and onSubSuccess fires only when Status is 0;
                                        // fastjson's getIntValue also gives 0 when the key is missing.
                                        if(resultJson!=null){
                                            if(resultJson.getIntValue("Status")==0){
                                                loadingPopup.setTitle("提交成功");
                                                loadingPopup.delayDismiss(1000);
                                                // The callback runs before dismiss() and receives
                                                // the trimmed text and the uploaded path.
                                                onSubmitClick.onSubSuccess(text,filePath);
                                                dismiss();
                                            }else{
                                                loadingPopup.setTitle("提交失败，请重试！");
                                                loadingPopup.delayDismiss(1000);
                                            }
                                        }else{
                                            loadingPopup.setTitle("网络连接错误，请重试！");
                                            loadingPopup.delayDismiss(1000);
                                        }

                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        // A failed addAnswer after a successful upload shows the
                                        // same network error title as an unparseable body.
                                        loadingPopup.setTitle("网络连接错误，请重试！");
                                        loadingPopup.delayDismiss(1000);
                                    }
                                });
                            }

                            @Override
                            public void onError(Response<String> response) {
                                // An upload failure closes the loader at once and never calls
                                // addAnswer; the toast appears only when the response carries a
                                // message.
                                loadingPopup.dismiss();
                                if(response.message()!=null){
                                    RxToast.error("上传失败"+response.message());
                                }
                            }
                        });
                    }else{
                        // Text-only answer: posted without answerStreamFile and handled exactly
                        // like the second request of the image path.
                        PostRequest request = OkGo.<String>post("https://user.app.example/User-Server/addAnswer").upJson(jsonObject.toJSONString());
                        request.execute(new JsonCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                JSONObject resultJson=JSON.parseObject(response.body());
                                if(resultJson!=null){
                                    if(resultJson.getIntValue("Status")==0){
                                        loadingPopup.setTitle("提交成功");
                                        loadingPopup.delayDismiss(1000);
                                        // Here filePath is null or empty, so the receiver
                                        // effectively gets only the text.
                                        onSubmitClick.onSubSuccess(text,filePath);
                                        dismiss();
                                    }else{
                                        loadingPopup.setTitle("提交失败，请重试！");
                                        loadingPopup.delayDismiss(1000);
                                    }
                                }else{
                                    loadingPopup.setTitle("网络连接错误，请重试！");
                                    loadingPopup.delayDismiss(1000);
                                }

                            }

                            @Override
                            public void onError(Response<String> response) {
                                loadingPopup.setTitle("网络连接错误，请重试！");
                                loadingPopup.delayDismiss(1000);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * True when the field holds any non-blank characters or filePath is set.
     */
    private boolean check(){
        // Because of trim(), input such as two spaces with no image counts as empty and is
        // rejected.
        if(TextUtils.isEmpty(edit_text.getText().toString().trim()) && TextUtils.isEmpty(filePath)){
            RxToast.warning("文字和图片必须填写至少一个才可以提交！");
            return false;
        }
        return true;
    }
    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        // This layout must contain tv_text, iv_answer and btn_submit, which onShow looks up.
        return R.layout.custom_text_file_popup;
    }

}
