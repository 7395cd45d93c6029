package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

/** Backend stand-in: the account paths of api/LoginApi.java (register, log in and out, codes, passwords). */
final class AccountPaths {
    private static final int PAY = 0;
    private static final int LOGIN = 1;

    private AccountPaths() {
    }

    static void register(BackendServer server) {
        server.route("Juser/userRegister", AccountPaths::userRegister);
        server.route("Juser/checkParentPhone", AccountPaths::checkParentPhone);
        server.route("Jshop/sendMessageCode", AccountPaths::sendMessageCode);
        server.route("Jshop/checkMessageCode", AccountPaths::checkMessageCode);
        server.route("Juser/userLogin", AccountPaths::userLogin);
        server.route("Juser/userPhoneCodeLogin", AccountPaths::userPhoneCodeLogin);
        server.route("Juser/userLogout", AccountPaths::userLogout);
        server.route("Juser/resetLoginPwd", AccountPaths::resetLoginPwd);
        server.route("Juser/resetUserPwd", AccountPaths::resetUserPwd);
        server.route("Juser/resetPwdByPass", AccountPaths::resetPwdByPass);
        server.route("Juser/jRedPackage/appIsGetRedPackage", AccountPaths::appIsGetRedPackage);
        server.route("Juser/jRedPackage/appRealGetRedPackage", AccountPaths::appRealGetRedPackage);
        server.route("coveToken", AccountPaths::newToken);
        server.route("easyToken", UploadPaths::upToken);
        server.route("registerRefer/getRegisterAward", AccountPaths::getRegisterAward);
    }

    private static Object userRegister(Request r) {
        long phone = phone(r.need("phone"), "手机号格式不正确");
        if (r.state.userByPhone(phone) != null) {
            throw new ApiError("该手机号已注册");
        }
        String userPwd = r.need("userPwd");
        checkCode(r, phone);
        String parentPhone = r.field("parentPhone");
        State.User parent = null;
        if (parentPhone != null && !parentPhone.trim().isEmpty()) {
            parent = inviter(r, parentPhone);
        }
        r.state.useCode(phone);
        State.User user = r.state.addUser(phone, userPwd, parent);
        // Every user runs a distribution shop of its own, numbered as the user: its invite links name it.
        user.shopId = user.userId;
        r.setMsg("注册成功");
        return userBean(user);
    }

    private static Object checkParentPhone(Request r) {
        return inviter(r, r.need("parentPhone")).nickName;
    }

    private static Object sendMessageCode(Request r) {
        long phone = r.needLong("phone");
        String code = r.state.sendCode(phone);
        System.out.println("[backend] 验证码 " + phone + ": " + code);
        r.setMsg("验证码已发送");
        return new JSONArray();
    }

    private static Object checkMessageCode(Request r) {
        checkCode(r, r.needLong("phone"));
        return "验证成功";
    }

    private static Object userLogin(Request r) {
        State.User user = r.state.userByPhone(phone(r.need("phone"), "账号或密码错误"));
        if (user == null || !user.userPwd.equals(r.need("userPwd"))) {
            throw new ApiError("账号或密码错误");
        }
        return login(r, user);
    }

    private static Object userPhoneCodeLogin(Request r) {
        long phone = r.needLong("phone");
        State.User user = registered(r, phone);
        checkCode(r, phone);
        r.state.useCode(phone);
        return login(r, user);
    }

    private static Object userLogout(Request r) {
        r.state.logout(r.user());
        return "退出成功";
    }

    private static Object resetLoginPwd(Request r) {
        long phone = r.needLong("phone");
        State.User user = registered(r, phone);
        checkCode(r, phone);
        user.userPwd = r.need("userPwd");
        r.state.useCode(phone);
        r.setMsg("密码重置成功");
        return new JSONArray();
    }

