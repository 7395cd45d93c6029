package backend;

import java.math.BigDecimal;

/** Backend stand-in: 分红股代持, moving dividend shares (holdChainNum) into those held for the user (holdChainWait). */
final class GenerationPaths {

    private GenerationPaths() {
    }

    static void register(BackendServer server) {
        server.route("transfer/holdChainWait", GenerationPaths::holdChainWait);
    }

    private static Object holdChainWait(Request r) {
        State.User user = r.user();
        long number = r.needLong("number");
        if (number <= 0) {
            throw new ApiError("请输入申请代持数额");
        }
        FinancePaths.checkPayPwd(user, r.field("pwd"));
        BigDecimal shares = BigDecimal.valueOf(number);
        FinancePaths.enough(user, "holdChainNum", shares);
        // Money type 8 (dividend shares), bill kind 3 (transfer).
        FinancePaths.move(r, user, 8, shares.negate(), 3, "DC" + System.currentTimeMillis(), "申请代持", null);
        user.balances.put("holdChainWait", user.balance("holdChainWait").add(shares));
        return "代持申请已提交";
    }
}
