/*
 * A bottom sheet that fetches a course outline for `lbId` and lets the user confirm a list of
 * chosen courses. The outline JSON is turned by `getNodeList` into a tree of up to four levels.
 * First-level nodes fill the horizontal list `rl_ml`. The children of one first-level node fill
 * the vertical expandable list: the first node's children after loading, and whichever node
 * `expandItem` is given afterwards. Submitting checks that `beans` holds 1 to 20 entries, hands it
 * to the callback and closes. The request is tagged with the popup and cancelled in `onDismiss`.
 */
package com.telnerel.peiyou.ui.smoment.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.lxj.xpopup.core.BottomPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.DataBaseResponse;
import com.telnerel.peiyou.ui.pyclass.bean.NodeOneBean;
import com.telnerel.peiyou.ui.pyclass.bean.NodeThreeBean;
import com.telnerel.peiyou.ui.pyclass.bean.NodeTwoBean;
import com.telnerel.peiyou.ui.pyclass.bean.PyDeOneBean;
import com.telnerel.peiyou.ui.pyclass.bean.PyDetailBean;
import com.telnerel.peiyou.ui.smoment.adapter.ExpandableLbMlAdapter;
import com.telnerel.peiyou.ui.smoment.bean.KcBean;
import com.telnerel.peiyou.ui.smoment.viewbinder.LbXzMuluViewBinder;
import com.telnerel.peiyou.util.GsonCallback;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.DeboDecoration;
import com.telnerel.peiyou.widget.adapter.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

public class LbSpXzPopup extends BottomPopupView {
    private TextView tv_title;
    private CommonAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private RecyclerView rl_ml;
    private ExpandableLbMlAdapter nodeAdapter;
    private String lbName;
    private String lbId;
    private String currImg;
    /**
     * Holds the chosen courses that submit validates and passes on. It is public, and both the
     * first-level binder and the node adapter receive this popup, so the selection can be changed
     * from outside this class.
     */
    public List<KcBean> beans;

    private IKcXzCallBack xzCallBack;
    public LbSpXzPopup(@NonNull Context context) {
        super(context);
    }

    /**
     * Any argument may be null. A null `beans` is replaced in `onShow`, and `lbId` is appended to
     * the request path as given.
     */
    public LbSpXzPopup(@NonNull Context context,String lbName,String lbId,String currImg,List<KcBean> beans,IKcXzCallBack xzCallBack) {
        super(context);
        this.lbName=lbName;
        this.lbId=lbId;
        this.currImg=currImg;
        this.beans=beans;
        this.xzCallBack=xzCallBack;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        // Views are looked up once here; `onShow` and the load callback use them without checking
        // for null.
        tv_title=findViewById(R.id.tv_title);
        rl_ml=findViewById(R.id.rl_ml);
        mRecyclerView=findViewById(R.id.rl_list);
    }

