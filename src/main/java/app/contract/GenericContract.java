/*
 * Empty view and model contracts for a screen that needs only the base IView and IModel.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface GenericContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface GenericView extends IView {
    }

    interface GenericModel extends IModel {
    }
}
