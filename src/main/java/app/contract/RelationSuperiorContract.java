/*
 * Lists, adds and deletes superior relations. The list comes in BaseData inside BaseEntity. The
 * view gets a total count, the entries, an error message or an empty notice. Adding uses
 * superior_id and superior_name, while deleting uses a relation_id, which is a different key.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseData;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.RelationSuperiorEntity;

import io.reactivex.Observable;

import java.util.List;

public interface RelationSuperiorContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View2 extends IView {

        void showSuperiorTotal(int total);

        void showSuperiorList(List<RelationSuperiorEntity> superiorEntities);

        void showSuperiorError(String message);

        void onSuperiorEmpty();
    }

    interface Model extends IModel {
        /**
         * 查询上级列表
         */
        Observable<BaseEntity<BaseData<RelationSuperiorEntity>>> loadSuperiorList();

        /**
         * 添加上级
         */
        Observable<BaseEntity> addSuperior(String superior_id, String superior_name);


        /**
         * 删除上级
         */
        Observable<BaseEntity> deleteSuperior(String relation_id);
    }
}
