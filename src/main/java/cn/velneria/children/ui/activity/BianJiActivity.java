/*
 * Lets the user write a growth diary entry for one child, attach photos and optionally share the
 * entry to QZone or WeChat Moments once it is saved. initView reads the child from the launching
 * intent, sets up the title bar, fills in today's date, requests the current address, and prepares
 * the horizontal photo gallery and the shared image picker. Picked photos come back through
 * onActivityResult into the files list, which the gallery adapter also reads, and the save button
 * uploads that list together with the text fields. The two share toggles only set flags, which the
 * save callback reads after the server accepts the entry.
 */
package cn.velneria.children.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.velneria.children.R;
import cn.velneria.children.api.ApiJsonCallback;
import cn.velneria.children.api.ApiResult;
import cn.velneria.children.api.ApiUrls;
import cn.velneria.children.api.JsonCallback;
import cn.velneria.children.base.BaseActivity;
import cn.velneria.children.model.BaiduMap;
import cn.velneria.children.model.KChildUsers;
import cn.velneria.children.model.KGrowingup;
import cn.velneria.children.ui.adapter.GalleryAdapter;
import cn.velneria.children.ui.custom.TitleBar;
import cn.velneria.children.ui.view.SelectPicPopupWindow;
import cn.velneria.children.utils.AbDateUtil;
import cn.velneria.children.utils.LocationTool;

