/*
 * Shows a child's feed of posts in a pull-to-refresh list, with a header for the child's photo and
 * name, and lets the user like and comment on posts. initView reads the child from the intent
 * extras, builds the title bar, header and adapter, then calls getData, which refills the shared
 * kGrowingups list and redraws the adapter. The adapter reports likes and comments through
 * iQuanView, and each successful request ends by calling getData again. A comment is sent either
 * from the popup that openPlWindow opens or from the bottom bar that plCallback shows.
 */
package cn.velneria.children.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.velneria.children.R;
import cn.velneria.children.api.ApiJsonCallback;
import cn.velneria.children.api.ApiResult;
import cn.velneria.children.api.ApiUrls;
import cn.velneria.children.base.BaseActivity;
import cn.velneria.children.model.KChildUsers;
import cn.velneria.children.model.KGrowingup;
import cn.velneria.children.ui.adapter.QuanAdapter;
import cn.velneria.children.ui.custom.SelectableRoundedImageView;
import cn.velneria.children.ui.custom.TitleBar;
import cn.velneria.children.ui.view.QuanPlPopupWindow;
import cn.velneria.children.ui.view.interfaces.IQuanView;
import cn.velneria.children.utils.ImageLoadUtil;
import cn.velneria.children.utils.MyStringUtils;

