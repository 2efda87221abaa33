/*
 * Shows a pinyin-sorted list of junior contacts with a letter index bar, a delayed search box and
 * two filter pickers, and passes load, chat and call requests to the presenter. initData sets up
 * the index bar, load view, pull-to-refresh and adapter, then asks the presenter for the list. The
 * presenter answers through showJuniorList, which gives each entry a sort letter, sorts the list
 * and copies it into both mAllEntities and mDisplayedEntities. Typing or picking a filter runs
 * filterEntities over mAllEntities using the query, mDeviceFilter and mAlarmFilter, and updateList
 * sends the sorted matches to the adapter. mDisplayedEntities mirrors the adapter rows, so row and
 * phone-button clicks look up their entity by position in it.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.constants.ClickListener;
import app.contract.JuniorTokenContract;

import com.ganxin.library.LoadDataLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.DaggerRelationJuniorComponent;
import com.dalribex.multiuseryu2le.di.module.RelationJuniorModule;
import com.dalribex.multiuseryu2le.mvp.model.entity.JuniorTokenEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.RelationJuniorEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.RelationJuniorPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.adapter.RelationJuniorAdapter;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.ClearEditText;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.lazyviewpager.LazyFragmentPagerAdapter;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.sortlistview.CharacterParser;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.sortlistview.PinyinComparator;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.dalribex.multiuseryu2le.view.wavesidebar.WaveSideBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @Description: 亲友联系人
 */
public class RelationJuniorFragment extends BaseFragment<RelationJuniorPresenter> implements LazyFragmentPagerAdapter.Laziable, JuniorTokenContract.View2 {

    /**
     * These view fields are filled by RelationJuniorFragment_ViewBinding and set back to null when
     * it unbinds.
     */
    @BindView(R.id.load_view)
    LoadDataLayout mLoadView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSwipeRefresh;
    @BindView(R.id.listview_relation_junior)
    ListView listview_relation_junior;
    @BindView(R.id.side_view)
    WaveSideBarView mSlideBarView;
    @BindView(R.id.edit_relation_junior_search)
    ClearEditText edit_relation_junior_search;

    /**
     * Tapping either area opens its filter picker, and the TextView fields below then show the
     * label of the picked option.
     */
    @BindView(R.id.view_relation_junior_device)
    View view_relation_junior_device;
    @BindView(R.id.view_relation_junior_alarm)
    View view_relation_junior_alarm;

    @BindView(R.id.tv_relation_junior_filter_device)
    TextView tv_relation_junior_filter_device;
    @BindView(R.id.tv_relation_junior_filter_alarm)
    TextView tv_relation_junior_filter_alarm;

    /**
     * mAllEntities is the full loaded list that every filter pass scans. mDisplayedEntities holds
     * the rows now shown, so a list position maps to the right entity.
     */
    private RelationJuniorAdapter mAdapter;
    private List<RelationJuniorEntity> mAllEntities = new ArrayList<>();
    private List<RelationJuniorEntity> mDisplayedEntities = new ArrayList<>();

    /**
     * Both are created in initSearchAndIndex, so they stay null until initData has run.
     */
    private CharacterParser mCharacterParser;
    private PinyinComparator mPinyinComparator;

    private final int mDefaultFilter = 1;
    /**
     * Each filter code is the index of the picked option: 0 shows all, 1 keeps entries whose count
     * is above 0, and 2 keeps entries whose count is 0. A value outside 0..2 makes filterEntities
     * keep nothing.
     */
    private int mDeviceFilter = 0;
    private int mAlarmFilter = 0;

    private boolean mFirstLoad = true;

    private String mSelectedNickname;
    private String mSelectedName;

    public RelationJuniorFragment() {
    }

    /** 发起亲友对话 */
    private void openChat(String peer, String nickname, String name) {
        mPresenter.switchToJunior(getContext(), peer, nickname, name);
    }

