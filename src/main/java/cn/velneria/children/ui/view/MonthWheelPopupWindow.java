/*
 * Year-and-month picker: a year wheel runs from 2010 to the current year and a month wheel from 1
 * to 12, and both start at the present month.
 */
package cn.velneria.children.ui.view;

import android.app.Activity;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

import cn.velneria.children.ui.view.interfaces.ICallBack;

/**
 * 年月滚轮，确定后回调该月第一天的 yyyy-MM-dd，有 textView 时写入 yyyy-MM
 */
public class MonthWheelPopupWindow extends WheelBasePopupWindow {

    private TextView textView;
    private ICallBack callBack;
    private NumberPicker year;
    private NumberPicker month;

    public MonthWheelPopupWindow(Activity context, TextView textView, ICallBack callBack) {
        super(context);
        this.textView = textView;
        this.callBack = callBack;
        Calendar calendar = Calendar.getInstance();
        year = addWheel(2010, calendar.get(Calendar.YEAR), calendar.get(Calendar.YEAR), "年");
        // Calendar.MONTH counts from 0, so adding 1 maps it onto the 1..12 wheel.
        month = addWheel(1, 12, calendar.get(Calendar.MONTH) + 1, "月");
    }

    @Override
    protected void onConfirm() {
        // Month 3 becomes "03", so the text is the year, a dash and a two-digit month. callBack
        // must be non-null, while textView may be null.
        String yearMonth = year.getValue() + "-" + String.format("%02d", month.getValue());
        if (textView != null) {
            textView.setText(yearMonth);
        }
        callBack.onClickButton(yearMonth + "-01");
    }
}
