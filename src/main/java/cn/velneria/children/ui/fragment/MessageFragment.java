/*
 * Shows a fixed set of sample message threads in a swipe-to-delete list and registers a chat
 * listener with the EMClient chat manager. initView fills mList from parallel arrays and attaches
 * AppAdapter, which reads mList directly. It also adds a one-item swipe menu whose click removes
 * that row. Incoming chat messages are wrapped as what-1 messages and posted to a main-looper
 * Handler whose callback is this fragment. The listener is added in initView and removed in
 * onDestroy.
 */
package cn.velneria.children.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.velneria.children.R;
import cn.velneria.children.base.BaseFragment;
import cn.velneria.children.model.Msg;
import cn.velneria.children.ui.custom.TitleBar;
import cn.velneria.children.ui.custom.swipemenulistview.SwipeMenu;
import cn.velneria.children.ui.custom.swipemenulistview.SwipeMenuCreator;
import cn.velneria.children.ui.custom.swipemenulistview.SwipeMenuItem;
import cn.velneria.children.ui.custom.swipemenulistview.SwipeMenuListView;
import cn.velneria.children.utils.AbDateUtil;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * <p>消息模块</p>
 */
public class MessageFragment extends BaseFragment implements Handler.Callback {

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.listView)
    SwipeMenuListView mListView;

    /**
     * Reads mList on every call, so a change to the list shows after notifyDataSetChanged.
     */
    private AppAdapter mAdapter;
    private List<Msg> mList;

    /**
     * Created in initView just before msgListener is registered; the listener posts to it, so it
     * must exist first.
     */
    private Handler handler;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_message;
    }

    @Override
    public void initView() {
        mTitleBar.setTitle("消息");

        //设置显示默认消息窗口
        String[] titles = new String[]{"服务提醒", "幼儿园公告", "班级通知", "阶段汇总表", "张老师", "话题", "作业", "家长小贴士"};
        String[] contents = new String[]{"健康月活动提醒", "放假通知", "上课时间更改", "", "下周一。。。。。", "", "", ""};
        Integer[] imgs = new Integer[]{R.mipmap.ic_message_fuwu, R.mipmap.ic_message_gongao, R.mipmap.ic_message_bjtz, R.mipmap.ic_message_jdhzbb, R.mipmap.ic_message_xx, R.mipmap.ic_message_ht, R.mipmap.ic_message_zuoye, R.mipmap.ic_message_jzxts};
        // Date counts years from 1900 and months from 0: 116, 3 is April 2016.
        Date[] dates = new Date[]{new Date(116, 3, 26, 11, 2), new Date(116, 2, 26, 11, 2), new Date(116, 1, 21, 11, 2), new Date(116, 0, 23, 11, 2)
                , new Date(115, 11, 26, 11, 2), new Date(115, 10, 26, 11, 2), new Date(115, 9, 26, 11, 2), new Date(115, 3, 26, 11, 2)};
        // A zero count hides the badge in getView; for example, the first and seventh rows show
        // none.
        Integer[] unreadNumbers = new Integer[]{0, 2, 3, 1, 6, 7, 0, 2};
        Integer[] types = new Integer[]{1, 1, 1, 1, 1, 1, 1, 1};

        // Builds one Msg per index of the parallel arrays; the loop runs titles.length times, so
        // every other array needs at least that many entries, and all six here have eight.
        mList = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            Msg msg = new Msg();
            msg.setTitle(titles[i]);
            msg.setContent(contents[i]);
            msg.setImg(imgs[i]);
            msg.setDate(dates[i]);
            msg.setUnreadNumber(unreadNumbers[i]);
            msg.setType(types[i]);
            mList.add(msg);
        }

        mAdapter = new AppAdapter();
        mListView.setAdapter(mAdapter);

        // step 1. create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            // Runs when the list view asks for a row's swipe menu; it adds one red delete item, 90
            // dp wide, which the listener below handles as index 0.
            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                // set item width
                deleteItem.setWidth(dp2px(90));
                // set a icon
                deleteItem.setIcon(R.drawable.ic_delete);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
        // set creator
        mListView.setMenuCreator(creator);

        // step 2. listener item click event
        mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                Msg msg = mList.get(position);
                switch (index) {
                    case 0:
                        // Removes the row's Msg from mList; notifying the adapter redraws the
                        // list, because getCount and getItem read mList.
                        mList.remove(position);
                        mAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        // set SwipeListener
        mListView.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {

            @Override
            public void onSwipeStart(int position) {
                // swipe start
            }

            @Override
            public void onSwipeEnd(int position) {
                // swipe end
            }
        });

        // set item long click listener
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning false reports the long press as not consumed.
                return false;
            }
        });


        //全局监听消息
        handler = new Handler(Looper.getMainLooper(), this);
        // Registered here and removed only in onDestroy, so between onDestroyView and onDestroy
        // the listener is still registered.
        EMClient.getInstance().chatManager().addMessageListener(msgListener);
    }

    /**
     * dp转px
     */
    private int dp2px(int dp) {
        // Scales dp by the display density and truncates to an int: at density 2.0, dp2px(90)
        // gives 180 pixels, and at 1.5 it gives 135.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    @Override
    public boolean handleMessage(Message message) {
        // Every message, including the what-1 ones from msgListener, is reported as not handled.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
    }

    /**
     * 监听消息
     */
    EMMessageListener msgListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            //收到消息
            Message msg = new Message();
            // what 1 marks received chat messages, obj carries their list, and arg2 is set to 0.
            msg.what = 1;
            msg.arg2 = 0;
            msg.obj = messages;
            // Posting through handler delivers the message on the main looper, whatever thread
            // this callback runs on.
            handler.sendMessage(msg);
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            //收到透传消息
        }

        @Override
        public void onMessageReadAckReceived(List<EMMessage> messages) {
            //收到已读回执
        }

        @Override
        public void onMessageDeliveryAckReceived(List<EMMessage> message) {
            //收到已送达回执
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            //消息状态变动
        }
    };

    public class AppAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Msg getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id, so ids shift when a row is deleted.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are inflated once and then reused; the ViewHolder kept in the tag saves looking
            // up the five views again.
            if (null == convertView) {
                convertView = View.inflate(getContext(), R.layout.item_list_app, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Msg msg = getItem(position);
            holder.icImg.setImageResource(msg.getImg());
            holder.tvTitle.setText(msg.getTitle());
            holder.tvContent.setText(msg.getContent());
            //没有未读数量时隐藏该控件
            if (null == msg.getUnreadNumber() || msg.getUnreadNumber() == 0) {
                holder.tvUnreadNumber.setVisibility(View.GONE);
            } else {
                holder.tvUnreadNumber.setVisibility(View.VISIBLE);
                holder.tvUnreadNumber.setText(msg.getUnreadNumber() + "");
            }
            holder.tvDate.setText(AbDateUtil.getStringByFormat(msg.getDate(), "yy/M/d HH:mm"));

            return convertView;
        }

        /**
         * Holds one row's views; its constructor binds them through the generated view binder,
         * which fails if the row layout lacks any of the five ids.
         */
        class ViewHolder {
            @Bind(R.id.ic_img)
            ImageView icImg;
            @Bind(R.id.tv_title)
            TextView tvTitle;
            @Bind(R.id.tv_content)
            TextView tvContent;
            @Bind(R.id.tv_date)
            TextView tvDate;
            @Bind(R.id.tv_unread_number)
            TextView tvUnreadNumber;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
