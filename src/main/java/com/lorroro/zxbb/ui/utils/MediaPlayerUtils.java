/*
 * Plays a bundled sound, a short vibration, or both as a new-message alert, each gated by a saved
 * preference that defaults to on.
 */
package com.lorroro.zxbb.ui.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.utils.SharedPrefenceUtil;

import java.io.IOException;

public class MediaPlayerUtils {

    //通过打开文件获取声音，或者获取声音资源
    static void showAudio() {
        // A new player is made on each call, and the completion listener releases it once the
        // sound has finished.
        MediaPlayer mediaPlayer =new MediaPlayer();
        try {
            AssetFileDescriptor fileDescriptor= JApplication.getInstance().getAssets().openFd("playend.wav");
            AudioManager audioMgr = (AudioManager)JApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });

            //设置音乐流的类型
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            //设置音频数据源
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            // setDataSource has already taken the asset's offset and length inside the packaged
            // file, so the descriptor is closed here, before prepare.
            fileDescriptor.close();
            mediaPlayer.prepare();
            // Both channels take the current system stream level, scaled to 0..1.
            float volume = (float) audioMgr.getStreamVolume(AudioManager.STREAM_SYSTEM) / audioMgr.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
            mediaPlayer.setVolume(volume, volume);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mediaPlayer.start();
    }

    static void showVibrator() {

        Vibrator vibrator = (Vibrator)JApplication.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
        // Timings are in milliseconds, so the device vibrates for 400 ms after a 100 ms pause.
        long[] pattern = {100, 400};   // 停止 开启
        vibrator.vibrate(pattern,-1);           //不重复

    }

    /**
     * The Boolean arguments are unboxed, so passing null throws a NullPointerException.
     */
    public static void show(Boolean showAudio, Boolean showVibrator){
        if (showAudio)
            showAudio();
        if (showVibrator)
            showVibrator();
    }
    /**
     * Alerts only when msgNum is positive; the voice_remind and shake_remind preferences each
     * count as true when unset.
     */
    public static void initMsgVoice(Context context, int msgNum){
        if (msgNum > 0) {
            boolean voiceRemind = SharedPrefenceUtil.getBoolean(context, "voice_remind", true);
            boolean shakeRemind = SharedPrefenceUtil.getBoolean(context, "shake_remind", true);
            show(voiceRemind, shakeRemind);
        }
    }

}
