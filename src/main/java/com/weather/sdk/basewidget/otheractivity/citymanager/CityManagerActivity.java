/*
 * Shows the saved cities from SDKContext's city weather manager in a list and lets the user pick
 * one, delete one, ask for relocation, or search for and add a new city. onInitView fetches
 * sdkContext and cityList before initRecyclerView builds the adapter, so rows and cityList share
 * indices. Typed keywords go through normalizeKeyword to searchCity, whose results feed
 * showCityChoices and then the manager's addCityWeatherSync. Tapping a row makes that city
 * current, the icon on row 0 returns a relocation request, and other icons open a confirm dialog
 * that reaches deleteCity through pendingDeletePosition.
 */
package com.weather.sdk.basewidget.otheractivity.citymanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.google.android.utils.MyUtils;
import com.mobiledev.weather.R;
import com.weather.sdk.basewidget.swipe.activity.SwipeBackActivity;
import com.weather.sdk.weatherdata.core.SDKContext;
import com.weather.sdk.weatherdata.core.module.city.CityDataSource;
import com.weather.sdk.weatherdata.core.module.cityWeather.CityWeatherManager;

import java.util.List;

import unnamed.ChoiceDialog;
import unnamed.CityWeather;
import unnamed.KeyboardUtils;
import unnamed.LayoutIds;
import unnamed.LocationInfo;
import unnamed.NetworkUtils;
import unnamed.ResultCallback;
import unnamed.ResultListener;
import unnamed.StringIds;
import unnamed.ToastUtils;

public class CityManagerActivity extends SwipeBackActivity {
    /**
     * Key of the boolean extra, set to true, in the RESULT_OK intent returned when the first row's
     * icon is tapped.
     */
    public static String EXTRA_NEED_RELOCATION = "result_key_need_relocation";
    @BindView(R.id.iv_clear_edit_content)
    public ImageView mIvClearEdit;
    @BindView(R.id.iv_search)
    public ImageView mIvSearch;
    @BindView(R.id.rv_city_manager)
    public RecyclerView mRvCityManager;
    @BindView(R.id.ed_search_city)
    public EditText mEtSearchCity;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    public CityManagerRvAdapter adapter;
    /**
     * Row index chosen for deletion; written when the confirm dialog opens and read by deleteCity
     * when its positive button fires.
     */
    public int pendingDeletePosition;
    /**
     * Loaded in onInitView. The adapter copies the names from it once, so this list and the adapter
     * rows are kept matched by index only.
     */
    public List<CityWeather> cityList;
    public SDKContext sdkContext;

    /**
     * 清理输入框按钮的点击回调
     */
    private void onClearClick(View v) {
        // Emptying the text fires afterTextChanged, which hides the clear button.
        mEtSearchCity.clearFocus();
        mEtSearchCity.getText().clear();
    }

    /**
     * 搜索按钮的点击回调
     */
    private void onSearchClick(View v){
        // Same check as the keyboard path in onEditorAction: a keyword that is empty after
        // normalizing shows a toast instead of searching.
        String s = normalizeKeyword(String.valueOf(mEtSearchCity.getText()));
        if (!s.isEmpty()) {
            searchCity(s);
        }else{
            ToastUtils.showToast(StringIds.search_can_not_be_empty);
        }
    }

    /**
     * 清理用户在搜索输入框输入的关键字并返回
     */
    public String normalizeKeyword(String keyword) {
        // 去除无用的字符, 输入法的空格之类的干扰字符
        return keyword.trim().replaceAll(" ", "");
    }

    /**
     * 搜索键盘的回调
     */
    private boolean onEditorAction(TextView view, int id, KeyEvent event) {
        // Soft-keyboard actions can arrive with a null event, hence the null test; either
        // IME_ACTION_SEND or an Enter key event starts the search.
        boolean enterPressed = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
        if (id == EditorInfo.IME_ACTION_SEND || enterPressed) {
            String s = normalizeKeyword(String.valueOf(mEtSearchCity.getText()));
            if (TextUtils.isEmpty(s)) {
                ToastUtils.showToast(StringIds.search_can_not_be_empty);
            }else{
                searchCity(s);
            }
        }
        // Returning false leaves the action unconsumed, so TextView still applies its default
        // handling.
        return false;
    }


