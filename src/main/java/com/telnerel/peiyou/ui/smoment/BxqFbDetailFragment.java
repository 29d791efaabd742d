/*
 * Shows one class-ring assignment (issue) and lets a teacher open grading or a student submit
 * answers and images. initViewAndEvent reads issueId, classId, sfType and isOff from the arguments
 * and has initRv build an adapter with one view binder per bean type. loadData then posts to a
 * teacher or student details endpoint, turns the JSON into an Items list on an IO thread and shows
 * it on the main thread. Fields set while parsing (isIssueTeacher, isSubmit, remarkNum,
 * submitUserNum, needImg, hasTk) later drive the bottom button and the submit path in clickFb. One
 * shared VideoView is moved between list rows by startPlay, openFile downloads and caches
 * attachments, and any child fragment result triggers a full reload.
 */
package com.telnerel.peiyou.ui.smoment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.common.util.Utils;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.RxNetTool;
import com.tamsiree.rxkit.view.RxToast;
import com.tamsiree.rxui.activity.ActivityWebView;
import com.tamsiree.rxui.view.dialog.RxDialogSureCancel;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.ui.cladetail.ClassDetailFragment;
import com.telnerel.peiyou.ui.home.bean.TitleMore;
import com.telnerel.peiyou.ui.pyclass.PyDetailFragment;
import com.telnerel.peiyou.ui.smoment.bean.FjBean;
import com.telnerel.peiyou.ui.smoment.bean.KcBean;
import com.telnerel.peiyou.ui.smoment.bean.MbBtBean;
import com.telnerel.peiyou.ui.smoment.bean.MbFgBean;
import com.telnerel.peiyou.ui.smoment.bean.MbKXBean;
import com.telnerel.peiyou.ui.smoment.bean.MbNrBean;
import com.telnerel.peiyou.ui.smoment.bean.MbSjJyBean;
import com.telnerel.peiyou.ui.smoment.bean.MbSjQjBean;
import com.telnerel.peiyou.ui.smoment.bean.MbTeaBean;
import com.telnerel.peiyou.ui.smoment.bean.MbTjKjBean;
import com.telnerel.peiyou.ui.smoment.bean.MbTjWkBean;
import com.telnerel.peiyou.ui.smoment.bean.MbTkXzBean;
import com.telnerel.peiyou.ui.smoment.bean.SjJyBean;
import com.telnerel.peiyou.ui.smoment.bean.ZyTpBean;
import com.telnerel.peiyou.ui.smoment.bean.ZyWjBean;
import com.telnerel.peiyou.ui.smoment.pop.TjTpPopup;
import com.telnerel.peiyou.ui.smoment.viewbinder.MbFgViewBinder;
import com.telnerel.peiyou.ui.smoment.viewbinder.MbKxViewBinder;
import com.telnerel.peiyou.ui.smoment.zyvb.ZyDeNrViewBinder;
import com.telnerel.peiyou.ui.smoment.zyvb.ZyDeSjJyViewBinder;
import com.telnerel.peiyou.ui.smoment.zyvb.ZyDeSjQjViewBinder;
import com.telnerel.peiyou.ui.smoment.zyvb.ZyDeTeaViewBinder;
import com.telnerel.peiyou.ui.smoment.zyvb.ZyDeTitleViewBinder;
import com.telnerel.peiyou.ui.smoment.zyvb.ZyDeTjViewBinder;
import com.telnerel.peiyou.ui.smoment.zyvb.ZyDeTkViewBinder;
import com.telnerel.peiyou.ui.smoment.zyvb.ZyDeTpViewBinder;
import com.telnerel.peiyou.ui.smoment.zyvb.ZyDeWjViewBinder;
import com.telnerel.peiyou.ui.smoment.zyvb.ZyDeWkViewBinder;
import com.telnerel.peiyou.ui.smoment.zyvb.ZyLsViewBinder;
import com.telnerel.peiyou.ui.xunlianying.OnSubmitClick;
import com.telnerel.peiyou.util.FileUtils;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.util.OpenFileUtil;
import com.telnerel.peiyou.video.DefinitionControlView;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.WrapContentLinearLayoutManager;
import com.telnerel.peiyou.widget.macgic.SelectPicPopupWindow;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;

/**
 * Implements OnRateSwitchListener so the DefinitionControlView built in initVideoView can hand
 * back a URL of another quality through onRateChange. Most state is in fields that are filled by
 * the asynchronous load and read later from click handlers, so a handler can run before the first
 * load has finished.
 */
public class BxqFbDetailFragment extends BaseFragment implements DefinitionControlView.OnRateSwitchListener {

