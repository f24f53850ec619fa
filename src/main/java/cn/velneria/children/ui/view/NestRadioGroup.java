/*
 * Keeps the RadioButtons at any depth below this layout mutually exclusive. They share one check
 * listener, which records the checked id and unchecks the button checked before.
 */
package cn.velneria.children.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * 单选组，其中的 RadioButton 可以放在嵌套的布局里
 */
public class NestRadioGroup extends LinearLayout {

    private int checkedId = View.NO_ID;

    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // Unchecks are ignored, including the one this listener causes below, which stops the
            // handler from calling itself again.
            if (!isChecked) {
                return;
            }
            int previous = checkedId;
            checkedId = button.getId();
            // If A is checked and B is tapped, checkedId becomes B and A is unchecked. Buttons are
            // looked up by id, so each one needs its own id.
            if (previous != View.NO_ID && previous != checkedId) {
                ((RadioButton) findViewById(previous)).setChecked(false);
            }
        }
    };

    public NestRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the children are inflated, so buttons added later are not watched.
        watch(this);
    }

    private void watch(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(childListener);
                if (((RadioButton) child).isChecked()) {
                    // If several buttons start checked, the last one found depth-first becomes
                    // checkedId.
                    checkedId = child.getId();
                }
            } else if (child instanceof ViewGroup) {
                watch((ViewGroup) child);
            }
        }
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }
}
