/*
 * Declares the Retrofit endpoints for user notes: a paged note list, an unread count, and marking
 * a note as read, each returning an rx Observable of RxBaseModel.
 */
package com.alvatix.brilliancead.api;

import com.alvatix.brilliancead.model.news.FinanceOrderFansModel;
import com.my.base.commonui.network.RxBaseModel;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * noteList and unreadMessagesNum send form bodies, while readTag uses GET with userId and noteId
 * as query parameters. A null noteId is dropped from the URL, leaving only userId. noteType is an
 * int in noteList but a String in unreadMessagesNum.
 */
public interface NewsApi {
    /*消息列表*/
    @FormUrlEncoded
    @POST("note/noteList")
    Observable<RxBaseModel<List<FinanceOrderFansModel>>> noteList(@Field("userId") long userId,
                                                                  @Field("noteType") int noteType,
                                                                  @Field("identityType") int identityType,
                                                                  @Field("start") int start,
                                                                  @Field("length") int length);

    //获取未读消息条数
    @FormUrlEncoded
    @POST("note/unreadMessagesNum")
    Observable<RxBaseModel<String>> unreadMessagesNum(@Field("userId") long userId,
                                                      @Field("noteType") String noteType,
                                                      @Field("identityType") int identityType);

    //接口设置已读标志
    @GET("note/readTag")
    Observable<RxBaseModel<String>> readTag(@Query("userId") long userId,
                                            @Query("noteId") String noteId);
}
