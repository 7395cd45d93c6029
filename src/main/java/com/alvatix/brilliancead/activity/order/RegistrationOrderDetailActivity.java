/*
 * Shows one hospital registration order passed in through the launching Intent and lets the user
 * copy its order number or cancel it. initData reads the serializable order extra and maps its
 * status code to a label, a background image and the visibility of the operation area, then fills
 * the text fields. Clicks on the copy text and the operate button both land in onViewClicked,
 * which branches on view id. Cancelling calls the order service asynchronously; on success the
 * screen is redrawn in the cancelled state and an event is posted for other subscribers.
 */
package com.alvatix.brilliancead.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.api.service.OrderService;
import com.alvatix.brilliancead.model.ordermodel.HospitalOrderModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.eventbus.EvaluateSuccessEvent;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.DateUtils;
import com.my.base.commonui.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * description: 挂号订单详情
 */
public class RegistrationOrderDetailActivity extends BaseAct {

    @Bind(R.id.tv_registration_state)
    TextView tvRegistrationState;
    @Bind(R.id.view_order_status)
    LinearLayout viewOrderStatus;
    @Bind(R.id.tv_hospital)
    TextView tvHospital;
    @Bind(R.id.text_room_type)
    TextView textRoomType;
    @Bind(R.id.tv_doctor)
    TextView tvDoctor;
    @Bind(R.id.tv_regist_time)
    TextView tvRegistTime;
    @Bind(R.id.tv_visitor)
    TextView tvVisitor;
    @Bind(R.id.tv_visitor_phone)
    TextView tvVisitorPhone;
    @Bind(R.id.tv_order_num)
    TextView tvOrderNum;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.view_operate)
    LinearLayout viewOperate;
    @Bind(R.id.order_state_bg)
    ImageView stateBg;

    /**
     * Order shown on this screen, set once in initData and read again by the click handlers for
     * its order number and id.
     */
    private HospitalOrderModel data;

    @Override
    public int getLayoutId() {
        return R.layout.activity_registration_order_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.setTitle(this, "订单详情");
        ActionBar.showBack(this);
        Intent intent = getIntent();
        if (intent != null) {
            // The extra key "data" must match the key used by whoever starts this activity; a
            // missing extra leaves data null, and the screen keeps the layout's default contents.
            data = (HospitalOrderModel) intent.getSerializableExtra("data");
        }
        if (data != null) {
            // Codes -1 (failed) and 2 (cancelled) hide the operation area and use the closed
            // background, while 0 (pending) and 1 (succeeded) keep it visible with the finished
            // background. Any other code matches no case, leaving label, visibility and image as
            // the layout sets them.
            switch (data.getOrderStatus()) {
                case -1:
                    tvRegistrationState.setText("预约失败");
                    viewOperate.setVisibility(View.GONE);
                    stateBg.setBackgroundResource(R.drawable.order_close_bg);
                    break;
                case 0:
                    tvRegistrationState.setText("预约中");
                    viewOperate.setVisibility(View.VISIBLE);
                    stateBg.setBackgroundResource(R.drawable.image_order_finish);
                    break;
                case 1:
                    tvRegistrationState.setText("预约成功");
                    viewOperate.setVisibility(View.VISIBLE);
                    stateBg.setBackgroundResource(R.drawable.image_order_finish);
                    break;
                case 2:
                    tvRegistrationState.setText("已取消");
                    viewOperate.setVisibility(View.GONE);
                    stateBg.setBackgroundResource(R.drawable.order_close_bg);
                    break;
            }
            tvDoctor.setText(data.getDoctorName());
            tvHospital.setText(data.getHospitalName());
            tvOrderNum.setText(data.getOrderNo());
            textRoomType.setText(data.getDepartmentName());
            tvVisitor.setText(data.getPatientName());
            // String.valueOf turns the phone value into text whatever type the model returns for
            // it.
            tvVisitorPhone.setText(String.valueOf(data.getPatientPhone()));

            long registrationTime = data.getRegistrationTime();
            // Both stored longs go through the same minute-precision pattern, so seconds are not
            // shown.
            tvRegistTime.setText(DateUtils.formatDateTime(registrationTime, "yyyy-MM-dd HH:mm"));


            long createTime = data.getCreateTime();
            tvTime.setText(DateUtils.formatDateTime(createTime, "yyyy-MM-dd HH:mm"));
        }
    }

    @OnClick({R.id.text_copy, R.id.btn_operate_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_copy:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                if (cm != null) {
                    // android.text.ClipboardManager is the text-only clipboard API; setText
                    // replaces the current clipboard contents with the order number.
                    cm.setText(data.getOrderNo());
                    ToastUtils.showToast("复制成功");
                }
                break;
            case R.id.btn_operate_order:
                // The operate button is handled only as a cancel request for the current order's
                // id.
                cancelRegistration(data.getOrderId());
                break;
        }
    }

    /**
     * 取消订单
     *
     * @param orderId
     */
    private void cancelRegistration(Long orderId) {
        // The loading dialog stays up until one of the two callbacks dismisses it.
        showLoadingDialog();
        new OrderService().cancelHospitalOrder(UserManager.getUserId(), orderId,new RxSubscriber<String>(this) {
            @Override
            public void getNext(String result) {
                // If the activity is finishing, the callback returns before touching views, which
                // also skips dismissing the dialog.
                if (isFinishing())
                    return;
                dismissLoadingDialog();
                ToastUtils.showToast("订单已取消");
                // These three updates repeat the status 2 branch of initData so the screen matches
                // a freshly opened cancelled order; the data field itself keeps its old status.
                tvRegistrationState.setText("已取消");
                viewOperate.setVisibility(View.GONE);
                stateBg.setBackgroundResource(R.drawable.order_close_bg);
                // Other EventBus subscribers receive this event so they can react to the changed
                // order.
                EventBus.getDefault().post(new EvaluateSuccessEvent());
            }

            @Override
            public void getError(String message) {
                if (isFinishing())
                    return;
                dismissLoadingDialog();
                // The error text is passed to UserLoginManager along with this activity instead of
                // being shown here directly.
                UserLoginManager.getInstance().errorMessageHandle(RegistrationOrderDetailActivity.this, message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check means unregister is called only when this activity is actually
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
