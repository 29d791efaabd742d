/*
 * Builds a publishing form from a template fetched by id, lets the user fill it in through
 * per-field view binders, and posts the result as one multipart request. newInstance stores the
 * template id in the arguments. initViewAndEvent reads it back, registers one binder per bean
 * class and calls loadData, which turns each entry of the response's data array into a bean chosen
 * by its type string and hands the list to the adapter. Pickers opened by goWeiKe, goFile and
 * goCamera report back through the popup callback, onActivityResult or onFragmentResult into the
 * binders kept as fields. clickFb walks the adapter's beans in order, checks required fields,
 * flattens each bean into key-prefixed form parameters plus image and file lists, and posts them;
 * requests are tagged with the fragment so onDestroyView can cancel them.
 */
package com.telnerel.peiyou.ui.smoment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.RxFileTool;
import com.tamsiree.rxkit.view.RxToast;
import com.tamsiree.rxui.view.dialog.RxDialogSure;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.ui.smoment.bean.FjBean;
import com.telnerel.peiyou.ui.smoment.bean.KcBean;
import com.telnerel.peiyou.ui.smoment.bean.MbBaseBean;
import com.telnerel.peiyou.ui.smoment.bean.MbBjBean;
import com.telnerel.peiyou.ui.smoment.bean.MbBtBean;
import com.telnerel.peiyou.ui.smoment.bean.MbDsBean;
import com.telnerel.peiyou.ui.smoment.bean.MbFgBean;
import com.telnerel.peiyou.ui.smoment.bean.MbFjBean;
import com.telnerel.peiyou.ui.smoment.bean.MbKXBean;
import com.telnerel.peiyou.ui.smoment.bean.MbKmBean;
import com.telnerel.peiyou.ui.smoment.bean.MbNrBean;
import com.telnerel.peiyou.ui.smoment.bean.MbSjJyBean;
import com.telnerel.peiyou.ui.smoment.bean.MbSjQjBean;
import com.telnerel.peiyou.ui.smoment.bean.MbTjFsBean;
import com.telnerel.peiyou.ui.smoment.bean.MbTjKjBean;
import com.telnerel.peiyou.ui.smoment.bean.MbTjWkBean;
import com.telnerel.peiyou.ui.smoment.bean.MbTkXzBean;
import com.telnerel.peiyou.ui.smoment.bean.SjJyBean;
import com.telnerel.peiyou.ui.smoment.pop.IKcXzCallBack;
import com.telnerel.peiyou.ui.smoment.pop.KcXzPopup;
import com.telnerel.peiyou.ui.smoment.viewbinder.MbBjViewBinder;
import com.telnerel.peiyou.ui.smoment.viewbinder.MbBtViewBinder;
import com.telnerel.peiyou.ui.smoment.viewbinder.MbDsViewBinder;
import com.telnerel.peiyou.ui.smoment.viewbinder.MbFgViewBinder;
import com.telnerel.peiyou.ui.smoment.viewbinder.MbFjViewBinder;
import com.telnerel.peiyou.ui.smoment.viewbinder.MbKmViewBinder;
import com.telnerel.peiyou.ui.smoment.viewbinder.MbKxViewBinder;
import com.telnerel.peiyou.ui.smoment.viewbinder.MbNrViewBinder;
import com.telnerel.peiyou.ui.smoment.viewbinder.MbSjJyViewBinder;
import com.telnerel.peiyou.ui.smoment.viewbinder.MbSjQjViewBinder;
import com.telnerel.peiyou.ui.smoment.viewbinder.MbTjFsViewBinder;
import com.telnerel.peiyou.ui.smoment.viewbinder.MbTjKjViewBinder;
import com.telnerel.peiyou.ui.smoment.viewbinder.MbTkViewBinder;
import com.telnerel.peiyou.ui.smoment.viewbinder.MbWkViewBinder;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.WrapContentLinearLayoutManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.HashMap;

import me.drakeet.multitype.Items;

/**
 * 班级圈发布
 */

public class BxqFbFragment extends BaseFragment {

    /**
     * Bundle key for the template id; newInstance writes it and initViewAndEvent reads it, so both
     * must keep using this one constant.
     */
    private static final String TYPEID = "typeId";

