/*
 * Base for bottom wheel pickers. A subclass calls addWheel in its constructor to lay out number
 * wheels from left to right, then implements onConfirm to read them. The ok button calls onConfirm
 * and then dismisses, while cancel only dismisses.
 */
package cn.velneria.children.ui.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

import cn.velneria.children.R;
import cn.velneria.children.utils.AbDateUtil;

/**
 * 底部滚轮弹出窗口的基类：一排滚轮，取消和确定两个按钮，确定时调用 onConfirm 后关闭
 */
public abstract class WheelBasePopupWindow extends PopupWindow {

    /**
     * Row that addWheel appends the pickers and unit labels to, in the order of the calls.
     */
    private LinearLayout wheels;

    public WheelBasePopupWindow(Activity context) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_wheel, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        wheels = (LinearLayout) view.findViewById(R.id.ll_wheels);
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onConfirm runs before dismiss, so the wheels are still there to be read.
                onConfirm();
                dismiss();
            }
        });
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }

    /**
     * 添加一个 min 到 max 的滚轮，label 为其后的单位，可为 null
     */
    protected NumberPicker addWheel(int min, int max, int value, String label) {
        NumberPicker picker = new NumberPicker(wheels.getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // The start value is clamped into range: with min 1, max 12 and value 15, the wheel starts
        // at 12.
        picker.setValue(Math.max(min, Math.min(max, value)));
        // By default the wheel pads values to two digits, so 7 shows as 07; subclasses may replace
        // this formatter.
        picker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format("%02d", value);
            }
        });
        wheels.addView(picker);
        if (label != null) {
            TextView unit = new TextView(wheels.getContext());
            unit.setText(label);
            wheels.addView(unit);
        }
        return picker;
    }

    /**
     * textView 中按 format 显示的时间，不合格式时为现在
     */
    protected static Calendar shownTime(TextView textView, String format) {
        Date shown = AbDateUtil.getDateByFormat(textView.getText().toString(), format);
        Calendar calendar = Calendar.getInstance();
        // When the text does not parse, getDateByFormat gives null and the calendar keeps the time
        // of this call.
        if (shown != null) {
            calendar.setTime(shown);
        }
        return calendar;
    }

    /**
     * 点击确定
     */
    protected abstract void onConfirm();
}
