/*
 * Plays three short sound effects through one shared SoundPool that allows up to three
 * simultaneous streams. Each play method loads its raw resource on its first call, stores the
 * returned sample ID and plays the sound once the load completes. Later calls play the stored ID
 * directly. The pool holds a single load-complete listener, which each first-time load replaces,
 * and it plays whichever sample finished loading.
 */
package com.melrevia.duoyu.utils

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build

import com.melrevia.duoyu.R
import com.melrevia.duoyu.app.App

/**
 * 使用 [SoundPool] 实现的音效播放工具类
 *
 */

object SoundPoolUtils {

    /**
     * An ID of 0 marks a sound that has not been requested yet.
     */
    private var goldId: Int = 0
    private var bingoId: Int = 0
    private var paopaoId: Int = 0
    private val soundPool: SoundPool by lazy {
        // On API 21 and above, the Builder maps the legacy ring stream into AudioAttributes. Older
        // versions use the constructor with the same stream type and limit.
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
                val attr = AudioAttributes.Builder()
                        .setLegacyStreamType(AudioManager.STREAM_RING)
                        .build()
                SoundPool.Builder()
                        .setMaxStreams(3)
                        .setAudioAttributes(attr)
                        .build()
            }
            else -> SoundPool(3, AudioManager.STREAM_RING, 0)
        }
    }

    fun playGoldMusic() {
        if (goldId == 0) {
            goldId = soundPool.load(App.getContext(), R.raw.base_coin_drop, 1)
            // Playback happens in the completion callback because a sample cannot sound before it
            // has loaded. The callback plays the sampleId it receives, not goldId.
            soundPool.setOnLoadCompleteListener { soundPool, sampleId, status ->
                soundPool.play(sampleId, 1f, 1f, 1, 0, 1f)
            }
        }else{
            // Plays at full left and right volume with priority 1, no looping and normal speed.
            soundPool.play(goldId, 1f, 1f, 1, 0, 1f)
        }
    }


    fun playBingoMusic() {
        if (bingoId == 0) {
            bingoId = soundPool.load(App.getContext(), R.raw.bingo, 1)
            soundPool.setOnLoadCompleteListener { soundPool, sampleId, status ->
                soundPool.play(sampleId, 1f, 1f, 1, 0, 1f)
            }
        }else{
            soundPool.play(bingoId, 1f, 1f, 1, 0, 1f)
        }
    }
    fun playPaopaoMusic(){
        if(paopaoId==0){
            paopaoId=soundPool.load(App.getContext(),R.raw.paopao,1)
            soundPool.setOnLoadCompleteListener { soundPool, sampleId, status ->
                soundPool.play(sampleId, 1f, 1f, 1, 0, 1f)
            }
        }else{
            soundPool.play(paopaoId, 1f, 1f, 1, 0, 1f)
        }
    }
}
