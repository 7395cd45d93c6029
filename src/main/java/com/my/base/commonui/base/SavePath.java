/*
 * Holds one fixed absolute directory path on external storage, shared as a constant for saving
 * files.
 */
package com.my.base.commonui.base;

public class SavePath {

	public static final String savePath = "/sdcard/gcyl/"; // 对应的改成自己的应用个名称包名称

}