    @Override
    protected void onShow() {
        super.onShow();
        // A null list becomes an empty one, so submitting with nothing chosen shows the warning
        // rather than failing.
        if(beans==null){
            beans=new ArrayList<>();
        }
        // First-level nodes scroll sideways in `rl_ml`; the nested levels are shown vertically in
        // `rl_list`.
        WrapContentLinearLayoutManager hLayoutManager=new WrapContentLinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false);
        rl_ml.setLayoutManager(hLayoutManager);
        WrapContentLinearLayoutManager layoutManager=new WrapContentLinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        // `onShow` can run on every showing while the views stay alive, so this guard keeps a
        // second decoration from stacking on `rl_ml`.
        if (rl_ml.getItemDecorationCount() <= 0) {
            rl_ml.addItemDecoration(new DeboDecoration());
        }
        // Adapters are rebuilt on each showing, so both lists stay empty until the new load
        // succeeds.
        mAdapter=new CommonAdapter();
        mAdapter.register(PyDeOneBean.class, new LbXzMuluViewBinder(this,currImg));
        rl_ml.setAdapter(mAdapter );
        nodeAdapter=new ExpandableLbMlAdapter(this,currImg);
        mRecyclerView.setAdapter(nodeAdapter);
        // The load is asynchronous, and the title is set right after it is started.
        loadLbMl();
        tv_title.setText(lbName);
        findViewById(R.id.tv_sub).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(beans==null||beans.size()==0){
                    RxToast.warning("请选择课程");
                    return;
                }
                // The count is checked after the empty case: 20 entries pass, while 21 are refused
                // with a warning and the popup stays open.
                if(beans.size()>20){//超出max大小不可添加
                    RxToast.warning("选择的课程大于最大值！");
                    return ;
                }
                // The callback gets the same list object, not a copy, and the popup closes only
                // after it returns.
                xzCallBack.onSelect(beans);
                dismiss();
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * Issues a GET to the outline endpoint with `lbId` appended, tagged with this popup so
     * `onDismiss` can cancel it. A successful body is parsed with `getNodeList`.
     */
    private void loadLbMl() {
        GetRequest<DataBaseResponse<PyDetailBean>> request = OkGo.get("https://curriculum.courses.example/lbCurriculum/getLbCurrDetails/" + lbId);
        request.tag(this).execute(new GsonCallback<DataBaseResponse<PyDetailBean>>() {
            @Override
            public void onSuccess(Response<DataBaseResponse<PyDetailBean>> response) {
                // A missing body only shows a generic error toast; both lists keep whatever they
                // held.
                if (response.body() == null) {
                    RxToast.error("加载失败，请稍后重试！");
                    return;
                }
                // Any non-zero status counts as a failure, and the server message is shown.
                if (response.body().getStatus() != 0) {//接口错误
                    RxToast.error(response.body().getMsg());
                } else if (response.body().getData() != null) {
                    // A missing outline array still goes through: the items stay empty and the
                    // lower list is hidden.
                    JSONArray jsonArray = response.body().getData().getLbCurrOutline();
                    Items items =new Items();
                    if( jsonArray!=null){
                        items.addAll(getNodeList(jsonArray));
                    }
                    mAdapter.setItems(items);
                    mAdapter.notifyDataSetChanged();
                    if(items.size()>0){
                        // The cast holds because `getNodeList` only adds `PyDeOneBean` entries.
                        PyDeOneBean oneBean= (PyDeOneBean) items.get(0);
                        // A first node whose playUrl is "1" was built with null data, so the lower
                        // list is hidden instead of being given null.
                        if("1".equals(oneBean.getPlayUrl())){
                            mRecyclerView.setVisibility(INVISIBLE);
                        }else{
                            mRecyclerView.setVisibility(VISIBLE);
                            nodeAdapter.setList(oneBean.getData());
                        }
                    }else{
                        mRecyclerView.setVisibility(INVISIBLE);
                    }

                } else {
                    RxToast.error(response.body().getMsg());
                }
            }
        });
    }


    /**
     * Reads the first-level items loaded by `loadLbMl`, so `position` must index that list after a
     * successful load. It also reveals the lower list, which the load may have hidden.
     */
    public void expandItem(int position) {
        if(mRecyclerView.getVisibility()==INVISIBLE){
            mRecyclerView.setVisibility(VISIBLE);
        }
        PyDeOneBean rawNode = (PyDeOneBean) mAdapter.getItems().get(position);
        nodeAdapter.setList(rawNode.getData());
    }



