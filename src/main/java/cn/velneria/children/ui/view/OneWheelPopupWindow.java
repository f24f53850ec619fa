/*
 * Single number picker: the wheel runs from min to max and starts at current. Confirming writes
 * the number into textView and passes the same string to callBack.
 */
package cn.velneria.children.ui.view;

import android.app.Activity;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.velneria.children.ui.view.interfaces.ICallBack;

/**
 * 单个数值滚轮，确定后把数值写入 textView 再回调
 */
public class OneWheelPopupWindow extends WheelBasePopupWindow {

    private TextView textView;
    private ICallBack callBack;
    private NumberPicker wheel;

    public OneWheelPopupWindow(Activity context, TextView textView, String unit, int current, int min, int max, ICallBack callBack) {
        super(context);
        this.textView = textView;
        this.callBack = callBack;
        wheel = addWheel(min, max, current, unit);
        // Clearing the formatter drops the base class's two-digit padding, so 5 shows as 5 rather
        // than 05.
        wheel.setFormatter(null);
    }

    @Override
    protected void onConfirm() {
        String value = String.valueOf(wheel.getValue());
        textView.setText(value);
        callBack.onClickButton(value);
    }
}
