/*
 * Shows and edits the logged-in user's profile: photo, nickname, sex and birthday. initContentView
 * inflates the layout and configures the image picker for a single cropped photo. initView sets up
 * the title bar and calls loadUser, which fills the views from a cached copy and then a network
 * copy of the user. Each edit (picker result, nickname returned by the edit screen, sex dialog,
 * birthday wheel) first updates its view. It then builds a KUser holding only the changed field
 * and posts it through saveUser, whose successful response replaces kUser and redraws every view.
 */
package cn.velneria.children.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.velneria.children.R;
import cn.velneria.children.api.ApiJsonCallback;
import cn.velneria.children.api.ApiResult;
import cn.velneria.children.api.ApiUrls;
import cn.velneria.children.base.BaseActivity;
import cn.velneria.children.model.KUser;
import cn.velneria.children.ui.custom.SelectableRoundedImageView;
import cn.velneria.children.ui.custom.TitleBar;
import cn.velneria.children.ui.view.WheelPopupWindow;
import cn.velneria.children.ui.view.interfaces.ICallBack;
import cn.velneria.children.utils.AbDateUtil;
import cn.velneria.children.utils.ImageLoadUtil;
import cn.velneria.children.utils.MyStringUtils;

import com.google.gson.reflect.TypeToken;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.GlideImageLoader;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 个人中心
 */
