package com.lmlibrary;

import com.lmlibrary.event.LoginOutEvent;
import com.lmlibrary.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Stores the logged-in user's state in SpUtils. App's getters (getToken, getPhone, getLat, ...)
 * read the same keys back.
 */
public class UserUtils {

    public static final String KEY_TOKEN = Constants.token;
    public static final String KEY_MEMBER = Constants.ismember;
    public static final String KEY_PHONE = "phone";
    public static final String KEY_CODE = "code";
    public static final String KEY_USER_ID = "userId";
    public static final String KEY_SUBSTATION_ID = "substationId";
    public static final String KEY_LAT = "lat";
    public static final String KEY_LNG = "lng";
    public static final String KEY_ADDRESS = "address";
    public static final String KEY_REGION_ID = "regionId";

    private UserUtils() {
    }

    /** Saves the login token. */
    public static void token(String token) {
        SpUtils.getInstance().put(KEY_TOKEN, token == null ? "" : token);
    }

    /** Saves the user's mobile number. */
    public static void phone(String phone) {
        SpUtils.getInstance().put(KEY_PHONE, phone == null ? "" : phone);
    }

    /** Saves the user's invitation code. */
    public static void UserCode(String code) {
        SpUtils.getInstance().put(KEY_CODE, code == null ? "" : code);
    }

    /** Saves the user id. */
    public static void Userid(String userId) {
        SpUtils.getInstance().put(KEY_USER_ID, userId == null ? "" : userId);
    }

    /** Saves the current substation (city site) id. */
    public static void UsersubstationId(String substationId) {
        SpUtils.getInstance().put(KEY_SUBSTATION_ID, substationId == null ? "" : substationId);
    }

    /** Saves the membership flag, "1" for a member. */
    public static void isMember(String isMember) {
        SpUtils.getInstance().put(KEY_MEMBER, isMember == null ? "0" : isMember);
    }

    /** Saves the last located position and its address. */
    public static void UserLoaction(String lat, String lng, String address) {
        SpUtils.getInstance().put(KEY_LAT, lat == null ? "" : lat);
        SpUtils.getInstance().put(KEY_LNG, lng == null ? "" : lng);
        SpUtils.getInstance().put(KEY_ADDRESS, address == null ? "" : address);
    }

    /**
     * Forgets the logged-in user: token, phone, code, id and membership. The location and the
     * privacy-consent flag are kept. With notifyPages true a LoginOutEvent is posted so every open
     * BaseActivity closes.
     */
    public static void loginOut(boolean notifyPages) {
        SpUtils sp = SpUtils.getInstance();
        sp.remove(KEY_TOKEN);
        sp.remove(KEY_PHONE);
        sp.remove(KEY_CODE);
        sp.remove(KEY_USER_ID);
        sp.remove(KEY_MEMBER);
        if (notifyPages) {
            EventBus.getDefault().post(new LoginOutEvent("logout"));
        }
    }
}
