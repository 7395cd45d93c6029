package com.alvatix.brilliancead.adapter;

/**
 * 我的商品收藏
 */

public class MimeCollectionAadpter
{
}
