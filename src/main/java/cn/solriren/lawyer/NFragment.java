/*
 * Base fragment with two shared checks. isHttpSuccess turns a response code into success or
 * failure, and on failure shows the user a reaction. checkLogin sends the user to login when no
 * session ID is stored. Both methods use the fragment's activity, so they must only be called
 * while the fragment is attached.
 */
package cn.solriren.lawyer;

import android.text.TextUtils;

import cn.android_mobile.core.base.BaseFragment;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.ui.home.LoginActivity;

public abstract class NFragment extends BaseFragment{

    public boolean isHttpSuccess(BaseResponse res) {
        // The code must be a numeric string: a null or non-numeric value makes parseInt throw
        // NumberFormatException before any case is checked.
        int code = Integer.parseInt(res.code);
        switch (code) {
            case 200:
                return true;
            // Code 905 means the login has expired: the login flag is cleared and the stored
            // session ID removed, then login opens for a result with request code 10086.
            case 905:
                SharedPrefManager.putBoolean(activity.getPackageName()+".loginStatus",false);
                SharedPrefManager.remove(activity.getPackageName()+".sessionID");
                toast("您的登录信息已过期,请重新登录");
                pushActivityForResult(LoginActivity.class, 10086);
                break;
            case 400:
            case 401:
                // Login is prompted only when the message exactly matches the "session ID must not
                // be empty" text; any other 400 or 401 message passes silently.
                if(res.message.equals("sessionID不能为空")) {
                    toast("您还没有登录,请先登录吧");
                    pushActivityForResult(LoginActivity.class, 10086);
                }
                break;
            default:
                toast(res.message);
                break;
        }
        // Every code other than 200 ends here, so callers get false even after a redirect or
        // toast.
        return false;
    }

    public boolean checkLogin(){

        // An empty or null session ID counts as logged out and opens LoginActivity directly, not
        // for a result.
        if(TextUtils.isEmpty(InformationModel.getInstance().getSessionID(activity.getPackageName()))) {
            toast("您还没有登录,请先登录吧");
            pushActivity(LoginActivity.class);
            return false;
        }
        return true;
    }
}
