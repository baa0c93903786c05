/*
 * Plays short clips and background music through static, process-wide players shared by every
 * caller. play and playDelayed queue playRes on a dedicated background HandlerThread. playRes
 * sends the three fixed resources to the players built by preload, sends the four effect resources
 * to a freshly created effect player, and sends anything else, or any fixed resource whose player
 * is still null, to the SoundPool through playSound. Background audio uses its own bgmPlayer,
 * which playLoop and playAsset replace after stopBgm. releaseAll frees every player and the pool,
 * and shutdown queues it on the audio thread before quitting that thread.
 */
package app.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.SparseIntArray;

import com.custom.zktimehelp.R;

/**
 * 音频播放工具类：
 * 支持 URI、assets 文件、短音效播放及预创建 MediaPlayer
 */

public class MusicPlayer {
    /**
     * Built by preload for R.raw.y3 and rewound when it completes; playRes rebuilds it if start
     * throws IllegalStateException.
     */
    public static MediaPlayer player3;
    public static MediaPlayer player2;
    public static MediaPlayer player1;
    /**
     * preload fills this with R.raw.yinxiao2, but playRes releases and recreates it on every
     * effect request, so a new effect cuts off one still playing.
     */
    public static MediaPlayer effectPlayer;
    /**
     * Owned by stopBgm, playLoop and playAsset; only one background track exists at a time because
     * each new one first stops and releases the old one.
     */
    public static MediaPlayer bgmPlayer;

    public static SoundPool soundPool;
    /**
     * Maps a raw resource id to its sample id in the current pool; the ids only mean something for
     * that pool, so releaseAll clears them together with it.
     */
    public static final SparseIntArray soundIds = new SparseIntArray();
    public static boolean soundPoolReady = false;

    /**
     * Keeps preload from building players twice; it is set only after all four players succeed and
     * is cleared by releaseAll.
     */
    public static boolean preloaded = false;
    /**
     * Created and started in the static block, so handler has a looper as soon as the class loads
     * and stays usable until shutdown sets both to null.
     */
    public static HandlerThread thread = new HandlerThread("AudioPlayback");
    public static Handler handler;

    static {
        // 启动后台线程，初始化 Handler
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    /**
     * Returns early once a pool is ready; otherwise any leftover pool is released before a new one
     * with up to five simultaneous streams on the music stream is built.
     */
    public static void initSoundPool(Context context) {
        if (soundPoolReady && soundPool != null) return;
        if (soundPool != null) {
            soundPool.release();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setMaxStreams(5);
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            builder.setAudioAttributes(attrBuilder.build());
            soundPool = builder.build();
        } else {
            // Pre-Lollipop constructor: five streams, music stream type, and the sample-rate
            // quality argument.
            soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 5);
        }
        // Samples load only on a first request (playSound), so each one plays once it has loaded.
        soundPool.setOnLoadCompleteListener((pool, sampleId, status) -> {
            if (status == 0) pool.play(sampleId, 1, 1, 1, 0, 1.0f);
        });
        soundPoolReady = true;
    }

