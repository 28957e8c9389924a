/*
 * Splash screen: it starts a looping animation, asks the ad manager to preload the chat
 * interstitial, and polls for it on a background thread. The thread posts a message to a
 * main-looper handler: what 1 shows the cached ad and opens the main screen once the ad callback
 * fires, any other value opens it directly. Messages that arrive after the activity started
 * finishing are ignored, so a user who left early does not see the main screen opened.
 */
package app.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ui.MainActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.ralledor.chat.ai.chatbot.R;

import app.ads2.AdUnit;
import app.ads2.AdmobManager;
import app.ads2.CachedInterstitial;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends AppCompatActivity {


    public LottieAnimationView animationView;
    public TextView titleText;
    /**
     * Runs on the main looper so the ad and navigation work happen on the UI thread, even though
     * checkInterstitial posts from a worker thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The user left the splash before the wait ended, so nothing opens.
            if (isFinishing()) {
                return;
            }
            // what 1 is sent only when waitForInterstitial found a cached ad.
            if (msg.what == 1) {
                final CachedInterstitial interstitial = AdmobManager.getInstance(SplashActivity.this)
                        .getCachedInterstitial(AdUnit.CHAT_INSERT);
                AdmobManager.getInstance(SplashActivity.this)
                        .showInterstitial(SplashActivity.this, interstitial,
                        this::onAdFinished
                        );
            } else {
                goToMain();
            }

        }

        // Receives the ad callback and opens the main screen.
        private void onAdFinished(final AdUnit unit) {
            SplashActivity.this.goToMain();
        }
    };

    /**
     * Runs on a background thread because waitForInterstitial blocks by sleeping. The result is
     * posted to the main-thread handler.
     */
    private void checkInterstitial() {
        final Message message = new Message();
        if (this.waitForInterstitial()) {
            message.what = 1;
            this.handler.sendMessage(message);
        } else {
            message.what = 2;
            this.handler.sendMessage(message);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ak);

        preloadInterstitial();

        bindViews();
        // Polling sleeps, so it runs off the main thread to keep the animation running.
        new Thread(this::checkInterstitial).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        finish();
    }

    /**
     * Polls the cache up to six times with 500 ms sleeps between misses, about 3 seconds at most.
     * Example: if the ad is cached 1.2 s in, the checks at 0, 0.5 and 1.0 s miss and the check at
     * 1.5 s returns true; if it is never cached, the method returns false after six sleeps.
     */
    public boolean waitForInterstitial() {
        boolean flag = false;
        int index = 0;
        while (!flag && index < 6) {
            final CachedInterstitial interstitial = AdmobManager.getInstance(this)
                    .getCachedInterstitial(AdUnit.CHAT_INSERT);
            if (interstitial != null) {
                flag = true;
            } else {
                try {
                    Thread.sleep(500L);
                    index++;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        return flag;
    }

    public final void preloadInterstitial() {
        AdmobManager.getInstance(this).preloadInterstitialUnit(AdUnit.CHAT_INSERT);
    }

    public final void bindViews() {
        titleText = findViewById(R.id.a19);
        animationView = findViewById(R.id.ff);
        animationView.setRepeatCount(LottieDrawable.INFINITE);
        animationView.playAnimation();
    }

    /**
     * Finishing removes the splash, so back from the main screen does not return to it.
     */
    public final void goToMain() {
        MainActivity.start(this);
        finish();
    }
}