public class PersonActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.tv_birthday)
    TextView tvBirthday;
    @Bind(R.id.iv_photo)
    SelectableRoundedImageView ivPhoto;
    @Bind(R.id.rl_photo_btn)
    RelativeLayout rlPhotoBtn;
    @Bind(R.id.tv_baby_name)
    TextView tvName;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.rb_baba)
    RadioButton rbBaba;
    @Bind(R.id.rb_mama)
    RadioButton rbMama;
    /**
     * Left container of the title bar, made visible in initView.
     */
    View leftView;
    /**
     * Latest user from the server; null until loadUser or saveUser gets a successful result, and
     * handed to the nickname editor as it stands.
     */
    private KUser kUser;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_person);

        /**
         * 图片选择
         */
        ImagePicker imagePicker = ImagePicker.getInstance();
        // These settings are applied to the instance getInstance returns, so they must be in place
        // before rl_photo_btn opens ImageGridActivity.
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setMultiMode(false);                      //设置单选或多选模式
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                           //允许裁剪
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(1);                    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素

    }

    @Override
    public void initView() {
        mTitleBar.setTitle("个人中心");
        ImageButton leftButton = ((ImageButton) mTitleBar.findViewByHeaderId(R.id.ib_titlebar_left));
        leftButton.setImageResource(R.mipmap.ic_back_btn);
        leftView = mTitleBar.findViewByHeaderId(R.id.header_layout_leftview_container);
        leftView.setVisibility(View.VISIBLE);

        // Intent that launched this screen; the back click adds an "rs" string extra to it,
        // returns it with RESULT_OK as this activity's result, and finishes.
        final Intent data = getIntent();
        leftButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //这个Bundle是返回值
                Bundle bundle = new Bundle();
                bundle.putString("rs", "我是RsActivity关闭后回传的值！");
                data.putExtras(bundle);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });

        // The profile request starts once the title bar is set up; its response fills the views
        // asynchronously.
        loadUser();
    }

    @Override
    public void initPresenter() {

    }

    public void loadUser() {
        // With FIRST_CACHE_THEN_REQUEST under the key "cacheUserKey", onResponse can run twice. It
        // runs first with the cached copy (isFromCache true), then with the network result, and
        // each pass redraws the views.
        OkHttpUtils.get(ApiUrls.USER_URL)
                .cacheKey("cacheUserKey")
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .params("token", getToken())
                .execute(new ApiJsonCallback<ApiResult<KUser>>(new TypeToken<ApiResult<KUser>>() {
                }.getType()) {
                    // A result that is not a success changes nothing on screen. The photo loads
                    // only for a non-empty path, prefixed by ApiUrls.AddPATH, at 100 by 100.
                    @Override
                    public void onResponse(boolean isFromCache, ApiResult<KUser> kUserApiResult, Request request, @Nullable Response response) {
                        if (kUserApiResult.isSuccess()) {
                            kUser = kUserApiResult.getResult();
                            if (MyStringUtils.isNotNull(kUser.getImg()))
                                ImageLoadUtil.setImage(ApiUrls.AddPATH(kUser.getImg()), ivPhoto, 100, 100);
                            if (MyStringUtils.isNotNull(kUser.getNichen()))
                                tvName.setText(kUser.getNichen());
                            if (kUser.getSex() != null) {
                                // Sex 0 shows "男" and any other non-null value shows "女"; the sex
                                // dialog saves its item index with the same mapping.
                                if (kUser.getSex().intValue() == 0) {
                                    tvSex.setText("男");
                                } else {
                                    tvSex.setText("女");
                                }
                            }
                            if (kUser.getBirthday() != null) {
                                // The birthday is shown as a date only, e.g. "2015-06-01".
                                tvBirthday.setText(AbDateUtil.getStringByFormat(kUser.getBirthday(), "yyyy-MM-dd"));
                            }

                        }
                    }

                    // Errors only hide the progress indicator and log; the views keep what they
                    // showed, including a cached copy already drawn.
                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        hideProgress();
                        if (e != null)
                            e.printStackTrace();
                    }
                });
    }

    /**
     * Posts a partial update: the token always, plus the file, nickname, birthday and sex each
     * only when non-null, so a caller fills just the field it changed. Of the KUser, only those
     * three fields are read.
     */
    public void saveUser(File file, KUser okUser) {
        PostRequest postRequest = OkHttpUtils.post(ApiUrls.USER_UPDATE_URL);
        postRequest.params("token", getToken());
        if (file != null) {
            // Passing a File makes the request upload it under the field name "file".
            postRequest.params("file", file);
        }
        if (okUser.getNichen() != null) {
            postRequest.params("nichen", okUser.getNichen());
        }
        if (okUser.getBirthday() != null) {
            // The birthday is sent with hours and minutes, so a date parsed from "2015-06-01" goes
            // out as "2015-06-01 00:00".
            postRequest.params("birthday", AbDateUtil.getStringByFormat(okUser.getBirthday(), "yyyy-MM-dd HH:mm"));
        }
        if (okUser.getSex() != null) {
            // Sex is sent as decimal text, "0" or "1" when it comes from the dialog.
            postRequest.params("sex", okUser.getSex().toString());
        }
        postRequest.execute(new ApiJsonCallback<ApiResult<KUser>>(new TypeToken<ApiResult<KUser>>() {
        }.getType()) {
            // On success the server's copy replaces kUser and every view is redrawn from it as in
            // loadUser, so the server value overwrites what the caller already displayed.
            @Override
            public void onResponse(boolean isFromCache, ApiResult<KUser> kUserApiResult, Request request, @Nullable Response response) {
                if (kUserApiResult.isSuccess()) {
                    kUser = kUserApiResult.getResult();
                    if (MyStringUtils.isNotNull(kUser.getImg()))
                        ImageLoadUtil.setImage(ApiUrls.AddPATH(kUser.getImg()), ivPhoto, 100, 100);
                    if (MyStringUtils.isNotNull(kUser.getNichen()))
                        tvName.setText(kUser.getNichen());
                    if (kUser.getSex() != null) {
                        if (kUser.getSex().intValue() == 0) {
                            tvSex.setText("男");
                        } else {
                            tvSex.setText("女");
                        }
                    }
                    if (kUser.getBirthday() != null) {
                        tvBirthday.setText(AbDateUtil.getStringByFormat(kUser.getBirthday(), "yyyy-MM-dd"));
                    }
                }
            }

            // Unlike loadUser, a failure here is reported with a toast; a value the caller already
            // wrote to a view stays shown.
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e != null)
                    e.printStackTrace();
                showToast("网络连接失败");
            }
        });
    }

    /**
     * Each bound tap arrives here and is routed by view id.
     */
    @OnClick({R.id.tv_birthday, R.id.rl_photo_btn, R.id.iv_name_btn, R.id.iv_sex_btn, R.id.rg_guanxi, R.id.iv_babybirthday_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            // Request code 1010 is the one onActivityResult checks when the picker returns.
            case R.id.rl_photo_btn:
                Intent intent = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent, 1010);
                break;
            case R.id.iv_name_btn:
                // The current kUser goes to UserEditActivity as a Serializable extra under
                // "kUser", with request code 1230.
                Intent nameIntent = new Intent(getContext(), UserEditActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("kUser", kUser);
                nameIntent.putExtras(bundle);
                startActivityForResult(nameIntent, 1230);
                break;
            case R.id.iv_sex_btn:
                // The preselected item is 0 when tvSex reads "男" and 1 otherwise, including while
                // it is still empty. Touches outside the shown dialog do not close it.
                new AlertDialog.Builder(this)
                        .setTitle("性别")
                        .setSingleChoiceItems(
                                new String[]{"男", "女"},
                                tvSex.getText().equals("男") ? 0 : 1,
                                new DialogInterface.OnClickListener() {
                                    // which is the item index, 0 or 1. The text is set before the
                                    // request so the choice shows at once, and the same index is
                                    // saved as the sex value.
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (which == 0) {
                                            tvSex.setText("男");
                                        } else {
                                            tvSex.setText("女");
                                        }
                                        KUser kUser = new KUser();
                                        kUser.setId(getLoginUserId());
                                        kUser.setSex(which);
                                        saveUser(null, kUser);
                                        dialog.dismiss();
                                    }
                                }
                        ).show().setCanceledOnTouchOutside(false);
                break;
            case R.id.tv_birthday:
                // The popup is given tvBirthday. The callback's string is parsed with the pattern
                // yyyy-MM-dd, so it must be in that form for the Date to be built before saving.
                WheelPopupWindow wheelWindow = new WheelPopupWindow(this, tvBirthday, new ICallBack() {
                    @Override
                    public void onClickButton(String str) {
                        KUser kUser = new KUser();
                        kUser.setId(getLoginUserId());
                        Date date = AbDateUtil.getDateByFormat(str, "yyyy-MM-dd");
                        kUser.setBirthday(date);
                        saveUser(null, kUser);
                    }
                });
                // The popup is shown over the view with id main, at the bottom, horizontally
                // centred, with no offset.
                wheelWindow.showAtLocation(findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This branch tests the result code 1230, not the request code. The returned extras supply
        // "nichen", which is shown at once and then posted alone.
        if (resultCode == 1230) {
            Bundle bundle = data.getExtras();
            KUser kUser = new KUser();
            kUser.setId(getLoginUserId());
            String nichen = bundle.getString("nichen");
            tvName.setText(nichen);
            kUser.setNichen(nichen);
            saveUser(null, kUser);
        }
        // Picker result: the picker's result code with request 1010. Only the first item is read,
        // which fits the select limit of 1 set in initContentView.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == 1010) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            ImageLoadUtil.setImage("file://" + images.get(0).path, ivPhoto, 100, 100);
            KUser kUser = new KUser();
            kUser.setId(getLoginUserId());
            saveUser(new File(images.get(0).path), kUser);

        }
    }

}
