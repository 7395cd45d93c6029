/*
 * Shows a share certificate for the logged-in user. When the view is set up it reads the phone
 * number, then asks the server for the user's share record while a loading dialog is visible. On
 * success it fills three date text views and builds one styled paragraph from the real name, ID
 * number, share count and phone. On failure it passes the message to the common login error
 * handler. Both callbacks return early once the activity is no longer available.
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

public class TdxpFragment extends BFragment {
    @Bind(R.id.lzy_dtxp_datatime)
    TextView lzy_dtxp_datatime;
    @Bind(R.id.lzy_dtxp_code)
    TextView lzy_dtxp_code;
    @Bind(R.id.lzy_dtxp_year)
    TextView lzy_dtxp_year;
    @Bind(R.id.tv_dtxp_detail)
    TextView tv_dtxp_detail;
    String name;
    String idcard;
    String gold;
    /**
     * Default used only until initView overwrites it with the stored phone number.
     */
    String phone = "0";

    @Override
    public int getLayoutId() {
        return R.layout.activity_eccechigu;
    }

    @Override
    public void initData() {
        getUserShare();

    }

    @Override
    protected void initView() {
        // Concatenation with an empty string turns whatever getPhone returns into text before it
        // is placed in the paragraph.
        phone = "" + UserManager.getPhone();
        initData();

    }

    private void getUserShare() {
        showLoadingDialog();
        // The request uses the stored user id with a fixed second argument of 1.
        new MyInfoService().dousergetUserShare(UserManager.getUserId(), 1, new RxSubscriber<ChiguModel>(getActivity()) {
            @Override
            public void getNext(ChiguModel chiguModel) {
                if (!isActivityAvailable()) {
                    return;
                }
                dismissLoadingDialog();
                // Each date view is only set when the server value is non-empty, so otherwise the
                // layout's own text remains.
                if (!TextUtils.isEmptys(chiguModel.getTime1())) {
                    lzy_dtxp_datatime.setText(chiguModel.getTime1());
                }
                if (!TextUtils.isEmptys(chiguModel.getTime2())) {
                    lzy_dtxp_code.setText(chiguModel.getTime2());
                }
                if (!TextUtils.isEmptys(chiguModel.getTime3())) {
                    lzy_dtxp_year.setText(chiguModel.getTime3());
                }
                // name, idcard and gold keep their previous value when the server returns an empty
                // one, which is null on the first load.
                if (!TextUtils.isEmptys(chiguModel.getRealName())) {
                    name = chiguModel.getRealName();
                }
                if (!TextUtils.isEmptys(chiguModel.getIdNo())) {
                    idcard = chiguModel.getIdNo();
                }
                if (!TextUtils.isEmptys(chiguModel.getShareCount())) {
                    gold = chiguModel.getShareCount() + "";
                }
                // Fixed text alternates with the four user values, and every value is followed by
                // the same 14 size, underline and #333333 color calls, so the values are styled
                // apart from the fixed text.
                tv_dtxp_detail.setText(new SpanUtils()
                        .append("    为奖励消费商")
                        .append(name)
                        .setFontSize(14, true)
                        .setUnderline()
                        .setForegroundColor(Color.parseColor("#333333"))
                        .append("先生/女士（身份证号：")
                        .append(idcard)
                        .setFontSize(14, true)
                        .setUnderline()
                        .setForegroundColor(Color.parseColor("#333333"))
                        .append(" ）")
                        .append("，为公司“共享消费”大数据建设做出的贡献。特此赠送公司名下持有的流通股票(代码：TDXP) ")
                        .append(gold)
                        .setFontSize(14, true)
                        .setUnderline()
                        .setForegroundColor(Color.parseColor("#333333"))
                        .append(" 股。赠送的股票需累计500股以上，才能委托公司申请开通美国证券公司股票个人帐户。赠送股票从落户开始需封闭六个月，封闭期结束时股价预计会在每股15美元以上，如未达到每股15美元，公司承诺用股票平仓补足差额，股票可自由挂牌交易或质押贷款。\n" +
                                "       ".concat("特此证明。\n       注册手机号：")).append(phone)
                        .setFontSize(14, true)
                        .setUnderline()
                        .setForegroundColor(Color.parseColor("#333333"))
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
