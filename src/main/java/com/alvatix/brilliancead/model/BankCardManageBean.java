/*
 * Serializable model of a user's bank card, with two derived views of its data. getBankId fills in
 * a missing bank id from keywords in bankName and keeps the result in the field. getEndNumber
 * builds a "尾号" label from the last group of bankNum. The remaining members are plain accessors.
 */
package com.alvatix.brilliancead.model;

import com.my.base.commonui.utils.TextUtils;

import java.io.Serializable;

public class BankCardManageBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized forms compatible while the class keeps its fields.
     */
    private static final long serialVersionUID = 1L;

    private int bankId;//19：建行 21：农行 22：工行 其余：18
    private int userBankId;
    private String bankName;
    private String bankLogo;
    private String branchBankName;
    private String bankNum;
    private int userId;
    private boolean select;

    public int getBankId() {
        // A non-zero id, whether set or derived earlier, is returned as is.
        if (bankId != 0) {
            return bankId;
        }
        // Keywords are checked in order, so "中国农业银行" gives 21 and any other non-empty name gives
        // 18. With an empty name, bankId stays 0 and the next call tries again.
        if (!TextUtils.isEmpty(bankName)) {
            if (bankName.contains("农业")) {
                bankId = 21;
            } else if (bankName.contains("工商")) {
                bankId = 22;
            } else if (bankName.contains("建设")) {
                bankId = 19;
            } else {
                bankId = 18;
            }
        }
        return bankId;
    }

    public String getEndNumber() {
        try {
            String endNumber = "";
            // For a masked number such as "6222****1234", splitting on '*' leaves "1234" as the
            // last part, so the result is "尾号1234".
            if (!TextUtils.isEmpty(bankNum) && bankNum.contains("*")) {
                String[] nums = bankNum.split("\\*");
                endNumber = "尾号" + nums[nums.length - 1];
            } else if (!TextUtils.isEmpty(bankNum)) {
                // An unmasked number keeps its last four characters. A number shorter than four
                // throws inside substring, and the catch returns "".
                endNumber = "尾号" + bankNum.substring(bankNum.length() - 4, bankNum.length());
            }
            return endNumber;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankLogo() {
        return bankLogo;
    }

    public void setBankLogo(String bankLogo) {
        this.bankLogo = bankLogo;
    }

    public String getBranchBankName() {
        return branchBankName;
    }

    public void setBranchBankName(String branchBankName) {
        this.branchBankName = branchBankName;
    }

    public int getUserBankId() {
        return userBankId;
    }

    public void setUserBankId(int userBankId) {
        this.userBankId = userBankId;
    }

    public String getBankNum() {
        return bankNum;
    }

    public void setBankNum(String bankNum) {
        this.bankNum = bankNum;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
