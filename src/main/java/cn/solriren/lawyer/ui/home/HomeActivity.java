/*
 * Hosts the app's main screen: a four-button radio bar (home, news, orders, mine) whose
 * checked-change listener swaps fragments in R.id.fragment_main, reusing any fragment already
 * registered under its simple class name and hiding the previous one. The stored user type decides
 * whether the home and mine tabs show lawyer or customer fragments. onResume compares that type
 * and the login flag with cached copies, so the screen can follow changes made elsewhere. Push
 * notification extras from the launching intent or a new intent are parsed in jPushPlay and routed
 * to order, refund, profile, withdrawal, news or bid screens. The activity also prompts for an app
 * update, needs two back presses to exit, and forwards activity results to the visible fragment.
 */
package cn.solriren.lawyer.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.android_mobile.toolkit.CacheUtil;
import cn.android_mobile.toolkit.Lg;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.helper.locate.BaiDuLocateHelper;
import cn.solriren.lawyer.jpush.JpushResult;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.result.LawyerInformationResult;
import cn.solriren.lawyer.model.result.news.NewsDataResult;
import cn.solriren.lawyer.ui.customer.CustomerFragment;
import cn.solriren.lawyer.ui.customer.consult.fast.FastConsultOrderDatailActivity;
import cn.solriren.lawyer.ui.customer.consult.free.FreeConsultOrderDetailActivity;
import cn.solriren.lawyer.ui.customer.consult.tel.TelConsultOrderDetailActivity;
import cn.solriren.lawyer.ui.customer.contract.check.CusCheckOrderDetailActivity;
import cn.solriren.lawyer.ui.customer.contract.draft.CusDraftOrderDetailActivity;
import cn.solriren.lawyer.ui.customer.entrust.AdvisorOrderDetailActivity;
import cn.solriren.lawyer.ui.customer.entrust.EntrustOrderDetailActivity;
import cn.solriren.lawyer.ui.customer.mine.CustomerMineFragment;
import cn.solriren.lawyer.ui.customer.mine.asset.RefundApplyActivity;
import cn.solriren.lawyer.ui.lawyer.LawyerFragment;
import cn.solriren.lawyer.ui.lawyer.consult.fast.BidFastConsultActivity;
import cn.solriren.lawyer.ui.lawyer.consult.fast.LawyerFastDetailActivity;
import cn.solriren.lawyer.ui.lawyer.consult.tel.BidTelConsultActivity;
import cn.solriren.lawyer.ui.lawyer.consult.tel.LawyerTelConsultDetailActivity;
import cn.solriren.lawyer.ui.lawyer.contract.LawyerOrderDetailActivity;
import cn.solriren.lawyer.ui.lawyer.contract.ToBidActivity;
import cn.solriren.lawyer.ui.lawyer.entrust.BidAdvisorActivity;
import cn.solriren.lawyer.ui.lawyer.entrust.BidEntrustActivity;
import cn.solriren.lawyer.ui.lawyer.entrust.LawyerAdvisorDetailActivity;
import cn.solriren.lawyer.ui.lawyer.entrust.LawyerEntrustDetailActivity;
import cn.solriren.lawyer.ui.lawyer.mine.LawyerInformationActivity;
import cn.solriren.lawyer.ui.lawyer.mine.LawyerMineFragment;
import cn.solriren.lawyer.ui.lawyer.mine.asset.KitingLogsActivity;
import cn.solriren.lawyer.ui.news.NewsDetailActivity;
import cn.solriren.lawyer.ui.news.NewsFragment;
import cn.solriren.lawyer.ui.order.OrderFragment;
import cn.solriren.lawyer.utils.StringUtils;
import cn.jpush.android.api.JPushInterface;

import java.util.List;

import org.json.JSONObject;

public class HomeActivity extends NActivity {

    private FragmentManager mFragmentManager;
    private RadioGroup mMenuPanelRg;
    private RadioButton mHomeRb, mNewsRb, mOrderRb, mMineRb;
    private RadioGroup.OnCheckedChangeListener occl;

    /**
     * Tag of the fragment currently shown. It is null until the first tab selection and again
     * after the activity is recreated, which is why onCreate hides every restored fragment itself.
     */
    private String mCurrentFragmentTag;

    /**
     * Index of the selected tab, from 0 (home) to 3 (mine). The value -1 means no tab has been
     * selected yet; onResume uses it to skip its checks, and the value is saved and restored
     * through the instance state.
     */
    private int currentCheckedId = -1;

