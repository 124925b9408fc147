/*
 * A base for activities. On creation it stores itself in a shared static context, restores the
 * saved locale from preferences and loads the saved language type code. It offers helpers for
 * starting activities by class or by action, for toasts and alert dialogs, and for looking up
 * strings. Its handler turns posted messages into toasts shown through the shared context.
 */
package com.bz.yilianlife.Web;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.bz.yilianlife.R;

import java.util.Locale;

public class BaseActivity extends FragmentActivity {
    /**
     * Static and overwritten by each onCreate, so it holds the most recently created activity; the
     * handler and getStrings both read it.
     */
    protected static Context mContext;

    /**
     * Type code read from preferences in onCreate: "1", "2" or "3" as written by switchLanguage,
     * default "1".
     */
    public static String language = "1";

    public static final int BASE_SHOW_PROGRESS_DIALOG = 69906;

    public static final int BASE_HIDE_PROGRESS_DIALOG = 69907;

    public static final int BASE_MSG_NETWORK_ERROR = 11114;

    public static final int BASE_MSG_TIMEOUT_ERROR = 11115;

    public static final int REGION_LIST = 11116;

    /**
     * Built with no looper argument, so it runs on the looper of the thread that creates the
     * activity.
     */
    public Handler mBaseHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case BASE_SHOW_PROGRESS_DIALOG:
                    String infoStr = (String) msg.obj;
                    break;
                case BASE_HIDE_PROGRESS_DIALOG:
                    String infoStr1 = (String) msg.obj;
                    // Null or empty text shows no toast.
                    if (infoStr1 != null && !infoStr1.equals("")) {
                        Toast.makeText(mContext, infoStr1, Toast.LENGTH_LONG).show();
                    }
                    break;
                case BASE_MSG_NETWORK_ERROR:
                    Toast.makeText(mContext, R.string.promptcontent, Toast.LENGTH_LONG).show();
                    break;
                case BASE_MSG_TIMEOUT_ERROR:
                    // msg.obj must be a String, or the cast throws ClassCastException.
                    String s = (String) msg.obj;
                    Toast.makeText(mContext, s, Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        Log.i("openClass", "open===" + getClass().getName());
        Log.i("-----", "open===" + getClass().getName());

        // Preferences must be initialised before the reads below, and switchLanguage runs before
        // "type" is read because it rewrites that key, so a saved "fan" yields language "2".
        PreferenceUtil.init(this);
        switchLanguage(PreferenceUtil.getString("language", "jian"));
        language = PreferenceUtil.getString("type", "1");

    }

    protected void showLogDebug(String tag, String msg) {
        Log.d(tag, msg);
    }

    protected void showLogError(String tag, String msg) {
        Log.e(tag, msg);
    }

    protected void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    /**
     * A null bundle starts the activity with no extras.
     */
    protected void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void startActivity(String action) {
        startActivity(action, null);
    }

    /**
     * The intent names only the action, so the system picks the handling component; if none
     * matches, startActivity throws ActivityNotFoundException.
     */
    protected void startActivity(String action, Bundle bundle) {
        Intent intent = new Intent();
        intent.setAction(action);
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        startActivity(intent);
    }

    public String getRstr(int id) {
        return this.getResources().getString(id);
    }

    /**
     * Maps a small code to a resource string; codes 5, 8 and any other unlisted value return an
     * empty string.
     */
    public String getIDstr(int id) {
        String st = "";
        switch (id) {
            case 0:
                st = getRstr(R.string.dialog_please_wait);
                break;
            case 1:
                st = getRstr(R.string.dialog_data_loading);
                break;

            case 2:
                st = getRstr(R.string.error_load_fail_data);
                break;

            case 3:
                st = getRstr(R.string.sure);
                break;

            case 4:
                st = getRstr(R.string.cancel);
                break;
            case 6:
                st = getRstr(R.string.error_networlk_not);
                break;
            case 7:
                // Appending to the empty st gives the same result as assigning.
                st += getRstr(R.string.chat_operation_failed);
                break;
            case 9:
                st = getRstr(R.string.data_submission);

                break;
        }
        return st;
    }

    public void alert(String info) {
        Toast.makeText(this, info, Toast.LENGTH_LONG).show();
    }

    protected void showShortToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    protected void showLongToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    /**
     * Builds and shows the dialog at once and returns it so the caller can dismiss it.
     */
    protected AlertDialog showAlertDialog(String title, String content) {
        return new AlertDialog.Builder(this).setTitle(title)
                .setMessage(content).show();
    }

    protected AlertDialog showAlertDialog(String title, String content,
                                          String okBtnName,
                                          DialogInterface.OnClickListener okClickListener,
                                          String noBtnName,
                                          DialogInterface.OnClickListener noClickListener) {
        return new AlertDialog.Builder(this).setTitle(title).setMessage(content)
                .setPositiveButton(okBtnName, okClickListener)
                .setNegativeButton(noBtnName, noClickListener).show();

    }

    protected AlertDialog showAlertDialog(String title, String content,
                                          int iconResId, String okBtnName,
                                          DialogInterface.OnClickListener okClickListener,
                                          String noBtnName,
                                          DialogInterface.OnClickListener noClickListener) {
        return new AlertDialog.Builder(this).setTitle(title).setMessage(content)
                .setIcon(iconResId)
                .setPositiveButton(okBtnName, okClickListener)
                .setNegativeButton(noBtnName, noClickListener).show();

    }

    /**
     * Calls FragmentActivity's finish directly, so a subclass override of finish is skipped.
     */
    protected void defaultFinish() {
        super.finish();
    }

    /**
     * Maps "en", "jian" and "fan" to English, Simplified and Traditional Chinese with type codes
     * "3", "1" and "2"; any other value leaves the locale and type unchanged but is still saved as
     * the language.
     */
    protected void switchLanguage(String language) {
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        if (language.equals("en")) {
            configuration.locale = Locale.ENGLISH;
            PreferenceUtil.commitString("type", "3");
        } else if (language.equals("jian")) {
            configuration.locale = Locale.SIMPLIFIED_CHINESE;
            PreferenceUtil.commitString("type", "1");
        } else if (language.equals("fan")) {
            configuration.locale = Locale.TRADITIONAL_CHINESE;
            PreferenceUtil.commitString("type", "2");
        }
        // Strings looked up after this use the new locale, while text already shown keeps its old
        // value.
        resources.updateConfiguration(configuration, dm);
        PreferenceUtil.commitString("language", language);
    }

    /**
     * Depends on mContext, so it throws NullPointerException if no BaseActivity has run onCreate
     * yet.
     */
    public static String getStrings(int id) {
        return mContext.getResources().getString(id);
    }

}
