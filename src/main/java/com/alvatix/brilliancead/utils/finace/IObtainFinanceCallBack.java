/*
 * Reports the outcome of FinanceModel.getUserMoney: success(), or fail() with the error text.
 */
package com.alvatix.brilliancead.utils.finace;

public interface IObtainFinanceCallBack {
    void success();
    void fail(String msg);
}
