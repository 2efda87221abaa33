/*
 * Lets the user pick an ad template for a device, fill each of the template's items with images,
 * videos or a web link, and submit the result. Templates arrive from the presenter through
 * showAds, and swiping the template list parses the visible template's item list, which in turn
 * drives the content grid. On submit the presenter fetches temporary upload credentials and calls
 * back showAlibabaConfig, which starts uploadNext. uploadNext walks the items in order: image and
 * video items are uploaded on a background thread whose results return through uploadHandler,
 * while web items are added directly. When every item has been processed, the collected JSON array
 * is sent back through the presenter.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import butterknife.BindView;

import app.contract.MainContract;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ganxin.library.LoadDataLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.AdsConfigComponent2;
import com.dalribex.multiuseryu2le.mvp.model.entity.AdsContentEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.AdsDeviceEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.AdsItemEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.AdsModelEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.AlibabaConfigEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.AdsConfigPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.adapter.AdsConfigContentAdapter;
import com.dalribex.multiuseryu2le.mvp.ui.adapter.AdsConfigItemAdapter;
import com.dalribex.multiuseryu2le.mvp.ui.adapter.AdsModelItemAdapter;
import com.dalribex.multiuseryu2le.mvp.ui.upload.OssUploader;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.UpLoadingProbarDialog;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.dialog.DefaultInputPopWindow;
import com.dalribex.multiuseryu2le.util.GlideEngine;
import com.dalribex.multiuseryu2le.util.ImageLoader;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.qmuiteam.qmui.util.e_2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

public class AdsConfigFragment extends BaseFragment<AdsConfigPresenter> implements MainContract.View2 {

  @BindView(R.id.topbar)
  QMUITopBarLayout mTopBar;

  @BindView(R.id.load_view)
  LoadDataLayout mLoadView;

  @BindView(R.id.iv_model_bg)
  ImageView mImgModelBg;

  @BindView(R.id.recyclerview_model)
  RecyclerView mRecyclerModelView;

  @BindView(R.id.recyclerview_item)
  RecyclerView mRecyclerItemView;

  @BindView(R.id.recyclerview_content)
  RecyclerView mRecyclerContentView;

  /**
   * Adapters are created in the init methods called from initData and are used by every later
   * callback, so those init calls must run before loadModels.
   */
  private AdsConfigItemAdapter itemAdapter;
  private AdsModelItemAdapter modelAdapter;
  private AdsConfigContentAdapter contentAdapter;
  private int itemType = -1; //1 图片 2 网页 3 视频
  private AdsModelEntity.AdsModel currentModel;//当前选中的模板
  /**
   * Position of the template currently shown; -1 means none yet, so the first visible position
   * always counts as a change.
   */
  private int modelIndex = -1;
  /**
   * Position in itemAdapter of the selected item; it is also the key into contentMap for content
   * that is added or deleted.
   */
  private int itemIndex = 0;
  /**
   * Keyed by item position, so it is cleared whenever a new template's items are loaded. The lists
   * here are kept separate from the adapter's list, and both are edited in step.
   */
  private Map<Integer, List<AdsContentEntity>> contentMap = new HashMap<>();//子项的内容
  private AdsDeviceEntity device;

  private UpLoadingProbarDialog loadingDialog;
  /**
   * Created once by uploadNext; each finished item is appended to it in uploadIndex order.
   */
  private JsonArray entityArray;//上传阿里成功后提交服务端的参数
  private AlibabaConfigEntity credentials;//阿里云临时授权
  /**
   * Runs on the thread that creates the fragment and is handed to the uploader, so upload
   * callbacks touch views on that thread and not on the upload thread.
   */
  private Handler uploadHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      int what = msg.what;
      switch (what) {
        case 0://上传成功
          handleAdsMessage(msg);
          break;
        case 1://上传进度
          handleTimerMessage(msg);
          break;
        case 2://上传失败
          String error = (String) msg.obj;
          showAdsImage(error);
          break;
        default:
          break;
      }
    }
  };
  /**
   * uploadIndex is the item being uploaded, uploadTotal the number of files for that item, and
   * uploadedUrls collects the URLs returned for it until their count reaches uploadTotal.
   */
  private int uploadIndex = 0;
  private int uploadTotal = 0;
  private List<String> uploadedUrls = new ArrayList<>();

  public static AdsConfigFragment newInstance() {
    AdsConfigFragment fragment = new AdsConfigFragment();
    return fragment;
  }

  @Override
  public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_ads_config, container, false);
    return view;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // Device must be read and all three adapters built before loadModels, because the presenter
    // callbacks write into those adapters.
    initTopBar();
    readDeviceArgument();
    initModelList();
    initItemList();
    initContentList();
    loadModels();
  }

  private void initTopBar() {
    mTopBar.a().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        killMyself();
      }
    });
    mTopBar.q(R.string.ads_config_title);
    // Submission does not upload directly: it asks for credentials, and the upload begins in
    // showAlibabaConfig.
    mTopBar.i(getString(R.string.common_submit), 0).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        //提交上传数据
        mPresenter.loadAlibabaConfig(getContext());
      }
    });
  }

  private void readDeviceArgument() {
    // The device is passed in under the "ads" key and supplies both the type id used to load
    // templates and the id sent on submit.
    device = getArguments().getParcelable("ads");
  }

  /**
   * 加载model数据
   */
  private void loadModels() {
    if (device != null) {
      mLoadView.setStatus(LoadDataLayout.LOADING);
      // Both requests use the device type id; each result reaches showAds, which appends to the
      // template list.
      mPresenter.loadAds(getContext(), device.getDevice_type_id());
      mPresenter.loadAdsList(getContext(), device.getDevice_type_id());
    } else {
      // Without a device nothing is requested and the layout shows its error state.
      mLoadView.setStatus(LoadDataLayout.ERROR);
    }
  }

  private void initContentList() {
    // Content is shown three per row, with an add tile appended as a footer below.
    mRecyclerContentView.setLayoutManager(new GridLayoutManager(getContext(), 3));
    contentAdapter = new AdsConfigContentAdapter(getContext());
    mRecyclerContentView.setAdapter(contentAdapter);
    contentAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        int viewType = contentAdapter.getItemViewType(position);
        if (viewType == 1) {
          //添加选项
          if (itemType == -1) {
            // For example, if the first item's type is "3", itemType becomes 3 and the add action
            // opens the video picker.
            itemType = Integer.valueOf(itemAdapter.getData().get(0).getType());//如果未选择项， 默认选择第一项
          }
          if (itemType == 1 || itemType == 3) {
            //视频 图片
            mPresenter.requestPermissions(getContext(), itemType != 1 ? true : false);
          } else if (itemType == 2) {
            //网页
            showWebUrlInput(null);
          }
        } else {
          if (itemType == 1) {
            //查看大图
            List<LocalMedia> list = new ArrayList<>();
            // Wraps every content path in a LocalMedia so the preview can page through all of
            // them, starting at the tapped position.
            for (int i = 0; i < contentAdapter.getData().size(); i++) {
              LocalMedia entity = new LocalMedia();
              AdsContentEntity contentEntity = contentAdapter.getData().get(i);
              entity.setPath(contentEntity.getLocalPath());
              list.add(entity);
            }
            PictureSelector.create(AdsConfigFragment.this).externalPicturePreview(position, list, 0);
          } else if (itemType == 3) {
            //播放视频
            PictureSelector.create(AdsConfigFragment.this).externalPictureVideo(contentAdapter.getData().get(position).getLocalPath());
          } else if (itemType == 2) {
            //网页
            showWebUrlInput(contentAdapter.getData().get(position).getWebUrl());
          }
        }
      }
    });
    contentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int i = view.getId();
        if (i == R.id.ll_del) {
          if (position != -1) {
            // The adapter list and the map list are separate copies, so the same position is
            // removed from each; this keeps them aligned for later uploads.
            contentAdapter.getData().remove(position);
            contentMap.get(itemIndex).remove(position);
            contentAdapter.notifyItemRemoved(position);
            contentAdapter.notifyItemRangeChanged(position, itemAdapter.getData().size());
          }
        }
      }
    });
    // Footer add tile built in code; its width is 70% of the value returned for the context, and
    // its height is 20% of that width, so a value of 1000 gives 700 by 140.
    ImageView imageView = new ImageView(getContext());
    imageView.setImageResource(R.mipmap.my_add);
    imageView.setPaddingRelative(10, 10, 10, 10);
    imageView.setBackgroundResource(R.drawable.selector_btn_normal);
    int screeWidth = (int) (e_2.o(getContext()) * 0.7f);
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screeWidth, (int) (screeWidth * 0.2));
    lp.gravity = Gravity.CENTER;
    lp.setMargins(20, 20, 20, 20);
    imageView.setLayoutParams(lp);
    contentAdapter.addFooterView(imageView);
    imageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Does nothing until an item type is known; unlike the add tile in the grid, it always
        // opens the media picker and never the web link input.
        if (itemType != -1) {
          mPresenter.requestPermissions(getContext(), itemType != 1 ? true : false);
        }
      }
    });
  }

  private void initItemList() {
    mRecyclerItemView.setLayoutManager(new LinearLayoutManager(getContext()));
    itemAdapter = new AdsConfigItemAdapter(getContext());
    mRecyclerItemView.setAdapter(itemAdapter);
    itemAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<AdsContentEntity> list = new ArrayList<>();
        AdsItemEntity item = itemAdapter.getData().get(position);
        // Clears every flag and then sets the tapped one; tapping the selected item again only
        // refreshes it.
        if (!item.isSelector()) {
          for (int i = 0; i < itemAdapter.getData().size(); i++) {
            itemAdapter.getData().get(i).setSelector(false);
          }
          itemAdapter.getData().get(position).setSelector(true);
        }
        itemAdapter.notifyDataSetChanged();
        itemType = Integer.valueOf(item.getType());
        itemIndex = position;
        // Shows a copy of the item's stored content, or an empty list when none was added yet, so
        // edits to the adapter list do not change the map.
        if (contentMap.containsKey(position)) {
          list.addAll(contentMap.get(position));
        }
        contentAdapter.setNewData(list);
      }
    });
  }

  /**
   * 模板初始化
   */
  private void initModelList() {
    final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
    mRecyclerModelView.setLayoutManager(layoutManager);
    PagerSnapHelper snapHelper = new PagerSnapHelper();
    // Snapping makes one template fill the view, so the first visible position is the template in
    // focus.
    snapHelper.attachToRecyclerView(mRecyclerModelView);
    modelAdapter = new AdsModelItemAdapter(getContext());
    mRecyclerModelView.setAdapter(modelAdapter);
    mRecyclerModelView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        //滑到了另一个模板时，更新背景和子项
        if (modelIndex != layoutManager.findFirstVisibleItemPosition()) {
          modelIndex = layoutManager.findFirstVisibleItemPosition();
          List<AdsModelEntity.AdsModel> list = modelAdapter.getData();
          String url = list.get(modelIndex % list.size()).getImg_url();
          if (!TextUtils.isEmpty(url)) {
            ImageLoader.loadBlurredImage(mImgModelBg, url);
          }
          Log.i(TAG, "modelview>>onscrolled");
          currentModel = list.get(modelIndex);
          String data = list.get(modelIndex).getData();
          loadItems(data);
        }
      }
    });
  }

  /**
   * Parses the template's JSON item list, preselects the first item and resets all content and the
   * selection index. Null data makes Gson return null, and the size check then throws, so that
   * case goes to the error path like bad JSON.
   */
  private void loadItems(String data) {
    try {
      List<AdsItemEntity> itemList = new Gson().fromJson(data, new TypeToken<List<AdsItemEntity>>() {
      }.getType());
      if (itemList.size() > 0) {
        itemList.get(0).setSelector(true);
        itemType = Integer.valueOf(itemList.get(0).getType());
      }
      itemAdapter.setNewData(itemList);
      // Content from the previous template is dropped so that contentMap keys always refer to the
      // current item list.
      contentAdapter.setNewData(null);
      itemIndex = 0;
      contentMap.clear();
    } catch (Exception e) {
      // A parse failure also covers a non-numeric type; the item list is emptied and a hint is
      // shown.
      itemAdapter.setNewData(null);
      showMessage(getString(R.string.ads_add_error_hint));
    }
  }

  @Override
  public void killMyself() {
    getActivity().onBackPressed();
  }

  @Override
  public void launchActivity(@NonNull Intent intent) {
    Preconditions.checkNotNull(intent);
    ArmsUtils.startActivity(intent);
  }

  @Override
  public void showLoading() {
    LoadingDialogManager.getInstance().showLoading(getContext(), null);
  }

  @Override
  public void hideLoading() {
    LoadingDialogManager.getInstance().dismissLoadingDialog();
  }

  @Override
  public void showMessage(@NonNull String message) {
    Preconditions.checkNotNull(message);
    ToastUtil.showShortToast(getContext(), message);
  }

  @Override
  public void showNoAds() {
    // The dialog exists only after an upload has started, so it is checked for null before being
    // dismissed.
    if (loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
    killMyself();
  }

  @Override
  public void showAdsImage(String error) {
    if (loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
    //删除之前上传阿里的数据
    if (entityArray != null) {
      // Empties the array item by item and resets the counters so a later submit starts again from
      // the first item.
      while (entityArray.size() > 0) {
        entityArray.remove(0);
      }
    }
    uploadIndex = 0;
    uploadTotal = 0;
    showMessage(error);
  }

  @Override
  public void showAds(List<AdsModelEntity.AdsModel> adsModelList) {
    if (adsModelList != null) {
      // Both loads feed this method, so results are appended, and the success state appears once
      // either load has brought templates.
      modelAdapter.addData(adsModelList);
    }
    if (modelAdapter.getData().size() > 0) {
      mLoadView.setStatus(LoadDataLayout.SUCCESS);
    }
  }

  @Override
  public RxPermissions getAdsPermissions() {
    return new RxPermissions(this);
  }

  @Override
  public void handleTimerMessage(Message msg) {
    if (loadingDialog != null && loadingDialog.isShowing()) {
      // Shows how many files remain, counted as uploadTotal minus the index in the message data;
      // for example, a total of 5 and an index of 3 shows "(2/5)". obj carries the progress
      // percentage.
      loadingDialog.updateLoadingText("(" + (uploadTotal - msg.getData().getInt("index")) + "/" + uploadTotal + ")" + getString(R.string.pond_upload_loading));
      loadingDialog.updateLoadingProbar((int) msg.obj);
    }
  }

  @Override
  public void handleAdsMessage(Message msg) {
    if (loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.updateLoadingText(getString(R.string.pond_upload_last));
      loadingDialog.updateLoadingProbar(100);
    }
    // Each success message carries one uploaded URL; the item is finished only when the count
    // reaches the number of files started for it.
    uploadedUrls.add((String) msg.obj);
    if (uploadedUrls.size() >= uploadTotal) {
      // Joins the URLs with commas, for example "a,b,c" for three files, and stores them on the
      // item before it is serialized.
      AdsItemEntity item = itemAdapter.getData().get(uploadIndex);
      StringBuffer sb = new StringBuffer();
      for (int i = 0; i < uploadedUrls.size(); i++) {
        sb.append(uploadedUrls.get(i));
        if (i != uploadedUrls.size() - 1) {
          sb.append(",");
        }
      }
      item.setContenturls(sb.toString());
      entityArray.add(new Gson().toJsonTree(item));
      // Moving on from here keeps items in order, because the next upload starts only after every
      // file of this item has finished.
      uploadIndex += 1;
      uploadNext();//上传下一项
    }
  }

  @Override
  public void setAdsVisible(boolean isResource) {
    // The limit keeps an item at nine files at most: with 4 already added, up to 5 more can be
    // picked. Request code 188 is matched in onActivityResult.
    PictureSelector.create(this)
        .openGallery(isResource ? PictureMimeType.ofVideo() : PictureMimeType.ofImage())
        .theme(R.style.picture_default_style)
        .maxSelectNum(9 - contentAdapter.getData().size())// 最大图片选择数量
        .minSelectNum(1)// 最小选择数量
        .imageSpanCount(3)// 每行显示个数
        .selectionMode(PictureConfig.MULTIPLE)
        .previewImage(true)// 是否可预览图片
        .previewVideo(true)// 是否可预览视频
        .enablePreviewAudio(false) // 是否可播放音频
        .isCamera(true)
        .imageFormat(".png")// 拍照保存图片格式后缀
        .isZoomAnim(true)// 图片列表点击 缩放效果
        .enableCrop(false)// 是否裁剪
        .compress(false)// 是否压缩
        .imageEngine(GlideEngine.createGlideEngine())
        .forResult(188, PictureSelectionConfig.windowAnimationStyle.activityEnterAnimation,
            com.luck.picture.lib.R.anim.picture_anim_fade_in);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only results from the picker launched in setAdsVisible are handled; anything else goes
    // straight to the superclass.
    if (resultCode == Activity.RESULT_OK && requestCode == 188) {
      List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
      if (list.size() > 0) {
        for (int i = 0; i < list.size(); i++) {
          AdsContentEntity contentEntity = new AdsContentEntity();
          contentEntity.setLocalPath(list.get(i).getPath());
          contentEntity.setMediclType(list.get(i).getMimeType());
          contentEntity.setDuration(list.get(i).getDuration());
          // Each picked file is tagged with the type of the selected item and is added both to the
          // grid and to that item's list in contentMap.
          contentEntity.setItemType(itemType);
          contentAdapter.addData(contentEntity);
          if (contentMap.containsKey(itemIndex)) {
            contentMap.get(itemIndex).add(contentEntity);
          } else {
            List<AdsContentEntity> contentEntityList = new ArrayList<>();
            contentEntityList.add(contentEntity);
            contentMap.put(itemIndex, contentEntityList);
          }
        }
      } else {
        showMessage(getString(R.string.ads_image_no_seletor_hint));
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  private void showWebUrlInput(String defaultText) {
    new DefaultInputPopWindow.Builder(getContext())
        .setTitle(getString(TextUtils.isEmpty(defaultText) ? R.string.ads_add_weburl_title : R.string.ads_add_weburl_edit_title))
        .setMessage(null)
        .setEditHint(getString(R.string.ads_add_weburl_hint))
        .setEditDefaultText(TextUtils.isEmpty(defaultText) ? null : defaultText)
        .isShowEdit(true)//显示edittext
        .isShowLeftButton(true)//显示取消
        .setRightButton(getString(R.string.ads_add_weburl_sure), new DefaultInputPopWindow.InputOnClickListener() {
          @Override
          public void onClick(BasePopupWindow instance, String text) {
            if (!TextUtils.isEmpty(text)) {
              // A web item holds a single link, so confirming replaces its content instead of
              // adding to it; the URL is stored as the local path too so the grid can display it.
              List<AdsContentEntity> contentEntityList = new ArrayList<>();
              AdsContentEntity contentEntity = new AdsContentEntity();
              contentEntity.setItemType(2);
              contentEntity.setWebUrl(text);
              contentEntity.setLocalPath(text);
              contentEntityList.add(contentEntity);
              // The adapter gets its own copy so that deleting from the grid and from the map each
              // act on a separate list.
              contentAdapter.setNewData(new ArrayList<>(contentEntityList));
              contentMap.put(itemIndex, contentEntityList);
              instance.dismiss();
            } else {
              showMessage(getString(R.string.ads_add_weburl_hint));
            }
          }
        }).build().showPopupWindow();
  }

  @Override
  public void showAlibabaConfig(AlibabaConfigEntity alibabaConfigEntity) {
    // Called by the presenter once credentials arrive; it opens the progress dialog and starts the
    // walk at the current uploadIndex.
    loadingDialog = new UpLoadingProbarDialog(getContext());
    loadingDialog.show();
    credentials = alibabaConfigEntity;
    uploadNext();
  }

  private void uploadNext() {
    // URLs are collected per item, so they are cleared before each item starts.
    uploadedUrls.clear();
    if (entityArray == null) {
      entityArray = new JsonArray();
    }
    int size = itemAdapter.getData().size();
    if (size > 0 && uploadIndex < size) {//1 图片 3 视频 先上传阿里, 2 网页直接提交
      List<AdsContentEntity> list = null;
      AdsItemEntity item = itemAdapter.getData().get(uploadIndex);
      int selectType = Integer.valueOf(item.getType());
      if (selectType == 1 || selectType == 3) {
        // Uses the content stored for this item.
        for (Integer integer : contentMap.keySet()) {
          if (integer == uploadIndex) {
            list = contentMap.get(integer);
            break;
          }
        }
        if (list != null && list.size() > 0) {
          final List<String> paths = new ArrayList<>();
          for (int i = 0; i < list.size(); i++) {
            paths.add(list.get(i).getLocalPath());
          }
          uploadTotal = paths.size();
          // The upload runs on a new thread, and its success, progress and failure messages return
          // through uploadHandler; the next item is started only from handleAdsMessage.
          new Thread(new Runnable() {
            @Override
            public void run() {
              OssUploader.getInstance().uploadFiles(getContext(), credentials.getAccessKeyId(), credentials.getAccessKeySecret(), credentials.getSecurityToken(), uploadHandler, "adResourse", paths);
            }
          }).start();
        } else {
          // An image or video item with no content is submitted as it stands, without URLs.
          entityArray.add(new Gson().toJsonTree(item));
          uploadIndex += 1;
          uploadNext();
        }
      } else if (selectType == 2) {
        // A web item takes the first stored link as its content URL; without one it is submitted
        // unchanged.
        if (contentMap.containsKey(uploadIndex) && !contentMap.get(uploadIndex).isEmpty()) {
          item.setContenturls(contentMap.get(uploadIndex).get(0).getWebUrl());//在本地直接存了
        }
        entityArray.add(new Gson().toJsonTree(item));
        uploadIndex += 1;
        uploadNext();
      }
    } else {
      // Reached once uploadIndex passes the last item. The device id, the template's id and device
      // type id, and the collected array are sent to the presenter. Any exception here is
      // swallowed, so no message is shown.
      if (size > 0) {
        try {
          if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.updateLoadingText(getString(R.string.pond_upload_last));
            loadingDialog.updateLoadingProbar(100);
          }
          mPresenter.updateAds(getContext(), "" + device.getId(), currentModel.getId(), currentModel.getDevice_type_id(), entityArray.getAsJsonArray().toString());
        } catch (Exception e) {
        }
      }
    }
  }

  @Override
  public void setData(@Nullable Object data) {

  }

  @Override
  public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    // Builds the dependency component with this fragment as the view, which injects mPresenter
    // before it is used.
    AdsConfigComponent2
        .builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this);
  }

}
