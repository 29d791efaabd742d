package com.telnerel.peiyou.model.api;

import com.telnerel.peiyou.model.bean.DataListResponse;
import com.telnerel.peiyou.model.bean.home.HomeItemBean;
import com.telnerel.peiyou.model.bean.lizhi.LiZhiBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;

/**
 * The user's own data, on the User-Server host (UrlUtils.HOST). Every call takes the Phone and
 * Authorization headers.
 */
public interface AuthorApis {

    /** 我的收藏: type 0 直播课程 */
    @GET("User-Server/myCollect/{type}")
    Observable<DataListResponse<HomeItemBean>> getMyScClass(@HeaderMap Map<String, String> headers, @Path("type") int type);

    /** 我的收藏: type 1 励志课堂 */
    @GET("User-Server/myCollect/{type}")
    Observable<DataListResponse<LiZhiBean>> getMyScSp(@HeaderMap Map<String, String> headers, @Path("type") int type);
}
