/*
 * Binds the leaf rows of the TcMuluBean tree, each one a CurriculumOutlines lesson. A row shows
 * the lesson name, its start time followed by "开课", and an action label chosen from payFor and the
 * lesson's type code. For type "1" or "4", a tap posts the lesson id to a getcode endpoint and,
 * from the JSON reply, either enters a live room or opens a web view. For type "3", a tap posts to
 * a getUrl endpoint and opens playback in a web view or in the playback room. The owning
 * TcMuluFragment supplies the context and starts activities, and classId is passed to every room
 * or web view opened.
 */
package com.telnerel.peiyou.ui.tcdetail.provider;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baijiayun.BJYPlayerSDK;
import com.baijiayun.live.ui.LiveSDKWithUI;
import com.baijiayun.livecore.LiveSDK;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.playback.context.PBConstants;
import com.baijiayun.videoplayer.ui.playback.PBRoomUI;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tamsiree.rxkit.view.RxToast;
import com.tamsiree.rxui.activity.ActivityWebView;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.tcdetail.CurriculumOutlines;
import com.telnerel.peiyou.ui.tcdetail.TcMuluFragment;
import com.telnerel.peiyou.util.JsonCallback;

public class SecondNodeProvider extends BaseNodeProvider {

    /**
     * Checked for null and for an attached activity inside the network callbacks, because the
     * reply can arrive after the fragment has left its activity.
     */
    private TcMuluFragment tcMuluFragment;

    private String payFor;

    /**
     * Passed unchanged as the first room argument to both live-room entries and to the playback
     * room, and as the currId extra to each web view.
     */
    private String classId;

    public SecondNodeProvider(TcMuluFragment tcMuluFragment, String payFor, String classId) {
        this.tcMuluFragment = tcMuluFragment;
        this.payFor = payFor;
        this.classId = classId;
    }