    /**
     * Fragment chosen by the most recent tab switch. onResume calls switchStatus on it when it is
     * one of the two mine fragments.
     */
    private Fragment fragment;

    /**
     * Cached user type from preferences: 1 or 4 selects the lawyer fragments, and any other value
     * selects the customer ones.
     */
    private int identityType;
    /**
     * Login flag as of the last check, compared in onResume to detect a login or logout made on
     * another screen.
     */
    private boolean isLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        identityType = SharedPrefManager.getInt(getPackageName() + ".userType", 0);

        navigationBar.hidden();
        // After recreation the fragment manager has restored the old fragments, but
        // mCurrentFragmentTag is null, so the listener could not hide them. They are hidden here
        // first and the saved tab is then re-checked. A saved -1 matches no case in showFragment
        // and leaves every tab unchecked.
        if (savedInstanceState != null) {
            hideAllFragments();
            currentCheckedId = savedInstanceState.getInt(".currentFragmentID");
            showFragment(currentCheckedId);
        } else {
            // showFragment works only by checking a radio button, so the buttons found in initComp
            // and the listener set in initListener must already be in place for a fragment to
            // appear.
            showFragment(0);
        }

        isLogin = SharedPrefManager.getBoolean(getPackageName() + ".loginStatus", false);

        // Handles a notification that launched the activity; later ones reach onNewIntent.
        jPushPlay(getIntent().getExtras());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Skipped until a tab has been selected.
        if (currentCheckedId != -1) {
            // A changed user type (for example 1 stored by IdentityActivity where 0 was cached)
            // re-checks the home tab. The listener reloads identityType itself and picks the
            // lawyer or customer fragment; the field is also updated here for the next comparison.
            if (identityType != SharedPrefManager.getInt(getPackageName() + ".userType", 0)) {
                showFragment(0);
                identityType = SharedPrefManager.getInt(getPackageName() + ".userType", 0);
            } else {
                // The login flag is compared only when the type is unchanged. A change lets an
                // open mine fragment update itself through switchStatus.
                if (isLogin != SharedPrefManager.getBoolean(getPackageName() + ".loginStatus", false)) {
                    isLogin = SharedPrefManager.getBoolean(getPackageName() + ".loginStatus", false);
                    if (fragment instanceof CustomerMineFragment) {
                        ((CustomerMineFragment) fragment).switchStatus();
                    } else if (fragment instanceof LawyerMineFragment) {
                        ((LawyerMineFragment) fragment).switchStatus();
                    }
                }
            }
            Lg.print(TAG, "onResume identity:" + identityType);
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Notification taps delivered to an existing instance arrive here instead of in onCreate.
        jPushPlay(intent.getExtras());
    }

    @Override
    protected void initComp() {

        // Runs before the views are looked up; the force flag from InformationModel goes to
        // showAppDialog.
        checkVersion();

        mFragmentManager = getSupportFragmentManager();
        mMenuPanelRg = (RadioGroup) findViewById(R.id.menu_panel_rg);

        mHomeRb = (RadioButton) findViewById(R.id.home_rb);
        mNewsRb = (RadioButton) findViewById(R.id.news_rb);
        mOrderRb = (RadioButton) findViewById(R.id.order_rb);
        mMineRb = (RadioButton) findViewById(R.id.mine_rb);
    }

    private void checkVersion() {
        Lg.print("webber", isNeedUpdate());
        if (isNeedUpdate()) {
            showAppDialog(InformationModel.getInstance().isForce);
        }
    }

