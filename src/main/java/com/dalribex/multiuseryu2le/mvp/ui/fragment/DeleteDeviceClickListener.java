/*
 * Confirms a device delete from TemTreasureFragment's dialog. On click it reads the row at the
 * stored position, asks the fragment's presenter to delete that id, then closes the dialog.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

class DeleteDeviceClickListener implements QMUIDialogAction.ActionListener {
    final TemTreasureFragment fragment;
    final int position;

    DeleteDeviceClickListener(TemTreasureFragment fragment, int i) {
        this.fragment = fragment;
        this.position = i;
    }

    @Override
    public void onClick(QMUIDialog dialogInterface, int i) {
        fragment.getPresenter().deleteTreasure(fragment.getContext(), fragment.adapter.getData().get(position).getId(), position);
        dialogInterface.dismiss();
    }
}
