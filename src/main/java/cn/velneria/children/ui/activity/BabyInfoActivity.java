/*
 * Shows one child's profile, taken from the "kChildUsers" extra, and lets the user change the
 * photo, name, sex, blood type, birthday date and birth time. Each edit updates the screen first,
 * then saveBaby posts the child id plus only the changed value. A successful reply replaces the
 * stored child, and a failed one makes showSavedBaby redraw the screen from that stored child.
 * Name and blood type are edited in BabyEditActivity and come back through onActivityResult, and
 * the photo comes back from the image grid under request code 1010. The title bar's right button
 * opens a menu whose first entry resets the child's invite code.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.velneria.children.R;
import cn.velneria.children.api.ApiJsonCallback;
import cn.velneria.children.api.ApiResult;
import cn.velneria.children.api.ApiUrls;
import cn.velneria.children.base.BaseActivity;
import cn.velneria.children.model.KChild;
import cn.velneria.children.model.KChildUsers;
import cn.velneria.children.ui.custom.SelectableRoundedImageView;
import cn.velneria.children.ui.custom.TitleBar;
import cn.velneria.children.ui.view.WheelPopupWindow;
import cn.velneria.children.ui.view.WheelTimePickerPopupWindow;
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
import com.lzy.okhttputils.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class BabyInfoActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.iv_baby_photo)
    SelectableRoundedImageView ivBabyPhoto;
    @Bind(R.id.tv_baby_name)
    TextView tvBabyName;
    @Bind(R.id.tv_baby_sex)
    TextView tvBabySex;
    @Bind(R.id.tv_baby_xuexin)
    TextView tvBabyXuexin;
    @Bind(R.id.tv_baby_birthday)
    TextView tvBabyBirthday;
    @Bind(R.id.tv_birthdayhous)
    TextView tvBirthdayhous;
    View leftView;
    View rightView;
    /**
     * Holds the child as the server last confirmed it. Every request takes the child id from here,
     * a successful save replaces its child, and showSavedBaby redraws from it.
     */
    private KChildUsers kChildUsers;

    /**
     * ImagePicker.getInstance returns the picker used by the grid opened from onClick, so these
     * settings decide what comes back with request code 1010. That is one image, with the camera
     * offered, cropped in an 800 by 800 rectangle and written out at 1000 by 1000.
     */
    @Override
    public void initContentView() {
        setContentView(R.layout.activity_baby_info);
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setMultiMode(false);//多图模式
        imagePicker.setShowCamera(true);//显示相机
        imagePicker.setCrop(true);//裁剪框
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(1);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);//裁剪框的形状
        imagePicker.setFocusWidth(800);//裁剪框的宽度
        imagePicker.setFocusHeight(800);//裁剪框的高度
        imagePicker.setOutPutX(1000);//输出的宽度
        imagePicker.setOutPutY(1000);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        mTitleBar.setTitle("宝宝信息");
        // The launching intent must carry a KChildUsers under "kChildUsers". Without it, the next
        // line fails on a null reference.
        kChildUsers = (KChildUsers) getIntent().getExtras().get("kChildUsers");
        // When the image path fails the check, no image is loaded and the layout's own image stays
        // in place.
        if (MyStringUtils.isNotNull(kChildUsers.getKchild().getImg()))
            ImageLoadUtil.setImage(ApiUrls.AddPATH(kChildUsers.getKchild().getImg()), ivBabyPhoto, 100, 100);
        tvBabyName.setText(kChildUsers.getKchild().getName());
        tvBabyXuexin.setText(kChildUsers.getKchild().getBloodType() != null ? kChildUsers.getKchild().getBloodType() : "未知");
        // A null sex leaves the label as the layout set it. Otherwise 0 shows the boy label and
        // any other value shows the girl label.
        if (kChildUsers.getKchild().getSex() != null)
            if (kChildUsers.getKchild().getSex() == 0) {
                tvBabySex.setText("男孩");
            } else {
                tvBabySex.setText("女孩");
            }

        if (kChildUsers.getKchild().getBirthday() != null) {
            // This pattern has a single space, so the split gives the date and the time. For
            // example, "2016-05-03 14:30" becomes "2016-05-03" and "14:30". Both views are read
            // back by the birthday and time pickers, so they must keep these exact formats.
            String date = AbDateUtil.getStringByFormat(kChildUsers.getKchild().getBirthday(), "yyyy-MM-dd HH:mm");
            tvBabyBirthday.setText(date.split(" ")[0]);
            tvBirthdayhous.setText(date.split(" ")[1]);
        }

        ImageButton leftButton = (ImageButton) mTitleBar.findViewByHeaderId(R.id.ib_titlebar_left);
        leftButton.setImageResource(R.mipmap.ic_back_btn);
        leftView = mTitleBar.findViewByHeaderId(R.id.header_layout_leftview_container);
        leftView.setVisibility(View.VISIBLE);
        // The launching intent is reused as the result. Pressing back adds an "rs" string to its
        // extras and returns it with RESULT_OK.
        final Intent data = getIntent();
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("rs", "我是RsActivity关闭后回传的值！");
                data.putExtras(bundle);
                setResult(Activity.RESULT_OK, data);
                BabyInfoActivity.this.finish();
            }
        });

        ImageButton rightButton = (ImageButton) mTitleBar.findViewByHeaderId(R.id.ib_titlebar_right);
        rightButton.setImageResource(R.mipmap.ic_more_btn);
        rightView = mTitleBar.findViewByHeaderId(R.id.header_layout_rightview_container);
        rightView.setVisibility(View.VISIBLE);
        // Opens a three-item menu. The switch acts only on index 0, which asks the server to reset
        // the invite code for this child. The dialog is dismissed after every choice.
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(BabyInfoActivity.this);
                String[] arrangeItems = {"重置邀请码", "删除", "取消"};
                builder.setTitle("更多操作").setItems(arrangeItems, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                OkHttpUtils.get(ApiUrls.BABY_CODERESET_URL)
                                        .params("token", getToken())
                                        .params("childId", kChildUsers.getChildId().toString())
                                        .execute(new ApiJsonCallback<ApiResult<String>>(new TypeToken<ApiResult<String>>() {
                                        }.getType()) {
                                            @Override
                                            public void onResponse(boolean isFromCache, ApiResult<String> babyinfoApiResult, Request request, @Nullable Response response) {
                                                // The reset only reports an outcome. It shows a done
                                                // message on success or the server's message
                                                // otherwise, and leaves the screen unchanged.
                                                showToast(babyinfoApiResult.isSuccess() ? "重置完成" : babyinfoApiResult.getMsg());
                                            }

                                            @Override
                                            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                                                if (e != null) e.printStackTrace();
                                                showToast("网络连接失败");
                                            }
                                        });
                                break;
                        }
                        dialog.dismiss();
                    }
                }).show().setCanceledOnTouchOutside(false);
            }
        });

    }

    /**
     * Dispatches on the tapped view's id. The photo grid uses request code 1010, and both
     * BabyEditActivity launches use 1230.
     */
    @OnClick({R.id.iv_baby_photo, R.id.iv_babyname_btn, R.id.iv_babysex_btn, R.id.iv_babyxuexin_btn, R.id.iv_babybirthday_btn, R.id.iv_babybirthdayhous_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_baby_photo:
                Intent intent = new Intent(BabyInfoActivity.this, ImageGridActivity.class);
                startActivityForResult(intent, 1010);
                break;
            case R.id.iv_babyname_btn:
                // The "type" extra tells BabyEditActivity which field to edit: 0 for the name, 1
                // for the blood type. onActivityResult reads the same value back to decide which
                // field to save.
                Intent nameIntent = new Intent(getContext(), BabyEditActivity.class);
                Bundle namebundle = new Bundle();
                namebundle.putInt("type", 0);
                namebundle.putSerializable("kChildUsers", kChildUsers);
                nameIntent.putExtras(namebundle);
                startActivityForResult(nameIntent, 1230);
                break;
            case R.id.iv_babysex_btn:
                new AlertDialog.Builder(BabyInfoActivity.this)
                        .setTitle("性别")
                        .setSingleChoiceItems(new String[]{"男孩", "女孩"}, tvBabySex.getText().equals("男孩") ? 0 : 1, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, final int which) {
                                if (which == 0) {
                                    // The label changes before the request is sent. A failed save
                                    // in saveBaby restores it.
                                    tvBabySex.setText("男孩");
                                } else {
                                    tvBabySex.setText("女孩");
                                }
                                KChild childDto = new KChild();
                                childDto.setId(kChildUsers.getChildId());
                                // which is 0 for boy and 1 for girl. This matches the encoding
                                // read in initView.
                                childDto.setSex(which);
                                saveBaby(null, childDto);
                                dialog.dismiss();
                            }
                        }).show()
                        .setCanceledOnTouchOutside(false);
                break;
            case R.id.iv_babyxuexin_btn:
                Intent xuexinIntent = new Intent(getContext(), BabyEditActivity.class);
                Bundle xuexinbundle = new Bundle();
                xuexinbundle.putSerializable("kChildUsers", kChildUsers);
                xuexinbundle.putInt("type", 1);
                xuexinIntent.putExtras(xuexinbundle);
                startActivityForResult(xuexinIntent, 1230);
                break;
            case R.id.iv_babybirthday_btn:
                // The popup is given tvBabyBirthday, and its callback receives the picked date
                // string s. That date is joined with the shown time, so s "2016-05-03" and a time
                // label of "14:30" parse as 2016-05-03 14:30. The save therefore keeps the birth
                // time unchanged.
                WheelPopupWindow wheelPopupWindow = new WheelPopupWindow(BabyInfoActivity.this, tvBabyBirthday, new ICallBack() {
                    @Override
                    public void onClickButton(String s) {
                        KChild childDto = new KChild();
                        childDto.setId(kChildUsers.getChildId());
                        Date date = AbDateUtil.getDateByFormat(s + " " + tvBirthdayhous.getText().toString(), "yyyy-MM-dd HH:mm");
                        childDto.setBirthday(date);
                        saveBaby(null, childDto);
                    }
                });
                // Both pickers are shown at the bottom centre of the view with id main, so the
                // layout must contain that id.
                wheelPopupWindow.showAtLocation(findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.iv_babybirthdayhous_btn:
                WheelTimePickerPopupWindow wheelTimePickerPopupWindow = new WheelTimePickerPopupWindow(BabyInfoActivity.this, tvBirthdayhous, new ICallBack() {
                    @Override
                    public void onClickButton(String s) {
                        KChild childDto = new KChild();
                        childDto.setId(kChildUsers.getChildId());
                        // This mirrors the birthday picker: the shown date comes first, then the
                        // picked time, in the same pattern.
                        Date date = AbDateUtil.getDateByFormat(tvBabyBirthday.getText().toString() + " " + s, "yyyy-MM-dd HH:mm");
                        childDto.setBirthday(date);
                        saveBaby(null, childDto);
                    }
                });
                wheelTimePickerPopupWindow.showAtLocation(findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        // Branches on resultCode, not requestCode, so BabyEditActivity reports a change by
        // finishing with result code 1230. "type" 0 means a new name under "name". Any other value
        // means a blood type under "xuexing".
        if (resultCode == 1230) {
            Bundle bundle = data.getExtras();
            int type = bundle.getInt("type");
            KChild childDto = new KChild();
            childDto.setId(kChildUsers.getChildId());
            if (type == 0) {
                String name = bundle.getString("name");
                tvBabyName.setText(name);
                childDto.setName(name);
                saveBaby(null, childDto);
            } else {
                String xuexing = bundle.getString("xuexing");
                tvBabyXuexin.setText(xuexing);
                childDto.setBloodType(xuexing);
                saveBaby(null, childDto);
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == 1010)   //是否是返回的图片选择码
        {
            KChild childDto = new KChild();
            childDto.setId(kChildUsers.getChildId());
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);  //得到选择的图片
            //因为单选所以获取到对应图片集合中的第一张图片
            ImageLoadUtil.setImage("file://" + images.get(0).path, ivBabyPhoto, 100, 100);
            // childDto carries only the id, so this request sends the file and no other field.
            saveBaby(new File(images.get(0).path), childDto);
        }
    }

    /**
     * Posts token and id every time, then adds each of file, name, sex, bloodType and birthday
     * only when it is non-null. A dto with one value set therefore changes only that field. For
     * example, picking the girl label sends token, id and sex "1". The birthday goes back in the
     * "yyyy-MM-dd HH:mm" pattern that initView splits.
     */
    public void saveBaby(File file, KChild childDto) { // 保存宝宝信息
        PostRequest postRequest = OkHttpUtils.post(ApiUrls.BABY_UPDATE_URL);
        postRequest.params("token", getToken());
        postRequest.params("id", childDto.getId().toString());
        if (file != null) {
            postRequest.params("file", file);
        }
        if (childDto.getName() != null) {
            postRequest.params("name", childDto.getName());
        }
        if (childDto.getSex() != null) {
            postRequest.params("sex", childDto.getSex().toString());
        }
        if (childDto.getBloodType() != null) {
            postRequest.params("bloodType", childDto.getBloodType());
        }
        if (childDto.getBirthday() != null) {
            postRequest.params("birthday", AbDateUtil.getStringByFormat(childDto.getBirthday(), "yyyy-MM-dd HH:mm"));
        }
        postRequest.execute(new ApiJsonCallback<ApiResult<KChild>>(new TypeToken<ApiResult<KChild>>() {
        }.getType()) {
            @Override
            public void onResponse(boolean isFromCache, ApiResult<KChild> kChildApiResult, Request request, @Nullable Response response) {
                if (kChildApiResult.isSuccess()) {
                    // The server's child becomes the stored copy, so a later failed save rolls
                    // back to this state and not to the one loaded at start.
                    kChildUsers.setKchild(kChildApiResult.getResult());
                } else {
                    // Shows the server's message, then redraws every field from the stored child.
                    // This takes back the label or photo the edit had already put on screen.
                    showToast(kChildApiResult.getMsg());
                    showSavedBaby();
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // Hides the progress indicator, then reports the network failure and rolls the
                // screen back the same way as a refused save.
                hideProgress();
                if (e != null) e.printStackTrace();
                showToast("网络连接失败");
                showSavedBaby();
            }
        });
    }

    /**
     * Shows the child as the server last stored it, taking back an edit that was not saved.
     */
    private void showSavedBaby() {
        // This follows initView's rules, except that a missing image path sets the default photo.
        // That difference matters here because a failed photo upload has already replaced the
        // preview.
        KChild kchild = kChildUsers.getKchild();
        if (MyStringUtils.isNotNull(kchild.getImg())) {
            ImageLoadUtil.setImage(ApiUrls.AddPATH(kchild.getImg()), ivBabyPhoto, 100, 100);
        } else {
            ivBabyPhoto.setImageResource(R.drawable.ic_default_photo);
        }
        tvBabyName.setText(kchild.getName());
        tvBabyXuexin.setText(kchild.getBloodType() != null ? kchild.getBloodType() : "未知");
        if (kchild.getSex() != null) {
            tvBabySex.setText(kchild.getSex() == 0 ? "男孩" : "女孩");
        }
        if (kchild.getBirthday() != null) {
            String date = AbDateUtil.getStringByFormat(kchild.getBirthday(), "yyyy-MM-dd HH:mm");
            tvBabyBirthday.setText(date.split(" ")[0]);
            tvBirthdayhous.setText(date.split(" ")[1]);
        }
    }
}
