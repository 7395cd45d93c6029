/*
 * Builds the view model for one wallet of a given numeric type. The constructor reads the wallet's
 * balance from FinanceManager, picks a card drawable and colour, and fills a list of OperationBean
 * actions for that type. A screen reads the getters. A tap on an action calls
 * OperationBean.operation, which opens the activity matching the pair of wallet type and action
 * id, or moreOperation, which shows a popup menu. The inner beans read the outer typeId, so each
 * belongs to the WalletBean that created it, and addOperation and removeOperation can change the
 * action list later.
 */
package com.alvatix.brilliancead.model.finance;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.PopupWindowCompat;
import android.view.Gravity;
import android.view.View;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.finance.DZQHoldActivity;
import com.alvatix.brilliancead.activity.finance.ECCEHouseholdActivity;
import com.alvatix.brilliancead.activity.finance.ElectronicCouponsActivity;
import com.alvatix.brilliancead.activity.finance.ElectronicTransActivity;
import com.alvatix.brilliancead.activity.finance.HouseholdActivity;
import com.alvatix.brilliancead.activity.finance.RedRechargeActivity;
import com.alvatix.brilliancead.activity.finance.RedTransformActivity;
import com.alvatix.brilliancead.activity.finance.RedeemActivity;
import com.alvatix.brilliancead.activity.finance.TDXPTransferActivity;
import com.alvatix.brilliancead.activity.finance.TransformActivity;
import com.alvatix.brilliancead.activity.mine.GenerationActivity;
import com.alvatix.brilliancead.utils.finace.FinanceManager;
import com.alvatix.brilliancead.utils.finace.FinanceOperate;
import com.alvatix.brilliancead.utils.finace.FinanceType;
import com.alvatix.brilliancead.view.MoreOperationPopupWindow;
import com.alvatix.brilliancead.view.dialog.RegisterRealNameDialog;
import com.my.base.commonui.config.UserManager;

import java.util.ArrayList;
import java.util.List;

public class WalletBean {
    /**
     * Wallet type code, fixed at construction. It selects the colours, the action list and the
     * balance lookup, and through the inner beans it selects the activity each action opens.
     */
    private int typeId;
    /**
     * Top-level actions in display order. It stays null for a type code outside 101–108, or for
     * 103 when FinanceManager.isDisTransferOpen() is false, so getOperationList can return null.
     */
    private List<OperationBean> operationList;
    private String typeName;
    private int drawableId;
    private int resId;
    /**
     * Balance read at construction; it changes only through updateMoneyNum.
     */
    private double moneyNum;

    public WalletBean(int type) {
        setWalletData(type);
    }

    /**
     * Called only from the constructor, so addOperationByMoneyType runs once per instance on an
     * empty list. Running it again would append the same actions twice, because only addOperation
     * checks for ids already present.
     */
    private void setWalletData(int type) {
        this.typeId = type;
        moneyNum = FinanceManager.getMoneyNumByType(type);
        addOperationByMoneyType(type);

        // Type 101 gets drawable_wallet_style2 with color_Ef4848; every other type, including
        // unknown codes, gets style1 with color_F09030.
        if (type == 101) {
            drawableId = R.drawable.drawable_wallet_style2;
            resId = R.color.color_Ef4848;
        } else {
            drawableId = R.drawable.drawable_wallet_style1;
            resId = R.color.color_F09030;
        }

        typeName = FinanceType.getFinanceTypeStr(type);
    }

    /**
     * Re-reads the balance for the same typeId; the name, colours and actions are not rebuilt.
     */
    public void updateMoneyNum() {
        moneyNum = FinanceManager.getMoneyNumByType(typeId);
    }

    //针对同一种 类型，有其他更多的操作
    public class OperationBean {
        /**
         * Action code that operation() matches together with the outer typeId. The same code leads
         * to different screens per type: 201 opens RedTransformActivity for type 101 but
         * TransformActivity with tag walletTransfer for type 102.
         */
        public int operationId;
        public String operationName;
        public int resId;
        /**
         * Submenu entries; set only on the 999 entries built for types 101 and 102, and null on
         * every other entry.
         */
        public List<OperationBean> moreOperationList;
        /**
         * Popup created on the first moreOperation call and reused on later calls, so its size is
         * measured only once per bean.
         */
        MoreOperationPopupWindow mWindow;