    /**
     * issueId and classId come from the arguments bundle. They are sent with every details load
     * and every submit, and they are passed on to each child fragment this screen opens.
     */
    private String issueId;
    private String classId;
    /**
     * sfType "1" selects the teacher behaviour everywhere: details endpoint, button label,
     * statistics parsing and what clickFb opens. Any other value, including null, is handled as a
     * student.
     */
    private String sfType;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    /**
     * Created in initRv. loadData replaces its whole item list on each successful load and does
     * not merge with the previous items.
     */
    private CommonAdapter mAdapter;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.tv_fb)
    TextView tv_fb;
    /**
     * isIssueTeacher, isSubmit, remarkNum and submitUserNum are written as side effects of
     * loadData's map step on an IO thread and read afterwards in onNext and onComplete on the main
     * thread. They stay null until the first successful load. isOff comes from the arguments
     * instead and does not change.
     */
    private String isIssueTeacher, isSubmit, remarkNum, submitUserNum, isOff;
    /**
     * Kept as a field because clickFb, the popup submit callback, onActivityResult and loadData's
     * onComplete all talk to the question-bank binder directly. initRv creates it, and initRv runs
     * before loadData, so it is set before any of those paths can run.
     */
    private ZyDeTkViewBinder tkViewBinder;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Images picked through PictureSelector. Each CHOOSE_REQUEST result replaces the list, delete
     * trims it by index, and the popup's submit turns the entries into upload files.
     */
    private List<LocalMedia> selectMedia = new ArrayList<>();
    /**
     * A new menu window is created on every selectImgs call, and itemsOnClick dismisses it before
     * it opens the picker.
     */
    private SelectPicPopupWindow menuWindow;
    /**
     * Built lazily on the first showSelectPop call and reused after that, so its submit callback
     * is created only once.
     */
    private TjTpPopup popup;
    /**
     * needImg is set from a type-10 entry and hasTk from a type-13 entry while parsing. Neither is
     * reset at the start of a reload, so a reload whose content lacks those entries keeps the
     * earlier values.
     */
    private boolean needImg = false, hasTk = false;

    /**
     * The bundle is expected to carry issueId, classId, sfType and isOff as strings.
     * initViewAndEvent reads them once, and any key that is missing reads back as null.
     */
    public static BxqFbDetailFragment newInstance(Bundle args) {
        BxqFbDetailFragment fragment = new BxqFbDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        // Pops this fragment off the fragment stack, which returns to the previous screen.
        pop();
    }

    @OnClick({R.id.tv_fb})
    void clickFb() {
        if ("1".equals(sfType)) {//老师批阅功课
            Bundle bundle = new Bundle();
            bundle.putString("issueId", issueId);
            bundle.putString("classId", classId);
            bundle.putInt("index", 0);
            // Request code 2. Whatever comes back, onFragmentResult reloads the details so the
            // grading counts and button label refresh.
            startForResult(BxqZyTjFragment.newInstance(bundle), 2);
        } else {//学生提交功课
            // Returns without feedback. For students, initRv has already disabled the button and
            // shown the closed label when isOff is "1".
            if ("1".equals(isOff)) {
                return;
            }
            String finalJson = null;
            // finalJson stays null when the assignment has no question bank, and it is sent as the
            // userResultList field in that state.
            if (hasTk) {
                finalJson = tkViewBinder.getIds();
                // An empty or null id string counts as an unanswered bank, so the submit stops
                // with a warning toast.
                if (RxDataTool.isNullString(finalJson)) {
                    RxToast.warning("请完成题库！");
                    return;
                }
            }
            // fileList is never added to on this path, so the direct upload below sends an empty
            // imgList. Images are uploaded only through the popup callback in showSelectPop.
            List<File> fileList = new ArrayList<>();
            if (needImg) {
                // Storage permission is requested on every click. Only a grant opens the image
                // popup; a denial just shows a toast. In both cases the return below means nothing
                // is posted from here on the image path.
                new RxPermissions(_mActivity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean success) {
                        if (!success) {
                            RxToast.warning("读取内存卡权限被拒绝");
                        } else {
                            showSelectPop();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
                // Ends the image path. The actual upload happens later from the popup's
                // onSubSuccess callback.
                return;
            }
            // The loading dialog goes up before the request and is hidden at the start of both
            // callbacks.
            showLoading("正在提交...");
            Map<String, String> pameter = new HashMap<>();
            pameter.put("classId", classId);
            pameter.put("issueId", issueId);
            pameter.put("userResultList", finalJson);
            // Multipart POST with classId, issueId and the answer ids as form fields, plus the
            // imgList file part.
            PostRequest<String> request = OkGo.<String>post("https://curriculum.school.example/classRing/insertIssueUser").isMultipart(true).params(pameter);
            request.addFileParams("imgList", fileList);
            request.execute(new JsonCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    hidLoading(100);
                    JSONObject obj = JSON.parseObject(response.body());
                    // Status 0 is success. The button is hidden so the student cannot submit
                    // twice, RESULT_OK is set for the fragment that started this one, and the
                    // response data is passed as json_data with type 1 to BxqZyPyFragment.
                    if (obj.getIntValue("status") == 0) {
                        tv_fb.setVisibility(View.GONE);
                        setFragmentResult(Activity.RESULT_OK, null);
                        JSONObject dataJson = obj.getJSONObject("data");
                        Bundle bundle = new Bundle();
                        bundle.putString("issueId", issueId);
                        bundle.putString("classId", classId);
                        bundle.putString("json_data", dataJson.toJSONString());
                        bundle.putInt("type", 1);
                        start(BxqZyPyFragment.newInstance(bundle));
                    } else {
                        // Prefers the server's msg text and falls back to a generic retry toast.
                        if (obj.getString("msg") != null) {
                            RxToast.error(obj.getString("msg"));
                        } else {
                            RxToast.error("请求失败，请稍后重试");
                        }
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Hides the loading dialog on failure as well, so it does not stay up after an
                    // error.
                    hidLoading(100);
                    RxToast.error("请求失败，请稍后重试");
                }
            });
        }
    }

    private void showSelectPop() {
        // Converts the current selection into preview beans, using the compressed path when
        // compression produced one and fileType "0". This list is only used when the popup is
        // first built.
        List<FjBean> tpList = new ArrayList<>();
        for (LocalMedia i : selectMedia) {
            FjBean bean = new FjBean();
            bean.setPath(i.isCompressed() ? i.getCompressPath() : i.getPath());
            bean.setFileType("0");
            tpList.add(bean);
        }
        // The popup is built only once. On later calls the newly built tpList is not passed in;
        // onActivityResult refreshes the popup's list through setTpList instead.
        if (popup == null) {
            popup = (TjTpPopup) new XPopup.Builder(_mActivity)
                    .asCustom(new TjTpPopup(_mActivity, tpList, BxqFbDetailFragment.this, new OnSubmitClick() {
                        @Override
                        public void onSubSuccess(String center, String content) {
                            //提交老师布置功课
                            showLoading("正在提交...");
                            // Files are read from selectMedia at the moment of submit, so the
                            // upload matches the selection after any delete calls. Compressed
                            // paths are preferred, as in the previews.
                            List<File> fileList = new ArrayList<>();
                            for (LocalMedia i : selectMedia) {
                                fileList.add(new File(i.isCompressed() ? i.getCompressPath() : i.getPath()));
                            }
                            // The emptiness check on these ids already ran in clickFb before the
                            // popup was shown, and it is not repeated here.
                            String finalJson = tkViewBinder.getIds();
                            Map<String, String> pameter = new HashMap<>();
                            pameter.put("classId", classId);
                            pameter.put("issueId", issueId);
                            pameter.put("userResultList", finalJson);
                            // Same endpoint and form fields as the direct path in clickFb, but now
                            // with the chosen images as imgList file parts.
                            PostRequest<String> request = OkGo.<String>post("https://curriculum.school.example/classRing/insertIssueUser").isMultipart(true).params(pameter);
                            request.addFileParams("imgList", fileList);
                            request.execute(new JsonCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    hidLoading(100);
                                    JSONObject obj = JSON.parseObject(response.body());
                                    // On success the result handling is the same as in clickFb:
                                    // hide the button, set RESULT_OK and open BxqZyPyFragment with
                                    // the returned data.
                                    if (obj.getIntValue("status") == 0) {
                                        tv_fb.setVisibility(View.GONE);
                                        setFragmentResult(Activity.RESULT_OK, null);
                                        JSONObject dataJson = obj.getJSONObject("data");
                                        Bundle bundle = new Bundle();
                                        bundle.putString("issueId", issueId);
                                        bundle.putString("classId", classId);
                                        bundle.putString("json_data", dataJson.toJSONString());
                                        bundle.putInt("type", 1);
                                        start(BxqZyPyFragment.newInstance(bundle));
                                    } else {
                                        if (obj.getString("msg") != null) {
                                            RxToast.error(obj.getString("msg"));
                                        } else {
                                            RxToast.error("请求失败，请稍后重试");
                                        }
                                    }

                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                    hidLoading(100);
                                    RxToast.error("请求失败，请稍后重试");
                                }
                            });
                        }
                    }));
        }
        // show runs on every call, whether the popup was just built or is being reused.
        popup.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_bxq_fb;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        // Status bar icons are drawn dark while this fragment is shown.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // A missing key gives null, and every later check compares with "1", so null behaves like
        // a student who has not submitted and an assignment that is still open.
        issueId = getArguments().getString("issueId");
        classId = getArguments().getString("classId");
        sfType = getArguments().getString("sfType");
        isOff = getArguments().getString("isOff");
        tv_title.setText("作业");
        // This is only the first label. loadData's onNext may change it or hide the button once
        // the details are known.
        if ("1".equals(sfType)) {//老师批改作业
            tv_fb.setText("批改作业");
        } else {
            tv_fb.setText("提交作业");
        }
        // The order matters. initRv must create mAdapter and tkViewBinder before loadData's
        // callbacks use them. initVideoView only prepares the shared player; nothing here starts
        // playback.
        initRv();
        loadData();
        initVideoView();
    }

    /**
     * A three-stage Rx chain: the source performs the HTTP POST and emits the raw body, map parses
     * it into Items off the main thread, and the observer updates the button and the adapter on
     * the main thread.
     */
    private void loadData() {
        // The source wraps one OkGo POST. On status 0 the raw body is emitted. On any other status
        // a toast is shown and nothing is emitted, so only the loading dialog is cleaned up. An
        // empty body or a transport error goes to the error path.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                JSONObject object = new JSONObject();
                object.put("issueId", issueId);
                object.put("classId", classId);
                // Teacher and student use different endpoints but send the same JSON body of
                // issueId and classId.
                PostRequest<String> request = OkGo.<String>post(
                        "1".equals(sfType) ?
                                "https://curriculum.school.example/classRing/getClassRingIssueDetailsTeacher"
                                : "https://curriculum.school.example/classRing/getClassRingIssueDetailsStudent"
                ).upJson(object.toJSONString());
                request.execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!RxDataTool.isNullString(response.body())) {
                            JSONObject obj = JSON.parseObject(response.body());
                            if (obj.getIntValue("status") == 0) {
                                e.onNext(response.body());
                            } else {
                                if (obj.getString("msg") != null) {
                                    RxToast.error(obj.getString("msg"));
                                } else {
                                    RxToast.error("请求失败，请稍后重试");
                                }
                                // No onNext or error is signalled in this case, so hiding the
                                // loading dialog here is the only cleanup the screen gets.
                                hidLoading(100);
                            }
                        } else {
                            // tryOnError does not route the failure to RxJava's global error
                            // handler when the observer is already disposed, for example when the
                            // fragment is gone before the response arrives.
                            e.tryOnError(new Exception("empty response body"));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The HTTP exception itself is passed down, so the observer's onError sees
                        // it and prints its stack trace.
                        e.tryOnError(response.getException());
                    }
                });
            }
        }).observeOn(Schedulers.io()).map(new Function<String, Items>() {
            @Override
            public Items apply(String jsonStr) throws Exception {
                // Items are added in display order: title, teacher, one row per content entry in
                // server order, the submitted images, then the teacher's remark. Any exception
                // thrown here, such as malformed nested JSON, ends in the observer's onError.
                Items items = new Items();
                if (!RxDataTool.isNullString(jsonStr)) {
                    JSONObject obj = JSON.parseObject(jsonStr);
                    if (obj.getIntValue("status") == 0) {
                        if (obj != null) {
                            JSONObject dataJson = obj.getJSONObject("data");
                            if (dataJson != null) {
                                String subjectImg = dataJson.getString("subjectImg");
                                String title = dataJson.getString("title");
                                // The fields are crossed: the title text goes into content and
                                // subjectImg goes into title.
                                MbBtBean btBean = new MbBtBean();
                                btBean.setContent(title);
                                btBean.setTitle(subjectImg);
                                items.add(btBean);
                                // Written on the IO thread and read by onNext and onComplete after
                                // the emission reaches the main thread.
                                isIssueTeacher = dataJson.getString("isIssueTeacher");
                                isSubmit = dataJson.getString("isSubmit");
                                dataJson.getString("teacherId");
                                String teacherName = dataJson.getString("teacherName");
                                String teacherImg = dataJson.getString("teacherImg");
                                String issueTime = dataJson.getString("issueTime");
                                MbTeaBean teaBean = new MbTeaBean();
                                teaBean.setName(teacherName);
                                teaBean.setImg(teacherImg);
                                teaBean.setTime(issueTime);
                                items.add(teaBean);
                                // kjBean is filled with counts now but is only added to items when
                                // a type-11 entry appears, and it takes that entry's position.
                                // Without such an entry the counts are not shown.
                                MbTjKjBean kjBean = new MbTjKjBean();
                                if ("1".equals(sfType)) {
                                    // The teacher response nests its counts in issueStatistics.
                                    // Generic bean fields are reused: title is the submitted
                                    // count, tipText the not-submitted count, options the
                                    // objective item count and isRequired the correct count.
                                    JSONObject statisticsJson = dataJson.getJSONObject("issueStatistics");
                                    if (statisticsJson != null) {
                                        // remarkNum and submitUserNum are kept in fields because
                                        // onNext compares them to pick the button label.
                                        remarkNum = statisticsJson.getString("remarkNum");//批阅人数
                                        submitUserNum = statisticsJson.getString("submitUserNum");//提交人数
                                        String notSubmitUserNum = statisticsJson.getString("notSubmitUserNum");//未提交人数
                                        String objectiveItemNum = statisticsJson.getString("objectiveItemNum");
                                        String correctNum = statisticsJson.getString("correctNum");
                                        kjBean.setTitle(submitUserNum);
                                        kjBean.setTipText(notSubmitUserNum);
                                        kjBean.setOptions(objectiveItemNum);
                                        kjBean.setIsRequired(correctNum);
                                    }
                                } else {
                                    // The student response has its counts at the top level. This
                                    // local hides the submitUserNum field, so the field is left
                                    // untouched in student mode.
                                    String submitUserNum = dataJson.getString("submitUserNum");
                                    String notSubmitUserNum = dataJson.getString("notSubmitUserNum");
                                    kjBean.setTitle(submitUserNum);
                                    kjBean.setTipText(notSubmitUserNum);
                                }
                                // Each entry is dispatched on its type string, and types not
                                // handled below add nothing. Types 10 and 13 also set the flags
                                // that clickFb reads.
                                JSONArray arrayJson = dataJson.getJSONArray("issueContents");
                                if (arrayJson != null) {
                                    int size = arrayJson.size();
                                    for (int i = 0; i < size; i++) {
                                        JSONObject j = arrayJson.getJSONObject(i);
                                        String id = j.getString("issueId");
                                        String content = j.getString("content"); // ztList or intro or url or num
                                        String tips = j.getString("time");
                                        j.getString("currList");
                                        String type = j.getString("type");
                                        if ("2".equals(type)) {//文字
                                            MbNrBean mbNrBean = new MbNrBean();
                                            mbNrBean.setType(type);
                                            mbNrBean.setId(id);
                                            mbNrBean.setContent(content);
                                            items.add(mbNrBean);
                                        } else if ("7".equals(type)) {//时间期限
                                            // The time-limit row shows the entry's time field, not
                                            // its content.
                                            MbSjQjBean qjBean = new MbSjQjBean();
                                            qjBean.setType(type);
                                            qjBean.setId(id);
                                            qjBean.setContent(tips);
                                            items.add(qjBean);
                                        } else if ("10".equals(type)) {//是否需要图片
                                            // A later type-10 entry overwrites an earlier one, so
                                            // the last one wins.
                                            needImg = "1".equals(content);//（1：上传图片；其他：无需上传）
                                        } else if ("11".equals(type)) {//客观
                                            // Any value other than "1", including null, sets the
                                            // flag to false.
                                            if ("1".equals(content)) {
                                                kjBean.setKj(true);
                                            } else {
                                                kjBean.setKj(false);
                                            }
                                            items.add(kjBean);
                                        } else if ("12".equals(type)) {//客观选项
                                            MbKXBean kxBean = new MbKXBean();
                                            kxBean.setType(type);
                                            kxBean.setId(id);
                                            items.add(kxBean);
                                        } else if ("13".equals(type)) {//题库
                                            // Empty or null content clears hasTk and adds no row,
                                            // so clickFb then skips the question-bank check.
                                            if (!RxDataTool.isNullString(content)) {
                                                hasTk = true;
                                                MbTkXzBean tkXzBean = new MbTkXzBean();
                                                // The count is the number of comma-separated ids.
                                                // For example "5,8,13" gives 3, and "5,8," gives 2
                                                // because split drops trailing empty strings.
                                                String[] ids = content.split(",");
                                                if (ids != null) {
                                                    tkXzBean.setCount(ids.length);
                                                } else {
                                                    tkXzBean.setCount(0);
                                                }
                                                tkXzBean.setType(type);
                                                tkXzBean.setId(id);
                                                tkXzBean.setContent(content);
                                                items.add(tkXzBean);
                                            } else {
                                                hasTk = false;
                                            }
                                        } else if ("14".equals(type)) {//课程
                                            // Here content is itself a JSON array string of course
                                            // objects with currId, currType, currImg and currName.
                                            // A row is added only when it parses to a non-null
                                            // array.
                                            if (!RxDataTool.isNullString(content)) {
                                                MbTjWkBean wkBean = new MbTjWkBean();
                                                List<KcBean> kcList = new ArrayList<>();
                                                JSONArray wkArray1 = JSON.parseArray(content);
                                                if (wkArray1 != null) {
                                                    int count = wkArray1.size();
                                                    for (int k = 0; k < count; k++) {
                                                        KcBean currList = new KcBean();
                                                        JSONObject currJson = wkArray1.getJSONObject(k);
                                                        String currId = currJson.getString("currId");
                                                        String currType = currJson.getString("currType");
                                                        String currImg = currJson.getString("currImg");
                                                        String currName = currJson.getString("currName");
                                                        currList.setId(currId);
                                                        currList.setCurrImg(currImg);
                                                        currList.setCurrType(currType);
                                                        currList.setName(currName);
                                                        kcList.add(currList);
                                                    }
                                                    wkBean.setType(type);
                                                    wkBean.setId(id);
                                                    wkBean.setKcList(kcList);
                                                    items.add(wkBean);
                                                }
                                            }
                                        } else if ("15".equals(type)) {//附件
                                            // Attachments are read from the top-level imgList and
                                            // fileList arrays, not from this entry's content; the
                                            // entry only decides where in the list they appear.
                                            JSONArray imgListArray = dataJson.getJSONArray("imgList");
                                            List<FjBean> tpList = new ArrayList<>();
                                            if (imgListArray != null) {
                                                // An array that is present but empty still adds an
                                                // image row with no pictures. Only a missing array
                                                // skips the row.
                                                ZyTpBean tpBean = new ZyTpBean();
                                                int count = imgListArray.size();
                                                for (int k = 0; k < count; k++) {
                                                    FjBean fjBean = new FjBean();
                                                    JSONObject currJson = imgListArray.getJSONObject(k);
                                                    String name = currJson.getString("name");
                                                    String fileUrl = currJson.getString("fileUrl");
                                                    fjBean.setFileName(name);
                                                    fjBean.setPath(fileUrl);
                                                    tpList.add(fjBean);
                                                }
                                                tpBean.setTpList(tpList);
                                                tpBean.setName("图片");
                                                items.add(tpBean);
                                            }

                                            JSONArray wjListArray = dataJson.getJSONArray("fileList");
                                            List<FjBean> wjList = new ArrayList<>();
                                            if (wjListArray != null) {
                                                ZyWjBean wjBean = new ZyWjBean();
                                                int count = wjListArray.size();
                                                for (int k = 0; k < count; k++) {
                                                    FjBean fjBean = new FjBean();
                                                    JSONObject currJson = wjListArray.getJSONObject(k);
                                                    String name = currJson.getString("name");
                                                    String fileUrl = currJson.getString("fileUrl");
                                                    String fileSize = currJson.getString("fileSize");
                                                    // fileSize is read as bytes. For example 512 gives
                                                    // "512b", 2048 gives "2kb" and 1572864 gives
                                                    // "1.5mb"; the pattern #.## keeps at most two
                                                    // decimals. The label is stored in fileType, and a
                                                    // value that is not a number throws and fails the
                                                    // whole load.
                                                    if (fileSize != null) {
                                                        NumberFormat ddf1 = new DecimalFormat("#.##");
                                                        double length = Double.parseDouble(fileSize);
                                                        if (length < 1024) {
                                                            fjBean.setFileType(fileSize + "b");
                                                        } else if (length < 1048576) {
                                                            fjBean.setFileType(ddf1.format(length / 1024) + "kb");
                                                        } else {
                                                            fjBean.setFileType(ddf1.format(length / 1024 / 1024) + "mb");
                                                        }
                                                    }

                                                    fjBean.setFileName(name);
                                                    fjBean.setPath(fileUrl);
                                                    wjList.add(fjBean);
                                                }
                                                wjBean.setWjList(wjList);
                                                wjBean.setName("附件");
                                                items.add(wjBean);
                                            }
                                        } else if ("16".equals(type)) {//范本
                                            // The sample row carries only type and id; no content
                                            // from the entry is stored.
                                            MbFgBean fanbenBean = new MbFgBean();
                                            fanbenBean.setType(type);
                                            fanbenBean.setId(id);
                                            items.add(fanbenBean);
                                        } else if ("17".equals(type)) {//试聚焦
                                            MbSjJyBean sjJyBean = new MbSjJyBean();
                                            List<SjJyBean> sjJbList = new ArrayList<>();

                                            // content is a JSON array of objects with id, name,
                                            // img, url and fileSize.
                                            JSONArray wkArray1 = JSON.parseArray(content);
                                            // Same pattern as type 14 but with id, name, img, url
                                            // and fileSize keys. fileSize is kept as the raw
                                            // string, unlike the formatted sizes above.
                                            if (wkArray1 != null) {
                                                int count = wkArray1.size();
                                                for (int k = 0; k < count; k++) {
                                                    SjJyBean currList = new SjJyBean();
                                                    JSONObject currJson = wkArray1.getJSONObject(k);
                                                    String currId = currJson.getString("id");
                                                    String name = currJson.getString("name");
                                                    String currImg = currJson.getString("img");
                                                    String url = currJson.getString("url");
                                                    String fileSize = currJson.getString("fileSize");
                                                    currList.setId(currId);
                                                    currList.setName(name);
                                                    currList.setUrl(url);
                                                    currList.setImg(currImg);
                                                    currList.setFileSize(fileSize);
                                                    sjJbList.add(currList);
                                                }
                                                sjJyBean.setType(type);
                                                sjJyBean.setId(id);
                                                sjJyBean.setSjJyList(sjJbList);
                                                items.add(sjJyBean);
                                            }
                                        }
                                    }
                                }
                                // studentImgList holds plain URL strings. A row is added only when
                                // the array is non-empty, and it is labelled by role: the teacher
                                // sees the student's submission, the student sees their own.
                                JSONArray imglist = dataJson.getJSONArray("studentImgList");
                                if (imglist != null && imglist.size() > 0) {
                                    ZyTpBean tjBean = new ZyTpBean();
                                    List<FjBean> tpList = new ArrayList<>();
                                    int count = imglist.size();
                                    for (int k = 0; k < count; k++) {
                                        FjBean tjFj = new FjBean();
                                        tjFj.setFileName("");
                                        tjFj.setPath(imglist.getString(k));
                                        tpList.add(tjFj);
                                    }
                                    tjBean.setTpList(tpList);
                                    if ("1".equals(sfType)) {
                                        tjBean.setName("他的提交");
                                    } else {
                                        tjBean.setName("我的提交");
                                    }
                                    items.add(tjBean);
                                }

                                // When the remark is present it becomes the last row, after the
                                // submitted images.
                                String remark = dataJson.getString("remark");//老师评语
                                if (!RxDataTool.isNullString(remark)) {
                                    items.add(new TitleMore("老师评语", remark, 0, ""));
                                }
                            }
                        }
                    } else {
                        if (obj.getString("msg") != null) {
                            RxToast.error(obj.getString("msg"));
                        } else {
                            RxToast.error("请求失败，请稍后重试");
                        }
                    }
                }
                // Each emitted body produces a list, which can be empty when data is missing.
                return items;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Items>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The disposable is registered through the base fragment's addDisposable. The
                // loading dialog appears as soon as the chain is subscribed.
                addDisposable(d);
                showLoading("正在加载中...");
            }

            @Override
            public void onNext(Items items) {
                // Teacher: the button is hidden unless this teacher issued the assignment.
                // Otherwise it reads complete only when remarkNum equals submitUserNum as strings,
                // for example "12" and "12"; missing counts or any other pair keep the grading
                // label.
                if ("1".equals(sfType)) {//老师
                    if ("1".equals(isIssueTeacher)) {
                        if (!RxDataTool.isNullString(remarkNum) && !RxDataTool.isNullString(submitUserNum)) {
                            if (remarkNum.equals(submitUserNum)) {
                                tv_fb.setText("批阅完成");
                            } else {
                                tv_fb.setText("批改作业");
                            }
                        } else {
                            tv_fb.setText("批改作业");
                        }
                    } else {
                        tv_fb.setVisibility(View.GONE);
                    }
                } else {//学生
                    // Student: the button is hidden once submitted and shown otherwise. The closed
                    // state is handled by initRv through the disabled button and its label, not
                    // through visibility.
                    if ("1".equals(isSubmit)) {
                        tv_fb.setVisibility(View.GONE);
                    } else {
                        tv_fb.setVisibility(View.VISIBLE);
                    }
                }
                // The whole list is replaced, so a full notifyDataSetChanged is used rather than
                // item-range updates.
                mAdapter.setItems(items);
                mAdapter.notifyDataSetChanged();
                // The source never calls onComplete itself, so this explicit call is what runs the
                // completion step after each successful emission.
                onComplete();
            }

            @Override
            public void onError(Throwable e) {
                // Reached on a transport error, an empty body, or an exception thrown while
                // parsing in map.
                e.printStackTrace();
                hidLoading(100);
                RxToast.error("网络连接中断，请检查网络设置！");
            }

            @Override
            public void onComplete() {
                // Shows a short success message, then passes the now-known isSubmit to the
                // question-bank binder, which initRv built while the value was still null.
                showLoading("加载成功！");
                tkViewBinder.setSubmit(isSubmit);
                hidLoading(200);
            }
        });
    }

    private void initRv() {
        // Pure scroll mode gives only overscroll bounce; pulling does not trigger a reload.
        mRefresh.setEnablePureScrollMode(true);
        mAdapter = new CommonAdapter();
        // Every bean class that loadData's map step adds is registered here with its binder, so
        // each item type has a binder to draw it.
        mAdapter.register(MbBtBean.class, new ZyDeTitleViewBinder());//标题
        mAdapter.register(MbTeaBean.class, new ZyDeTeaViewBinder());//老师
        mAdapter.register(MbNrBean.class, new ZyDeNrViewBinder());//内容
        mAdapter.register(MbSjQjBean.class, new ZyDeSjQjViewBinder());//时间期间
        // The objective-statistics binder gets this fragment, the ids and the role at construction
        // time.
        mAdapter.register(MbTjKjBean.class, new ZyDeTjViewBinder(this, issueId, classId, sfType));//客观
        mAdapter.register(MbKXBean.class, new MbKxViewBinder());//客观选项
        // Built with isSubmit while it is still null; the real value arrives through setSubmit in
        // loadData's onComplete.
        tkViewBinder = new ZyDeTkViewBinder(this, sfType, isSubmit, issueId, classId);
        mAdapter.register(MbTkXzBean.class, tkViewBinder);//选择客观题
        mAdapter.register(MbTjWkBean.class, new ZyDeWkViewBinder(this));//课程 video
        mAdapter.register(ZyTpBean.class, new ZyDeTpViewBinder(this));//图片
        mAdapter.register(ZyWjBean.class, new ZyDeWjViewBinder(this));//文件
        mAdapter.register(MbSjJyBean.class, new ZyDeSjJyViewBinder(this));//视聚焦 video
        mAdapter.register(MbFgBean.class, new MbFgViewBinder());//范本
        mAdapter.register(TitleMore.class, new ZyLsViewBinder());//老师评语
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // A closed assignment locks the button for students only; teachers can still open grading.
        if ("1".equals(isOff) && !"1".equals(sfType)) {
            tv_fb.setEnabled(false);
            tv_fb.setText("已截止");
        }
    }

    /******************************************************/
    private TitleView mTitleView;
    private ErrorView mErrorView;
    private CompleteView mCompleteView;
    /**
     * A single VideoView is shared by all video rows. startPlay moves it into the container of the
     * row that was tapped.
     */
    private VideoView mVideoView;
    private StandardVideoController mController;
    /**
     * Re-added to the controller on each startPlay and given the quality map once the play URL is
     * known.
     */
    private DefinitionControlView mDefinitionControlView;

    /**
     * Builds the player and controller once with the error, complete, title and gesture
     * components. The quality control and each row's PrepareView are attached later, per row, in
     * startPlay.
     */
    private void initVideoView() {
        mVideoView = new VideoView(getActivity());
        mVideoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                //监听VideoView播放状态
                if (playState == VideoView.STATE_IDLE) {
                    // When the player goes back to idle it is detached from its row and the
                    // position is cleared, so the next startPlay for any row, even the same one,
                    // sets it up again.
                    Utils.removeViewFormParent(mVideoView);
                    mCurPos = -1;
                }
            }
        });
        mDefinitionControlView = new DefinitionControlView(_mActivity);
        // This fragment receives quality switches through onRateChange.
        mDefinitionControlView.setOnRateSwitchListener(this);
        //创建控制器
        mController = new StandardVideoController(getActivity());
        mErrorView = new ErrorView(getActivity());
        mController.addControlComponent(mErrorView);
        mCompleteView = new CompleteView(getActivity());
        mController.addControlComponent(mCompleteView);
        mTitleView = new TitleView(getActivity());
        mController.addControlComponent(mTitleView);
        mController.addControlComponent(new GestureView(getActivity()));
        //根据屏幕方向自动进入/退出全屏
        mController.setEnableOrientation(true);
        //设置控制器
        mVideoView.setVideoController(mController);
    }

    /**
     * Adapter position of the row that currently holds the player, or -1 when there is none. It is
     * set only after the play URL has arrived.
     */
    protected int mCurPos = -1;

    @Override
    public void onRateChange(String url) {
        // Swaps in the URL for the chosen quality and restarts playback; replay(false) keeps the
        // current playback position.
        if (mVideoView != null) {
            mVideoView.setUrl(url);
            mVideoView.replay(false);
        }
    }

    public void openFile(String url) {
        // Downloads the URL into the app's download directory under its last path segment, then
        // opens the file. A file that already exists under that name is opened without downloading
        // again.
        showLoading("正在下载中...");
        String[] urlS = url.split("/");
        // For example a URL ending in /docs/plan.pdf is cached as plan.pdf. A URL made only of
        // slashes splits into an empty array and gets the format-error toast.
        if (urlS.length > 0) {
            String fileName = urlS[urlS.length - 1];
            String downloadFileDir = FileUtils.getDownloadFileDir(_mActivity);
            // A one-element array so the anonymous callback can write the chosen path.
            final String[] path = new String[1];
            final File file = new File(downloadFileDir, fileName);
            if (file.exists()) {
                hidLoading(100);
                path[0] = file.getAbsolutePath();
                OpenFileUtil.openFileByPath(getContext(), path[0]);
            } else {
                GetRequest<File> getRequest = OkGo.<File>get(url).tag(this);
                // The download goes to name.tmp first and is renamed on success, so an unfinished
                // download is not picked up by the exists check above.
                getRequest.execute(new FileCallback(downloadFileDir, fileName + ".tmp") {
                    @Override
                    public void onSuccess(Response<File> response) {
                        hidLoading(100);
                        File tmp = response.body();
                        // If the rename fails, the temp file is opened instead, and the next call
                        // for the same URL downloads again.
                        path[0] = tmp.renameTo(file) ? file.getAbsolutePath() : tmp.getAbsolutePath();
                        OpenFileUtil.openFileByPath(getContext(), path[0]);
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        hidLoading(100);
                        // No toast is shown when the response has no message; the loading dialog
                        // is hidden either way.
                        if (response.message() != null) {
                            RxToast.error("下载失败" + response.message());
                        }
                    }
                });
            }
        } else {
            hidLoading(100);
            RxToast.error("课件格式错误");
        }
    }

    public void startPlay(PrepareView prepareView, FrameLayout container, KcBean videoBean, int position) {
        // currType "1" plays inline in the shared player. Other types skip the player setup and
        // only fetch the URL, which then opens a web view or the purchase prompt.
        if ("1".equals(videoBean.getCurrType())) {
            // Tapping the row that is already playing does nothing. Tapping another row first
            // releases the current playback.
            if (mCurPos == position) return;
            if (mCurPos != -1) {
                releaseVideoView();
            }
            mTitleView.setTitle(videoBean.getName());
            // Removing before adding keeps only one quality control and the current row's
            // PrepareView inside the controller.
            if (mController != null) {
                mController.removeView(mDefinitionControlView);
                mController.removeView(prepareView);
            }
            mController.addControlComponent(mDefinitionControlView);
            mController.addControlComponent(prepareView, true);
            // The player is detached from any previous row's container, then inserted at index 0
            // of this row's container, under the row's other children.
            Utils.removeViewFormParent(mVideoView);
            container.addView(mVideoView, 0);
            //播放之前将VideoView添到一个FrameLayout里面,将FrameLayout添加到列表，如果FrameLayout被回收，那么回收的只是FrameLayout
            VideoViewManager.instance().add(mVideoView, "list");
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("currId", videoBean.getId());
        jsonObject.put("type", videoBean.getCurrType());
        // Tagged with this fragment so the cancelTag call in onDestroyView stops the request.
        PostRequest<String> request = OkGo.<String>post("https://curriculum.school.example/classRing/getCurrUrl").tag(this).upJson(jsonObject.toJSONString());
        request.execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject obj = JSON.parseObject(response.body());
                if (obj.getIntValue("status") == 0) {
                    JSONObject data = obj.getJSONObject("data");
                    if (data != null) {
                        String currId = data.getString("currId");
                        String ustype = data.getString("ustype");
                        String url = data.getString("url");
                        // ustype "1" means the URL may be used. Any other value leads to the
                        // not-purchased dialog.
                        if ("1".equals(ustype)) {
                            if ("1".equals(videoBean.getCurrType())) {//课程视频
                                LinkedHashMap<String, String> videos = new LinkedHashMap<>();
                                // On Wi-Fi the high-quality URL is put first and played; otherwise
                                // standard quality is put first and played. The LinkedHashMap
                                // keeps this order when the map is handed to the quality control.
                                if (RxNetTool.isWifi(_mActivity)) {
                                    videos.put("超清", "https://videohd.media.example/" + url);
                                    videos.put("标清", "https://videosd.media.example/" + url);
                                    mVideoView.setUrl(videos.get("超清")); //设置视频地址
                                } else {
                                    videos.put("标清", "https://videosd.media.example/" + url);
                                    videos.put("超清", "https://videohd.media.example/" + url);
                                    mVideoView.setUrl(videos.get("标清")); //设置视频地址
                                }
                                mDefinitionControlView.setData(videos);
                                // The controller is set again before start. mCurPos is updated
                                // only here, so a failed URL fetch leaves no row marked as
                                // playing.
                                mVideoView.setVideoController(mController);
                                mVideoView.start();
                                mCurPos = position;
                            } else {//试聚焦
                                // The web view gets the URL, the current id and the row's id as
                                // outlineId, with an empty title.
                                Intent intent = new Intent(_mActivity, ActivityWebView.class);
                                intent.putExtra("URL", url);
                                intent.putExtra("title", "");
                                intent.putExtra("type", 0);
                                intent.putExtra("currId", currId);
                                intent.putExtra("outlineId", videoBean.getId());
                                intent.putExtra("liveType", 1);
                                startActivity(intent);
                            }
                        } else {
                            // The button roles are crossed: the cancel view is labelled
                            // go-to-purchase and opens the detail page, while the sure view is
                            // labelled cancel and only dismisses the dialog.
                            final RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(mContext);
                            String text = "您还未购买该课程，\n 是否前往购买？";
                            rxDialogSureCancel.setContent(text);
                            rxDialogSureCancel.getContentView().setGravity(Gravity.CENTER);
                            rxDialogSureCancel.getCancelView().setText("前往购买");
                            rxDialogSureCancel.getSureView().setText("取消");
                            rxDialogSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    rxDialogSureCancel.dismiss();
                                }
                            });
                            rxDialogSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    rxDialogSureCancel.dismiss();
                                    if ("1".equals(videoBean.getCurrType())) {//课程视频
                                        Bundle bundle = new Bundle();
                                        bundle.putString("pyId", currId);
                                        // Request code 1. When that screen returns,
                                        // onFragmentResult reloads the details.
                                        startForResult(PyDetailFragment.newInstance(bundle), 1);
                                    } else {//试聚焦
                                        // ClassDetailFragment takes the id as an int, so currId
                                        // must be a numeric string on this branch.
                                        startForResult(ClassDetailFragment.newInstance(Integer.parseInt(currId)), 1);
                                    }
                                }
                            });
                            rxDialogSureCancel.show();
                        }
                    }
                } else {
                    //异常
                    RxToast.error(obj.getString("msg"));
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The toast is shown only when the response carries a message.
                if (response.message() != null) {
                    RxToast.error("视频加载错误，原因：" + response.message());
                }
            }
        });
    }

    private void releaseVideoView() {
        // Stops the player, leaves fullscreen, sets portrait again if the activity is in another
        // orientation (the controller can change it), and clears mCurPos.
        if (mVideoView != null) {
            mVideoView.release();
            if (mVideoView.isFullScreen()) {
                mVideoView.stopFullScreen();
            }
            if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            mCurPos = -1;
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Every fragment result, whatever its code or result, triggers a full reload. Both
        // startForResult calls, codes 1 and 2, land here.
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; cancelled pickers leave selectMedia as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // PictureConfig.CHOOSE_REQUEST is the request code given to PictureSelector in goCamera. A selection made
                // before the popup exists stays in selectMedia and is used when showSelectPop
                // builds the popup.
                case PictureConfig.CHOOSE_REQUEST:
                    if (data != null) {
                        // Replaces selectMedia with the full picker result. The picker was given
                        // the previous selection, so this is the complete new set.
                        selectMedia = PictureSelector.obtainMultipleResult(data);
                    } else {
                        return;
                    }
                    if (popup == null) {
                        return;
                    }
                    List<FjBean> tpList = new ArrayList<>();
                    for (LocalMedia i : selectMedia) {
                        FjBean bean = new FjBean();
                        bean.setPath(i.isCompressed() ? i.getCompressPath() : i.getPath());
                        bean.setFileType("0");
                        tpList.add(bean);
                    }
                    // Refreshes the popup's previews with the same path rule that showSelectPop
                    // uses.
                    popup.setTpList(tpList);
                    break;
                case 112:
                    // Request code 112 returns an IDS string, which is passed to the question-bank
                    // binder only when it is non-empty.
                    if (!RxDataTool.isNullString(data.getStringExtra("IDS"))) {
                        tkViewBinder.setZtList(data.getStringExtra("IDS"));
                    }
                    break;
            }
        }
    }

    public void selectImgs() {
        // Hides the keyboard, then opens a camera-or-album menu at the bottom centre of the
        // window, using tv_fb only as the anchor view.
        hideSoftInput();
        menuWindow = new SelectPicPopupWindow(_mActivity, itemsOnClick);
        menuWindow.showAtLocation((View) getView().findViewById(R.id.tv_fb), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    //为弹出窗口实现监听类
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //取消弹出
            switch (v.getId()) {
                case R.id.item_popupwindows_camera:
                    //拍照
                    menuWindow.dismiss();
                    // Both menu choices pass 5 as num, which is the gallery's maximum count.
                    goCamera(true, 5);
                    break;
                case R.id.item_popupwindows_Photo:
                    //相册
                    menuWindow.dismiss();
                    goCamera(false, 5);
                    break;
            }
        }
    };

    public void delete(int position) {
        // Removes by index only when the index is in range; other positions are ignored. Only
        // selectMedia changes, not the popup's own list.
        if (selectMedia.size() > position) {
            selectMedia.remove(position);
        }
    }

    private void goCamera(boolean carmera, int num) {
        // A non-positive num shows a warning and opens nothing.
        if (num <= 0) {
            RxToast.warning("图片数量最多不超过10张！");
        } else {
            if (carmera) {
                // The camera takes one picture at a time; the gallery allows up to num. Both
                // return through PictureConfig.CHOOSE_REQUEST.
                PictureSelector.create(this)
                        .openCamera(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .minSelectNum(1)// 最小选择数量
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(true)// 是否可预览图片
                        .isCamera(true)// 是否显示拍照按钮
                        .compress(true)// 是否压缩
                        .selectionMedia(selectMedia)
                        .imageFormat(".png")// 拍照保存图片格式后缀
                        .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                        .minimumCompressSize(800)// 小于多少kb的图片不进行压缩 800
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            } else {
                // The gallery allows multiple images up to num in four columns, without a camera
                // tile, with synchronous compression and the earlier picks preselected.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .minSelectNum(1)// 最小选择数量
                        .maxSelectNum(num)// 最大图片选择数量
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .previewImage(true)// 是否可预览图片
                        .isCamera(false)// 是否显示拍照按钮
                        .compress(true)// 是否压缩
                        .selectionMedia(selectMedia)// 是否传入已选图片
                        .synOrAsy(true)//同步true或异步false 压缩
                        .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                        .minimumCompressSize(800)// 小于800kb的图片不进行压缩
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        }
    }


    /******************************************************/
    @Override
    public void onDestroyView() {
        // Cancels every OkGo request tagged with this fragment, which means startPlay's URL fetch
        // and openFile downloads. Requests without this tag, such as the details load and the
        // submits, are not affected by this call.
        OkGo.getInstance().cancelTag(this);
        // Releases the shared player and restores portrait before the view hierarchy is destroyed.
        releaseVideoView();
        super.onDestroyView();
    }

}
