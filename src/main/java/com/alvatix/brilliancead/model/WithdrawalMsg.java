/*
 * Declares no fields or methods; an instance carries information only through its type.
 */
package com.alvatix.brilliancead.model;

public class WithdrawalMsg {
}
