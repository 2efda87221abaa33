/*
 * Declares downloading one file by destination name as a raw ResponseBody, with the view told of
 * completion through a single message string.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

/**
 * ============================================================
 * 类名：FileDownloadContract
 * 包名：contract
 * 描述：文件下载契约
 */
public interface FileDownloadContract {
    interface View2 extends IView{
        void onDownloadFinished(String msg);
    }
    interface Model extends IModel{
        Observable<ResponseBody> downloadFile(String desFileName);
    }
}
