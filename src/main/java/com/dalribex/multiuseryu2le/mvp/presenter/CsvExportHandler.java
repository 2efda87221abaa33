/*
 * Turns a CSV download outcome, posted as a Message, into one showChartData call on the
 * presenter's view, tagged with the subscriber's fileTag and index, unless the presenter is
 * stopped.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.os.Handler;
import android.os.Message;

import java.util.List;

class CsvExportHandler extends Handler{

    private static final int GET_CSV_DATA_SUCCESS = 1;

    final CsvExportSubscriber subscriber;

    CsvExportHandler(CsvExportSubscriber csvExportSubscriber) {
        subscriber = csvExportSubscriber;
    }

    @Override
    public void handleMessage(Message msg) {
        if(!subscriber.presenter.stopped) {
            // Only what 1 passes obj on as the row list; any other what reports null to the view.
            if (msg.what == GET_CSV_DATA_SUCCESS) {
                List result = (List)msg.obj;
                subscriber.presenter.getView().showChartData(result,subscriber.fileTag,subscriber.index);
            } else {
                subscriber.presenter.getView().showChartData(null,subscriber.fileTag,subscriber.index);
            }
        }
    }
}
