/*
 * Declares the Retrofit service for the home, shop and media screens: shop listing and search,
 * store detail and checkout setup, goods queries, comments, chat-room user and mic-queue calls,
 * flash-sale sessions, live channels and APK download. Retrofit builds the implementation at
 * runtime from the annotations, and relative paths resolve against the base URL of the Retrofit
 * instance that creates it. Each call returns an RxJava Observable, and the request is only sent
 * when something subscribes. Most methods wrap their payload in RxBaseModel, so callers unwrap the
 * server envelope before using the typed model.
 */
package com.alvatix.brilliancead.api;

import com.alvatix.brilliancead.model.BannceChannelBean;
import com.alvatix.brilliancead.model.BuyOrderModel;
import com.alvatix.brilliancead.model.FirmGoodsBean;
import com.alvatix.brilliancead.model.HighShopGoodBean;
import com.alvatix.brilliancead.model.LiveChannelBean;
import com.alvatix.brilliancead.model.OrderPagerInfo;
import com.alvatix.brilliancead.model.PhysicalMsgVo;
import com.alvatix.brilliancead.model.PhysicalMsgVosModel;
import com.alvatix.brilliancead.model.PhysicalMsgVosModelNew;
import com.alvatix.brilliancead.model.TransCodeAddressBean;
import com.alvatix.brilliancead.model.UinfoBean;
import com.alvatix.brilliancead.model.home.GoodsItemModel;
import com.alvatix.brilliancead.model.home.HatchBean;
import com.alvatix.brilliancead.model.home.HomeDataModel;
import com.alvatix.brilliancead.model.home.HomeInitShop;
import com.alvatix.brilliancead.model.home.ShopCommentModel;
import com.alvatix.brilliancead.model.spikemodel.HomeSpikeGoodsModel;
import com.alvatix.brilliancead.model.spikemodel.SessionGoodsModel;
import com.alvatix.brilliancead.model.spikemodel.SessionListModel;
import com.my.base.commonui.network.RxBaseModel;

