package com.alvatix.brilliancead.api;

import com.alvatix.brilliancead.model.AnnoModel;
import com.my.base.commonui.network.RxBaseModel;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 平台公告
 */

public interface AnnountAPI {

    // 平台公告
    @GET("notice/findNoticerByCriteria")
    Observable<RxBaseModel<List<AnnoModel>>> FindNoticerByCriteria(
            @Query("buyerSeller") int buyerSeller,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize);

    // 首页公告
    @GET("notice/bs/1")
    Observable<RxBaseModel<AnnoModel>> Notice();


}
