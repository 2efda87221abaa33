// Stand-in for XPopup (com.lxj.xpopup): the members this app calls.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;

public class XPopup {

    public static class Builder {

        public Builder(Context context) {
        }

        /**
         * An option of the real builder whose meaning its obfuscated name does not show; it is
         * taken and not used. The popup closes only through its own buttons.
         */
        public Builder Q(boolean value) {
            return this;
        }

        public CenterPopupView asCustom(CenterPopupView popupView) {
            return popupView;
        }
    }
}
