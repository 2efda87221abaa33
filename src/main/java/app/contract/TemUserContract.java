/*
 * Declares saving and listing TemUser records, keyed by a user code and an int position.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.TemUserEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * ============================================================
 * 类名：TemUserContract
 * 包名：contract
 * 描述：临时用户契约
 * ============================================================
 */
public interface TemUserContract {
    interface View2 extends IView {
        /**
         * Takes the position and name that submitTemUser receives, so the outcome can be matched
         * to its request.
         */
        void onTemUserSaved(int position, String userName, boolean result);

        void showTemUsers(List<TemUserEntity> temUserList);
    }

    interface Model extends IModel {
        Observable<BaseEntity> submitTemUser(String userCode, int position, String name, String phone);

        Observable<BaseEntity<List<TemUserEntity>>> getTemUsers(String userCode, int position);
    }
}
