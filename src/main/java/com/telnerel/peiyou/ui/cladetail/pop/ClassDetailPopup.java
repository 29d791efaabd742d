/*
 * Shows a class's comments in a bottom sheet capped at 85% of the window height. onCreate builds
 * the list with a CommonWrite header row and Common comment rows. Each onShow reposts the comment
 * request, so the list is refetched every time the sheet opens. A successful reply replaces the
 * list with the header first, which is the order refreshPayfor relies on when it rewrites item 0.
 */
package com.telnerel.peiyou.ui.cladetail.pop;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.model.bean.common.Common;
import com.telnerel.peiyou.model.bean.common.CommonWrite;
import com.telnerel.peiyou.ui.common.CommonWriteViewBinder;
import com.telnerel.peiyou.ui.common.viewbinder.CommonClassViewBinder;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.DeZeroDecoration;
import com.telnerel.peiyou.widget.adapter.WrapContentLinearLayoutManager;

import me.drakeet.multitype.Items;

public class ClassDetailPopup extends BottomPopupView{
    private int type = 0;
    private BaseFragment fragment;
    private int classId;
    private SmartRefreshLayout mRefreshLayout;
    private String payFor;
    private CommonAdapter mAdapter;

    public ClassDetailPopup(@NonNull Context context) {
        super(context);
    }

    public ClassDetailPopup(Context context, BaseFragment baseFragment, int classId, int type, String payFor) {
        super(context);
        this.fragment=baseFragment;
        this.classId=classId;
        this.type=type;
        this.payFor=payFor;
    }

    /**
     * Updates the value used by the next fetch and, when rows exist, rewrites the header's type in
     * place; item 0 is the CommonWrite because getdata always adds it first. Before onCreate
     * mAdapter is null, so only the field changes.
     */
    public void refreshPayfor(String payFor){
        this.payFor=payFor;
        if (null!=mAdapter&&mAdapter.getItems().size()>0){
            ((CommonWrite)mAdapter.getItems().get(0)).setType(payFor);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView rv=findViewById(R.id.rv);
        mRefreshLayout = findViewById(R.id.layout_refresh);
        mRefreshLayout.setBackgroundResource(R.color.white);
        WrapContentLinearLayoutManager mLayoutManager = new WrapContentLinearLayoutManager(getContext());
        rv.setLayoutManager(mLayoutManager);
        rv.setLayoutManager(mLayoutManager);
        rv.addItemDecoration(new DeZeroDecoration());
        mAdapter = new CommonAdapter();
        mAdapter.register(CommonWrite.class,new CommonWriteViewBinder(fragment,this,classId,type));
        mAdapter.register(Common.class,new CommonClassViewBinder(fragment,type));
        rv.setAdapter(mAdapter);
    }

    private void getdata(){
        JSONObject jsonObject=new JSONObject();
        // For class 12 and type 3, the id goes as the number 12 and the type as the string "3".
        jsonObject.put("id",classId);
        jsonObject.put("type",""+type);
        jsonObject.put("limit",null);
        // Tagged with this popup so OkGo can cancel the request by tag.
        PostRequest<String> data = OkGo.<String>post("https://api.example/curriculum/getComment").tag(this);
        data.upJson(jsonObject.toJSONString()).execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The refresh layout is closed and marked as having no more data, since the whole
                // list arrives in one response.
                if (mRefreshLayout!=null){
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                JSONObject jsonObject=JSON.parseObject(response.body());
                // Only status 0 rebuilds the list; any other status keeps the current rows and
                // shows an error toast.
                if (jsonObject.getIntValue("status")==0){
                    JSONArray jsonArray=jsonObject.getJSONArray("data");
                    Items itemsType =  new Items();
                    itemsType.add(new CommonWrite(payFor));
                    Gson gson=new Gson();
                    JsonParser parser = new JsonParser();
                    // The fastjson array is re-serialized and parsed by Gson so each element can
                    // be mapped to Common with Gson's field rules; an empty data array yields a
                    // list holding only the header.
                    JsonArray jsonArray2 = parser.parse(jsonArray.toString()).getAsJsonArray();
                    for (JsonElement user : jsonArray2) {
                        Common userBean = gson.fromJson(user, Common.class);
                        itemsType.add(userBean);
                    }
                    // setItems swaps in the new list rather than appending, so repeated shows
                    // never duplicate rows.
                    mAdapter.setItems(itemsType);
                    mAdapter.notifyDataSetChanged();
                }else {
                    RxToast.error("评论加载错误");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The message is appended to the toast only when present; otherwise nothing is
                // shown.
                if (response.message()!=null){
                    RxToast.error("评论加载错误"+response.message());
                }
            }
        });
    }

    @Override
    protected void onShow() {
        // Runs on every show, not only the first, so comments are reloaded each time the sheet
        // opens.
        super.onShow();
        getdata();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getMaxHeight() {
        // For a 2000 px window this caps the sheet at 1700 px.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.fragment_class_list;
    }
}
