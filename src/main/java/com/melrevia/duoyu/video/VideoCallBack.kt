/*
 * Interface that receives a video ad's outcome together with its type code.
 */
package com.melrevia.duoyu.video

interface VideoCallBack {

    fun onVideoComplete(isSuccess: Boolean, type: Int)
}
