/*
 * Central string constants: two keys used when building request signatures, and the
 * SharedPreferences keys under which login state, session id, coin balance, login info and app
 * config are stored.
 */
package com.melrevia.duoyu.app;

public class Constants {

    /**
     * 金币奖励 / 兑换签名的密钥（拼在参数后面："&key=" + APP_KEY_SIGN_GOLD 再 MD5）
     */
    public static final String APP_KEY_SIGN_GOLD = "duoyu_sign_gold_key";
    /**
     * 短信验证码签名的密钥：MD5(APP_KEY_SIGN_SMS_CODE + time + mobile)
     */
    public static final String APP_KEY_SIGN_SMS_CODE = "duoyu_sign_sms_key";

    // SharedPreferences 的键
    public static final String IS_LOGIN = "is_login";
    public static final String SESSION_ID = "session_id";
    public static final String POINTS = "points";
    public static final String USER_LOGIN_INFO = "user_login_info";
    public static final String APP_CONFIG = "app_config";
}
