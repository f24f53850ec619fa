/*
 * Shows a list of school-performance entries. initView sets up a back button that returns the
 * starting intent with an "rs" extra as RESULT_OK. It then fills the list view through XxbxAdapter
 * from ten entries built locally by getData. No request is made, so every entry uses the same
 * drawable and numbered text.
 */
package cn.velneria.children.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import butterknife.Bind;

import cn.velneria.children.R;
import cn.velneria.children.base.BaseActivity;
import cn.velneria.children.ui.adapter.XxbxAdapter;
import cn.velneria.children.ui.custom.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 学校表现
 */

public class XxbxActivity extends BaseActivity{

    @Bind( R.id.titleBar )
    TitleBar mTitleBar;
    @Bind(R.id.lv_xxbx)
    ListView lvXxbx;

    View leftView;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_xxbx);
    }

    @Override
    public void initView() {
        mTitleBar.setTitle( "学校表现" );
        final ImageButton leftButton = (ImageButton) mTitleBar
                .findViewByHeaderId( R.id.ib_titlebar_left );
        leftButton.setImageResource( R.mipmap.ic_back_btn );
        leftView = mTitleBar
                .findViewByHeaderId( R.id.header_layout_leftview_container );
        leftView.setVisibility( View.VISIBLE );
        final Intent data = getIntent();
        leftButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString( "rs", "我是RsActivity关闭后回传的值！" );
                data.putExtras( bundle );
                setResult( Activity.RESULT_OK, data );
                XxbxActivity.this.finish();
            }
        } );
        // The list is built once per initView call and handed to the adapter.
        List<Map<String, Object>> list = getData();
        XxbxAdapter adapter = new XxbxAdapter(this, list);
        lvXxbx.setAdapter(adapter);
    }

    /**
     * Returns ten maps, i from 0 to 9. Each map holds the same drawable id under "image" and
     * numbered text under "title" and "info"; for example i = 2 gives the title "这是一个标题2".
     */
    public List<Map<String, Object>> getData() {
        List<Map<String, Object>> list =new ArrayList<>();
        Map<String, Object> map;
        for (int i = 0; i < 10; i++) {
            map = new HashMap<>();
            map.put("image", R.drawable.photo1);
            map.put("title", "这是一个标题" + i);
            map.put("info", "这是一个详细信息" + i);
            list.add(map);
        }
        return list;
    }
    @Override
    public void initPresenter() {

    }
}
