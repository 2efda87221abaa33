/*
 * Receives the downloaded chart file body for one chart slot, saves it under a CSV name built from
 * prefix and suffix, and reports the outcome to the presenter's view. The subscription is added to
 * the presenter's disposables. A CsvExportResultHandler created in onNext delivers the saved rows.
 * A stream error sends null rows for the same suffix and index.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.content.Context;

import com.dalribex.multiuseryu2le.util.FileUtil;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import io.reactivex.disposables.Disposable;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.ResponseBody;

class ChartCsvExportSubscriber extends ErrorHandleSubscriber<ResponseBody> {
    /**
     * Package-private so CsvExportResultHandler can read presenter, suffix and index when it
     * reports back to the view.
     */
    final TemManyDaysChartsPresenter presenter;
    final Context context;
    final String prefix;
    final String suffix;
    final int index;

    ChartCsvExportSubscriber(TemManyDaysChartsPresenter presenter, RxErrorHandler errorHandler, Context context,
                             String prefix, String suffix, int index) {
        super(errorHandler);
        this.presenter = presenter;
        this.context = context;
        this.prefix = prefix;
        this.suffix = suffix;
        this.index = index;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Registered so that the presenter's unDispose cancels this download and drops its reply.
        presenter.addDispose(d);
    }

    @Override
    public void onNext(ResponseBody responseBody) {
        String fileName = prefix + "-" + suffix + ".csv";
        FileUtil.downloadFileToTimestampDir(context, responseBody, fileName, new CsvExportResultHandler(this));
    }

    @Override
    public void onError(Throwable t) {
        presenter.getView().showChartFile(null, suffix, index);
        super.onError(t);
    }
}
