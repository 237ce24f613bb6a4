/*
 * Splash screen that routes the user after a fixed delay. From API 23 it first requests storage
 * permission and starts the delay from the result callback; below API 23 it starts the delay
 * directly. The delayed Runnable turns on logging if enabled, then opens login, the
 * system-integrator dashboard or the general dashboard based on stored login state and role, and
 * finishes the splash. onDestroy removes the pending Runnable so that leaving during the delay
 * opens nothing.
 */
package com.zenlabex.luminous.activity;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.mitalio.platform.database.preferences.AppPreferences;
import com.mitalio.platform.enums.RoleType;
import com.mitalio.platform.utils.Constants;
import com.zenlabex.logginglib.manager.LoggerManager;
import com.zenlabex.luminous.R;

public class SplashActivity extends AppCompatActivity {
    public static final String TAG = SplashActivity.class.getSimpleName();
    /**
     * Passed to requestPermissions and checked in onRequestPermissionsResult to recognise this
     * request's answer.
     */
    public static final int REQUEST_READ_PERMISSION = 111;
    /**
     * The no-argument Handler binds to the Looper of the thread that creates it, here the main
     * thread, so the Runnable runs on the UI thread.
     */
    private final Handler handler = new Handler();

    Runnable runnable = () -> {

        // Logging is configured before navigation, so the next screen's logging already uses the
        // stored level.
        if (AppPreferences.getInstance().isLoggingEnabled()) {
            LoggerManager.getInstance(SplashActivity.this).setLogLevel(AppPreferences.getInstance().getLogLevel());
            LoggerManager.getInstance(SplashActivity.this).startLogging();
        }

        if (!AppPreferences.getInstance().isLogin()) {
            Log.d(TAG, "User not logged in ");
            startActivity(LoginActivity.createIntent(SplashActivity.this));
        } else if (AppPreferences.getInstance().getUserType().equals(RoleType.SYSTEM_INTEGRATOR.getValue())) {
            Log.d(TAG, "User logged in as System Integrator");
            startActivity(SystemIntegratorDashboardActivity.createIntent(SplashActivity.this));
        } else {
            Log.d(TAG, "User logged in as System Integrator");
            startActivity(DashboardActivity.createIntent(SplashActivity.this));
        }
        // Finishing removes the splash, so back from the next screen does not return to it.
        finish();
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        askStoragePermissionOnDebugOnly();
    }

    @Override
    protected void onDestroy() {
        // Removing the pending callback stops the delayed routing from starting another screen
        // after this one is gone.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    /**
     * Runtime permission requests exist only from API 23 (M). From M, routing is scheduled from the
     * permission result callback; below M, it is scheduled here.
     */
    private void askStoragePermissionOnDebugOnly() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_READ_PERMISSION);
        } else {
            handler.postDelayed(runnable, Constants.TIME_DELAY_3000_MILLISEC);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Routing proceeds whether permission was granted or denied. An empty result array leaves
        // the splash waiting with nothing scheduled.
        if (requestCode == REQUEST_READ_PERMISSION && grantResults.length > 0) {
            handler.postDelayed(runnable, Constants.TIME_DELAY_3000_MILLISEC);

        }
    }
}