    //目录
    private Items getNodeList(JSONArray jsonArray) {
        // Walks up to four nested "data" arrays, building `PyDeOneBean`, `NodeOneBean`,
        // `NodeTwoBean` and `NodeThreeBean` in turn. Each node copies the same eight string
        // fields. At the first three levels, playUrl "1" makes the node a leaf: its data is null
        // and its children are never read. Fourth-level nodes always get null data.
        Items list = new Items();
        for (int i = 0; i < jsonArray.size(); i++) {
            // A fresh child list is needed for each top node so siblings don't share children.
            List<BaseNode> nodeTwoList = new ArrayList<>();
            JSONObject node = jsonArray.getJSONObject(i);
            String url = node.getString("playUrl");
            PyDeOneBean nodeOne = new PyDeOneBean();
            nodeOne.setId(node.getString("id"));
            nodeOne.setPid(node.getString("pid"));
            nodeOne.setLbCurrId(node.getString("lbCurrId"));
            nodeOne.setName(node.getString("name"));
            nodeOne.setPlayUrl(url);
            nodeOne.setClassNum(node.getString("classNum"));
            nodeOne.setPlayNum(node.getString("playNum"));
            nodeOne.setIsPlay(node.getString("isPlay"));
            if ("1".equals(url)) {// playUrl "1": node without sub-items
                nodeOne.setData(null);
                list.add(nodeOne);
            } else {
                // A non-leaf node with no "data" array gets an empty child list, not null. For
                // example, playUrl "x" with no data key becomes a node with zero children.
                JSONArray dataOne = node.getJSONArray("data");
                if (dataOne != null) {
                    for (int j = 0; j < dataOne.size(); j++) {
                        JSONObject dataOneResult = dataOne.getJSONObject(j);
                        String urlOne = dataOneResult.getString("playUrl");
                        NodeOneBean nodeTwo = new NodeOneBean();
                        nodeTwo.setId(dataOneResult.getString("id"));
                        nodeTwo.setPid(dataOneResult.getString("pid"));
                        nodeTwo.setLbCurrId(dataOneResult.getString("lbCurrId"));
                        nodeTwo.setName(dataOneResult.getString("name"));
                        nodeTwo.setPlayUrl(urlOne);
                        nodeTwo.setClassNum(dataOneResult.getString("classNum"));
                        nodeTwo.setPlayNum(dataOneResult.getString("playNum"));
                        nodeTwo.setIsPlay(dataOneResult.getString("isPlay"));
                        // Same leaf rule as the top level: playUrl "1" stores the node with null
                        // data.
                        if ("1".equals(urlOne)) {
                            nodeTwo.setData(null);
                            nodeTwoList.add(nodeTwo);
                        } else {
                            List<BaseNode> nodeThreeList = new ArrayList<>();
                            JSONArray dataOneOne = dataOneResult.getJSONArray("data");
                            if (dataOneOne != null) {
                                for (int k = 0; k < dataOneOne.size(); k++) {
                                    JSONObject dataOneSecondResult = dataOneOne.getJSONObject(k);
                                    String urlTwo = dataOneSecondResult.getString("playUrl");
                                    NodeTwoBean nodeThreeParent = new NodeTwoBean();
                                    nodeThreeParent.setId(dataOneSecondResult.getString("id"));
                                    nodeThreeParent.setPid(dataOneSecondResult.getString("pid"));
                                    nodeThreeParent.setLbCurrId(dataOneSecondResult.getString("lbCurrId"));
                                    nodeThreeParent.setName(dataOneSecondResult.getString("name"));
                                    nodeThreeParent.setPlayUrl(urlTwo);
                                    nodeThreeParent.setClassNum(dataOneSecondResult.getString("classNum"));
                                    nodeThreeParent.setPlayNum(dataOneSecondResult.getString("playNum"));
                                    nodeThreeParent.setIsPlay(dataOneSecondResult.getString("isPlay"));
                                    // Same leaf rule at the third level.
                                    if ("1".equals(urlTwo)) {
                                        nodeThreeParent.setData(null);
                                        nodeThreeList.add(nodeThreeParent);
                                    } else {
                                        List<BaseNode> nodeFourList = new ArrayList<>();
                                        JSONArray dataOneTwo = dataOneSecondResult.getJSONArray("data");
                                        if (dataOneTwo != null) {
                                            for (int m = 0; m < dataOneTwo.size(); m++) {
                                                JSONObject dataOneThirdResult = dataOneTwo.getJSONObject(m);
                                                NodeThreeBean nodeThree = new NodeThreeBean();
                                                nodeThree.setId(dataOneThirdResult.getString("id"));
                                                nodeThree.setPid(dataOneThirdResult.getString("pid"));
                                                nodeThree.setLbCurrId(dataOneThirdResult.getString("lbCurrId"));
                                                nodeThree.setName(dataOneThirdResult.getString("name"));
                                                nodeThree.setPlayUrl(dataOneThirdResult.getString("playUrl"));
                                                nodeThree.setClassNum(dataOneThirdResult.getString("classNum"));
                                                nodeThree.setPlayNum(dataOneThirdResult.getString("playNum"));
                                                nodeThree.setIsPlay(dataOneThirdResult.getString("isPlay"));
                                                nodeThree.setData(null);
                                                nodeFourList.add(nodeThree);
                                            }
                                        }
                                        // Set even when the "data" array was absent, leaving an
                                        // empty list.
                                        nodeThreeParent.setData(nodeFourList);
                                        nodeThreeList.add(nodeThreeParent);
                                    }
                                }
                            }
                            nodeTwo.setData(nodeThreeList);
                            nodeTwoList.add(nodeTwo);
                        }
                    }
                }
                // Every non-leaf top node gets a list here, possibly empty.
                nodeOne.setData(nodeTwoList);
                list.add(nodeOne);
            }
        }
        return list;
    }

    @Override
    protected void onDismiss() {
        // Cancels the tagged outline request before the base dismiss runs, so its callback no
        // longer reaches this popup's views.
        OkGo.getInstance().cancelTag(this);
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        // The layout must provide the ids looked up here: tv_title, rl_ml, rl_list, tv_sub and
        // iv_back.
        return R.layout.dialog_lb_xz;
    }
}
