/*
 * Stand-in for the emoji library's grid (com.rockerhieu.emojicon.EmojiconGridFragment): only the
 * listener a host implements; EmojiconsFragment shows the grid itself.
 */
package com.rockerhieu.emojicon;

import com.rockerhieu.emojicon.emoji.Emojicon;

public class EmojiconGridFragment {

    public interface OnEmojiconClickedListener {
        void onEmojiconClicked(Emojicon emojicon);
    }
}
