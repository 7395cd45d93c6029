/*
 * Sends message requests for the logged-in user through NewsApi: the unread count, a page of
 * messages, and marking one message read. Each method reads the user id from UserManager, sends a
 * fixed 4 where the endpoint needs it, and reports through the caller's subscriber after
 * RxDisposeData.handleResult().
 */
package com.alvatix.brilliancead.api.service;

import com.alvatix.brilliancead.api.NewsApi;
import com.alvatix.brilliancead.model.news.FinanceOrderFansModel;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxDisposeData;
import com.my.base.commonui.network.RxHttpUtils;
import com.my.base.commonui.network.RxSubscriber;

import java.util.List;

/**
 * @Name NewsService
 * @Desc 动态总服务
 */
public class NewsService {
    private NewsApi newsApi;

    public NewsService() {
        newsApi = RxHttpUtils.getInstance().getService(NewsApi.class);
    }

    /**
     * 未读消息数目
     *
     * @param noteType   操作类型，-1 表示全部
     * @param subscriber
     */
    public void getUnreadMessagesNum(int noteType, RxSubscriber<String> subscriber) {
        String type;
        // -1 maps to an empty string, and any other value becomes its decimal text. For example, 3
        // becomes "3".
        if (noteType == -1) type = "";
        else type = String.valueOf(noteType);
        newsApi.unreadMessagesNum(UserManager.getUserId(), type, 4)
                .compose(RxDisposeData.handleResult()).subscribe(subscriber);

    }

    /**
     * 获取消息列表
     *
     * @param noteType   操作类型
     * @param start      开始位置
     * @param subscriber
     */
    public void getNewsList(int noteType, int start, int lenth,RxSubscriber<List<FinanceOrderFansModel>> subscriber) {

        // noteType is passed as a raw int with no -1 mapping, unlike the unread count. start and
        // lenth are forwarded unchanged.
        newsApi.noteList(UserManager.getUserId(), noteType, 4, start, lenth)
                .compose(RxDisposeData.handleResult()).subscribe(subscriber);
    }

    /**
     * 消息已读
     * @param noteId
     * @param subscriber
     */
    public void readTag(long noteId,RxSubscriber<String> subscriber){
        // The long id is sent as its decimal String.
        newsApi.readTag(UserManager.getUserId(),String.valueOf(noteId))
                .compose(RxDisposeData.handleResult()).subscribe(subscriber);

    }
}
