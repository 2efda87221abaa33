/*
 * Feeds the main screen its config and ads. The model fetches the config entity, and it fetches
 * ads by position, state, page and channel, by id, or by position id. The view shows a list of
 * ads, a single image uri, or a no-ads state, and it can hide the ads area. Timer events and ads
 * events reach the view as android.os.Message objects through two separate handlers.
 */
package app.contract;

import android.os.Message;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.AdsModelEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.AlibabaConfigEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import java.util.List;

public interface MainContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View2 extends IView {

        void showAlibabaConfig(AlibabaConfigEntity configEntity);

        void showAds(List<AdsModelEntity.AdsModel> adsModel);

        /**
         * Exposes the view's RxPermissions instance for runtime permission requests.
         */
        RxPermissions getAdsPermissions();

        void handleTimerMessage(Message message);

        void handleAdsMessage(Message message);

        void showAdsImage(String uri);

        void showNoAds();

        void setAdsVisible(boolean visible);
    }

    interface Model extends IModel {

        /**
         * 活动配置
         */
        Observable<AlibabaConfigEntity> loadMainAlibabaConfig();

        /**
         * 广告列表
         *
         * @param position 广告位置
         */
        Observable<BaseEntity<AdsModelEntity>> loadAdsList(String position, int state, int page, String channel);

        /**
         * 广告列表2
         */
        Observable<BaseEntity<AdsModelEntity>> loadAdsById(int id);

        /**
         * 广告本地化
         */
        Observable<BaseEntity<AdsModelEntity>> loadAdsByPosition(int id);


    }
}
