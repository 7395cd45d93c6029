/*
 * Lets a tester choose the API base address and a checkout flag. textConnect holds the pending
 * address. It starts as the current HttpConfig.API and is overwritten either by tapping a preset
 * from getIp or by typing one and pressing text_select. The switch edits isClose. Nothing is
 * applied until the confirm button, which writes the address and flag to HttpConfig, MyApp and
 * UserManager and then closes the screen.
 */
package com.alvatix.brilliancead.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvatix.brilliancead.MyApp;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.adapter.IpConnectAdapter;
import com.alvatix.brilliancead.model.IpBean;
import com.kyleduo.switchbutton.SwitchButton;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.HttpConfig;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxHttpUtils;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ServiceConnectActivity extends BaseAct {
    @Bind(R.id.text_connect)
    TextView textConnect;
    @Bind(R.id.edit_connect)
    EditText editConnect;
    @Bind(R.id.list_view)
    ListView listView;
    @Bind(R.id.switch_button)
    SwitchButton switchButton;

    private IpConnectAdapter mAdapter;
    private List<IpBean> mList;
    /**
     * Inverse of the switch: true when the switch is off. It is only copied to MyApp and to
     * storage on confirm.
     */
    private boolean isClose;

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_connect;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.setTitle(this, "切换服务器，调试用");
        ActionBar.showBack(ServiceConnectActivity.this);

        // Shows the address in effect now, so confirming without a change reapplies it.
        textConnect.setText(HttpConfig.API);
        mList = getIp();
        mAdapter = new IpConnectAdapter((ServiceConnectActivity) this, mList);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mList == null || mList.size() <= 0) {
                    return;
                }
                textConnect.setText(mList.get(position).getIp());
                if (mList == null || mList.size() <= 0) {
                    return;
                }
                // Leaves exactly the tapped preset selected; setList then hands the updated list
                // to the adapter.
                for (int i = 0; i < mList.size(); i++) {
                    if (position == i) {
                        mList.get(i).setSelect(true);
                    } else {
                        mList.get(i).setSelect(false);
                    }
                }
                if (null != mAdapter)
                    mAdapter.setList(mList);
            }
        });
        findViewById(R.id.text_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String inputIp = editConnect.getText().toString();
                if (TextUtils.isEmpty(inputIp)) {
                    return;
                }
                if (!inputIp.endsWith("/")) {
                    inputIp = inputIp + "/";
                }
                if (!inputIp.contains("://")) {
                    inputIp = "http://" + inputIp;
                }
                textConnect.setText(inputIp);
                // The input field is cleared, so the typed address now lives only in textConnect.
                editConnect.setText("");
                if (mList == null || mList.size() <= 0) {
                    return;
                }
                // A typed address matches no preset, so every selection mark is cleared.
                for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setSelect(false);
                }
                if (null != mAdapter)
                    mAdapter.setList(mList);
            }
        });
        // A stored flag of true shows the switch off; turning the switch on sets isClose to false.
        isClose = UserManager.getCheckout();
        switchButton.setChecked(!isClose);
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isClose = !isChecked;
            }
        });
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        String api = textConnect.getText().toString();
        // An empty address leaves the current API untouched, but the checkout flag below is still
        // saved.
        if (!TextUtils.isEmpty(api)) {
            // HttpConfig.API is assigned before resetApi runs, and the value is also persisted
            // through UserManager.setApi.
            HttpConfig.API = api;
            RxHttpUtils.resetApi();
            UserManager.setApi(api);
        }
        MyApp.closeCheckout = isClose;
        UserManager.setCheckout(MyApp.closeCheckout);
        LogUtils.d("XXX", "connect ip : " + HttpConfig.API);
        ServiceConnectActivity.this.finish();
    }

    @Override
    public void requestData() {

    }

    /**
     * Sixteen fixed bases in display order. Each already has a scheme and a trailing slash, so
     * none needs the normalization applied to typed input.
     */
    private List<IpBean> getIp() {
        List<IpBean> list = new ArrayList<>();
        IpBean bean = new IpBean();
        bean.setIp("https://wx.app-server.example/");
        list.add(bean);
        bean = new IpBean();
        bean.setIp("http://king.wx.app-server.example/");
        list.add(bean);
        bean = new IpBean();
        bean.setIp("http://203.0.113.10:7788/");
        list.add(bean);
        bean = new IpBean();
        bean.setIp("http://203.0.113.11:8086/");
        list.add(bean);
        bean = new IpBean();
        bean.setIp("http://192.168.1.157:8080/");
        list.add(bean);
        bean = new IpBean();
        bean.setIp("http://192.168.1.157/");
        list.add(bean);
        bean = new IpBean();
        bean.setIp("http://192.168.1.123:8080/");
        list.add(bean);
        bean = new IpBean();
        bean.setIp("http://192.168.1.178:8080/");
        list.add(bean);
        bean = new IpBean();
        bean.setIp("http://dev.test-host.example:10086/");
        list.add(bean);
        bean = new IpBean();
        bean.setIp("http://dev.test-host.example:8080/");
        list.add(bean);
        bean = new IpBean();
        bean.setIp("http://dev.test-host.example:8082/");
        list.add(bean);
        bean = new IpBean();
        bean.setIp("http://office.app-server.example:8082/");
        list.add(bean);
        bean = new IpBean();
        bean.setIp("http://testh5.app-server.example/");
        list.add(bean);
        bean = new IpBean();
        bean.setIp("http://192.168.1.163:8080/");
        list.add(bean);
        bean = new IpBean();
        bean.setIp("http://192.168.1.158:8080/");
        list.add(bean);
        bean = new IpBean();
        bean.setIp("http://192.168.1.197:8090/");
        list.add(bean);
        return list;
    }
}
