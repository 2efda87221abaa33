/*
 * Declares saving and listing TemUser records; the list call and the save call share a leading
 * user JSON string and an int value.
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
 * 类名：TemUserListContract
 * 包名：contract
 * 描述：临时用户列表契约
 * ============================================================
 */
public interface TemUserListContract {
    interface View2 extends IView {
        /**
         * Unlike TemUserContract, this callback carries a page and a message rather than the saved
         * name.
         */
        void onTemUserSaved(int page, String msg, boolean result);

        void showTemUsers(List<TemUserEntity> temUserList);
    }

    interface Model extends IModel {
        Observable<BaseEntity>submitTemUser(String userJson, int value, String userJson1, String temUserJson);

        Observable<BaseEntity<List<TemUserEntity>>> getTemUsers(String userJson, int value);
    }
}
