package app.contract;

import androidx.fragment.app.Fragment;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * A host screen with no requests of its own. The fragment implements IFragmentHost and the binding
 * module names the model Model; they extend FragmentHostView and FragmentHostModel.
 */
public interface FragmentHostContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface FragmentHostView extends IView {
        /**
         * The host's only member. It makes no requests and only hands out its Fragment.
         */
        Fragment getFragment();
    }

    interface IFragmentHost extends FragmentHostView {
    }

    interface FragmentHostModel extends IModel {
    }

    interface Model extends FragmentHostModel {
    }
}
