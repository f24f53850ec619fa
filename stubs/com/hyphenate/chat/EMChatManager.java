/*
 * Stand-in for the chat cloud's chat manager (com.hyphenate.chat.EMChatManager): keeps the
 * registered listeners, and keeps each sent message in the conversation with its receiver.
 */
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {

    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, EMConversation> conversations = new HashMap<>();

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * Only stores the message and never calls a listener, while Hyphenate's manager sends it to
     * the server and reports incoming messages to listeners.
     */
    public synchronized void sendMessage(EMMessage message) {
        EMConversation conversation = conversations.get(message.getTo());
        if (conversation == null) {
            conversation = new EMConversation();
            conversations.put(message.getTo(), conversation);
        }
        conversation.getAllMessages().add(message);
    }

    /**
     * The conversation with that user or group, or null before any message.
     */
    public synchronized EMConversation getConversation(String id) {
        return conversations.get(id);
    }
}
