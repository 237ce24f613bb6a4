/*
 * Runs the platform's DataRepository against the backend replacement and checks the results it
 * broadcasts and stores. Each test registers a recorder of event keys and waits for the expected
 * code: 101 after login, 102 for a wrong password, 175 for an unknown number, 20 when a call is
 * refused as unauthorised. The last test rewrites the live database into an older schema and
 * reopens it, so the upgrade path runs against a stored user.
 */
package com.mitalio.platform.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.arch.persistence.db.SupportSQLiteDatabase;

import com.mitalio.platform.base.BaseApplication;
import com.mitalio.platform.database.AppDatabase;
import com.mitalio.platform.database.entitiy.UserEntity;
import com.mitalio.platform.database.preferences.AppPreferences;
import com.mitalio.platform.model.user.LoginRequest;
import com.zenlabex.luminous.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * The platform core against the backend replacement: login, a refused login, a lost session, and the
 * database that an older version left.
 */
@RunWith(RobolectricTestRunner.class)
public class DataRepositoryTest extends AppTest {

    /**
     * Per instance, so each test sees only the events it caused.
     */
    private final List<Integer> events = new ArrayList<>();

    private void listen() {
        DataRepository.getInstance().getBroadCastEvent()
                .observeForever(e -> events.add(e.peekContent().getKey()));
    }

    @Test
    public void loginStoresTheUserAndSignals101() {
        String id = BACKEND.addUser("+91-9800000001", "secret1", "Asha Rao", 1, null);
        // Registered after the user is added but before the call, so the recorder is in place when
        // the call's result is broadcast.
        listen();
        DataRepository.getInstance().loginUser(new LoginRequest("+91-9800000001", "secret1"));
        waitFor("event 101", () -> events.contains(101));
        assertTrue(AppPreferences.getInstance().isLogin());
        assertEquals(id, AppPreferences.getInstance().getUserId());
        assertFalse(AppPreferences.getInstance().getAuthorizationToken().isEmpty());
        UserEntity[] stored = new UserEntity[1];
        // The stored row arrives asynchronously through LiveData, so the test polls the captured
        // value instead of reading it once.
        BaseApplication.getInstance().getDatabase().userDao().loadUser().observeForever(u -> stored[0] = u);
        waitFor("the user row", () -> stored[0] != null && id.equals(stored[0].getUserId()));
        assertEquals(id, stored[0].getUserId());
    }

    @Test
    public void wrongPasswordGives102AndUnknownNumber175() {
        BACKEND.addUser("+91-9800000002", "secret1", "Ravi Kumar", 1, null);
        listen();
        DataRepository.getInstance().loginUser(new LoginRequest("+91-9800000002", "wrong12"));
        waitFor("event 102", () -> events.contains(102));
        DataRepository.getInstance().loginUser(new LoginRequest("+91-9811111111", "secret1"));
        waitFor("event 175", () -> events.contains(175));
        assertFalse(AppPreferences.getInstance().isLogin());
    }

    @Test
    public void unauthorisedCallEndsTheSessionWith20() {
        String id = BACKEND.addUser("+91-9800000003", "secret1", "Mira Shah", 1, null);
        // Sets up a session whose token the backend will not accept, so the product fetch below
        // comes back unauthorised.
        AppPreferences.getInstance().setUserId(id);
        AppPreferences.getInstance().setAuthorizationToken("stale-token");
        AppPreferences.getInstance().setLogin(true);
        listen();
        DataRepository.getInstance().getProductByUserId(id, "stale-token");
        waitFor("event 20", () -> events.contains(20));
    }

    @Test
    public void aVersion3DatabaseIsUpgradedWithItsUserKept() throws Exception {
        drain();
        AppDatabase started = BaseApplication.getInstance().getDatabase();
        SupportSQLiteDatabase file = started.getOpenHelper().getWritableDatabase();
        // the file as version 3 left it, with one stored user
        file.execSQL("ALTER TABLE user DROP COLUMN secondaryRole");
        // Drops the columns absent from version 3 in both tables, so the file has the older schema
        // that the upgrade expects.
        for (String column : new String[]{"pvVoltage", "solarSetting", "type"}) {
            file.execSQL("ALTER TABLE product DROP COLUMN " + column);
        }
        file.execSQL("INSERT INTO user (userId, name, age, pincode) VALUES ('1001', 'Asha Rao', 30, 411001)");
        // Marking the file as version 3 makes the next open run the upgrade steps from 3.
        file.setVersion(3);
        started.close();
        // Clearing the static sInstance by reflection makes getDatabase build a new database,
        // which opens the file and upgrades it.
        Field instance = AppDatabase.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);

        // Runs on its own thread because Room by default refuses queries on the main thread; get
        // waits for the row.
        UserEntity kept = Executors.newSingleThreadExecutor().submit(() ->
                BaseApplication.getInstance().getDatabase().userDao().loadUserSync()).get();
        // The name inserted before the upgrade is still read back after it, so the stored user
        // survived the upgrade.
        assertEquals("Asha Rao", kept.getName());
    }
}
