/*
 * Edits the user's nickname. initView reads a KUser from the starting intent and prefills the text
 * field with its nickname. It then sets up a back button and a "保存" text button in the title bar.
 * Both buttons write into the same starting intent and finish the screen. Back returns RESULT_OK
 * with an "rs" extra; save returns result code 1230 with the typed text under "nichen".
 */
package cn.velneria.children.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.framework.ShareSDK;
import cn.velneria.children.R;
import cn.velneria.children.base.BaseActivity;
import cn.velneria.children.model.KUser;
import cn.velneria.children.ui.custom.TitleBar;

/**
 * 用户昵称
 */

public class UserEditActivity extends BaseActivity{

    @Bind( R.id.titleBar )
    TitleBar mTitleBar;
    @Bind( R.id.et_text )
    EditText etText;

    View leftView;
    View rightView;

    /**
     * Source of the prefilled nickname only; the edited text goes back through the result intent.
     */
    private KUser kUser;

    @Override
    public void initContentView() {
        setContentView( R.layout.activity_user_edit );
    }

    /**
     * 初始化视图
     * */
    @Override
    public void initView() {
        // The extras must hold a KUser under "kUser", or getNichen on the next lines fails.
        kUser = (KUser) getIntent().getExtras().get( "kUser" );
        mTitleBar.setTitle( "用户名" );
        etText.setText( kUser.getNichen() );
        final ImageButton leftButton = (ImageButton) mTitleBar
                .findViewByHeaderId( R.id.ib_titlebar_left );
        leftButton.setImageResource( R.mipmap.ic_back_btn );
        leftView = mTitleBar
                .findViewByHeaderId( R.id.header_layout_leftview_container );
        leftView.setVisibility( View.VISIBLE );

        ShareSDK.initSDK( getContext() );
        // Reusing the starting intent means the returned intent still carries the original "kUser"
        // extra besides the added ones.
        final Intent data = getIntent();
        leftButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString( "rs" , "我是RsActivity关闭后回传的值！" );
                data.putExtras( bundle );
                setResult( Activity.RESULT_OK , data );
                UserEditActivity.this.finish();
            }
        } );
        // The right side of the header shows a text label in place of the image button.
        final ImageButton rightButton = (ImageButton) mTitleBar
                .findViewByHeaderId( R.id.ib_titlebar_right );
        rightButton.setVisibility( View.GONE );
        final TextView rightText = (TextView) mTitleBar
                .findViewByHeaderId( R.id.tv_titlebar_right );
        rightText.setText( "保存" );
        rightText.setVisibility( View.VISIBLE );
        rightView = mTitleBar
                .findViewByHeaderId( R.id.header_layout_rightview_container );
        rightView.setVisibility( View.VISIBLE );
        rightText.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                Bundle bundle = new Bundle();
                bundle.putString( "nichen" , etText.getText().toString() );
                data.putExtras( bundle );
                // The custom code 1230 differs from RESULT_OK, so the caller can tell a save from
                // a back press.
                setResult( 1230 , data );
                UserEditActivity.this.finish();
            }
        } );
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        // Binds the @Bind fields to this activity's views once super.onCreate has returned.
        ButterKnife.bind( this );
    }

}
