/*
 * Declares the message screen's single server call and the callback that receives the message
 * list.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.NewsThingsEntity;

import io.reactivex.Observable;

public interface NewsContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface NewsView extends IView {
        /**
         * 消息列表, 失败时为 null
         */
        void getNewsThingsResult(NewsThingsEntity data);
    }

    /**
     * Takes no arguments; the result arrives as one NewsThingsEntity wrapped in BaseEntity.
     */
    interface NewsModel2 extends IModel {
        /**
         * 获取消息
         */
        Observable<BaseEntity<NewsThingsEntity>> getNewsThings();
    }
}