        /**
         * Dispatches on typeId first, then on operationId; a pair with no matching branch does
         * nothing. The 204 paths for types 106, 107 and 108 open their activity only when
         * UserManager.getAuthentication() returns 1, and otherwise show RegisterRealNameDialog.
         */
        public void operation(Context context) {
            if (typeId == 101) {//现金
                if (operationId == 201) {
                    Intent intent = new Intent(context, RedTransformActivity.class);
                    context.startActivity(intent);
                } else if (operationId == 202) {
                    Intent intent = new Intent(context, RedRechargeActivity.class);
                    context.startActivity(intent);
                }
            } else if (typeId == 104) {//卡券
                if (operationId == 206) {
                    context.startActivity(new Intent(context, RedeemActivity.class));
                }
            } else if (typeId == 102) {//交易钱包
                if (operationId == 201) {
                    Intent intent = new Intent(context, TransformActivity.class);
                    // The three TransformActivity launches differ only in this tag extra:
                    // walletTransfer for 102, chainTransfer for 105 and reachTransfer for 103.
                    intent.putExtra("tag", "walletTransfer");
                    context.startActivity(intent);
                } else if (operationId == 999) {

                }
            } else if (typeId == 105) {//养老金
                if (operationId == 201) {
                    Intent intent = new Intent(context, TransformActivity.class);
                    intent.putExtra("tag", "chainTransfer");
                    context.startActivity(intent);
                } else if (operationId == 205) {
                    context.startActivity(new Intent(context, GenerationActivity.class));
                }
            } else if (typeId == 106) {//原石
                if (operationId == 204) {
                    int authState = UserManager.getAuthentication();//0: 没有认证 1:认证通过  2:认证中
                    if (authState == 1) {//有认证才能进入
                        context.startActivity(new Intent(context, HouseholdActivity.class));
                    } else {
                        RegisterRealNameDialog registerRealNameDialog = new RegisterRealNameDialog(context);
                        registerRealNameDialog.show();
                    }
                } else if (operationId == 201) {//TDXP转入
                    context.startActivity(new Intent(context, TDXPTransferActivity.class));
                }
            } else if (typeId == 103) {//福利 电子卷加度
                if (operationId == 201) {
                    Intent intent = new Intent(context, TransformActivity.class);
                    intent.putExtra("tag", "reachTransfer");
                    context.startActivity(intent);
                } else if (operationId == 999) {

                }
            } else if (typeId == 107) {//电子券
                if (operationId == 202) {//电子券 商城
                    context.startActivity(new Intent(context, ElectronicCouponsActivity.class));
                } else if (operationId == 201) {//电子券 转入
                    context.startActivity(new Intent(context, ElectronicTransActivity.class));
                } else if (operationId == 204) {//电子券 持票
                    int authState = UserManager.getAuthentication();//0: 没有认证 1:认证通过  2:认证中
                    if (authState == 1) {//有认证才能进入
                        context.startActivity(new Intent(context, DZQHoldActivity.class));
                    } else {
                        RegisterRealNameDialog registerRealNameDialog = new RegisterRealNameDialog(context);
                        registerRealNameDialog.show();
                    }
                }
            } else if (typeId == 108) {
                if (operationId == 204) {
                    int authState = UserManager.getAuthentication();//0: 没有认证 1:认证通过  2:认证中
                    if (authState == 1) {//有认证才能进入
                        context.startActivity(new Intent(context, ECCEHouseholdActivity.class));
                    } else {
                        RegisterRealNameDialog registerRealNameDialog = new RegisterRealNameDialog(context);
                        registerRealNameDialog.show();
                    }
                }
            }
        }

