/*
 * Loads the home page content list for the fragment; refresh and load-more both fetch the same
 * endpoint and differ only in the state tag handed back to the view. getIndex wraps the OkGo
 * callback in an RxJava Observable that emits the raw body only when the server reports status 0.
 * On an IO thread it then parses the data array into a flat list of MultiItemEntity rows, shaped
 * by each section's type. Finally it delivers that list on the main thread through onDataUpdated.
 * Request failures, parse exceptions and non-zero statuses end in showLoadFailed when a view is
 * attached.
 */
package com.telnerel.peiyou.ui.home;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.base.AbsBasePresenter;
import com.telnerel.peiyou.model.api.MainApis;
import com.telnerel.peiyou.model.bean.home.BannerBean;
import com.telnerel.peiyou.model.bean.home.MainBannerIndex;
import com.telnerel.peiyou.model.bean.home.MenuBean;
import com.telnerel.peiyou.ui.home.bean.HomeType;
import com.telnerel.peiyou.ui.home.bean.ItemBean;
import com.telnerel.peiyou.ui.home.bean.ItemHjBean;
import com.telnerel.peiyou.ui.home.bean.ItemHorBean;
import com.telnerel.peiyou.ui.home.bean.Nav;
import com.telnerel.peiyou.ui.home.bean.TitleMore;
import com.telnerel.peiyou.util.JsonCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Each use of mView checks it for null first, so a result that arrives after the view is gone is
 * dropped or turned into an error instead of being dereferenced.
 */
public class HomeAllPresenter extends AbsBasePresenter<HomeAllContract.View> implements HomeAllContract.Presenter {
    private static final String TAG = "HomeAllPresenter";
    /** 正常状态 */
    public static final int STATE_NORMAL = 0;
    /** 首次加载 */
    public static final int STATE_INITIAL = 1;
    /** 刷新中 */
    public static final int STATE_REFRESHING = 2;
    /** 加载更多 */
    public static final int STATE_LOAD_MORE = 3;

    //状态
    private int state;

    /**
     * Filled by HomeAllPresenter_MembersInjector after HomeAllPresenter_Factory has built the
     * presenter with the constructor below.
     */
    @Inject
    MainApis mainApis;
    /**
     * This no-arg constructor is the one HomeAllPresenter_Factory calls before member injection.
     */
    @Inject
    public HomeAllPresenter() {
    }

    /**
     * Loading happens only through pullToRefresh and loadMore; this hook and releaseData do
     * nothing.
     */
    @Override
    public void loadData() {
    }

    @Override
    public void releaseData() {
    }

    /**
     * Marks the presenter as refreshing and starts a fetch whose result reaches the view tagged
     * STATE_REFRESHING, so the view can tell it apart from a load-more result.
     */
    @Override
    public void pullToRefresh(long since, int perPage) {
        state = STATE_REFRESHING;
        getIndex(STATE_REFRESHING);
    }

    /**
     * Same request as a refresh; only the STATE_LOAD_MORE tag passed through to onDataUpdated
     * differs.
     */
    @Override
    public void loadMore(long since, int perPage) {
        state = STATE_LOAD_MORE;
        getIndex(STATE_LOAD_MORE);
    }

