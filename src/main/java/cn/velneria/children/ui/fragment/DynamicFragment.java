/*
 * Shows the children linked to the current token in a list with a header of action buttons,
 * loading them from the baby endpoint with a per-user cache. initView wires the header and list,
 * then starts getBabyList, whose callback swaps in the fetched list and a new adapter and toggles
 * the no-child image. Clicks go through onClick(View, Integer), which opens other screens for a
 * result, and onActivityResult then binds an invite code or reloads the list. View fields are
 * bound in onCreateView and unbound in onDestroyView, so a late network reply checks getView()
 * before touching them.
 */
package cn.velneria.children.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.velneria.children.R;
import cn.velneria.children.api.ApiJsonCallback;
import cn.velneria.children.api.ApiResult;
import cn.velneria.children.api.ApiUrls;
import cn.velneria.children.base.BaseFragment;
import cn.velneria.children.model.KChildUsers;
import cn.velneria.children.ui.activity.AddBabyActivity;
import cn.velneria.children.ui.activity.ChatActivity;
import cn.velneria.children.ui.activity.InvitecodeActivity;
import cn.velneria.children.ui.activity.JkglActivity;
import cn.velneria.children.ui.activity.JkspActivity;
import cn.velneria.children.ui.activity.KaoQingActivity;
import cn.velneria.children.ui.activity.KcbActivity;
import cn.velneria.children.ui.activity.QuanActivity;
import cn.velneria.children.ui.activity.XxbxActivity;
import cn.velneria.children.ui.activity.YdxxActivity;
import cn.velneria.children.ui.adapter.DynamicAdapter;
import cn.velneria.children.ui.custom.TitleBar;

import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * <p>动态模块</p>
 */
