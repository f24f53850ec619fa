/*
 * Shows a month-by-month attendance calendar in a grid. initView builds the list of selectable
 * months from 2010 up to the current month and starts on the last one. The arrow buttons step
 * through that list, and each step rebuilds the day cells with getData and refreshes the adapter.
 * getData refills in place the one list the adapter was built with, so notifyDataSetChanged is
 * enough to redraw. The select button opens QingJiaActivity for a result, and the back button
 * returns RESULT_OK.
 */
package cn.velneria.children.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.velneria.children.R;
import cn.velneria.children.base.BaseActivity;
import cn.velneria.children.model.MyCalendar;
import cn.velneria.children.ui.adapter.CalendarAdapter;
import cn.velneria.children.ui.custom.TitleBar;
import cn.velneria.children.utils.AbDateUtil;
import cn.velneria.children.utils.MyStringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 考勤界面
 */
public class KaoQingActivity extends BaseActivity {

    /**
     * 自定义的标题栏
     */
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    View leftView;
    @Bind(R.id.gridview)
    GridView gridview;
    /**
     * Created once in initView and handed to the adapter. getData clears and refills this same
     * object and returns it, so every reassignment keeps the adapter's list.
     */
    private List<MyCalendar> data_list;    //存放数据
    private CalendarAdapter sim_adapter;

    /**
     * Holds month strings in chronological order, each built from the year, '-', and the
     * MyStringUtils.strFormat2 form of the month number. currentMonthIndex indexes into it and
     * stays between 0 and size-1.
     */
    private List<String> monthList = null;
    private int currentMonthIndex = 0;
    private TextView monthText = null;
    private String currentMonth = null;
    @Override
    public void initContentView() {
        setContentView(R.layout.activity_kao_qing);
    }

    @Override
    public void initView() {
        /**
         * 自定义的标题栏，用法示例
         * 这里的标题栏为一个自定义控件
         * 使用时只需要在布局中引用即可，使用时指定标题文字即可
         */
        mTitleBar.setTitle("考勤");
        //获取左侧按钮，设置图片即可
        final ImageButton leftButton = (ImageButton) mTitleBar.findViewByHeaderId(R.id.ib_titlebar_left);
        leftButton.setImageResource(R.mipmap.ic_back_btn);
        leftView = mTitleBar.findViewByHeaderId(R.id.header_layout_leftview_container);
        leftView.setVisibility(View.VISIBLE);
        final Intent data = getIntent();

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Returns RESULT_OK with an 'rs' string added to the launching Intent's extras.
                bundle.putString("rs", "我是RsActivity关闭后回传的值！");
                data.putExtras(bundle);
                setResult(RESULT_OK,data);
                finish();
            }
        });
        data_list = new ArrayList<MyCalendar>();
        //生成从2010年1月到当前月的月份列表
        Calendar calendar = Calendar.getInstance();

        monthList = new ArrayList<String>();
        int curYear = calendar.get(Calendar.YEAR);
        int curMonth = calendar.get(Calendar.MONTH)+1;
        // Each full year from 2010 up to the year before the current one adds 12 entries, then the
        // current year adds months 1 to curMonth. With a current year two after 2010 and curMonth
        // 3, the list has 24 + 3 = 27 entries, and the screen opens at index 26.
        for (int i = 2010; i < curYear; i++) {
            for (int j = 1; j <=12; j++) {
                monthList.add(i+"-"+ MyStringUtils.strFormat2(String.valueOf(j)));
            }
        }
        for (int i = 1; i <=curMonth ; i++) {
            monthList.add(curYear+"-"+MyStringUtils.strFormat2(String.valueOf(i)));
        }

        currentMonthIndex = monthList.size()-1;
        currentMonth = monthList.get(currentMonthIndex);

        data_list = getData(currentMonth);

        sim_adapter = new CalendarAdapter(this,data_list);

        gridview.setAdapter(sim_adapter);
        monthText = (TextView) findViewById(R.id.tv_title);
        monthText.setText(currentMonth);
        ImageView leftBtn = (ImageView) findViewById(R.id.btn_left);
        ImageView rightBtn = (ImageView) findViewById(R.id.btn_right);
        leftBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                // Steps back one month. At index 0 the decrement is undone, so the index never
                // drops below 0 and the view stays on the first month.
                currentMonthIndex--;
                if (currentMonthIndex>=0){
                    currentMonth = monthList.get(currentMonthIndex);
                    monthText.setText(currentMonth);
                    data_list = getData(currentMonth);
                    sim_adapter.notifyDataSetChanged();
                } else {
                    currentMonthIndex ++;
                }
            }
        });
        rightBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                // Mirrors the left button. Past the last entry the increment is undone, so the
                // view stays on the current month.
                currentMonthIndex++;
                if (currentMonthIndex<monthList.size()){
                    currentMonth = monthList.get(currentMonthIndex);
                    monthText.setText(currentMonth);
                    data_list = getData(currentMonth);
                    sim_adapter.notifyDataSetChanged();
                } else {
                    currentMonthIndex --;
                }
            }
        });
    }

    //生成指定月份的日历数据
    public List<MyCalendar> getData(String currentMonth) {
        //清空数据
        data_list.clear();
        //获取当前月第一天为星期几
        Integer firstWeekday = AbDateUtil.getWeek(currentMonth,"yyyy-MM");
        //获取当前月一共多少天
        Integer lastDay = AbDateUtil.getLastDay(currentMonth,"yyyy-MM");

        // The grid has at most 42 cells, six rows of seven. The first firstWeekday cells are
        // blank, cell i holds day i-firstWeekday, and the loop stops after day lastDay. For
        // firstWeekday 3 and lastDay 30, cells 1-3 are blank, cell 4 is day 1 and cell 33 is day 30.
        for(int i = 1; i < 43; i++) {
            if(i-firstWeekday > lastDay) {
                break;
            }
            MyCalendar c = new MyCalendar( );
            c.setType(0);
            // Only day cells get a type from fixed day numbers, the same for every month. Days 9
            // and 15 get 1, days 3 and 11 get 2, and days 6 and 22 get 3. Every other day and
            // every blank cell keeps 0.
            if (i-firstWeekday >= 1){
                if (i-firstWeekday==9||i-firstWeekday==15)
                c.setType(1);
                if (i-firstWeekday==3||i-firstWeekday==11)
                    c.setType(2);
                if (i-firstWeekday==6||i-firstWeekday==22)
                    c.setType(3);
                c.setText(String.valueOf(i - firstWeekday));
            } else {
                c.setText("");
            }
            data_list.add(c);
        }
        return data_list;
    }
    @Override
    public void initPresenter() {

    }

    /**
     * Opens QingJiaActivity with a 'skip' string extra. Its result comes back under request code
     * 1500.
     */
    @OnClick(R.id.btn_select)
    public void onClick() {
        Intent intent = new Intent(getContext(), QingJiaActivity.class);
        intent.putExtra("skip","我是MainActivity传过来的值！");
        startActivityForResult(intent, 1500);
    }
}
