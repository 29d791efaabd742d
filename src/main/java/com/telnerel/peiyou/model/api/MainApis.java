package com.telnerel.peiyou.model.api;

import com.telnerel.peiyou.model.bean.DataBaseResponse;
import com.telnerel.peiyou.model.bean.DataListResponse;
import com.telnerel.peiyou.model.bean.DataObjectResponse;
import com.telnerel.peiyou.model.bean.classDetail.ClassDetailBean;
import com.telnerel.peiyou.model.bean.classDetail.ClassJyBean;
import com.telnerel.peiyou.model.bean.classDetail.ClassMuluBean;
import com.telnerel.peiyou.model.bean.lizhi.LiZhiBean;
import com.telnerel.peiyou.model.bean.tcdetail.TcDetailBean;
import com.telnerel.peiyou.model.bean.tcdetail.TcJYBean;
import com.telnerel.peiyou.model.bean.tcdetail.TcMuluBean;
import com.telnerel.peiyou.model.bean.xinliFm.XinLiFMBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Course, package, motivational and FM content, on the curriculum host (UrlUtils.HOST2). Every
 * call takes the Phone and Authorization headers; bodies are JSON.
 */
public interface MainApis {

    /** 直播课详情, body {id} */
    @POST("curriculum/getCurrDetails")
    Observable<DataBaseResponse<ClassDetailBean>> getClassDetail(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /** 直播课目录 */
    @GET("curriculum/selectOutline/{id}")
    Observable<DataListResponse<ClassMuluBean>> getClassMulu(@HeaderMap Map<String, String> headers, @Path("id") int classId);

    /** 直播课讲义 */
    @GET("curriculum/getCurrTextbooks/{id}")
    Observable<DataListResponse<ClassJyBean>> getClassJy(@HeaderMap Map<String, String> headers, @Path("id") int classId);

    /** 励志课堂, body {page, limit} */
    @POST("motivational/getLZClass")
    Observable<DataObjectResponse<LiZhiBean>> getLiZhiList(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /** 课程包详情, body {id} */
    @POST("curriculum/getCurrPackageDetails")
    Observable<DataBaseResponse<TcDetailBean>> getTcDetail(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /** 课程包讲义 */
    @GET("curriculum/getCurrPackageTextbooks/{id}")
    Observable<DataListResponse<TcJYBean>> getTcJy(@HeaderMap Map<String, String> headers, @Path("id") int packageId);

    /** 课程包目录 */
    @GET("curriculum/getCurrPackageOutlines/{id}")
    Observable<DataListResponse<TcMuluBean>> getTcMulu(@HeaderMap Map<String, String> headers, @Path("id") int packageId);

    /** 心理FM推荐, body {page, limit} */
    @POST("mentality/getFMList")
    Observable<DataObjectResponse<XinLiFMBean>> getXinLiFMList(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /** 我收藏的FM, body {page} */
    @POST("mentality/getUserCollectFM")
    Observable<DataObjectResponse<XinLiFMBean>> getMyLikeList(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /** 最近播放, body {page} */
    @POST("mentality/getUserPlayRecorded")
    Observable<DataListResponse<XinLiFMBean>> getXinLiRecordList(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /** 猜你喜欢, body {page} */
    @POST("mentality/getGuessYouLikeFM")
    Observable<DataListResponse<XinLiFMBean>> getXinLiLikeList(@HeaderMap Map<String, String> headers, @Body RequestBody body);
}
