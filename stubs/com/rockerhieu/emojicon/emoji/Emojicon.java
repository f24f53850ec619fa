/*
 * Stand-in for the emoji library's emoji (com.rockerhieu.emojicon.emoji.Emojicon): one emoji as text.
 */
package com.rockerhieu.emojicon.emoji;

public class Emojicon {

    private final String emoji;

    public Emojicon(int codePoint) {
        this.emoji = new String(Character.toChars(codePoint));
    }

    public String getEmoji() {
        return emoji;
    }
}
