/*
 * Loads one course's detail by id over HTTP and hands the view the detail bean, a tree of up to
 * four levels built from its outline JSON, and the index of the top-level section to show open.
 * The only path into the request is pullToRefresh. The callback drops the result if the view is
 * gone; otherwise it reports the failure or passes the tree and expandIndex to onDataUpdated. Ids
 * given to expandId before a refresh steer which branch getNodeList opens, and they stay set
 * across refreshes until replaced. Parsing also rebuilds videoList, which getVideoList exposes and
 * releaseData clears and sets to null.
 */
package com.telnerel.peiyou.ui.pyclass;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.lzy.okgo.OkGo;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.base.AbsBasePresenter;
import com.telnerel.peiyou.model.bean.DataBaseResponse;
import com.telnerel.peiyou.ui.pyclass.bean.NodeOneBean;
import com.telnerel.peiyou.ui.pyclass.bean.NodeThreeBean;
import com.telnerel.peiyou.ui.pyclass.bean.NodeTwoBean;
import com.telnerel.peiyou.ui.pyclass.bean.PyDeOneBean;
import com.telnerel.peiyou.ui.pyclass.bean.PyDetailBean;
import com.telnerel.peiyou.ui.pyclass.bean.VideoTitleBean;
import com.telnerel.peiyou.util.GsonCallback;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.drakeet.multitype.Items;

/**
 * Description: 培优课程详情
 */
public class PyDetailPresenter extends AbsBasePresenter<PyDetailContract.View> implements PyDetailContract.Presenter {

    private static final String TAG = "PyDetailPresenter";

    public static final int STATE_NORMAL = 0;
    public static final int STATE_INITIAL = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_LOAD_MORE = 3;
    /**
     * Index of the top-level outline entry to show open; the view receives it with every update,
     * and -1 means no entry has been picked yet. Each loaded detail resets it to -1, and
     * getNodeList assigns it only when an entry is picked.
     */
    private int expandIndex = -1;
    /**
     * Caller-chosen ids, one per outline depth, set through expandId. An id that
     * RxDataTool.isNullString does not report as null wins over the server's outline id when
     * picking the open entry at that depth.
     */
    private String oneId;
    private String twoId;
    private String threeId;
    private String fourId;
    /**
     * Positions of the matched entry at the second, third and fourth depth. Each is reset to -1 as
     * each entry at its own depth is read, so it only remembers a match found inside that entry's
     * subtree. The close checks compare against these values so that later siblings don't close a
     * parent opened by an earlier match.
     */
    private int expandOne = -1;
    private int expandTwo = -1;
    private int expandThree = -1;

    /**
     * 可播放的课程
     */
    private List<VideoTitleBean> videoList = new ArrayList<>();

    /**
     * Empty constructor marked for injection, so the factory can create the presenter with no
     * arguments.
     */
    @Inject
    public PyDetailPresenter() {
    }

    /**
     * Intentionally empty; loading starts from pullToRefresh instead.
     */
    @Override
    public void loadData() {

    }

    /**
     * Stores the ids that the next getNodeList call uses to pick the open entry at depths one to
     * four. Passing an id that RxDataTool.isNullString reports as null makes that depth fall back
     * to the server outline id.
     */
    public void expandId(String oneId,String twoId,String threeId,String fourId) {
        this.oneId = oneId;
        this.twoId = twoId;
        this.threeId = threeId;
        this.fourId = fourId;
    }

