/*
 * Grid adapter for calendar cells. Each item_calendar view is a TextView filled with the cell text
 * and coloured by the cell type.
 */
package cn.velneria.children.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import cn.velneria.children.R;
import cn.velneria.children.base.CustomBaseAdapter;
import cn.velneria.children.model.MyCalendar;

/**
 * 月历：每格按 type 着色，0 为普通日期，1 为选中的日期（考勤中 1、2、3 为三种考勤情况）
 */
public class CalendarAdapter extends CustomBaseAdapter<MyCalendar> {

    /**
     * Indexed by type, so type must be 0 to 3; for example, type 2 picks calendar_type2.
     */
    private static final int[] BACKGROUNDS = {R.color.transparent, R.color.calendar_type1, R.color.calendar_type2, R.color.calendar_type3};

    public CalendarAdapter(Context context, List<MyCalendar> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_calendar, parent, false);
        }
        // The item layout's root is itself a TextView, so the recycled view is cast directly.
        TextView tvDay = (TextView) convertView;
        MyCalendar myCalendar = item(position);
        tvDay.setText(myCalendar.getText());
        tvDay.setBackgroundResource(BACKGROUNDS[myCalendar.getType()]);
        // Type 0 gets black text on a transparent cell; any other type gets white text on its
        // colour.
        tvDay.setTextColor(getContext().getResources().getColor(myCalendar.getType() == 0 ? R.color.black : R.color.white));
        return convertView;
    }
}
