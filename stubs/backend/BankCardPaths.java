/*
 * Keeps each user's cards in user.bankCards. add strips spaces, needs 16 to 19 digits, a bankId
 * from BANKS and a number not yet bound; list masks clones to the first and last four digits, and
 * delete needs the pay password. exit moves at least 100 from the wallet through FinancePaths and
 * notes the 93% that arrives, rounded to cents.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/** Backend stand-in: the user's bank cards (model/BankCardManageBean.java). */
final class BankCardPaths {
    /** The banks MimeAddBankCardActivity offers, by its bankId. */
    private static final String[][] BANKS = {{"18", "中国银行"}, {"19", "建设银行"}, {"21", "农业银行"}, {"22", "工商银行"}};

    private BankCardPaths() {
    }

    static void register(BackendServer server) {
        server.route("Juser/addUserBank", BankCardPaths::add);
        server.route("Juser/getUserBankList", BankCardPaths::list);
        server.route("Juser/delUserBank", BankCardPaths::delete);
        server.route("exit/insert", BankCardPaths::exit);
    }

    private static Object add(Request r) {
        State.User user = r.user();
        String bankNo = r.need("bankNo").replace(" ", "");
        if (!bankNo.matches("\\d{16,19}")) {
            throw new ApiError("请输入正确的银行卡号");
        }
        String bankName = null;
        for (String[] bank : BANKS) {
            bankName = bank[0].equals(r.need("bankId")) ? bank[1] : bankName;
        }
        if (bankName == null) {
            throw new ApiError("请选择银行卡开户行");
        }
        for (JSONObject card : user.bankCards) {
            if (card.getString("bankNo").equals(bankNo)) {
                throw new ApiError("该银行卡已绑定");
            }
        }
        JSONObject card = new JSONObject(true);
        card.put("userBankId", ++r.state.lastBankCardId);
        card.put("userId", user.userId);
        card.put("bankId", Integer.parseInt(r.need("bankId")));
        card.put("bankName", bankName);
        card.put("branchBankName", r.need("branchBankName"));
        card.put("userName", r.field("userName"));
        card.put("bankNo", bankNo);
        user.bankCards.add(card);
        return "添加成功";
    }

    /** The cards, their numbers shown as "6222****1234". */
    private static Object list(Request r) {
        List<JSONObject> answer = new ArrayList<>();
        for (JSONObject card : r.user().bankCards) {
            JSONObject shown = (JSONObject) card.clone();
            String no = (String) shown.remove("bankNo");
            shown.put("bankNum", no.substring(0, 4) + "****" + no.substring(no.length() - 4));
            answer.add(shown);
        }
        return answer;
    }

    private static Object delete(Request r) {
        State.User user = r.user();
        long id = r.needLong("userBankId");
        if (user.payPwd == null) {
            throw new ApiError("尚未设置支付密码");
        }
        if (!user.payPwd.equals(r.need("payPwd"))) {
            throw new ApiError("支付密码错误");
        }
        for (JSONObject card : user.bankCards) {
            if (card.getLongValue("userBankId") == id) {
                user.bankCards.remove(card);
                return "解绑成功";
            }
        }
        throw new ApiError("银行卡不存在");
    }

    /** A refund of exitMoney (at least 100) from the wallet to one of the user's cards, 7% kept as the fee. */
    private static Object exit(Request r) {
        State.User user = r.user();
        BigDecimal money = FinancePaths.amount(r, "exitMoney");
        JSONObject card = null;
        for (JSONObject each : user.bankCards) {
            card = each.getLongValue("userBankId") == r.needLong("userBankId") ? each : card;
        }
        if (card == null) {
            throw new ApiError("请选择银行卡");
        }
        if (money.compareTo(BigDecimal.valueOf(100)) < 0) {
            throw new ApiError("退款金额不能少于100");
        }
        FinancePaths.checkPayPwd(user, r.field("payPwd"));
        FinancePaths.enough(user, "balance", money);
        String bankNo = card.getString("bankNo");
        // Money type 3 (wallet), bill kind 2 (withdraw).
        FinancePaths.move(r, user, 3, money.negate(), 2, "TK" + System.currentTimeMillis(),
                card.getString("bankName") + "(" + bankNo.substring(bankNo.length() - 4) + ")",
                "实际到账" + money.multiply(new BigDecimal("0.93")).setScale(2, RoundingMode.HALF_UP));
        return "退款申请已提交";
    }
}
