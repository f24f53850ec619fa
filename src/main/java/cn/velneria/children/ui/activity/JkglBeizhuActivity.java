/*
 * Shows one KHealth record's date and lets the user edit its remarks. initView reads the record
 * from the 'kHealth' extra, then fills the remark box and three date labels from its time value.
 * It also sets up the title bar: the back button closes without setting a result, and the text
 * button on the right copies the edited remarks into the record and returns it through the
 * launching intent.
 */
package cn.velneria.children.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.velneria.children.R;
import cn.velneria.children.base.BaseActivity;
import cn.velneria.children.model.KHealth;
import cn.velneria.children.ui.custom.TitleBar;
import cn.velneria.children.utils.AbDateUtil;

/**
 * 健康管理备注
 */
public class JkglBeizhuActivity extends BaseActivity {


    /**
     * 自定义的标题栏
     */
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    View leftView;
    @Bind(R.id.et_beizhu)
    EditText etBeizhu;
    View rightView;

    private KHealth kHealth;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_jkgl_beizhu);
    }

    @Override
    public void initView() {
        mTitleBar.setTitle("备注");

        // The activity must be started with extras holding a serializable KHealth under 'kHealth'.
        // Starting it without them fails here or at the first use of kHealth.
        kHealth = (KHealth) getIntent().getExtras().get("kHealth");

        //获取左侧按钮，设置图片即可
        final ImageButton leftButton = (ImageButton) mTitleBar.findViewByHeaderId(R.id.ib_titlebar_left);
        leftButton.setImageResource(R.mipmap.ic_back_btn);
        leftView = mTitleBar.findViewByHeaderId(R.id.header_layout_leftview_container);
        leftView.setVisibility(View.VISIBLE);
        final Intent data = getIntent();

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //隐藏右侧图片按钮
        ImageButton rightButton = (ImageButton) mTitleBar.findViewByHeaderId(R.id.ib_titlebar_right);
        rightButton.setVisibility(View.GONE);
        //获取右侧按钮，设置文字
        TextView rightText = (TextView)mTitleBar.findViewByHeaderId(R.id.tv_titlebar_right);
        rightText.setText("保存");
        rightText.setVisibility(View.VISIBLE);
        rightView = mTitleBar.findViewByHeaderId(R.id.header_layout_rightview_container);
        rightView.setVisibility(View.VISIBLE);

        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kHealth.setRemarks(etBeizhu.getText().toString());
                Bundle bundle = new Bundle();
                if (kHealth!=null) {
                    bundle.putSerializable("kHealth", kHealth);
                }
                data.putExtras(bundle);
                // The caller receives result code 1600 with the updated record in its extras. The
                // same Intent that launched this screen is reused as the result.
                setResult(1600,data);
                finish();
            }
        });

        etBeizhu.setText(kHealth.getRemarks());
        tvRi.setText(AbDateUtil.getStringByFormat(kHealth.getShijan(),"d"));
        tvNianyue.setText(AbDateUtil.getStringByFormat(kHealth.getShijan(),"yyyy-MM"));
        // For the weekday label, the time is first formatted as yyyy-MM-dd, and that string is
        // passed to getWeekNumber with the same pattern.
        tvXingqi.setText(AbDateUtil.getWeekNumber(AbDateUtil.getStringByFormat(kHealth.getShijan(),"yyyy-MM-dd"),"yyyy-MM-dd"));
    }


    @Override
    public void initPresenter() {

    }

    @Bind(R.id.tv_ri)
    TextView tvRi;
    @Bind(R.id.tv_xingqi)
    TextView tvXingqi;
    @Bind(R.id.tv_nianyue)
    TextView tvNianyue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields, including the three date TextViews, from the activity's current
        // view hierarchy, so the layout must already be set for the lookups to succeed.
        ButterKnife.bind(this);
    }
}
