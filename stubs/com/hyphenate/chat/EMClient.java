/*
 * Stand-in for the chat cloud's client (com.hyphenate.chat.EMClient): a plain in-process stand-in,
 * no server behind it.
 */
package com.hyphenate.chat;

public class EMClient {

    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }
}
