/*
 * Lists live channels in a paged, pull-to-refresh list and lets a logged-in user enter a channel's
 * live room. The list is read in two passes: status 1 pages come first, then, once a short page or
 * no data arrives, status 0 pages from page 1 are appended below. mNextRequestPage and status
 * carry that position between channelList and setData. Tapping a live item starts a chain of
 * calls: queryUserRoomIds picks the room, getUserInfo or createIMID yields an IM account and
 * token, login signs in to the NIM SDK, and AudienceActivity starts with the room and channel ids.
 * Callbacks return early when the activity is finishing.
 */
package com.alvatix.brilliancead.activity.main;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvatix.brilliancead.MyApp;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.live.AudienceActivity;
import com.alvatix.brilliancead.activity.live.util.AuthPreferences;
import com.alvatix.brilliancead.activity.live.util.CacheUtil;
import com.alvatix.brilliancead.activity.live.util.DialogMaker;
import com.alvatix.brilliancead.activity.live.util.UserPreferences;
import com.alvatix.brilliancead.adapter.LiveChannelAdapter;
import com.alvatix.brilliancead.api.service.HomeService;
import com.alvatix.brilliancead.api.service.MyInfoService;
import com.alvatix.brilliancead.model.LiveChannelBean;
import com.alvatix.brilliancead.model.MyInfoModel;
import com.alvatix.brilliancead.model.UinfoBean;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.ActivityJumpUtils;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.AppLoginManager;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.ArrayList;
import java.util.List;

public class LiveChannelActivity extends BaseAct {

    @Bind(R.id.recycler)
    RecyclerView mRecyclerView;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;

    /**
     * Page size sent with each request; a page shorter than this ends the current status pass.
     */
    private final int PAGE_SIZE = 10;
    /**
     * Page number of the next request, starting at 1. setData advances it after each reply and
     * resets it to 1 when switching from status 1 to status 0.
     */
    private int mNextRequestPage = 1;
    private LiveChannelAdapter mAdapter;
    /**
     * Status filter of the current pass: 1 first, then 0. A refresh puts it back to 1.
     */
    private int status = 1;
    /**
     * cid and roomId are held in fields because they are chosen before the asynchronous calls and
     * only used when AudienceActivity starts after login.
     */
    private String cid;
    private String roomId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_channel;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.setTitle(this, "直播讲堂");

