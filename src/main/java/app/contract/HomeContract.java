/*
 * Drives the home screen. The model fetches weather, home items, statistics and a system notice.
 * It also checks and binds devices by number, refreshes, and updates per-item display settings.
 * The view gets each piece through its own callback plus a refreshing flag, so each result can be
 * shown on its own as it arrives.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeOriginalParentEntiy;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeStatisticsEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.SysNoticeEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.WeatherEntity;

import io.reactivex.Observable;

import java.util.List;

public interface HomeContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View2 extends IView {

        void setRefreshing(boolean isRefreshing);

        void showWeather(WeatherEntity weatherEntity);

        /**
         * statusCode is reported against an originalID, which lets the view address one item.
         */
        void showStatus(String originalID,int statusCode);

        void showEmpty();

        void showStatistics(HomeStatisticsEntity parentEntiy);

        void showHomeData(List<HomeDataEntity> homeData);

        /**
         * Receives a single ListBean, not the whole SysNoticeEntity that loadSysNotice returns.
         */
        void showNotice(SysNoticeEntity.ListBean listBean);
    }

    interface Model extends IModel {
        /**
         *
         * @param word 时段
         */
        Observable<WeatherEntity> getWeather(String word);

        Observable<BaseEntity<HomeOriginalParentEntiy>> loadHomeOriginal(String creator_id);

        /**
         * 是否绑定水塘
         */

        Observable<BaseEntity> queryHomeItem(String id);

        /**
         * 统计
         */
        Observable<BaseEntity<HomeStatisticsEntity>> loadStatistics();

        Observable<BaseEntity> refreshHome();

        Observable<BaseEntity> checkDevice(String deviceNo);

        Observable<BaseEntity> bindDevice(String deviceNo);

        Observable<BaseEntity<SysNoticeEntity>> loadSysNotice();


        /**
         * Every argument travels as a String, including the sort order and the show flag.
         */
        Observable<BaseEntity> updateSettings(String ads_type,String ads_no,String device_type,String user_id,String sort,String title,String show);
    }
}
