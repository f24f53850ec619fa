/*
 * Two-step phone registration screen. initView shows the phone panel (lvReg1), hides the
 * code-and-password panel (lvReg2) and creates the countdown. A tap on btn_reg or tv_code_rest
 * checks the number, starts the countdown and posts the phone to the code endpoint. The panels
 * swap only when the server reports success. btn_reg_finish posts phone, password, nickname and
 * code, and opens LoginActivity on success. The countdown is created in initView, started in
 * onClick and cancelled in onDestroy, so initView must run before the other two.
 */
package cn.velneria.children.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.velneria.children.R;
import cn.velneria.children.api.ApiJsonCallback;
import cn.velneria.children.api.ApiResult;
import cn.velneria.children.api.ApiUrls;
import cn.velneria.children.base.BaseActivity;
import cn.velneria.children.model.KUser;
import cn.velneria.children.ui.custom.TitleBar;
import cn.velneria.children.utils.RegexValidateUtil;

import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 注册
 */

public class RegActivity extends BaseActivity{
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;

    @Bind(R.id.et_phone)
    EditText etPhone;       //电话
    @Bind(R.id.btn_reg)
    Button btnReg;          //确定按钮
    @Bind( R.id.tv_phone)
    TextView tvPhone;       //手机号显示
    @Bind(R.id.et_code)
    EditText etCode;        //验证码
    @Bind(R.id.tv_code_rest)
    TextView tvCodeRest;    //重新获取验证码
    @Bind(R.id.et_password)
    EditText etPassword;    // 设置密码
    @Bind(R.id.et_nichen)
    EditText etNichen;      // 设置昵称
    @Bind(R.id.btn_reg_finish)
    Button btnRegFinish;    // 完成
    @Bind(R.id.lv_reg2)
    LinearLayout lvReg2;    // 验证码与密码
    @Bind(R.id.lv_reg1)
    LinearLayout lvReg1;    //手机号码



    /**
     * Header container on the left, made visible so the back button shows.
     */
    View leftView;

    /**
     * Stays null until initView creates it; onClick and onDestroy call it without a null check.
     */
    private TimeCount time;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_reg);
    }

    /**
     * 初始化视图
     * */
    @Override
    public void initView() {
        // Registration starts on the phone step; only a successful code request flips these two
        // panels.
        lvReg2.setVisibility(View.GONE);
        lvReg1.setVisibility(View.VISIBLE);

        // 60000 ms in total with a tick every 1000 ms, so the resend label counts down about sixty
        // seconds before it becomes tappable again.
        time = new TimeCount(60000, 1000);

        mTitleBar.setTitle( "注册" );
        final ImageButton leftButton = (ImageButton) mTitleBar
                .findViewByHeaderId( R.id.ib_titlebar_left );
        leftButton.setImageResource( R.mipmap.ic_back_btn );
        leftView = mTitleBar
                .findViewByHeaderId( R.id.header_layout_leftview_container );
        leftView.setVisibility( View.VISIBLE);
        // The back button returns the intent that started this screen, with an added "rs" extra,
        // as RESULT_OK.
        final Intent data = getIntent();
        leftButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("rs","我是RsActivity关闭后回传的值！");
                data.putExtras(bundle);
                setResult(Activity.RESULT_OK, data);
                RegActivity.this.finish();
            }
        } );
    }

    @Override
    public void initPresenter() {

    }


    @OnClick({R.id.btn_reg,R.id.btn_reg_finish,R.id.tv_code_rest})
    public void onClick(View view) {
        switch (view.getId()){
            // Falls through, so the resend label runs the same validate-and-send path as the first
            // button.
            case  R.id.btn_reg:     //获取验证码
            case  R.id.tv_code_rest:
                // An invalid number only shows a toast. The timer does not start and no request is
                // sent.
                if( RegexValidateUtil.checkCellphone(etPhone.getText().toString()) ){
                    // The countdown starts before the request is sent, so it keeps running even
                    // when the request later fails.
                    time.start();
                    //发送信息请求
                    tvPhone.setText(etPhone.getText().toString());
                    OkHttpUtils
                            .post(ApiUrls.CODE_URL)
                            .params("phone", etPhone.getText().toString())
                            .execute(new ApiJsonCallback<ApiResult<KUser>>( new TypeToken<ApiResult<KUser>>(){}.getType() ){
                                @Override
                                public void onResponse(boolean isFromCache, ApiResult<KUser> kUserApiResult, Request request, @Nullable Response response) {
                                    // On failure the server's own message is shown and the user
                                    // stays on the phone panel.
                                    if( kUserApiResult.isSuccess() ){
                                        lvReg1.setVisibility(View.GONE);
                                        lvReg2.setVisibility(View.VISIBLE);
                                    }else{
                                        showToast( kUserApiResult.getMsg() );
                                    }
                                }
                                @Override
                                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                                    // Network failure leaves the panels and the running countdown
                                    // unchanged.
                                    showToast("网络连接失败");
                                }
                            } );

                }else{
                    showToast("请输入正确的手机号");
                }

                break;
            // All four fields are sent as typed; the server's result decides whether registration
            // succeeds.
            case R.id.btn_reg_finish:   //注册
                OkHttpUtils
                        .post(ApiUrls.REG_URL)
                        .params("phone", etPhone.getText().toString() )
                        .params("pwd", etPassword.getText().toString() )
                        .params("nichen", etNichen.getText().toString() )
                        .params("code", etCode.getText().toString() )
                        .execute(new ApiJsonCallback<ApiResult<KUser>>( new TypeToken<ApiResult<KUser>>(){}.getType() ){
                            @Override
                            public void onResponse(boolean isFromCache, ApiResult<KUser> kUserApiResult, Request request, @Nullable Response response) {
                                if( kUserApiResult.isSuccess() ){
                                    // startActivity leaves this screen in the back stack below the
                                    // login screen.
                                    Intent intent = new Intent(getContext() , LoginActivity.class);
                                    startActivity(intent);
                                }else{
                                    showToast( kUserApiResult.getMsg() );
                                }
                            }
                            @Override
                            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                                showToast("网络连接失败");
                            }
                        } );

                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The countdown stops with the screen, so it holds no closed screen's views.
        time.cancel();
        super.onDestroy();
    }

    /**
     * 重新获取 计时方法
     * */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Restores the label and its clickability once the full time has run out, so a new
            // code can be requested.
            tvCodeRest.setText("重新获取");
            tvCodeRest .setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Clicks are turned off on every tick, so the resend label cannot restart the timer
            // mid-count. Integer division shows whole seconds: 59980 ms gives 59.
            tvCodeRest.setClickable(false);
            tvCodeRest.setText("重新获取（"+millisUntilFinished / 1000+"）" );
        }
    }
}
