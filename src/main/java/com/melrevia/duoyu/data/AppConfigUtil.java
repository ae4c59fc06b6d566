/*
 * Stores the app config as one JSON string and answers single questions about it. setAppConfig
 * turns the bean into JSON with Gson and writes it through SPUtils under Constants.APP_CONFIG, and
 * getAppConfig parses it back. Every other method calls getAppConfig afresh, so each read
 * re-parses the stored JSON and reflects the latest write. Each falls back to a fixed default when
 * no config parses. The ad lookups scan ad_config for one type and position_id pair.
 */
package com.melrevia.duoyu.data;

import com.google.gson.Gson;
import com.melrevia.duoyu.app.Constants;
import com.melrevia.duoyu.bean.AppConfigBean;
import com.melrevia.duoyu.utils.SPUtils;

import java.util.List;

public class AppConfigUtil {

    /**
     * Passing null removes the stored entry rather than writing a JSON null.
     */
    public static void setAppConfig(AppConfigBean bean) {
        if (bean != null) {
            Gson gson = new Gson();
            String config = gson.toJson(bean);
            SPUtils.putString(Constants.APP_CONFIG, config);
        } else {
            SPUtils.remove(Constants.APP_CONFIG);
        }
    }

    public static AppConfigBean getAppConfig() {
        // Gson returns null for empty input, so the result can be null, and every caller below
        // checks for that.
        return new Gson().fromJson(SPUtils.getString(Constants.APP_CONFIG, ""), AppConfigBean.class);
    }

    /**
     * Returns the config's is_show_ad value, or 0 when no config parses; getChannelId uses the
     * same 0 fallback.
     */
    public static int getOpenGG() {
        AppConfigBean config = getAppConfig();
        if (config == null) {
            return 0;
        } else {
            return config.getIs_show_ad();
        }
    }

    public static int getChannelId() {
        AppConfigBean config = getAppConfig();
        if (config == null) {
            return 0;
        } else {
            return config.getChannel_id();
        }
    }

    /**
     * Returns null with no config, and the empty string when no entry matches. Otherwise it
     * returns the value of the last entry with type 1 and position_id 1, since the loop never
     * stops early. Example: entries (1,1,"a") then (1,1,"b") give "b".
     */
    public static String getAdTTSplash() {
        AppConfigBean config = getAppConfig();
        if (config == null) {
            return null;
        } else {
            List<AppConfigBean.AdConfigBean> list = config.getAd_config();
            String positionId = "";
            for (AppConfigBean.AdConfigBean bean : list) {
                if (bean.getType() == 1 && bean.getPosition_id() == 1) {
                    positionId = bean.getValue();
                }
            }
            return positionId;
        }
    }

    /**
     * Same scan with type 2 instead of 1, so position_id 1 entries of the two types never mix.
     */
    public static String getAdGDTSplash() {
        AppConfigBean config = getAppConfig();
        if (config == null) {
            return null;
        } else {
            List<AppConfigBean.AdConfigBean> list = config.getAd_config();
            String positionId = "";
            for (AppConfigBean.AdConfigBean bean : list) {
                if (bean.getType() == 2 && bean.getPosition_id() == 1) {
                    positionId = bean.getValue();
                }
            }
            return positionId;
        }
    }

    /**
     * Type 1 with position_id 3, under the same null, empty and last-match rules as getAdTTSplash.
     */
    public static String getAdTTInform() {
        AppConfigBean config = getAppConfig();
        if (config == null) {
            return null;
        } else {
            List<AppConfigBean.AdConfigBean> list = config.getAd_config();
            String positionId = "";
            for (AppConfigBean.AdConfigBean bean : list) {
                if (bean.getType() == 1 && bean.getPosition_id() == 3) {
                    positionId = bean.getValue();
                }
            }
            return positionId;
        }
    }

    public static String getAdGDTInform() {
        AppConfigBean config = getAppConfig();
        if (config == null) {
            return null;
        } else {
            List<AppConfigBean.AdConfigBean> list = config.getAd_config();
            String positionId = "";
            for (AppConfigBean.AdConfigBean bean : list) {
                if (bean.getType() == 2 && bean.getPosition_id() == 3) {
                    positionId = bean.getValue();
                }
            }
            return positionId;
        }
    }

    /**
     * This and the three lookups below keep the same pattern with position_id 6 and 4. A change to
     * the scan rule has to be made in all eight copies.
     */
    public static String getAdTTVideo() {
        AppConfigBean config = getAppConfig();
        if (config == null) {
            return null;
        } else {
            List<AppConfigBean.AdConfigBean> list = config.getAd_config();
            String positionId = "";
            for (AppConfigBean.AdConfigBean bean : list) {
                if (bean.getType() == 1 && bean.getPosition_id() == 6) {
                    positionId = bean.getValue();
                }
            }
            return positionId;
        }
    }

    public static String getAdGDTVideo() {
        AppConfigBean config = getAppConfig();
        if (config == null) {
            return null;
        } else {
            List<AppConfigBean.AdConfigBean> list = config.getAd_config();
            String positionId = "";
            for (AppConfigBean.AdConfigBean bean : list) {
                if (bean.getType() == 2 && bean.getPosition_id() == 6) {
                    positionId = bean.getValue();
                }
            }
            return positionId;
        }
    }

    public static String getAdTTPopup() {
        AppConfigBean config = getAppConfig();
        if (config == null) {
            return null;
        } else {
            List<AppConfigBean.AdConfigBean> list = config.getAd_config();
            String positionId = "";
            for (AppConfigBean.AdConfigBean bean : list) {
                if (bean.getType() == 1 && bean.getPosition_id() == 4) {
                    positionId = bean.getValue();
                }
            }
            return positionId;
        }
    }

    public static String getAdGDTPopup() {
        AppConfigBean config = getAppConfig();
        if (config == null) {
            return null;
        } else {
            List<AppConfigBean.AdConfigBean> list = config.getAd_config();
            String positionId = "";
            for (AppConfigBean.AdConfigBean bean : list) {
                if (bean.getType() == 2 && bean.getPosition_id() == 4) {
                    positionId = bean.getValue();
                }
            }
            return positionId;
        }
    }

    /**
     * Never returns less than 1: a missing config or a weight1 of 0 or below gives 1. Example:
     * weight1 0 returns 1, and weight1 3 returns 3.
     */
    public static int getAdTTWeight() {
        AppConfigBean config = getAppConfig();
        if (config == null) {
            return 1;
        } else {
            return config.getWeight1() > 0 ? config.getWeight1() : 1;
        }
    }

    /**
     * Same floor of 1, applied to weight2.
     */
    public static int getAdGDTWeight() {
        AppConfigBean config = getAppConfig();
        if (config == null) {
            return 1;
        } else {
            return config.getWeight2() > 0 ? config.getWeight2() : 1;
        }
    }
}
