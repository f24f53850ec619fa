/*
 * Lets the user pick an hour and a minute on two wheels that are seeded from the Calendar that
 * shownTime gives for the TextView's text. onConfirm writes the choice as HH:mm back into that
 * TextView and passes it to the callback.
 */
package cn.velneria.children.ui.view;

import android.app.Activity;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

import cn.velneria.children.ui.view.interfaces.ICallBack;

/**
 * 时分滚轮，确定后把 HH:mm 写入 textView 并回调
 */
public class WheelTimePickerPopupWindow extends WheelBasePopupWindow {

    private TextView textView;
    private ICallBack callBack;
    private NumberPicker hour;
    private NumberPicker minute;

    public WheelTimePickerPopupWindow(Activity context, TextView textView, ICallBack callBack) {
        super(context);
        this.textView = textView;
        this.callBack = callBack;
        Calendar calendar = shownTime(textView, "HH:mm");
        // HOUR_OF_DAY is the 24-hour field, matching both the 0 to 23 range and the HH pattern.
        hour = addWheel(0, 23, calendar.get(Calendar.HOUR_OF_DAY), "时");
        minute = addWheel(0, 59, calendar.get(Calendar.MINUTE), "分");
    }

    @Override
    protected void onConfirm() {
        // Example: hour 8 and minute 5 give 08:05.
        String time = String.format("%02d:%02d", hour.getValue(), minute.getValue());
        textView.setText(time);
        // The callback is called without a null check, so callers must always pass one.
        callBack.onClickButton(time);
    }
}