        /**
         * Shows the popup anchored on view and placed above it. When the popup is wider than the
         * anchor, its right edge lines up with the anchor's right edge.
         */
        public void moreOperation(Context context, View view) {
            if (mWindow == null) {
                mWindow = new MoreOperationPopupWindow(context, typeId);
                // Measures the content once, with drop-down specs built from the window's width
                // and height, because getMeasuredWidth and getMeasuredHeight below read zero until
                // measure has run.
                mWindow.getContentView().measure(mWindow.makeDropDownMeasureSpec(mWindow.getWidth()),
                        mWindow.makeDropDownMeasureSpec(mWindow.getHeight()));
            }
            int offsetX;
            int offsetY;
            {
                // With content 300 px wide on a 100 px anchor, offsetX is -200, so the popup spans
                // from 200 px before the anchor's start to the anchor's right edge.
                offsetX = -Math.abs(mWindow.getContentView().getMeasuredWidth() - view.getWidth());
                // Drop-down placement starts just below the anchor. Shifting up by content height
                // plus anchor height plus 10 puts the popup above the anchor with a 10 px gap; for
                // example, 200 px of content on a 60 px anchor gives offsetY = -270.
                offsetY = -(mWindow.getContentView().getMeasuredHeight() + view.getHeight() + 10);
            }
            // With Gravity.START, offsetX counts from the anchor's start edge.
            PopupWindowCompat.showAsDropDown(mWindow, view, offsetX, offsetY, Gravity.START);

            // Runs after every show, including when the cached window is reused.
            mWindow.setOnClickLis();
        }

    }

    //针对同一种 类型
    private void addOperationByMoneyType(int moneyType) {
        // Types 101 and 102 each get two top-level entries: 201, then a 999 entry whose
        // moreOperationList holds 202 plus 206 for type 101, or 202 plus 203 for type 102. Every
        // name comes from FinanceOperate.getOperationStr.
        if (moneyType == 101) {//现金账户
            if (operationList == null) {
                operationList = new ArrayList<>();
            }
            OperationBean operationBean = new OperationBean();
            operationBean.operationId = 201;
            operationBean.operationName = FinanceOperate.getOperationStr(operationBean.operationId);
            operationList.add(operationBean);

            OperationBean operationBean2 = new OperationBean();
            operationBean2.operationId = 999;
            operationBean2.operationName = FinanceOperate.getOperationStr(operationBean2.operationId);

            List<OperationBean> moreList = new ArrayList<>();
            OperationBean operationBean3 = new OperationBean();
            operationBean3.operationId = 202;
            operationBean3.operationName = FinanceOperate.getOperationStr(operationBean3.operationId);
            moreList.add(operationBean3);

            OperationBean operationBean4 = new OperationBean();
            operationBean4.operationId = 206;
            operationBean4.operationName = FinanceOperate.getOperationStr(operationBean4.operationId);
            moreList.add(operationBean4);
            operationBean2.moreOperationList = moreList;//加入更多

            operationList.add(operationBean2);

        } else if (moneyType == 102) {//交易钱包
            if (operationList == null) {
                operationList = new ArrayList<>();
            }
            OperationBean operationBean = new OperationBean();
            operationBean.operationId = 201;
            operationBean.operationName = FinanceOperate.getOperationStr(operationBean.operationId);
            operationList.add(operationBean);

            operationBean = new OperationBean();
            operationBean.operationId = 999;
            operationBean.operationName = FinanceOperate.getOperationStr(operationBean.operationId);

            List<OperationBean> moreList = new ArrayList<>();
            OperationBean operationBean3 = new OperationBean();
            operationBean3.operationId = 202;
            operationBean3.operationName = FinanceOperate.getOperationStr(operationBean3.operationId);
            moreList.add(operationBean3);

            OperationBean operationBean4 = new OperationBean();
            operationBean4.operationId = 203;
            operationBean4.operationName = FinanceOperate.getOperationStr(operationBean4.operationId);
            moreList.add(operationBean4);
            operationBean.moreOperationList = moreList;//加入更多

            operationList.add(operationBean);

        } else if (moneyType == 103) {
            //福利账户 转入开关
            if (FinanceManager.isDisTransferOpen()) {
                // Type 103 gets its single action, 201, only while the switch is on; with the
                // switch off, no list is created.
                if (operationList == null) {
                    operationList = new ArrayList<>();
                }
                OperationBean operationBean = new OperationBean();
                operationBean.operationId = 201;
                operationBean.operationName = FinanceOperate.getOperationStr(operationBean.operationId);
                operationList.add(operationBean);
            }
        } else if (moneyType == 104) {
            if (operationList == null) {
                operationList = new ArrayList<>();
            }
            OperationBean operationBean = new OperationBean();
            operationBean.operationId = 206;
            operationBean.operationName = FinanceOperate.getOperationStr(operationBean.operationId);
            operationList.add(operationBean);

        } else if (moneyType == 105) {//养老金账户
            if (operationList == null) {
                operationList = new ArrayList<>();
            }
            OperationBean operationBean = new OperationBean();
            operationBean.operationId = 201;
            operationBean.operationName = FinanceOperate.getOperationStr(operationBean.operationId);
            operationList.add(operationBean);

            operationBean = new OperationBean();
            operationBean.operationId = 205;
            operationBean.operationName = FinanceOperate.getOperationStr(operationBean.operationId);
            operationList.add(operationBean);

        } else if (moneyType == 106) {
            if (operationList == null) {
                operationList = new ArrayList<>();
            }
            OperationBean operationBean = new OperationBean();
            operationBean.operationId = 201;
            operationBean.operationName = FinanceOperate.getOperationStr(operationBean.operationId);
            operationList.add(operationBean);

            operationBean = new OperationBean();
            operationBean.operationId = 204;
            operationBean.operationName = FinanceOperate.getOperationStr(operationBean.operationId);
            operationList.add(operationBean);

        } else if (moneyType == 107) {
            //电子券 数据决定
            addOperation(FinanceOperate.RECHARGE);
            // These calls, like RECHARGE above, go through addOperation. That builds the list
            // lazily and skips any id already present, unlike the direct adds used for the other
            // types.
            addOperation(FinanceOperate.TRANSFER);
            addOperation(FinanceOperate.INTO_ACCOUNT);
        } else if (moneyType == 108) {
            //电子现金
            if (operationList == null) {
                operationList = new ArrayList<>();
            }
            OperationBean operationBean = new OperationBean();
            operationBean.operationId = 204;
            operationBean.operationName = FinanceOperate.getOperationStr(operationBean.operationId);
            operationList.add(operationBean);
        }

    }

