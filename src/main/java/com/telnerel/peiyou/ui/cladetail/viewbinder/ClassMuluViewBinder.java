/*
 * Draws one course catalogue row per ClassMuluBean and, when an enrolled user clicks a row, asks
 * the server how to open that lesson. onBindViewHolder picks texts, colours, icons and click
 * handlers from two inputs: the bean's type string ("0" not started, "1" live, "4" starting soon,
 * "2" replay being produced, "3" replay ready) and the shared payFor flag. Click handlers read
 * payFor at click time, so refreshPayfor changes both how bound rows look and how they behave.
 * starZb and startLb post the outline id and pass the reply to the live room SDK, the playback
 * room UI or an in-app web view.
 */
package com.telnerel.peiyou.ui.cladetail.viewbinder;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baijiayun.BJYPlayerSDK;
import com.baijiayun.live.ui.LiveSDKWithUI;
import com.baijiayun.livecore.LiveSDK;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.playback.context.PBConstants;
import com.baijiayun.videoplayer.ui.playback.PBRoomUI;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tamsiree.rxkit.view.RxToast;
import com.tamsiree.rxui.activity.ActivityWebView;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.classDetail.ClassMuluBean;
import com.telnerel.peiyou.ui.cladetail.ClassDetailFragment;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.util.Timeutils;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 课程目录
 */
public class ClassMuluViewBinder extends ItemViewBinder<ClassMuluBean, ClassMuluViewBinder.ClassMuluViewHolder> {

    /**
     * Enrollment flag that is only ever compared with "1". Null or any other value is treated as
     * not enrolled, which shows the grey not-enrolled label and makes clicks do nothing.
     */
    private String payFor;
    /**
     * Supplies the context, the activity and startActivity for opening rooms. Its isAdded check
     * decides whether a late server reply is still acted on.
     */
    private final ClassDetailFragment mFragment;
    /**
     * Passed to both SDK entry calls and, as the "currId" extra, to the web view.
     */
    private String classId;

    public ClassMuluViewBinder(ClassDetailFragment fragment, String payfor, String classId) {
        mFragment = fragment;
        payFor = payfor;
        this.classId = classId;
    }

    /**
     * Rebinding every row makes labels and play icons follow the new flag at once. The binder must
     * already be registered with an adapter, because getAdapter is called here.
     */
    public void refreshPayfor(String payfor){
        payFor = payfor;
        getAdapter().notifyDataSetChanged();
    }