import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.GetRequest;
import com.lzy.okhttputils.request.PostRequest;
import com.rockerhieu.emojicon.EmojiconEditText;
import com.rockerhieu.emojicon.EmojiconGridFragment;
import com.rockerhieu.emojicon.EmojiconsFragment;
import com.rockerhieu.emojicon.emoji.Emojicon;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class QuanActivity extends BaseActivity implements EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.lv_quan)
    ListView lvQuan;
    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout mPtrFrame;
    @Bind(R.id.rl_bottom)
    LinearLayout rlBottom;
    @Bind(R.id.iv_emoji)
    ImageView ivEmoji;
    @Bind(R.id.et_neirong)
    EmojiconEditText etNeirong;
    @Bind(R.id.bt_send)
    Button btSend;
    @Bind(R.id.main)
    LinearLayout main;
    @Bind(R.id.emojicons)
    FrameLayout emojicons;
    /**
     * Read from the "kChildUsers" extra in initView and passed on to every screen opened from
     * here; its child id selects the feed that getData loads.
     */
    private KChildUsers kChildUsers;
    /**
     * The post that the bottom bar's send button comments on. Only plCallback sets it, so it must
     * have run before bt_send is tapped.
     */
    public KGrowingup kGrowingup;
    View leftView;
    View rightView;
    private QuanAdapter quanAdapter;
    /**
     * Backing list shared with quanAdapter; getData clears and refills this same instance instead
     * of replacing it, so the adapter keeps seeing the current data.
     */
    private List<KGrowingup> kGrowingups;
    /**
     * Created by openPlWindow and dismissed by plSendCallback after a successful send.
     */
    private QuanPlPopupWindow plPopupWindow;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_quan);
    }

    @Override
    public void initView() {
        //获取宝贝对象
        kChildUsers = (KChildUsers) getIntent().getExtras().get("kChildUsers");
        mTitleBar.setTitle(kChildUsers.getKchild().getName());
        ImageButton leftButton = (ImageButton) mTitleBar.findViewByHeaderId(R.id.ib_titlebar_left);
        leftButton.setImageResource(R.mipmap.ic_back_btn);
        leftView = mTitleBar.findViewByHeaderId(R.id.header_layout_leftview_container);
        leftView.setVisibility(View.VISIBLE);

        // The launching intent itself is returned as the result, so the caller gets back its own
        // extras plus the "rs" string.
        final Intent data = getIntent();
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("rs", "我是RsActivity关闭后回传的值！");
                data.putExtras(bundle);
                setResult(RESULT_OK, data);
                finish();

            }
        });

        ImageButton rightButton = (ImageButton) mTitleBar.findViewByHeaderId(R.id.ib_titlebar_right);
        rightButton.setImageResource(R.mipmap.iv_camera_btn);
        rightView = mTitleBar.findViewByHeaderId(R.id.header_layout_rightview_container);
        rightView.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ReleaseActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("kChildUsers", kChildUsers);
                intent.putExtras(bundle);
                // ReleaseActivity, QinyouActivity and BabyInfoActivity are all started with
                // request code 1500, so the code alone does not tell which screen returned.
                startActivityForResult(intent, 1500);
            }
        });

        LinearLayout headerViewLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.list_head_quan, null);
        RelativeLayout rvbabyinfo = (RelativeLayout) headerViewLayout.findViewById(R.id.rv_baby_info);
        RelativeLayout ivqinyou = (RelativeLayout) headerViewLayout.findViewById(R.id.iv_qinyou);
        TextView tvqinyou = (TextView) headerViewLayout.findViewById(R.id.tv_qinyou);
        ivqinyou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), QinyouActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("kChildUsers", kChildUsers);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1500);
            }
        });
        rvbabyinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), BabyInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("kChildUsers", kChildUsers);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1500);
            }
        });

        tvqinyou.setText("亲友");
        TextView tvbabyname = (TextView) headerViewLayout.findViewById(R.id.tv_baby_name);
        SelectableRoundedImageView imgphoto = (SelectableRoundedImageView) headerViewLayout.findViewById(R.id.img_photo);
        // With this header in place, a ListView row position is one more than the matching index
        // in kGrowingups.
        lvQuan.addHeaderView(headerViewLayout);
        kGrowingups = new ArrayList<KGrowingup>();
        // The adapter gets iQuanView, so its like and comment actions come back into this
        // activity.
        quanAdapter = new QuanAdapter(this, kGrowingups, iQuanView);
        lvQuan.setAdapter(quanAdapter);

        if (MyStringUtils.isNotNull(kChildUsers.getKchild().getImg())) {
            ImageLoadUtil.setImage(ApiUrls.AddPATH(kChildUsers.getKchild().getImg()), imgphoto, 100, 100);
        }
        tvbabyname.setText(kChildUsers.getKchild().getName());

        // 下拉刷新
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh only starts when the list is scrolled to the top; a downward pull in
                // mid-list scrolls the list instead.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
        // 这里的参数表示阻力系数，也就是说值越大拉动的时候越费力。
        mPtrFrame.setResistance(1.7f);
        // 下拉距离达到头部高度的多少倍时触发刷新
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        // 这个参数表示回弹到刷新高度所用时间 int型
        mPtrFrame.setDurationToClose(200);
        // 松开刷新后，头部回弹
        mPtrFrame.setDurationToCloseHeader(1000);
        // false 表示松开后才刷新
        mPtrFrame.setPullToRefresh(false);
        //刷新时保持头部
        mPtrFrame.setKeepHeaderWhenRefresh(true);

        // First load; later loads come from a pull-down refresh or a successful like or comment.
        getData();
        //隐藏底部评论栏
        rlBottom.setVisibility(View.GONE);

        // Keeps the soft keyboard closed when the screen opens; the comment bar is hidden at this
        // point.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        //初始化表情控件
        setEmojiconFragment(false);
    }

    /**
     * Replaces the whole post list for this child. The cache key includes the user id and the
     * child id so one user's or child's cached list is not shown for another. Each timeout is
     * 10 * 1000 = 10000 ms.
     */
    public void getData(){
        final GetRequest getRequest = OkHttpUtils.get(ApiUrls.GROWING_SELECT_URL)
                .params("childid", kChildUsers.getChildId().toString())
                .params("token", getToken())
                .cacheKey("cacheQuanKey"+getLoginUserId()+"_"+kChildUsers.getChildId())
                .connTimeOut(10*1000).readTimeOut(10*1000).writeTimeOut(10*1000);
        // The TypeToken carries the full generic type ApiResult<List<KGrowingup>> so the JSON can
        // be parsed into that shape; a plain class literal would lose the list's element type.
        getRequest.execute(new ApiJsonCallback<ApiResult<List<KGrowingup>>>(new TypeToken<ApiResult<List<KGrowingup>>>() {}.getType()) {
            @Override
            public void onResponse(boolean isFromCache, ApiResult<List<KGrowingup>> listApiResult, Request request, @Nullable Response response) {
                // Every branch of both callbacks calls refreshComplete, so the refresh header
                // closes whether the data arrived, the server refused or the network failed.
                if (listApiResult != null && listApiResult.isSuccess()) {
                    kGrowingups.clear();
                    kGrowingups.addAll(listApiResult.getResult());
                    quanAdapter.notifyDataSetChanged();
                    mPtrFrame.refreshComplete();
                } else {
                    // A failure read from cache stays silent, and only a live reply shows the
                    // server's message; a null result shows nothing.
                    if (!isFromCache && listApiResult != null) {
                        showToast(listApiResult.getMsg());
                    }
                    mPtrFrame.refreshComplete();
                }
            }
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e != null) e.printStackTrace();
                if (!isFromCache) {
                    showToast("网络连接失败");
                }
                mPtrFrame.refreshComplete();
            }
        });
    }

    /**
     * Callbacks from QuanAdapter and QuanPlPopupWindow. A like or comment that succeeds reloads
     * the whole list through getData instead of updating one row; failures are only printed to the
     * log.
     */
    IQuanView iQuanView = new IQuanView() {

        //赞的回调
        @Override
        public void zanCallback(KGrowingup kGrowingup, Boolean zan) {
            //服务端进行操作
            final PostRequest postRequest = OkHttpUtils.post(ApiUrls.GROWING_SAVEZAN_URL)
                    .params("token", getToken())
                    .params("gwId", kGrowingup.getId() + "");
            postRequest.execute(new ApiJsonCallback<ApiResult<String>>(new TypeToken<ApiResult<String>>() {}.getType()) {
                @Override
                public void onResponse(boolean isFromCache, ApiResult<String> stringApiResult, Request request, @Nullable Response response) {
                    if (stringApiResult.isSuccess()) {
                        getData();
                    }
                }
                @Override

                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    if (e != null) e.printStackTrace();

                }
            });
        }
        //评论的回调
        @Override
        public void plCallback(KGrowingup kGrowingup) {
            // Shows the bottom comment bar and records which post it comments on; bt_send in
            // onClick reads that post.
            rlBottom.setVisibility(View.VISIBLE);
            QuanActivity.this.kGrowingup = kGrowingup;
        }

        @Override
        public void plSendCallback(KGrowingup kGrowingup, final String content) {
            //服务端进行操作
            final PostRequest postRequest = OkHttpUtils.post(ApiUrls.GROWING_SAVECOMM_URL)
                    .params("token", getToken())
                    .params("gwid", kGrowingup.getId() + "")
                    .params("neirong", content);
            postRequest.execute(new ApiJsonCallback<ApiResult<String>>(new TypeToken<ApiResult<String>>() {}.getType()) {
                @Override
                public void onResponse(boolean isFromCache, ApiResult<String> stringApiResult, Request request, @Nullable Response response) {
                    if (stringApiResult.isSuccess()) {
                        // plPopupWindow is the window made by openPlWindow, so this path needs
                        // that method to have run first.
                        plPopupWindow.dismiss();
                        getData();
                    }
                }
                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    if (e != null) e.printStackTrace();
                }
            });
        }
    };

    public void openPlWindow(KGrowingup kGrowingup) {
        plPopupWindow = new QuanPlPopupWindow(QuanActivity.this, iQuanView, kGrowingup);
        plPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // Each setSoftInputMode call replaces the stored mode, so ADJUST_RESIZE is the one in
        // effect and the popup resizes above the keyboard.
        plPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Anchored to the root layout; with zero offsets and Gravity.BOTTOM, the popup sits flush
        // with the bottom of the window.
        plPopupWindow.showAtLocation(findViewById(R.id.main), Gravity.BOTTOM, 0, 0);  //显示在底部
    }

    @OnClick({R.id.iv_emoji, R.id.et_neirong, R.id.bt_send})
    public void onClick(View view) {
        // Only the three ids listed in @OnClick reach this method; default covers any other view.
        switch (view.getId()) {
            case R.id.iv_emoji:  // 表情的点击事件处理
                // 打开表情界面
                emojicons.setVisibility(View.VISIBLE);
                // The text field's window token identifies the window whose keyboard is closed,
                // making room for the emoji panel.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etNeirong.getWindowToken(), 0); // 不显示键盘
                break;

            case R.id.et_neirong:
                // Tapping the text field switches back from the emoji panel to typing.
                emojicons.setVisibility(View.GONE);
                break;
            case R.id.bt_send:
                // The bar and panel are hidden before the request returns. The field is cleared
                // only on success, so failed text stays in it, and a network failure shows the bar
                // again.
                rlBottom.setVisibility(View.GONE);
                emojicons.setVisibility(View.GONE);
                //服务端进行操作
                final PostRequest postRequest = OkHttpUtils.post(ApiUrls.GROWING_SAVECOMM_URL)
                        .params("token", getToken())
                        .params("gwid", kGrowingup.getId() + "")
                        .params("neirong", etNeirong.getText().toString());
                // The comment goes to the post stored by plCallback, and the field's text is read
                // when the request is built, not when the reply arrives.
                postRequest.execute(new ApiJsonCallback<ApiResult<String>>(new TypeToken<ApiResult<String>>() {}.getType()) {
                    @Override
                    public void onResponse(boolean isFromCache, ApiResult<String> stringApiResult, Request request, @Nullable Response response) {
                        if (stringApiResult.isSuccess()) {
                            etNeirong.setText("");
                            getData();
                        }
                    }
                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        if (e != null) e.printStackTrace();
                        showToast("网络连接失败");
                        rlBottom.setVisibility(View.VISIBLE);
                    }
                });
                break;
            default:
                break;
        }
    }



    /**
     * Puts an EmojiconsFragment into the emojicons container; initView passes false. The fragment
     * reports picks and backspaces through the two listener interfaces this activity implements.
     */
    private void setEmojiconFragment(boolean useSystemDefault) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.emojicons, EmojiconsFragment.newInstance(useSystemDefault))
                .commit();
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        // Inserts the picked emoji into the comment field.
        EmojiconsFragment.input(etNeirong, emojicon);
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        // Deletes from the comment field, so the emoji panel's backspace edits the same text.
        EmojiconsFragment.backspace(etNeirong);
    }
}
