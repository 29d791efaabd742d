/*
 * Renders each class entry of a multi-type list as a card and routes taps on it to the screens
 * that act on that class. onBindViewHolder fills the texts, request badge and cover image from the
 * bean, then attaches new click listeners that capture that bean, so a recycled row always acts on
 * the entry it currently shows. Navigation goes through the owning fragment's parent, cast to
 * SMomHomeFragment; the edit, cover and mail screens use result code 2 and the detail screen code
 * 1. sfType is shared by all rows, and changing it rebinds the whole list.
 */
package com.telnerel.peiyou.ui.smoment.viewbinder;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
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
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.tamsiree.rxui.view.dialog.RxDialogSureCancel;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.smoment.BxqBjDetailFragment;
import com.telnerel.peiyou.ui.smoment.BxqBjFmFragment;
import com.telnerel.peiyou.ui.smoment.BxqShareFragment;
import com.telnerel.peiyou.ui.smoment.BxqTjFragment;
import com.telnerel.peiyou.ui.smoment.CreateBjFragment;
import com.telnerel.peiyou.ui.smoment.MailFragment;
import com.telnerel.peiyou.ui.smoment.SMomBjFragment;
import com.telnerel.peiyou.ui.smoment.SMomHomeFragment;
import com.telnerel.peiyou.ui.smoment.StudentFragment;
import com.telnerel.peiyou.ui.smoment.bean.BxqBjBean;
import com.telnerel.peiyou.ui.smoment.pop.BxqBjCaoZuoPopup;
import com.telnerel.peiyou.util.IBxqBjClick;
import com.telnerel.peiyou.util.JsonCallback;

import me.drakeet.multitype.ItemViewBinder;

public class BxqBjViewBinder extends ItemViewBinder<BxqBjBean, BxqBjViewBinder.BxqBjViewHolder> {

    /**
     * Owning list screen: it gives the Context for popups and dialogs, its parent for navigation,
     * and loadData to refresh after a class is dissolved.
     */
    private SMomBjFragment fragment;
    private String sfType;//1 发布进行中，其他 未提交

    public BxqBjViewBinder(SMomBjFragment fragment) {
        this.fragment = fragment;
        // Starts in the not-submitted mode, since only "1" selects the in-progress labels.
        this.sfType = "0";
    }

    /**
     * notifyDataSetChanged rebinds every item, so all counters switch labels and later detail taps
     * carry the new mode.
     */
    public void setSfType(String sfType) {
        this.sfType = sfType;
        getAdapter().notifyDataSetChanged();
    }

