// Stand-in for QMUI 1.x (com.qmuiteam.qmui): the members this app calls.
package com.qmuiteam.qmui.widget.dialog;

public class QMUIDialogAction {

    public static final int ACTION_PROP_NEGATIVE = 2;

    /** The readable listener; builders take it as a c_2.b_2, so both kinds fit one addAction. */
    public interface ActionListener extends c_2.b_2 {
        void onClick(QMUIDialog dialog, int index);

        @Override
        default void onClick(com.qmuiteam.qmui.widget.dialog.b_2 dialog, int index) {
            onClick((QMUIDialog) dialog, index);
        }
    }
}