    //对 操作进行 移除
    public void removeOperation(int operationId) {
        // Removes only the first entry with a matching id, and the break also stops the loop once
        // remove has shifted later entries down. A missing id, or a null or empty list, leaves
        // everything unchanged.
        if (operationList != null && operationList.size() > 0) {
            for (int i = 0; i < operationList.size(); i++) {
                if (operationList.get(i).operationId == operationId) {
                    operationList.remove(i);
                    break;
                }
            }
        }
    }

    //对 操作进行 添加
    public void addOperation(int operationId) {
        // Appends at the end, so the new action is listed last. An id already present makes this a
        // no-op, so repeated calls keep a single entry.
        boolean isHas = false;
        if (operationList == null) {
            operationList = new ArrayList<>();
        }
        if (operationList.size() > 0) {
            for (int i = 0; i < operationList.size(); i++) {
                if (operationList.get(i).operationId == operationId) {
                    isHas = true;
                    break;
                }
            }
        }
        if (!isHas) {
            OperationBean operationBean = new OperationBean();
            operationBean.operationId = operationId;
            operationBean.operationName = FinanceOperate.getOperationStr(operationId);
            operationList.add(operationBean);
        }
    }


    public int getTypeId() {
        return typeId;
    }

    /**
     * Returns the stored list itself, so edits by a caller change this wallet's actions; the value
     * can be null (see operationList).
     */
    public List<OperationBean> getOperationList() {
        return operationList;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public int getResId() {
        return resId;
    }

    public double getMoneyNum() {
        return moneyNum;
    }
}
