/*
 * Builds the requests for shop search and listing, goods and session lists, comments, order-page
 * setup and the messaging-account and chat-room queue calls. Each request goes through HomeApi, a
 * proxy taken once from RxHttpUtils in the constructor, and its handled result goes to the
 * caller's RxSubscriber. Most methods forward their arguments unchanged. doHomeInit,
 * allRoundSearchShop and doByLabel first map a -1 sentinel to an empty string, and getUinfos and
 * getFirmPageData serialise their input with Gson into a JSON request body. A few methods read the
 * current user id from UserManager instead of taking it as an argument.
 */
package com.alvatix.brilliancead.api.service;

import com.google.gson.Gson;
import com.alvatix.brilliancead.api.HomeApi;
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
import com.alvatix.brilliancead.model.home.ShopCommentModel;
import com.alvatix.brilliancead.model.spikemodel.HomeSpikeGoodsModel;
import com.alvatix.brilliancead.model.spikemodel.SessionGoodsModel;
import com.alvatix.brilliancead.model.spikemodel.SessionListModel;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxDisposeData;
import com.my.base.commonui.network.RxHttpUtils;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HomeService {
    private HomeApi homeApi;

    public HomeService() {
        homeApi = RxHttpUtils.getInstance().getService(HomeApi.class);
    }


    /**
     * 查询该分类下所有产品
     *
     * @param commodityCategoriesId 分类ID
     * @param pageSize              1页码
     * @param pageNumber            2页数
     * @param subscriber
     */
    public void selectAccordingCategories(int commodityCategoriesId, int source, String
            likeValue, int pageNumber, int pageSize, int sortType, String betweenPrice, RxSubscriber<GoodsItemModel> subscriber) {
        // All seven query values go to the endpoint in signature order, and no -1 mapping is
        // applied here.
        homeApi.selectAccordingCategories(commodityCategoriesId, source, likeValue, pageNumber, pageSize, sortType, betweenPrice)
                .compose(RxDisposeData.<GoodsItemModel>handleResult())
                .subscribe(subscriber);
    }

    /**
     * 参数为 -1 时按空值传递
     *
     * @param longitude             经度
     * @param latitude              纬度
     * @param pageSize
     * @param pageNo
     * @param rankType              排序方式
     * @param shopTypes
     * @param commodityCategoriesId
     * @param physicalLabelId
     * @param shopName
     * @param shopNo
     * @param beSearch
     * @param subscriber
     */
    public void doHomeInit(BigDecimal longitude, BigDecimal latitude, int pageSize, int pageNo, byte rankType, byte shopTypes, int commodityCategoriesId, int physicalLabelId, String shopName, long shopNo, byte beSearch, RxSubscriber<PhysicalMsgVosModelNew> subscriber)

    {
        // Each check compares against -1: shopTypes -1 becomes "" while shopTypes 3 becomes "3".
        // rankType is not checked, so a -1 there reaches the API as the raw byte -1.
        String shopType = shopTypes == -1 ? "" : String.valueOf(shopTypes);
        String bSearch = beSearch == -1 ? "" : String.valueOf(beSearch);
        String physicalId = physicalLabelId == -1 ? "" : String.valueOf(physicalLabelId);
        String commodityCateId = commodityCategoriesId == -1 ? "" : String.valueOf(commodityCategoriesId);
        // shopNo is a long, so a real number such as 10023 turns into the text "10023". shopName
        // gets no check and is forwarded as given.
        String shopNum = shopNo == -1 ? "" : String.valueOf(shopNo);
        // The string forms go out in a different order from the parameters: shop type, category,
        // label, shop name, shop number, then the search flag.
        homeApi.doHomeInit(longitude, latitude, pageSize, pageNo, rankType, shopType, commodityCateId, physicalId, shopName, shopNum, bSearch)
                .compose(RxDisposeData.<PhysicalMsgVosModelNew>handleResult())
                .subscribe(subscriber);
    }

    /**
     * 商家直选接口
     *
     * @param subscriber
     */
    public void selectAllHighShopGood(RxSubscriber<List<HighShopGoodBean>> subscriber) {
        // No parameters; the whole list arrives in one response.
        homeApi.selectAllHighShopGood()
                .compose(RxDisposeData.<List<HighShopGoodBean>>handleResult())
                .subscribe(subscriber);
    }

    /***
     * 参数为 -1 时按空值传递
     *
     * @param longitude                 经度
     * @param latitude                  纬度
     * @param pageSize
     * @param pageNo
     * @param rankType                  排序方式
     * @param shopTypes
     * @param commodityCategoriesId
     * @param physicalLabelId
     * @param shopName
     * @param physicalType
     * @param subscriber
     */
    public void allRoundSearchShop(BigDecimal longitude, BigDecimal latitude, int pageSize, int pageNo, Byte rankType,
                                   Byte shopTypes, Long commodityCategoriesId, Long physicalLabelId, String shopName, int physicalType,
                                   RxSubscriber<List<PhysicalMsgVosModelNew.PhysicalMsgVosBean>> subscriber) {
        // physicalType follows the same -1 to empty-string rule as doHomeInit; for example, 2
        // becomes "2".
        String string = physicalType == -1 ? "" : "" + physicalType;
        // longValue unboxes the Long, so a null here or in physicalLabelId throws
        // NullPointerException before any request is made. -1 becomes "" and other values become
        // their decimal text.
        String ejstr = commodityCategoriesId.longValue() == -1L ? "" : "" + commodityCategoriesId;
        String sjstr = physicalLabelId.longValue() == -1L ? "" : "" + physicalLabelId;
        // rankType and shopTypes are boxed Bytes passed through unchanged, so neither gets the -1
        // mapping. The physicalType string goes last.
        homeApi.allRoundSearchShop(longitude, latitude, pageSize, pageNo, rankType, shopTypes, ejstr, sjstr, shopName, string)
                .compose(RxDisposeData.<List<PhysicalMsgVosModelNew.PhysicalMsgVosBean>>handleResult())
                .subscribe(subscriber);
    }

    /**
     * 首页商家分类
     *
     * @param subscriber
     */
    public void selectShopClassify(byte shopType, RxSubscriber<List<HomeDataModel>> subscriber) {
        // shopType is forwarded as the raw byte, with no sentinel handling.
        homeApi.selectShopClassify(shopType)
                .compose(RxDisposeData.<List<HomeDataModel>>handleResult())
                .subscribe(subscriber);
    }


    /***
     * 搜索实体店
     * @param shopName
     * @param pageSize
     * @param pageNo
     * @param longitude
     * @param latitude
     * @param subscriber
     */
    public void searchShop(String shopName, int pageSize, int pageNo, BigDecimal longitude, BigDecimal latitude, RxSubscriber<List<PhysicalMsgVosModel>> subscriber) {
        // shopName is sent first and the coordinates last, the reverse of doHomeInit, which leads
        // with the coordinates.
        homeApi.searchShop(shopName, pageSize, pageNo, longitude, latitude)
                .compose(RxDisposeData.<List<PhysicalMsgVosModel>>handleResult())
                .subscribe(subscriber);
    }


    /**
     * 根据商品查询商家
     *
     * @param commodityCategoriesId
     * @param longitude
     * @param latitude
     * @param pageSize
     * @param pageNo
     * @param subscriber
     */
    public void doByLabelCategories(long commodityCategoriesId, BigDecimal longitude, BigDecimal latitude,
                                    int pageSize, int pageNo, RxSubscriber<List<PhysicalMsgVosModel>> subscriber) {
        // The category id is a primitive long sent as a number, with no -1 mapping, unlike the
        // string-based doByLabel.
        homeApi.getByLabelCategories(commodityCategoriesId, longitude, latitude, pageSize, pageNo)
                .compose(RxDisposeData.<List<PhysicalMsgVosModel>>handleResult())
                .subscribe(subscriber);
    }

    /**
     * @param rankType
     * @param shopName
     * @param physicalLabelId
     * @param commodityCategoriesId
     * @param longitude
     * @param latitude
     * @param pageSize
     * @param pageNo
     * @param subscriber
     */
    public void doByLabel(int rankType, String shopName, String physicalLabelId, String commodityCategoriesId,
                          BigDecimal longitude, BigDecimal latitude, int pageSize, int pageNo, RxSubscriber<List<PhysicalMsgVosModel>> subscriber) {
        // Empty text and "-1" are treated alike: both "-1" and "" go out as "", while "7" stays
        // "7". Only the local parameter is reassigned, so the caller's string is untouched.
        if (TextUtils.isEmpty(physicalLabelId) || physicalLabelId.equals("-1")) {
            physicalLabelId = "";
        }
        // Same rule for the category id. rankType and shopName are not normalised.
        if (TextUtils.isEmpty(commodityCategoriesId) || commodityCategoriesId.equals("-1")) {
            commodityCategoriesId = "";
        }
        // Arguments go out in signature order once the two ids are normalised.
        homeApi.getByLabelIdShop(rankType, shopName, physicalLabelId, commodityCategoriesId, longitude, latitude, pageSize, pageNo)
                .compose(RxDisposeData.<List<PhysicalMsgVosModel>>handleResult())
                .subscribe(subscriber);
    }


    /**
     * * @param shopid userId=${userId}&shopid=${shopid}&commentType=${commentType}&pageSize=${pageSize}&pageNo=${pageNo}
     * <p>
     * <p>
     * " shopid": "商家id
     * "commentType": "1表示查询好评数量，2查询中评数，3查询中评数，差评，4为全部",
     * "pageSize": "默认20，
     * "pageNo": "页码
     *
     * @param shopid
     * @param subscriber
     */
    public void getShopComment(long shopid, int commentType, int pageSize, int pageNo, RxSubscriber<ShopCommentModel> subscriber) {
        // The logged-in user id from UserManager is placed before the caller's shop id, comment
        // type and paging values.
        homeApi.getShopComment(UserManager.getUserId(), shopid, commentType, pageSize, pageNo)
                .compose(RxDisposeData.<ShopCommentModel>handleResult())
                .subscribe(subscriber);
    }


    public void dogetShopBuyOrder(long shopid, int scanCodeSource, long userId, RxSubscriber<BuyOrderModel> subscriber) {
        // All three ids come from the caller; nothing is read from UserManager.
        homeApi.getShopBuyOrder(shopid, scanCodeSource, userId)
                .compose(RxDisposeData.<BuyOrderModel>handleResult())
                .subscribe(subscriber);
    }


    /**
     * 支付信息初始化
     *
     * @param shopId  shopId 商家id
     * @param scanType 1扫码支付，2点击完善信息进入，3秒闪购，
     * @param userId
     * @param subscriber
     */
    public void initOrderPageInfo(long shopId, int scanType, long userId, RxSubscriber<OrderPagerInfo> subscriber) {
        // scanType is passed as the raw int, so a value outside the listed 1 to 3 is not rejected
        // here.
        homeApi.initOrderPagerInfo(shopId, scanType, userId)
                .compose(RxDisposeData.<OrderPagerInfo>handleResult())
                .subscribe(subscriber);
    }

    /**
     * 绑定上级接口
     *
     * @param shopId
     * @param userId
     * @param subscriber
     */
    public void bindingSuperior(long shopId, long userId, RxSubscriber<String> subscriber) {
        // Both ids come from the caller, and the String result goes to the subscriber as given.
        homeApi.bindingSuperior(shopId, userId)
                .compose(RxDisposeData.<String>handleResult())
                .subscribe(subscriber);
    }


    public void doinitUpdateShopPage(long shopid, RxSubscriber<PhysicalMsgVo> subscriber) {
        // Only the shop id comes from the caller; the logged-in user id is read from UserManager
        // when this runs.
        homeApi.initUpdateShopPage(shopid, UserManager.getUserId())
                .compose(RxDisposeData.<PhysicalMsgVo>handleResult())
                .subscribe(subscriber);
    }

    /**
     * 根据经纬度获取推荐实体店
     *
     * @param Longitude  经度
     * @param Latitude   纬度
     * @param pageSize   页码
     * @param pageNumber 页数
     * @param subscriber
     */
    public void dofindAllPhsicalList(BigDecimal Longitude, BigDecimal Latitude, int pageSize, long pageNumber,
                                     RxSubscriber<List<PhysicalMsgVosModel>> subscriber) {
        // pageNumber is a long while pageSize is an int. Both follow the coordinates unchanged.
        homeApi.findAllPhsicalList(Longitude, Latitude, pageSize, pageNumber)
                .compose(RxDisposeData.<List<PhysicalMsgVosModel>>handleResult())
                .subscribe(subscriber);
    }


    /**
     * 家乡特色
     *
     * @param pageNum
     * @param pageSize
     * @param sorting
     * @param subscriber
     */
    public void channelList(int pageNum, int pageSize, int sorting, RxSubscriber<LiveChannelBean> subscriber) {
        // The logged-in user id is sent first and a fixed 0 last, so callers control only paging
        // and sorting.
        homeApi.channelList(UserManager.getUserId(), pageNum, pageSize, sorting, 0)
                .compose(RxDisposeData.<LiveChannelBean>handleResult())
                .subscribe(subscriber);
    }


    /**
     * 云信查询用户id接口
     *
     * @param accids     用户的accid
     * @param subscriber
     */
    public void getUinfos(List<String> accids, RxSubscriber<List<UinfoBean>> subscriber) {
        Gson gson = new Gson();

        // Gson turns the list into a JSON array of strings, such as ["a1","a2"], sent as the whole
        // body rather than as form fields. A null list serialises as the text null.
        String strJson = gson.toJson(accids);
        // The media type marks the body as JSON in UTF-8, and RequestBody.create encodes the
        // string with that charset.
        RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), strJson);
        homeApi.getUinfos(body)
                .compose(RxDisposeData.<List<UinfoBean>>handleResult())
                .subscribe(subscriber);

    }

    /**
     * 创建云信id
     *
     * @param accid
     * @param name
     * @param icon
     * @param subscriber
     */
    public void createIMID(long accid, String name, String icon, RxSubscriber<UinfoBean> subscriber) {
        // The last argument is StrUtil.MD5Encode of the logged-in user id as decimal text with
        // "utf-8". It is computed from UserManager at call time, not from accid.
        homeApi.createIMID(accid, name, icon, StrUtil.MD5Encode(String.valueOf(UserManager.getUserId()), "utf-8"))
                .compose(RxDisposeData.<UinfoBean>handleResult())
                .subscribe(subscriber);
    }

    /**
     * 根据编码查询地址
     *
     * @param cid
     * @param subscriber
     */
    public void transCodeAddress(String cid, RxSubscriber<TransCodeAddressBean> subscriber) {
        // cid is forwarded as given, with no check for empty input.
        homeApi.transCodeAddress(cid)
                .compose(RxDisposeData.<TransCodeAddressBean>handleResult())
                .subscribe(subscriber);
    }


    /**
     * 云信加入队列
     *
     * @param roomId     聊天室id
     * @param key        key不可为空，长度不能超过128字符
     * @param value      队列内容,不能超过4096
     * @param operator   更新模式:
     *                   0:如果用户存在则替换,不存在不新增
     *                   1:如果用户存在则替换,不存在则新增
     *                   2:如果用户存在则不替换,不存在则新增
     * @param subscriber
     */
    public void queueOffer(String roomId, String key, String value, String operator, RxSubscriber<UinfoBean> subscriber) {
        // A fixed true is appended after operator, so callers cannot change that flag. operator
        // travels as a String holding one of the codes listed above.
        homeApi.queueOffer(roomId, key, value, operator, true)
                .compose(RxDisposeData.<UinfoBean>handleResult())
                .subscribe(subscriber);
    }

    /**
     * 云信删除队列
     *
     * @param roomId
     * @param key
     * @param subscriber
     */
    public void queuePoll(String roomId, String key, RxSubscriber<UinfoBean> subscriber) {
        // Only the room id and key are sent, with no operator or flag, unlike queueOffer.
        homeApi.queuePoll(roomId, key)
                .compose(RxDisposeData.<UinfoBean>handleResult())
                .subscribe(subscriber);
    }

    /**
     * 直播间加入聊天室
     *
     * @param accid
     * @param subscriber
     */
    public void queryUserRoomIds(String accid, RxSubscriber<List<String>> subscriber) {
        // The room ids come back as a plain list of strings.
        homeApi.queryUserRoomIds(accid)
                .compose(RxDisposeData.<List<String>>handleResult())
                .subscribe(subscriber);
    }


    /**
     * 首页荐车列表
     *
     * @param pageNum
     * @param pageSize
     * @param subscriber
     */
    public void bannceChannelList(int pageNum, int pageSize, RxSubscriber<List<BannceChannelBean>> subscriber) {
        // Both paging values are forwarded unchanged.
        homeApi.bannceChannelList(pageNum, pageSize)
                .compose(RxDisposeData.<List<BannceChannelBean>>handleResult())
                .subscribe(subscriber);
    }


    /**
     * 首页场次列表
     *
     * @param subscriber
     */
    public void getSessionList(RxSubscriber<List<SessionListModel>> subscriber) {
        // Takes no input; the whole session list arrives at once.
        homeApi.sessionList()
                .compose(RxDisposeData.<List<SessionListModel>>handleResult())
                .subscribe(subscriber);
    }


    /**
     * 首页shuffle商品列表
     *
     * @param subscriber
     */
    public void selectBannerList(RxSubscriber<HomeSpikeGoodsModel> subscriber) {
        // Takes no input and yields a single HomeSpikeGoodsModel rather than a list.
        homeApi.selectBannerList()
                .compose(RxDisposeData.<HomeSpikeGoodsModel>handleResult())
                .subscribe(subscriber);
    }

    /**
     * 商品列表静
     *
     * @param pageNum
     * @param pageSize
     * @param subscriber
     */
    public void getSelectList(int sessionId, int pageNum, int pageSize, RxSubscriber<List<SessionGoodsModel>> subscriber) {
        // The caller's sessionId comes before the paging values, so each session's goods are paged
        // separately.
        homeApi.selectList(sessionId, pageNum, pageSize)
                .compose(RxDisposeData.<List<SessionGoodsModel>>handleResult())
                .subscribe(subscriber);
    }


    /**
     * 空车位表
     *
     * @param pageNo
     * @param pageSize
     * @param subscriber
     */

    public void getHatchFirmData(int pageNo, int pageSize, RxSubscriber<List<HatchBean>> subscriber) {
        // A fixed 1 is sent as the third argument, after pageNo and pageSize.
        homeApi.getHatchFirmList(pageNo, pageSize, 1)
                .compose(RxDisposeData.<List<HatchBean>>handleResult())
                .subscribe(subscriber);
    }


    /**
     * 空车位商家首页
     *
     * @param pageNo
     * @param pageSize
     * @param sortType
     * @param shopId
     * @param likeValue
     * @param categoryId
     * @param subscriber
     */
    public void getFirmPageData(int pageNo, int pageSize, int sortType, String shopId, String likeValue, int categoryId, RxSubscriber<List<FirmGoodsBean>> subscriber) {
        // Every value is stored as a String, so the JSON carries numbers as text: pageNo 2 gives
        // "pageNum":"2". The key is pageNum even though the parameter is pageNo.
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", "" + pageNo);
        map.put("pageSize", "" + pageSize);
        map.put("sortType", "" + sortType);
        // Concatenating with "" turns a null shopId into the text "null" instead of leaving it
        // out.
        map.put("shopId", "" + shopId);
        // likeValue goes in as given, without the "" + conversion used for the other keys.
        map.put("likeValue", likeValue);
        map.put("categoryId", "" + categoryId);
        // goodsType is fixed at "1" for every call.
        map.put("goodsType", "1");
        Gson gson = new Gson();
        // HashMap has no defined iteration order, so the key order in the JSON is not fixed.
        String js = gson.toJson(map);

        // Same UTF-8 JSON media type as getUinfos; the map travels as the whole request body.
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), js);
        homeApi.getFirmPage(body)
                .compose(RxDisposeData.<List<FirmGoodsBean>>handleResult())
                .subscribe(subscriber);
    }

}