    private static Object resetUserPwd(Request r) {
        State.User user = r.user();
        long phone = r.needLong("phone");
        if (phone != user.phone) {
            throw new ApiError("手机号与当前账号不符");
        }
        checkCode(r, phone);
        String pass = r.need("pass");
        long payOrLogin = r.needLong("payOrLogin");
        if (payOrLogin == PAY) {
            user.payPwd = pass;
        } else if (payOrLogin == LOGIN) {
            user.userPwd = pass;
        } else {
            throw new ApiError("参数payOrLogin格式错误");
        }
        r.state.useCode(phone);
        return "修改成功";
    }

    private static Object resetPwdByPass(Request r) {
        State.User user = r.user();
        String oldPass = r.need("oldPass");
        String newPass = r.need("newPass");
        long payOrLogin = r.needLong("payOrLogin");
        if (payOrLogin == PAY) {
            if (user.payPwd == null) {
                throw new ApiError("尚未设置支付密码");
            }
            if (!user.payPwd.equals(oldPass)) {
                throw new ApiError("原支付密码错误");
            }
            user.payPwd = newPass;
        } else if (payOrLogin == LOGIN) {
            if (!user.userPwd.equals(oldPass)) {
                throw new ApiError("原密码错误");
            }
            user.userPwd = newPass;
        } else {
            throw new ApiError("参数payOrLogin格式错误");
        }
        return "修改成功";
    }

    private static Object appIsGetRedPackage(Request r) {
        return r.user().redPackages.isEmpty() ? "0" : "1";
    }

    private static Object appRealGetRedPackage(Request r) {
        State.User user = r.user();
        if (!user.redPackages.add((int) r.needLong("redPackageTypes"))) {
            throw new ApiError("您已领取过该红包");
        }
        return "领取成功";
    }

    /** The register award of the user's register activity (registerType 0): tickets for it and its inviter. */
    private static Object getRegisterAward(Request r) {
        State.User user = r.user();
        if (user.registerAwardTaken) {
            throw new ApiError("您已领取过注册红包");
        }
        for (Object each : r.state.catalogue().getJSONArray("referActives")) {
            JSONObject active = (JSONObject) each;
            if (active.getIntValue("registerType") == 0) {
                user.registerAwardTaken = true;
                addTicket(user, active.getBigDecimal("registerGetDiscountTicket"));
                if (user.parentUserId != null) {
                    addTicket(r.state.users.get(user.parentUserId), active.getBigDecimal("parentGetDiscountTicket"));
                }
                return "领取成功";
            }
        }
        throw new ApiError("暂无该注册活动");
    }

    /** Adds discount tickets (money type 103) to the user's balance. */
    private static void addTicket(State.User user, BigDecimal amount) {
        user.balances.put("discountTicket", user.balance("discountTicket").add(amount));
    }

    private static Object newToken(Request r) {
        return r.state.newToken();
    }

    /** The login answer, model/TygUserBean.java. */
    private static JSONObject userBean(State.User user) {
        JSONObject bean = new JSONObject(true);
        bean.put("tygUserList", user.toModel());
        bean.put("shopId", user.shopId);
        bean.put("sbljToken", user.token);
        return bean;
    }

    private static Object login(Request r, State.User user) {
        r.state.login(user);
        r.setMsg("登录成功");
        return userBean(user);
    }

    private static long phone(String text, String error) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            throw new ApiError(error);
        }
    }

    private static State.User registered(Request r, long phone) {
        State.User user = r.state.userByPhone(phone);
        if (user == null) {
            throw new ApiError("该手机号未注册");
        }
        return user;
    }

    private static State.User inviter(Request r, String parentPhone) {
        State.User parent = null;
        try {
            parent = r.state.userByPhone(Long.parseLong(parentPhone.trim()));
        } catch (NumberFormatException ignored) {
        }
        if (parent == null) {
            throw new ApiError("邀请人不存在");
        }
        return parent;
    }

    /** The phoneCode field must be the code last sent to the phone. */
    private static void checkCode(Request r, long phone) {
        String code = r.field("phoneCode");
        if (code == null || code.trim().isEmpty()) {
            throw new ApiError("请输入验证码");
        }
        if (!code.trim().equals(r.state.phoneCode(phone))) {
            throw new ApiError("验证码错误");
        }
    }
}
