/*
 * Declares a permission flow in which the view supplies its RxPermissions instance and is called
 * back on grant; the Model adds no methods.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * ============================================================
 * 类名：PermissionContract2
 * 包名：contract
 * 描述：请求权限的契约类
 * ============================================================
 */
public interface PermissionContract2 {
    interface View2 extends IView {
        RxPermissions getPermissions();
        void onPermissionGranted();
    }
    interface Model extends IModel{
    }
}
