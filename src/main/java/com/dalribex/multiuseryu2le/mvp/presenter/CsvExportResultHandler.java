/*
 * Turns the message handed back by FileUtil into a showChartFile call. A what of 1 passes the List
 * in obj as the rows, and any other what passes null, both tagged with the subscriber's suffix and
 * index.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.os.Handler;
import android.os.Message;

import java.util.List;

class CsvExportResultHandler extends Handler {
    final ChartCsvExportSubscriber subscriber;

    /**
     * The no-argument Handler constructor binds to the calling thread's Looper; it is built in
     * onNext, which observeOn puts on the main thread, so handleMessage runs there.
     */
    CsvExportResultHandler(ChartCsvExportSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1) {
            subscriber.presenter.getView().showChartFile(null, subscriber.suffix, subscriber.index);
            return;
        }
        List rows = (List) msg.obj;
        subscriber.presenter.getView().showChartFile(rows, subscriber.suffix, subscriber.index);
    }
}