import java.math.BigDecimal;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface HomeApi {

    //获取商家类型
    @FormUrlEncoded
    @POST("Juser/selectShopClassify")
    Observable<RxBaseModel<List<HomeDataModel>>> selectShopClassify(@Field("shopTypes") byte shopTypes);

    //获取商家列表
    @FormUrlEncoded
    @POST("Jshop/allSearchShop")
    Observable<RxBaseModel<PhysicalMsgVosModelNew>> doHomeInit(
            @Field("longitude") BigDecimal longitude,
            @Field("latitude") BigDecimal latitude,
            @Field("pageSize") int pageSize,
            @Field("pageNo") int pageNo,
            @Field("rankType") byte rankType,
            @Field("shopTypes") String shopTypes,
            @Field("commodityCategoriesId") String firmType,
            @Field("physicalLabelId") String shopHighTypeId,
            @Field("shopName") String shopName,
            @Field("shopNo") String shopNo,
            @Field("beSearch") String beSearch);

    //获取门店详情
    @FormUrlEncoded
    @POST("Juser/initUpdateShopPage")
    Observable<RxBaseModel<PhysicalMsgVo>> initUpdateShopPage(@Field("shopId") long shopId, @Field("userId") long userId);

    //获取门店列表（根据门店类型）
    @FormUrlEncoded
    @POST("Juser/findPhsicalListByCategories")
    Observable<RxBaseModel<List<HomeInitShop>>> getByShopIdShop(@Field("commodityCategoriesId") long categoryId,
                                                        @Field("longitude") double longitude,
                                                        @Field("latitude") double latitude,
                                                        @Field("pageSize") int pageSize,
                                                        @Field("pageNo") int pageNo);

    //获取门店列表（根据门店高级分类ID）
    @FormUrlEncoded
    @POST("Juser/findPhsicalListByLable")
    Observable<RxBaseModel<List<PhysicalMsgVosModel>>> getByLabelIdShop(@Field("rankType") int rankType,
                                                                  @Field("shopName") String shopName,
                                                                  @Field("physicalLabelId") String attachId,
                                                                  @Field("commodityCategoriesId") String categoryId,
                                                                  @Field("longitude") BigDecimal longitude,
                                                                  @Field("latitude") BigDecimal latitude,
                                                                  @Field("pageSize") int pageSize,
                                                                  @Field("pageNo") int pageNo);

    //获取门店列表（根据门店类型ID）
    @FormUrlEncoded
    @POST("Juser/findPhsicalListByCategories")
    Observable<RxBaseModel<List<PhysicalMsgVosModel>>> getByLabelCategories(@Field("commodityCategoriesId") long categoryId,
                                                        @Field("longitude") BigDecimal longitude,
                                                        @Field("latitude") BigDecimal latitude,
                                                        @Field("pageSize") int pageSize,
                                                        @Field("pageNo") int pageNo);

    //搜索物理店
    @FormUrlEncoded
    @POST("Juser/searchShop")
    Observable<RxBaseModel<List<PhysicalMsgVosModel>>> searchShop(
            @Field("shopName") String shopName,
            @Field("pageSize") int pageSize,
            @Field("pageNo") int pageNo,
            @Field("longitude") BigDecimal longitude,
            @Field("latitude") BigDecimal latitude);

    /**
     * 全局搜索接口
     * @Field longitude 经度
     * @Field latitude 纬度
     * @Field pageSize 每页数量
     * @Field pageNo 当前页码
     * @Field rankType 商家排序 rankType
        1 -- 保证金排序
        2 -- 推荐 + 保证金排序
        3 -- 最近
        4 -- 销量
     * @Field shopMainTypeId 商家主类型id (用户名 shopTypes)
     * @Field shopDetailTypeId 商家具体类型id (新店铺类型 id)
     * @Field shopHighTypeId 商家类型高级分类id
     * @Field shopName 商家名称
     */
    @FormUrlEncoded
    @POST("Juser/allRoundSearchShop")
    Observable<RxBaseModel<List<PhysicalMsgVosModelNew.PhysicalMsgVosBean>>> allRoundSearchShop(
            @Field("longitude") BigDecimal longitude,
            @Field("latitude") BigDecimal latitude,
            @Field("pageSize") int pageSize,
            @Field("pageNo") int pageNo,
            @Field("rankType") Byte rankType,
            @Field("shopTypes") Byte shopMainTypeId,
            @Field("commodityCategoriesId") String shopDetailTypeId,
            @Field("physicalLabelId") String shopHighTypeId,
            @Field("shopName") String shopName,
            @Field("physicalType") String physicalType);

    //查询全部主要分类
    @FormUrlEncoded
    @POST("Juser/findAllPhsicalList")
    Observable<RxBaseModel<List<PhysicalMsgVosModel>>> findAllPhsicalList(
            @Field("longitude") BigDecimal longitude,
            @Field("latitude") BigDecimal latitude,
            @Field("pageSize") int pageSize,
            @Field("pageNo") long pageNo);

    //门店收银订单编号
    @FormUrlEncoded
    @POST("entitySaleOrder/entitySaleBuyOrder")
    Observable<RxBaseModel<BuyOrderModel>> getShopBuyOrder(@Field("shopId") long shopId, @Field("scanCodeSource") int scanCodeSource, @Field("userId") long userId);

    //初始化门店订单支付页
    @FormUrlEncoded
    @POST("Juser/initPayPage")
    Observable<RxBaseModel<OrderPagerInfo>> initOrderPagerInfo(@Field("shopId") long shopId, @Field("scanType") int scanType, @Field("userId") long userId);

    //绑定上级
    @FormUrlEncoded
    @POST("Juser/BDScanParentUserId")
    Observable<RxBaseModel<String>> bindingSuperior(@Field("shopId") long shopId, @Field("userId") long userId);

    @GET("Jshop/selectHatchList")
    Observable<RxBaseModel<List<HatchBean>>> getHatchFirmList(@Query("pageNo")int pageNo, @Query("pageSize")int pageSize,@Query("isRetailOrWholeSale") int isRetailOrWholeSale);

    @POST("singleSaleProduct/findShopGoods")
    Observable<RxBaseModel<List<FirmGoodsBean>>> getFirmPage(@Body RequestBody requestBody);

    //热销商品
    @POST("goodsActivity/selectActivityGoods")
    Observable<RxBaseModel<List<HighShopGoodBean>>> selectAllHighShopGood();

    //根据分类Id查询商品
    @FormUrlEncoded
    @POST("singleSaleProduct/selectAccordingCategories")
    Observable<RxBaseModel<GoodsItemModel>> selectAccordingCategories(@Field("commodityCategoriesId") int commodityCategoriesId,
                                                                  @Field("source") int source,
                                                                  @Field("likeValue") String likeValue,
                                                                  @Field("papageSize") int papageSize,
                                                                  @Field("papageNumber") int papageNumber,
                                                                  @Field("sortType") int sortType,
                                                                  @Field("betweenPrice") String betweenPrice);

    //创建群获取accid
    @FormUrlEncoded
    @POST("nim/user/create")
    Observable<RxBaseModel<UinfoBean>> createIMID(@Field("accid") long id, @Field("name") String name, @Field("icon") String image, @Field("token") String token);

    //评论列表
    @FormUrlEncoded
    @POST("comment/getCommentList")
    Observable<RxBaseModel<ShopCommentModel>> getShopComment(@Field("userId") long userId, @Field("shopId") long shopId, @Field("commentType") int commentType,
                                                             @Field("pageSize")int pageSize, @Field("pageNo")int pageNo);

    /**
     * 获取用户名片和群名片
     * @Field accids  accid 数组
     */
    @POST("nim/user/getUinfos")
    Observable<RxBaseModel<List<UinfoBean>>> getUinfos(@Body RequestBody requestBody);

    //查询聊天室的ID
    @FormUrlEncoded
    @POST("nim/chatroom/queryUserRoomIds")
    Observable<RxBaseModel<List<String>>> queryUserRoomIds(@Field("creator") String chatroomId);

    /**
     * 设置上麦用户mode
     * @Field roomid	string 聊天室id
     * @Field key	string 队列元素的键值（唯一）
     * @Field value	string 队列元素的值
     * @Field operator	string 操作者accid
     * @Field transient	boolean（true/false）元素是否是瞬时的（目前必传false）
     */
    @FormUrlEncoded
    @POST("nim/chatroom/queueOffer")
    Observable<RxBaseModel<UinfoBean>> queueOffer(@Field("roomid") String roomid,
                                                  @Field("key") String key,
                                                  @Field("value") String value,
                                                  @Field("operator") String operator,
                                                  @Field("transient") boolean transientData);

    /**
     * 删除上麦用户mode
     * @Field roomid	string 聊天室id
     * @Field key	string 队列元素的键值(为空时删除整个列表)
     */
    @FormUrlEncoded
    @POST("nim/chatroom/queuePoll")
    Observable<RxBaseModel<UinfoBean>> queuePoll(@Field("roomid") String roomid,
                                                 @Field("key") String key);

    //秒杀分场次
    @POST("secSession/sessionList")
    Observable<RxBaseModel<List<SessionListModel>>> sessionList();

    //秒杀顶部栏目
    @GET("secCommodity/selectBannerList")
    Observable<RxBaseModel<HomeSpikeGoodsModel>> selectBannerList();

    //通过场次来查秒杀详情
    @GET("secCommodity/selectList")
    Observable<RxBaseModel<List<SessionGoodsModel>>> selectList(@Query("sessionId") int sessionId,
                                                                @Query("start") int start,
                                                                @Query("length") int length);

    /**
     * 获取tyg直播列表
     * @Field pageNum	int 当前页
     * @Field pageSize	int 每页个数
     * @Field productId	int (非必传)分类ID
     */
    @FormUrlEncoded
    @POST("live/app/channellist")
    Observable<RxBaseModel<LiveChannelBean>> channelList(@Field("userId") long userId,
                                                         @Field("records") int pageNum,
                                                         @Field("pnum") int pageSize,
                                                         @Field("status") int productId,
                                                         @Field("sort") int sort);

    /**
     * 获取tyg直播播放回放地址
     * @Field cid	string 直播业务id
     */
    @FormUrlEncoded
    @POST("live/app/transcodeAddress")
    Observable<RxBaseModel<TransCodeAddressBean>> transCodeAddress(@Field("cid") String cid);

    /**
     * 获取tyg首页轮播
     * @Field pageNum	int 当前页
     * @Field pageSize	int 每页个数
     */
    @FormUrlEncoded
    @POST("live/app/bannceChannelList")
    Observable<RxBaseModel<List<BannceChannelBean>>> bannceChannelList(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    //按地址下载apk
    @GET
    @Streaming
    Observable<ResponseBody> getApk(@Url String url);


}
