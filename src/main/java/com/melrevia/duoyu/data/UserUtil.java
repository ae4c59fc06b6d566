/*
 * Holds user state in two ways: a callback lookup of the User through Injection, and a
 * UserInfoBean stored as JSON and read back with Gson. handleLoginSuccess writes the login flag,
 * session id and points, then the user info.
 */
package com.melrevia.duoyu.data;

import com.google.gson.Gson;
import com.melrevia.duoyu.app.Constants;
import com.melrevia.duoyu.bean.UserInfoBean;
import com.melrevia.duoyu.utils.SPUtils;

import me.jingbin.bymvvm.room.Injection;
import me.jingbin.bymvvm.room.User;
import me.jingbin.bymvvm.room.UserDataCallback;

public class UserUtil {

    public static void getUserInfo(OnUserInfoListener listener) {
        // Both outcomes end in onSuccess, with null meaning no data, and a null listener is
        // skipped.
        Injection.get().getSingleBean(new UserDataCallback() {
            @Override
            public void onDataNotAvailable() {
                if (listener != null) {
                    listener.onSuccess(null);
                }
            }

            @Override
            public void getData(User bean) {
                if (listener != null) {
                    listener.onSuccess(bean);
                }
            }
        });
    }

    public static void handleLoginSuccess(String sessionId, int points, UserInfoBean data) {
        SPUtils.putBoolean(Constants.IS_LOGIN, true);
        SPUtils.putString(Constants.SESSION_ID, sessionId);
        SPUtils.putInt(Constants.POINTS, points);
        setUserLoginInfo(data);
    }

    /**
     * 用户登录后的用户信息
     */
    public static void setUserLoginInfo(UserInfoBean bean) {
        if (bean != null) {
            Gson gson = new Gson();
            String userInfoBean = gson.toJson(bean);
            SPUtils.putString(Constants.USER_LOGIN_INFO, userInfoBean);
        } else {
            SPUtils.remove(Constants.USER_LOGIN_INFO);
        }
    }

    public static UserInfoBean getUserInfo() {
        // Gson yields null for empty input, so callers must allow a null bean.
        return new Gson().fromJson(SPUtils.getString(Constants.USER_LOGIN_INFO, ""), UserInfoBean.class);
    }

    public static String getSessionId() {
        // Takes session_id from the stored user-info JSON, not from the SESSION_ID entry, and
        // returns the empty string when no info parses.
        return UserUtil.getUserInfo() != null ? UserUtil.getUserInfo().getSession_id() : "";
    }
}