    @NonNull
    @Override
    protected BxqBjViewBinder.BxqBjViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View root = inflater.inflate(R.layout.item_bxq_bj, parent, false);
        return new BxqBjViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull BxqBjViewBinder.BxqBjViewHolder holder, @NonNull BxqBjBean bean) {
        // With a student count the line reads grade·count plus class size, e.g. gradeName "G1",
        // userNum "3", classUserNum 40 gives G1·3学生（40人）; with a null or empty count only （40人） is
        // shown.
        if (!RxDataTool.isNullString(bean.getUserNum())) {
            holder.tv_st_count.setText(bean.getGradeName() + "·" + bean.getUserNum() + "学生（" + bean.getClassUserNum() + "人）");
        } else {
            holder.tv_st_count.setText("（" + bean.getClassUserNum() + "人）");
        }
        holder.tv_name.setText(bean.getName());

        // Mode "1" shows the issue count; any other value, null included, shows the not-submitted
        // count. The empty-string prefix turns either value into text.
        if ("1".equals(sfType)) {
            holder.tv_fb_count.setText("发布进行中");
            holder.tv_fb_t.setText("" + bean.getIssueNum());
        } else {
            holder.tv_fb_count.setText("未提交");
            holder.tv_fb_t.setText("" + bean.getNotSubmitNum());
        }
        // Only creators get the more menu and the request badge. Both branches set visibility
        // explicitly because a recycled holder keeps whatever the previous row left.
        if ("1".equals(bean.getIsCreator())) {
            holder.iv_more.setVisibility(View.VISIBLE);


            // A null or empty value hides the badge, and so does 0 or less. 1 to 99 shows the raw
            // string and anything above 99 shows 99+, e.g. "150" displays 99+. A non-numeric value
            // makes parseInt throw.
            String applyNum = bean.getApplyNum();
            if (!RxDataTool.isNullString(applyNum)) {
                int count = Integer.parseInt(applyNum);
                if (count > 0) {
                    holder.tv_txunl_count.setVisibility(View.VISIBLE);
                    if (count > 99) {
                        holder.tv_txunl_count.setText("99+");
                    } else {
                        holder.tv_txunl_count.setText(applyNum);
                    }
                } else {
                    // INVISIBLE rather than GONE keeps the badge's space, so the row layout does
                    // not shift.
                    holder.tv_txunl_count.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.tv_txunl_count.setVisibility(View.INVISIBLE);
            }

        } else {
            holder.iv_more.setVisibility(View.INVISIBLE);
            holder.tv_txunl_count.setVisibility(View.INVISIBLE);
        }
        // The bean holds only the image path, which is appended to a fixed host. Glide cancels any
        // earlier load into this view, so a recycled row does not keep showing the previous cover.
        Glide.with(holder.iv_bg).load("https://media.app.example/" + bean.getImg()).into(holder.iv_bg);
        // Popup items are matched by index. 0 opens CreateBjFragment, 1 opens BxqBjFmFragment for
        // the class id, and 2 asks before dissolving the class. Any other index does nothing.
        holder.iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(fragment.getContext())
                        .asCustom(new BxqBjCaoZuoPopup(fragment.getContext(), new IBxqBjClick() {
                            @SuppressLint("CheckResult")
                            @Override
                            public void onClickItem(int index) {
                                if (index == 0) {
                                    // Passes the class's current name, id, student count and
                                    // grade, plus type "1", to the form started for result code 2.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("bjName", bean.getName());
                                    bundle.putString("bjId", bean.getId());
                                    bundle.putString("bjCount", bean.getUserNum());
                                    bundle.putString("njId", bean.getGradeId());
                                    bundle.putString("njName", bean.getGradeName());
                                    bundle.putString("type", "1");
                                    ((SMomHomeFragment) fragment.getParentFragment()).startForResult(CreateBjFragment.newInstance(bundle), 2);
                                } else if (index == 1) {
                                    ((SMomHomeFragment) fragment.getParentFragment()).startForResult(BxqBjFmFragment.newInstance(bean.getId()), 2);
                                } else if (index == 2) {
                                    // Nothing is sent to the server until the user presses the
                                    // dissolve button in this dialog.
                                    final RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(fragment.getContext());
                                    rxDialogSureCancel.setContent("班级一旦解散将无法恢复！\n请老师仔细确认");
                                    rxDialogSureCancel.getContentView().setGravity(Gravity.CENTER);
                                    // Labels are swapped relative to the views' roles. The cancel
                                    // view shows the dissolve text and sends the delete request,
                                    // while the sure view shows the cancel text and only
                                    // dismisses.
                                    rxDialogSureCancel.getCancelView().setText("解散");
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
                                            // The body carries only the class id, e.g.
                                            // {"classId":"42"} for id 42.
                                            JSONObject jsonObject = new JSONObject();
                                            jsonObject.put("classId", bean.getId());
                                            OkGo.<String>post("https://curriculum.app.example/classRing/deleteClassRingClass").upJson(jsonObject.toJSONString()).execute(new JsonCallback() {
                                                @SuppressLint("CheckResult")
                                                @Override
                                                public void onSuccess(Response<String> response) {
                                                    JSONObject responseObj = JSON.parseObject(response.body());
                                                    // Status 0 closes the dialog, shows a toast and
                                                    // reloads the list through the owning fragment. For
                                                    // any other status the dialog stays open.
                                                    if (responseObj.getIntValue("status") == 0) {
                                                        rxDialogSureCancel.dismiss();
                                                        RxToast.success("解散成功");
                                                        fragment.loadData();
                                                    } else {
                                                        // Shows the server's msg when present, otherwise a
                                                        // generic retry message.
                                                        if (responseObj.getString("msg") != null) {
                                                            RxToast.error(responseObj.getString("msg"));
                                                        } else {
                                                            RxToast.error("请求失败，请稍后重试");
                                                        }
                                                    }
                                                }
                                            });
                                        }
                                    });
                                    rxDialogSureCancel.show();
                                }
                            }
                        })).show();
            }
        });
        // Passes the class name and serial number to BxqShareFragment, which is started without a
        // result.
        holder.tv_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("bjName", bean.getName());
                bundle.putString("bjBh", bean.getSerialNumber());
                ((SMomHomeFragment) fragment.getParentFragment()).start(BxqShareFragment.newInstance(bundle));
            }
        });
        // The badge, the icon and the label all open MailFragment with the same bundle, including
        // the raw applyNum as unreadCount, for result code 2.
        holder.tv_txunl_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("classId", bean.getId());
                bundle.putString("isCreate", bean.getIsCreator());
                bundle.putString("unreadCount", bean.getApplyNum());
                bundle.putString("bjName", bean.getName());
                bundle.putString("bjBh", bean.getSerialNumber());
                ((SMomHomeFragment) fragment.getParentFragment()).startForResult(MailFragment.newInstance(bundle), 2);
            }
        });
        // The icon stays tappable for non-creators, whose badge is invisible and so receives no
        // clicks.
        holder.iv_txunl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("classId", bean.getId());
                bundle.putString("isCreate", bean.getIsCreator());
                bundle.putString("unreadCount", bean.getApplyNum());
                bundle.putString("bjName", bean.getName());
                bundle.putString("bjBh", bean.getSerialNumber());
                ((SMomHomeFragment) fragment.getParentFragment()).startForResult(MailFragment.newInstance(bundle), 2);
            }
        });
        holder.tv_txunl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("classId", bean.getId());
                bundle.putString("isCreate", bean.getIsCreator());
                bundle.putString("unreadCount", bean.getApplyNum());
                bundle.putString("bjName", bean.getName());
                bundle.putString("bjBh", bean.getSerialNumber());
                ((SMomHomeFragment) fragment.getParentFragment()).startForResult(MailFragment.newInstance(bundle), 2);
            }
        });
        // The icon and the label both open BxqTjFragment with grade name, class name and id,
        // without a result.
        holder.iv_tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("gradeName", bean.getGradeName());
                bundle.putString("className", bean.getName());
                bundle.putString("classId", bean.getId());
                ((SMomHomeFragment) fragment.getParentFragment()).start(BxqTjFragment.newInstance(bundle));
            }
        });
        holder.tv_tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("gradeName", bean.getGradeName());
                bundle.putString("className", bean.getName());
                bundle.putString("classId", bean.getId());
                ((SMomHomeFragment) fragment.getParentFragment()).start(BxqTjFragment.newInstance(bundle));
            }
        });
        //成员
        holder.iv_txuel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("classId", bean.getId());
                bundle.putString("isCreate", bean.getIsCreator());
                bundle.putString("bjName", bean.getName());
                bundle.putString("bjBh", bean.getSerialNumber());
                ((SMomHomeFragment) fragment.getParentFragment()).start(StudentFragment.newInstance(bundle));
            }
        });
        // Repeats the icon's handler: StudentFragment receives the class id, creator flag, name
        // and serial number.
        holder.tv_txuel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("classId", bean.getId());
                bundle.putString("isCreate", bean.getIsCreator());
                bundle.putString("bjName", bean.getName());
                bundle.putString("bjBh", bean.getSerialNumber());
                ((SMomHomeFragment) fragment.getParentFragment()).start(StudentFragment.newInstance(bundle));
            }
        });
        // The card opens the class detail unless status is "0"; any other status, null included,
        // is let through.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("0".equals(bean.getStatus()))
                    RxToast.warning("您已被禁止进入该班级");
                else {
                    Bundle bundle = new Bundle();
                    bundle.putString("bjId", bean.getId());
                    // The current sfType goes along, so the detail screen gets the list's mode.
                    // Result code 1 keeps its return apart from the code-2 screens.
                    bundle.putString("sfType", sfType);
                    ((SMomHomeFragment) fragment.getParentFragment()).startForResult(BxqBjDetailFragment.newInstance(bundle), 1);
                }
            }
        });

    }


    /**
     * Holds the fourteen views of one card. Being static, it keeps no reference to the binder.
     */
    static class BxqBjViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_bg)
        ImageView iv_bg;
        @BindView(R.id.iv_more)
        ImageView iv_more;
        @BindView(R.id.iv_tj)
        ImageView iv_tj;
        @BindView(R.id.iv_txunl)
        ImageView iv_txunl;
        @BindView(R.id.iv_txuel)
        ImageView iv_txuel;

        @BindView(R.id.tv_st_count)
        TextView tv_st_count;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_fb_count)
        TextView tv_fb_count;
        @BindView(R.id.tv_fb_t)
        TextView tv_fb_t;
        @BindView(R.id.tv_invite)
        TextView tv_invite;
        @BindView(R.id.tv_tj)
        TextView tv_tj;
        @BindView(R.id.tv_txunl)
        TextView tv_txunl;
        @BindView(R.id.tv_txunl_count)
        TextView tv_txunl_count;
        @BindView(R.id.tv_txuel)
        TextView tv_txuel;


        BxqBjViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView; this throws if the layout lacks any of
            // these ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
