/*
 * Stand-in for the chat cloud's conversation (com.hyphenate.chat.EMConversation).
 */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    private final List<EMMessage> messages = new ArrayList<>();

    public List<EMMessage> getAllMessages() {
        return messages;
    }
}
