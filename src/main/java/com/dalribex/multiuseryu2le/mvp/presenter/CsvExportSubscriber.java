/*
 * Subscribes to a CSV report download. Each response body goes to FileUtil with a file name and a
 * new CsvExportHandler, which later reports the rows to the view. A failed request reports null to
 * the view straight away.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.content.Context;

import com.dalribex.multiuseryu2le.util.FileUtil;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.ResponseBody;

class CsvExportSubscriber extends ErrorHandleSubscriber<ResponseBody> {
    final JuniorTemTreasurePresenter presenter;
    final Context context;
    final String fileBase;
    final String fileTag;
    final int index;

    CsvExportSubscriber(JuniorTemTreasurePresenter presenter, RxErrorHandler rxErrorHandler, Context context,
                        String fileBase, String fileTag, int index) {
        super(rxErrorHandler);
        this.presenter = presenter;
        this.context = context;
        this.fileBase = fileBase;
        this.fileTag = fileTag;
        this.index = index;
    }

    @Override
    public void onNext(ResponseBody model) {
        // The name joins fileBase and fileTag, e.g. "report" and "temp" give "report-temp.csv".
        FileUtil.downloadFileToTimestampDir(context,
                model, fileBase+"-"+fileTag+".csv", new CsvExportHandler(this));
    }

    @Override
    public void onError(Throwable t) {
        // Unlike CsvExportHandler, this does not check presenter.stopped before calling the view.
        presenter.getView().showChartData(null,fileTag,index);
        super.onError(t);
    }
}
