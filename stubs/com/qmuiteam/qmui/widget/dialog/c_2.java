// Stand-in for QMUI 1.x (com.qmuiteam.qmui): the members this app calls. QMUIDialogAction under its obfuscated name.
package com.qmuiteam.qmui.widget.dialog;

public class c_2 {

    /** Action click listener (QMUIDialogAction.ActionListener under its obfuscated name). */
    public interface b_2 {
        void onClick(com.qmuiteam.qmui.widget.dialog.b_2 dialog, int index);
    }
}
