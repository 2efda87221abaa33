/*
 * Loads the Techer list and runs a query by nick_name, workspace_id and an int. The view shows the
 * list and is told when a refresh completes.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.TecherEntity;

import io.reactivex.Observable;

import java.util.List;

public interface TecherContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View2 extends IView {
        void showTecherList(List<TecherEntity> techers);

        void onRefreshComplete();
    }

    interface Model extends IModel {
        Observable<BaseEntity<List<TecherEntity>>> loadTecherList();

        Observable<BaseEntity> queryTechers(String nick_name, String workspace_id,int i);
    }
}