public class DynamicFragment extends BaseFragment {
    /**
     * Rebuilt whenever a fetch succeeds, because each new result list needs an adapter built
     * around it.
     */
    DynamicAdapter dynamicAdapter;
    /**
     * Starts empty so the first adapter has something to wrap; getBabyList replaces this reference
     * instead of filling it, and onClick indexes into whichever list is current.
     */
    List<KChildUsers> list = new ArrayList<KChildUsers>();
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.lv_dynamic)
    ListView lvDynamic;
    @Bind(R.id.iv_nobaby)
    ImageView ivNobaby;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_dynamic;
    }

    @Override
    public void initView() {
        mTitleBar.setTitle("动态");

        // This first adapter wraps the empty list and shows nothing until getBabyList installs a
        // new adapter over the fetched list.
        dynamicAdapter = new DynamicAdapter(getContext(), this, list);

        //创建头部
        LinearLayout headerViewLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.list_head_dynamic, null);

        // The header is added before setAdapter, which older platform versions require for header
        // views.
        lvDynamic.addHeaderView(headerViewLayout);
        lvDynamic.setAdapter(dynamicAdapter);

        // Both header buttons share the onClick field, which passes a null position, so no child
        // is attached to these launches.
        headerViewLayout.findViewById(R.id.iv_addbaby).setOnClickListener(onClick);
        headerViewLayout.findViewById(R.id.iv_invitecode_btn).setOnClickListener(onClick);
        lvDynamic.setOnItemClickListener(itemOnClick);
        getBabyList();
    }

    //listView的item点击事件
    private AdapterView.OnItemClickListener itemOnClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        }
    };

    /**
     * 同步获取宝贝列表
     */
    private void getBabyList() {
        // The cache key includes the user id, so different accounts on one device do not share a
        // cached list. With FIRST_CACHE_THEN_REQUEST, onResponse can run twice: first with
        // isFromCache true for stored data, then for the network reply, and each run rebuilds the
        // list.
        OkHttpUtils.get(ApiUrls.BABY_URL)
                .params("token", getToken())
                .cacheKey("cacheBabyKey" + getUserId())
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new ApiJsonCallback<ApiResult<List<KChildUsers>>>(new TypeToken<ApiResult<List<KChildUsers>>>() {
                }.getType()) {

                    @Override
                    public void onResponse(boolean isFromCache, ApiResult<List<KChildUsers>> listApiResult, Request request, @Nullable Response response) {
                        // A reply that comes after the view is gone is dropped.
                        if (getView() == null) {
                            return;
                        }
                        // A failed result or a null payload leaves the current list and adapter
                        // unchanged.
                        if (listApiResult.isSuccess() && listApiResult.getResult() != null) {
                            // The field now points at the server's list, so the old adapter, built
                            // on the previous list, would not see it.
                            list = listApiResult.getResult();
                            // For example, an empty result shows the no-child image, while a
                            // result with three children hides it.
                            if (list.size() > 0) {
                                ivNobaby.setVisibility(View.GONE);
                            } else {
                                ivNobaby.setVisibility(View.VISIBLE);
                            }
                            dynamicAdapter = new DynamicAdapter(DynamicFragment.this.getContext(), DynamicFragment.this, list);
                            lvDynamic.setAdapter(dynamicAdapter);
                            dynamicAdapter.notifyDataSetChanged();
                        } else {
                            // The server message is toasted only for a network reply; a failed
                            // cached result stays silent, so the user is not warned twice.
                            if (!isFromCache) {
                                DynamicFragment.this.showToast(listApiResult.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        if (e != null) {
                            e.printStackTrace();
                        }
                        // Cache misses and cache errors show nothing; only a failed network
                        // request shows the toast, while the view is still there.
                        if (!isFromCache && getView() != null) {
                            DynamicFragment.this.showToast("网络连接失败");
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Branches on the result code the finished activity set, not on the request code, so any
        // other result code does nothing here.
        switch (resultCode) {
            case 1260:  //邀请码
                // Expects the result intent to carry extras holding an invitecode string.
                Bundle bundle = data.getExtras();
                String invitecode = bundle.getString("invitecode");

                // Binds the current token's account to a child through the invite code; on success
                // the list is fetched again so the new child appears.
                PostRequest postRequest = OkHttpUtils.post(ApiUrls.BABY_BINDING_URL);
                postRequest.params("token", getToken()).params("invitationcode", invitecode);
                postRequest.execute(new ApiJsonCallback<ApiResult<String>>(new TypeToken<ApiResult<String>>() {
                }.getType()) {
                    @Override
                    public void onResponse(boolean isFromCache, ApiResult<String> stringApiResult, Request request, @Nullable Response response) {
                        if (stringApiResult.isSuccess()) {
                            DynamicFragment.this.getBabyList();
                        } else {
                            // A rejected code shows the server's message, while a transport error
                            // is only printed.
                            DynamicFragment.this.showToast(stringApiResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        if (e != null) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            // A result after adding a child simply reloads the list.
            case 1700:  //添加宝贝
                getBabyList();
                break;
        }
    }

    /**
     * Public listener shared by both header buttons; it forwards to the two-argument onClick with
     * no position.
     */
    public View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            DynamicFragment.this.onClick(view, null);
        }
    };

    /**
     * 统一OnClick方法
     */
    public void onClick(View view, Integer position) {
        KChildUsers kChildUsers = null;
        Bundle bundle = new Bundle();
        // A position picks the child from list and packs it as the kChildUsers extra; with a null
        // position the bundle stays empty and kChildUsers stays null.
        if (null != position) {
            kChildUsers = list.get(position);
            bundle.putSerializable("kChildUsers", kChildUsers);
        }

        // 进行监听事件的判断，分别处理。
        Intent intent;
        // Each view id opens its own activity for a result; the request codes passed here are not
        // read back, since onActivityResult switches on the result code.
        switch (view.getId()) {
            case R.id.iv_addbaby://添加宝贝
                intent = new Intent(getContext(), AddBabyActivity.class);
                intent.putExtra("skip", "我是MainActivity传过来的值！");
                // If this screen finishes with result code 1700, the list is reloaded.
                startActivityForResult(intent, 1700);
                break;
            case R.id.iv_invitecode_btn://添加宝贝
                intent = new Intent(getContext(), InvitecodeActivity.class);
                intent.putExtras(bundle);
                // If this screen finishes with result code 1260 and an invitecode extra, the
                // binding request is sent.
                startActivityForResult(intent, 1500);
                break;
            case R.id.img_quan_btn:
                intent = new Intent(getContext(), QuanActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1500);
                break;
            case R.id.itb_jkgl:
                intent = new Intent(getContext(), JkglActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1500);
                break;
            case R.id.itb_kq:
                intent = new Intent(getContext(), KaoQingActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1500);
                break;
            case R.id.itb_kcb:
                intent = new Intent(getContext(), KcbActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1500);
                break;
            case R.id.itb_xxbx:
                intent = new Intent(getContext(), XxbxActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1500);
                break;
            case R.id.itb_jksp:
                intent = new Intent(getContext(), JkspActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1500);
                break;
            case R.id.itb_ydxx:
                intent = new Intent(getContext(), YdxxActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1500);
                break;
            case R.id.itb_qyt:
                intent = new Intent(getContext(), ChatActivity.class);
                intent.putExtra("chatType", 2);
                // Reads the selected child's group number, so this case needs a non-null position.
                intent.putExtra("userId", kChildUsers.getKchild().getGroupNumber());
                startActivityForResult(intent, 1200);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding right after the base class builds the root view fills mTitleBar, lvDynamic and
        // ivNobaby through the generated view binder.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbinding nulls the three view fields; replies that arrive later find getView()
        // returning null and stop before using them.
        ButterKnife.unbind(this);
    }
}
