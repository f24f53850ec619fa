/*
 * Body-condition picker for one child on one day. Building the window requests the list of
 * condition types, and when they arrive each becomes a row, with the current condition
 * highlighted. Tapping a row saves that type for the child and day in kHealth, and the window
 * closes once the server accepts it. Server messages and network failures show as toasts on the
 * owning activity.
 */
package cn.velneria.children.ui.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.List;

import cn.velneria.children.R;
import cn.velneria.children.api.ApiJsonCallback;
import cn.velneria.children.api.ApiResult;
import cn.velneria.children.api.ApiUrls;
import cn.velneria.children.base.BaseActivity;
import cn.velneria.children.model.KHealth;
import cn.velneria.children.utils.AbDateUtil;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 身体情况：列出服务端的身体情况类型，选中的一项存为该宝宝当天的身体情况后关闭
 */
public class SbqkPopupWindow extends PopupWindow {

    /**
     * The context cast to BaseActivity, used for the token, the toasts and inflation.
     */
    private final BaseActivity activity;
    /**
     * Gives the child id, the day and the condition now set; childid must be non-null because save
     * calls toString on it.
     */
    private final KHealth kHealth;
    private final LinearLayout llSbqk;

    public SbqkPopupWindow(Activity context, KHealth kHealth) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_sbqk, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = (BaseActivity) context;
        this.kHealth = kHealth;
        llSbqk = (LinearLayout) getContentView().findViewById(R.id.ll_sbqk);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        // The request is asynchronous, so the window opens empty and fills in when the types
        // arrive.
        OkHttpUtils.get(ApiUrls.JKGL_SELTYPE_URL)
                .params("token", activity.getToken())
                .execute(new ApiJsonCallback<ApiResult<List<String>>>(new TypeToken<ApiResult<List<String>>>() {
                }.getType()) {
                    @Override
                    public void onResponse(boolean isFromCache, ApiResult<List<String>> types, Request request, @Nullable Response response) {
                        // On a result that is not a success, only its message is shown and no rows
                        // are added.
                        if (types.isSuccess()) {
                            showTypes(types.getResult());
                        } else {
                            activity.showToast(types.getMsg());
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        activity.showToast("网络连接失败");
                    }
                });
    }

    private void showTypes(List<String> types) {
        for (final String type : types) {
            TextView item = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_sbqk, llSbqk, false);
            item.setText(type);
            // Highlights the type that equals the stored condition; with no stored condition
            // nothing is selected.
            item.setSelected(type.equals(kHealth.getSbqk()));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    save(type);
                }
            });
            // Rows are appended, and this runs only once per window, after the type request
            // succeeds.
            llSbqk.addView(item);
        }
    }

    private void save(String type) {
        // Sends the date as yyyy-MM-dd text and the chosen type as sbqk, along with the token and
        // the child id.
        OkHttpUtils.get(ApiUrls.JKGL_SAVE_HEALTH_URL)
                .params("token", activity.getToken())
                .params("childid", kHealth.getChildid().toString())
                .params("shijan", AbDateUtil.getStringByFormat(kHealth.getShijan(), "yyyy-MM-dd"))
                .params("sbqk", type)
                .execute(new ApiJsonCallback<ApiResult<KHealth>>(new TypeToken<ApiResult<KHealth>>() {
                }.getType()) {
                    @Override
                    public void onResponse(boolean isFromCache, ApiResult<KHealth> result, Request request, @Nullable Response response) {
                        // The window closes only on success; on a failure it stays open so another
                        // type can be picked.
                        if (result.isSuccess()) {
                            dismiss();
                        } else {
                            activity.showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        activity.showToast("网络连接失败");
                    }
                });
    }
}
