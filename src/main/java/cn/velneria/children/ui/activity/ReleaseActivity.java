/*
 * Shows today's date as day, year-month and weekday labels. Tapping the photo, video or note entry
 * opens BianJiActivity for a result, forwarding the KChildUsers object that came with the starting
 * intent. The back button returns the starting intent with an "rs" extra as RESULT_OK.
 */
package cn.velneria.children.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.velneria.children.R;
import cn.velneria.children.base.BaseActivity;
import cn.velneria.children.model.KChildUsers;
import cn.velneria.children.ui.custom.TitleBar;
import cn.velneria.children.utils.AbDateUtil;

/**
 * 上传
 */

public class ReleaseActivity extends BaseActivity {

    @Bind( R.id.titleBar )
    TitleBar mTitleBar;
    @Bind(R.id.tv_ri)
    TextView tvRi;
    @Bind(R.id.tv_xingqi)
    TextView tvXingqi;
    @Bind(R.id.tv_nianyue)
    TextView tvNianyue;

    View leftView;

    /**
     * Read from the starting intent in initView and forwarded unchanged to the editor screen.
     */
    private KChildUsers kChildUsers;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_release);
    }

    /**
     * 初始化视图
     * */
    @Override
    public void initView() {
        // The intent must carry extras. A missing "kChildUsers" key yields null, which is
        // forwarded as is.
        kChildUsers = (KChildUsers) getIntent().getExtras().get("kChildUsers");

        mTitleBar.setTitle( "编辑" );
        final ImageButton leftButton = (ImageButton) mTitleBar
                .findViewByHeaderId( R.id.ib_titlebar_left );
        leftButton.setImageResource( R.mipmap.ic_back_btn );
        leftView = mTitleBar
                .findViewByHeaderId( R.id.header_layout_leftview_container );
        leftView.setVisibility( View.VISIBLE);
        final Intent data = getIntent();
        leftButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("rs","我是RsActivity关闭后回传的值！");
                data.putExtras(bundle);
                setResult(Activity.RESULT_OK, data);
                ReleaseActivity.this.finish();
            }
        } );
        tvRi.setText( AbDateUtil.getCurrentDate("d"));
        tvNianyue.setText( AbDateUtil.getCurrentDate("yyyy-MM") );
        // The weekday is derived by formatting today as yyyy-MM-dd and reading it back with the
        // same pattern.
        tvXingqi.setText( AbDateUtil.getWeekNumber(AbDateUtil.getCurrentDate("yyyy-MM-dd"),"yyyy-MM-dd") );
    }

    @Override
    public void initPresenter() {

    }

    @OnClick({R.id.ll_photo,R.id.ll_video,R.id.ll_draiy})
    public void onClick(View view) {
        // All three entries open the same screen, and which one was tapped is not passed on.
        switch (view.getId()){
            case R.id.ll_photo:     //照片
                openBianJi();
                break;
            case R.id.ll_video:     //视频
                openBianJi();
                break;
            case R.id.ll_draiy:     //随手记
                openBianJi();
                break;
        }
    }
    public void openBianJi(){
        Intent intent = new Intent(getContext(),BianJiActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable( "kChildUsers" ,kChildUsers);
        intent.putExtras( bundle );
        // Request code 1500 identifies this launch when its result comes back.
        startActivityForResult(intent,1500);
    }

}
