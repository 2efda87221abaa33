/*
 * Drives a form for one stocking-and-catch log record. The user picks a pond, stocking and catch
 * times and breeds, fills the text fields, and submits through the presenter, while the left and
 * right buttons page through records cached in logEntities. Pond lists and log pages arrive
 * asynchronously through showCastPondList and showCastLogs, which feed showPondDialog and
 * showLogList; fillForm copies one cached entry into the widgets and fields. Form state lives in
 * shared fields (selectedPond, breedList, both time values, entityId, entityPosition), so every
 * path that changes the shown record updates them together. initData must run initTopBar before
 * bindListeners, because bindListeners uses the submitButton that initTopBar creates.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.contract.CastMiaoFishContract;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.DaggerLogCastMiaoFishComponent;
import com.dalribex.multiuseryu2le.di.module.LogCastMiaoFishModule;
import com.dalribex.multiuseryu2le.mvp.model.entity.Fish;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogCastMiaoFishEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.LogCastMiaoFishPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.activity.CommonAgentWebActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.dalribex.multiuseryu2le.view.timepic.TimePickerDialog;
import com.dalribex.multiuseryu2le.view.timepic.data.Type;
import com.dalribex.multiuseryu2le.view.timepic.listener.OnDateSetListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.ArrayList;
import java.util.List;

public class LogCastMiaoFishFragment extends BaseFragment<LogCastMiaoFishPresenter> implements CastMiaoFishContract.View2 {


    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    /**
     * Created in initTopBar rather than bound from the layout, so it is null until then; its alpha
     * and clickability show whether the current record can be submitted.
     */
    private Button submitButton;

    @BindView(R.id.btn_history)
    Button mBtnHistory;

    @BindView(R.id.btn_add)
    Button mBtnAddLog;

    @BindView(R.id.btn_left)
    Button mBtnLeft;

    @BindView(R.id.btn_right)
    Button mBtnRight;

    @BindView(R.id.tv_pond_size_unit)
    TextView mTvPond;

    @BindView(R.id.tv_pond_add)
    TextView mTvAddPond;

    @BindView(R.id.tv_log_stock_time)
    TextView mTvStockTime;

    @BindView(R.id.tv_log_breed)
    TextView mTvBreed;

    @BindView(R.id.edit_log_stock_weight)
    EditText mEdStockWeight;

    @BindView(R.id.edit_log_stock_arrear)
    EditText mEdStockArrear;

    @BindView(R.id.edit_log_stock_size)
    EditText mEdStockSize;

    @BindView(R.id.edit_log_stock_source)
    EditText mEdStockSource;

    @BindView(R.id.tv_log_catch_time)
    TextView mTvCatchTime;

    @BindView(R.id.edit_log_catch_weight)
    EditText mEdCatchWeight;

    @BindView(R.id.edit_log_catch_arrear)
    EditText mEdCatchArrear;

    @BindView(R.id.edit_log_sell_area)
    EditText mEdSellArea;

    @BindView(R.id.edit_log_remark)
    EditText mEdRemark;


    //选中的鱼塘
    private HomeDataEntity.PondDataEntity selectedPond;
    /**
     * Breeds for the current record, set by onActivityResult or fillForm and cleared by the add
     * button; submitLog treats null as no breeds.
     */
    private List<Fish> breedList;
    /**
     * Epoch milliseconds chosen for each time; 0 means not set, which fillForm shows as an empty
     * label and submitLog sends as "0".
     */
    private long stockTimeMillis = 0;
    private long catchTimeMillis = 0;

    //页面数据相关
    private int currentPage = 1;
    private int pageSize = 20;
    /**
     * Total record count last reported with a page; -1 until a page arrives, which tells the left
     * button that nothing has been loaded yet.
     */
    private int totalCount = -1;
    /**
     * Records received so far; entityPosition indexes it, and a newly saved record is inserted at
     * index 0.
     */
    private List<LogCastMiaoFishEntity> logEntities;
    /**
     * -1 when the form shows no cached record (at startup or after the add button), otherwise the
     * index in logEntities of the record on screen.
     */
    private int entityPosition = -1;
    /**
     * Id of the record on screen, or -1 for a new one; submitLog and showCastResult branch on it
     * to create versus update.
     */
    private int entityId = -1;
    /**
     * The unsaved record built by submitLog; showCastResult gives it the returned id and puts it
     * at the head of logEntities.
     */
    private LogCastMiaoFishEntity scratchEntity = null;
    /**
     * True until a non-empty first page is shown; while set, loadLogs requests page 1, showLogList
     * replaces the cache, and showCastLogs does not advance currentPage.
     */
    private boolean isFirstPage = true;


    /**
     * Submission needs only a pond; the times, breeds and text fields may all be empty.
     */
    private void refreshSubmitState(){
        if(selectedPond == null){
            submitButton.setAlpha(0.5f);
            submitButton.setClickable(false);
        }else {
            submitButton.setAlpha(1.0f);
            submitButton.setClickable(true);
        }
    }

    /**
     * The first load always asks for page 1 with 10 entries. Later calls ask for the page after
     * the last one received and keep the current size.
     */
    private void loadLogs(){
        // After the first page, currentPage is the last page received, because showCastLogs
        // advances it only for later pages; after page 1 this requests page 2, and when that
        // arrives currentPage becomes 2.
        int nextPage = currentPage + 1;
        if(isFirstPage){
            currentPage = 1;
            pageSize = 10;
            nextPage = currentPage;
        }
        mPresenter.loadCastLogs(getContext(),""+nextPage,""+pageSize);
    }

    private void loadPonds(){
        mPresenter.loadPonds(getContext());
    }

    private void initTopBar(){
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                killMyself();
            }
        });
        mTopBar.setTitle(R.string.log_catchrate_name);
        submitButton = mTopBar.addRightTextButton(R.string.common_submit, 0);
        // This no-op listener is replaced in bindListeners, which must run afterwards.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Starts disabled because no pond is chosen yet; refreshSubmitState enables it later.
        submitButton.setAlpha(0.5f);
        submitButton.setClickable(false);
    }

    public static LogCastMiaoFishFragment newInstance() {
        LogCastMiaoFishFragment fragment = new LogCastMiaoFishFragment();
        return fragment;
    }

    private void bindListeners(){
        mTvPond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetches the pond list on every tap; the reply arrives in showCastPondList, which
                // opens the selection dialog.
                loadPonds();
            }
        });
        mTvAddPond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the pond manager with a null "data" entry; the pond list is not refreshed
                // on return, but the next tap on the pond label fetches it again.
                Bundle bundle = new Bundle();
                bundle.putParcelable("data",null);
                SubMainActivity.start(getContext(),PondManagerFragment.class,bundle);
            }
        });

        mTvStockTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(true);
            }
        });

        mTvCatchTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(false);
            }
        });

        mTvBreed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 pairs with onActivityResult, which reads the chosen breeds only
                // when the picker answers with result code 2.
                startActivityForResult(new Intent(getContext(), CommonAgentWebActivity.class).putExtra("type_key",104),1);
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitLog();
            }
        });
        submitButton.setClickable(false);

        mBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Left moves to higher positions in the cache. With no cache or no known total it
                // loads the first page; at the end of the cache it loads the next page only while
                // fewer than totalCount records are held, e.g. 10 cached of 25 loads another page,
                // 25 of 25 shows the no-more message.
                if(logEntities != null && totalCount != -1){
                    if(entityPosition < (logEntities.size() - 1)){
                        entityPosition++;
                        fillForm(logEntities.get(entityPosition));
                    }else{
                        if(logEntities.size() >= totalCount){
                            showMessage(getString(R.string.log_main_no_more));
                        }else{
                            // The position is not advanced here; showLogList redisplays the
                            // current entry, and the next tap moves into the newly appended ones.
                            loadLogs();
                        }
                    }
                }else{
                    loadLogs();
                }
            }
        });

        mBtnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Right needs a cached record on screen; it moves toward position 0 and stops
                // there with a message.
                if(entityId != -1 && entityPosition != -1){
                    if(entityPosition > 0){
                        entityPosition--;
                        fillForm(logEntities.get(entityPosition));
                    }else{
                        showMessage(getString(R.string.log_main_no_more_show_add));
                    }
                }else{
                    showMessage(getString(R.string.log_main_please_complete_current));
                }
            }
        });

        mBtnHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("logType",4);
                SubMainActivity.start(getContext(),LogHistoryFragment.class,bundle);
            }
        });

        mBtnAddLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets to a blank new record without dropping logEntities or totalCount, so a
                // later left tap goes from -1 to position 0 and shows the first cached record
                // again.
                entityPosition = -1;
                entityId = -1;
                scratchEntity = null;
                selectedPond = null;
                stockTimeMillis = 0;
                catchTimeMillis = 0;
                breedList = null;
                mTvPond.setText(null);
                mTvStockTime.setText(null);
                mTvBreed.setText(null);
                mEdStockWeight.setText(null);
                mEdStockArrear.setText(null);
                mEdStockSize.setText(null);
                mEdStockSource.setText(null);
                mTvCatchTime.setText(null);
                mEdCatchWeight.setText(null);
                mEdCatchArrear.setText(null);
                mEdSellArea.setText(null);
                mEdRemark.setText(null);
                submitButton.setAlpha(0.5f);
                submitButton.setClickable(false);
            }
        });
    }

    private void showTimePicker(boolean isStockTime){
        // Both times share this picker; isStockTime decides which label and field receive the
        // chosen value.
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY_HOUR)
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(androidx.fragment.app.DialogFragment timePickerView, long millseconds) {
                        if(isStockTime){
                            mTvStockTime.setText(com.dalribex.multiuseryu2le.util.DateUtils2.formatDate(millseconds, com.dalribex.multiuseryu2le.util.DateUtils2.DEFAULT_FORMAT));
                            stockTimeMillis = millseconds;
                        }else{
                            mTvCatchTime.setText(com.dalribex.multiuseryu2le.util.DateUtils2.formatDate(millseconds, com.dalribex.multiuseryu2le.util.DateUtils2.DEFAULT_FORMAT));
                            catchTimeMillis = millseconds;
                        }
                        // Picking a time does not enable submission by itself; the button state
                        // still depends only on the pond.
                        refreshSubmitState();
                    }
                })
                .setCancelStringId(getResources().getString(R.string.common_cancel))
                .setSureStringId(getResources().getString(R.string.common_sure))
                .setTitleStringId(getResources().getString(R.string.work_seletor_time_title))
                .setYearText(getResources().getString(R.string.date_year))
                .setMonthText(getResources().getString(R.string.date_month))
                .setDayText(getResources().getString(R.string.date_day))
                .setHourText(getResources().getString(R.string.time_hour))
                .setMinuteText(getResources().getString(R.string.time_minute))
                .setCyclic(false)
                .setMinMillseconds(1199116800000L)
                .setMaxMillseconds(System.currentTimeMillis())
                .setThemeColor(androidx.core.content.ContextCompat.getColor(getContext(),R.color.colorPrimary))
                .setWheelItemTextNormalColor(androidx.core.content.ContextCompat.getColor(getContext(),R.color.color_74))
                .setWheelItemTextSelectorColor(androidx.core.content.ContextCompat.getColor(getContext(),R.color.colorPrimary))
                .setWheelItemTextSize(16)
                .build();

        mDialogAll.show(getChildFragmentManager(), "year_month_day");
    }

    private void showPondDialog(List<HomeDataEntity.PondDataEntity> pondList){
        // A null or empty list shows no dialog, so the tap on the pond label has no visible
        // effect.
        if(pondList != null && pondList.size() > 0){
            int pondSize = pondList.size();
            String[] pondNames = new String[pondSize];
            for(int i = 0; i < pondSize; i++){
                pondNames[i] = pondList.get(i).getPond_name();
            }
            QMUIDialog.MenuDialogBuilder listDialogBuilder = new  QMUIDialog.MenuDialogBuilder(getActivity())
                    .setTitle(getString(R.string.log_pond_selector_hint))
                    .addItems(pondNames, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // which indexes pondNames, which was filled in the same order as
                            // pondList, so it selects the matching pond.
                            selectedPond = pondList.get(which);
                            mTvPond.setText(selectedPond.getPond_name());
                            refreshSubmitState();
                            dialog.dismiss();
                        }
                    });
            listDialogBuilder.create().show();
        }
    }

    private void submitLog(){

        // A new record is snapshotted into scratchEntity so showCastResult can cache it once an id
        // comes back; an existing record is updated in place there instead.
        if(entityId == -1){
            int stockTime = (int)(stockTimeMillis/1000);
            // Seconds are truncated to the whole hour for the cached copy, e.g. 7300 s gives 7300
            // - 100 = 7200 s; the request below sends the untruncated seconds.
            int stockDate = stockTime - stockTime%3600;
            int catchTime = (int)(catchTimeMillis/1000);
            int catchDate = catchTime - catchTime%3600;

            scratchEntity = new LogCastMiaoFishEntity();
            scratchEntity.setId(entityId);
            scratchEntity.setPondModel(selectedPond);
            scratchEntity.setStockDate(stockDate);
            scratchEntity.setBreedList(breedList);
            scratchEntity.setStockWeight(mEdStockWeight.getText().toString().trim());
            scratchEntity.setStockArrear(mEdStockArrear.getText().toString().trim());
            scratchEntity.setStockSize(mEdStockSize.getText().toString().trim());
            scratchEntity.setStockSource(mEdStockSource.getText().toString().trim());
            scratchEntity.setCatchDate(catchDate);
            scratchEntity.setCatchWeight(mEdCatchWeight.getText().toString().trim());
            scratchEntity.setCatchArrear(mEdCatchArrear.getText().toString().trim());
            scratchEntity.setSellArea(mEdSellArea.getText().toString().trim());
            scratchEntity.setRemark(mEdRemark.getText().toString().trim());
        }
        StringBuffer fishIdStr = new StringBuffer();
        StringBuffer fishNameStr = new StringBuffer();
        // Ids and names are joined by commas without a trailing one, e.g. fish ids 3 and 5 give
        // "3,5"; no breeds give empty strings.
        if(breedList != null){
            int fishSize = breedList.size();
            for(int i = 0; i < fishSize; i++){
                Fish fish = breedList.get(i);
                if(i != fishSize - 1){
                    fishIdStr.append(fish.getFishId() + ",");
                    fishNameStr.append(fish.getFishName() + ",");
                }else{
                    fishIdStr.append(fish.getFishId());
                    fishNameStr.append(fish.getFishName());
                }
            }
        }
        // Sends an empty id for a new record and the numeric id otherwise. selectedPond is
        // dereferenced; the button becomes clickable only through refreshSubmitState with a pond
        // or fillForm after it assigns the entry's pond.
        mPresenter.addCastLog(getContext(),entityId == -1 ? "":(""+entityId),""+selectedPond.getId(),""+selectedPond.getPond_name(),""+(stockTimeMillis/1000),""+(catchTimeMillis/1000)
                            ,""+fishIdStr.toString(),""+fishNameStr.toString(),mEdStockWeight.getText().toString().trim(),mEdStockArrear.getText().toString().trim(),mEdStockSize.getText().toString().trim()
                            ,mEdStockSource.getText().toString().trim(),mEdCatchWeight.getText().toString().trim(),mEdCatchArrear.getText().toString().trim()
                            ,mEdSellArea.getText().toString().trim(),mEdRemark.getText().toString().trim());
    }

    private void showLogList(List<LogCastMiaoFishEntity> entities){
        // A null list leaves the cache and form unchanged and only shows the failure message.
        if(entities != null){
            if(logEntities == null){
                logEntities = new ArrayList<>();
            }
            // On a non-empty first page the cache is rebuilt and its first entry is shown at
            // position 0.
            if(isFirstPage && entities.size() > 0){
                logEntities.clear();
            }
            for(int i = 0; i < entities.size(); i++){
                logEntities.add(entities.get(i));
            }
            // Later pages keep entityPosition, so the form shows the same entry as before the
            // load.
            if(logEntities.size() > 0){
                if(isFirstPage){
                    fillForm(logEntities.get(0));
                    entityPosition = 0;
                    isFirstPage = false;
                }else{
                    fillForm(logEntities.get(entityPosition));
                }
            }
        }else{
            showMessage(getString(R.string.log_main_get_fail));
        }
    }

    private void fillForm(LogCastMiaoFishEntity entity){
        // Copies the record into both the fields and the widgets, so submitLog and the navigation
        // buttons treat it as the current record.
        entityId = entity.getId();
        selectedPond = entity.getPondModel();
        // Dates are stored in seconds; multiplying by 1000L makes the product a long, so it cannot
        // overflow int.
        catchTimeMillis = entity.getCatchDate() * 1000L;
        stockTimeMillis = entity.getStockDate() * 1000L;
        mTvPond.setText(selectedPond.getPond_name());
        if(stockTimeMillis == 0){
            mTvStockTime.setText(null);
        }else{
            mTvStockTime.setText(com.dalribex.multiuseryu2le.util.DateUtils2.formatDate(stockTimeMillis, com.dalribex.multiuseryu2le.util.DateUtils2.DEFAULT_FORMAT));
        }
        if(catchTimeMillis == 0){
            mTvCatchTime.setText(null);
        }else{
            mTvCatchTime.setText(com.dalribex.multiuseryu2le.util.DateUtils2.formatDate(catchTimeMillis, com.dalribex.multiuseryu2le.util.DateUtils2.DEFAULT_FORMAT));
        }
        breedList = entity.getBreedList();
        StringBuffer breedStr = new StringBuffer();
        // Expects every cached record to carry a non-null breed list.
        int breedSize = breedList.size();
        for(int i = 0; i < breedSize; i++){
            Fish fish = breedList.get(i);
            if(i != breedSize - 1){
                breedStr.append(fish.getFishName() + ",");
            }else{
                breedStr.append(fish.getFishName());
            }
        }
        mTvBreed.setText(breedStr.toString());
        mEdStockWeight.setText(entity.getStockWeight());
        mEdStockArrear.setText(entity.getStockArrear());
        mEdStockSize.setText(entity.getStockSize());
        mEdStockSource.setText(entity.getStockSource());
        mEdCatchWeight.setText(entity.getCatchWeight());
        mEdCatchArrear.setText(entity.getCatchArrear());
        mEdSellArea.setText(entity.getSellArea());
        mEdRemark.setText(entity.getRemark());
        // Enables submission directly instead of going through refreshSubmitState, since a loaded
        // record counts as submittable.
        submitButton.setAlpha(1.0f);
        submitButton.setClickable(true);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_log_cast_miao_fish, container, false);
    }


    @Override
    public void showCastResult(int castId) {
        // Called after a submission succeeds; castId is the id assigned to a new record and is not
        // used for an update.
        if(entityId == -1){
            scratchEntity.setId(castId);
            entityId = scratchEntity.getId();
            if(logEntities == null){
                logEntities = new ArrayList<>();
            }
            // The new record goes to the head of the cache, then isFirstPage makes loadLogs
            // request page 1 again; when that page arrives non-empty, showLogList clears the
            // cache, including this insert, and shows its first entry.
            logEntities.add(0,scratchEntity);
            entityPosition = 0;
            isFirstPage = true;
            loadLogs();
        }else{
            // An update rewrites the cached entry at entityPosition from the current form, with
            // the same hour truncation as submitLog.
            LogCastMiaoFishEntity currentEntity = logEntities.get(entityPosition);
            currentEntity.setPondModel(selectedPond);
            int stockTime = (int)(stockTimeMillis/1000);
            int stockDate = stockTime - stockTime%3600;
            currentEntity.setStockDate(stockDate);
            currentEntity.setBreedList(breedList);
            currentEntity.setStockWeight(mEdStockWeight.getText().toString().trim());
            currentEntity.setStockArrear(mEdStockArrear.getText().toString().trim());
            currentEntity.setStockSize(mEdStockSize.getText().toString().trim());
            currentEntity.setStockSource(mEdStockSource.getText().toString().trim());
            int catchTime = (int)(catchTimeMillis/1000);
            int catchDate = catchTime - catchTime%3600;
            currentEntity.setCatchDate(catchDate);
            currentEntity.setCatchWeight(mEdCatchWeight.getText().toString().trim());
            currentEntity.setCatchArrear(mEdCatchArrear.getText().toString().trim());
            currentEntity.setSellArea(mEdSellArea.getText().toString().trim());
            currentEntity.setRemark(mEdRemark.getText().toString().trim());
        }

    }

    @Override
    public void showCastLogs(List<LogCastMiaoFishEntity> castLogEntities, int totalNum) {
        // A null page is ignored with no message. totalCount is stored after showLogList, so the
        // left button compares against the newest total on its next tap.
        if(castLogEntities != null){
            // The first page leaves currentPage at the 1 that loadLogs set; each later page
            // advances it, so the next request asks for the following page.
            if(!isFirstPage){
                currentPage++;
            }
            showLogList(castLogEntities);
            totalCount = totalNum;
        }
    }

    @Override
    public void showCastPondList(boolean hasGPS,List<HomeDataEntity.PondDataEntity> pondList) {
        // A null list is ignored; showPondDialog also ignores an empty one.
        if(pondList != null){
            showPondDialog(pondList);
        }
    }

    @Override
    public void hideLoading() {
        // Closes the shared loading dialog that showLoading opened.
        LoadingDialogManager.getInstance().dismissLoadingDialog();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // bindListeners reads submitButton, which initTopBar creates, so this order must be kept.
        initTopBar();
        bindListeners();
    }

    @Override
    public void killMyself() {
        // Closes the screen by handing off to the host activity's back handling.
        getActivity().onBackPressed();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the breed picker started with request code 1 is handled, and only when it returns
        // result code 2; every result still reaches super. The names are comma-joined for the
        // label, e.g. two breeds appear as their names with one comma between them.
        if(requestCode == 1 && resultCode == 2){
            breedList = data.getParcelableArrayListExtra("data");
            StringBuffer breedStr = new StringBuffer();
            for(int i = 0; i < breedList.size(); i++){
                if(i != breedList.size() - 1){
                    breedStr.append(breedList.get(i).getFishName() + ",");
                }else{
                    breedStr.append(breedList.get(i).getFishName());
                }
            }
            mTvBreed.setText(breedStr.toString());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showLoading(getContext(),null);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before showing it as a short toast.
        Preconditions.checkNotNull(message);
        ToastUtil.showShortToast(getContext(),message);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and a module given this fragment,
        // then injects into this fragment.
        DaggerLogCastMiaoFishComponent
                .builder()
                .appComponent(appComponent)
                .logCastMiaoFishModule(new LogCastMiaoFishModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
