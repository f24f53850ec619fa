/*
 * Shows a child's daily health record on a month calendar and saves edits back to the server.
 * initView reads the child from the launching intent, builds the month grid with getData and loads
 * today's record with getHealth. Picking a grid day, or a month from the title wheel, updates
 * curYear, curMonth, currentMonth and dateTime, redraws the grid in place and reloads. Tapping a
 * value opens a number wheel whose confirm saves all five values for dateTime. The symptom popup
 * reloads the day when it closes, and the remarks screen's result is saved in onActivityResult.
 */
package cn.velneria.children.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.velneria.children.R;
import cn.velneria.children.api.ApiJsonCallback;
import cn.velneria.children.api.ApiResult;
import cn.velneria.children.api.ApiUrls;
import cn.velneria.children.base.BaseActivity;
import cn.velneria.children.model.KChildUsers;
import cn.velneria.children.model.KHealth;
import cn.velneria.children.model.MyCalendar;
import cn.velneria.children.ui.adapter.CalendarAdapter;
import cn.velneria.children.ui.custom.SelectableRoundedImageView;
import cn.velneria.children.ui.custom.TitleBar;
import cn.velneria.children.ui.view.MonthWheelPopupWindow;
import cn.velneria.children.ui.view.OneWheelPopupWindow;
import cn.velneria.children.ui.view.SbqkPopupWindow;
import cn.velneria.children.ui.view.interfaces.ICallBack;
import cn.velneria.children.utils.AbDateUtil;
import cn.velneria.children.utils.ImageLoadUtil;
import cn.velneria.children.utils.MyStringUtils;

