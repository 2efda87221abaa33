/*
 * Declares an empty view and model pair with no methods beyond those inherited from IView and
 * IModel.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * ============================================================
 * 类名：SplashContract
 * 包名：contract
 * 描述：闪光屏契约
 * ============================================================
 */
public interface SplashContract {

    interface View2 extends IView{

    }
    interface Model extends IModel{

    }
}
