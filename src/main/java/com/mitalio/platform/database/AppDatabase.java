/*
 * Opens one shared Room database with five DAOs and a LiveData flag that reports when the database
 * is ready. getInstance builds the instance once under a class lock and then checks whether the
 * database file is already on disk. If it is, the flag turns true at once; if not, Room's onCreate
 * callback sets it later on the disk IO executor after a pause. Each schema change between
 * versions 1 and 6 is a Migration that alters tables with raw SQL, and Room runs them in order
 * when it opens an older file.
 */
package com.mitalio.platform.database;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.migration.Migration;
import android.content.Context;

import com.mitalio.platform.base.BaseApplication;
import com.mitalio.platform.database.dao.DeviceDao;
import com.mitalio.platform.database.dao.NotificationSettingsDao;
import com.mitalio.platform.database.dao.NotificationsDao;
import com.mitalio.platform.database.dao.OfflineStatsDao;
import com.mitalio.platform.database.dao.UserDao;
import com.mitalio.platform.database.entitiy.UserEntity;
import com.mitalio.platform.manager.AppExecutors;
import com.mitalio.platform.utils.Constants;

public abstract class AppDatabase extends RoomDatabase {

    /**
     * Only ever set to true, via postValue, either from getInstance or from the onCreate callback;
     * observers see no value until one of those runs.
     */
    private final MutableLiveData<Boolean> mIsDatabaseCreated = new MutableLiveData<>();
    /**
     * volatile is needed for the double-checked locking in getInstance, so a thread that skips the
     * lock still sees a fully constructed instance.
     */
    private static volatile AppDatabase sInstance;

    private static RoomDatabase.Callback mRoomDatabaseCallback = new RoomDatabase.Callback() {
        @Override
        public void onOpen(SupportSQLiteDatabase db) {
            super.onOpen(db);
        }
    };

    public abstract UserDao userDao();

    public abstract DeviceDao deviceDao();

    public abstract NotificationsDao notificationsDao();

    public abstract NotificationSettingsDao notificationSettingsDao();

    public abstract OfflineStatsDao offlineStatsDao();

    /**
     * Used both to name the Room file and to look for that file in updateDatabaseCreated, so both
     * paths stay in step when it changes.
     */
    private static final String DATABASE_NAME = "luminous-db";

