/*
 * One-screen text chat. initView reads the peer id and chat type from the Intent, sets up the
 * title bar with a back button, and wires the send button. The list is rebuilt from the chat
 * client's stored conversation on first show and after each send. Each message appears as a plain
 * text line in an ArrayAdapter over the messages list.
 */
package cn.velneria.children.ui.activity;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

import cn.velneria.children.R;
import cn.velneria.children.base.BaseActivity;
import cn.velneria.children.ui.custom.TitleBar;

/**
 * 聊天：与 userId 对应的用户，chatType 为 2 时为群聊
 */
public class ChatActivity extends BaseActivity {

    private String userId;
    private int chatType;
    private EditText etMsg;
    /**
     * Backing list for the adapter. The adapter holds this same instance, so the list is cleared
     * and refilled in place rather than replaced.
     */
    private List<String> messages = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_chat);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        userId = getIntent().getStringExtra("userId");
        // Defaults to 1 when absent; only the value 2 changes behaviour.
        chatType = getIntent().getIntExtra("chatType", 1);
        TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
        // Group chats get a fixed title, and one-to-one chats show the peer id.
        titleBar.setTitle(chatType == 2 ? "亲友团" : userId);
        ImageButton leftButton = (ImageButton) titleBar.findViewByHeaderId(R.id.ib_titlebar_left);
        leftButton.setImageResource(R.mipmap.ic_back_btn);
        titleBar.findViewByHeaderId(R.id.header_layout_leftview_container).setVisibility(View.VISIBLE);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, messages);
        ((ListView) findViewById(R.id.lv_chat)).setAdapter(adapter);
        etMsg = (EditText) findViewById(R.id.et_msg);
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etMsg.getText().toString();
                // Empty input is not sent, but whitespace-only text still is.
                if (content.length() == 0) {
                    return;
                }
                EMMessage message = EMMessage.createTxtSendMessage(content, userId);
                if (chatType == 2) {
                    // Without this, the message goes out as a one-to-one chat to userId.
                    message.setChatType(EMMessage.ChatType.GroupChat);
                }
                EMClient.getInstance().chatManager().sendMessage(message);
                etMsg.setText("");
                // Reloads from the stored conversation so the sent text appears.
                showConversation();
            }
        });
        showConversation();
    }

    /**
     * 显示与该用户或群的全部消息
     */
    private void showConversation() {
        messages.clear();
        // The conversation is looked up by userId for both chat types, and a null result leaves
        // the list empty.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(userId);
        if (conversation != null) {
            for (EMMessage message : conversation.getAllMessages()) {
                messages.add(message.getBody().getMessage());
            }
        }
        adapter.notifyDataSetChanged();
    }
}
