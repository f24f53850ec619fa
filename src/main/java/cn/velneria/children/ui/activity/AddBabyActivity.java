/*
 * Lets the user enter a new baby's photo, name, birthday, sex and relation, then posts them to the
 * save endpoint. initView builds the title bar and its save action. Taps on the photo row or the
 * birthday text reach onClick, which opens a camera-or-album chooser or a date wheel tied to the
 * birthday text. A chosen picture comes back through picSelectSuccess, which writes it to a cache
 * file. The save action attaches that file only if one was written, and on a successful response
 * the screen closes with result code 1700.
 */
package cn.velneria.children.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.velneria.children.R;
import cn.velneria.children.api.ApiJsonCallback;
import cn.velneria.children.api.ApiUrls;
import cn.velneria.children.base.BaseCameraActivity;
import cn.velneria.children.ui.custom.SelectableRoundedImageView;
import cn.velneria.children.ui.custom.TitleBar;
import cn.velneria.children.ui.view.SelectPicPopupWindow;
import cn.velneria.children.ui.view.WheelPopupWindow;
import cn.velneria.children.utils.BitmapUtil;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 添加宝宝
 */
public class AddBabyActivity extends BaseCameraActivity
{
	@Bind(R.id.titleBar)
	TitleBar mTitleBar;
	@Bind(R.id.img_add_photo)
	SelectableRoundedImageView imgAddPhoto;
	@Bind(R.id.tv_baby_name)
	EditText tvBabyName;
	@Bind(R.id.tv_baby_birthday)
	TextView tvBabyBirthday;
	@Bind(R.id.rb_nanhai)
	RadioButton rbNanhai;
	@Bind(R.id.rb_nvhai)
	RadioButton rbNvhai;
	@Bind(R.id.rb_mama)
	RadioButton rbMama;
	@Bind(R.id.rb_baba)
	RadioButton rbBaba;
	@Bind(R.id.rb_other)
	RadioButton rbOther;
	SelectPicPopupWindow menuWindow;
	View leftView;
	View rightView;

	/**
	 * Cached copy of the chosen photo; it stays null until a write in picSelectSuccess succeeds,
	 * and a later pick replaces it.
	 */
	private File file;

	@Override
	public void initContentView()
	{
		setContentView(R.layout.activity_addbaby);
	}

	@Override
	public void initView()
	{
		mTitleBar.setTitle("添加宝宝");
		ImageButton leftButton = (ImageButton)mTitleBar.findViewByHeaderId(R.id.ib_titlebar_left);
		leftButton.setImageResource(R.mipmap.ic_back_btn);
		leftView = mTitleBar.findViewByHeaderId(R.id.header_layout_leftview_container);
		leftView.setVisibility(View.VISIBLE);
		// The launching intent is reused as the result intent in the save callback.
		final Intent data = this.getIntent();
		leftButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				AddBabyActivity.this.finish();
			}
		});
		ImageButton rightButton = (ImageButton)mTitleBar.findViewByHeaderId(R.id.ib_titlebar_right);
		rightButton.setVisibility(View.GONE);
		TextView rightText = (TextView)mTitleBar.findViewByHeaderId(R.id.tv_titlebar_right);
		rightText.setText("保存");
		rightText.setVisibility(View.VISIBLE);
		rightView = mTitleBar.findViewByHeaderId(R.id.header_layout_rightview_container);
		rightView.setVisibility(View.VISIBLE);

		rightText.setOnClickListener(new View.OnClickListener()
		{


			@Override
			public void onClick(View v)
			{
				// Sex is 0 only when the first sex button is checked; any other state, including
				// neither button checked, sends 1.
				Integer sex = 0;

				if (!rbNanhai.isChecked())
				{
					sex = 1;
				}
				// Relation code is 0 for the mother button, 1 for the father button and 2
				// otherwise, so the other button and no choice both send 2.
				Integer nexus = 2;

				if (rbMama.isChecked())
				{
					nexus = 0;
				}
				else if (rbBaba.isChecked())
				{
					nexus = 1;
				}

				PostRequest postRequest = OkHttpUtils.post(ApiUrls.BABY_SAVE_URL)
						.params("kchild.name",tvBabyName.getText().toString())
						.params("kchild.sex",sex.toString())
						.params("kchild.birthday",tvBabyBirthday.getText().toString())
						.params("nexus",nexus.toString())
						.params("token",getToken());
				// Without a photo the request carries text params only; with one it adds the file
				// part and the multipart headers.
				if(file != null)
				{
					postRequest.params("file",file);
					postRequest.headers("Content-Type","multipart/form-data");
					postRequest.headers("Accept","text/html");
				}

				postRequest.execute(new ApiJsonCallback<String>(String.class) {
					@Override
					public void onResponse(boolean isFromCache, String result, Request request, @Nullable Response response) {
						Bundle bundle = new Bundle();
						bundle.putString("rs", "我是RsActivity关闭后回传的值！");
						data.putExtras(bundle);
						// The caller recognises this result by code 1700.
						AddBabyActivity.this.setResult(1700, data);
						AddBabyActivity.this.finish();
					}

					@Override
					public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
						if(e != null){
							e.printStackTrace();
						}
						// On failure the screen stays open, so the user can retry the save.
						showToast("网络连接失败");
					}
				});

			}
		});
	}

	@Override
	public void initPresenter()
	{

	}


	//实现选择照片成功方法
	@Override
	protected void picSelectSuccess(Bitmap bitmap)
	{
		imgAddPhoto.setImageBitmap(bitmap);
		// Each pick writes a new jpg named after the current time in milliseconds inside the app's
		// image cache directory, e.g. 1234567890123.jpg.
		File cacheDir = StorageUtils.getOwnCacheDirectory(getApplicationContext(), "imageloader/Cache");
		String targetPath = cacheDir.getPath()+"/"+new Date().getTime()+".jpg";
		if(BitmapUtil.saveBitmap(bitmap,targetPath))
		{
			file = new File(targetPath);
		}
	}

	//为弹出窗口实现监听类
	private View.OnClickListener itemsOnClick = new View.OnClickListener()
	{

		@Override
		public void onClick(View v)
		{
			// Dismisses the chooser before starting the camera or the album; both pass 200 by 200
			// as their size arguments.
			menuWindow.dismiss();
			switch (v.getId())
			{
				case R.id.btn_take_photo:
					openCamera(new Date().getTime()+ "", 200,200);
					break;
				case R.id.btn_pick_photo:
					openAlbum(200,200);
					break;
				default:
					break;
			}
		}
	};

	private void showSettingFaceDialog()
	{
		//实例化SelectPicPopupWindow
		menuWindow = new SelectPicPopupWindow(this, itemsOnClick);
		//显示窗口
		menuWindow.showAtLocation(this.findViewById(R.id.main), Gravity.BOTTOM| Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	public void openWheelWindow()
	{
		// The birthday text view is handed to the wheel, and the save action sends whatever text
		// that view holds as the birthday.
		WheelPopupWindow wheelWindow = new WheelPopupWindow(this,tvBabyBirthday,null);
		wheelWindow.showAtLocation(this.findViewById(R.id.main), Gravity.BOTTOM| Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	@OnClick({R.id.rl_add_photo, R.id.tv_baby_birthday})
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.rl_add_photo://添加照片
				showSettingFaceDialog();
				break;
			case R.id.tv_baby_birthday://出生日期
				openWheelWindow();
				break;
			default:
				break;
		}
	}

}