import com.google.gson.reflect.TypeToken;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.GlideImageLoader;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.GetRequest;
import com.lzy.okhttputils.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class BianJiActivity extends BaseActivity {

    /**
     * Read from the launching intent in initView. Its child id is sent with every save, so the
     * screen must be started with a "kChildUsers" extra.
     */
    private KChildUsers kChildUsers;

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;

    @Bind(R.id.tv_where)
    TextView tvWhere;

    @Bind(R.id.tv_datetime)
    TextView tvDatetime;

    @Bind(R.id.tv_kjfw)
    TextView tvKjfw;

    @Bind(R.id.et_riji)
    EditText etRiji;

    /**
     * Title bar containers that are made visible in initView. The layout presumably hides them by
     * default.
     */
    View leftView;
    View rightView;

    @Bind(R.id.lv_datetime_btn)
    RelativeLayout lvDatetimeBtn;

    @Bind(R.id.lv_kjfw_btn)
    RelativeLayout lvKjfwBtn;

    @Bind(R.id.id_recyclerview_horizontal)
    RecyclerView idRecyclerviewHorizontal;

    @Bind(R.id.iv_addphoto_btn)
    ImageView ivAddphotoBtn;

    @Bind(R.id.iv_weixin_share_btn)
    ImageView ivWeixinShareBtn;

    @Bind(R.id.tv_weixin_share_btn)
    TextView tvWeixinShareBtn;

    @Bind(R.id.iv_qzone_share_btn)
    ImageView ivQzoneShareBtn;

    @Bind(R.id.tv_qzone_share_btn)
    TextView tvQzoneShareBtn;

    private ImagePicker imagePicker;

    private GalleryAdapter mAdapter;

    /**
     * The same list object is handed to GalleryAdapter, so adding to it and notifying the adapter
     * updates the gallery. The save request uploads whatever the list holds at that moment.
     */
    List<File> files;

    /**
     * These flags start false and are flipped by the share rows. They are read only after a save
     * succeeds, so toggling them after pressing save has no effect on a request that is already in
     * flight.
     */
    Boolean qzoneBoolean = false;
    Boolean weixinBoolean = false;

    /**
     * Activity启动的方法
     */
    @Override
    public void initContentView() {
        setContentView(R.layout.activity_bian_ji);
    }

    /**
     * 初始化UI
     */
    @Override
    public void initView() {
        // 获取传递的值
        kChildUsers = (KChildUsers) getIntent().getExtras().get("kChildUsers");

        //titleBar
        mTitleBar.setTitle("编辑");
        // The header ids are looked up through TitleBar rather than findViewById, and the result
        // is cast to the type each header view is expected to have.
        ImageButton leftButton = (ImageButton) mTitleBar.findViewByHeaderId(R.id.ib_titlebar_left);
        leftButton.setImageResource(R.mipmap.ic_back_btn);
        leftView = mTitleBar.findViewByHeaderId(R.id.header_layout_leftview_container);
        leftView.setVisibility(View.VISIBLE);

        //分享SDK
        ShareSDK.initSDK(getContext());

        // The launching intent itself is reused as the result. putExtras merges the new "rs" entry
        // into the extras it already has, so the caller also gets back the kChildUsers extra it
        // sent.
        final Intent data = getIntent();
        //titleBar 左键
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("rs", "我是RsActivity关闭后回传的值！");
                data.putExtras(bundle);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });

        //titleBar右键
        ImageButton rightButton = (ImageButton) mTitleBar.findViewByHeaderId(R.id.ib_titlebar_right);
        // The icon slot on the right is hidden and a text label takes its place as the save
        // action.
        rightButton.setVisibility(View.GONE);

        TextView rightText = (TextView) mTitleBar.findViewByHeaderId(R.id.tv_titlebar_right);
        rightText.setText("保存");
        rightText.setVisibility(View.VISIBLE);
        rightView = mTitleBar.findViewByHeaderId(R.id.header_layout_rightview_container);
        rightView.setVisibility(View.VISIBLE);
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress("正在保存...");
                // Each timeout is 1,000,000 ms, which is about 16.7 minutes, so a slow photo
                // upload is not cut off. Every field is read from the views at the moment of the
                // click. childid calls toString on getChildId(), so that value must be set.
                PostRequest postRequest = OkHttpUtils.post(ApiUrls.GROWING_SAVE_URL)//
                        .connTimeOut(1000000L).readTimeOut(1000000L)
                        .writeTimeOut(1000000L)
                        .params("token", getToken())
                        .params("address", tvWhere.getText().toString())  // 位置
                        .params("riji", etRiji.getText().toString()) // 日记
                        .params("childid",kChildUsers.getChildId().toString()) // 孩子ID
                        .params("userid",getLoginUserId().toString()) // 操作人用户ID
                        .params("timeRecording",tvDatetime.getText().toString()); // 时间记录

                // files is created in initView, so this branch runs after setup even when no photo
                // was picked. In that case the loop simply adds nothing.
                if (files != null) {
                    postRequest.headers("Content-Type", "multipart/form-data");
                    // 添加请求头
                    postRequest.headers("Accept", "text/html");
                    // Each photo becomes its own part, named by its index. For example, three
                    // photos are sent as files0, files1 and files2.
                    for (int i = 0; i < files.size(); i++) {
                        postRequest.params("files"+i, files.get(i));
                    }
                }
                // The anonymous TypeToken subclass keeps the generic type ApiResult<KGrowingup>,
                // so the callback can parse the JSON into that nested type.
                postRequest.execute(new ApiJsonCallback<ApiResult<KGrowingup>>(new TypeToken<ApiResult<KGrowingup>>() {
                }.getType()) {
                    @Override
                    public void onResponse(boolean isFromCache, ApiResult<KGrowingup> kGrowingupApiResult, Request request, @Nullable Response response) {
                        // The progress dialog is closed before the result is checked; on a failed
                        // result the screen stays open and shows the server's message.
                        hideProgress();
                        // Sharing happens only after a successful save, because the shared image
                        // is the server's copy of the photo. Both platforms can be shared to from
                        // one save.
                        if (kGrowingupApiResult.isSuccess()) {
                            if (qzoneBoolean) {// 分享QQ空间
                                Platform.ShareParams sp = new Platform.ShareParams();
                                sp.setTitle(etRiji.getText().toString());
                                sp.setTitleUrl(etRiji.getText().toString()); // 标题的超链接
                                sp.setText(etRiji.getText().toString());
                                // photo holds the stored paths separated by "|", and only the
                                // first one is shared. For example, "a.jpg|b.jpg" yields "a.jpg",
                                // which AddPATH then turns into the URL. An entry saved without
                                // photos still reaches this line with whatever photo value the
                                // server returns.
                                sp.setImageUrl(ApiUrls.AddPATH(kGrowingupApiResult.getResult().getPhoto().split("\\|")[0]));//网络图片rul
                                sp.setSite("亲亲教育");
                                sp.setSiteUrl("亲亲教育");
                                Platform qzone = ShareSDK.getPlatform(QZone.NAME);
                                qzone.setPlatformActionListener(paListener); // 设置分享事件回调
                                // 执行图文分享
                                qzone.share(sp);
                            }
                            if (weixinBoolean) {// 分享微信朋友圈
                                Platform.ShareParams sp = new Platform.ShareParams();
                                sp.setTitle(etRiji.getText().toString());
                                sp.setTitleUrl(etRiji.getText().toString()); // 标题的超链接
                                sp.setText(etRiji.getText().toString());
                                sp.setImageUrl(ApiUrls.AddPATH(kGrowingupApiResult.getResult().getPhoto().split("\\|")[0]));//网络图片rul
                                sp.setSite("亲亲教育");
                                sp.setSiteUrl("亲亲教育");
                                sp.setShareType(2);
                                Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
                                wechat.setPlatformActionListener(paListener); // 设置分享事件回调
                                // 执行图文分享
                                wechat.share(sp);
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("rs", "我是RsActivity关闭后回传的值！");
                            data.putExtras(bundle);
                            // Result code 1800 tells the caller that an entry was saved, which is
                            // different from the RESULT_OK sent by the back button. finish runs
                            // right after both share calls are made.
                            setResult(1800, data);
                            finish();
                        } else {
                            // The screen stays open with the user's text intact, so the user can
                            // try the save again.
                            showToast(kGrowingupApiResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        hideProgress();
                        if (e != null) {
                            e.printStackTrace();
                        }
                        // Any transport error gets the same toast. The exception is only printed,
                        // and the screen stays open.
                        showToast("网络连接失败");
                    }
                });

            }
        });

        // The date is stored as shown in year-month-day form, and this same text is sent as
        // timeRecording.
        tvDatetime.setText(AbDateUtil.getStringByFormat(new Date(),"yyyy-MM-dd"));

        // 根据当前经纬度获取位置
        getLocation();

        // 创建recyclerview实例
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //设置布局管理器，默认垂直
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The RecyclerView is given a horizontal layout manager, so the photos scroll sideways in
        // one row.
        idRecyclerviewHorizontal.setLayoutManager(linearLayoutManager);
        //设置适配器
        files = new ArrayList<>();
        mAdapter = new GalleryAdapter(this, files);
        idRecyclerviewHorizontal.setAdapter(mAdapter);

        //选择图片
        imagePicker = ImagePicker.getInstance();
        // ImagePicker is a singleton, so these settings apply to every screen that uses it until
        // another screen changes them. In multi mode each launch lets the user pick up to 9
        // images, and the crop size and output settings matter only when crop is turned on.
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setMultiMode(true);
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(9);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }

    private SelectPicPopupWindow menuWindow; // 自定义的弹出框类
    private void showSettingFaceDialog() {
        // A new popup is created on every tap and is shown at the bottom centre of the view with
        // id main. The popup reports the button pressed through itemsOnClick.
        menuWindow = new SelectPicPopupWindow(BianJiActivity.this, itemsOnClick);    //实例化SelectPicPopupWindow
        //显示窗口
        menuWindow.showAtLocation(BianJiActivity.this.findViewById(R.id.main),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
    }
    //为弹出窗口实现监听类
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The popup is dismissed first so that it is gone whichever button was pressed,
            // including ids the switch does not handle.
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.btn_take_photo:
                    // setOpenCamera must be set on the shared picker before ImageGridActivity
                    // starts, because that activity reads the setting. Both the camera and gallery
                    // paths use request code 1010, so onActivityResult handles them the same way.
                    imagePicker.setOpenCamera(true);
                    Intent cameraIntent = new Intent(BianJiActivity.this, ImageGridActivity.class);
                    startActivityForResult(cameraIntent, 1010);
                    break;
                case R.id.btn_pick_photo:
                    imagePicker.setOpenCamera(false);
                    Intent intent = new Intent(BianJiActivity.this, ImageGridActivity.class);
                    startActivityForResult(intent, 1010);
                    break;
                default:
                    break;
            }
        }
    };

    private void getLocation(){
        LocationTool mGPSTool = new LocationTool(this);
        // The position is read once, at setup. When it is null, no request is made and tvWhere
        // keeps its layout text.
        Location location = mGPSTool.getLocation();
        if (location != null) {
            GetRequest getRequest = OkHttpUtils.get(ApiUrls.BAIDU_MAP_URL)//
                    .params("location",location.getLatitude()+","+location.getLongitude());
            getRequest.execute(new JsonCallback<BaiduMap>(BaiduMap.class) {
                @Override
                public void onResponse(boolean isFromCache, BaiduMap baiduMap, Request request, @Nullable Response response) {
                    // Only a status of 0 replaces the location text. Any other status, or a failed
                    // request, leaves the text unchanged.
                    if (baiduMap.getStatus() == 0) {
                        tvWhere.setText(baiduMap.getResult().getFormatted_address());
                    }
                }
                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    if (e != null) {
                        e.printStackTrace();
                    }
                }
            });
        }
        // Location updates are stopped right away in both branches, because the coordinates have
        // already been copied into the request.
        mGPSTool.closeLocation();
    }

    /**
     * 初始化 一些预先需要加载的数据
     */
    @Override
    public void initPresenter() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is checked before the request code, so any other result, such as the
        // user backing out, is ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 1010) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // New picks are added after earlier ones and are never replaced. The limit of 9
                // applies to each picker launch, and nothing here caps the total across several
                // launches.
                for (ImageItem image : images) {
                    File file = new File(image.path);
                    files.add(file);
                }

                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * ButterKnife sends the photo-add button to this overload, which takes no view. It only opens
     * the camera-or-gallery popup.
     */
    @OnClick(R.id.iv_addphoto_btn)
    public void onClick() {
        showSettingFaceDialog();
    }

    @OnClick({R.id.ll_weixin_share_btn, R.id.ll_qzone_share_btn})
    public void onClick(View view) {
        // Each share row works as a toggle: the first tap turns the flag on with green text and
        // the selected icon, and the next tap turns it off with black text and the normal icon.
        switch (view.getId()) {
            case R.id.ll_weixin_share_btn:
                // 切换是否分享到微信朋友圈
                if (!weixinBoolean) {
                    weixinBoolean = true;
                    tvWeixinShareBtn.setTextColor(getResources().getColorStateList(R.color.green));
                    ivWeixinShareBtn.setImageResource(R.mipmap.ic_weixin_share_selected);
                } else {
                    tvWeixinShareBtn.setTextColor(getResources().getColorStateList(R.color.black));
                    weixinBoolean = false;
                    ivWeixinShareBtn.setImageResource(R.mipmap.ic_weixin_share);
                }
                break;
            case R.id.ll_qzone_share_btn:
                // 切换是否分享到QQ空间
                if (!qzoneBoolean) {
                    qzoneBoolean = true;
                    tvQzoneShareBtn.setTextColor(getResources().getColorStateList(R.color.green));
                    ivQzoneShareBtn.setImageResource(R.mipmap.ic_qzone_share_selected);
                } else {
                    tvQzoneShareBtn.setTextColor(getResources().getColorStateList(R.color.black));
                    qzoneBoolean = false;
                    ivQzoneShareBtn.setImageResource(R.mipmap.ic_qzone_share);
                }
                break;
        }
    }

    // 分享事件监听器
    private PlatformActionListener paListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
            //分享成功的回调

        }

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
            //分享失败的回调
        }

        @Override
        public void onCancel(Platform platform, int action) {
            //分享取消的回调
        }
    };
}
