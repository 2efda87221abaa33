package com.dalribex.multiuseryu2le.app;

import android.view.KeyEvent;

/**
 * A fragment that wants the key events of its host activity. onKey returns true when it has
 * consumed the key; the host then skips its own handling.
 */
public interface KeyEventListener {
    /**
     * Return false to leave the key to the host's own handling.
     */
    boolean onKey(int keyCode, KeyEvent event);
}
