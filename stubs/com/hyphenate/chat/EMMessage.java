/*
 * Stand-in for the chat cloud's message (com.hyphenate.chat.EMMessage): a text message to a user or
 * a group.
 */
package com.hyphenate.chat;

public class EMMessage {

    public enum ChatType {
        Chat, GroupChat
    }

    private final String to;
    private final EMTextMessageBody body;
    private ChatType chatType = ChatType.Chat;

    private EMMessage(String to, EMTextMessageBody body) {
        this.to = to;
        this.body = body;
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        return new EMMessage(to, new EMTextMessageBody(content));
    }

    public String getTo() {
        return to;
    }

    /**
     * Typed as the text body here; Hyphenate's getBody returns the general EMMessageBody, needing
     * a cast.
     */
    public EMTextMessageBody getBody() {
        return body;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }
}
