/*
 * Runs under Robolectric so that the Android preference store and the application context work on
 * a plain JVM. Each test checks the helpers only through their return values: the display formats,
 * the phone and ID-card checks, the bid time window, and a write, read and remove cycle on the
 * preferences.
 */
package cn.solriren.lawyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.utils.CommonUtils;
import cn.solriren.lawyer.utils.IdcardValidator;
import cn.solriren.lawyer.utils.StringUtils;
import cn.solriren.lawyer.utils.TimerUtils;

/** The rules the screens rest on: formats they show, what they accept, what the prefs keep. */
@RunWith(RobolectricTestRunner.class)
public class UtilsRulesTest {

    @Test
    public void formatsTheScreensShow() {
        // An 11-digit number keeps its first three and last four digits, with the middle four
        // masked. A 5-digit input comes back unchanged.
        assertEquals("138****5678", StringUtils.encryptPhoneNumber("13812345678"));
        assertEquals("12345", StringUtils.encryptPhoneNumber("12345"));
        // Of the 16-digit card, only the last four digits (0123) stay visible.
        assertEquals("**** **** **** 0123", StringUtils.encryptBankCardNo("6222020200010123"));
        // A zero fraction is dropped entirely, while ".50" keeps its non-zero digit and loses the
        // trailing zero.
        assertEquals("12", StringUtils.formatDoubleStr2IntStr("12.00"));
        assertEquals("12.5", StringUtils.formatDoubleStr2IntStr("12.50"));
        assertEquals("0.00", StringUtils.defaultFormatDecimal(0));
        assertEquals("2016-03-09", TimerUtils.formatTime("2016", "03", "09"));
        assertEquals("2016/03/09", TimerUtils.formatTime("/", "2016", "03", "09"));
        // 2016 is a leap year, so February gives 29 days.
        assertEquals(29, TimerUtils.calculateDaysInMonth(2016, 2));
        // Only the date part of a date-time string is kept.
        assertEquals("2015-01-02", TimerUtils.formateTime("2015-01-02 10:20:30"));
    }

    @Test
    public void phoneAndIdCardChecks() {
        // A valid phone number has 11 digits and starts with 1. The next two inputs break one rule
        // each.
        assertTrue(StringUtils.isPhone("13800000001"));
        assertFalse(StringUtils.isPhone("1380000000"));
        assertFalse(StringUtils.isPhone("23800000001"));
        IdcardValidator v = new IdcardValidator();
        // The 18-character ID with an X check character passes. Changing only that character to 1
        // fails, month 13 fails, and a 10-character input fails.
        assertTrue(v.isValidatedAllIdcard("11010519491231002X"));
        assertFalse(v.isValidatedAllIdcard("110105194912310021"));
        assertFalse(v.isValidatedAllIdcard("11010519491331002X"));
        assertFalse(v.isValidatedAllIdcard("1101051949"));
    }

    @Test
    public void bidWindowFollowsCreationTime() {
        // The creation time is parsed to epoch milliseconds. One hour after it is accepted and 25
        // hours after it is refused, so the window closes somewhere between those two points.
        long created = TimerUtils.format("2016-03-09 10:00:00", "yyyy-MM-dd HH:mm:ss");
        assertTrue(TimerUtils.isAllowReceive("2016-03-09 10:00:00", created + 3600 * 1000L));
        assertFalse(TimerUtils.isAllowReceive("2016-03-09 10:00:00", created + 25 * 3600 * 1000L));
        // An empty creation time is refused.
        assertFalse(TimerUtils.isAllowReceive("", created));
    }

    @Test
    public void prefsRoundTripThroughTheAppsStore() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        SharedPrefManager.putString(pkg + ".sessionID", "abc");
        SharedPrefManager.putInt(pkg + ".userType", 4);
        assertEquals("abc", SharedPrefManager.getString(pkg + ".sessionID", ""));
        assertEquals(4, SharedPrefManager.getInt(pkg + ".userType", 0));
        assertEquals("abc", CommonUtils.getStringByKey(RuntimeEnvironment.getApplication(), pkg + ".sessionID"));
        SharedPrefManager.remove(pkg + ".sessionID");
        // After remove, the getter falls back to the given default.
        assertEquals("", SharedPrefManager.getString(pkg + ".sessionID", ""));
    }
}
