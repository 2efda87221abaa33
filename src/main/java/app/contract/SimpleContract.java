package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * Declares no members of its own. The fragment, presenter and model class use SimpleView and
 * SimpleModel; the presenter factory names View2 and Model, which extend them.
 */
public interface SimpleContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface SimpleView extends IView {
    }

    /**
     * Adds nothing. Anything added here would not be on SimpleView.
     */
    interface View2 extends SimpleView {
    }

    interface SimpleModel extends IModel {
    }

    interface Model extends SimpleModel {
    }
}