    /**
     * After this call getVideoList returns null rather than an empty list.
     */
    @Override
    public void releaseData() {
        if (videoList!=null){
            videoList.clear();
            videoList = null;
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void pullToRefresh(String goodId) {
        // Every refresh refetches the whole detail; there is no paging on this screen.
        getIndex(goodId);
    }

    /**
     * 详情数据
     */
    private void getIndex(String goodId) {
        // goodId is appended to the request path. Tagging the request with this presenter lets
        // OkGo cancel it together with others under the same tag.
        OkGo.<DataBaseResponse<PyDetailBean>>get("https://curriculum.example/lbCurriculum/getLbCurrDetails/" + goodId)
                .tag(this)
                .execute(new GsonCallback<DataBaseResponse<PyDetailBean>>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<DataBaseResponse<PyDetailBean>> response) {
                        // The view may have been detached while the request ran, and then nothing
                        // is reported.
                        if (mView == null) {
                            return;
                        }
                        if (response.body() == null) {
                            // A missing body counts as a load failure. The refresh still ends with
                            // true here; only onError passes false.
                            mView.showLoadFailed();
                            mView.onRefreshingStateChanged(true);
                            return;
                        }
                        // Status 0 is the only accepted code. Any other code shows the server
                        // message as a toast and then follows the same failure path as a missing
                        // body.
                        if (response.body().getStatus() != 0) {
                            RxToast.error(response.body().getMsg());
                            mView.showLoadFailed();
                            mView.onRefreshingStateChanged(true);
                            return;
                        }
                        if (response.body().getData() != null) {

                            // Reset before parsing so that an index from an earlier load can't
                            // leak through. It stays -1 when nothing is picked, for example when
                            // the expandId ids match no entry.
                            expandIndex = -1;
                            JSONArray lbCurrOutline = response.body().getData().getLbCurrOutline();
                            Items items = new Items();
                            if (lbCurrOutline != null) {
                                // Java evaluates arguments left to right, so getNodeList runs, and
                                // sets expandIndex, before expandIndex is read as the third
                                // argument of the same call.
                                mView.onDataUpdated(getNodeList(lbCurrOutline,response.body().getData().getLboutlineId()), response.body().getData(),expandIndex);
                            } else {
                                // With no outline the view gets an empty Items and -1, and
                                // videoList keeps whatever the previous load left in it.
                                mView.onDataUpdated(items, response.body().getData(),expandIndex);
                            }
                            mView.onRefreshingStateChanged(true);
                        } else {
                            // A success status with no data is still shown as a failure, using the
                            // server message.
                            RxToast.error(response.body().getMsg());
                            mView.showLoadFailed();
                            mView.onRefreshingStateChanged(true);
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<DataBaseResponse<PyDetailBean>> response) {
                        if (mView == null) {
                            return;
                        }
                        // Network or parse failure: the view shows its failed state and receives
                        // false for the refresh.
                        mView.showLoadFailed();
                        mView.onRefreshingStateChanged(false);
                    }
                });
    }

    /**
     * Turns the outline JSON into top-level PyDeOneBean items. Each item holds NodeOneBean,
     * NodeTwoBean and NodeThreeBean children, nested through "data" up to four levels deep. It
     * also marks which path is expanded and appends playable entries to videoList. The open path at
     * each depth is chosen in this order: the id from expandId for that depth; otherwise the entry
     * whose id equals the server's outline id; otherwise, when that id is empty, the first entry
     * at each level. Example: with no ids at all, section 0, its child 0 and that child's child 0
     * are opened, and every section with i > 0 is closed.
     */
    private Items getNodeList(JSONArray jsonArray,String id) {

        Items items = new Items();
        // Cleared first, so the list only ever holds entries from the outline being parsed.
        videoList.clear();
        int size = jsonArray.size();
        for (int i = 0; i < size; i++) {
            // Children of this top-level entry; they are attached only when the entry is not
            // playable.
            List<BaseNode> baseNodeFirst = new ArrayList<>();

            // A "playUrl" of "1" marks a playable leaf, which gets no children and is added to
            // videoList. Any other value means the entry's children are read from its "data" array.
            JSONObject oneJson = jsonArray.getJSONObject(i);
            String playUrl1 = oneJson.getString("playUrl");
            PyDeOneBean pyDeOneBean = new PyDeOneBean();
            pyDeOneBean.setId(oneJson.getString("id"));
            pyDeOneBean.setPid(oneJson.getString("pid"));
            pyDeOneBean.setLbCurrId(oneJson.getString("lbCurrId"));
            pyDeOneBean.setName(oneJson.getString("name"));
            pyDeOneBean.setPlayUrl(playUrl1);
            pyDeOneBean.setClassNum(oneJson.getString("classNum"));
            pyDeOneBean.setPlayNum(oneJson.getString("playNum"));
            pyDeOneBean.setIsPlay(oneJson.getString("isPlay"));
            if ("1".equals(playUrl1)){
                if (!RxDataTool.isNullString(oneId)){
                    if (oneId.equals(oneJson.getString("id"))){
                        expandIndex = i;
                        pyDeOneBean.setExpand(true);
                    } else {
                        pyDeOneBean.setExpand(false);
                    }
                } else {
                    if (TextUtils.isEmpty(id)){
                        if (i == 0){
                            expandIndex = 0;
                            pyDeOneBean.setExpand(true);
                        } else {
                            pyDeOneBean.setExpand(false);
                        }
                    } else {
                        if (id.equals(oneJson.getString("id"))){
                            expandIndex = i;
                            pyDeOneBean.setExpand(true);
                        } else {
                            pyDeOneBean.setExpand(false);
                        }
                    }

                }
                pyDeOneBean.setData(null);
                items.add(pyDeOneBean);
                // The index recorded is the top-level position i. The deeper levels below record
                // that same i, not their own positions.
                videoList.add(new VideoTitleBean(oneJson.getString("id"),oneJson.getString("name"),i));
            } else {
                JSONArray jsonArray2 = oneJson.getJSONArray("data");
                // A non-playable entry with no "data" array is still added, with an empty child
                // list.
                if (jsonArray2 != null) {
                    int size2 = jsonArray2.size();
                    for (int i2 = 0; i2 < size2; i2++) {
                        // Cleared for each second-level entry, so a match under an earlier sibling
                        // doesn't count as a match for this one.
                        expandOne = -1;
                        JSONObject twoJson = jsonArray2.getJSONObject(i2);
                        String playUrl2 = twoJson.getString("playUrl");

                        NodeOneBean nodeOneBean = new NodeOneBean();
                        nodeOneBean.setId(twoJson.getString("id"));
                        nodeOneBean.setPid(twoJson.getString("pid"));
                        nodeOneBean.setLbCurrId(twoJson.getString("lbCurrId"));
                        nodeOneBean.setName(twoJson.getString("name"));
                        nodeOneBean.setPlayUrl(playUrl2);
                        nodeOneBean.setClassNum(twoJson.getString("classNum"));
                        nodeOneBean.setPlayNum(twoJson.getString("playNum"));
                        nodeOneBean.setIsPlay(twoJson.getString("isPlay"));
                        if ("1".equals(playUrl2)){
                            // Playable second-level entries are listed in videoList before any
                            // expand decision is made.
                            videoList.add(new VideoTitleBean(twoJson.getString("id"),twoJson.getString("name"),i));

                            if (!RxDataTool.isNullString(twoId)){
                                if (twoId.equals(twoJson.getString("id"))){
                                    expandIndex = i;
                                    expandOne = i2;
                                    pyDeOneBean.setExpand(true);
                                    nodeOneBean.setExpanded(true);
                                } else {
                                    // The guard keeps a section open once an earlier child
                                    // matched. Example: a section at i = 2 with children a, b and
                                    // c and twoId equal to b's id. At a, expandIndex is not 2, so
                                    // the section closes. At b it opens and expandIndex becomes 2.
                                    // At c, expandIndex is 2, so the section stays open.
                                    if (expandIndex != i){
                                        pyDeOneBean.setExpand(false);
                                    }
                                    nodeOneBean.setExpanded(false);
                                }
                            } else {
                                if (TextUtils.isEmpty(id)){
                                    // With no server id, only section 0's first child (if playable)
                                    // is marked expanded, and sections after it are closed.
                                    if (i == 0 && i2 == 0){
                                        expandIndex = 0;
                                        expandOne = 0;
                                        pyDeOneBean.setExpand(true);
                                        nodeOneBean.setExpanded(true);
                                    } else if (i > 0) {
                                        pyDeOneBean.setExpand(false);
                                    }
                                } else {
                                    if (id.equals(twoJson.getString("id"))){
                                        expandIndex = i;
                                        expandOne = i2;
                                        pyDeOneBean.setExpand(true);
                                        nodeOneBean.setExpanded(true);
                                    } else {
                                        // An earlier child of this same section matched id, so the
                                        // section stays open and only this child is closed.
                                        if (expandIndex == i){
                                            pyDeOneBean.setExpand(true);
                                            nodeOneBean.setExpanded(false);
                                        } else {
                                            if (expandIndex != i){
                                                pyDeOneBean.setExpand(false);
                                            }
                                            nodeOneBean.setExpanded(false);
                                        }
                                    }
                                }
                            }

                            nodeOneBean.setData(null);
                            baseNodeFirst.add(nodeOneBean);
                        } else {
                            // Children of this second-level entry; the list stays empty when
                            // "data" is absent.
                            List<BaseNode> baseNodeSecond = new ArrayList<>();
                            JSONArray jsonArray3 = twoJson.getJSONArray("data");
                            if (jsonArray3 != null) {
                                int size3 = jsonArray3.size();

                                for (int i3 = 0; i3 < size3; i3++) {
                                    // Cleared for each third-level entry, so expandTwo only
                                    // reflects a match inside that entry.
                                    expandTwo = -1;
                                    JSONObject threeJson = jsonArray3.getJSONObject(i3);
                                    String playUrl3 = threeJson.getString("playUrl");

                                    NodeTwoBean nodeTwoBean = new NodeTwoBean();
                                    nodeTwoBean.setId(threeJson.getString("id"));
                                    nodeTwoBean.setPid(threeJson.getString("pid"));
                                    nodeTwoBean.setLbCurrId(threeJson.getString("lbCurrId"));
                                    nodeTwoBean.setName(threeJson.getString("name"));
                                    nodeTwoBean.setPlayUrl(playUrl3);
                                    nodeTwoBean.setClassNum(threeJson.getString("classNum"));
                                    nodeTwoBean.setPlayNum(threeJson.getString("playNum"));
                                    nodeTwoBean.setIsPlay(threeJson.getString("isPlay"));
                                    if ("1".equals(playUrl3)) {
                                        videoList.add(new VideoTitleBean(threeJson.getString("id"),threeJson.getString("name"),i));

                                        if (!RxDataTool.isNullString(threeId)){
                                            if (threeId.equals(threeJson.getString("id"))){
                                                expandIndex = i;
                                                expandOne = i2;
                                                expandTwo = i3;
                                                pyDeOneBean.setExpand(true);
                                                nodeOneBean.setExpanded(true);
                                                nodeTwoBean.setExpanded(true);
                                            } else {
                                                // Both guards keep ancestors open after an earlier
                                                // match in the same subtree. The section stays open
                                                // if a child matched, and this child stays open if
                                                // one of its own children matched.
                                                if (expandIndex != i){
                                                    pyDeOneBean.setExpand(false);
                                                }
                                                if (expandOne != i2) {
                                                    nodeOneBean.setExpanded(false);
                                                }
                                                nodeTwoBean.setExpanded(false);
                                            }
                                        } else {
                                            if (TextUtils.isEmpty(id)){
                                                if (i == 0 && i2 == 0 && i3 == 0){
                                                    expandIndex = 0;
                                                    expandOne = 0;
                                                    expandTwo = 0;
                                                    pyDeOneBean.setExpand(true);
                                                    nodeOneBean.setExpanded(true);
                                                    nodeTwoBean.setExpanded(true);
                                                } else {
                                                    // Only positions past the first close their parent.
                                                    // This keeps the section and child that the i == 0
                                                    // && i2 == 0 && i3 == 0 branch opened.
                                                    if (i > 0) {
                                                        pyDeOneBean.setExpand(false);
                                                    }
                                                    if (i2 > 0) {
                                                        nodeOneBean.setExpanded(false);
                                                    }
                                                }
                                            } else {
                                                // A match at the third level opens all three levels
                                                // on the path down to this entry.
                                                if (id.equals(threeJson.getString("id"))){
                                                    expandIndex = i;
                                                    expandOne = i2;
                                                    expandTwo = i3;
                                                    pyDeOneBean.setExpand(true);
                                                    nodeOneBean.setExpanded(true);
                                                    nodeTwoBean.setExpanded(true);
                                                } else {
                                                    // An earlier third-level sibling under this same
                                                    // child matched, so its path stays open and only
                                                    // this entry closes.
                                                    if (expandIndex == i && expandOne == i2){
                                                        pyDeOneBean.setExpand(true);
                                                        nodeOneBean.setExpanded(true);
                                                        nodeTwoBean.setExpanded(false);
                                                    } else {
                                                        if (expandIndex != i){
                                                            pyDeOneBean.setExpand(false);
                                                        }
                                                        if (expandOne != i2) {
                                                            nodeOneBean.setExpanded(false);
                                                        }
                                                        if (expandTwo != i3) {
                                                            nodeTwoBean.setExpanded(false);
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        nodeTwoBean.setData(null);
                                        baseNodeSecond.add(nodeTwoBean);
                                    } else {
                                        // Children of this third-level entry, which makes up the
                                        // fourth and deepest level.
                                        List<BaseNode> baseNodeThree = new ArrayList<>();
                                        JSONArray jsonArray4 = threeJson.getJSONArray("data");
                                        if (jsonArray4 != null) {
                                            int size4 = jsonArray4.size();

                                            for (int i4 = 0; i4 < size4; i4++) {
                                                // Cleared for each fourth-level entry, so the
                                                // expandThree != i4 check below only sees a match on
                                                // this very entry.
                                                expandThree = -1;
                                                JSONObject fourJson = jsonArray4.getJSONObject(i4);

                                                NodeThreeBean nodeThreeBean = new NodeThreeBean();
                                                nodeThreeBean.setId(fourJson.getString("id"));
                                                nodeThreeBean.setPid(fourJson.getString("pid"));
                                                nodeThreeBean.setLbCurrId(fourJson.getString("lbCurrId"));
                                                nodeThreeBean.setName(fourJson.getString("name"));
                                                nodeThreeBean.setPlayUrl(fourJson.getString("playUrl"));
                                                nodeThreeBean.setClassNum(fourJson.getString("classNum"));
                                                nodeThreeBean.setPlayNum(fourJson.getString("playNum"));
                                                nodeThreeBean.setIsPlay(fourJson.getString("isPlay"));
                                                // Every fourth-level entry is added to videoList
                                                // whatever its playUrl. This depth is never walked
                                                // further.
                                                videoList.add(new VideoTitleBean(fourJson.getString("id"),fourJson.getString("name"),i));

                                                if (!RxDataTool.isNullString(fourId)){
                                                    if (fourId.equals(fourJson.getString("id"))){
                                                        expandIndex = i;
                                                        expandOne = i2;
                                                        expandTwo = i3;
                                                        expandThree = i4;
                                                        pyDeOneBean.setExpand(true);
                                                        nodeOneBean.setExpanded(true);
                                                        nodeTwoBean.setExpanded(true);
                                                        nodeThreeBean.setExpanded(true);
                                                    } else {
                                                        if (expandIndex != i){
                                                            pyDeOneBean.setExpand(false);
                                                        }
                                                        if (expandOne != i2) {
                                                            nodeOneBean.setExpanded(false);
                                                        }
                                                        if (expandTwo != i3) {
                                                            nodeTwoBean.setExpanded(false);
                                                        }
                                                        nodeThreeBean.setExpanded(false);
                                                    }
                                                } else {
                                                    if (TextUtils.isEmpty(id)){
                                                        // The default path opens the section, the child and
                                                        // the third-level entry. The fourth-level entry
                                                        // itself is not marked expanded here, and later
                                                        // entries at each depth close their own parent.
                                                        if (i == 0 && i2 == 0 && i3 == 0){
                                                            expandIndex = 0;
                                                            expandOne = 0;
                                                            expandTwo = 0;
                                                            expandThree = 0;
                                                            pyDeOneBean.setExpand(true);
                                                            nodeOneBean.setExpanded(true);
                                                            nodeTwoBean.setExpanded(true);
                                                        } else {
                                                            if (i > 0) {
                                                                pyDeOneBean.setExpand(false);
                                                            }
                                                            if (i2 > 0) {
                                                                nodeOneBean.setExpanded(false);
                                                            }
                                                            if (i3 > 0) {
                                                                nodeTwoBean.setExpanded(false);
                                                            }
                                                        }
                                                    } else {
                                                        if (id.equals(fourJson.getString("id"))){
                                                            expandIndex = i;
                                                            expandOne = i2;
                                                            expandTwo = i3;
                                                            expandThree = i4;
                                                            pyDeOneBean.setExpand(true);
                                                            nodeOneBean.setExpanded(true);
                                                            nodeTwoBean.setExpanded(true);
                                                            nodeThreeBean.setExpanded(true);
                                                        } else {
                                                            // An earlier fourth-level sibling under the same
                                                            // third-level entry matched, so the three ancestors
                                                            // stay open and only this entry closes.
                                                            if (expandIndex == i && expandOne == i2 && expandTwo == i3){
                                                                pyDeOneBean.setExpand(true);
                                                                nodeOneBean.setExpanded(true);
                                                                nodeTwoBean.setExpanded(true);
                                                                nodeThreeBean.setExpanded(false);
                                                            } else {
                                                                if (expandIndex != i){
                                                                    pyDeOneBean.setExpand(false);
                                                                }
                                                                if (expandOne != i2) {
                                                                    nodeOneBean.setExpanded(false);
                                                                }
                                                                if (expandTwo != i3) {
                                                                    nodeTwoBean.setExpanded(false);
                                                                }
                                                                if (expandThree != i4) {
                                                                    nodeThreeBean.setExpanded(false);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }

                                                nodeThreeBean.setData(null);
                                                baseNodeThree.add(nodeThreeBean);
                                            }
                                        }
                                        // The third-level node takes the list even when it is
                                        // empty, unlike a playable third-level node, which gets
                                        // null.
                                        nodeTwoBean.setData(baseNodeThree);
                                        baseNodeSecond.add(nodeTwoBean);
                                    }
                                }
                            }
                            nodeOneBean.setData(baseNodeSecond);
                            baseNodeFirst.add(nodeOneBean);
                        }
                    }
                }
                // Each non-playable section gets its child list, possibly empty; only a playable
                // section is given null.
                pyDeOneBean.setData(baseNodeFirst);
                items.add(pyDeOneBean);
            }

        }
        return items;
    }

    /**
     * Returns the field itself, not a copy. It is empty before the first successful parse and null
     * after releaseData.
     */
    public List<VideoTitleBean> getVideoList() {
        return videoList;
    }
}
