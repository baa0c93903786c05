/*
 * Plays a video bundled in the app's raw resources in a full-screen VideoView with playback
 * controls, and closes the screen when playback ends or the back button is tapped.
 */
package com.custom.zktimehelp.ui.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.custom.zktimehelp.R;

public class VideoPlayerActivity extends AppCompatActivity {
    public VideoView videoView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);

        ImageButton mBackIV = findViewById(R.id.mBackIV);
        mBackIV.setOnClickListener(this::onBackClick);
        TextView mTitleTv = findViewById(R.id.mTitleTv);
        mTitleTv.setText("使用教程");
        // 获取 VideoView
        videoView = findViewById(R.id.video_view);

        // 设置 MediaController
        MediaController mediaController = new MediaController(this);
        // The controller needs an anchor view to position its play/pause bar over the video.
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);

        // 设置视频的 URI
        Uri videoUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.course);
        videoView.setVideoURI(videoUri);

        // 开始播放视频
        videoView.start();
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                finish();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // suspend releases the underlying MediaPlayer so playback does not outlive the destroyed
        // screen.
        videoView.suspend();
    }
    private void onBackClick(View view) {
        finish();
    }
}
