/*
 * Loads selectable items for an id, wrapped in BaseData inside BaseEntity. The view receives the
 * plain list, so both wrappers are removed before showItems.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseData;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.ItemSelectorEntity;

import io.reactivex.Observable;

import java.util.List;

public interface ItemSelectorContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View2 extends IView {
        void showItems(List<ItemSelectorEntity> items);
    }

    interface Model extends IModel {
        Observable<BaseEntity<BaseData<ItemSelectorEntity>>> loadItemSelector(String id);
    }
}
