package com.alvatix.brilliancead.model;

import android.content.Context;

import com.alvatix.brilliancead.api.service.MyInfoService;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.util.List;

/**
 * Bill entry model that also loads bills. getBill first makes sure the static bill config is
 * cached, fetching it through MyInfoService if needed, then requests a page of bills for the
 * current user and passes it to CallBack. getMoneyTypeName and getBillDecipher turn codes into
 * text by matching config entries: configType 1 against moneyType, and 21 and 22 against billType1
 * and billType2. Bill data is read only after the config has loaded, so the labels can be found.
 */
public class BillModel {
    private int billId;//流水id
    private int userId;//用户id
    private int userType;//用户类型
    private int billType1;//首层流水类型
    private int billType2;//二层流水类型
    private double money;//金额
    private int moneyType;//金额类型
    private String moneyTypeName;//金额类型名称
    private String orderNumber;//订单编号
    private String source;//流水来源
    private long createTime;//时间戳
    private String remark;
    private boolean isOpened;

    /**
     * Shared by all instances. It is set only when a non-empty config list arrives and is never
     * cleared here, so later getBill calls go straight to the bill request.
     */
    private static List<BillConfigModel> mConfigList;

    private String billDecipher;//流水解读

    public static void getBill(Context context, int page, int pageSize, int identityType, CallBack callBack) {
        // With a cached config the bill request is sent at once; otherwise the config is fetched
        // first and the bill request follows on success.
        if (mConfigList != null && mConfigList.size() > 0) {
            obtainBill(context, page, pageSize, identityType, callBack);
        } else {
            obtainBillConfig(context, page, pageSize, identityType, callBack);
        }
    }

    private static void obtainBillConfig(final Context context, final int page, final int pageSize, final int identityType, final CallBack callBack) {
        new MyInfoService().billConfig(new RxSubscriber<List<BillConfigModel>>(context) {
            @Override
            public void getNext(List<BillConfigModel> result) {
                // An empty config never reaches callBack, so neither success nor
                // fail is called.
                if (!TextUtils.isEmptys(result)) {
                    // The cache is filled before the bill request, so names can be looked up for
                    // the returned bills.
                    mConfigList = result;
                    obtainBill(context, page, pageSize, identityType, callBack);
                } else {
                    ToastUtils.showToast("result: null");
                }
            }

            @Override
            public void getError(String message) {
                // Config failures reach the same fail callback as bill failures, so the caller
                // cannot tell which request failed.
                callBack.fail(message);
            }
        });
    }

    private static void obtainBill(Context context, int page, int pageSize, int identityType, final CallBack callBack) {
        // The user id always comes from UserManager, not from the caller.
        new MyInfoService().bill(UserManager.getUserId(), page, pageSize, identityType, new RxSubscriber<List<BillModel>>(context) {
            @Override
            public void getNext(List<BillModel> result) {
                callBack.success(result);
            }

            @Override
            public void getError(String message) {
                callBack.fail(message);
            }
        });
    }

    /**
     * 是否打开流水详情
     */
    public boolean isOpened() {
        return isOpened;
    }

    public void setOpened(boolean opened) {
        isOpened = opened;
    }

    /**
     * 流水备注
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getBillId() {
        return billId;
    }

    public void setBillId(int billId) {
        this.billId = billId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getBillType1() {
        return billType1;
    }

    public void setBillType1(int billType1) {
        this.billType1 = billType1;
    }

    public int getBillType2() {
        return billType2;
    }

    public void setBillType2(int billType2) {
        this.billType2 = billType2;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getMoneyType() {
        return moneyType;
    }

    public void setMoneyType(int moneyType) {
        this.moneyType = moneyType;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getMoneyTypeName() {
        // Without a loaded config, this returns "未知" and leaves the moneyTypeName field unchanged.
        if (mConfigList == null || mConfigList.size() <= 0) {
            return "未知";
        }
        for (int i = 0; i < mConfigList.size(); i++) {
            // The loop does not stop at a match, so the last matching entry wins. If nothing
            // matches, the field keeps any earlier value and becomes "未知" only if it is empty.
            if (mConfigList.get(i).getConfigType() == 1 && mConfigList.get(i).getCode() == moneyType) {
                moneyTypeName = mConfigList.get(i).getMessage();
            }
        }
        if (TextUtils.isEmptys(moneyTypeName)) {
            moneyTypeName = "未知";
        }
        return moneyTypeName;
    }

    /**
     * @title 解读流水
     */
    public String getBillDecipher() {
        if (mConfigList == null || mConfigList.size() <= 0) {
            return "未知";
        }
        for (int i = 0; i < mConfigList.size(); i++) {
            // The configType 21 message for billType1 comes first, then each configType 22 message
            // for billType2 is appended; messages "A" and "B" give "AB".
            if (mConfigList.get(i).getConfigType() == 21 && mConfigList.get(i).getCode() == billType1) {
                billDecipher = mConfigList.get(i).getMessage();
            }
        }
        for (int i = 0; i < mConfigList.size(); i++) {
            if (mConfigList.get(i).getConfigType() == 22 && mConfigList.get(i).getCode() == billType2) {
                billDecipher = billDecipher + mConfigList.get(i).getMessage();
            }
        }
        if (TextUtils.isEmptys(billDecipher)) {
            billDecipher = "未知";
        }
        return billDecipher;
    }

    /**
     * success receives one page of bills; fail receives the error message from either the config
     * request or the bill request.
     */
    public interface CallBack {
        void success(List<BillModel> result);

        void fail(String message);
    }

}
