/*
 * Checks SignUtils' daily counters kept in SPUtils: isCurrentThree allows three prompts a day,
 * isCurrentThree2 one per pair of keys, and moving the stored time back one day opens either
 * again.
 */
package com.melrevia.duoyu.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The daily prompt rules that MainActivity, StrategyFragment and the quiz rest on. */
@RunWith(RobolectricTestRunner.class)
public class SignUtilsTest {

    /**
     * One day in milliseconds, 86,400,000, used to move a stored time into the previous day.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    public void signPromptShowsThreeTimesADayAndAgainOnANewDay() {
        int shown = 0;
        for (int i = 0; i < 5; i++) {
            // Five calls on the same day must return true exactly three times.
            if (SignUtils.INSTANCE.isCurrentThree()) shown++;
        }
        assertEquals(3, shown);
        SPUtils.putLong("sign_time", System.currentTimeMillis() - DAY);
        assertTrue(SignUtils.INSTANCE.isCurrentThree());
    }

    @Test
    public void oncePromptsShowOnceADayPerKey() {
        assertTrue(SignUtils.INSTANCE.isCurrentThree2("act_index", "act_index_long"));
        assertFalse(SignUtils.INSTANCE.isCurrentThree2("act_index", "act_index_long"));
        assertTrue(SignUtils.INSTANCE.isCurrentThree2("answer_one", "answer_one_long"));
        // Only the time key is moved back a day, and the prompt for act_index shows again.
        SPUtils.putLong("act_index_long", System.currentTimeMillis() - DAY);
        assertTrue(SignUtils.INSTANCE.isCurrentThree2("act_index", "act_index_long"));
    }
}
