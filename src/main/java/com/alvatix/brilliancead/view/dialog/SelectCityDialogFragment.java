/*
 * Bottom-anchored dialog for choosing a region on three levels and handing the choice to the
 * hosting activity. onCreateDialog reads the tag and the initial list from the arguments, builds
 * the window and requests the top-level regions. That reply replaces mList, and initCityList hands
 * it to the AddressSelector. An item click on either of the first two tabs records its position
 * and fetches that region's children, which getAllRegions attaches under the recorded entry before
 * refreshing the selector. Confirm collects the selector's map and passes it to the activity that
 * matches the tag.
 */
package com.alvatix.brilliancead.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.goods.OrderConfirmActivity;
import com.alvatix.brilliancead.activity.home.fightgroup.PtOrderConfirmActivity;
import com.alvatix.brilliancead.activity.mine.AddAddressActivity;
import com.alvatix.brilliancead.activity.mine.MimePersonMessageActivity;
import com.alvatix.brilliancead.api.service.MyInfoService;
import com.alvatix.brilliancead.model.CityBean;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.view.addressselector.AddressSelector;
import com.alvatix.brilliancead.view.addressselector.OnItemClickListener;
import com.my.base.commonui.network.RxSubscriber;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelectCityDialogFragment extends DialogFragment {
    private AddressSelector addressSelector;
    /**
     * Chooses which activity type receives the result: "address", "order", "spike" or "pt"; any
     * other tag delivers nothing.
     */
    private String mTag;

    /**
     * Top-level list. The levels below it are filled in on demand, with each fetched child list
     * stored on its parent CityBean.
     */
    private List<CityBean> mList = new ArrayList<>();

    /**
     * position1 indexes the selected entry in mList, and position2 indexes the selected entry in
     * that entry's child list; both are set by item clicks, and position2 is reset to -1 when a
     * new second-level list arrives.
     */
    private int position1, position2;



    public static SelectCityDialogFragment newInstance(List<CityBean> citys, String tag) {
        Bundle bundle = new Bundle();
        // The list is cast to Serializable, so callers must pass a serializable List
        // implementation such as ArrayList.
        bundle.putSerializable("citys", (Serializable) citys);
        bundle.putString("tag", tag);
        SelectCityDialogFragment fragment = new SelectCityDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // This list is only a starting value; the top-level request started below overwrites
            // mList once a non-empty reply arrives.
            mList = (ArrayList) bundle.getSerializable("citys");
            mTag = bundle.getString("tag");
        }
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_select_city);
        dialog.setCanceledOnTouchOutside(true);

        addressSelector = (AddressSelector) dialog.findViewById(R.id.address);
        dialog.findViewById(R.id.image_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        dialog.findViewById(R.id.text_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                // A null or empty map delivers nothing. The host is cast to the activity class
                // chosen by the tag, so the tag must match the activity that shows this fragment.
                Map<Integer,String> result = addressSelector.confirm();
                if (result != null && result.size() > 0) {
                    for (Map.Entry<Integer, String> entry : result.entrySet()) {
                        System.out.println("key= " + entry.getKey() + " and value= " + entry.getValue());


                        if (mTag.equals("address")) {
                            ((AddAddressActivity)getActivity()).region(result);

                        } else if (mTag.equals("order")) {
                            ((OrderConfirmActivity)getActivity()).region(result);
                        }else if (mTag.equals("spike")) {
                            ((MimePersonMessageActivity)getActivity()).region(result);
                        }else if (mTag.equals("pt")) {
                            ((PtOrderConfirmActivity)getActivity()).region(result);
                        }
                    }

                }
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Bottom gravity and full width place the dialog along the lower edge across the whole
        // screen; the rest of its look comes from R.style.BottomDialog.
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        ButterKnife.bind(this, dialog);

        /**
         * 第一次进来，请求最顶级的区域
         */
        getAllRegions(0, true);

        return dialog;
    }

    /**
     * @param isParent 是否请求最顶级省会
     */
    private void getAllRegions(long regionId,boolean isParent) {
        // A regionId of 0 with isParent true asks for the top level. Every other call passes a
        // clicked region's id and attaches the reply beneath the current selection.
        new MyInfoService().getAllRegions(regionId, new RxSubscriber<List<CityBean>>(getActivity()) {
            @Override
            public void getNext(List<CityBean> result) { //返回市

                // The request can finish after the host has closed or while it is finishing; the
                // reply is then dropped.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                // A null or empty reply changes nothing, so a region without children leaves the
                // selector as it was.
                if (result != null && result.size() > 0) {
                    if (isParent) {
                        mList = result;

                       initCityList();
                    } else {
                        // The level is taken from the selector's tab index at the time the reply
                        // arrives. For example, picking the third entry (itemPosition 2) on tab 0
                        // sets position1 to 2; the reply becomes mList.get(2)'s child list, and
                        // the selector is refreshed with that entry.
                        switch (addressSelector.getTabIndex()) {
                            case 0: //第二次点击tab,区域选择
                                if (position1 > -1) {
                                    position2 = -1;

                                    mList.get(position1).setChildList(result);

                                    addressSelector.refresh(mList.get(position1));
                                }

                                break;

                            case 1: //第三次点击tab,区域选择
                                if (position2 > -1) {
                                    // The third-level reply is stored on the entry at position2
                                    // within the child list of mList.get(position1).
                                    mList.get(position1).getChildList()
                                            .get(position2).setChildList(result);
                                    addressSelector.refresh(mList.get(position1).getChildList()
                                            .get(position2));
                                }
                                break;

                            case 2: //确定选择
                                break;
                        }
                    }
                }
            }

            @Override
            public void getError(String message) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
            }
        });
    }

    private void initCityList() {
        // Listeners are installed only once a non-empty list has arrived, and setTabAmount(3)
        // gives the selector three levels.
        if (mList != null && mList.size() > 0) {
            addressSelector.setCities(mList);
            addressSelector.setTabAmount(3);
            addressSelector.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void itemClick(AddressSelector selector, CityBean city, int itemPosition, int tabPosition) {
                    if (city != null) {
                        int regionId = city.getRegionId();

                        switch (tabPosition) {
                            case 0:
                                position1 = -1;
                                position1 = itemPosition;
                                break;
                            case 1:
                                position2 = itemPosition;
                                break;
                        }

                        if (tabPosition < 2) { //因为到第三次点击的时候，就不需要再联网加载了, 直接确定选择
                            getAllRegions(regionId,false); //重新加载地区信息
                        }
                    }
                }

            });
            addressSelector.setOnTabSelectedListener(new AddressSelector.OnTabSelectedListener() {
                @Override
                public void onTabSelected(AddressSelector addressSelector, AddressSelector.Tab tab) {

                }

                @Override
                public void onTabReselected(AddressSelector addressSelector, AddressSelector.Tab tab) {

                }
            });
        }
    }
}
