/*
 * Shows shipping details for an order or an invoice, along with its tracking history. initData
 * reads the "type" extra, and one of three initView methods fills the company and waybill labels
 * and stores logisticsCompany and waybillNumber. selectLogisticsTrack then sends those two values
 * with the user id to OrderService. On success it sets the status label and gives the trace
 * entries to NodeProgressView through an adapter. The initView step must come before the query,
 * because the query reads the fields it sets.
 */
package com.alvatix.brilliancead.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.api.service.OrderService;
import com.alvatix.brilliancead.model.InvoiceOrderBean;
import com.alvatix.brilliancead.model.SelectLogisticsTrackBean;
import com.alvatix.brilliancead.model.ordermodel.OrderItemModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.ExpressUtil;
import com.alvatix.brilliancead.view.nodeprogress.LogisticsData;
import com.alvatix.brilliancead.view.nodeprogress.NodeProgressAdapter;
import com.alvatix.brilliancead.view.nodeprogress.NodeProgressView;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.DateUtils;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LogisticsInfoActivity extends BaseAct {


    @Bind(R.id.view_commodity_logo)
    View viewCommodityLogo;
    @Bind(R.id.image_goods)
    ImageView imageGoods;
    @Bind(R.id.text_count)
    TextView textCount;//发货进度
    @Bind(R.id.text_logistics_status)
    TextView textLogisticsStatus;//物流状态
    @Bind(R.id.text_logistics_company)
    TextView textLogisticsCompany;//物流公司
    @Bind(R.id.text_logistics_number)
    TextView textLogisticsNumber;//物流单号
    @Bind(R.id.text_provide)
    TextView textProvide;//物流提供商
    @Bind(R.id.node_progress_view)
    NodeProgressView nodeProgressView;

    /**
     * Rebuilt on each successful response that has traces; the adapter reads this field each time
     * it is asked for its data.
     */
    private List<LogisticsData> logisticsDatas;

    /**
     * Both fields start empty, so for a type that matches no branch the guard in
     * selectLogisticsTrack stops the request and shows a toast instead.
     */
    private String logisticsCompany = "";
    private String waybillNumber = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_logistics_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this, getString(R.string.Logistics_Information));


        Intent intent = getIntent();
        // The default of 2 applies when the extra is absent; type 3 and any other value match no
        // branch and leave the labels unfilled.
        int type = intent.getIntExtra("type", 2);

        if (type == 1) {//物流信息（无物流）
            // For types 1 and 2 the "data" extra is cast to OrderItemModel; for type 4 it is cast
            // to InvoiceOrderBean, so a caller passing the wrong bean gets a ClassCastException.
            OrderItemModel bean = (OrderItemModel) intent.getSerializableExtra("data");
            initView1(bean);
        }

        if (type == 2) {//物流信息（有物流信息的）
            OrderItemModel bean = (OrderItemModel) intent.getSerializableExtra("data");
            initView2(bean);
        }

        if (type == 4) {//发票物流信息
            InvoiceOrderBean bean = (InvoiceOrderBean) intent.getSerializableExtra("data");
            initView4(bean);
        }

        // Called after the branches, so it sees whichever company and waybill values the chosen
        // initView stored.
        selectLogisticsTrack();
    }


    /**
     * 物流信息（无物流）  1
     */
    private void initView1(OrderItemModel bean) {
        viewCommodityLogo.setVisibility(View.GONE);
        // The raw company code is kept for the query, while the label shows the result of
        // ExpressUtil.expressCompany for that code.
        logisticsCompany = bean.getLogisticsCompany();
        textLogisticsCompany.setText(getString(R.string.Logistics_companys) + ExpressUtil.expressCompany(logisticsCompany));
        waybillNumber = bean.getWaybillNumber();
        textLogisticsNumber.setText(getString(R.string.Logistics_numbers) + waybillNumber);
        textProvide.setText(getString(R.string.Rookie_wrapping));
    }

    /**
     * 物流信息（有物流信息的） 2
     */
    private void initView2(OrderItemModel bean) {
        viewCommodityLogo.setVisibility(View.GONE);
        // Unlike type 1, the company and number come from the nested logistics bean, as its
        // shipper code and logistic code.
        OrderItemModel.LogisticsBean logisticsBean = bean.getLogistics();
        logisticsCompany = logisticsBean.getShipperCode();
        textLogisticsCompany.setText(getString(R.string.Logistics_companys) + ExpressUtil.expressCompany(logisticsCompany));
        waybillNumber = logisticsBean.getLogisticCode();
        textLogisticsNumber.setText(getString(R.string.Logistics_numbers) + waybillNumber);
        textProvide.setText(getString(R.string.Rookie_wrapping));
    }

    /**
     * 发票物流信息   4
     */
    private void initView4(InvoiceOrderBean bean) {
        viewCommodityLogo.setVisibility(View.GONE);
        // The invoice bean supplies the same two values; note its getter spells the waybill as
        // getWayBillNumber.
        logisticsCompany = bean.getLogisticsCompany();
        textLogisticsCompany.setText(getString(R.string.Logistics_companys) + ExpressUtil.expressCompany(logisticsCompany));
        waybillNumber = bean.getWayBillNumber();
        textLogisticsNumber.setText(getString(R.string.Logistics_numbers) + waybillNumber);
        textProvide.setText(getString(R.string.Rookie_wrapping));
    }


    /**
     * 查询物流轨迹
     */
    private void selectLogisticsTrack() {

        // Skips the network call when either value is missing.
        if (TextUtils.isEmpty(logisticsCompany) || TextUtils.isEmpty(waybillNumber)) {
            ToastUtils.showToast("物流单号或物流公司为空");
            return;
        }

        OrderService orderService = new OrderService();
        // The RxSubscriber is constructed with this activity; both callbacks below run against its
        // views.
        orderService.selectLogisticsTrack(UserManager.getUserId(), logisticsCompany, waybillNumber, new RxSubscriber<SelectLogisticsTrackBean>(this) {

            @Override
            public void getError(String message) {
                // Returns early when the activity is finishing, so an error arriving after the
                // user leaves shows nothing.
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(LogisticsInfoActivity.this, message);
            }

            @Override
            public void getNext(SelectLogisticsTrackBean bean) {
                // Same early return, so a late response does not update the views.
                if (isFinishing()) {
                    return;
                }
                if (bean.isSuccess()) {

                    // Only states 2, 3 and 4 map to text; any other state leaves the status label
                    // as it was in the layout.
                    int status = bean.getState();
                    if (status == 2) {
                        textLogisticsStatus.setText(getString(R.string.In_transportation));
                    } else if (status == 3) {
                        textLogisticsStatus.setText(getString(R.string.Already_signed));
                    } else if (status == 4) {
                        textLogisticsStatus.setText(getString(R.string.Problem_pieces));
                    }

                    List<SelectLogisticsTrackBean.TracesBean> traces = bean.getTraces();

                    if (traces != null && traces.size() > 0) {

                        boolean isSequence;// 描述物流节点顺序是否是顺序的， 顺序为 由新到久
                        // The order is judged from the first two entries only. For example, 10:00
                        // followed by 09:00 gives time1 >= time2, so the list is kept as
                        // newest-first. A list starting 09:00 then 10:00 is reversed, and equal
                        // times count as already newest-first.
                        if (traces.size() > 1) {//不为空的话就先拿两条数据进行判断下。
                            long time1 = DateUtils.dateTimeToTimeStamp(traces.get(0).getAcceptTime());//第一条的数据时间
                            long time2 = DateUtils.dateTimeToTimeStamp(traces.get(1).getAcceptTime());//第二条的数据时间

                            if (time1 >= time2) {
                                isSequence = true;
                            } else {
                                isSequence = false;
                            }
                        } else {
                            //默认一条数据不用颠倒
                            isSequence = true;
                        }

                        // A fresh list replaces any earlier one; each trace contributes its accept
                        // time and station text as one node.
                        logisticsDatas = new ArrayList<>();

                        for (int i = 0; i < traces.size(); i++) {
                            SelectLogisticsTrackBean.TracesBean tracesBean = traces.get(i);

                            LogisticsData data = new LogisticsData();

                            String time = tracesBean.getAcceptTime();
                            data.setTime(time);
                            String station = tracesBean.getAcceptStation();
                            data.setContent(station);
                            logisticsDatas.add(data);
                        }

                        if (!isSequence) {
                            // The reversal happens after every node is copied, so the whole list
                            // flips, not just the first two entries.
                            Collections.reverse(logisticsDatas);
                        }

                        nodeProgressView.setVisibility(View.GONE);
                        nodeProgressView.setVisibility(View.VISIBLE);

                        // The adapter returns the field itself rather than a copy taken here, so a
                        // later response that replaces logisticsDatas changes what it reports; a
                        // null field gives a count of 0.
                        nodeProgressView.setNodeProgressAdapter(new NodeProgressAdapter() {
                            @Override
                            public int getCount() {
                                if (logisticsDatas == null) {
                                    return 0;
                                }
                                return logisticsDatas.size();
                            }

                            @Override
                            public List<LogisticsData> getData() {
                                return logisticsDatas;
                            }
                        });
                    } else {
                        // A successful response with no traces shows the server's reason, and
                        // shows nothing when that reason is empty.
                        String reason = bean.getReason();//未查询到订单的物流轨迹
                        if (!TextUtils.isEmpty(reason)) {
                            ToastUtils.showToast(reason);
                        }
                    }

                } else {
                    // An unsuccessful response is handled the same way: only a non-empty reason
                    // produces a toast.
                    String reason = bean.getReason();
                    if (!TextUtils.isEmpty(reason)) {
                        ToastUtils.showToast(reason);
                    }
                }

            }
        });
    }

}
