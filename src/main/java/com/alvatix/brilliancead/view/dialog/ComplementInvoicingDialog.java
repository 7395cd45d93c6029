package com.alvatix.brilliancead.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.InvoiceOrderBean;
import com.alvatix.brilliancead.model.msg.ComplementInvoicingMsg;
import com.flyco.dialog.widget.base.BaseDialog;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The invoice form of an order: personal (fpType 1) or company (fpType 0, with title and tax
 * number), a phone and an e-mail for the electronic invoice. Confirming posts a
 * ComplementInvoicingMsg with the filled bean; "不开发票" (offered only when an invoice was already
 * chosen) posts one with no bean.
 */
public class ComplementInvoicingDialog extends BaseDialog<ComplementInvoicingDialog> implements View.OnClickListener {

    private static final int TYPE_COMPANY = 0;
    private static final int TYPE_PERSONAL = 1;

    private final InvoiceOrderBean mBean;
    private int mFpType = TYPE_PERSONAL;

    private TextView tvPersonal;
    private TextView tvCompany;
    private View viewCompany;
    private EditText editInvoiceTitle;
    private EditText editTaxNumber;
    private EditText editPhone;
    private EditText editEmail;

    public ComplementInvoicingDialog(Context context, InvoiceOrderBean bean) {
        super(context);
        mBean = bean;
    }

    @Override
    public View onCreateView() {
        widthScale(0.88f);
        View view = View.inflate(mContext, R.layout.dialog_complement_invoicing, null);
        tvPersonal = (TextView) view.findViewById(R.id.tv_personal);
        tvCompany = (TextView) view.findViewById(R.id.tv_company);
        viewCompany = view.findViewById(R.id.view_company);
        editInvoiceTitle = (EditText) view.findViewById(R.id.edit_invoice_title);
        editTaxNumber = (EditText) view.findViewById(R.id.edit_tax_number);
        editPhone = (EditText) view.findViewById(R.id.edit_phone);
        editEmail = (EditText) view.findViewById(R.id.edit_email);
        TextView tvNoNeed = (TextView) view.findViewById(R.id.tv_no_need);

        if (mBean != null) {
            mFpType = mBean.getFpType() == TYPE_COMPANY ? TYPE_COMPANY : TYPE_PERSONAL;
            editInvoiceTitle.setText(mBean.getBuyerName());
            editTaxNumber.setText(mBean.getBuyerTaxno());
            editPhone.setText(mBean.getPhone());
            editEmail.setText(mBean.getEmail());
            tvNoNeed.setVisibility(View.VISIBLE);
        } else {
            tvNoNeed.setVisibility(View.GONE);
        }

        tvPersonal.setOnClickListener(this);
        tvCompany.setOnClickListener(this);
        tvNoNeed.setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_sure).setOnClickListener(this);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        showType();
    }

    private void showType() {
        tvPersonal.setSelected(mFpType == TYPE_PERSONAL);
        tvCompany.setSelected(mFpType == TYPE_COMPANY);
        viewCompany.setVisibility(mFpType == TYPE_COMPANY ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_personal:
                mFpType = TYPE_PERSONAL;
                showType();
                break;
            case R.id.tv_company:
                mFpType = TYPE_COMPANY;
                showType();
                break;
            case R.id.tv_no_need:
                EventBus.getDefault().post(new ComplementInvoicingMsg());
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                commit();
                break;
        }
    }

    private void commit() {
        String title = editInvoiceTitle.getText().toString().trim();
        String taxNumber = editTaxNumber.getText().toString().trim();
        String phone = editPhone.getText().toString().trim();
        String email = editEmail.getText().toString().trim();
        if (mFpType == TYPE_COMPANY) {
            if (TextUtils.isEmpty(title)) {
                ToastUtils.showToast("请输入发票抬头");
                return;
            }
            if (TextUtils.isEmpty(taxNumber)) {
                ToastUtils.showToast("请输入纳税人识别号");
                return;
            }
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("请输入手机号码");
            return;
        }
        if (!TextUtils.isEmpty(email) && !email.contains("@")) {
            ToastUtils.showToast("请输入正确的邮箱");
            return;
        }
        InvoiceOrderBean bean = new InvoiceOrderBean();
        bean.setFpType(mFpType);
        bean.setJzType("电子普通发票");
        bean.setBuyerName(mFpType == TYPE_COMPANY ? title : "");
        bean.setBuyerTaxno(mFpType == TYPE_COMPANY ? taxNumber : "");
        bean.setPhone(phone);
        bean.setEmail(email);
        if (mBean != null) {
            bean.setAmount(mBean.getAmount());
        }
        ComplementInvoicingMsg msg = new ComplementInvoicingMsg();
        msg.setBean(bean);
        EventBus.getDefault().post(msg);
        dismiss();
    }
}
