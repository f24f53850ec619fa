/*
 * Edits one attribute of a baby passed in the launching intent: its nickname when the type extra
 * is 0, otherwise its blood type. initView reads the KChildUsers and type extras, shows the
 * matching input with the current value preselected, and sets up the title bar buttons. Save
 * returns the new value with the type under result code 1230. Back returns only a message extra
 * with RESULT_OK, so the caller can tell the two apart by code.
 */
package cn.velneria.children.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.framework.ShareSDK;
import cn.velneria.children.R;
import cn.velneria.children.base.BaseActivity;
import cn.velneria.children.model.KChildUsers;
import cn.velneria.children.ui.custom.TitleBar;
import cn.velneria.children.ui.view.NestRadioGroup;

/**
 * 编辑宝宝小名或血型
 */
public class BabyEditActivity extends BaseActivity
{
	@Bind(R.id.titleBar)
	TitleBar mTitleBar;
	@Bind(R.id.ll_babyname)
	LinearLayout llBabyname;
	@Bind(R.id.et_text)
	EditText etText;
	@Bind(R.id.rg_xuexing)
	NestRadioGroup rgXuexing;
	@Bind(R.id.xuexing_o)
	RadioButton xuexingO;
	@Bind(R.id.xuexing_a)
	RadioButton xuexingA;
	@Bind(R.id.xuexing_b)
	RadioButton xuexingB;
	@Bind(R.id.xuexing_ab)
	RadioButton xuexingAb;
	@Bind(R.id.xuexing_wz)
	RadioButton xuexingWz;
	View leftView;
	View rightView;
	KChildUsers kChildUsers;
	private int type;

	@Override
	public void initContentView()
	{
		setContentView(R.layout.activity_baby_edit);
	}

	@Override
	public void initView()
	{
		// The intent must carry both extras, and the type extra selects the mode for both display
		// and save.
		Bundle bundle = getIntent().getExtras();
		kChildUsers = (KChildUsers)bundle.get("kChildUsers");
		type = bundle.getInt("type");
		if (type == 0)
		{
			mTitleBar.setTitle("小名");
			etText.setText(kChildUsers.getKchild().getName()); //显示老昵称
			llBabyname.setVisibility(View.VISIBLE);
			rgXuexing.setVisibility(View.GONE);
		}
		else
		{
			mTitleBar.setTitle("血型");
			// A null value, or a stored value matching none of the four listed types, preselects
			// the unknown button.
			if (kChildUsers.getKchild().getBloodType() != null)
			{
				switch (kChildUsers.getKchild().getBloodType())
				{
					case "O型"://显示老血型
					{
						xuexingO.setChecked(true);
						break;
					}
					case "A型"://显示老血型
					{
						xuexingA.setChecked(true);
						break;
					}
					case "B型"://显示老血型
					{
						xuexingB.setChecked(true);
						break;
					}
					case "AB型"://显示老血型
					{
						xuexingAb.setChecked(true);
						break;
					}
					case "未知"://显示老血型
					{
						xuexingWz.setChecked(true);
						break;
					}
					default://显示老血型
					{
						xuexingWz.setChecked(true);
						break;
					}
				}
			}
			else
			{
				xuexingWz.setChecked(true);
			}

			llBabyname.setVisibility(View.GONE);
			rgXuexing.setVisibility(View.VISIBLE);
		}

		ImageButton leftButton = (ImageButton)mTitleBar.findViewByHeaderId(R.id.ib_titlebar_left);
		leftButton.setImageResource(R.mipmap.ic_back_btn);
		leftView = mTitleBar.findViewByHeaderId(R.id.header_layout_leftview_container);
		leftView.setVisibility(View.VISIBLE);
		ShareSDK.initSDK(getContext());
		// The launching intent is reused as the result intent for both buttons.
		final Intent data = this.getIntent();
		leftButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Bundle bundle = new Bundle();
				bundle.putString("rs", "我是RsActivity关闭后回传的值！");
				data.putExtras(bundle);
				setResult(RESULT_OK, data);
				finish();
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
				Bundle bundle = new Bundle();
				// The type is sent back so that one result handler can tell which attribute
				// changed.
				if (type == 0)
				{   //回传小名
					bundle.putString("name", etText.getText().toString());
					bundle.putInt("type", type);
					data.putExtras(bundle);
					setResult(1230, data);
				}
				else
				{  //回传血型
					// Maps the checked button back to the same label strings used to preselect it;
					// for example, the A button yields A型.
					RadioButton radioButton = (RadioButton)findViewById(rgXuexing.getCheckedRadioButtonId());
					String xuexing = "";
					switch (radioButton.getId())
					{
						case R.id.xuexing_o:
						{
							xuexing = "O型";
							break;
						}
						case R.id.xuexing_a:
						{
							xuexing = "A型";
							break;
						}
						case R.id.xuexing_b:
						{
							xuexing = "B型";
							break;
						}
						case R.id.xuexing_ab:
						{
							xuexing = "AB型";
							break;
						}
						case R.id.xuexing_wz:
						{
							xuexing = "未知";
							break;
						}
					}

					bundle.putString("xuexing", xuexing);
					bundle.putInt("type", type);

					data.putExtras(bundle);
					setResult(1230, data);
				}

				// Both branches end here, so save closes the screen after setting its result.
				finish();
			}
		});
	}


	@Override
	public void initPresenter()
	{

	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}
}