    /**
     * Handles the delayed search messages posted by mSearchWatcher. Only a message with what == 1
     * carries the query string in obj.
     */
    private Handler mSearchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                String qkey = (String) msg.obj;
                filterEntities(qkey.toString());
            }
        }
    };

    /**
     * Rebuilds the shown rows from mAllEntities. An entry is kept when it matches the query (if
     * the query is not empty) and both filters. A query matches when the nickname, name or address
     * contains it, or when the nickname's pinyin starts with it; all of these tests are
     * case-sensitive. Example: with q "zh", device filter 1 and alarm filter 2, an entry whose
     * pinyin starts with "zh", with deviceNumber 3 and alarmNumber 0, is kept.
     */
    private void filterEntities(String q) {
        List<RelationJuniorEntity> entities = new ArrayList<RelationJuniorEntity>();
        if (TextUtils.isEmpty(q) && mDeviceFilter==0 && mAlarmFilter==0) {  //不需要查找
            // This is the same list object, not a copy, so updateList then sorts mAllEntities in
            // place.
            entities = mAllEntities;
        } else {
            entities.clear();
            for (RelationJuniorEntity entity : mAllEntities) {
                String nickname = entity.getChild_user_nickname();
                String name = entity.getChild_user_name();
                String contact = entity.getChild_user_address();

                if (!TextUtils.isEmpty(q)) {
                    // The pinyin test uses startsWith, so it only matches the start of the
                    // spelling. The other three fields match the query anywhere in the text.
                    if (((!TextUtils.isEmpty(nickname) && nickname.contains(q)) ||
                            mCharacterParser.getSelling(nickname).startsWith(q) || //直接昵称和拼音查找，不用去判断有没有汉字
                            ((!TextUtils.isEmpty(name) && name.contains(q))) ||
                            ((!TextUtils.isEmpty(contact) && contact.contains(q))))) {
                        // This device and alarm check is the same as in the branch for an empty
                        // query. Here it is only reached after the query has matched.
                        if (mDeviceFilter == 0) { //显示全部绑定
                            if (mAlarmFilter == 0) {     //显示全部关注
                                entities.add(entity);
                            } else if (mAlarmFilter == 1) { //显示已关注
                                if (entity.getAlarmNumber() > 0) {
                                    entities.add(entity);
                                }
                            } else if (mAlarmFilter == 2) { //显示未关注
                                if (entity.getAlarmNumber() == 0) {
                                    entities.add(entity);
                                }
                            }
                        } else if (mDeviceFilter == 1) {//显示已绑定
                            if (mAlarmFilter == 0) {    //显示全部关注
                                if (entity.getDeviceNumber() > 0) {
                                    entities.add(entity);
                                }
                            } else if (mAlarmFilter == 1) { //显示已关注
                                if (entity.getDeviceNumber() > 0 && entity.getAlarmNumber() > 0) {
                                    entities.add(entity);
                                }
                            } else if (mAlarmFilter == 2) { //显示未关注
                                if (entity.getDeviceNumber() > 0 && entity.getAlarmNumber() == 0) {
                                    entities.add(entity);
                                }
                            }
                        } else if (mDeviceFilter == 2) {//显示未绑定
                            if (mAlarmFilter == 0) {  //显示全部关注
                                if (entity.getDeviceNumber() == 0) {
                                    entities.add(entity);
                                }
                            } else if (mAlarmFilter == 1) { //显示已关注
                                if (entity.getDeviceNumber() == 0 && entity.getAlarmNumber() > 0) {
                                    entities.add(entity);
                                }
                            } else if (mAlarmFilter == 2) { //显示未关注
                                if (entity.getDeviceNumber() == 0 && entity.getAlarmNumber() == 0) {
                                    entities.add(entity);
                                }
                            }
                        }
                    }
                } else { //不进行对亲友电话号码的查找
                    if (mDeviceFilter == 0) { //显示全部绑定
                        if (mAlarmFilter == 0) {     //显示全部关注
                            entities.add(entity);
                        } else if (mAlarmFilter == 1) { //显示已关注
                            if (entity.getAlarmNumber() > 0) {
                                entities.add(entity);
                            }
                        } else if (mAlarmFilter == 2) { //显示未关注
                            if (entity.getAlarmNumber() == 0) {
                                entities.add(entity);
                            }
                        }
                    } else if (mDeviceFilter == 1) {//显示已绑定
                        if (mAlarmFilter == 0) {    //显示全部关注
                            if (entity.getDeviceNumber() > 0) {
                                entities.add(entity);
                            }
                        } else if (mAlarmFilter == 1) { //显示已关注
                            if (entity.getDeviceNumber() > 0 && entity.getAlarmNumber() > 0) {
                                entities.add(entity);
                            }
                        } else if (mAlarmFilter == 2) { //显示未关注
                            if (entity.getDeviceNumber() > 0 && entity.getAlarmNumber() == 0) {
                                entities.add(entity);
                            }
                        }
                    } else if (mDeviceFilter == 2) {//显示未绑定
                        if (mAlarmFilter == 0) {  //显示全部关注
                            if (entity.getDeviceNumber() == 0) {
                                entities.add(entity);
                            }
                        } else if (mAlarmFilter == 1) { //显示已关注
                            if (entity.getDeviceNumber() == 0 && entity.getAlarmNumber() > 0) {
                                entities.add(entity);
                            }
                        } else if (mAlarmFilter == 2) { //显示未关注
                            if (entity.getDeviceNumber() == 0 && entity.getAlarmNumber() == 0) {
                                entities.add(entity);
                            }
                        }
                    }
                }
            }
        }
        updateList(entities);
    }

    private TextWatcher mSearchWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each edit removes the waiting what == 1 message and posts a new one 400 ms later, so
            // filtering runs once typing pauses. Example: three letters typed 100 ms apart cause
            // one filter pass, 400 ms after the third letter.
            edit_relation_junior_search.requestFocus();
            mSearchHandler.removeMessages(1);
            Message msg = new Message();
            // The text is copied to a String here because the Editable keeps changing while the
            // message waits.
            msg.obj = s.toString();
            msg.what = 1;
            mSearchHandler.sendMessageDelayed(msg, 400);
        }
    };

    /** 注意当没有符合字符的亲友时显示 */
    private void updateList(List<RelationJuniorEntity> entities) {
        if (entities.size() > 0) {
            Collections.sort(entities, mPinyinComparator);
            mDisplayedEntities.clear();
            mDisplayedEntities.addAll(entities);
            mAdapter.setData(entities);
            // mLoadView is null once the binding is cleared, and a delayed search message can
            // still arrive after that.
            if (mLoadView != null)
                mLoadView.setStatus(LoadDataLayout.SUCCESS);
        } else {
            if (mLoadView != null) {
                mLoadView.setEmptyText(getString(R.string.relation_no_data));
                mLoadView.setStatus(LoadDataLayout.EMPTY);
            }
        }
    }

    /** 获取数据 */
    private void loadData() {
        // The result comes back through showJuniorList. The first load, pull-to-refresh and the
        // empty-state retry all go through this method.
        mPresenter.loadJuniors(getContext());
    }

    private void initAdapter() {
        // The adapter starts from mAllEntities and gets mItemClickListener for the phone button in
        // each row.
        mAdapter = new RelationJuniorAdapter(getActivity(), mAllEntities,mItemClickListener);
        listview_relation_junior.setAdapter(mAdapter);
    }

    private void initSearchAndIndex() {
        mCharacterParser = new CharacterParser();
        mPinyinComparator = new PinyinComparator();

        mSlideBarView.setOnTouchLetterChangeListener(new WaveSideBarView.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                // Looks up the first row in the section of the touched letter. -1 means no row has
                // that letter, so the list does not move.
                int position = mAdapter.getPositionForSection(letter.charAt(0));
                if (position != -1)
                    listview_relation_junior.setSelection(position);
            }
        });
        edit_relation_junior_search.addTextChangedListener(mSearchWatcher);
    }

    private void initLoadView() {
        // The no-search text set here is replaced by the no-data text in updateList when a search
        // or filter finds nothing.
        mLoadView.setEmptyText(getString(R.string.relation_no_search_data));
        mLoadView.setStatus(LoadDataLayout.LOADING);
        mLoadView.setOnReloadListener(this::onEmptyRetry);
    }

    private void initRefresh() {
        mSwipeRefresh.setEnableLoadMore(false);     //启用或禁用上拉加载更多
        mSwipeRefresh.setEnableRefresh(true);  //启用或禁用下拉刷新功能
        mSwipeRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        mSwipeRefresh.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // showJuniorList ends the refresh spinner in both the success and the failure
                // case.
                loadData();
            }
        });
    }

    private void onEmptyRetry(View view, int status) {
        // Shows the loading state again before reloading, so the empty or error view goes away
        // right away.
        mLoadView.setStatus(LoadDataLayout.LOADING);
        loadData();
    }

    private ClickListener mItemClickListener = new ClickListener() {
        @Override
        public void onClick(View v) {
           // Each row tags its phone view with the row position. That position indexes
           // mDisplayedEntities, not mAllEntities, because filtering changes which rows are shown.
           if (v.getId() == R.id.adapter_relation_list_item_phone) {
                int position = (int) v.getTag();
               // The child user name is the value passed as the number that the dialog texts or
               // calls.
               showContactDialog(mDisplayedEntities.get(position).getChild_user_name());
            }
        }
    };


    public static RelationJuniorFragment newInstance() {
        return new RelationJuniorFragment();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_relation_junior, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The order matters: the parser, comparator, load view and adapter must all exist before
        // loadData, because showJuniorList uses each of them.
        initSearchAndIndex();
        initLoadView();
        initRefresh();
        initAdapter();

        loadData();
    }

    /** 显示联系对话框 */
    private void showContactDialog(String phone) {
        // In the callback, option 0 opens an SMS compose screen with a smsto: URI and option 1
        // asks the presenter to call. The dialog is dismissed in both cases.
        String[] items = {getString(R.string.relation_contact_dialog_sms), getString(R.string.relation_contact_dialog_call)};
        new com.qmuiteam.qmui.widget.dialog.b_2.g_2(getActivity())
                .setTitle(getString(R.string.relation_contact_dialog_context))
                .f(items, (dialog, which) -> {
                    if (which == 0) {
                        Intent intent = new Intent();
                        intent.setAction(android.content.Intent.ACTION_SENDTO);
                        intent.setData(Uri.parse("smsto:" + phone));
                        startActivity(intent);
                    } else if (which == 1) {
                        mPresenter.callJunior(getActivity(), phone);
                    }
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * A null list means the load failed: it shows ERROR and ends the refresh as failed. An empty
     * list shows EMPTY and leaves the old rows in place. Otherwise each entry gets a sort letter,
     * the list is sorted and stored in both lists, and the search and filters are reset.
     */
    @Override
    public void showJuniorList(List<RelationJuniorEntity> entities) {
        if (entities != null) {
            int size = entities.size();
            if (size <= 0) {   //暂无亲友
                mLoadView.setStatus(LoadDataLayout.EMPTY);
            } else {
                for (int i = 0; i < size; i++) {
                    RelationJuniorEntity localJunior = entities.get(i);
                    //按照昵称进行排序
                    String pinyin = mCharacterParser.getSelling(localJunior.getChild_user_nickname());
                    String sortString;
                    if (!TextUtils.isEmpty(pinyin)) {
                        sortString = pinyin.substring(0, 1).toUpperCase();
                    } else {
                        sortString = "#";
                    }

                    // 正则表达式，判断首字母是否是英文字母
                    if (sortString.matches("[A-Z]")) {
                        localJunior.setSortLetters(sortString.toUpperCase());
                    } else {
                        localJunior.setSortLetters("#");
                    }
                }

                // This sorts the presenter's list in place before it is copied into both fields.
                Collections.sort(entities, mPinyinComparator);
                mDisplayedEntities.clear();
                mDisplayedEntities.addAll(entities);
                mAllEntities.clear();
                mAllEntities.addAll(entities);
                // The adapter is given mAllEntities itself, so a later clear of that list also
                // changes what the adapter holds.
                mAdapter.setData(mAllEntities);

                tv_relation_junior_filter_device.setText(R.string.relation_junior_filter_device_all);
                tv_relation_junior_filter_alarm.setText(R.string.relation_junior_filter_alarm_all);
                // The filters are reset to 0 so they match the "all" labels set just above.
                mDeviceFilter = 0;
                mAlarmFilter = 0;
                // Clearing the text fires mSearchWatcher. Because of that, a filter pass with an
                // empty query and both filters at 0 runs 400 ms later and shows the full list.
                edit_relation_junior_search.setText(""); //这个位置或许是该置空的

                mFirstLoad = false;

                mLoadView.setStatus(LoadDataLayout.SUCCESS);
            }

            // The refresh counts as successful even when the list came back empty.
            mSwipeRefresh.finishRefresh(true);
        } else {
            mLoadView.setStatus(LoadDataLayout.ERROR);
            mSwipeRefresh.finishRefresh(false);
        }
    }

    public void makeCall(String phone) {
        // Sends the given number to the presenter's applyJunior, together with the current
        // context.
        mPresenter.applyJunior(getContext(), phone);
    }

    @Override
    public void showJuniorToken(JuniorTokenEntity entity) {  //此处不用
    }

    /**
     * ButterKnife calls this for row taps. The position indexes mDisplayedEntities, and the child
     * id is turned into a String by joining it with "" before openChat.
     */
    @OnItemClick(R.id.listview_relation_junior)
    void itemclick(AdapterView<?> parent, View view, int position, long id) {
        mSelectedNickname = mDisplayedEntities.get(position).getChild_user_nickname();
        openChat(""+mDisplayedEntities.get(position).getChild_user_id(),mSelectedNickname,mDisplayedEntities.get(position).getChild_user_name());
    }

    @OnClick({R.id.view_relation_junior_device, R.id.view_relation_junior_alarm})
    void click(View view) {
        switch (view.getId()) {
            case R.id.view_relation_junior_device: {
                String[] items = {getString(R.string.relation_junior_filter_device_all),
                        getString(R.string.relation_junior_filter_device_have),
                        getString(R.string.relation_junior_filter_device_none)};

                // The current mDeviceFilter is passed to the picker. The callback saves the picked
                // index, shows its label, and filters again at once with the current search text,
                // without the 400 ms delay.
                new com.qmuiteam.qmui.widget.dialog.b_2.c_2(getActivity())
                        .g(mDeviceFilter)
                        .e(items, (dialog, which) -> {
                            mDeviceFilter = which;
                            tv_relation_junior_filter_device.setText(items[which]);
                            filterEntities(edit_relation_junior_search.getText().toString());
                            dialog.dismiss();
                        })
                        .create()
                        .show();
            }
            break;
            case R.id.view_relation_junior_alarm: {
                String[] items = {getString(R.string.relation_junior_filter_alarm_all),
                        getString(R.string.relation_junior_filter_alarm_have),
                        getString(R.string.relation_junior_filter_alarm_none)};

                // This works like the device picker, but the picked index goes into mAlarmFilter.
                new com.qmuiteam.qmui.widget.dialog.b_2.c_2(getActivity())
                        .g(mAlarmFilter)
                        .e(items, (dialog, which) -> {
                            mAlarmFilter = which;
                            tv_relation_junior_filter_alarm.setText(items[which]);
                            filterEntities(edit_relation_junior_search.getText().toString());
                            dialog.dismiss();
                        })
                        .create()
                        .show();
            }
            break;
            default:
        }
    }

    @Override
    public void showLoading() {
        // Passes null as the second argument of showLoading.
        LoadingDialogManager.getInstance().showLoading(getContext(),null);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissLoadingDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws if message is null, before any toast is shown.
        Preconditions.checkNotNull(message);
        ToastUtil.showShortToast(getContext(),message);
    }

    @Override
    public void callPhone(String phone) {
        // A null or empty number is ignored. ACTION_CALL dials right away and needs the CALL_PHONE
        // permission at runtime.
        if (phone != null && !phone.equals("")) {
            Intent intent = new Intent();
            intent.setAction(android.content.Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + phone));
            startActivity(intent);
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        // Starts the intent through ArmsUtils, not through this fragment's startActivity.
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component, with this fragment given to RelationJuniorModule as the
        // view, and injects this fragment.
        DaggerRelationJuniorComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .relationJuniorModule(new RelationJuniorModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

}
