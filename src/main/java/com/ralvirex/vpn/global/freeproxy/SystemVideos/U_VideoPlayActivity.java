/*
 * Plays the videos in U_VideoListActivity.videoList one at a time. Playback starts at the index
 * from the "pos" extra, with previous, next, play/pause, seek, orientation and auto-hiding
 * controls. onCreate checks the storage permission, and initViews runs at once if it is held or
 * from onRequestPermissionsResult after a grant. initViews looks up the views before any listener
 * is wired. playVideo sets the URI and starts playback; the prepared callback then runs
 * startProgressTracking, which drives a one-second loop on progressHandler. Completion moves on to
 * the next index. Whenever views exist, onResume plays the current index again and rewires the
 * controls, and onDestroy removes the progress loop.
 */
package com.ralvirex.vpn.global.freeproxy.SystemVideos;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ralvirex.vpn.global.freeproxy.R;
import com.personal.adsdk.AdCallback;
import com.personal.adsdk.AdConfig;
import com.personal.adsdk.AdManager;

public class U_VideoPlayActivity extends AppCompatActivity {
    /**
     * Positions and durations are milliseconds as VideoView reports them, held as doubles and cast
     * back to long or int for the labels and the seek bar.
     */
    double currentPosition;
    double videoDuration;
    LinearLayout controlsLayout;
    RelativeLayout touchArea;
    /**
     * Created in initViews; setupControlsToggle posts to it, so it can only run after initViews.
     */
    Handler hideHandler;
    // Runs the progress update loop, so a new loop or the end of the screen can remove the old one.
    final Handler progressHandler = new Handler();
    /**
     * Flipped by the tap handler and set false by the hide runnable; the tap handler uses it to
     * choose whether to show or hide.
     */
    boolean controlsVisible = true;


