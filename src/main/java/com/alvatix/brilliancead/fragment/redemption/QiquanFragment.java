/*
 * Shows a user's holding certificate. initView records the stored phone number and then fetches
 * the share record for the current user from MyInfoService. The reply fills three date labels and
 * builds one styled paragraph in tv_detail from the holder's name, ID number, share count and
 * phone. Error replies are passed to UserLoginManager with the activity.
 */
package com.alvatix.brilliancead.fragment.redemption;

import android.graphics.Color;
import android.widget.TextView;

import butterknife.Bind;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.api.service.MyInfoService;
import com.alvatix.brilliancead.model.ChiguModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.my.base.commonui.base.BFragment;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.SpanUtils;
import com.my.base.commonui.utils.TextUtils;

/**
 * Function:期权
 */

public class QiquanFragment extends BFragment {

    @Bind(R.id.lzy_dai_datatime)
    TextView lzy_dai_datatime;
    @Bind(R.id.lzy_dai_code)
    TextView lzy_dai_code;
    @Bind(R.id.lzy_dai_year)
    TextView lzy_dai_year;
    @Bind(R.id.tv_detail)
    TextView tv_detail;
    /**
     * Set from UserManager in initView before the request is sent, so the reply appends the stored
     * phone.
     */
    String phone = "0";

    /**
     * Filled from the reply; each stays null when its value comes back empty.
     */
    String name;
    String idcard;
    String gold;

    @Override
    public int getLayoutId() {
        return R.layout.activity_eccechigu2;
    }

    @Override
    public void initData() {
        getUserShare();
    }

    @Override
    protected void initView() {
        phone = UserManager.getPhone() + "";
        initData();
    }

    /**
     * 获取期权
     */
    private void getUserShare() {
        showLoadingDialog();
        new MyInfoService().dousergetUserShare(UserManager.getUserId(), 2, new RxSubscriber<ChiguModel>(getActivity()) {

            @Override
            public void getNext(ChiguModel chiguModel) {
                if (!isActivityAvailable()) {
                    return;
                }
                dismissLoadingDialog();
                // Each label is set only when its value is non-empty, so an empty value keeps the
                // layout's text.
                if (!TextUtils.isEmptys(chiguModel.getTime1()))
                    lzy_dai_datatime.setText(chiguModel.getTime1());
                if (!TextUtils.isEmptys(chiguModel.getTime2()))
                    lzy_dai_code.setText(chiguModel.getTime2());
                if (!TextUtils.isEmptys(chiguModel.getTime3()))
                    lzy_dai_year.setText(chiguModel.getTime3());
                if (!TextUtils.isEmptys(chiguModel.getRealName()))
                    name = " " + chiguModel.getRealName() + " ";
                if (!TextUtils.isEmptys(chiguModel.getIdNo()))
                    idcard = chiguModel.getIdNo();
                if (!TextUtils.isEmptys(chiguModel.getShareCount()))
                    gold = chiguModel.getShareCount() + "";

                // SpanUtils styles the segment appended just before each set call, so only the
                // four values get 14dp text, underline and color #333333 while the fixed wording
                // keeps the default style. The paragraph is built only after all the fields above
                // are assigned.
                tv_detail.setText(new SpanUtils()
                        .append("    经公司财务部确认").append(name).setFontSize(14, true).setUnderline().setForegroundColor(Color.parseColor("#333333"))
                        .append("先生/女士，身份证号:").append(idcard).setFontSize(14, true).setUnderline().setForegroundColor(Color.parseColor("#333333"))
                        .append("，持有公司溢价释放的股东分红链 ").append(gold).setFontSize(14, true).setUnderline().setForegroundColor(Color.parseColor("#333333"))
                        .append(" 个，凭持股链可终身享受公司所有签约实体店销售总额1%的加权分红权，也可凭股东分红链在6月底统一申请置换TDXP股票，预计在7月中旬转纳斯达克主版，转版时置换的股票预计每股不低于15美元，如未达到每股15美元公司承诺用股票平仓补足差额，封闭期为6个月，封闭期结束后，股票可自由挂牌交易。\n" +
                                "        特此证明。\n" +
                                "        注册手机号：").append(phone).setFontSize(14, true).setUnderline().setForegroundColor(Color.parseColor("#333333"))
                        .create());


            }

            @Override
            public void getError(String message) {
                if (!isActivityAvailable()) {
                    return;
                }
                dismissLoadingDialog();
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
            }
        });
    }

}
