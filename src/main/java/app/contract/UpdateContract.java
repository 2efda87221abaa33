/*
 * Checks for an app update and passes the AppUpdateEntity payload to showUpdate.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.AppUpdateEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;

import io.reactivex.Observable;

public interface UpdateContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View2 extends IView {
        void showUpdate(AppUpdateEntity appUpdateEntity);
    }
    interface Model extends IModel {
        Observable<BaseEntity<AppUpdateEntity>> checkUpdate();
    }
}