    /**
     * ButterKnife fields looked up by the layout ids; they are only usable after the layout is
     * bound, which is why they are first touched in initViewAndEvent.
     */
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Used only as a scroll container: initRv switches it to pure scroll mode, so pulling gives an
     * overscroll bounce and never starts a refresh.
     */
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefresh;  //下拉刷新布局
    /**
     * The adapter's item list is the form state itself; clickFb reads the filled beans back from
     * it, so its order is the order fields are validated and posted.
     */
    private CommonAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_bxq_fb;
    }

    @Override
    protected void initInject() {
        // Injects this fragment's dependencies through the application-wide fragment component.
        App.getInstance().getFragmentComponent().inject(this);
    }


    /**
     * Template id taken from the arguments; it is sent as templateId both when loading the
     * template and when publishing, so the posted form refers to the same template whose fields
     * were shown.
     */
    private String typeId;

    /**
     * Passing the id through arguments rather than a constructor lets the framework restore it
     * when it recreates the fragment, since a recreated fragment gets its saved arguments back but
     * none of its constructor values.
     */
    public static BxqFbFragment newInstance(String typeId) {
        Bundle bundle = new Bundle();
        bundle.putString(TYPEID, typeId);
        BxqFbFragment fragment = new BxqFbFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViewAndEvent() {
        // Switches the status bar to dark text and icons for this screen.
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        // Relies on creation through newInstance: without arguments getArguments() returns null
        // and this line throws NullPointerException.
        typeId = getArguments().getString(TYPEID);

        tv_title.setText("发布作业");


        // initRv must run first, because loadData's subscriber writes into mAdapter, which initRv
        // creates; swapping the two calls would leave mAdapter null when the data arrives.
        initRv();
        loadData();

    }

    /**
     * Closes the screen without setting a fragment result, unlike a successful publish, which sets
     * RESULT_OK before popping.
     */
    @OnClick(R.id.imageView_back)
    void clickBckImg() {
        //返回
        pop();
    }


    /**
     * maxSize is the room the caller computed as left; zero or less shows the limit warning and
     * opens nothing. defualtList and mode go to the popup unchanged. When the user confirms, the
     * whole returned selection goes to wkViewBinder.setWkList, so the cap of 20 is checked against
     * that full selection: picking 21 items shows the warning and leaves the binder untouched.
     */
    public void goWeiKe(List<KcBean> defualtList, int maxSize, int mode) {
        if (maxSize <= 0) {
            RxToast.warning("微课数量最多不超过20个！");
            return;
        }
        // The popup is built on mContext and shown at once; its callback runs later, after this
        // method has returned.
        new XPopup.Builder(mContext).asCustom(new KcXzPopup(mContext, mode, defualtList, new IKcXzCallBack() {
            @Override
            public void onSelect(List<KcBean> list) {
                if (list.size() > 20) {
                    RxToast.warning("微课数量最多不超过20个！");
                } else {
                    wkViewBinder.setWkList(list);
                }
            }
        })).show();
    }

    /**
     * maxSize of zero or less means the attachment limit is reached and the picker is not opened.
     * Otherwise the system document picker starts, and its answer comes back in onActivityResult
     * under request code 110.
     */
    public void goFile(int maxSize) {
        if (maxSize <= 0) {
            RxToast.warning("文件数量最多不超过10个！");
            return;
        }
        // CATEGORY_OPENABLE asks only for items that can be opened as a stream, so the returned
        // Uri can be resolved to readable content.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        String[] mimeTypes = {
                "application/msword",//.doc
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",//.docx
                "application/pdf",//.pdf
                "application/vnd.ms-powerpoint",//.ppt
                "application/vnd.openxmlformats-officedocument.presentationml.presentation",//.pptx
                "application/vnd.ms-excel",//.xls
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"//.xlsx
        };
        intent.setType("application/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        startActivityForResult(intent, 110);
    }

    /**
     * type true opens the camera for a single photo; false opens the gallery for several images,
     * capped at maxSize. Both routes report to onActivityResult under
     * PictureConfig.CHOOSE_REQUEST, where the selection is handed to fjViewBinder.setTpList.
     */
    public void goCamera(boolean type, int maxSize) {

        if (maxSize <= 0) {
            RxToast.warning("图片数量最多不超过10张！");
            return;
        }

        if (type) {//type为true,拍照
            // Camera capture asks for compression, so the result handler prefers the compressed
            // path of the photo over its original one.
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .minSelectNum(1)
                    .selectionMode(PictureConfig.SINGLE)
                    .previewImage(true)
                    .isCamera(true)
                    .compress(true)
                    .imageFormat(".png")
                    .previewEggs(false)
                    .minimumCompressSize(800)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else {
            // maxSelectNum(maxSize) caps this pick at the room left: with maxSize 3 the gallery
            // lets at most 3 images be ticked, and with 1 it still uses multiple mode but stops at
            // one.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .minSelectNum(1)//最小选择数量
                    .maxSelectNum(maxSize)// 最大图片选择数量
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .isCamera(false)
                    .compress(true)
                    .synOrAsy(true)
                    .glideOverride(160, 160)
                    .previewEggs(false)
                    .minimumCompressSize(800)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    /**
     * These binders are kept as fields because picker results arrive later, in onActivityResult,
     * onFragmentResult or the popup callback, and must reach the same instances registered with
     * the adapter. initRv creates them, so they are null before it runs.
     */
    private MbTkViewBinder tkViewBinder;
    private MbWkViewBinder wkViewBinder;
    private MbFjViewBinder fjViewBinder;
    private MbSjJyViewBinder sjJyViewBinder;

    /**
     * Wraps the callback-based request in an Observable so that parsing runs off the main thread
     * and the adapter is updated on it. Only a response with status 0 is emitted. A non-zero
     * status or an empty body hides the loading dialog and emits nothing, and an HTTP failure
     * becomes a stream error. The stream never completes by itself; the subscriber's onNext ends
     * the loading state.
     */
    private void loadData() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> e) throws Exception {
                JSONObject json = new JSONObject();
                json.put("templateId", typeId);
                // Tagging with the fragment lets onDestroyView cancel this request along with the
                // publish request.
                OkGo.<String>post("https://curriculum.example/classRing/getClassRingTemplateContent")
                        .tag(BxqFbFragment.this)
                        .upJson(json.toJSONString())
                        .execute(new JsonCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // With an empty body nothing is emitted and no error is raised, so
                                // hiding the loading dialog here is the only thing that ends it.
                                if (!RxDataTool.isNullString(response.body())) {
                                    JSONObject jsonObject = JSON.parseObject(response.body());
                                    if (jsonObject.getIntValue("status") == 0) {
                                        // The raw body is forwarded unchanged; the map step parses
                                        // it again to build the items.
                                        e.onNext(response.body());
                                    } else {
                                        hidLoading(100);
                                        // A non-zero status shows the server's msg when there is
                                        // one and a generic failure message otherwise, and the
                                        // stream stays silent.
                                        if (jsonObject.getString("msg") != null) {
                                            RxToast.error(jsonObject.getString("msg"));
                                        } else {
                                            RxToast.error("请求失败，请稍后重试");
                                        }
                                    }
                                } else {
                                    hidLoading(100);
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                // tryOnError instead of onError: if the subscription was already
                                // disposed, the error is dropped rather than sent to RxJava's
                                // global error handler.
                                e.tryOnError(response.getException());
                            }
                        });

            }
        }).observeOn(Schedulers.io())
                .map(new Function<String, Items>() {
                    @Override
                    public Items apply(String str) throws Exception {
                        Items items = new Items();
                        if (!RxDataTool.isNullString(str)) {
                            JSONObject jsonObject = JSON.parseObject(str);
                            if (jsonObject.getIntValue("status") == 0) {
                                if (jsonObject != null) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                                    if (jsonArray != null) {
                                        // Each field is read as a string, so a field the entry
                                        // lacks becomes null on the bean rather than failing the
                                        // parse.
                                        int total = jsonArray.size();
                                        for (int i = 0; i < total; i++) {
                                            JSONObject json = jsonArray.getJSONObject(i);
                                            String id = json.getString("id");
                                            String title = json.getString("title");//标题
                                            String tipText = json.getString("tipText");//输入框提示文字
                                            String presetContent = json.getString("presetContent");//输入框默认内容
                                            String isRequired = json.getString("isRequired");//是否必填
                                            String options = json.getString("options");//标签数组
                                            // type and key are copied onto every bean: clickFb
                                            // branches on type again and prefixes each parameter
                                            // name with key.
                                            String type = json.getString("type");
                                            String key = json.getString("key");
                                            if ("1".equals(type)) {//标题
                                                MbBtBean mbBtBean = new MbBtBean();
                                                mbBtBean.setType(type);
                                                mbBtBean.setId(id);
                                                mbBtBean.setTitle(title);
                                                mbBtBean.setTipText(tipText);
                                                mbBtBean.setPresetContent(presetContent);
                                                mbBtBean.setIsRequired(isRequired);
                                                mbBtBean.setOptions(options);
                                                mbBtBean.setKey(key);
                                                items.add(mbBtBean);
                                            } else if ("2".equals(type)) {//内容
                                                MbNrBean mbNrBean = new MbNrBean();
                                                mbNrBean.setType(type);
                                                mbNrBean.setId(id);
                                                mbNrBean.setTitle(title);
                                                mbNrBean.setTipText(tipText);
                                                mbNrBean.setPresetContent(presetContent);
                                                mbNrBean.setIsRequired(isRequired);
                                                mbNrBean.setOptions(options);
                                                mbNrBean.setKey(key);
                                                items.add(mbNrBean);
                                            } else if ("6".equals(type)) {
                                                MbDsBean mbDsBean = new MbDsBean();
                                                mbDsBean.setType(type);
                                                mbDsBean.setId(id);
                                                mbDsBean.setTitle(title);
                                                mbDsBean.setTipText(tipText);
                                                mbDsBean.setPresetContent(presetContent);
                                                mbDsBean.setIsRequired(isRequired);
                                                mbDsBean.setOptions(options);
                                                mbDsBean.setKey(key);
                                                items.add(mbDsBean);
                                            } else if ("7".equals(type)) {//时间区间
                                                MbSjQjBean mbSjQjBean = new MbSjQjBean();
                                                mbSjQjBean.setType(type);
                                                mbSjQjBean.setId(id);
                                                mbSjQjBean.setTitle(title);
                                                mbSjQjBean.setTipText(tipText);
                                                mbSjQjBean.setPresetContent(presetContent);
                                                mbSjQjBean.setIsRequired(isRequired);
                                                mbSjQjBean.setOptions(options);
                                                mbSjQjBean.setKey(key);
                                                items.add(mbSjQjBean);
                                            } else if ("8".equals(type)) {//科目
                                                MbKmBean mbKmBean = new MbKmBean();
                                                mbKmBean.setType(type);
                                                mbKmBean.setId(id);
                                                mbKmBean.setTitle(title);
                                                mbKmBean.setTipText(tipText);
                                                mbKmBean.setPresetContent(presetContent);
                                                mbKmBean.setIsRequired(isRequired);
                                                mbKmBean.setOptions(options);
                                                mbKmBean.setKey(key);
                                                items.add(mbKmBean);
                                            } else if ("9".equals(type)) {//班级
                                                MbBjBean mbBjBean = new MbBjBean();
                                                mbBjBean.setType(type);
                                                mbBjBean.setId(id);
                                                mbBjBean.setTitle(title);
                                                mbBjBean.setTipText(tipText);
                                                mbBjBean.setPresetContent(presetContent);
                                                mbBjBean.setIsRequired(isRequired);
                                                mbBjBean.setOptions(options);
                                                mbBjBean.setKey(key);
                                                items.add(mbBjBean);
                                            } else if ("10".equals(type)) {
                                                MbTjFsBean mbTjFsBean = new MbTjFsBean();
                                                mbTjFsBean.setType(type);
                                                mbTjFsBean.setId(id);
                                                mbTjFsBean.setTitle(title);
                                                mbTjFsBean.setTipText(tipText);
                                                mbTjFsBean.setPresetContent(presetContent);
                                                mbTjFsBean.setIsRequired(isRequired);
                                                mbTjFsBean.setOptions(options);
                                                mbTjFsBean.setKey(key);
                                                items.add(mbTjFsBean);
                                            } else if ("11".equals(type)) {//是否可见
                                                MbTjKjBean mbTjKjBean = new MbTjKjBean();
                                                mbTjKjBean.setType(type);
                                                mbTjKjBean.setId(id);
                                                mbTjKjBean.setTitle(title);
                                                mbTjKjBean.setTipText(tipText);
                                                mbTjKjBean.setPresetContent(presetContent);
                                                mbTjKjBean.setIsRequired(isRequired);
                                                mbTjKjBean.setOptions(options);
                                                mbTjKjBean.setKey(key);
                                                items.add(mbTjKjBean);
                                            } else if ("12".equals(type)) {
                                                MbKXBean mbKXBean = new MbKXBean();
                                                mbKXBean.setType(type);
                                                mbKXBean.setId(id);
                                                mbKXBean.setKey(key);
                                                items.add(mbKXBean);
                                            } else if ("13".equals(type)) {//题库选择
                                                MbTkXzBean mbTkXzBean = new MbTkXzBean();
                                                mbTkXzBean.setType(type);
                                                mbTkXzBean.setId(id);
                                                mbTkXzBean.setTitle(title);
                                                mbTkXzBean.setTipText(tipText);
                                                mbTkXzBean.setPresetContent(presetContent);
                                                mbTkXzBean.setIsRequired(isRequired);
                                                mbTkXzBean.setOptions(options);
                                                mbTkXzBean.setKey(key);
                                                items.add(mbTkXzBean);
                                            } else if ("14".equals(type)) {//添加微课
                                                MbTjWkBean mbTjWkBean = new MbTjWkBean();
                                                mbTjWkBean.setType(type);
                                                mbTjWkBean.setId(id);
                                                mbTjWkBean.setTitle(title);
                                                mbTjWkBean.setTipText(tipText);
                                                mbTjWkBean.setPresetContent(presetContent);
                                                mbTjWkBean.setIsRequired(isRequired);
                                                mbTjWkBean.setOptions(options);
                                                mbTjWkBean.setKey(key);
                                                items.add(mbTjWkBean);
                                            } else if ("15".equals(type)) {//添加附件
                                                MbFjBean mbFjBean = new MbFjBean();
                                                mbFjBean.setType(type);
                                                mbFjBean.setId(id);
                                                mbFjBean.setTitle(title);
                                                mbFjBean.setTipText(tipText);
                                                mbFjBean.setPresetContent(presetContent);
                                                mbFjBean.setIsRequired(isRequired);
                                                mbFjBean.setOptions(options);
                                                mbFjBean.setKey(key);
                                                items.add(mbFjBean);
                                            } else if ("16".equals(type)) {//分割线
                                                MbFgBean mbFgBean = new MbFgBean();
                                                mbFgBean.setType(type);
                                                mbFgBean.setId(id);
                                                mbFgBean.setKey(key);
                                                items.add(mbFgBean);
                                            } else if ("17".equals(type)) {//试卷课件
                                                MbSjJyBean mbSjJyBean = new MbSjJyBean();
                                                mbSjJyBean.setType(type);
                                                mbSjJyBean.setId(id);
                                                mbSjJyBean.setTitle(title);
                                                mbSjJyBean.setTipText(tipText);
                                                mbSjJyBean.setPresetContent(presetContent);
                                                mbSjJyBean.setIsRequired(isRequired);
                                                mbSjJyBean.setOptions(options);
                                                mbSjJyBean.setKey(key);
                                                items.add(mbSjJyBean);
                                            }

                                        }
                                    }
                                }
                            } else {
                                if (jsonObject.getString("msg") != null) {
                                    RxToast.error(jsonObject.getString("msg"));
                                } else {
                                    RxToast.error("请求失败，请稍后重试");
                                }
                            }
                        }
                        return items;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Items>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs before the request body in create executes, so the
                        // disposable is registered and the loading dialog shows before the network
                        // call starts.
                        addDisposable(d);
                        showLoading("正在加载中...");
                    }

                    @Override
                    public void onNext(Items itemsBeans) {
                        mAdapter.setItems(itemsBeans);
                        mAdapter.notifyDataSetChanged();
                        onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors, such as exceptions while parsing in map, and failed HTTP
                        // calls reach here.
                        e.printStackTrace();
                        // Every stream error ends the same way: loading hidden and one network
                        // message shown.
                        hidLoading(100);
                        RxToast.error("网络连接中断，请检查网络设置！");
                    }

                    @Override
                    public void onComplete() {
                        // The dialog text is switched to the success message first, then hidden
                        // after a 200 delay instead of the 100 used on failure paths, so the
                        // message stays readable briefly.
                        showLoading("加载成功！");
                        hidLoading(200);
                    }
                });
    }

    /**
     * Validates and sends the whole form. Beans are read in adapter order; the first required
     * field left empty shows its warning and returns before anything is sent. Each bean adds
     * key.type plus key.content or key.time. Example: a title bean with key k1, type 1 and content
     * abc gives k1.type=1 and k1.content=abc. Attachment files are collected across all beans into
     * imgs and files.
     */
    @OnClick(R.id.send_tv)
    void clickFb() {
        List<?> items = mAdapter.getItems();
        int total = items.size();

        List<File> imgs = new ArrayList<>();
        List<File> files = new ArrayList<>();

        HashMap<String, String> params = new HashMap<>();
        // Fixed type 0 and the template id are sent with every publish, alongside the per-field
        // parameters.
        params.put("type", "0");
        params.put("templateId", typeId); //模版id
        for (int i = 0; i < total; i++) {
            // The cast needs every adapter item to be an MbBaseBean; an item of any other class
            // would throw ClassCastException here.
            MbBaseBean mbBaseBean = (MbBaseBean) items.get(i);
            String type = mbBaseBean.getType();
            // Parameters live in one HashMap keyed by key-prefixed names, so two beans sharing a
            // key would overwrite each other's values and only the later bean's would be sent.
            params.put(mbBaseBean.getKey() + ".type", type);

            if ("1".equals(type)) {//标题
                MbBtBean mbBtBean = (MbBtBean) mbBaseBean;
                // isRequired is compared as the string 1; any other value, null included, makes
                // the field optional, and the empty content is then sent as is.
                if ("1".equals(mbBtBean.getIsRequired()) && RxDataTool.isNullString(mbBtBean.getContent())) {
                    RxToast.warning("请输入标题");
                    return;
                }
                params.put(mbBaseBean.getKey() + ".content", mbBtBean.getContent());
            } else if ("2".equals(type)) {//内容
                MbNrBean nrBean = (MbNrBean) mbBaseBean;
                if ("1".equals(nrBean.getIsRequired()) && RxDataTool.isNullString(nrBean.getContent())) {
                    RxToast.warning("请输入内容");
                    return;
                }
                params.put(mbBaseBean.getKey() + ".content", nrBean.getContent());
            } else if ("6".equals(type)) {
                // Type 6 has no required check. Empty content sends content 0 and no time; filled
                // content sends content 1 plus the same text as key.time, e.g. a content of
                // 2024-05-01 10:00 gives content 1 and that time.
                MbDsBean dsBean = (MbDsBean) mbBaseBean;
                if (RxDataTool.isNullString(dsBean.getContent())) {
                    params.put(mbBaseBean.getKey() + ".content", "0");
                } else {
                    params.put(mbBaseBean.getKey() + ".content", "1");
                    params.put(mbBaseBean.getKey() + ".time", dsBean.getContent());
                }
            } else if ("7".equals(type)) {//时间区间
                MbSjQjBean sjQjBean = (MbSjQjBean) mbBaseBean;
                if ("1".equals(sjQjBean.getIsRequired()) && RxDataTool.isNullString(sjQjBean.getContent())) {
                    RxToast.warning("请选择截止时间");
                    return;
                }
                // The time range value is sent under key.time, not key.content.
                params.put(mbBaseBean.getKey() + ".time", sjQjBean.getContent());
            } else if ("8".equals(type)) {//科目
                MbKmBean kmBean = (MbKmBean) mbBaseBean;
                if ("1".equals(kmBean.getIsRequired()) && RxDataTool.isNullString(kmBean.getContent())) {
                    RxToast.warning("请选择科目");
                    return;
                }
                params.put(mbBaseBean.getKey() + ".content", kmBean.getContent());
            } else if ("9".equals(type)) {//班级
                MbBjBean bjBean = (MbBjBean) mbBaseBean;
                if ("1".equals(bjBean.getIsRequired()) && RxDataTool.isNullString(bjBean.getContent())) {
                    RxToast.warning("请选择班级");
                    return;
                }
                params.put(mbBaseBean.getKey() + ".content", bjBean.getContent());
            } else if ("10".equals(type)) {
                // Only content exactly equal to 1 sends 1; anything else, null included, sends 0.
                MbTjFsBean tjFsBean = (MbTjFsBean) mbBaseBean;
                if ("1".equals(tjFsBean.getContent())) {
                    params.put(mbBaseBean.getKey() + ".content", "1");
                } else {
                    params.put(mbBaseBean.getKey() + ".content", "0");
                }
            } else if ("11".equals(type)) {//是否可见
                MbTjKjBean mbTjKjBean = (MbTjKjBean) mbBaseBean;
                // The boolean isKj is turned into 1 or 0.
                if (mbTjKjBean.isKj()) {
                    params.put(mbBaseBean.getKey() + ".content", "1");
                } else {
                    params.put(mbBaseBean.getKey() + ".content", "0");
                }
            } else if ("13".equals(type)) {//题库
                MbTkXzBean mbTkXzBean = (MbTkXzBean) mbBaseBean;
                // The question bank field checks and sends getIds() rather than a content value.
                if ("1".equals(mbTkXzBean.getIsRequired()) && RxDataTool.isNullString(mbTkXzBean.getIds())) {
                    RxToast.warning("请选择题库");
                    return;
                }
                params.put(mbBaseBean.getKey() + ".content", mbTkXzBean.getIds());
            } else if ("14".equals(type)) {//微课
                MbTjWkBean mbTjWkBean = (MbTjWkBean) mbBaseBean;
                if ("1".equals(mbTjWkBean.getIsRequired()) && (mbTjWkBean.getKcList() == null || mbTjWkBean.getKcList().size() == 0)) {
                    RxToast.warning("请选择微课");
                    return;
                }
                // Each picked course becomes one JSON object with currId, currType, currImg and
                // currName, and the array is sent as a JSON string; two courses give a two-element
                // array in list order. With no courses the content is null.
                List<KcBean> kcList = mbTjWkBean.getKcList();
                if (kcList == null || kcList.size() == 0) {
                    params.put(mbBaseBean.getKey() + ".content", null);
                } else {
                    JSONArray jsonArray = new JSONArray();
                    for (int k = 0; k < kcList.size(); k++) {
                        JSONObject json = new JSONObject();
                        json.put("currId", kcList.get(k).getId());
                        json.put("currType", kcList.get(k).getCurrType());
                        json.put("currImg", kcList.get(k).getCurrImg());
                        json.put("currName", kcList.get(k).getName());
                        jsonArray.add(json);
                    }
                    params.put(mbBaseBean.getKey() + ".content", jsonArray.toJSONString());
                }
            } else if ("15".equals(type)) {//附件
                // Attachments get a null content; their files go into the shared imgs and files
                // lists instead of key-named parameters. The required check passes when either the
                // image list or the document list has at least one entry.
                params.put(mbBaseBean.getKey() + ".content", null);
                MbFjBean mbFjBean = (MbFjBean) mbBaseBean;
                if ("1".equals(mbFjBean.getIsRequired()) && (mbFjBean.getTpList() == null || mbFjBean.getTpList().size() == 0) && (mbFjBean.getWjList() == null || mbFjBean.getWjList().size() == 0)) {
                    RxToast.warning("请选择附件");
                    return;
                }
                List<FjBean> tpList = mbFjBean.getTpList();//图片
                List<FjBean> wjList = mbFjBean.getWjList();//文件
                if (tpList != null && tpList.size() > 0) {
                    for (FjBean fjBean : tpList) {
                        // The stored path is the compressed path when the picker compressed the
                        // image (see onActivityResult), so that file is what gets uploaded.
                        imgs.add(new File(fjBean.getPath()));
                    }
                }
                if (wjList != null && wjList.size() > 0) {
                    for (FjBean fjBean : wjList) {
                        files.add(new File(fjBean.getPath()));
                    }
                }
            } else if ("17".equals(type)) {//试卷课件
                MbSjJyBean mbSjJyBean = (MbSjJyBean) mbBaseBean;
                if ("1".equals(mbSjJyBean.getIsRequired()) && (mbSjJyBean.getSjJyList() == null || mbSjJyBean.getSjJyList().size() == 0)) {
                    RxToast.warning("请选择试卷课件");
                    return;
                }
                List<SjJyBean> sjJyList = mbSjJyBean.getSjJyList();
                if (sjJyList == null || sjJyList.size() == 0) {
                    params.put(mbBaseBean.getKey() + ".content", null);
                } else {
                    // Ids are joined with commas and no trailing comma: ids 5, 8 and 9 give 5,8,9.
                    // An empty or null list sends a null content.
                    StringBuilder ids = new StringBuilder();
                    int count = sjJyList.size();
                    for (int j = 0; j < count; j++) {
                        ids.append(sjJyList.get(j).getId()).append(j == count - 1 ? "" : ",");
                    }
                    params.put(mbBaseBean.getKey() + ".content", ids.toString());
                }
            } else {
                // Any other type, such as 12 or 16, only sends its type and a null content.
                params.put(mbBaseBean.getKey() + ".content", null);
            }
        }

        // Loading is shown only after validation has passed, so the early returns above never
        // leave a dialog open.
        showLoading("正在发布中...");

        // One multipart request carries the form parameters plus every image under imgList and
        // every document under fileList, in the order the beans listed them.
        OkGo.<String>post("https://curriculum.example/classRing/addTeacherIssue")
                .tag(this)
                .isMultipart(true)
                .params(params)
                .addFileParams("imgList", imgs)
                .addFileParams("fileList", files)
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hidLoading(100);
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        // Status 0 means the publish succeeded: the starting fragment gets
                        // RESULT_OK with no data, and this screen closes.
                        if (jsonObject.getIntValue("status") == 0) {
                            RxToast.success("发布成功！");
                            setFragmentResult(Activity.RESULT_OK, null);
                            pop();
                        } else {
                            if (jsonObject.getString("msg") != null) {
                                RxToast.error(jsonObject.getString("msg"));
                            } else {
                                RxToast.error("发布失败，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // An HTTP failure keeps the user on the form with all entries intact, so
                        // publishing can be retried.
                        hidLoading(100);
                        RxToast.error("发布失败，请稍后重试");
                    }
                });
    }

    /**
     * Sets up the list in pure scroll mode and registers one binder per bean class; the classes
     * must match those loadData builds, or the adapter has no binder for a bean. Most binders
     * receive this fragment; the binders for MbKXBean and MbFgBean take no argument.
     */
    private void initRv() {
        mRefresh.setEnablePureScrollMode(true);

        mAdapter = new CommonAdapter();
        mAdapter.register(MbBtBean.class, new MbBtViewBinder(this));
        mAdapter.register(MbNrBean.class, new MbNrViewBinder(this));
        mAdapter.register(MbDsBean.class, new MbDsViewBinder(this));
        mAdapter.register(MbSjQjBean.class, new MbSjQjViewBinder(this));
        mAdapter.register(MbKmBean.class, new MbKmViewBinder(this));
        mAdapter.register(MbBjBean.class, new MbBjViewBinder(this));
        mAdapter.register(MbTjFsBean.class, new MbTjFsViewBinder(this));
        mAdapter.register(MbTjKjBean.class, new MbTjKjViewBinder(this));
        mAdapter.register(MbKXBean.class, new MbKxViewBinder());

        // These four binders are also kept in fields so picker results can be routed to them
        // later.
        tkViewBinder = new MbTkViewBinder(this);
        mAdapter.register(MbTkXzBean.class, tkViewBinder);
        wkViewBinder = new MbWkViewBinder(this);
        mAdapter.register(MbTjWkBean.class, wkViewBinder);
        fjViewBinder = new MbFjViewBinder(this);
        mAdapter.register(MbFjBean.class, fjViewBinder);

        sjJyViewBinder = new MbSjJyViewBinder(this);
        mAdapter.register(MbSjJyBean.class, sjJyViewBinder);

        mAdapter.register(MbFgBean.class, new MbFgViewBinder());

        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);

    }

    private final String DOC = "application/msword";
    private final String XLS = "application/vnd.ms-excel";
    private final String PPT = "application/vnd.ms-powerpoint";
    private final String DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
    private final String XLSX = "application/x-excel";
    private final String PPTX = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
    private final String PDF = "application/pdf";

    /**
     * Routes picker results by request code; anything not RESULT_OK, such as a cancelled pick, is
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 110: {
                    // The returned path is only accepted by its file extension. The accepted set
                    // is .doc, .docx, .pdf, .ppt, .pptx, .xls, .xlsx and .txt, the same set the error
                    // dialog lists.
                    Uri fileUri = data.getData();
                    // Turns the content Uri into a file path; when that fails it returns null, and
                    // the error dialog is shown instead.
                    String filePath = RxFileTool.getPathFromUri(mContext, fileUri);

                    if (filePath != null && (filePath.endsWith(".doc") || filePath.endsWith(".docx") || filePath.endsWith(".pdf") || filePath.endsWith(".ppt") || filePath.endsWith(".pptx") || filePath.endsWith(".xls") || filePath.endsWith(".xlsx") || filePath.endsWith(".txt"))) {
                        // The name is the last path segment: /storage/docs/report.pdf gives
                        // report.pdf. File type 1 marks a document; images use 0.
                        String[] array = filePath.split("/");
                        FjBean fjBean = new FjBean();
                        fjBean.setPath(filePath);
                        fjBean.setFileType("1");
                        if (array != null && array.length > 0) {
                            String name = array[array.length - 1];
                            fjBean.setFileName(name);
                        }
                        // Each document pick arrives singly and goes to addWjList, while image
                        // picks hand over a whole selection to setTpList.
                        fjViewBinder.addWjList(fjBean);
                    } else {
                        // The dialog can't be dismissed by touching outside it or pressing back;
                        // only its button closes it.
                        final RxDialogSure rxDialogSure = new RxDialogSure(mContext);
                        rxDialogSure.setCanceledOnTouchOutside(false);
                        rxDialogSure.setCancelable(false);
                        rxDialogSure.getLogoView().setVisibility(View.INVISIBLE);
                        rxDialogSure.setTitle("选择文件失败");
                        rxDialogSure.getContentView().setText("可选择文件类型：\n.doc .docx .pdf .ppt .pptx .xls .xlsx .txt");
                        rxDialogSure.getSureView().setText("我知道了");
                        rxDialogSure.getSureView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                rxDialogSure.cancel();
                            }
                        });
                        rxDialogSure.show();
                    }
                    break;
                }
                case PictureConfig.CHOOSE_REQUEST://图片选择回调
                    if (data != null) {
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        List<FjBean> tpList = new ArrayList<>();
                        for (LocalMedia localMedia : selectList) {
                            FjBean fb = new FjBean();
                            // The compressed path is preferred when compression ran, so clickFb
                            // uploads the smaller file.
                            String path = localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getPath();
                            fb.setPath(path);
                            fb.setFileType("0");
                            tpList.add(fb);
                        }
                        // The whole picked set is handed over at once as the image list.
                        fjViewBinder.setTpList(tpList);
                    }
                    break;
                // Codes 111 and 112 carry question bank ids in the IDS extra; 111 passes them to
                // addIdList and 112 to setIdList. A missing or empty extra is ignored.
                case 111:
                    if (!RxDataTool.isNullString(data.getStringExtra("IDS"))) {
                        tkViewBinder.addIdList(data.getStringExtra("IDS"));
                    }
                    break;
                case 112:
                    if (!RxDataTool.isNullString(data.getStringExtra("IDS"))) {
                        tkViewBinder.setIdList(data.getStringExtra("IDS"));
                    }
                    break;
            }
        }
    }


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 117) {
                List<SjJyBean> ls = (List<SjJyBean>) data.getSerializable("data");
                sjJyViewBinder.setSjJyList(ls);
            }
        }
    }


    @Override
    public void onDestroyView() {
        // Cancels the load and publish requests tagged with this fragment so that their callbacks
        // don't reach the destroyed views, then deletes the picture library's cache files,
        // compressed images included, once the form is gone.
        OkGo.getInstance().cancelTag(this);
        PictureFileUtils.deleteCacheDirFile(_mActivity.getApplicationContext());
        super.onDestroyView();
    }
}
