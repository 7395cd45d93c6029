/*
 * A popup with a calendar for picking a date range from one year before today to one year after.
 * Today is preselected. Pressing finish formats the first and last selected dates with
 * DateUtils.parseYyyyMmDd, dismisses the popup and hands both strings to the registered
 * setOnFinishListener. setUiBeforShow depends on the views that onCreatePopupView finds, so the
 * base class must call them in that order.
 */
package com.alvatix.brilliancead.window;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.popup.base.BasePopup;
import com.alvatix.brilliancead.R;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.utils.DateUtils;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.squareup.timessquare.CalendarPickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日期范围选择 监听接口回调
 */

public class DataSelectWindow extends BasePopup<DataSelectWindow> {


    private CalendarPickerView cpv_picker;
    private TextView tv_finish;

    public DataSelectWindow(Context context) {
        super(context);
    }

    public interface setOnFinishListener {
        void OnFinishData(String startData, String endData);
    }

    private setOnFinishListener listener;

    public void setOnFinishListener(setOnFinishListener listener) {
        this.listener = listener;
    }


    @Override
    public View onCreatePopupView() {
        View inflate = LayoutInflater.from(BaseApplication.getBaseApplicationContext()).inflate(R.layout.pop_data_select, null);
        cpv_picker = inflate.findViewById(R.id.cpv_picker);
        tv_finish = inflate.findViewById(R.id.tv_finish);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

        // The two calendars bound the picker, one year after and one year before the current
        // moment.
        Calendar nextYear = Calendar.getInstance();
        nextYear.add(Calendar.YEAR, 1);
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);

        //日历
        Calendar instance = Calendar.getInstance();
        //默认选中的日期
        List<Date> dates = new ArrayList<>();
        // Adding 0 days leaves the date unchanged, so both preselected dates are the current
        // moment and the initial range starts and ends today.
        instance.add(Calendar.DAY_OF_MONTH, 0);
        dates.add(instance.getTime());
        instance.add(Calendar.DAY_OF_MONTH, 0);
        dates.add(instance.getTime());
        // In RANGE mode the picker's selection runs from the start day to the end day, which is
        // why the finish handler reads the first and last entries.
        cpv_picker.init(lastYear.getTime(), nextYear.getTime()).inMode(CalendarPickerView.SelectionMode.RANGE)
                .withSelectedDates(dates);
        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Date> selectedDates = cpv_picker.getSelectedDates();
                Date firstData = selectedDates.get(0);
                // When only one day is selected, index 0 and index size-1 are the same date, so
                // start and end strings match.
                Date lastData = selectedDates.get(selectedDates.size() - 1);
                if (!TextUtils.isEmpty(firstData.toString()) && !TextUtils.isEmpty(lastData.toString())) {
                    // Without a listener the popup stays open and the chosen range is not
                    // reported.
                    if (listener != null) {
                        // The popup is dismissed before the callback runs, so the listener sees it
                        // already closing.
                        dismiss();
                        listener.OnFinishData(DateUtils.parseYyyyMmDd(firstData), DateUtils.parseYyyyMmDd(lastData));
                    }
                } else {
                    ToastUtils.showToast(BaseApplication.getBaseApplicationContext().getString(R.string.hotel_data_not_null));
                }

            }
        });

    }

}
