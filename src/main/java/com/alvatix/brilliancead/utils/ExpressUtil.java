/*
 * Converts between courier short codes and their Chinese display names in both directions, using
 * two hand-kept switch tables that mirror each other. expressCompany maps a code to a name and
 * expressAbb maps a name back to its code. Both return the empty string for empty input and hand
 * back any unknown value unchanged. For example, expressCompany("ZTO") gives "中通快递", expressAbb of
 * that gives "ZTO", and expressCompany("XYZ") gives "XYZ".
 */
package com.alvatix.brilliancead.utils;

import com.my.base.commonui.utils.TextUtils;

/**
 * 类描述： 快递航向对应
 * <br/>
 */
public class ExpressUtil {

    public static String expressCompany(String expressCompanyCode) {
        String expressCompany = "";
        // The empty check must stay ahead of the switch, because switching on a null String throws
        // NullPointerException.
        if (TextUtils.isEmpty(expressCompanyCode)) {
            return expressCompany;
        }
        // Matching is exact and case-sensitive: "sf" misses the "SF" case and comes back as "sf"
        // from the default branch.
        switch (expressCompanyCode) {
            case "SF":
                expressCompany = "顺丰速运";
                break;
            case "STO":
                expressCompany = "申通快递";
                break;
            case "YD":
                expressCompany = "韵达快递";
                break;
            case "YTO":
                expressCompany = "圆通速递";
                break;
            case "YZPY":
                expressCompany = "邮政快递包裹";
                break;
            case "EMS":
                expressCompany = "EMS";
                break;
            case "HHTT":
                expressCompany = "天天快递";
                break;
            case "JD":
                expressCompany = "京东物流";
                break;
            case "QFKD":
                expressCompany = "全峰快递";
                break;
            case "GTO":
                expressCompany = "国通快递";
                break;
            case "UC":
                expressCompany = "优速快递";
                break;
            case "DBL":
                expressCompany = "德邦";
                break;
            case "FAST":
                expressCompany = "快捷快递";
                break;
            case "AMAZON":
                expressCompany = "亚马逊";
                break;
            case "ZJS":
                expressCompany = "宅急送";
                break;
            case "ZTO":
                expressCompany = "中通快递";
                break;
            case "HTKY":
                expressCompany = "百世快递";
                break;
            case "TNT":
                expressCompany = "TNT快递";
                break;
            // Unknown codes pass through as they are, so the caller shows the raw code rather than
            // a blank.
            default:
                expressCompany = expressCompanyCode;
                break;
        }
        return expressCompany;
    }

    public static String expressAbb(String expressCompany) {
        String expressCompanyCode = "";
        if (TextUtils.isEmpty(expressCompany)) {
            return expressCompanyCode;
        }
        // Every case here must be the exact inverse of a case in expressCompany. A courier added
        // to only one switch breaks the round trip; for example, its name would come back from
        // expressAbb as the name itself.
        switch (expressCompany) {
            case "申通快递":
                expressCompanyCode = "STO";
                break;
            case "圆通速递":
                expressCompanyCode = "YTO";
                break;
            case "韵达快递":
                expressCompanyCode = "YD";
                break;
            case "邮政快递包裹":
                expressCompanyCode = "YZPY";
                break;
            case "EMS":
                expressCompanyCode = "EMS";
                break;
            case "天天快递":
                expressCompanyCode = "HHTT";
                break;
            case "京东物流":
                expressCompanyCode = "JD";
                break;
            case "全峰快递":
                expressCompanyCode = "QFKD";
                break;
            case "国通快递":
                expressCompanyCode = "GTO";
                break;
            case "优速快递":
                expressCompanyCode = "UC";
                break;
            case "德邦":
                expressCompanyCode = "DBL";
                break;
            case "快捷快递":
                expressCompanyCode = "FAST";
                break;
            case "亚马逊":
                expressCompanyCode = "AMAZON";
                break;
            case "宅急送":
                expressCompanyCode = "ZJS";
                break;
            case "中通快递":
                expressCompanyCode = "ZTO";
                break;
            case "百世快递":
                expressCompanyCode = "HTKY";
                break;
            case "顺丰速运":
                expressCompanyCode = "SF";
                break;
            case "TNT快递":
                expressCompanyCode = "TNT";
                break;
            // An unrecognised name is returned unchanged, and expressAbb(expressCompany(x)) gives
            // back x for each of the listed codes.
            default:
                expressCompanyCode = expressCompany;
                break;
        }
        return expressCompanyCode;
    }
}