    public static AppDatabase getInstance(final Context context, final AppExecutors executors) {
        if (sInstance == null) {
            synchronized (AppDatabase.class) {
                // Checked again inside the lock because two threads can both pass the outer check;
                // without it the second would build a second database.
                if (sInstance == null) {
                    sInstance = buildDatabase(context, executors);
                    // Runs only for the call that built the instance, so the file check happens
                    // once per process.
                    sInstance.updateDatabaseCreated(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Build the database. {@link Builder#build()} only sets up the database configuration and
     * creates a new instance of the database.
     * The SQLite database is only created when it's accessed for the first time.
     */
    private static AppDatabase buildDatabase(final Context appContext,
                                             final AppExecutors executors) {

        Migration MIGRATION_1_2 = new Migration(1, 2) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                // Adds nullable columns, so existing product rows get NULL in them and need no
                // backfill.
                database.execSQL("ALTER TABLE product  ADD COLUMN barCode TEXT");
                database.execSQL("ALTER TABLE product  ADD COLUMN modelNumber TEXT");
            }
        };

        Migration MIGRATION_2_3 = new Migration(2, 3) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                database.execSQL("ALTER TABLE product  ADD COLUMN uuid TEXT");
                database.execSQL("ALTER TABLE product  ADD COLUMN switchboardId TEXT");
                database.execSQL("ALTER TABLE product  ADD COLUMN macId TEXT");
                database.execSQL("ALTER TABLE product  ADD COLUMN batteryVoltage TEXT");
                // offline_stats uses timeStamp as its primary key, so two stats rows with the same
                // timestamp cannot both be stored.
                database.execSQL("CREATE TABLE IF NOT EXISTS `offline_stats` (`uuid` TEXT, `stats` TEXT, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`timeStamp`))");
            }
        };

        Migration MIGRATION_3_4 = new Migration(3, 4) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                // The column has to exist before the rebuild below, because the INSERT ... SELECT
                // copies secondaryRole from the old table.
                database.execSQL("ALTER TABLE user  ADD COLUMN secondaryRole TEXT");

                // Rebuild the user table through a copy
                database.execSQL("CREATE TABLE users_new (userId TEXT NOT NULL, name TEXT, phone TEXT, salutation TEXT, email TEXT, age INTEGER NOT NULL, occupation TEXT, address TEXT, pincode INTEGER NOT NULL, userType INTEGER, sapCode TEXT, installerId TEXT, secondaryRole TEXT, PRIMARY KEY(userId))");
                // The new table declares userId, age and pincode NOT NULL, so an old row with NULL
                // in any of them makes this insert and the migration fail.
                database.execSQL("INSERT INTO users_new (userId, name, phone, salutation, email, age, occupation, address, pincode, userType, sapCode, installerId, secondaryRole ) SELECT userId, name, phone, salutation, email, age, occupation, address, pincode, userType, sapCode, installerId, secondaryRole FROM user");
                // Drop then rename keeps the table name user, which the rest of the schema
                // expects.
                database.execSQL("DROP TABLE user");
                database.execSQL("ALTER TABLE users_new RENAME TO user");


            }
        };

        Migration MIGRATION_4_5 = new Migration(4, 5) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                database.execSQL("ALTER TABLE product  ADD COLUMN pvVoltage TEXT");
                database.execSQL("ALTER TABLE product  ADD COLUMN solarSetting TEXT");
            }
        };

        Migration MIGRATION_5_6 = new Migration(5, 6) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                database.execSQL("ALTER TABLE product  ADD COLUMN type TEXT");
            }
        };

        // Room picks the migrations that lead to its target version and runs them in sequence; a
        // file at version 3, for example, runs 3→4, then 4→5, then 5→6.
        return Room.databaseBuilder(appContext, AppDatabase.class, DATABASE_NAME)
                .addCallback(new Callback() {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        super.onCreate(db);
                        // onCreate fires only when the file is first created. The work goes to the
                        // disk IO executor so the pause in addDelay does not hold up the thread
                        // opening the database.
                        executors.diskIO().execute(() -> {
                            addDelay();
                            // The builder's result is not reachable inside the callback, so the
                            // singleton is fetched again; by this point getInstance has already
                            // stored it.
                            AppDatabase database = AppDatabase.getInstance(appContext, executors);
                            database.setDatabaseCreated();
                        });
                    }
                }).addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6).build();
    }

    public static void insertUser(AppDatabase database, UserEntity user) {
        // The transaction is opened on the database passed in, while the DAO used for the insert
        // is taken from the application's database instance.
        database.runInTransaction(() -> {
            BaseApplication.getInstance().getDatabase().userDao().insertUser(user);
        });
    }

    private static void addDelay() {
        try {
            // An interrupt ends the pause early and is swallowed, so the thread's interrupt flag
            // is not restored.
            Thread.sleep(Constants.TIME_DELAY_4000_MILLISEC);
        } catch (InterruptedException ignored) {
        }
    }

    private void updateDatabaseCreated(final Context context) {
        // A file left by an earlier run means onCreate will not fire this time, so the ready flag
        // is set here instead.
        if (context.getDatabasePath(DATABASE_NAME).exists()) {
            setDatabaseCreated();
        }
    }

    private void setDatabaseCreated() {
        // postValue rather than setValue, because the callback path calls this from a background
        // executor thread.
        mIsDatabaseCreated.postValue(true);
    }

    public LiveData<Boolean> getDatabaseCreated() {
        return mIsDatabaseCreated;
    }
}
