/*
 * Declares a view and model pair with no methods of its own beyond those inherited from IView and
 * IModel.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * ============================================================
 * 类名：EmptyPageContract
 * 包名：contract
 * 描述：无业务方法的契约类
 * ============================================================
 */
public interface EmptyPageContract {
    interface View2 extends IView{

    }
    interface Model extends IModel{

    }
}
