/*
 * Uploads a list of local paths for one image_task_id and image_type in a single call. View2 adds
 * nothing to IView.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;

import io.reactivex.Observable;

import java.util.List;

public interface ImageUploadContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View2 extends IView {
    }

    interface Model extends IModel {
        /**
         * 图片上传
         *
         * @param image_task_id 水塘ID
         * @param image_type    图片类型  养殖 or 水塘
         */
        Observable<BaseEntity> uploadImages(String image_task_id, String image_type, List<String> paths);

    }
}
