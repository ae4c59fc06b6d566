/*
 * Per-day usage counters kept in SPUtils. Each check compares the stored timestamp's yyyy-MM-dd
 * date with today. On a new day it stores the current time, resets the count to 1 and returns
 * true. On the same day it increments the count and returns true only while the count is below a
 * limit. The three variants differ only in their limit and keys, and every true result uses up one
 * allowance.
 */
package com.melrevia.duoyu.utils

import java.text.SimpleDateFormat

/**
 * 签到活动
 */
object SignUtils {
    private const val SIGN_INDEX_KEY="sign_index"
    private const val SIGN_TIME_KEY="sign_time"

    /**
     * Allows three true results per calendar day. The first call today resets the count to 1, the
     * next two raise it to 2 and 3, and a fourth call sees 3 < 3 fail and returns false.
     */
    fun isCurrentThree():Boolean{
        // The default of 0 formats as a 1970 date, so the first-ever call takes the new-day
        // branch.
        var lastTime=SPUtils.getLong(SIGN_TIME_KEY,0)
        val lastDate=getDate(lastTime)
        val currentDate=getDate(System.currentTimeMillis())
        val index=SPUtils.getInt(SIGN_INDEX_KEY,0)
        if(lastDate==currentDate){
            return if(index<3){
                SPUtils.putInt(SIGN_INDEX_KEY,index+1)
                true
            }else{
                false
            }
        }else{
            // The timestamp only changes on the first call of a day.
            SPUtils.putLong(SIGN_TIME_KEY,System.currentTimeMillis())
            SPUtils.putInt(SIGN_INDEX_KEY,1)
            return true
        }
    }
    /**
     * Same logic with caller-supplied keys and a limit of one true result per day.
     */
    fun isCurrentThree2(key:String,key_long:String):Boolean{
        var lastTime=SPUtils.getLong(key_long,0)
        val lastDate=getDate(lastTime)
        val currentDate=getDate(System.currentTimeMillis())
        val index=SPUtils.getInt(key,0)
        if(lastDate==currentDate){
            return if(index<1){
                SPUtils.putInt(key,index+1)
                true
            }else{
                false
            }
        }else{
            SPUtils.putLong(key_long,System.currentTimeMillis())
            SPUtils.putInt(key,1)
            return true
        }
    }
    /**
     * The new-day branch returns true without checking num, so even num 0 yields one true on the
     * first call each day.
     */
    fun isCurrentThree_num(key:String,key_long:String,num:Int):Boolean{
        var lastTime=SPUtils.getLong(key_long,0)
        val lastDate=getDate(lastTime)
        val currentDate=getDate(System.currentTimeMillis())
        val index=SPUtils.getInt(key,0)
        if(lastDate==currentDate){
            return if(index<num){
                SPUtils.putInt(key,index+1)
                true
            }else{
                false
            }
        }else{
            SPUtils.putLong(key_long,System.currentTimeMillis())
            SPUtils.putInt(key,1)
            return true
        }
    }
    /**
     * yyyy-MM-dd格式
     */
    private fun getDate(time:Long):String{
        // Uses the device's default time zone, so days roll over at local midnight.
        return SimpleDateFormat("yyyy-MM-dd").format(time)
    }
}
