/*
 * Holds one public int field, read and written directly.
 */
package com.alvatix.brilliancead.model.user;

public class UserGetFansModel {
    public int i;
}