    /**
     * operationState is only carried through to onDataUpdated; it changes neither the request nor
     * the parsing.
     */
    private void getIndex(int operationState) {

        // Observable.create adapts the callback-style OkGo request into the stream. The request
        // body runs only when subscribe is called at the end of this chain, and onSuccess and
        // onError push results into the emitter e.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> e) throws Exception {
                OkGo.get("https://api.example/contentStyle/getUserCoupons")
                        .execute(new JsonCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // With no view attached the body is not parsed; the stream is
                                // ended with an error instead, and the observer's onError then
                                // does nothing because mView is still null.
                                if (mView != null) {
                                    // A null or empty body emits nothing and calls no view method,
                                    // so the view receives neither data nor a failure.
                                    if(!RxDataTool.isNullString(response.body())){
                                        JSONObject object = JSON.parseObject(response.body());
                                        // Only status 0 passes the body downstream. Any other
                                        // status shows the server msg, or the fallback text, and
                                        // the load-failed state.
                                        if(object.getIntValue("status")==0){
                                            e.onNext(response.body());
                                        }else{
                                            if(object.getString("msg")!=null){
                                                RxToast.error(object.getString("msg"));
                                            }else{
                                                RxToast.error("请求失败，请稍后重试");
                                            }
                                            // This failure is reported to the view directly, so
                                            // the observer below never sees it.
                                            mView.showLoadFailed();
                                        }
                                    }
                                } else {
                                    e.onError(response.getException());
                                }
                            }
                            @Override
                            public void onError(Response<String> response) {
                                // Network or conversion failures become a stream error, which
                                // reaches the observer's onError and so showLoadFailed.
                                e.onError(response.getException());
                            }
                        });
            }
        }).observeOn(Schedulers.io())
                .map(new Function<String, List<MultiItemEntity>>() {
                    @Override
                    public List<MultiItemEntity> apply(String response) throws Exception {
                        // The observeOn before map moves this parsing onto an IO thread, away from
                        // the thread that delivered the response. Rows are built in server order.
                        // For example, a data array with a type 1 section of three banners, then a
                        // type 3 section with a headline and two contents, yields four entries:
                        // one MainBannerIndex, one TitleMore, then two ItemBeans with item type 3.
                        List<MultiItemEntity> datas = new ArrayList<>();
                        // Upstream emits only non-empty bodies with status 0. A missing or empty
                        // data array still gives an empty list, and that empty list reaches
                        // onDataUpdated.
                        if(!RxDataTool.isNullString(response)){
                            JSONObject jsonObj = JSON.parseObject(response);
                            if(jsonObj!=null){
                                JSONArray jsonArray = jsonObj.getJSONArray("data");
                                if (jsonArray != null && jsonArray.size() > 0) {
                                    int is = jsonArray.size();
                                    for(int i=0 ;i<is ;i++){
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        // type selects how a section is flattened. Unknown types
                                        // fall to default and add nothing. getIntValue gives 0 for
                                        // a missing type, so such a section is treated as a menu.
                                        int type = jsonObject.getIntValue("type");
                                        switch (type) {
                                            // Menu section: every entry becomes a Nav inside one
                                            // MenuBean, and each Nav is built with 0 as its first
                                            // argument.
                                            case 0:
                                                JSONArray jsonArray0 = jsonObject.getJSONArray("contentStyleContents");
                                                MenuBean menuBean = new MenuBean();
                                                List<Nav> navList = new ArrayList<>();
                                                // A missing contents array counts as empty; the
                                                // MenuBean is still added, but setDatas is never
                                                // called on it.
                                                int j0s = jsonArray0 != null ? jsonArray0.size() : 0;
                                                for(int j=0 ;j<j0s ;j++){
                                                    JSONObject navObj = jsonArray0.getJSONObject(j);
                                                    Nav nav = new Nav(0, navObj.getString("id"), navObj.getString("name"), navObj.getString("url"), navObj.getString("img"), navObj.getString("type"));
                                                    navList.add(nav);
                                                    // setDatas runs on every pass with the same growing
                                                    // list, so once the loop ends the bean holds all
                                                    // entries.
                                                    menuBean.setDatas(navList);
                                                }
                                                datas.add(menuBean);
                                                break;
                                            // Banner section, shaped like the menu, yielding one
                                            // MainBannerIndex. Here id is read as an int, so a
                                            // missing id becomes 0.
                                            case 1:
                                                JSONArray jsonArray1 = jsonObject.getJSONArray("contentStyleContents");
                                                MainBannerIndex mainBannerIndex = new MainBannerIndex();
                                                List<BannerBean> bannerList =  new ArrayList<>();
                                                int j1s = jsonArray1 != null ? jsonArray1.size() : 0;
                                                for(int j=0 ;j<j1s ;j++){
                                                    JSONObject bannerObj = jsonArray1.getJSONObject(j);
                                                    BannerBean bannerBean = new BannerBean(bannerObj.getIntValue("id"), bannerObj.getString("type"), bannerObj.getString("imgPC"), bannerObj.getString("img"), bannerObj.getString("imgurl"));
                                                    bannerList.add(bannerBean);
                                                    mainBannerIndex.setDatas(bannerList);
                                                }
                                                datas.add(mainBannerIndex);
                                                break;
                                            // Horizontal sections: an optional title row is
                                            // followed by a single ItemHorBean. Its row type is
                                            // the section type, and its children use the per-type
                                            // layouts noted below.
                                            case 2:
                                            case 5:
                                            case 7:
                                                String id = jsonObject.getString("id");
                                                String headline = jsonObject.getString("headline");
                                                String isMore = jsonObject.getString("isMore");
                                                // aType holds the same value as type, read again
                                                // from the section object.
                                                int aType = jsonObject.getIntValue("type");
                                                TitleMore titleMore = new TitleMore(id, headline, aType, isMore);
                                                ItemHorBean itemHorBean = new ItemHorBean();
                                                List<ItemBean> datass2 = new ArrayList<>();
                                                itemHorBean.setItemType(type);
                                                JSONArray jsonArray2 = jsonObject.getJSONArray("contentStyleContents");
                                                int contentStyleContentsSize2 = jsonArray2 != null ? jsonArray2.size() : 0;
                                                // A section with no contents adds nothing at all,
                                                // not even its title, even when headline is set.
                                                if (jsonArray2 != null && contentStyleContentsSize2 > 0) {
                                                    // The TitleMore row is added only for a non-empty
                                                    // headline, and before the items so it sits above
                                                    // them in the list.
                                                    if(!RxDataTool.isNullString(headline)){
                                                        datas.add(titleMore);
                                                    }
                                                    for(int i2=0 ;i2<contentStyleContentsSize2 ;i2++){
                                                        JSONObject obj = jsonArray2.getJSONObject(i2);
                                                        ItemBean itemBean2 = new ItemBean();
                                                        itemBean2.setContentStyleId(obj.getString("contentStyleId"));
                                                        itemBean2.setContentId(obj.getString("contentId"));
                                                        itemBean2.setType(obj.getString("type"));
                                                        itemBean2.setName(obj.getString("name"));
                                                        itemBean2.setImg(obj.getString("img"));
                                                        itemBean2.setImgGIF(obj.getString("imgGIF"));
                                                        itemBean2.setLabel(obj.getString("label"));
                                                        itemBean2.setTitle(obj.getString("title"));
                                                        itemBean2.setOutlineId(obj.getString("outlineId"));
                                                        itemBean2.setPurchase(obj.getString("purchase"));
                                                        itemBean2.setPrice(obj.getString("price"));
                                                        itemBean2.setUstype(obj.getString("ustype"));
                                                        itemBean2.setSubjectNum(obj.getString("subjectNum"));
                                                        itemBean2.setOutlineNum(obj.getString("outlineNum"));
                                                        itemBean2.setCurriculumStart(obj.getString("curriculumStart"));
                                                        itemBean2.setListenNum(obj.getString("listenNum"));
                                                        // horizontal item layouts: type 2 -> 17, type 5 -> 18, type 7 -> 19
                                                        itemBean2.setItemType(type==2?HomeType.H_ITEM_1_ITEM:type==5?HomeType.H_ITEM_4_ITEM:HomeType.H_ITEM_6_ITEM);
                                                        datass2.add(itemBean2);
                                                    }
                                                    itemHorBean.setDatas(datass2);
                                                    datas.add(itemHorBean);
                                                }
                                                break;
                                            // Vertical sections: unlike the horizontal case, each
                                            // content becomes its own top-level ItemBean typed
                                            // with the section type. Three contents therefore add
                                            // three list rows, plus the optional title.
                                            case 3:
                                            case 6:
                                            case 8:
                                            case 9:
                                            case 10:
                                            case 11:
                                            case 12:
                                                String id3 = jsonObject.getString("id");
                                                String headline3 = jsonObject.getString("headline");
                                                String isMore3 = jsonObject.getString("isMore");
                                                int aType3 = jsonObject.getIntValue("type");
                                                TitleMore titleMore3 = new TitleMore(id3, headline3, aType3, isMore3);
                                                JSONArray jsonArray3 = jsonObject.getJSONArray("contentStyleContents");
                                                int contentStyleContentsSize3 = jsonArray3 != null ? jsonArray3.size() : 0;
                                                if (jsonArray3 != null && contentStyleContentsSize3 > 0) {
                                                    if(!RxDataTool.isNullString(headline3)){
                                                        datas.add(titleMore3);
                                                    }
                                                    for(int i3=0 ;i3<contentStyleContentsSize3 ;i3++){
                                                        JSONObject obj = jsonArray3.getJSONObject(i3);
                                                        ItemBean itemBean3 = new ItemBean();
                                                        itemBean3.setContentStyleId(obj.getString("contentStyleId"));
                                                        itemBean3.setContentId(obj.getString("contentId"));
                                                        itemBean3.setType(obj.getString("type"));
                                                        itemBean3.setName(obj.getString("name"));
                                                        itemBean3.setImg(obj.getString("img"));
                                                        itemBean3.setImgGIF(obj.getString("imgGIF"));
                                                        itemBean3.setLabel(obj.getString("label"));
                                                        itemBean3.setTitle(obj.getString("title"));
                                                        itemBean3.setOutlineId(obj.getString("outlineId"));
                                                        itemBean3.setPurchase(obj.getString("purchase"));
                                                        itemBean3.setPrice(obj.getString("price"));
                                                        itemBean3.setUstype(obj.getString("ustype"));
                                                        itemBean3.setSubjectNum(obj.getString("subjectNum"));
                                                        itemBean3.setOutlineNum(obj.getString("outlineNum"));
                                                        itemBean3.setCurriculumStart(obj.getString("curriculumStart"));
                                                        itemBean3.setListenNum(obj.getString("listenNum"));
                                                        // The item type is the raw section number (3, 6, or
                                                        // 8 to 12), so the adapter's layout choice follows
                                                        // the server's section type directly.
                                                        itemBean3.setItemType(type);
                                                        datas.add(itemBean3);
                                                    }
                                                }
                                                break;
                                            // Grouped sections: each content element becomes one
                                            // ItemHjBean with its own outlineNum, classNum and
                                            // title. That element's nested data array becomes the
                                            // bean's child ItemBeans.
                                            case 4:
                                                String id4 = jsonObject.getString("id");
                                                String headline4 = jsonObject.getString("headline");
                                                String isMore4 = jsonObject.getString("isMore");
                                                int aType4 = jsonObject.getIntValue("type");
                                                TitleMore titleMore4 = new TitleMore(id4, headline4, aType4, isMore4);
                                                JSONArray jsonArray4 = jsonObject.getJSONArray("contentStyleContents");
                                                int contentStyleContentsSize4 = jsonArray4 != null ? jsonArray4.size() : 0;
                                                if (jsonArray4 != null && contentStyleContentsSize4 > 0) {
                                                    if(!RxDataTool.isNullString(headline4)){
                                                        datas.add(titleMore4);
                                                    }
                                                    for(int i4=0 ;i4<contentStyleContentsSize4 ;i4++){
                                                        // A new bean and child list are made per element,
                                                        // not per section, so two elements give two
                                                        // ItemHjBean rows after the title.
                                                        ItemHjBean itemHjBean = new ItemHjBean();
                                                        List<ItemBean> datass = new ArrayList<>();
                                                        itemHjBean.setItemType(type);
                                                        JSONObject obj = jsonArray4.getJSONObject(i4);
                                                        String outlineNumMore4 = obj.getString("outlineNum");
                                                        String classNumMore4 = obj.getString("classNum");
                                                        String titleMore44 = obj.getString("title");
                                                        itemHjBean.setOutlineNum(outlineNumMore4);
                                                        itemHjBean.setClassNum(classNumMore4);
                                                        itemHjBean.setTitle(titleMore44);

                                                        JSONArray jsonArray44 = obj.getJSONArray("data");
                                                        // Each element must carry a data array. size() on a
                                                        // missing one throws inside map, RxJava routes that
                                                        // to onError, and the whole load shows as failed.
                                                        int contentStyleHjShipSize4 = jsonArray44.size();
                                                        for(int j44=0 ;j44<contentStyleHjShipSize4 ;j44++){
                                                            JSONObject objHjShip = jsonArray44.getJSONObject(j44);
                                                            ItemBean item = new ItemBean();
                                                            item.setContentStyleId(objHjShip.getString("contentStyleId"));
                                                            item.setContentId(objHjShip.getString("contentId"));
                                                            item.setType(objHjShip.getString("type"));
                                                            item.setName(objHjShip.getString("name"));
                                                            item.setImg(objHjShip.getString("img"));
                                                            item.setImgGIF(objHjShip.getString("imgGIF"));
                                                            item.setLabel(objHjShip.getString("label"));
                                                            item.setTitle(objHjShip.getString("title"));
                                                            item.setOutlineId(objHjShip.getString("outlineId"));
                                                            item.setPurchase(objHjShip.getString("purchase"));
                                                            item.setPrice(objHjShip.getString("price"));
                                                            item.setUstype(objHjShip.getString("ustype"));
                                                            item.setSubjectNum(objHjShip.getString("subjectNum"));
                                                            item.setOutlineNum(objHjShip.getString("outlineNum"));
                                                            item.setCurriculumStart(objHjShip.getString("curriculumStart"));
                                                            item.setListenNum(objHjShip.getString("listenNum"));
                                                            // Children are given no item type here; only the
                                                            // enclosing ItemHjBean carries one.
                                                            datass.add(item);
                                                        }
                                                        itemHjBean.setDatas(datass);
                                                        datas.add(itemHjBean);
                                                    }
                                                }
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                }
                            }
                        }
                        // Each successful response yields this list as one onNext value.
                        return datas;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MultiItemEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<MultiItemEntity> list) {
                        onComplete();
                        // The list arrives on the main thread with the operationState given to
                        // getIndex. If the view has gone in the meantime, the error path runs,
                        // which does nothing without a view.
                        if (mView != null) {
                            mView.onDataUpdated(list, operationState);
                        } else {
                            onError(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached for request failures, parse exceptions and the no-view paths
                        // above; it acts only when a view is attached.
                        if (mView != null) {
                            mView.showLoadFailed();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
