/*
 * Shows the current user's orders returned by do_MyComsumer in a paged, pull-to-refresh list, and
 * lets the user cancel one with a payment password. initView builds the list and adapter, then
 * initData or lazyLoad calls refresh to load page 1. Reaching the list end calls loadMore, and
 * both loaders hand results to setData, which advances the shared page counter. Tapping an item's
 * child view stores its order id and opens a PayDialog. The cancel request is sent only when a
 * matching MessagePassword event arrives; after a successful cancel the list reloads from page 1.
 */
package com.alvatix.brilliancead.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.adapter.PersonHangAdapter;
import com.alvatix.brilliancead.api.service.MyInfoService;
import com.alvatix.brilliancead.model.PersonHangModel;
import com.alvatix.brilliancead.model.eventbus.MessagePassword;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.view.PayDialog;
import com.my.base.commonui.base.BFragment;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人挂卖订单
 */

public class PersonHangFragment extends BFragment {

    @Bind(R.id.rv_list_person)
    RecyclerView rv_list_person;

    @Bind(R.id.swipeLayout_per)
    SwipeRefreshLayout mSwipeRefreshLayout;

    PersonHangAdapter personHangAdapter;

    List<PersonHangModel> personHangModels = new ArrayList<>();
    /**
     * Serves as both the requested page size and the end threshold: any page with fewer than 10
     * items stops further loading.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Holds the next page to request, counting from 1. refresh resets it, and setData increments
     * it only after a successful response.
     */
    private int mNextRequestPage = 1;

    public static PersonHangFragment newInstance() {

        PersonHangFragment fragment = new PersonHangFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_person_hang;
    }

    @Override
    public void initData() {
        // refresh uses personHangAdapter, so initView must have run before this method or lazyLoad
        // is called.
        refresh();
    }

    @Override
    public void initView() {

        rv_list_person.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.custom_divider));
        rv_list_person.addItemDecoration(itemDecoration);

        personHangAdapter = new PersonHangAdapter(R.layout.item_person_hang, personHangModels);
        rv_list_person.setAdapter(personHangAdapter);
        initRefreshLayout();

        // The listener is tied to rv_list_person and fires when scrolling reaches the end while
        // load more is enabled.
        personHangAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, rv_list_person);

        personHangAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //撤销
                LogUtils.d("PHF", "点击撤销"+personHangAdapter.getData().get(position).getConsumerChainOrderNumber());
                PayDialog payDialog=new PayDialog(getActivity(),"personHang");
                payDialog.show();
                // Only the id of the latest tap is kept. A second tap before the password event
                // replaces it, so the later event cancels the second order.
                consumerChainOrderId=personHangAdapter.getData().get(position).getConsumerChainOrderId();
            }
        });
    }

    private Long consumerChainOrderId; //撤销使用

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy limits event delivery to the fragment's
        // lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessagePassword messagePassword) {
        // Only events carrying the same "personHang" tag that was passed to PayDialog are handled.
        // An empty password is ignored. Otherwise the stored order id is sent with the MD5 of the
        // UTF-8 password.
        if (messagePassword.getString().equals("personHang")) {
            if (!TextUtils.isEmptys(messagePassword.getPassword())) {
                LogUtils.d("PHF", "撤销的毁掉");
                delete(consumerChainOrderId, StrUtil.MD5Encode(messagePassword.getPassword(), "utf-8"));
            }
        }
    }

    /**
     * 初始化refreshLayout
     */
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * 懒加载时初始化数据
     */
    @Override
    protected void lazyLoad() {
        initData();
    }

    /**
     * 刷新
     */
    private void refresh() {
        showLoadingDialog();
        // Reset before the request so the first page is fetched. On success setData moves the
        // counter to 2.
        mNextRequestPage = 1;
        // Load more is switched back on in both callbacks, so a failed refresh does not leave
        // paging disabled.
        personHangAdapter.setEnableLoadMore(false); //这里的作用是防止下拉刷新的时候还可以上拉加载
        LogUtils.d("PHF","个人挂售------");
        new MyInfoService().do_MyComsumer(UserManager.getUserId(), PAGE_SIZE, mNextRequestPage, new RxSubscriber<List<PersonHangModel>>(getActivity()) {
            @Override
            public void getNext(List<PersonHangModel> nowHangModels) {
                LogUtils.d("PHF","个人挂售请i去成功");
                // If the activity is gone, the callback returns before touching the dialog,
                // adapter or views.
                if (!isActivityAvailable()) {
                    return;
                }
                dismissLoadingDialog();
                setData(true, nowHangModels);
                personHangAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void getError(String msg) {
                LogUtils.d("PHF","个人挂售请i去失败"+msg);
                if (!isActivityAvailable()) {
                    return;
                }
                dismissLoadingDialog();
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), msg);
                personHangAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        showLoadingDialog();
        // Requests the current counter without changing it. On failure the counter stays put, so
        // the next attempt asks for the same page again.
        new MyInfoService().do_MyComsumer(UserManager.getUserId(), PAGE_SIZE, mNextRequestPage, new RxSubscriber<List<PersonHangModel>>(getActivity()) {
            @Override
            public void getNext(List<PersonHangModel> nowHangModels) {
                if (!isActivityAvailable()) {
                    return;
                }
                dismissLoadingDialog();
                setData(false, nowHangModels);
            }

            @Override
            public void getError(String msg) {
                if (!isActivityAvailable()) {
                    return;
                }
                dismissLoadingDialog();
                // Marks the pending load-more as failed, so the adapter stops waiting on this
                // page.
                personHangAdapter.loadMoreFail();
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), msg);

            }
        });

    }

    private void setData(boolean isRefresh, List data) {
        // Increments on every successful response, including an empty one. For example, refresh
        // asks for page 1 and leaves 2, then loadMore asks for 2 and leaves 3.
        mNextRequestPage++;
        // A null list counts as zero items, so it is never appended and always ends paging.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            // On refresh the whole list is replaced by the first page, dropping any pages loaded
            // earlier.
            personHangAdapter.setNewData(data);
        } else {
            if (size > 0) {
                personHangAdapter.addData(data);
            }
        }
        // For example, 10 items call loadMoreComplete and allow another page. 7 items call
        // loadMoreEnd, passing true on refresh and false on load more.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            personHangAdapter.loadMoreEnd(isRefresh);
        } else {
            personHangAdapter.loadMoreComplete();
        }
    }

    /**
     * 撤销
     */
    private void delete(Long personHangId, String payPw) {
        new MyInfoService().do_cancelMyComsumer(UserManager.getUserId(), personHangId, payPw, new RxSubscriber<String>(getActivity()) {
            @Override
            public void getNext(String isSuccess) {
                if (!isActivityAvailable()) {
                    return;
                }
                // Reloading from page 1 shows the list as the server now returns it, after the
                // cancel.
                refresh();
                ToastUtils.showToast("撤销成功");

            }

            @Override
            public void getError(String msg) {
                if (!isActivityAvailable()) {
                    return;
                }
                LogUtils.d("PHF", "撤销失---败" + msg);
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), msg);

            }
        });
    }
}