        mAdapter = new LiveChannelAdapter(R.layout.item_live_channel, new ArrayList<>());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from status 1, page 1. A logged-in user without a cached
                // profile loads it first, and getInfo(true) then reloads the list.
                status = 1;
                mNextRequestPage = 1;
                if (AppLoginManager.isLogin()&&MyApp.infoModel==null){
                    getInfo(true);
                }else {
                    channelList();
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                channelList();
            }
        }, mRecyclerView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks are dropped when Utils.isFastClick returns false.
                if (!Utils.isFastClick()){
                    return;
                }
                if (!AppLoginManager.isLogin()){
                    ActivityJumpUtils.gotoLoginActivity(LiveChannelActivity.this);
                    return;
                }
                // Items with status 0 only get a toast; no room lookup is made.
                if (mAdapter.getData().get(position).getStatus() == 0){
                    ToastUtils.showToast("暂未开播");
                    return;
                }
                // getInfo(false) fills MyApp.infoModel, which createIMID reads for name and logo,
                // without reloading the list.
                if (MyApp.infoModel==null){
                    getInfo(false);
                }
                cid = mAdapter.getData().get(position).getCid();
                queryUserRoomIds(mAdapter.getData().get(position).getUid());
            }
        });

        // Guests load the list straight away; logged-in users fetch the profile first and load the
        // list from getInfo's callback.
        if (!AppLoginManager.isLogin()){
            channelList();
        }else{
            getInfo(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAdapter==null){
            status = 1;
            mNextRequestPage = 1;
            if (AppLoginManager.isLogin()&&MyApp.infoModel==null){
                getInfo(true);
            }else {
                channelList();
            }

        }
    }

    private void queryUserRoomIds(String accid){
        new HomeService().queryUserRoomIds(accid, new RxSubscriber<List<String>>(this) {
            @Override
            public void getNext(List<String> result) {
                if (isFinishing()){
                    return;
                }
                // Only the first room id is used; an empty or null list ends the chain without a
                // message.
                if (result !=null&& result.size()>0) {
                    roomId = result.get(0);
                    joinRoom(roomId);
                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing()){
                    return;
                }
               LogUtils.e("XXX","create room onException, throwable:" + message);
            }
        });
    }


    private void channelList() {
        showLoadingDialog();
        // The isRefresh value passed to setData is taken from mNextRequestPage before setData
        // increments it, so page 1 of either status counts as a refresh.
        new HomeService().channelList(PAGE_SIZE, mNextRequestPage, status, new RxSubscriber<LiveChannelBean>(this) {
            @Override
            public void getNext(LiveChannelBean result) {
                if (isFinishing()){
                    return;
                }
                dismissLoadingDialog();
                // A null reply during status 1 switches to status 0 and requests again at the same
                // page; a null reply during status 0 ends here.
                if (result==null){

                    if (status==1){
                        status=0;
                        channelList();
                    }
                    return;
                }

                if (mNextRequestPage <= 1) {
                    mSwipeLayout.setRefreshing(false);
                }

                setData(mNextRequestPage <= 1, result.getList());
            }

            @Override
            public void getError(String message) {
                if (isFinishing()){
                    return;
                }
                dismissLoadingDialog();
                UserLoginManager.getInstance().errorMessageHandle(LiveChannelActivity.this, message);
                // A failed load-more marks the adapter's load-more as failed; a failed first page
                // only stops the refresh spinner.
                if (mNextRequestPage > 1) {
                    mAdapter.loadMoreFail();
                } else {
                    mSwipeLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Applies a reply to the adapter and sets up the next request. Example with PAGE_SIZE 10: a
     * refresh returns 4 status 1 items, so they replace the list, the page resets to 1 and status
     * becomes 0. The next channelList asks for status 0, page 1 and gets 10 items; isRefresh is
     * true but status is 0, so they are appended and loadMoreComplete is called. Page 2 then
     * returns 3 items, which are appended, and loadMoreEnd closes the list.
     */
    private void setData(boolean isRefresh, List<LiveChannelBean.ListBean> data) {
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();
        if (size < PAGE_SIZE&&status==1){
            mNextRequestPage = 1;
            status = 0;
            if (isRefresh) {
                mAdapter.setNewData(data);
            } else if (size > 0) {
                mAdapter.addData(data);
                mAdapter.loadMoreComplete();
            }
            // An empty status 1 page moves straight on to status 0, page 1, so the list is not
            // left empty.
            if (size<=0){
                channelList();
            }
            return;
        }
        if (isRefresh) {
            if (status==1){
                mAdapter.setNewData(data);
            }else {
                mAdapter.addData(data);
            }
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            } else {
                mAdapter.loadMoreEnd(isRefresh);
            }
        }

        // A full page keeps load-more enabled; a short page ends it.
        if (size < PAGE_SIZE) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }


    /**
     * Non-null only while a NIM login is pending. onLoginDone clears it, and the cancel handler
     * aborts it only when it is set.
     */
    private AbortableFuture<LoginInfo> loginRequest;
    private void joinRoom(String roomId) {
        if (TextUtils.isEmpty(roomId)) {
            Toast.makeText(this, "房间号不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        getUserInfo();
    }

    /**
     * Fetches the current user's IM account by user id and logs in with its accid, using the MD5
     * of the user id as the token. When the request fails and UserManager.getCode() is "414",
     * createIMID creates the account instead.
     */
    private void getUserInfo() {
        List<String> list = new ArrayList<>();
        list.add(UserManager.getUserId() + "");
        new HomeService().getUinfos(list, new RxSubscriber<List<UinfoBean>>(this) {
            @Override
            public void getNext(List<UinfoBean> result) {
                if (isFinishing()){
                    return;
                }
                login(result.get(0).getAccid(), StrUtil.MD5Encode(UserManager.getUserId() + "", "utf-8"));
            }

            @Override
            public void getError(String message) {
                if (isFinishing()){
                    return;
                }
                if (UserManager.getCode().equals("414")) {
                    createIMID();
                }
            }
        });
    }

    /**
     * Name and logo default to empty strings when no profile is cached; the new account's accid
     * and token go straight to login.
     */
    private void createIMID() {
        String name = "";
        String icon = "";
        if (MyApp.infoModel != null) {
            name = MyApp.infoModel.getNickName();
            icon = MyApp.infoModel.getLogo();
        }
        new HomeService().createIMID(UserManager.getUserId(), name, icon, new RxSubscriber<UinfoBean>(this) {
            @Override
            public void getNext(UinfoBean result) {
                if (isFinishing()){
                    return;
                }
                login(result.getAccid(), result.getToken());
            }

            @Override
            public void getError(String message) {
            }
        });
    }

    private void login(final String account, final String token) {
        // Cancelling the progress dialog aborts the pending login and dismisses the dialog;
        // touching outside the dialog does not cancel it.
        DialogMaker.showProgressDialog(this, null, "正在进入直播间...", true, new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                if (loginRequest != null) {
                    loginRequest.abort();
                    onLoginDone();
                }
            }
        }).setCanceledOnTouchOutside(false);
        loginRequest = NIMClient.getService(AuthService.class).login(new LoginInfo(account, token));
        loginRequest.setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {

                onLoginDone();
                // On success the account and token are cached and the saved notification
                // preferences are applied to the SDK, and then the room opens with the stored
                // roomId and cid.
                CacheUtil.setAccount(account);
                AuthPreferences.saveUserAccount(account);
                AuthPreferences.saveUserToken(token);

                NIMClient.toggleNotification(UserPreferences.getNotificationToggle());
                NIMClient.updateStatusBarNotificationConfig(UserPreferences.getStatusConfig());

                AudienceActivity.start(LiveChannelActivity.this, roomId,cid);
            }

            @Override
            public void onFailed(int code) {
                if (isFinishing()){
                    return;
                }
                onLoginDone();
                ToastUtils.showToast("进入直播间失败");
            }

            @Override
            public void onException(Throwable exception) {
                if (isFinishing()){
                    return;
                }
                onLoginDone();
            }
        });
    }

    /**
     * Shared by the success, failure, exception and cancel paths, so each outcome closes the
     * dialog and clears the pending request.
     */
    private void onLoginDone() {
        loginRequest = null;
        DialogMaker.dismissProgressDialog();
    }


    /**
     * Caches the user's profile in MyApp.infoModel. With isRequest true it then loads the list, so
     * callers that need both use it as the first step. Errors go to errorMessageHandle, and no
     * list request follows.
     */
    private void getInfo(final boolean isRequest){
        new MyInfoService().dogetUserInfo(UserManager.getUserId(), new RxSubscriber<MyInfoModel>(this) {
            @Override
            @SuppressLint("NewApi")
            public void getNext(final MyInfoModel myInfoModel) {
                if (isFinishing()){
                    return;
                }
                MyApp.infoModel = myInfoModel;
                if (isRequest){
                    channelList();
                }
            }
            @Override
            public void getError(String message) {
                if (isFinishing()){
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(LiveChannelActivity.this, message);
            }
        });
    }



}