    /**
     * Replaces the flag for later binds only. Rows already shown keep their label and listener
     * until they are rebound.
     */
    public void refreshPayfor(String payFor) {
        this.payFor = payFor;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_expandable_courseware;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        if (item == null) {
            return;
        }
        CurriculumOutlines courseware = (CurriculumOutlines) item;
        AppCompatTextView tvCourseware = helper.getView(R.id.item_expant_courseware);
        AppCompatTextView tvTime = helper.getView(R.id.item_expant_time);
        AppCompatTextView tvCk = helper.getView(R.id.item_expant_ck);

        tvCourseware.setText(courseware.getName());
        String type = courseware.getType();
        courseware.isZk();

        // The start time text is used as given, with no formatting, followed by the fixed suffix.
        tvTime.setText(courseware.getStartTime() + "开课");
        // Clears any listener left by a previous lesson in this recycled row, so rows of type "0"
        // or "2", and unpaid rows, end up with no click action.
        tvCk.setOnClickListener(null);
        // Any payFor other than "1", including null, falls through to the enrolment label.
        if ("1".equals(payFor)) {
            // Type codes are handled as follows: "0" not started, "1" and "4" live, "2" playback
            // being generated, "3" playback available. Any other code sets no label.
            if ("0".equals(type)) {
                //未开课
                tvCk.setTextColor(tvCk.getContext().getResources().getColor(R.color.index_card_text_light));
                tvCk.setText("暂未开课");
                tvCk.setTextColor(tvCk.getContext().getResources().getColor(R.color.colorPrimary));
            } else if ("1".equals(type) || "4".equals(type)) {
                //已开课
                tvCk.setText("去上课");
                tvCk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int id = courseware.getId();
                        // The lesson id is appended to the path, and the request is tagged with
                        // this listener so OkGo can cancel it by that tag.
                        PostRequest<String> getcode = OkGo.post("https://api.example/curriculum/getcode/" + id);
                        getcode.tag(this);
                        getcode.execute(new JsonCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String courseName = courseware.getName();
                                JSONObject jsonObject = JSON.parseObject(response.body());
                                // Checked before the status, so a reply that arrives after the
                                // fragment has detached only shows the reopen toast.
                                if (tcMuluFragment != null && tcMuluFragment.getActivity() != null) {
                                    // Status 0 enters a room, and status 3 treats msg as a web
                                    // address. Any other status, or a null parse result, shows the
                                    // failure toast with the message if there is one.
                                    if (jsonObject != null && 0 == jsonObject.getIntValue("status")) {
                                        LiveSDK.customEnvironmentPrefix = "YOUR_CUSTOM_DOMAIN";
                                        JSONObject jsonInfo = jsonObject.getJSONObject("data");
                                        // Data type "1" enters with a signed room id and user
                                        // details, passing the student role and the group id. Any
                                        // other type enters with a student code and a user name.
                                        if ("1".equals(jsonInfo.getString("type"))) {
                                            String sign = jsonInfo.getString("sign");
                                            String userName = jsonInfo.getString("userName");
                                            String userNumber = jsonInfo.getString("userNumber");
                                            String userAvatar = jsonInfo.getString("userAvatar");
                                            long roomId = jsonInfo.getLongValue("roomId");
                                            int groupId = jsonInfo.getIntValue("groupID");
                                            LiveSDKWithUI.LiveRoomUserModel userModel = new LiveSDKWithUI.LiveRoomUserModel(userName, userAvatar, userNumber, LPConstants.LPUserType.Student, groupId);
                                            LiveSDKWithUI.enterRoom(tcMuluFragment.getContext(), classId, id + "", roomId, sign, userModel, new LiveSDKWithUI.LiveSDKEnterRoomListener() {
                                                @Override
                                                public void onError(String msg) {
                                                    // Errors from the SDK while entering the room are
                                                    // shown as toasts.
                                                    RxToast.error(msg);
                                                }
                                            });
                                        } else {
                                            String studentCode = jsonInfo.getString("student_code");
                                            String userName = jsonInfo.getString("userName");
                                            LiveSDKWithUI.enterRoom(tcMuluFragment.getContext(), classId, id + "", studentCode, userName, new LiveSDKWithUI.LiveSDKEnterRoomListener() {
                                                @Override
                                                public void onError(String msg) {
                                                    RxToast.error(msg);
                                                }
                                            });
                                        }
                                    } else if (jsonObject != null && 3 == jsonObject.getIntValue("status")) {
                                        String msg = jsonObject.getString("msg");
                                        // liveType 0 marks this web view as a live class. The
                                        // playback web view below sends 1 instead.
                                        Intent intent = new Intent(tcMuluFragment.getActivity(), ActivityWebView.class);
                                        intent.putExtra("URL", msg);
                                        intent.putExtra("title", courseName);
                                        intent.putExtra("type", 0);
                                        intent.putExtra("currId", classId);
                                        intent.putExtra("outlineId", id + "");
                                        intent.putExtra("liveType", 0);
                                        tcMuluFragment.startActivity(intent);
                                    } else {
                                        RxToast.error("打开房间失败" + (jsonObject != null ? jsonObject.getString("msg") : ""));
                                    }
                                } else {
                                    RxToast.error("打开房间失败,请重新打开页面");
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                // Toasts only when the response carries a message, and the parent
                                // callback's handling runs first either way.
                                if (response.message() != null) {
                                    RxToast.error("打开房间失败，原因：" + response.message());
                                }
                            }
                        });
                    }
                });
            } else if ("2".equals(type)) {
                tvCk.setText("回放生成中");
                tvCk.setTextColor(tvCk.getContext().getResources().getColor(R.color.colorPrimary));
            } else if ("3".equals(type)) {
                //有回放
                tvCk.setText("看回放");
                tvCk.setTextColor(tvCk.getContext().getResources().getColor(R.color.colorPrimary));
                tvCk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int id = courseware.getId();
                        // Follows the same pattern as the live request, against the getUrl
                        // endpoint, whose data field is the playback address.
                        PostRequest<String> getUrl = OkGo.post("https://api.example/curriculum/getUrl/" + id);
                        getUrl.tag(this);
                        getUrl.execute(new JsonCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                JSONObject jsonObject = JSON.parseObject(response.body());
                                if (0 == jsonObject.getIntValue("status")) {
                                    String urlPlay = jsonObject.getString("data");
                                    BJYPlayerSDK.CUSTOM_DOMAIN = "YOUR_CUSTOM_DOMAIN";
                                    // The host sets the SDK deployment type by substring. A host
                                    // containing "test" gives Test; otherwise one containing
                                    // "beta" gives Beta; otherwise Product. A host containing both
                                    // words gives Test, because that check runs first. An address
                                    // with no host ends the tap silently.
                                    String host = Uri.parse(urlPlay).getHost();
                                    if (TextUtils.isEmpty(host)) {
                                        return;
                                    }
                                    if (host.contains("test")) {
                                        BJYPlayerSDK.DEPLOY_TYPE = PBConstants.LPDeployType.Test;
                                    } else if (host.contains("beta")) {
                                        BJYPlayerSDK.DEPLOY_TYPE = PBConstants.LPDeployType.Beta;
                                    } else {
                                        BJYPlayerSDK.DEPLOY_TYPE = PBConstants.LPDeployType.Product;
                                    }
                                    // This check runs after the deployment type is set, so the
                                    // global SDK setting changes even when the screen is gone.
                                    if (tcMuluFragment == null || tcMuluFragment.getActivity() == null) {
                                        RxToast.error("打开房间失败,请重新打开页面");
                                        return;
                                    }
                                    // Hosts on this domain play in the web view with liveType 1.
                                    // All other hosts go to the playback room, which needs values
                                    // parsed from the query string.
                                    if (host.contains("csslcloud.net")) {
                                        Intent intent = new Intent(tcMuluFragment.getActivity(), ActivityWebView.class);
                                        intent.putExtra("URL", urlPlay);
                                        intent.putExtra("title", courseware.getName());
                                        intent.putExtra("type", 0);
                                        intent.putExtra("currId", classId);
                                        intent.putExtra("outlineId", id + "");
                                        intent.putExtra("liveType", 1);
                                        tcMuluFragment.startActivity(intent);
                                    } else {
                                        // Each value comes from the query string. For example,
                                        // ?classid=12&token=ab without a session_id gives classid
                                        // 12, token ab and session id "0". A missing classid or
                                        // token ends the tap without feedback.
                                        String classid = Uri.parse(urlPlay).getQueryParameter("classid");
                                        String sessionId = Uri.parse(urlPlay).getQueryParameter("session_id");
                                        String token = Uri.parse(urlPlay).getQueryParameter("token");
                                        if (TextUtils.isEmpty(classid) || TextUtils.isEmpty(token)) {
                                            return;
                                        }
                                        if (TextUtils.isEmpty(sessionId)) {
                                            sessionId = "0";
                                        }
                                        PBRoomUI.enterPBRoom(tcMuluFragment.getContext(), classId, id + "", classid, token, sessionId, -1, null, null);
                                    }
                                } else {
                                    RxToast.error("打开房间失败" + jsonObject.getString("msg"));
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                if (response.message() != null) {
                                    RxToast.error("打开房间失败，原因：" + response.message());
                                }
                            }
                        });
                    }
                });
            }
        } else {
            tvCk.setText("报名后可观看");
        }
    }

    /**
     * Left empty because the row itself has no tap action, and the action label carries its own
     * listener set in convert.
     */
    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {

    }
}
