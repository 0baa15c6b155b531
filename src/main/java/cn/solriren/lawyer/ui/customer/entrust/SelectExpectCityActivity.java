/*
 * Shows a city list sorted by pinyin initial, with a letter side bar for jumping between sections
 * and a search box in the navigation bar that filters the list as the user types. Cities come from
 * BaseDataDao, filledData tags each one with an upper-case initial and PinyinComparator orders
 * them. Tapping a city stores its code and name in shared preferences and returns it to the caller
 * with RESULT_CITY. The "request_city" extra is passed to every city query as isRun.
 */
package cn.solriren.lawyer.ui.customer.entrust;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.android_mobile.toolkit.Lg;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.dao.BaseDataDao;
import cn.solriren.lawyer.db.table.CityTb;
import cn.solriren.lawyer.helper.locate.BaiDuLocateHelper;
import cn.solriren.lawyer.helper.locate.LocationListener;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.ui.view.sortListView.CharacterParser;
import cn.solriren.lawyer.ui.view.sortListView.PinyinComparator;
import cn.solriren.lawyer.ui.view.sortListView.SideBar;
import cn.solriren.lawyer.ui.view.sortListView.SortAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 选择城市列表
 */
public class SelectExpectCityActivity extends NActivity implements AdapterView.OnItemClickListener, View.OnClickListener, TextWatcher {
    /**
     * Result code sent along with the chosen city under the "select_city" key.
     */
    public static final int RESULT_CITY = 10;
    private ListView sortListView;
    private TextView mCurrentCityTv;

    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;

    private SortAdapter sortAdapter;

    private CityTb userCity;

    private BaseDataDao baseDataDao;

    /**
     * Starts as true and is replaced by the "request_city" extra in initData, before the first
     * query; getCitys and queryCitysByKeyWord both receive it.
     */
    private boolean isRun = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_expect_city);
        navigationBar.searchLayout.setVisibility(View.VISIBLE);
        navigationBar.searchEditText.addTextChangedListener(this);
    }

    @Override
    protected void initComp() {
        baseDataDao = new BaseDataDao(this);
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();

        SideBar sideBar = (SideBar) findViewById(R.id.side_bar);
        TextView mDialogTv = (TextView) findViewById(R.id.dialog_tv);
        sortListView = (ListView) findViewById(R.id.city_lv);
        mCurrentCityTv = (TextView) findViewById(R.id.current_city_tv);

        // The current city is looked up with the stored user type, which defaults to 0 when none
        // is saved; when no city is found, a fixed placeholder text is shown.
        userCity = InformationModel.getInstance().getCity(getPackageName(), SharedPrefManager.getInt(getPackageName() + ".userType", 0));
        if (userCity != null) {
            mCurrentCityTv.setText(userCity.getName());
        } else {
            mCurrentCityTv.setText("未设置");
        }

        sideBar.setTextView(mDialogTv);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // The touched letter is turned into a list position by the adapter, and -1 leaves
                // the list where it is. sortAdapter is created in initData, so this relies on
                // initData having run before the first touch.
                int position = sortAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    sortListView.setSelection(position);
                }

            }
        });
    }

    @Override
    protected void initListener() {
        sortListView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // When an intent is present without the extra, isRun stays true.
            isRun = intent.getBooleanExtra("request_city", true);
            Lg.print("tester","isRun:"+isRun);
        }
        List<CityTb> list = getCityList();
        // Sorting comes after filledData, once every city carries its sort letter.
        Collections.sort(list, pinyinComparator);
        sortAdapter = new SortAdapter(this, list);
        sortListView.setAdapter(sortAdapter);
    }

    private List<CityTb> getCityList() {
        return filledData(baseDataDao.getCitys(isRun));
    }

    private List<CityTb> filledData(List<CityTb> list) {
        List<CityTb> mSortList = new ArrayList<>();

        // Tags the same CityTb objects and collects them in a new list. The first pinyin
        // character, upper-cased, becomes the sort letter when it is A to Z (for example "beijing"
        // gives "B"); anything else, such as a digit, gives "#". getSelling has to return at least
        // one character, since substring(0, 1) throws on an empty string.
        for (int i = 0; i < list.size(); i++) {
            CityTb sortModel = list.get(i);
            String pinyin = characterParser.getSelling(sortModel.getName());
            String sortString = pinyin.substring(0, 1).toUpperCase(Locale.CHINA);
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase(Locale.CHINA));
            } else {
                sortModel.setSortLetters("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Marks the city as selected in the adapter and stores its code and name under keys
        // prefixed with the package name, so the choice is still there after this screen closes,
        // then returns it to the caller.
        CityTb cityTb = (CityTb) sortAdapter.getItem(position);
        sortAdapter.setSelectCityId(cityTb.getCode());
        SharedPrefManager.putString(getPackageName() + ".select_expect_city_id",cityTb.getCode());
        SharedPrefManager.putString(getPackageName() + ".select_expect_city_name", cityTb.getName());
        setResult(RESULT_CITY,new Intent().putExtra("select_city", cityTb));
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * Starts a location request. On a fix, the city is saved in InformationModel and shown as the
     * current city; a failure is ignored. The helper is stopped in onDestroy.
     */
    private void location() {
        BaiDuLocateHelper.getInstance().startLocation(new LocationListener() {
            @Override
            public void onStartLocation() {
                Lg.print(TAG, "start_location");
            }

            @Override
            public void onReceiveLocation(CityTb cityTb, boolean isCache) {
                Lg.print(TAG, "location:" + cityTb.cityName);
                InformationModel.getInstance().cityTb = cityTb;
                mCurrentCityTv.setText(cityTb.getName());
            }

            @Override
            public void onLocationFailure(Throwable error, String msg) {

            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The keyword is read again from the search box rather than from s, and it is trimmed, so
        // surrounding spaces don't change the query. Each change clears the adapter and reloads: a
        // non-empty keyword queries matching cities, and an empty one brings back the full list.
        // Both results go through filledData and the same sort as initData.
        String keyWord = navigationBar.searchEditText.getText().toString().trim();
        sortAdapter.clearData();
        List<CityTb> cities;
        if (!TextUtils.isEmpty(keyWord)) {
            cities = baseDataDao.queryCitysByKeyWord(keyWord, isRun);
        } else {
            cities = baseDataDao.getCitys(isRun);
        }
        cities = filledData(cities);
        Collections.sort(cities, pinyinComparator);
        sortAdapter.add(cities);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any location request the helper has running once the screen is destroyed.
        BaiDuLocateHelper.getInstance().stopLocation();
    }
}
