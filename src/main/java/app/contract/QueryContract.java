/*
 * Runs a query whose parameters come as a free-form string map, and lets the view enable or
 * disable refreshing.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.QueryMap;

/**
 * 订单查询
 */
public interface QueryContract {
    interface View2 extends IView {

        void setRefreshEnabled(boolean enabled);
    }
    interface Model extends IModel {

        Observable<BaseEntity> loadByParams(@QueryMap Map<String, String> params);

    }
}
