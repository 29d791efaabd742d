/*
 * Shows a list of recommended courses that arrives as a JSON string argument. initRv parses the
 * "jsonObj" argument and turns its "zbCurrs" and "lbCurrs" arrays into one flat list of section
 * headers, per-course title rows and course rows. It hands that list to a QuestCurrAdapter, and
 * QuestCurrDecoration spaces the rows by type. Tapping a course row opens ClassDetailFragment for
 * entries from zbCurrs and PyDetailFragment for entries from lbCurrs, chosen by the currType set
 * during parsing.
 */
package com.telnerel.peiyou.ui.questionbank;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.tamsiree.rxkit.RxDataTool;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.ui.cladetail.ClassDetailFragment;
import com.telnerel.peiyou.ui.pyclass.PyDetailFragment;
import com.telnerel.peiyou.ui.questionbank.adapter.QuestCurrAdapter;
import com.telnerel.peiyou.ui.questionbank.bean.QuestCurrDetail;
import com.telnerel.peiyou.ui.questionbank.bean.QuestJxTitleBean;
import com.telnerel.peiyou.ui.questionbank.bean.QuestTjTitleBean;
import com.telnerel.peiyou.widget.adapter.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class QuestCurrFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_detail)
    RecyclerView rv_detail;
    /**
     * Arguments must carry "jsonObj" and may carry "title"; both are read when the view is set up.
     */
    public static QuestCurrFragment newInstance(Bundle bundle) {
        QuestCurrFragment fragment = new QuestCurrFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @OnClick(R.id.iv_back)
    void clickBack(){
        pop();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quest_jx;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        // When isNullString reports the payload empty, the fragment asks to be popped.
        if (RxDataTool.isNullString(getArguments().getString("jsonObj"))){
            pop();
        }
        initRv();
    }

    private void initRv(){
        tv_title.setText("AI荐课");
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getContext());
        rv_detail.setLayoutManager(layoutManager);
        // Adding the decoration only when none is present keeps the spacing from doubling if
        // initRv runs on a view that already has it.
        if (rv_detail.getItemDecorationCount() == 0) {
            rv_detail.addItemDecoration(new QuestCurrDecoration());
        }
        QuestCurrAdapter questCurrAdapter = new QuestCurrAdapter();
        rv_detail.setAdapter(questCurrAdapter);
        questCurrAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MultiItemEntity multiItemEntity = (MultiItemEntity) adapter.getData().get(position);
                // Only type 33 rows are QuestCurrDetail objects that react to taps; header and
                // title rows are ignored.
                if (multiItemEntity.getItemType() == 33) {
                    QuestCurrDetail questMyClassDetail = (QuestCurrDetail) multiItemEntity;
                    // currType 0 marks zbCurrs entries, and their currId must parse as an int or
                    // parseInt throws NumberFormatException.
                    if (questMyClassDetail.getCurrType()==0){
                        //直播课
                        start(ClassDetailFragment.newInstance(Integer.parseInt(questMyClassDetail.getCurrId())));
                    }else {
                        //视频页
                        Bundle bundle = new Bundle();
                        // PyDetailFragment receives the four id levels, with the course id under
                        // "pyId".
                        bundle.putString("oneId", questMyClassDetail.getOneId());
                        bundle.putString("twoId", questMyClassDetail.getTwoId());
                        bundle.putString("threeId", questMyClassDetail.getThreeId());
                        bundle.putString("fourId", questMyClassDetail.getFourId());
                        bundle.putString("pyId", questMyClassDetail.getCurrId());
                        start(PyDetailFragment.newInstance(bundle));
                    }
                }
            }
        });

        // title may be null; it becomes the text of every per-course title row.
        String title = getArguments().getString("title");
        String jsonStr = getArguments().getString("jsonObj");
        List<MultiItemEntity> thirdList = new ArrayList<>();
        // For example, {"zbCurrs":[a,b],"lbCurrs":[]} yields five items: the zbCurrs header,
        // title, a, title, b. Each course is preceded by its own title row, and an empty or absent
        // array adds no header.
        JSONObject currsJson = JSON.parseObject(jsonStr);
        if (currsJson!=null){

            JSONArray zbCurrsarray = currsJson.getJSONArray("zbCurrs");
            if (zbCurrsarray!=null && zbCurrsarray.size() > 0){
                QuestJxTitleBean questJxTitleBean = new QuestJxTitleBean("直播课程");
                thirdList.add(questJxTitleBean);
                int leng = zbCurrsarray.size();
                for (int i = 0; i < leng; i++) {

                    QuestTjTitleBean threeTitle = new QuestTjTitleBean();
                    threeTitle.setName(title);
                    thirdList.add(threeTitle);
                    JSONObject zbJSONObject = zbCurrsarray.getJSONObject(i);
                    QuestCurrDetail currDetail = new QuestCurrDetail();
                    // Values are read as strings, and a key the entry lacks gives null.
                    currDetail.setCurrId(zbJSONObject.getString("currId"));
                    currDetail.setName(zbJSONObject.getString("name"));
                    currDetail.setImg(zbJSONObject.getString("img"));
                    currDetail.setOneId(zbJSONObject.getString("oneId"));
                    currDetail.setTwoId(zbJSONObject.getString("twoId"));
                    currDetail.setThreeId(zbJSONObject.getString("threeId"));
                    currDetail.setFourId(zbJSONObject.getString("fourId"));
                    // currType records the source array for the click handler: 0 here, and 1 for
                    // lbCurrs.
                    currDetail.setCurrType(0);
                    thirdList.add(currDetail);
                }
            }

            JSONArray lbCurrsarray = currsJson.getJSONArray("lbCurrs");
            if (lbCurrsarray!=null && lbCurrsarray.size() > 0){
                QuestJxTitleBean questJxTitleBean = new QuestJxTitleBean("录播课程");
                thirdList.add(questJxTitleBean);
                int leng = lbCurrsarray.size();
                for (int i = 0; i < leng; i++) {

                    QuestTjTitleBean threeTitle = new QuestTjTitleBean();
                    threeTitle.setName(title);
                    thirdList.add(threeTitle);
                    JSONObject lbJSONObject = lbCurrsarray.getJSONObject(i);
                    QuestCurrDetail currDetail = new QuestCurrDetail();
                    currDetail.setCurrId(lbJSONObject.getString("currId"));
                    currDetail.setName(lbJSONObject.getString("name"));
                    currDetail.setImg(lbJSONObject.getString("img"));
                    currDetail.setOneId(lbJSONObject.getString("oneId"));
                    currDetail.setTwoId(lbJSONObject.getString("twoId"));
                    currDetail.setThreeId(lbJSONObject.getString("threeId"));
                    currDetail.setFourId(lbJSONObject.getString("fourId"));
                    currDetail.setCurrType(1);
                    thirdList.add(currDetail);
                }
            }

        }

        // setList replaces the adapter's rows with the list built above.
        questCurrAdapter.setList(thirdList);
        questCurrAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