    @NonNull
    @Override
    protected ClassMuluViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches item views itself; parent only
        // supplies the layout params.
        View view = inflater.inflate(R.layout.list_item_class_mulu, parent, false);
        return new ClassMuluViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ClassMuluViewHolder holder, @NonNull final ClassMuluBean classMuluBean) {
        String type = classMuluBean.getType();
        final String name = classMuluBean.getName();
        // Rows are recycled and types "0" and "2" set no listener. Without this reset, a reused
        // row could keep a live or replay handler from its previous item.
        holder.itemView.setOnClickListener(null);
        holder.tvLook.setOnClickListener(null);
        // A type outside the five handled values skips every branch. Only the name is set below,
        // so the status views keep whatever a previous bind left.
        if ("0".equals(type)) {
            //未开课
            String startTime = classMuluBean.getStartTime();
            // The text_kk resource is used as a format pattern, with the raw start time as its
            // argument.
            String format = String.format(holder.tvTime.getContext().getResources().getString(R.string.text_kk), startTime);
            holder.tvTimeAll.setText(format);
            holder.tvTime.setText("未开课");
            holder.tvTime.setTextColor(holder.tvTime.getContext().getResources().getColor(R.color.base_999999));
            holder.tvTime.setBackgroundResource(R.drawable.bg_btn_gray);
            // An enrolled user gets no label here because a lesson that has not started offers no
            // action.
            if (!"1".equals(payFor)) {
                holder.tvLook.setText("尚未报名");
                holder.tvLook.setTextColor(holder.tvLook.getContext().getResources().getColor(R.color.base_999999));
                holder.tvLook.setVisibility(View.VISIBLE);
            } else {
                holder.tvLook.setVisibility(View.GONE);
            }
            holder.ivPlay.setVisibility(View.GONE);
            holder.ivType.setImageResource(R.drawable.course_ic_mulu2);
        } else if ("1".equals(type) || "4".equals(type)) {
            //直播中或即将开课
            String startTime = classMuluBean.getStartTime();
            String format = String.format(holder.tvTime.getContext().getResources().getString(R.string.text_kk), startTime);
            holder.tvTimeAll.setText(format);
            holder.tvTime.setTextColor(Color.parseColor("#42C7DB"));
            holder.tvTime.setBackgroundResource(R.drawable.bg_btn_normal_light);
            if (!"1".equals(payFor)) {
                holder.tvLook.setText("尚未报名");
                holder.tvLook.setTextColor(holder.tvLook.getContext().getResources().getColor(R.color.base_999999));
                holder.tvLook.setVisibility(View.VISIBLE);
                holder.ivPlay.setVisibility(View.GONE);
            } else {
                holder.tvLook.setText("去上课");
                holder.tvLook.setTextColor(Color.parseColor("#42C7DB"));
                holder.tvLook.setVisibility(View.VISIBLE);
                holder.ivPlay.setVisibility(View.VISIBLE);
            }
            if ("1".equals(type)) {
                holder.tvTime.setText("直播中");
            } else {
                holder.tvTime.setText("即将开课");
            }
            holder.ivType.setImageResource(R.drawable.course_ic_mulu3);
            // The row and the tvLook label get the same handler, so a tap anywhere on the row
            // opens the live room. payFor is checked inside the handler rather than at bind time,
            // so a later refreshPayfor takes effect without rebinding.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("1".equals(payFor)) {
                        //开始直播
                        int id = classMuluBean.getId();
                        starZb(id, name);
                    }
                }
            });
            holder.tvLook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("1".equals(payFor)) {
                        //开始直播
                        int id = classMuluBean.getId();
                        starZb(id, name);
                    }
                }
            });

        } else if ("2".equals(type)) {
            //回放生成中
            String startTime = classMuluBean.getStartTime();
            String format = String.format(holder.tvTime.getContext().getResources().getString(R.string.text_kk), startTime);
            holder.tvTimeAll.setText(format);
            holder.tvTime.setText("回放生成中");
            holder.tvTime.setTextColor(holder.tvTime.getContext().getResources().getColor(R.color.base_999999));
            holder.tvTime.setBackgroundResource(R.drawable.bg_btn_gray);
            if (!"1".equals(payFor)) {
                holder.tvLook.setText("尚未报名");
                holder.tvLook.setTextColor(holder.tvLook.getContext().getResources().getColor(R.color.base_999999));
                holder.tvLook.setVisibility(View.VISIBLE);
                holder.ivPlay.setVisibility(View.GONE);
            } else {
                holder.ivPlay.setVisibility(View.GONE);
                holder.tvLook.setVisibility(View.GONE);
            }
            holder.ivType.setImageResource(R.drawable.course_ic_mulu2);
        } else if ("3".equals(type)) {
            //看回放
            String length = classMuluBean.getLength();
            if (length != null) {
                String time = Timeutils.getTime(Integer.parseInt(length));
                holder.tvTimeAll.setText(time);
            }
            if (!"1".equals(payFor)) {
                holder.tvLook.setText("尚未报名");
                holder.tvLook.setTextColor(holder.tvLook.getContext().getResources().getColor(R.color.base_999999));
                holder.tvLook.setVisibility(View.VISIBLE);
                holder.ivPlay.setVisibility(View.GONE);
            } else {
                holder.tvLook.setVisibility(View.GONE);
                // Enrolled users see only the play icon, and the row click below starts the
                // replay.
                holder.ivPlay.setVisibility(View.VISIBLE);
            }
            holder.tvTime.setText("看回放");
            holder.tvTime.setTextColor(Color.parseColor("#42C7DB"));
            holder.tvTime.setBackgroundResource(R.drawable.bg_attention_default);
            holder.ivType.setImageResource(R.drawable.course_ic_mulu1);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("1".equals(payFor)) {
                        //开始回放
                        int id = classMuluBean.getId();
                        startLb(id, name);
                    }
                }
            });
            holder.tvLook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("1".equals(payFor)) {
                        //开始回放
                        int id = classMuluBean.getId();
                        startLb(id, name);
                    }
                }
            });
        }


        // Set after the type branches, so it runs for every type, including unknown ones.
        holder.tvMuluName.setText(name);
    }

    /**
     * Posts to the getUrl endpoint for this outline and, on status 0, opens the replay address
     * found in "data". The request is tagged with this binder, so OkGo can cancel it by tag.
     */
    private void startLb(int outlineId, final String name) {
        PostRequest<String> post = OkGo.post("https://curriculum.example/curriculum/getUrl/" + outlineId);
        post.tag(this).execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = JSON.parseObject(response.body());
                int status = jsonObject.getIntValue("status");
                if (status == 0) {
                    // The reply can arrive after the user has left. Returning here keeps
                    // getActivity and getContext from being used on a detached fragment.
                    if (mFragment == null || !mFragment.isAdded()) {
                        //当页面已经退出，不处理返回
                        return;
                    }
                    //打开回放
                    String data = jsonObject.getString("data");
                    BJYPlayerSDK.CUSTOM_DOMAIN = "YOUR_CUSTOM_DOMAIN";
                    // The URL's host sets the deploy type, checked in order: "test" gives Test,
                    // then "beta" gives Beta, and anything else gives Product. For example, a host
                    // containing both "beta" and "test" gets Test.
                    Uri uri = Uri.parse(data);
                    String host = uri.getHost();
                    if (TextUtils.isEmpty(host)) {
                        //解析错误
                        return;
                    } else {
                        if (host.contains("test")) {
                            BJYPlayerSDK.DEPLOY_TYPE = PBConstants.LPDeployType.Test;
                        } else if (host.contains("beta")) {
                            BJYPlayerSDK.DEPLOY_TYPE = PBConstants.LPDeployType.Beta;
                        } else {
                            BJYPlayerSDK.DEPLOY_TYPE = PBConstants.LPDeployType.Product;
                        }
                        // A host on this cloud domain opens in the web view with liveType 1 (the
                        // live path uses 0). Any other host is opened with the playback room UI,
                        // using parameters from the URL query.
                        if (host.contains("csslcloud.net")) {
                            //新回放，跳转到webview

                            Intent intent = new Intent(mFragment.getActivity(), ActivityWebView.class);
                            intent.putExtra("URL", data);
                            intent.putExtra("title", name);
                            intent.putExtra("type", 0);
                            intent.putExtra("currId", classId);
                            intent.putExtra("outlineId", "" + outlineId);
                            intent.putExtra("liveType", 1);
                            mFragment.startActivity(intent);

                        } else {
                            //原回放
                            String roomid = uri.getQueryParameter("classid");
                            String sessionId = uri.getQueryParameter("session_id");
                            String viewertoken = uri.getQueryParameter("token");
                            // Requires the room id from the URL and a token.
                            // A missing session_id falls back to "0".
                            if (!TextUtils.isEmpty(roomid) && !TextUtils.isEmpty(viewertoken)) {
                                if (TextUtils.isEmpty(sessionId)) {
                                    sessionId = "0";
                                }
                                // If roomid or token is empty, nothing is opened and no message is
                                // shown.
                                PBRoomUI.enterPBRoom(mFragment.getContext(), classId, outlineId + "", roomid, viewertoken, sessionId, -1, null, null);
                            }
                        }
                    }

                } else {
                    // A non-zero status shows the server's "msg" appended to the failure text.
                    RxToast.error("打开房间失败" + jsonObject.getString("msg"));
                }
            }

            @Override
            public void onError(Response<String> response) {
                // After the base callback, a toast is shown only when the response carries a
                // message.
                super.onError(response);
                if (response.message() != null) {
                    RxToast.error("打开房间失败，原因：" + response.message());
                }
            }
        });

    }

    /**
     * Posts to the getcode endpoint for this outline. Status 0 enters a live room through the SDK,
     * status 3 opens a web view, and any other status shows an error.
     */
    private void starZb(int outlineId, String name) {
        PostRequest<String> post = OkGo.post("https://curriculum.example/curriculum/getcode/" + outlineId);
        post.tag(this).execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = JSON.parseObject(response.body());
                // The fragment check comes before the status check, so a detached fragment always
                // gets the reopen-page toast, whatever the server answered.
                if (mFragment != null && mFragment.isAdded()) {
                    if (jsonObject != null && jsonObject.getIntValue("status") == 0) {
                        LiveSDK.customEnvironmentPrefix = "YOUR_CUSTOM_DOMAIN";
                        JSONObject data = jsonObject.getJSONObject("data");
                        // When "type" is "1", entry uses a sign plus a Student user model. Any
                        // other value, null included, enters with a student code and a user name.
                        String type = data.getString("type");//1进入直播，否则用学生码进入
                        if ("1".equals(type)) {
                            String sign = data.getString("sign");
                            String userName = data.getString("userName");
                            String userNumber = data.getString("userNumber");
                            String userAvatar = data.getString("userAvatar");
                            // fastjson's getLongValue and getIntValue return 0 for a missing key,
                            // so an absent roomId or groupID becomes 0.
                            long roomId = data.getLongValue("roomId");
                            int groupID = data.getIntValue("groupID");
                            LiveSDKWithUI.LiveRoomUserModel userModel =
                                    new LiveSDKWithUI.LiveRoomUserModel(userName, userAvatar, userNumber, LPConstants.LPUserType.Student, groupID);
                            LiveSDKWithUI.enterRoom(mFragment.getContext(), classId, outlineId + "", roomId, sign, userModel, new LiveSDKWithUI.LiveSDKEnterRoomListener() {
                                @Override
                                public void onError(String toastError) {
                                    RxToast.error(toastError);
                                }
                            });
                        } else {
                            String studentCode = data.getString("student_code");//学生码
                            String userName = data.getString("userName");
                            LiveSDKWithUI.enterRoom(mFragment.getContext(), classId, outlineId + "", studentCode, userName, new LiveSDKWithUI.LiveSDKEnterRoomListener() {
                                @Override
                                public void onError(String toastError) {
                                    RxToast.error(toastError);
                                }
                            });
                        }
                    } else if (jsonObject != null && 3 == jsonObject.getIntValue("status")) {
                        //打开直播课堂
                        String url = jsonObject.getString("msg");
                        Intent intent = new Intent(mFragment.getActivity(), ActivityWebView.class);
                        intent.putExtra("URL", url);
                        intent.putExtra("title", name);
                        intent.putExtra("type", 0);
                        intent.putExtra("currId", classId);
                        intent.putExtra("outlineId", "" + outlineId);
                        intent.putExtra("liveType", 0);
                        mFragment.startActivity(intent);
                    } else {
                        // When the body did not parse to an object, only the bare failure text is
                        // shown.
                        RxToast.error("打开房间失败" + (jsonObject != null ? jsonObject.getString("msg") : ""));
                    }
                } else {
                    RxToast.error("打开房间失败,请重新打开页面");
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

    /**
     * ButterKnife.bind fills the six annotated fields from the item view once, when the holder is
     * created. Later binds reuse those references.
     */
    static class ClassMuluViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_mulu_name)
        TextView tvMuluName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_time_all)
        TextView tvTimeAll;
        @BindView(R.id.tv_look)
        TextView tvLook;
        @BindView(R.id.iv_play)
        ImageView ivPlay;
        @BindView(R.id.iv_type)
        ImageView ivType;

        ClassMuluViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