    /**
     * 检查是否需要更新
     */
    private boolean isNeedUpdate() {

        // Versions are compared as integers after every dot is removed: a local "1.2.3" becomes
        // 123 and a server "1.3.0" becomes 130, and since 123 < 130 an update is needed. An empty
        // server version gives false, and so does any version that fails to parse, through the
        // caught exception.
        boolean needUpdate = false;

        if (!TextUtils.isEmpty(InformationModel.getInstance().version)) {
            String localVersion = getPackageInfo().versionName;
            Lg.print(TAG, "newVersion:" + InformationModel.getInstance().version);
            Lg.print(TAG, "localVersion:" + localVersion);
            try {
                if (Integer.parseInt(localVersion.trim().replace(".", "")) < Integer
                        .parseInt(InformationModel.getInstance().version.trim().replace(".", ""))) {
                    needUpdate = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return needUpdate;
    }

    @Override
    protected void initListener() {
        // Kept in occl; the radio group calls it each time the checked button changes.
        occl = new MyOncheckedChange();
        mMenuPanelRg.setOnCheckedChangeListener(occl);
    }

    @Override
    protected void initData() {

    }

    /**
     * 显示当前页
     */
    public void showFragment(int index) {
        // Only checks the matching radio button; the fragment switch itself happens in
        // MyOncheckedChange. An index outside 0 to 3 does nothing. Checking a button that is
        // already checked leaves the group's selection unchanged, so no switch follows.
        switch (index) {
            case 0:
                mHomeRb.setChecked(true);
                break;
            case 1:
                mNewsRb.setChecked(true);
                break;
            case 2:
                mOrderRb.setChecked(true);
                break;
            case 3:
                mMineRb.setChecked(true);
                break;
        }
    }

    /**
     * 隐藏所有的Fragment
     */
    private void hideAllFragments() {
        // Hides every fragment in one transaction. Entries in the returned list can be null, hence
        // the check.
        FragmentTransaction ft = mFragmentManager.beginTransaction();

        List<Fragment> fragments = mFragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                ft.hide(fragment);
            }
        }

        ft.commit();

    }

    /**
     * 处理radioGroup切换
     */
    private class MyOncheckedChange implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // The whole switch is one transaction. It hides the fragment under the previous tag,
            // then picks the target by its tag (the simple class name) so an existing instance is
            // reused. Finally it shows the target if it is already added, or adds it to
            // R.id.fragment_main under that tag.
            String tag = null;
            fragment = null;

            // Re-read on each switch, so the home and mine tabs follow the latest identity,
            // including the change onResume reacts to.
            identityType = SharedPrefManager.getInt(getPackageName() + ".userType", 0);
            FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
            if (mCurrentFragmentTag != null) {
                Fragment currentFragment = mFragmentManager.findFragmentByTag(mCurrentFragmentTag);
                if (currentFragment != null) {
                    fragmentTransaction.hide(currentFragment);
                    // hide() does not move a fragment through its lifecycle, so onPause is invoked
                    // directly on the one being hidden.
                    currentFragment.onPause();
                }
            }

            switch (checkedId) {
                case R.id.home_rb:// 首页
                    currentCheckedId = 0;
                    // Types 1 and 4 get the lawyer pages; every other value, including the default
                    // 0, gets the customer pages.
                    if (identityType == 1 || identityType == 4) {
                        tag = LawyerFragment.class.getSimpleName();
                        Fragment cachedFragment = mFragmentManager.findFragmentByTag(tag);
                        if (cachedFragment != null) {
                            fragment = cachedFragment;
                        } else {
                            fragment = new LawyerFragment();
                        }
                    } else {
                        tag = CustomerFragment.class.getSimpleName();
                        Fragment cachedFragment = mFragmentManager.findFragmentByTag(tag);
                        if (cachedFragment != null) {
                            fragment = cachedFragment;
                        } else {
                            fragment = new CustomerFragment();
                        }
                    }
                    break;
                case R.id.news_rb: // 新闻
                    currentCheckedId = 1;
                    tag = NewsFragment.class.getSimpleName();
                    // Declared in this case and reused by the later cases, which share the
                    // switch's scope.
                    Fragment cachedFragment = mFragmentManager.findFragmentByTag(tag);
                    if (cachedFragment != null) {
                        fragment = cachedFragment;
                    } else {
                        fragment = new NewsFragment();
                    }

                    break;
                case R.id.order_rb:// 订单
                    currentCheckedId = 2;
                    tag = OrderFragment.class.getSimpleName();
                    cachedFragment = mFragmentManager.findFragmentByTag(tag);
                    if (cachedFragment != null) {
                        fragment = cachedFragment;
                    } else {
                        fragment = new OrderFragment();
                    }
                    break;
                case R.id.mine_rb: // 我的
                    currentCheckedId = 3;
                    if (identityType == 1 || identityType == 4) {
                        tag = LawyerMineFragment.class.getSimpleName();
                        cachedFragment = mFragmentManager.findFragmentByTag(tag);
                        if (cachedFragment != null) {
                            fragment = cachedFragment;
                        } else {
                            fragment = new LawyerMineFragment();
                        }
                    } else {
                        tag = CustomerMineFragment.class.getSimpleName();
                        cachedFragment = mFragmentManager.findFragmentByTag(tag);
                        if (cachedFragment != null) {
                            fragment = cachedFragment;
                        } else {
                            fragment = new CustomerMineFragment();
                        }
                    }
                    break;
            }

            // A reused fragment is already attached and only needs showing. A new one is added
            // under its tag so that later lookups find it.
            if (fragment != null && fragment.isAdded()) {
                fragmentTransaction.show(fragment);
            } else {
                fragmentTransaction.add(R.id.fragment_main, fragment, tag);
            }

            // commit() is asynchronous, but the tag is recorded now so the next switch and
            // onActivityResult look up this fragment.
            fragmentTransaction.commit();
            mCurrentFragmentTag = tag;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the location helper singleton when the home screen is destroyed.
        BaiDuLocateHelper.getInstance().stopLocation();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Key read back in onCreate to restore the selected tab.
        outState.putInt(".currentFragmentID", currentCheckedId);
    }

    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    private long _firstTime;


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondTime = System.currentTimeMillis();
            // Exiting needs two back presses within 2000 ms. A press at 10000 ms shows the hint
            // and stores 10000. A press at 11500 ms comes 1500 ms later and exits, while one at
            // 12500 ms shows the hint again.
            if (secondTime - _firstTime > 2000) {
                toast("再按一次退出程序...");
                _firstTime = secondTime;
                return true;
            } else {
                exitAppWithToast();
            }
        }
        // Other keys, and the press that exits, go to the superclass's onKeyUp handler.
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Turns push notification extras into navigation. Only bundles flagged true under
     * "extra.param.type.key" count. The JSON in EXTRA_EXTRA must hold content and messageType,
     * plus businessType for types 1 to 4 and 10; otherwise the JSON exception is caught and
     * nothing opens.
     */
    private void jPushPlay(Bundle bundle) {
        if (null != bundle) {
            try {
                boolean isPushFlag = bundle.getBoolean("extra.param.type.key", false);
                if (isPushFlag) {
                    JpushResult result = new JpushResult();
                    result.notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
                    result.alert = bundle.getString(JPushInterface.EXTRA_ALERT);
                    result.title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
                    String jpushExtraContent = bundle.getString(JPushInterface.EXTRA_EXTRA);
                    // Without extra JSON nothing is opened, though the parsed result is still
                    // logged.
                    if (!StringUtils.isEmpty(jpushExtraContent)) {
                        JpushResult.Extra extra = result.new Extra();
                        JSONObject json = new JSONObject(jpushExtraContent);
                        extra.content = json.getString("content");
                        extra.messageType = json.getInt("messageType");
                        // businessType is read for message types 1 to 4 and 10.
                        if (extra.messageType <= 4 && extra.messageType > 0 || extra.messageType == 10)
                            extra.businessType = json.getInt("businessType");
                        result.extras = extra;
                        Intent it = new Intent();
                        // Types 1 and 3 open a customer-side order detail, and types 2 and 4 open
                        // the lawyer side. Both pass the content as order number or id under three
                        // keys, with list type 1 for customer and 0 for lawyer.
                        if (extra.messageType == 1 || extra.messageType == 3) {
                            // Business types 4 and 5 lead to one shared lawyer detail screen and
                            // one shared bid screen, so the type is also passed under
                            // "extra.param.type.key" to tell them apart.
                            if (extra.businessType == 4 || extra.businessType == 5)
                                it.putExtra("extra.param.type.key", extra.businessType);
                            it.setClass(this, choseUserSkipActivity(extra.businessType));
                            it.putExtra("extra.param.obj.key", extra.content);
                            it.putExtra("order_info_number", extra.content);
                            it.putExtra("order_id", extra.content);
                            it.putExtra("order_list_type", 1);
                        } else if (extra.messageType == 2 || extra.messageType == 4) {
                            if (extra.businessType == 4 || extra.businessType == 5)
                                it.putExtra("extra.param.type.key", extra.businessType);
                            it.setClass(this, choseLawyerSkipActivity(extra.businessType));
                            it.putExtra("extra.param.obj.key", extra.content);
                            it.putExtra("order_info_number", extra.content);
                            it.putExtra("order_id", extra.content);
                            it.putExtra("order_list_type", 0);
                        } else if (extra.messageType == 5 || extra.messageType == 7) {
                            // Types 5 and 7 open the refund screen with no extras.
                            it.setClass(this, RefundApplyActivity.class);
                        } else if (extra.messageType == 6) {
                            // Type 6 sets certificateAuditStatus to 1 when authType is 2, and
                            // auditStatus to 1 otherwise, in the cached lawyer profile. It saves
                            // the profile back under the package-name key, then opens the profile
                            // screen.
                            LawyerInformationResult information = InformationModel.getInstance().getLawyerInfo(getPackageName());
                            if(information!=null) {
                                if (information.authType == 2) {
                                    information.certificateAuditStatus = 1;
                                } else {
                                    information.auditStatus = 1;
                                }
                                CacheUtil.saveObject(getPackageName() + ".information", information);
                            }
                            it.setClass(this, LawyerInformationActivity.class);
                        } else if (extra.messageType == 8) {
                            it.setClass(this, KitingLogsActivity.class);
                        } else if (extra.messageType == 9) {
                            // Type 9 builds a news item with the alert text as title and the
                            // content as article URL.
                            NewsDataResult item = new NewsDataResult();
                            item.setArticleTitle(result.alert);
                            item.setArticleTextUrl(extra.content);
                            it.putExtra("extra.param.obj.key", item);
                            it.setClass(this, NewsDetailActivity.class);
                        } else if (extra.messageType == 10) {
                            if (extra.businessType == 4 || extra.businessType == 5)
                                it.putExtra("extra.param.type.key", extra.businessType);
                            // Type 10 opens the bidding screen for the business type, with the
                            // content as order number.
                            it.setClass(this, choseLawyerBidActivity(extra.businessType));
                            it.putExtra("order_info_number", extra.content);
                        }

                        pushActivity(it);
                    }

                    Lg.print("hwl", result.toString());
                }
            } catch (Exception e) {
                // Any failure, such as a missing JSON key, is printed and the notification is
                // ignored.
                e.printStackTrace();
            }
        }
    }

    /**
     * 跳转用户端
     */
    private Class choseUserSkipActivity(int orderType) {
        // Business types 1 to 7 each map to a customer detail screen; any other value returns
        // null.
        Class toActivityClazz = null;

        switch (orderType) {
            case 1:
                toActivityClazz = FreeConsultOrderDetailActivity.class;
                break;
            case 2:
                toActivityClazz = FastConsultOrderDatailActivity.class;
                break;
            case 3:
                toActivityClazz = TelConsultOrderDetailActivity.class;
                break;
            case 4:
                toActivityClazz = CusDraftOrderDetailActivity.class;
                break;
            case 5:
                toActivityClazz = CusCheckOrderDetailActivity.class;
                break;
            case 6:
                toActivityClazz = EntrustOrderDetailActivity.class;
                break;
            case 7:
                toActivityClazz = AdvisorOrderDetailActivity.class;
                break;
        }

        return toActivityClazz;
    }

    /**
     * 跳转律师端
     */
    private Class choseLawyerSkipActivity(int orderType) {
        // Type 1 has no lawyer screen, types 4 and 5 share one, and values outside 2 to 7 return
        // null.
        Class aClass = null;

        switch (orderType) {
            case 2:
                aClass = LawyerFastDetailActivity.class;
                break;
            case 3:
                aClass = LawyerTelConsultDetailActivity.class;
                break;
            case 4:
            case 5:
                aClass = LawyerOrderDetailActivity.class;
                break;
            case 6:
                aClass = LawyerEntrustDetailActivity.class;
                break;
            case 7:
                aClass = LawyerAdvisorDetailActivity.class;
                break;
        }

        return aClass;
    }

    /**
     * 跳转投标
     */
    private Class choseLawyerBidActivity(int orderType) {
        // Same type mapping as the lawyer detail screens, but to the bidding screens; type 1 and
        // unknown types return null.
        Class aClass = null;
        switch (orderType) {
            case 2:
                aClass = BidFastConsultActivity.class;
                break;
            case 3:
                aClass = BidTelConsultActivity.class;
                break;
            case 4:
            case 5:
                aClass = ToBidActivity.class;
                break;
            case 6:
                aClass = BidEntrustActivity.class;
                break;
            case 7:
                aClass = BidAdvisorActivity.class;
                break;
        }
        return aClass;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the default handling, the fragment under the current tab's tag gets every result,
        // whatever its request code.
        Fragment f = mFragmentManager.findFragmentByTag(mCurrentFragmentTag);
        if (f != null) {
            f.onActivityResult(requestCode, resultCode, data);
        }
    }
}