import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.GetRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class JkglActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;

    @Bind(R.id.gridview)
    GridView gridview;
    @Bind(R.id.tv_baby_name)
    TextView tvBabyName;
    @Bind(R.id.iv_photo)
    SelectableRoundedImageView ivBabyPhoto;
    @Bind(R.id.tv_baby_height)
    TextView tvBabyHeight;
    @Bind(R.id.tv_baby_weight)
    TextView tvBabyWeight;
    @Bind(R.id.tv_baby_dabian)
    TextView tvBabyDabian;
    @Bind(R.id.tv_baby_xiaobian)
    TextView tvBabyXiaobian;
    @Bind(R.id.tv_baby_heshui)
    TextView tvBabyHeshui;
    /**
     * Months from January 2010 through the current month, oldest first; initView takes its last
     * entry as the starting month.
     */
    private List<String> monthList = null;
    private int currentMonthIndex = 0;
    /**
     * Year-month of the displayed month. getData and the grid click both read it to count the
     * leading blank cells, and getData compares it with today formatted as yyyy-MM to decide
     * whether to mark today.
     */
    private String currentMonth = null;
    View leftView;

    /**
     * Built once over data_list and never rebuilt, so getData must refill data_list in place
     * rather than replace it.
     */
    private CalendarAdapter sim_adapter;
    private List<MyCalendar> data_list;
    /**
     * Selected date as year-month-day without zero padding, e.g. 2016-5-6. Every load and save
     * sends it, and getHealth's reply check compares against it.
     */
    private String dateTime = "2016-05-06";
    /**
     * Year and 1-based month of the selected date, kept in step with currentMonth; the grid click
     * builds dateTime from them plus the tapped day.
     */
    private int curYear = 2016;
    private int curMonth = 5;
    private int curDay = 13;
    /**
     * Record for dateTime, replaced on every getHealth call and on a remarks result; the symptom
     * popup and the remarks screen are handed this object.
     */
    private KHealth kHealth;
    private KChildUsers kChildUsers;


    @Override
    public void initContentView() {
        setContentView(R.layout.activity_jkgl);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // The launching intent must carry the child under the key kChildUsers, or the chained
        // calls below fail. The photo is requested at 100 by 100, and only when isNotNull accepts
        // the image path.
        kChildUsers = (KChildUsers) getIntent().getExtras().get("kChildUsers");

        if (MyStringUtils.isNotNull(kChildUsers.getKchild().getImg())) {
            ImageLoadUtil.setImage(ApiUrls.AddPATH(kChildUsers.getKchild().getImg()), ivBabyPhoto, 100, 100);
        }

        mTitleBar.findViewByHeaderId(R.id.header_htv_subtitle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWheelWindow();
            }
        });

        // The back button reuses the starting intent as the result, so the caller gets back its
        // own extras plus the rs string, with RESULT_OK.
        final ImageButton leftButton = (ImageButton) mTitleBar.findViewByHeaderId(R.id.ib_titlebar_left);
        leftButton.setImageResource(R.mipmap.ic_back_btn);
        leftView = mTitleBar.findViewByHeaderId(R.id.header_layout_leftview_container);
        leftView.setVisibility(View.VISIBLE);
        final Intent data = getIntent();
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 封装数据，关闭当前页面时回传数据
                Bundle bundle = new Bundle();
                //封装数据的方式，这种是通过Bundle来传递
                bundle.putString("rs", "我是RsActivity关闭后回传的值！");
                //存入Intent中
                data.putExtras(bundle);
                //设置返回数据
                JkglActivity.this.setResult(RESULT_OK, data);
                //关闭Activity
                JkglActivity.this.finish();
            }
        });

        data_list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        monthList = new ArrayList<>();
        // Calendar.MONTH is zero-based, hence the +1. The title and dateTime use the unpadded
        // numbers, e.g. 2016年5月 and 2016-5-13.
        curYear = calendar.get(Calendar.YEAR);
        curMonth = calendar.get(Calendar.MONTH) + 1;
        curDay = calendar.get(Calendar.DAY_OF_MONTH);
        mTitleBar.setTitle(String.format("%s年%s月  ▼", curYear, curMonth));
        dateTime = String.format("%s-%s-%s", curYear, curMonth, curDay);
        // The list spans every month of 2010 through the previous year, then January through the
        // current month; in 2016 with curMonth 5 that is 6 × 12 + 5 = 77 entries.
        int preYear = 2010;
        for (int i = preYear; i < curYear; i++) {
            for (int j = 1; j <= 12; j++) {
                monthList.add(i + "-" + MyStringUtils.strFormat2(String.valueOf(j)));
            }
        }
        for (int i = 1; i <= curMonth; i++) {
            monthList.add(curYear + "-" + MyStringUtils.strFormat2(String.valueOf(i)));
        }
        //默认获取当前月
        currentMonthIndex = monthList.size() - 1;
        currentMonth = monthList.get(currentMonthIndex);
        // With no selected day, getData highlights today when the month is the current one,
        // otherwise day 1.
        data_list = getData(currentMonth, null);
        sim_adapter = new CalendarAdapter(JkglActivity.this, data_list);
        gridview.setAdapter(sim_adapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid position p holds cell i = p+1, whose day is i - firstWeekday. With
                // firstWeekday 3, position 3 gives day 1. Leading blank cells give 0 or less and
                // are ignored.
                Integer selectedDay = position - AbDateUtil.getWeek(currentMonth, "yyyy-MM") + 1;
                if (selectedDay < 1) {
                    return;
                }
                // The grid stays on currentMonth and only the highlight moves. dateTime is updated
                // before getHealth so that its reply check matches this request.
                data_list = getData(currentMonth, selectedDay);
                sim_adapter.notifyDataSetChanged();
                dateTime = String.format("%s-%s-%s", curYear, curMonth, selectedDay);
                getHealth(String.format("%s-%s-%s", curYear, curMonth, selectedDay));
            }
        });

        tvBabyName.setText(kChildUsers.getKchild().getName());
        getHealth(dateTime);

    }

    public void openWheelWindow() {
        MonthWheelPopupWindow wheelWindow = new MonthWheelPopupWindow(this, null, new ICallBack() {
            @Override
            public void onClickButton(String dateStr) {
                // The callback string is parsed as yyyy-MM-dd, and the picked year, month and day
                // set the title, dateTime and currentMonth together. getData's return needs no
                // assignment because it refills the list the adapter already holds. Example:
                // picking 2015-03-20 sets curMonth 3 and dateTime 2015-3-20, and redraws March
                // with day 1 highlighted.
                Date date = AbDateUtil.getDateByFormat(dateStr, "yyyy-MM-dd");
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                curYear = calendar.get(Calendar.YEAR);
                curMonth = calendar.get(Calendar.MONTH) + 1;
                curDay = calendar.get(Calendar.DAY_OF_MONTH);
                mTitleBar.setTitle(String.format("%s年%s月  ▼", curYear, curMonth));
                dateTime = String.format("%s-%s-%s", curYear, curMonth, curDay);
                currentMonth = curYear + "-" + MyStringUtils.strFormat2(String.valueOf(curMonth));
                getData(currentMonth, 1);
                sim_adapter.notifyDataSetChanged();
                getHealth(dateTime);
            }
        });
        wheelWindow.showAtLocation(findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Loads the health record for one date. The five fields are cleared first, so a failed load
     * leaves no other day's values to be saved under this date, and a late reply for another day
     * is dropped.
     */
    private void getHealth(final String dateTime) {
        tvBabyHeight.setText("");
        tvBabyWeight.setText("");
        tvBabyDabian.setText("");
        tvBabyXiaobian.setText("");
        tvBabyHeshui.setText("");
        // A default record for this child and date is built first, so the symptom popup and the
        // remarks screen get an object for this date even when the server has no entry or the
        // load fails.
        kHealth = new KHealth();
        kHealth.setChildid(kChildUsers.getChildId());
        kHealth.setShijan(AbDateUtil.getDateByFormat(dateTime, "yyyy-MM-dd"));
        // A GET with the child id, the unpadded date string and the session token; the reply is
        // parsed as an ApiResult holding a list of records.
        GetRequest getRequest = OkHttpUtils.get(ApiUrls.JKGL_JKXX_ONTIME_URL)
                .params("childid", kChildUsers.getChildId().toString())
                .params("dateTime", dateTime)
                .params("token", getToken());

        getRequest.execute(new ApiJsonCallback<ApiResult<List<KHealth>>>(new TypeToken<ApiResult<List<KHealth>>>() {
        }.getType()) {
            @Override
            public void onResponse(boolean isFromCache, ApiResult<List<KHealth>> listApiResult, Request request, @Nullable Response response) {
                // A reply for a day that is no longer picked is dropped.
                if (!dateTime.equals(JkglActivity.this.dateTime)) {
                    return;
                }
                // On success only the first record of the list is used. A null or empty list
                // leaves the default record in kHealth and every field blank. A null value shows
                // as an empty field, which onClick reads as 0.
                if (listApiResult.isSuccess()) {
                    List<KHealth> list = listApiResult.getResult();
                    if (listApiResult.getResult() != null && list.size() > 0) {
                        kHealth = list.get(0);
                        tvBabyHeight.setText((kHealth.getHeight() != null ? kHealth.getHeight().toString() : ""));
                        tvBabyWeight.setText((kHealth.getWeight() != null ? kHealth.getWeight().toString() : ""));
                        tvBabyDabian.setText((kHealth.getDabian() != null ? kHealth.getDabian().toString() : ""));
                        tvBabyXiaobian.setText((kHealth.getXiaobian() != null ? kHealth.getXiaobian().toString() : ""));
                        tvBabyHeshui.setText((kHealth.getHeshui() != null ? kHealth.getHeshui().toString() : ""));
                    } else {
                        tvBabyHeight.setText("");
                        tvBabyWeight.setText("");
                        tvBabyDabian.setText("");
                        tvBabyXiaobian.setText("");
                        tvBabyHeshui.setText("");
                    }
                } else {
                    // A failure reported by the server shows its message only for a live reply; a
                    // reply served from cache raises no toast.
                    if (!isFromCache) {
                        showToast(listApiResult.getMsg());
                    }
                }

            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // Network errors are only logged; the fields stay blank and kHealth keeps the
                // default record.
                if (e != null) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Refills data_list in place with one cell per grid slot, starting with firstWeekday blank
     * cells, and returns that same list. The loop stops after the month's last day or at 42 cells.
     * Example: firstWeekday 3 and lastDay 30 give 33 cells: positions 0 to 2 are blank, and day 30
     * is at i = 33. Type 1 marks nowday, which is the selected day, else today in the current
     * month, else day 1.
     */
    public List<MyCalendar> getData(String currentMonth, Integer selectedDay) {
        data_list.clear();
        Integer firstWeekday = AbDateUtil.getWeek(currentMonth, "yyyy-MM");
        Integer lastDay = AbDateUtil.getLastDay(currentMonth, "yyyy-MM");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        String nowdate = sdf.format(new Date());
        int nowday = 1;
        if (selectedDay != null) {
            nowday = selectedDay;
        } else if (nowdate.equals(currentMonth)) {
            nowday = new Date().getDate();
        }

        for (int i = 1; i < 43 && i - firstWeekday <= lastDay; i++) {
            MyCalendar cell = new MyCalendar();
            cell.setType(0);
            if (i - firstWeekday >= 1) {
                if (i - firstWeekday == nowday) {
                    cell.setType(1);
                }
                cell.setText(String.valueOf(i - firstWeekday));
                // In the current month, today's cell shows 今 instead of its number, and keeps type
                // 1 if it is also the highlighted day.
                if (nowdate.equals(currentMonth) && new Date().getDate() == i
                        - firstWeekday) {
                    cell.setText("今");
                }
            } else {
                cell.setText("");
            }
            data_list.add(cell);
        }
        return data_list;
    }

    /**
     * Each value field opens a number wheel seeded with its current text, where blank means 0, so
     * the text must be empty or a whole number for Integer.parseInt. Height and weight range from
     * 0 to 150, the three counts from 0 to 50.
     */
    @OnClick({R.id.tv_baby_height, R.id.tv_baby_weight, R.id.tv_baby_dabian,R.id.tv_baby_xiaobian, R.id.tv_baby_heshui,  R.id.rv_sbqk_btn, R.id.rv_beizhu_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_baby_height:
                int height = "".equals(tvBabyHeight.getText().toString()) ? 0 : Integer.parseInt(tvBabyHeight.getText().toString());
                openOneWheelWindow(tvBabyHeight, "cm", height, 0, 150);
                break;
            case R.id.tv_baby_weight:
                int weight = "".equals(tvBabyWeight.getText().toString()) ? 0 : Integer.parseInt(tvBabyWeight.getText().toString());
                openOneWheelWindow(tvBabyWeight, "kg", weight, 0, 150);
                break;
            case R.id.rv_sbqk_btn:
                // The popup gets the current record; when it is dismissed the day is reloaded, so
                // the fields and kHealth match the server again.
                final SbqkPopupWindow sbqkPopupWindow = new SbqkPopupWindow(JkglActivity.this, kHealth);
                sbqkPopupWindow.showAtLocation(findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                sbqkPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        getHealth(dateTime);
                    }
                });
                break;
            case R.id.tv_baby_dabian:
                int dabian = "".equals(tvBabyDabian.getText().toString()) ? 0 : Integer.parseInt(tvBabyDabian.getText().toString());
                openOneWheelWindow(tvBabyDabian, "次", dabian, 0, 50);
                break;
            case R.id.tv_baby_xiaobian:
                int xiaobian = "".equals(tvBabyXiaobian.getText().toString()) ? 0 : Integer.parseInt(tvBabyXiaobian.getText().toString());
                openOneWheelWindow(tvBabyXiaobian, "次", xiaobian, 0, 50);
                break;
            case R.id.tv_baby_heshui:
                int heshui = "".equals(tvBabyHeshui.getText().toString()) ? 0 : Integer.parseInt(tvBabyHeshui.getText().toString());
                openOneWheelWindow(tvBabyHeshui, "次", heshui, 0, 50);
                break;
            case R.id.rv_beizhu_btn:
                // Remarks are edited on another screen started with request code 1600. kHealth is
                // passed along when present, and the result is handled in onActivityResult.
                Intent intent = new Intent(getContext(), JkglBeizhuActivity.class);
                Bundle bundle = new Bundle();
                if (kHealth != null) {
                    bundle.putSerializable("kHealth", kHealth);
                }
                intent.putExtras(bundle);
                startActivityForResult(intent, 1600);
                break;
        }
    }

    /**
     * On confirm the wheel's value argument is not sent. The save request instead reads all five
     * fields' text at that moment, so it writes the whole day's record for dateTime with whatever
     * the fields show.
     */
    public void openOneWheelWindow(final TextView mTextView, String unit, int current, int min, int max) {
        ICallBack callBack = new ICallBack() {
            @Override
            public void onClickButton(String value) {
                GetRequest getRequest = OkHttpUtils.get(ApiUrls.JKGL_SAVE_HEALTH_URL)
                        .params("token", getToken())
                        .params("childid", kChildUsers.getChildId().toString())
                        .params("shijan", dateTime);
                if (mTextView != null) {
                    getRequest.params("height", tvBabyHeight.getText().toString());
                    getRequest.params("weight", tvBabyWeight.getText().toString());
                    getRequest.params("dabian", tvBabyDabian.getText().toString());
                    getRequest.params("xiaobian", tvBabyXiaobian.getText().toString());
                    getRequest.params("heshui", tvBabyHeshui.getText().toString());
                }

                // The reply is ignored, and a network failure only shows a notice, so the screen
                // keeps the edited value either way.
                getRequest.execute(new ApiJsonCallback<String>(String.class) {
                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                    }


                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        if (e != null) {
                            e.printStackTrace();
                        }
                        showToast("网络连接失败");
                    }
                });
            }
        };
        OneWheelPopupWindow wheelWindow = new OneWheelPopupWindow(JkglActivity.this, mTextView, unit, current, min, max, callBack);
        wheelWindow.showAtLocation(findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on the result code, not the request code: a returning screen that sets
        // 1600 has its kHealth extra saved. Only the remarks are sent, along with the child, token
        // and dateTime, so data must carry extras holding kHealth.
        switch (resultCode) {
            case 1600:
                kHealth = (KHealth) data.getExtras().get("kHealth");
                GetRequest getRequest = OkHttpUtils.get(ApiUrls.JKGL_SAVE_HEALTH_URL)
                        .params("token", getToken())
                        .params("childid", kChildUsers.getChildId().toString())
                        .params("shijan", dateTime);
                getRequest.params("remarks", kHealth.getRemarks());
                getRequest.execute(new ApiJsonCallback<String>(String.class) {
                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                    }


                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        if (e != null) {
                            e.printStackTrace();
                        }
                        showToast("网络连接失败");
                    }
                });
                break;
            default:
                break;
        }

    }
}
