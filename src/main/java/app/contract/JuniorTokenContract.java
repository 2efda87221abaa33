/*
 * Works with RelationJuniorEntity relations. The model lists them, fetches a JuniorTokenEntity for
 * one creator_id, and deletes one by creator_id. The view shows the list and the fetched token,
 * and it can dial a phone number. Each model call returns an Observable of BaseEntity.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.JuniorTokenEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.RelationJuniorEntity;

import io.reactivex.Observable;

import java.util.List;

public interface JuniorTokenContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View2 extends IView {

        void showJuniorList(List<RelationJuniorEntity> juniorEntities);

        /**
         * Receives the JuniorTokenEntity payload, not its BaseEntity envelope.
         */
        void showJuniorToken(JuniorTokenEntity juniorTokenEntity);

        /**
         * Dials the given number.
         */
        void callPhone(String phone);
    }


    interface Model extends IModel {

        /**
         * 上级列表
         */
        Observable<BaseEntity<List<RelationJuniorEntity>>> loadJuniorList();

        /**
         * 上级token
         */
        Observable<BaseEntity<JuniorTokenEntity>> loadJuniorToken(String creator_id);

        /**
         * 删除Id
         */
        Observable<BaseEntity> deleteJunior(String creator_id);
    }
}
