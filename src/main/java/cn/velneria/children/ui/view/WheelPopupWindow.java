/*
 * Lets the user pick a date on three number wheels. The constructor seeds the year, month and day
 * wheels from the Calendar that shownTime gives for the TextView's text. onConfirm, the base-class
 * hook it overrides, reads the wheels back, writes yyyy-MM-dd into that TextView and passes the
 * same string to the callback if there is one.
 */
package cn.velneria.children.ui.view;

import android.app.Activity;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

import cn.velneria.children.ui.view.interfaces.ICallBack;
import cn.velneria.children.utils.AbDateUtil;

/**
 * 年月日滚轮，确定后把 yyyy-MM-dd 写入 textView，并在有回调时回调该日期
 */
public class WheelPopupWindow extends WheelBasePopupWindow {

    private TextView textView;
    private ICallBack callBack;
    private NumberPicker year;
    private NumberPicker month;
    private NumberPicker day;

    public WheelPopupWindow(Activity context, TextView textView, ICallBack callBack) {
        super(context);
        this.textView = textView;
        this.callBack = callBack;
        Calendar calendar = shownTime(textView, "yyyy-MM-dd");
        // Years run from 1900 up to the current year.
        year = addWheel(1900, Calendar.getInstance().get(Calendar.YEAR), calendar.get(Calendar.YEAR), "年");
        // Calendar.MONTH counts from 0, hence the +1 to show 1 to 12.
        month = addWheel(1, 12, calendar.get(Calendar.MONTH) + 1, "月");
        // Days always run 1 to 31 whatever the month, so onConfirm clamps the choice.
        day = addWheel(1, 31, calendar.get(Calendar.DAY_OF_MONTH), "日");
    }

    @Override
    protected void onConfirm() {
        String yearMonth = year.getValue() + "-" + String.format("%02d", month.getValue());
        // Example: year 2023, month 2 and day 31 give yearMonth 2023-02 and lastDay 28, so the
        // date becomes 2023-02-28.
        int lastDay = AbDateUtil.getLastDay(yearMonth, "yyyy-MM");
        String date = yearMonth + "-" + String.format("%02d", Math.min(day.getValue(), lastDay));
        textView.setText(date);
        // The callback is optional here, unlike in the time wheel.
        if (callBack != null) {
            callBack.onClickButton(date);
        }
    }
}
