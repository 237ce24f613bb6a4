package com.zenlabex.luminous;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calterex.csrmesh2.ZelioInverter;
import com.google.firebase.iid.FirebaseInstanceId;
import com.mitalio.platform.base.BaseApplication;
import com.mitalio.platform.database.preferences.AppPreferences;
import com.mitalio.platform.manager.APIManager;
import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.manager.ProductManager;
import com.mitalio.platform.manager.UserManager;
import com.mitalio.platform.utils.Constants;
import com.zenlabex.backend.LuminousBackend;
import com.zenlabex.luminous.activity.AddProductActivity;
import com.zenlabex.luminous.activity.SplashActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Base of the Robolectric tests: the backend replacement from stubs/ runs for the whole JVM, the app
 * points at it through the one setting (luminous.backend.url), and every test starts with the app's
 * singletons cleared, as a fresh start of the program would have them.
 */
@Config(application = TestApplication.class)
public abstract class AppTest {

    protected static final LuminousBackend BACKEND = startBackend();

    private static LuminousBackend startBackend() {
        try {
            return LuminousBackend.start(0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static final String[] SINGLETONS = {
            "com.mitalio.platform.database.AppDatabase", "com.mitalio.platform.database.preferences.AppPreferences",
            "com.mitalio.platform.deviceprovisoning.IOTDeviceProvisioningManager", "com.mitalio.platform.manager.UserManager",
            "com.mitalio.platform.manager.OfflineManager", "com.mitalio.platform.manager.DataRepository",
            "com.mitalio.platform.manager.ZelioBLEManager", "com.mitalio.platform.manager.systemintegrator.SiProductManager",
            "com.mitalio.platform.manager.APIManager", "com.mitalio.platform.manager.NotificationManager",
            "com.mitalio.platform.manager.ProductManager", "com.mitalio.platform.manager.WeatherManager",
            "com.mitalio.platform.manager.AnalyticsManager", "com.mitalio.platform.manager.ZelioStatsManager",
            "com.zenlabex.luminousiot.bluetooth.ZelioSdkManager", "com.zenlabex.luminous.manager.WifiDeviceManager",
            "com.zenlabex.luminous.manager.BarCodeManager", "com.zenlabex.luminous.manager.InvitationManager",
            "com.zenlabex.luminous.receiver.ConnectivityReceiver", "com.zenlabex.luminous.utils.RetrofitClient",
            "com.zenlabex.logginglib.manager.LoggerManager"};

    /** Other statics that the stand-ins and the app keep, as class and fields: a fresh start has them null. */
    private static final String[][] STATICS = {
            {"com.calterex.csrmesh2.MeshService", "running"},
            {"com.calterex.internal.mesh_le.BearerManager", "contextRef", "handlerRef", "instance", "link"},
            {"com.google.android.libraries.places.api.Places", "appContext", "apiKey"},
            {"com.zenlabex.luminous.utils.DialogUtils", "dialog", "progressDialog", "alertDialog"}};

    /**
     * Run by TestApplication before the app's own start: the app points at this sandbox's backend
     * replacement and its singletons are cleared, as a fresh start of the program has them.
     */
    protected static void reset() throws Exception {
        System.setProperty("luminous.backend.url", BACKEND.getBaseUrl());
        for (String name : SINGLETONS) {
            Class<?> type = Class.forName(name);
            for (Field f : type.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && f.getType() == type) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        for (String[] statics : STATICS) {
            for (int i = 1; i < statics.length; i++) {
                Field f = Class.forName(statics[0]).getDeclaredField(statics[i]);
                f.setAccessible(true);
                f.set(null, null);
            }
        }
        Constants.PREVIOUS_DATA_SENT_TIME = 0;
        ZelioInverter.install("C4:7F:51:0A:12:9E");
        FirebaseInstanceId.getInstance().deleteInstanceId();
        // the file provider keeps the storage roots of the first test's sandbox; each test has its own
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Stores the user's session as a login leaves it; returns its token. */
    protected static String storeLogin(String userId, int userType) {
        String token = BACKEND.newSession(userId);
        AppPreferences.getInstance().setUserId(userId);
        AppPreferences.getInstance().setAuthorizationToken(token);
        AppPreferences.getInstance().setUserType((byte) userType);
        AppPreferences.getInstance().setLogin(true);
        // the user a login leaves stored, as the app keeps it
        DataRepository.getInstance().getUserProfile(userId, token);
        waitFor("the stored user", () -> UserManager.getInstance().getUser() != null && UserManager.getInstance()
                .getUserObserver() != null && UserManager.getInstance().getUserObserver().getValue() != null);
        return token;
    }

    /**
     * The add-product wizard with its category grid shown. It opens once the start's category answer is
     * in: the wizard then takes the cached list and asks no second time, so no later answer rebuilds the
     * grid under a pick.
     */
    protected static ActivityController<AddProductActivity> addProductWizard() {
        waitFor("the start's categories", () -> ProductManager.getInstance().getProductCategory() != null);
        ActivityController<AddProductActivity> wizard = Robolectric.buildActivity(AddProductActivity.class).setup();
        RecyclerView grid = wizard.get().findViewById(R.id.recycler_categories);
        waitFor("categories", () -> grid.getAdapter() != null && grid.getChildCount() > 0);
        return wizard;
    }

    /** Picks the wizard's category tile that reads the name, then presses the wizard's button. */
    protected static void pickCategory(AddProductActivity a, String name) {
        RecyclerView grid = a.findViewById(R.id.recycler_categories);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (texts(grid.getChildAt(i)).contains(name)) grid.getChildAt(i).performClick();
        }
        a.getViewDataBinding().addProductBtn.performClick();
        advance(10);
    }

    /** The first view of the type under a view, depth first. */
    protected static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Starts the launcher, answers its permission request and returns the activity it opens. */
    protected static Activity startFromLauncher() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        splash.onRequestPermissionsResult(SplashActivity.REQUEST_READ_PERMISSION, asked,
                new int[]{PackageManager.PERMISSION_GRANTED});
        advance(3000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash opened no screen", next);
        assertTrue(splash.isFinishing());
        Class<? extends Activity> screen;
        try {
            screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        Activity opened = Robolectric.buildActivity(screen, next).setup().get();
        advance(100);
        return opened;
    }

    /**
     * Work still under way (requests, disk writes) ends within this test, not in the next one: a late
     * answer would otherwise land in the next test's fresh singletons.
     */
    @After
    public void drain() throws Exception {
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 10000;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 300) {
            CountDownLatch disk = new CountDownLatch(1);
            BaseApplication.getInstance().getAppExecutors().diskIO().execute(disk::countDown);
            disk.await(1, TimeUnit.SECONDS);
            if (!shadowOf(Looper.getMainLooper()).isIdle() || requestsUnderWay() > 0) quietSince = System.currentTimeMillis();
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** The app's requests not yet answered, read from the HTTP client behind APIManager's services. */
    private static int requestsUnderWay() throws ReflectiveOperationException {
        Field instance = APIManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        Object manager = instance.get(null);
        if (manager == null) return 0;
        Field api = APIManager.class.getDeclaredField("mLuminousApi");
        api.setAccessible(true);
        Object handler = Proxy.getInvocationHandler(api.get(manager));
        Field retrofit = handler.getClass().getDeclaredField("this$0");
        retrofit.setAccessible(true);
        Dispatcher dispatcher = ((OkHttpClient) ((Retrofit) retrofit.get(handler)).callFactory()).dispatcher();
        return dispatcher.runningCallsCount() + dispatcher.queuedCallsCount();
    }

    /** Runs the main looper until the condition holds; network and disk threads answer meanwhile. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Lets delayed main-thread work (splash delay, polls) run. */
    protected static void advance(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** The visible texts under a view, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
