/*
 * Binds a card to the account from a card number and password that the user enters. clickBind
 * validates the input, then searchCardType asks the server for the card's type. A type "4" card
 * first needs a stage: the code fetches the stage list and shows a popup, and the popup's callback
 * stores stageId before it calls bindCard. Other types go to bindCard at once. On success,
 * bindCard posts PayEvent(true) and shows a confirmation that closes this fragment. Every request
 * is tagged with the fragment, so onDestroyView can cancel whichever of the three is still in
 * flight.
 */
package com.telnerel.peiyou.ui.mine.card;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.tamsiree.rxui.view.dialog.RxDialogSure;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.model.event.PayEvent;
import com.telnerel.peiyou.ui.card.CardStagePopup;
import com.telnerel.peiyou.ui.card.StageBean;
import com.telnerel.peiyou.ui.xunlianying.OnSubmitClick;
import com.telnerel.peiyou.util.JsonCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CardBindFragment extends BaseFragment {

    @BindView(R.id.edit_card)
    AppCompatEditText edit_card;
    @BindView(R.id.edit_pass)
    AppCompatEditText edit_pass;
    @BindView(R.id.btn_bind)
    AppCompatButton btn_bind;
    /**
     * Only the stage popup sets this. Each new card lookup clears it, so it goes out only with
     * the bind that follows the stage choice.
     */
    private String stageId = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_card_bind;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initViewAndEvent() {

    }

    /**
     * Both inputs are trimmed before the check, so "  123 " is sent as "123", and an input of only
     * spaces counts as empty and stops at the warning toast.
     */
    @OnClick(R.id.btn_bind)
    void clickBind() {
        String cardId = edit_card.getText().toString().trim();
        String pass = edit_pass.getText().toString().trim();
        if (RxDataTool.isNullString(cardId) || RxDataTool.isNullString(pass)) {
            RxToast.warning("请输入学习卡号和密码");
            return;
        }
        searchCardType(cardId, pass);
    }

    /**
     * The back icon leaves through pop(), the same call the success dialog uses.
     */
    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    /**
     * First step of the bind flow; only this method decides whether bindCard is reached directly
     * or through the stage popup.
     */
    private void searchCardType(String cardId, String pass) {
        stageId = null;
        // The lookup body carries the card id and a fixed "type" of "1"; the password is not sent
        // until bindCard.
        JSONObject object = new JSONObject();
        object.put("id", cardId);
        object.put("type", "1");
        // Tagging with the fragment lets onDestroyView cancel this request if the user leaves
        // first.
        PostRequest<String> request = OkGo.<String>post("https://user.service.example/User-Server/getNewstudycardsType")
            .tag(this)
            .upJson(object.toJSONString());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A null body ends the flow silently, with no toast and no bind.
                if (response.body() != null) {
                    JSONObject objectType = JSON.parseObject(response.body());
                    // Status 0 is the success value; any other status shows the server's msg, or a
                    // generic network error when msg is absent.
                    if (objectType.getIntValue("status") == 0) {
                        String type = objectType.getString("data");
                        // type "4" cards need a stage chosen before binding
                        if ("4".equals(type)) {
                            // The stage request is tagged with the fragment too; plain `this` here
                            // would be the callback object, which cancelTag would never match.
                            OkGo.<String>get("https://user.service.example/User-Server/getStageGrades").tag(CardBindFragment.this).execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    if (response.body() != null) {
                                        JSONObject object = JSON.parseObject(response.body());
                                        if (object.getIntValue("status") == 0) {
                                            JSONArray jsonArray = object.getJSONArray("data");
                                            // A null data array also ends the flow silently: no
                                            // popup, no bind and no message.
                                            if (jsonArray != null) {
                                                // Each entry becomes one StageBean carrying its
                                                // stageId and stageName, in server order, as the
                                                // popup's choice list.
                                                List<StageBean> list = new ArrayList<>();
                                                int size = jsonArray.size();
                                                for (int i = 0; i < size; i++) {
                                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                                    StageBean bean = new StageBean();
                                                    bean.setStageId(jsonObject.getString("stageId"));
                                                    bean.setStageName(jsonObject.getString("stageName"));
                                                    list.add(bean);
                                                }
                                                // Back presses and outside touches are switched off,
                                                // so the popup cannot simply be dismissed and
                                                // skipped; the bind only proceeds through the submit
                                                // callback.
                                                new XPopup.Builder(CardBindFragment.this._mActivity)
                                                    .autoDismiss(false)
                                                    .dismissOnBackPressed(false)
                                                    .dismissOnTouchOutside(false)
                                                    .asCustom(new CardStagePopup(CardBindFragment.this._mActivity, list, new OnSubmitClick() {
                                                        @Override
                                                        public void onSubSuccess(String id, String name) {
                                                            stageId = id;
                                                            bindCard(cardId, pass);
                                                        }
                                                    })).show();
                                            }
                                        } else {
                                            if (object.getString("msg") != null) {
                                                RxToast.error(object.getString("msg"));
                                            } else {
                                                RxToast.error("网络连接中断，请稍后重试");
                                            }
                                        }
                                    }
                                }
                            });
                        } else {
                            // Cards of any type other than "4" bind straight away; stageId is
                            // still null from the reset above, so no stageId key is sent.
                            bindCard(cardId, pass);
                        }
                    } else {
                        if (objectType.getString("msg") != null) {
                            RxToast.error(objectType.getString("msg"));
                        } else {
                            RxToast.error("网络连接中断，请稍后重试");
                        }
                    }
                }
            }
        });
    }

    /**
     * Posts the card id and password, adding stageId only when the stage popup has set it. On
     * status 0 it announces success and shows a confirmation; otherwise it shows a toast.
     */
    private void bindCard(String cardId, String pass) {
        JSONObject object = new JSONObject();
        object.put("id", cardId);
        object.put("password", pass);
        // For a type "4" card the body gains "stageId"; for other types the key is left out
        // entirely rather than sent empty.
        if (!RxDataTool.isNullString(stageId)) {
            object.put("stageId", stageId);
        }
        PostRequest<String> request = OkGo.<String>post("https://user.service.example/User-Server/bindingCard").tag(this).upJson(object.toJSONString());
        request.execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A missing response or body gets the same failure toast as a rejected bind.
                if (response != null && response.body() != null) {
                    JSONObject object = JSON.parseObject(response.body());
                    if (object.getIntValue("status") == 0) {
                        // The event goes out on the default EventBus before the dialog appears, so
                        // subscribers learn of the bind even if the user never presses the button.
                        EventBus.getDefault().post(new PayEvent(true));
                        RxDialogSure dialogSure = new RxDialogSure(CardBindFragment.this._mActivity);
                        // The dialog cannot be cancelled by a back press or an outside touch, so
                        // its button, which also pops the fragment, is the only way out.
                        dialogSure.setCancelable(false);
                        dialogSure.setCanceledOnTouchOutside(false);
                        dialogSure.getContentView().setText("绑定成功");
                        dialogSure.getSureView().setText("确定");
                        dialogSure.getSureView().setTextColor(Color.RED);
                        dialogSure.getSureView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialogSure.dismiss();
                                CardBindFragment.this.pop();
                            }
                        });
                        dialogSure.show();
                    } else {
                        if (object.getString("msg") != null) {
                            RxToast.error(object.getString("msg"));
                        } else {
                            RxToast.error("绑定失败，请稍后重试！");
                        }
                    }
                } else {
                    RxToast.error("绑定失败，请稍后重试！");
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Cancels every request tagged with this fragment (type lookup, stage list, bind) before
        // the view is destroyed, so no callback shows a popup or dialog for a view that is gone.
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }
}