    /**
     * Runs on the audio thread when reached through play. Every failure is caught and logged, so a
     * bad resource never propagates to the caller.
     */
    public static void playRes(int resId, Context context) {
        try {
            MediaPlayer player = null;
            if (resId == R.raw.y3) {
                player = player3;
            } else if (resId == R.raw.y2) {
                player = player2;
            } else if (resId == R.raw.y1) {
                player = player1;
            } else if (resId == R.raw.yinxiao0 || resId == R.raw.yinxiao1 || resId == R.raw.yinxiao2 || resId == R.raw.yinxiao3) {
                if (effectPlayer != null) {
                    try {
                        effectPlayer.release();
                    } catch (Exception e) {
                        // ignore
                    }
                }
                effectPlayer = MediaPlayer.create(context, resId);
                if (effectPlayer != null) effectPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                player = effectPlayer;
            }

            // Before preload, or when MediaPlayer.create returned null, even y1 to y3 leave player
            // null and fall through to the SoundPool.
            if (player != null) {
                try {
                    // Rewinding a player that is still playing makes a repeated trigger restart
                    // the clip from the top instead of being ignored.
                    if (player.isPlaying()) {
                        player.pause();
                        player.seekTo(0);
                    }
                    player.start();
                } catch (IllegalStateException e) {
                    if (resId == R.raw.y3) {
                        player3 = MediaPlayer.create(context, R.raw.y3);
                        if (player3 != null) {
                            player3.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            player3.start();
                        }
                    } else if (resId == R.raw.y2) {
                        player2 = MediaPlayer.create(context, R.raw.y2);
                        if (player2 != null) {
                            player2.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            player2.start();
                        }
                    } else if (resId == R.raw.y1) {
                        player1 = MediaPlayer.create(context, R.raw.y1);
                        if (player1 != null) {
                            player1.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            player1.start();
                        }
                    }
                }
            } else {
                playSound(context, resId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("MusicPlayUtils", "播放音频失败: " + e.getMessage());
        }
    }

    /**
     * Each release sits in its own try, so one failing player does not stop the rest from being
     * freed. Clearing preloaded and soundPoolReady lets preload and initSoundPool build everything
     * again later.
     */
    public static void releaseAll() {
        if (player3 != null) {
            try { player3.release(); } catch (Exception e) { /* ignore */ }
            player3 = null;
        }
        if (player2 != null) {
            try { player2.release(); } catch (Exception e) { /* ignore */ }
            player2 = null;
        }
        if (player1 != null) {
            try { player1.release(); } catch (Exception e) { /* ignore */ }
            player1 = null;
        }
        if (effectPlayer != null) {
            try { effectPlayer.release(); } catch (Exception e) { /* ignore */ }
            effectPlayer = null;
        }
        preloaded = false;
        if (soundPool != null) {
            try { soundPool.release(); } catch (Exception e) { /* ignore */ }
            soundPool = null;
            soundPoolReady = false;
            soundIds.clear();
        }
        stopBgm();
    }

    /**
     * Hands off to playDelayed, which posts playRes on the audio thread with the application
     * context, so the queued task holds no Activity.
     */
    public static void play(Context context, int resId) {
        playDelayed(context, resId, System.currentTimeMillis());
    }

    public static void playDelayed(Context context, int resId, long delayMillis) {
        Context appCtx = context.getApplicationContext();
        handler.post(() -> playRes(resId, appCtx));
    }

    /**
     * Any previous track is stopped first. If create returns null, setLooping throws, the
     * exception is caught, and bgmPlayer stays null.
     */
    public static void playLoop(Context context, String path) {
        try {
            stopBgm();
            bgmPlayer = MediaPlayer.create(context, Uri.parse(path));
            bgmPlayer.setLooping(true);
            bgmPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * stopBgm always leaves bgmPlayer null, so a fresh MediaPlayer is built each call. prepare
     * blocks the calling thread until the asset is ready, and the track plays once without
     * looping.
     */
    public static void playAsset(AssetFileDescriptor afd) {
        try {
            stopBgm();
            if (bgmPlayer == null) bgmPlayer = new MediaPlayer();
            bgmPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            bgmPlayer.setLooping(false);
            bgmPlayer.prepare();
            bgmPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // 播放完成回调
                }
            });
            bgmPlayer.start();
            // The descriptor is closed here once playback starts, or below when a step fails.
            afd.close();
        } catch (Exception e) {
            e.printStackTrace();
            try { afd.close(); } catch (Exception ignored) { /* ignore */ }
        }
    }

    public static void playSound(Context context, int resId) {
        initSoundPool(context);
        // -1 marks a resource that has not been loaded into the current pool yet. Loading is
        // asynchronous: the pool's load listener plays that first request.
        int soundId = soundIds.get(resId, -1);
        if (soundId == -1) {
            soundId = soundPool.load(context, resId, 1);
            soundIds.put(resId, soundId);
            return;
        }
        // Once a sample is cached, later requests play it at once at full volume on both channels,
        // with priority 1, no loop and normal rate.
        soundPool.play(soundId, 1, 1, 1, 0, 1.0f);
    }

    /**
     * 预创建所有 MediaPlayer（y1,y2,y3, effectPlayer）
     */
    public static void preload(Context context) {
        // Each player is created, rewound and given a listener that seeks back to 0 on completion,
        // so its next start begins from the top without recreating it. If create returns null the
        // following call throws and is caught, preloaded stays false, and a later call tries
        // again.
        if (preloaded) return;
        try {
            // Players left by an earlier failed attempt are released before they are replaced.
            if (player3 != null) player3.release();
            player3 = MediaPlayer.create(context, R.raw.y3);
            player3.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player3.seekTo(0);
            player3.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    try {
                        mp.seekTo(0);
                        Log.d("MusicPlayUtils", "player3 播放完成，已重置");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            if (player2 != null) player2.release();
            player2 = MediaPlayer.create(context, R.raw.y2);
            player2.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player2.seekTo(0);
            player2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    try {
                        mp.seekTo(0);
                        Log.d("MusicPlayUtils", "player2 播放完成，已重置");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            if (player1 != null) player1.release();
            player1 = MediaPlayer.create(context, R.raw.y1);
            player1.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player1.seekTo(0);
            player1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    try {
                        mp.seekTo(0);
                        Log.d("MusicPlayUtils", "player1 播放完成，已重置");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // 预创建默认音效播放器
            effectPlayer = MediaPlayer.create(context, R.raw.yinxiao2);
            effectPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            effectPlayer.seekTo(0);
            effectPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    try {
                        mp.seekTo(0);
                        Log.d("MusicPlayUtils", "player0 播放完成，已重置");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Reached only when all four players were created.
            preloaded = true;
            Log.d("MusicPlayUtils", "MediaPlayer 播放器预创建完成，已设置自动重置");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("MusicPlayUtils", "预创建播放器失败: " + e.getMessage());
        }
    }

    /**
     * releaseAll is posted before quitSafely. quitSafely still delivers messages that are already
     * due, so the players are freed on the audio thread before it stops. After this, handler and
     * thread are null.
     */
    public static void shutdown() {
        if (handler != null) {
            handler.post(() -> releaseAll());
        }
        if (thread != null) {
            thread.quitSafely();
            thread = null;
            handler = null;
        }
    }


    /**
     * stop comes before release so the track halts before its native resources are freed; nulling
     * the field lets the playLoop and playAsset paths build a new player.
     */
    public static void stopBgm() {
        if (bgmPlayer != null) {
            bgmPlayer.stop();
            bgmPlayer.release();
            bgmPlayer = null;
        }
    }

}
