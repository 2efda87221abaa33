/*
 * Dismisses the QMUI dialog this action belongs to and does nothing more; TemTreasureFragment uses
 * it as the cancel action of its delete confirmation.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

class CancelClickListener implements QMUIDialogAction.ActionListener {
    final TemTreasureFragment fragment;

    CancelClickListener(TemTreasureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(QMUIDialog dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
