/*
 * Loads the child regions of parent_id and hands them to the view with the
 * AddressSelectorActivity.CITY_TYPE level they belong to. This lets the same callback serve each
 * level of the selector.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.CityEntity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.AddressSelectorActivity;

import io.reactivex.Observable;

import java.util.List;

public interface CitySelectorContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View2 extends IView {
        void showCities(List<CityEntity> cityEntities, AddressSelectorActivity.CITY_TYPE current_city);
    }

    interface Model extends IModel {
        /**
         * 加载城市列表
         */
        Observable<BaseEntity<List<CityEntity>>> loadCities(String parent_id);
    }
}