    /**
     * 初始化 RecyclerView
     */
    public final void initRecyclerView() {
        mRvCityManager.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        // The adapter reads cityList here, so onInitView must load it before this call.
        adapter = new CityManagerRvAdapter(this, cityList);
        mRvCityManager.setAdapter(adapter);
        adapter.setActionListener(new CityManagerRvAdapter.OnItemActionListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The row index is used directly on cityList, which is correct only while cityList
                // and the adapter rows stay in the same order.
                sdkContext.getCityWeatherManager().setCurrentCityWeather(cityList.get(position),null);
                finish();
            }

            @Override
            public void onIconClick(View v, int position) {
                // Row 0 carries the location icon in the adapter, so its icon asks the caller to
                // relocate instead of deleting; the extra distinguishes this from the plain
                // RESULT_OK set after adding a city.
                if (position == 0) {
                   Intent intent = new Intent();
                   intent.putExtra(EXTRA_NEED_RELOCATION,true);
                   setResult(RESULT_OK,intent);
                   finish();
                }

                if (position != 0) {
                    ChoiceDialog.Builder builder = new ChoiceDialog.Builder(CityManagerActivity.this);
                    builder.setTitle(StringIds.abc_delete);
                    builder.setPositiveText(android.R.string.ok);
                    builder.setPositiveCallback((dialog, which) -> deleteCity(dialog, which));
                    builder.setNegativeText(android.R.string.cancel);
                    builder.show();
                    pendingDeletePosition = position;
                }
            }
        });

        mRvCityManager.addItemDecoration(adapter.getItemDecoration());
    }

    /**
     * 删除城市及其天气数据
     */
    private void deleteCity(ChoiceDialog dialog, DialogAction which) {
        // If the city being deleted is the current one, the location city is made current before
        // the entry is removed.
        CityWeatherManager cityWeatherManager = sdkContext.getCityWeatherManager();
        if (cityList.get(pendingDeletePosition).equals(cityWeatherManager.getCurrentCityWeatherSync()))
            cityWeatherManager.setCurrentCityWeather(cityWeatherManager.getLocationCityWeatherSync(), null);
        // The entry leaves cityList at once, as its adapter row does below, so a row tapped
        // before this callback still reads its own city.
        cityWeatherManager.deleteCityWeather(cityList.remove(pendingDeletePosition),
                new ResultCallback<CityWeather>() {
            @Override
            public void onResult(Context context, int result, CityWeather data, Bundle args) {
                // Whatever the result code, cityList is then replaced by a fresh list from the
                // manager.
                cityList = SDKContext.getInstance().getCityWeatherManager().getAllCityWeathersSync();
            }
        });
        // Removing the adapter row at the same index keeps rows and cityList aligned; deleting
        // index 2 of 4 leaves three rows whose indices 0 to 2 still match cityList.
        adapter.removeCity(pendingDeletePosition);
    }

    /**
     * 初始化监听
     */
    public final void initListeners() {
        mIvClearEdit.setOnClickListener(view -> this.onClearClick(view));
        mIvSearch.setOnClickListener(view -> this.onSearchClick(view));
        mEtSearchCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // no-op
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // no-op
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown only while the box holds text, and visibility is set
                // only when it would change.
                if (mEtSearchCity.length() < 1) {
                    if (mIvClearEdit != null && mIvClearEdit.getVisibility() != View.GONE) {
                        mIvClearEdit.setVisibility(View.GONE);
                    }
                } else {
                    if (mIvClearEdit != null && mIvClearEdit.getVisibility() != View.VISIBLE) {
                        mIvClearEdit.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        mEtSearchCity.setOnEditorActionListener((view, actionId, event) -> this.onEditorAction(view, actionId, event));
        KeyboardUtils.showKeyboard(mEtSearchCity);
    }

    /**
     * 根据关键词去搜索城市天气
     */
    public void searchCity(String keyWord){
        // When MyUtils.isFastClick() reports true, the call returns before showing the loading
        // dialog or sending a request.
        if (MyUtils.isFastClick()) return;
        // The loading dialog stays up until the result callback, which dismisses it in every
        // branch.
        showLoadingDialog(StringIds.dialog_searching);
        CityDataSource.get(this, keyWord, null, new ResultListener<LocationInfo>() {
            @Override
            public void onResult(Context context, int resultCode, List<LocationInfo> locations, Bundle args) {
                dismissLoadingDialog();
                // Success needs RESULT_OK and at least one location; the box is cleared, which
                // also hides the clear button, before the choices are shown.
                if (resultCode == RESULT_OK && locations != null && locations.size() > 0) {
                    mEtSearchCity.clearFocus();
                    mEtSearchCity.getText().clear();
                    showCityChoices(locations);
                } else if (NetworkUtils.isNetworkConnected(CityManagerActivity.this)) {
                    ToastUtils.showToast(StringIds.search_location_error);
                } else {
                    ToastUtils.showToast(StringIds.get_address_error);
                }
            }
        });
    }

    /**
     * 展示城市列表供客户 选择
     */
    public void showCityChoices(final List<LocationInfo> locations) {
        ChoiceDialog.Builder builder = new ChoiceDialog.Builder(this);
        builder.setItems(locations);
        builder.setItemsCallback(new ChoiceDialog.ItemCallback() {
            @Override
            public void onSelection(ChoiceDialog dialog, View itemView, int position, CharSequence text) {
                // The chosen entry is compared with equals against each saved city's location; on
                // a match a toast is shown and nothing is added.
                LocationInfo locationInfo = locations.get(position);
                for(CityWeather city :cityList) {
                    if(city.location.equals(locationInfo)) {
                        ToastUtils.showToast(StringIds.add_city_already_existed);
                        return;
                    }
                }

                sdkContext
                        .getCityWeatherManager()
                        .addCityWeatherSync(locationInfo);
                // RESULT_OK is set without the relocation extra, so the caller sees a plain add.
                setResult(RESULT_OK);
                // The name is appended to the adapter's rows just before finish closes the screen.
                adapter.addCity(locationInfo.shortName);
                ToastUtils.showToast(StringIds.location_added);
                finish();
            }
        });
        builder.show();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds._activity_city_manager;
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        // setSupportActionBar must run first, since getSupportActionBar is used right after for
        // the up button and title.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(StringIds.mul_setting_city_manager);
        // Order matters: sdkContext, then cityList, then the listeners and the list that read
        // them.
        sdkContext = SDKContext.getInstance();
        cityList = sdkContext.getCityWeatherManager().getAllCityWeathersSync();
        initListeners();
        initRecyclerView();
    }
}
