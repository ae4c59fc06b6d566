/*
 * Chooses between two ad sources by weight. With weights 3 and 1, nextInt(4) is below 3 three
 * times in four, which returns true. The two weights must sum to more than zero.
 */
package com.melrevia.duoyu.view.ad;

import com.melrevia.duoyu.data.AppConfigUtil;

import java.util.Random;

/**
 * 按后台配置的权重随机选择广告来源：穿山甲 / 优量汇
 */
public class ShowAdUtils {

    private static final Random random = new Random();

    /**
     * @return true 显示穿山甲广告，false 显示优量汇广告
     */
    public static boolean randomShowAd() {
        int ttWeight = AppConfigUtil.getAdTTWeight();
        int gdtWeight = AppConfigUtil.getAdGDTWeight();
        return random.nextInt(ttWeight + gdtWeight) < ttWeight;
    }
}