    /**
     * If the permission is missing, every view field stays null until a grant reaches
     * onRequestPermissionsResult.
     */
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.u_activity_video_play);
        if (checkStoragePermission()) {
            initViews();
        }

    }

    /**
     * Returns the permission state at call time; a false return means setup is put off until the
     * request's result arrives.
     */
    public boolean checkStoragePermission() {
        boolean granted;
        // The request uses code 0, which onRequestPermissionsResult matches.
        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            granted = true;
        } else {
            granted = false;
        }
        if (!granted) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 0);
        }
        return granted;
    }

    @Override
    public void onBackPressed() {

        AdManager.getInstance(U_VideoPlayActivity.this).showExitAd(R.mipmap.ic_launcher, U_VideoPlayActivity.this, new AdCallback() {
            @Override
            public void onAdClosed() {
                finish();
            }
        }, "", AdConfig.exitPlacement);
    }

    // Hides the controls after five seconds; a tap on the video toggles them
    public void setupControlsToggle() {
        final Runnable hideRunnable = new Runnable() {
            @Override
            public void run() {
                controlsLayout.setVisibility(View.GONE);
                controlsVisible = false;
            }
        };
        // This first hide replaces any hide an earlier setup left on hideHandler, and a tap's
        // removeCallbacks cancels it.
        hideHandler.removeCallbacksAndMessages(null);
        hideHandler.postDelayed(hideRunnable,5000);

        // setOnClickListener replaces the previous listener, so after each setup the taps start
        // and cancel only the newest hideRunnable.
        touchArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               hideHandler.removeCallbacks(hideRunnable);
                if (controlsVisible) {
                    controlsLayout.setVisibility(View.GONE);
                    controlsVisible = false;
                } else {
                    controlsLayout.setVisibility(View.VISIBLE);
                   hideHandler.postDelayed(hideRunnable,5000);
                    controlsVisible = true;
                }
            }
        });
    }
    VideoView videoView;
    ImageView toLandscapeButton;
    ImageView toPortraitButton;
    ImageView prevButton;
    ImageView nextButton;
    ImageView playPauseButton;
    int currentIndex = 0;
    TextView currentTimeText;
    TextView totalTimeText;
    SeekBar seekBar;
    /**
     * index must lie within videoList. If get or setVideoURI throws, the exception is caught and
     * currentIndex is left unchanged. For example, index 3 in a list of 5 parses that item's URI,
     * starts it, shows the pause icon and stores 3.
     */
    public void playVideo(int index) {
        try {
            videoView.setVideoURI(Uri.parse(U_VideoListActivity.videoList.get(index).getUri()));
            videoView.start();
            playPauseButton.setImageResource(R.drawable.pausee);
            this.currentIndex = index;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setupPrevButton() {
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Stops at index 0 with a toast; unlike completion, it does not wrap around.
                    if (currentIndex > 0) {
                        currentIndex--;
                        playVideo(currentIndex);
                    } else {
                        Toast.makeText(U_VideoPlayActivity.this, "No Previous Video", Toast.LENGTH_SHORT).show();
                    }
            }
        });
    }

    public void setupNextButton() {
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The upper bound is size - 1. With 5 videos, index 4 shows the toast, and an
                // empty list always shows it because 0 is not below -1.
                if (currentIndex < U_VideoListActivity.videoList.size() - 1) {
                    currentIndex++;
                    playVideo(currentIndex);
                } else {
                    Toast.makeText(U_VideoPlayActivity.this, "No Next Video", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void setupPlayPauseButton() {
        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon follows the action taken: the play icon after a pause and the pause
                // icon after a start.
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playPauseButton.setImageResource(R.drawable.play);
                } else {
                    videoView.start();
                    playPauseButton.setImageResource(R.drawable.pausee);
                }
            }
        });
    }
    public void initViews(){
        toLandscapeButton = findViewById(R.id.screenorintetion);
        toPortraitButton = findViewById(R.id.screenorintetionPor);
        videoView = findViewById(R.id.videoview);
        prevButton = findViewById(R.id.prev);
        nextButton = findViewById(R.id.next);
        playPauseButton = findViewById(R.id.pause);
        seekBar = findViewById(R.id.seekbar);
        currentTimeText = findViewById(R.id.current);
        totalTimeText = findViewById(R.id.total);
        controlsLayout = findViewById(R.id.showProgress);
        touchArea = findViewById(R.id.relative);
        // Defaults to 0 when the intent has no "pos" extra.
        currentIndex  = getIntent().getIntExtra("pos", 0);
        hideHandler = new Handler();
        // Play the next video when one ends, wrapping around to the first
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // With 3 videos, finishing index 2 makes currentIndex 3, which is not below 3, so
                // it resets to 0 and the first video plays.
                currentIndex++;
                if (currentIndex < U_VideoListActivity.videoList.size()) {
                    playVideo(currentIndex);
                } else {
                    currentIndex = 0;
                    playVideo(currentIndex);
                }
            }
        });
        // Every prepare restarts tracking with the new duration, including those caused by next,
        // previous, completion or onResume.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                startProgressTracking();
            }
        });

        // Both listeners are attached before the first playVideo, so that video's prepare and
        // completion reach them.
        playVideo(currentIndex);
        setupPrevButton();
        setupNextButton();
        setupPlayPauseButton();
        setupControlsToggle();


        // The two buttons swap visibility, so only the button for the other orientation is shown.
        toLandscapeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               toLandscapeButton.setVisibility(View.GONE);
               toPortraitButton.setVisibility(View.VISIBLE);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            }
        });

        toPortraitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toLandscapeButton.setVisibility(View.VISIBLE);
                toPortraitButton.setVisibility(View.GONE);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });


    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }
    /**
     * Works in whole milliseconds narrowed to int, so results are exact only below
     * Integer.MAX_VALUE. For example, 3725000 gives hours 1, minutes 62 % 60 = 2 and seconds 5, so
     * "01:02:05"; 65000 has zero hours and gives "01:05".
     */
    public String formatTime(long milliseconds) {
        int millis = (int) milliseconds;
        int hours = millis / 3600000;
        int minutes = millis / 60000 % 60;
        int seconds = millis % 60000 / 1000;

        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format("%02d:%02d", minutes, seconds);
        }
    }

    // Updates the time label and seek bar every second
    public void startProgressTracking() {
        // Runs from the prepared callback, so getDuration reports the length of the newly loaded
        // video.
        currentPosition = videoView.getCurrentPosition();
        videoDuration = videoView.getDuration();

        totalTimeText.setText(formatTime((long) videoDuration));
        currentTimeText.setText(formatTime((long) currentPosition));

        // The seek bar's max is the duration in milliseconds, so progress, setProgress and seekTo
        // all use the same unit.
        seekBar.setMax((int) videoDuration);

        // Each prepare starts the loop afresh, so the loop of an earlier prepare is removed first.
        progressHandler.removeCallbacksAndMessages(null);
        progressHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    currentPosition = videoView.getCurrentPosition();
                    currentTimeText.setText(formatTime((long) currentPosition));
                    seekBar.setProgress((int) currentPosition);
                    // The loop reposts itself only after a successful update; an
                    // IllegalStateException stops it until the next prepare starts it again.
                    progressHandler.postDelayed(this, 1000);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }, 1000);

        // Only the end of a drag seeks, so a drag causes one seek; the loop's own setProgress
        // calls never trigger a seek.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                currentPosition = seekBar.getProgress();
                videoView.seekTo((int) currentPosition);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // On a grant, the views and playback are set up here.
        if (requestCode == 0 && grantResults.length > 0 && permissions[0].equals("android.permission.READ_EXTERNAL_STORAGE")) {
            // After a denial the views stay null, so onResume's null check skips playback setup.
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                Toast.makeText(getApplicationContext(), "Please allow storage permission", Toast.LENGTH_LONG).show();
            } else {
                initViews();
            }
        }
    }

    protected void onResume() {
        super.onResume();
        AdManager.getInstance(U_VideoPlayActivity.this).loadInterstitial(U_VideoPlayActivity.this, AdConfig.bannerPlacements[2], "");
        // Without the storage permission initViews has not run yet, so there is nothing to set up.
        if (videoView == null) return;
        // When the views exist, resuming plays the current index again and re-registers the
        // buttons and the hide timer.
        playVideo(currentIndex);
        setupPrevButton();
        setupNextButton();
        setupPlayPauseButton();
        setupControlsToggle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        progressHandler.removeCallbacksAndMessages(null);
    }
}
