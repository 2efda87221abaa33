/*
 * Declares an empty view and model pair that only inherits the IView and IModel contracts and adds
 * no methods.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * ============================================================
 * 类名：EmptyLogContract
 * 包名：contract
 * 描述：无业务方法的契约类
 * ============================================================
 */
public interface EmptyLogContract {
    interface View2 extends IView{

    }
    interface Model extends IModel{

    }
}
