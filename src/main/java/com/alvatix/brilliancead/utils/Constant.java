/*
 * Holds shared numeric and string codes, read by other classes by name: sharing targets,
 * authentication state, order and invoice states, shop types and display labels.
 */
package com.alvatix.brilliancead.utils;

/**
 * 类描述： 常量<br/>
 * <br/>
 */

public class Constant {

    //收货时间7天
    public static final long AUTO_COLLECT_GOODS_TIME = 1000*60*60*24*7l;//时间

    //分享
    public static final int TYPE_USER = 0;
    public static final int TYPE_SHOP = 1;
    public static final int TYPE_COMMODITY = 2;


    public static final int REAL_NAME_AUTHENTICATION = 1;//实名认证
    /**
     * Authentication state: 0 means not verified, 1 means verified, and 2 means a change to
     * verified details.
     */
    public static final int NON_REAL_NAME_AUTHENTICATION = 0;//非实名认证
    public static final int REAL_NAME_AUTHENTICATION_VERITY = 2;//实名认证修改

    public static final int SOURCE_SHOP = 0;//店铺
    public static final int SOURCE_BUYER = 1;//买手
    /**
     * SOURCE_WS has the same value, 0, as SOURCE_SHOP. A stored 0 therefore cannot say which of
     * the two was meant, and a switch cannot list both as cases.
     */
    public static final int SOURCE_WS = 0;//批发

    public static final int ORDER_SOURCE_HATCH = 200;//孵化器

    //会数方式
    public static final int NUMBER_TYPE_TIME = 1;
    public static final int NUMBER_TYPE_PRIX = 0;

    public static final int WIN_NUM_UNOPENED = -1;//未摇号

    public static final String SPIKE_WAIT_START = "即将开抢";//秒杀待开启
    public static final String SPIKE_STRATING = "抢购中";//秒杀开启中
    public static final String SPIKE_FINSH = "抢购结束";//秒杀已结束

    public static final int NUM_PEOPLE_DINING = 9;//订房人数
    public static final String NULL_OCCUPY = "           ";//占位符

    /**
     * Commodity types are strings, not ints. Compare them with equals, because == only holds for
     * the same string instance.
     */
    public static final String COMMODITY_TYPE_SCORE_GIFT = "3";//积分礼包
    public static final String COMMODITY_TYPE_FULL_GIFT = "1";//满减礼包

    //我的订单(不同状态)
    public static final int ORDER_ALL = 1;
    public static final int ORDER_NOT_PAY = 2;
    public static final int ORDER_NOT_SHIP = 3;
    public static final int ORDER_NOT_RECEIPT = 4;
    public static final int ORDER_NOT_EVALUATE = 5;

    //订单状态
    public static final int ORDER_STATUS_WAIT_PAY = 1;//待付款
    public static final int ORDER_STATUS_CANCEL = 2;//取消
    public static final int ORDER_STATUS_REFUND_ING = 4;//退单中
    public static final int ORDER_STATUS_REFUND_SUCCESS = 5;//已退单
    public static final int ORDER_STATUS_REFUND_FAIL = 7;//退单失败
    public static final int ORDER_STATUS_COMPLETED_EVALUATED = 8;//已完成（已评价）
    public static final int ORDER_STATUS_COMPLETED = 12;//已完成
    public static final int ORDER_STATUS_WAIT_DELIVERY = 10;//已支付、待发货
    public static final int ORDER_STATUS_ALREADY_SHIPPED = 11;//已发货、待收货
    public static final int ORDER_STATUS_REVISED_LOGISTICS = 13;//修改物流信息
    public static final int ORDER_STATUS_WRITE_OFF = 200;//已核销

    //新订单状态
    public static final int NEW_ORDER_ALL = 0;//全部
    public static final int NEW_ORDER_NOT_PAY = 1;//待付款
    public static final int NEW_ORDER_CLOSED = 2;//关闭
    public static final int NEW_ORDER_CANCELED = 3;//取消
    public static final int NEW_ORDER_REFUNDING = 4;//退款中
    public static final int NEW_ORDER_REFUNDED = 5;//已退款
    public static final int NEW_ORDER_REFUND_FAILED = 7;//退款失败
    public static final int NEW_ORDER_NOT_EVALUATE = 8;//待评价
    public static final int NEW_ORDER_PAYED = 10;//已支付
    public static final int NEW_ORDER_NOT_RECEIVED = 11;//待收货
    public static final int NEW_ORDER_FINSHED = 12;//已完成
    public static final int NEW_ORDER_MODIFY_LOGISTICS_INFO = 13;//修改物流信息
    public static final int NEW_ORDER_SNATCH = 14;//已抢购

    public static final int FINANCE_IDENTITYTYPE_USER = 4;

    public static final int SHOP_MALL_SOURCE_ALL = 0;//全部
    public static final int SHOP_MALL_SOURCE_HATCH = 1;//孵化器
    public static final int SHOP_MALL_SOURCE_RETAIL = 2;//零售优先赠
    public static final int SHOP_MALL_SOURCE_SHARE = 4;//共享赚
    public static final int SHOP_MALL_SOURCE_GX = 10;//共享赚


    /**
     * Unlike the other fields, this one is not final. Code anywhere can replace this address at
     * runtime, and later readers see the new value.
     */
    public static String MILLION_PLAY_RULES = "http://192.168.1.196:8080/FenXiaoDian/appuse/LimitPlayExp.html";//百万玩法规则

    public static final int SHOP_TYPE_YGD = 0;//一国店
    public static final int SHOP_TYPE_BLD = 1;//百联
    /**
     * The entity, share and supplier codes restart at 0 and overlap SHOP_TYPE_YGD and
     * SHOP_TYPE_BLD (0 and 1), so the two groups cannot share one field.
     */
    public static final int SHOP_TYPE_ENTITY = 0;//实体
    public static final int SHOP_TYPE_SHARE = 1;//共享
    public static final int SHOP_TYPE_SUPPLIER = 2;//供货商

    //活动类型
    public static final int ACTIVE_TYPE_LIMIT = 1;//限时回馈

    //上单、下单
    public static final int COMMODITY_STATUS_GROUNDING = 0;//上架状态
    public static final int COMMODITY_STATUS_UNGROUNDING = 1;//下架状态


    //发票状态
    public static final int INVOICES_STATUS_WAIT_EXAMINE = 0;//待审核
    public static final int INVOICES_STATUS_ADOPT_EXAMINE = 1;//审核通过
    public static final int INVOICES_STATUS_NON_ADOPT_EXAMINE = 2;//审核未通过

    //发票类型
    public static final int INVOICES_TYPE_COMPANY = 0;// 单位
    public static final int INVOICES_TYPE_PERSONAL = 1;// 个人

}
