/*
 * Describes a nine-table SQLite schema for the Room persistence library and gives Room what it
 * needs to create, check, open, watch and empty that database, plus one lazily built DAO per data
 * area. createOpenHelper wraps a RoomOpenHelper delegate whose createAllTables, dropAllTables,
 * validateMigration, onCreate and onOpen Room calls as the file is created, upgraded or opened at
 * schema version 6. The table names in the CREATE statements, dropAllTables, validateMigration,
 * createInvalidationTracker and clearAllTables must stay in step. Each DAO getter returns one
 * shared instance per database object, built on first call under a lock on this object.
 */
package com.mitalio.platform.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.mitalio.platform.database.dao.DeviceDao;
import com.mitalio.platform.database.dao.DeviceDao_Impl;
import com.mitalio.platform.database.dao.NotificationSettingsDao;
import com.mitalio.platform.database.dao.NotificationSettingsDao_Impl;
import com.mitalio.platform.database.dao.NotificationsDao;
import com.mitalio.platform.database.dao.NotificationsDao_Impl;
import com.mitalio.platform.database.dao.OfflineStatsDao;
import com.mitalio.platform.database.dao.OfflineStatsDao_Impl;
import com.mitalio.platform.database.dao.UserDao;
import com.mitalio.platform.database.dao.UserDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Extends AppDatabase and fills in its abstract DAO getters and schema hooks; each DAO
 * implementation is constructed with this object as its only argument.
 */
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO instances, null until their getter first runs; volatile so a thread that sees a
   * non-null value on the unlocked fast path also sees a fully constructed object, which the
   * double-checked locking in all five getters relies on.
   */
  private volatile UserDao _userDao;

  private volatile NotificationSettingsDao _notificationSettingsDao;

  private volatile NotificationsDao _notificationsDao;

  private volatile DeviceDao _deviceDao;

  private volatile OfflineStatsDao _offlineStatsDao;

  /**
   * Builds the SQLite open helper: a RoomOpenHelper callback holding the schema delegate, schema
   * version 6 and two hash strings, placed in a configuration with the caller's context and
   * database name and handed to the factory from the DatabaseConfiguration. On open Room compares
   * the hash stored in room_master_table with these, so a schema change that does not update them
   * fails the integrity check.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // A new file leads Room to call createAllTables; an older version leads it to run migrations
    // and then validateMigration, or, where destructive fallback is allowed, dropAllTables
    // followed by createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      // Creates every table on a fresh database; IF NOT EXISTS makes each statement harmless when
      // the table already exists, so this can also follow dropAllTables directly.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // user is keyed by its text userId; age and pincode are NOT NULL integers while userType
        // is a nullable integer, and validateMigration below must mirror each of these flags
        // exactly.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`userId` TEXT NOT NULL, `name` TEXT, `phone` TEXT, `salutation` TEXT, `email` TEXT, `age` INTEGER NOT NULL, `occupation` TEXT, `address` TEXT, `pincode` INTEGER NOT NULL, `userType` INTEGER, `sapCode` TEXT, `installerId` TEXT, `secondaryRole` TEXT, PRIMARY KEY(`userId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notification_settings` (`id` INTEGER NOT NULL, `vibrate` INTEGER NOT NULL, `overload` INTEGER NOT NULL, `lowBattery` INTEGER NOT NULL, `shortCircuit` INTEGER NOT NULL, `mcbTrip` INTEGER NOT NULL, `powerCut` INTEGER NOT NULL, `solarGenerationStart` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // notifications uses an AUTOINCREMENT integer id, so SQLite never hands out the id of a
        // deleted row again; dateMilliSec, isRead and blocking cannot hold null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dateMilliSec` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `productId` TEXT, `blocking` INTEGER NOT NULL, `state` TEXT, `message` TEXT, `title` TEXT, `category` TEXT)");
        // product is keyed by a text id and has 38 columns; inverter, battery, panel and address
        // each carry a product_id text column that refers to this id by value alone, since no
        // FOREIGN KEY clause is declared.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `product` (`id` TEXT NOT NULL, `active` INTEGER NOT NULL, `userId` TEXT, `installedPowerValue` TEXT, `installedPowerUnit` TEXT, `nameOfSystem` TEXT, `billImage` TEXT, `dateOfCommissioning` INTEGER NOT NULL, `installerId` TEXT, `noOfParallelStrings` INTEGER NOT NULL, `noOfPanelsPerMppt` INTEGER NOT NULL, `typeOfInstallation` TEXT, `buildingType` TEXT, `electricityPrice` TEXT, `electricityPriceUnit` TEXT, `sanctionedLoadValue` TEXT, `sanctionedLoadUnit` TEXT, `connectionType` TEXT, `noOfInverters` INTEGER NOT NULL, `noOfPanels` INTEGER NOT NULL, `noOfBatteries` INTEGER NOT NULL, `productCategory` TEXT, `type` TEXT, `outputVoltage` TEXT, `pvVoltage` TEXT, `solarSetting` TEXT, `chargingProfile` TEXT, `chargingCurrentSetting` TEXT, `holidayMode` INTEGER NOT NULL, `inverterOn` INTEGER NOT NULL, `isFaulty` INTEGER NOT NULL, `isOnline` INTEGER NOT NULL, `uuid` TEXT, `macId` TEXT, `switchboardId` TEXT, `barCode` TEXT, `modelNumber` TEXT, `batteryVoltage` TEXT, PRIMARY KEY(`id`))");
        // inverter, battery, panel and address share one shape: an AUTOINCREMENT integer id plus a
        // nullable product_id, so several rows may point at one product, or at none.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `inverter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_id` TEXT, `serialNo` TEXT, `brand` TEXT, `modelNo` TEXT, `capacityValue` TEXT, `capacityUnit` TEXT, `dateOfPurchase` INTEGER NOT NULL, `images` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `battery` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_id` TEXT, `brand` TEXT, `type` TEXT, `modelNo` TEXT, `capacityValue` TEXT, `capacityUnit` TEXT, `dateOfWarranty` INTEGER NOT NULL, `dateOfPurchase` INTEGER NOT NULL, `images` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `panel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_id` TEXT, `brand` TEXT, `type` TEXT, `capacityValue` TEXT, `capacityUnit` TEXT, `dateOfWarranty` INTEGER NOT NULL, `dateOfPurchase` INTEGER NOT NULL, `images` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `address` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_id` TEXT, `streetAddress` TEXT, `city` TEXT, `state` TEXT, `pin` INTEGER NOT NULL, `lat` REAL, `lng` REAL)");
        // offline_stats is keyed by timeStamp rather than uuid, so two entries with the same
        // timestamp collide on the primary key even when their uuid values differ.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `offline_stats` (`uuid` TEXT, `stats` TEXT, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`timeStamp`))");
        // room_master_table holds the schema hash Room reads back on later opens; it is left out
        // of dropAllTables, the invalidation tracker and clearAllTables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single row, so repeated creation overwrites the
        // hash instead of adding rows; this string must equal the first hash passed to
        // RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"4181c61167a6693340cb769f8a741e7b\")");
      }

      // Drops the nine entity tables but keeps room_master_table, whose row createAllTables then
      // replaces; IF EXISTS lets this run even where some tables were never created.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `notification_settings`");
        _db.execSQL("DROP TABLE IF EXISTS `notifications`");
        _db.execSQL("DROP TABLE IF EXISTS `product`");
        _db.execSQL("DROP TABLE IF EXISTS `inverter`");
        _db.execSQL("DROP TABLE IF EXISTS `battery`");
        _db.execSQL("DROP TABLE IF EXISTS `panel`");
        _db.execSQL("DROP TABLE IF EXISTS `address`");
        _db.execSQL("DROP TABLE IF EXISTS `offline_stats`");
      }

      // Runs after the tables are first created and forwards the event, in list order, to each
      // callback in mCallbacks; a null list is skipped.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or upgrade work has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is recorded first and the invalidation tracker set up next, so both are
        // in place before any registered onOpen callback receives the database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // After migrations, checks that each of the nine tables matches the shape declared in
      // createAllTables and throws IllegalStateException at the first mismatch, with the expected
      // and found descriptions; tables after a failing one are not checked.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each TableInfo.Column takes the name, the declared type, the not-null flag and the
        // primary key position, where 0 means not in the key and 1 means the first key column; the
        // map capacity equals the column count, 13 here.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(13);
        // userId is the only key column, hence position 1; the nullable text columns below pass
        // false and 0.
        _columnsUser.put("userId", new TableInfo.Column("userId", "TEXT", true, 1));
        _columnsUser.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsUser.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
        _columnsUser.put("salutation", new TableInfo.Column("salutation", "TEXT", false, 0));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsUser.put("age", new TableInfo.Column("age", "INTEGER", true, 0));
        _columnsUser.put("occupation", new TableInfo.Column("occupation", "TEXT", false, 0));
        _columnsUser.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        _columnsUser.put("pincode", new TableInfo.Column("pincode", "INTEGER", true, 0));
        _columnsUser.put("userType", new TableInfo.Column("userType", "INTEGER", false, 0));
        _columnsUser.put("sapCode", new TableInfo.Column("sapCode", "TEXT", false, 0));
        _columnsUser.put("installerId", new TableInfo.Column("installerId", "TEXT", false, 0));
        _columnsUser.put("secondaryRole", new TableInfo.Column("secondaryRole", "TEXT", false, 0));
        // Empty sets state that this table is expected to have no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        // TableInfo.read queries the live database for the table's current columns, foreign keys
        // and indices; equals then compares them with the expected description, so a difference in
        // any column's type, nullability or key position fails the check.
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        if (! _infoUser.equals(_existingUser)) {
          // The message prints both TableInfo descriptions, which shows exactly which column or
          // flag a migration left different.
          throw new IllegalStateException("Migration didn't properly handle user(com.mitalio.platform.database.entitiy.UserEntity).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // notification_settings has eight NOT NULL integer columns, so every not-null flag here is
        // true and only id has key position 1.
        final HashMap<String, TableInfo.Column> _columnsNotificationSettings = new HashMap<String, TableInfo.Column>(8);
        _columnsNotificationSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsNotificationSettings.put("vibrate", new TableInfo.Column("vibrate", "INTEGER", true, 0));
        _columnsNotificationSettings.put("overload", new TableInfo.Column("overload", "INTEGER", true, 0));
        _columnsNotificationSettings.put("lowBattery", new TableInfo.Column("lowBattery", "INTEGER", true, 0));
        _columnsNotificationSettings.put("shortCircuit", new TableInfo.Column("shortCircuit", "INTEGER", true, 0));
        _columnsNotificationSettings.put("mcbTrip", new TableInfo.Column("mcbTrip", "INTEGER", true, 0));
        _columnsNotificationSettings.put("powerCut", new TableInfo.Column("powerCut", "INTEGER", true, 0));
        _columnsNotificationSettings.put("solarGenerationStart", new TableInfo.Column("solarGenerationStart", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationSettings = new TableInfo("notification_settings", _columnsNotificationSettings, _foreignKeysNotificationSettings, _indicesNotificationSettings);
        final TableInfo _existingNotificationSettings = TableInfo.read(_db, "notification_settings");
        if (! _infoNotificationSettings.equals(_existingNotificationSettings)) {
          throw new IllegalStateException("Migration didn't properly handle notification_settings(com.mitalio.platform.database.entitiy.NotificationSettingsEntity).\n"
                  + " Expected:\n" + _infoNotificationSettings + "\n"
                  + " Found:\n" + _existingNotificationSettings);
        }
        // The AUTOINCREMENT id reads back as an INTEGER column with not-null true and key position
        // 1, matching how the CREATE statement declares it.
        final HashMap<String, TableInfo.Column> _columnsNotifications = new HashMap<String, TableInfo.Column>(9);
        _columnsNotifications.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsNotifications.put("dateMilliSec", new TableInfo.Column("dateMilliSec", "INTEGER", true, 0));
        _columnsNotifications.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0));
        _columnsNotifications.put("productId", new TableInfo.Column("productId", "TEXT", false, 0));
        _columnsNotifications.put("blocking", new TableInfo.Column("blocking", "INTEGER", true, 0));
        _columnsNotifications.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        _columnsNotifications.put("message", new TableInfo.Column("message", "TEXT", false, 0));
        _columnsNotifications.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsNotifications.put("category", new TableInfo.Column("category", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotifications = new TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
        final TableInfo _existingNotifications = TableInfo.read(_db, "notifications");
        if (! _infoNotifications.equals(_existingNotifications)) {
          throw new IllegalStateException("Migration didn't properly handle notifications(com.mitalio.platform.database.entitiy.NotificationEntity).\n"
                  + " Expected:\n" + _infoNotifications + "\n"
                  + " Found:\n" + _existingNotifications);
        }
        // The 38 product columns must match the CREATE statement one for one; adding a column to
        // the table without adding it here, or the reverse, makes this check throw after a
        // migration.
        final HashMap<String, TableInfo.Column> _columnsProduct = new HashMap<String, TableInfo.Column>(38);
        _columnsProduct.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsProduct.put("active", new TableInfo.Column("active", "INTEGER", true, 0));
        _columnsProduct.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
        _columnsProduct.put("installedPowerValue", new TableInfo.Column("installedPowerValue", "TEXT", false, 0));
        _columnsProduct.put("installedPowerUnit", new TableInfo.Column("installedPowerUnit", "TEXT", false, 0));
        _columnsProduct.put("nameOfSystem", new TableInfo.Column("nameOfSystem", "TEXT", false, 0));
        _columnsProduct.put("billImage", new TableInfo.Column("billImage", "TEXT", false, 0));
        _columnsProduct.put("dateOfCommissioning", new TableInfo.Column("dateOfCommissioning", "INTEGER", true, 0));
        _columnsProduct.put("installerId", new TableInfo.Column("installerId", "TEXT", false, 0));
        _columnsProduct.put("noOfParallelStrings", new TableInfo.Column("noOfParallelStrings", "INTEGER", true, 0));
        _columnsProduct.put("noOfPanelsPerMppt", new TableInfo.Column("noOfPanelsPerMppt", "INTEGER", true, 0));
        _columnsProduct.put("typeOfInstallation", new TableInfo.Column("typeOfInstallation", "TEXT", false, 0));
        _columnsProduct.put("buildingType", new TableInfo.Column("buildingType", "TEXT", false, 0));
        _columnsProduct.put("electricityPrice", new TableInfo.Column("electricityPrice", "TEXT", false, 0));
        _columnsProduct.put("electricityPriceUnit", new TableInfo.Column("electricityPriceUnit", "TEXT", false, 0));
        _columnsProduct.put("sanctionedLoadValue", new TableInfo.Column("sanctionedLoadValue", "TEXT", false, 0));
        _columnsProduct.put("sanctionedLoadUnit", new TableInfo.Column("sanctionedLoadUnit", "TEXT", false, 0));
        _columnsProduct.put("connectionType", new TableInfo.Column("connectionType", "TEXT", false, 0));
        _columnsProduct.put("noOfInverters", new TableInfo.Column("noOfInverters", "INTEGER", true, 0));
        _columnsProduct.put("noOfPanels", new TableInfo.Column("noOfPanels", "INTEGER", true, 0));
        _columnsProduct.put("noOfBatteries", new TableInfo.Column("noOfBatteries", "INTEGER", true, 0));
        _columnsProduct.put("productCategory", new TableInfo.Column("productCategory", "TEXT", false, 0));
        _columnsProduct.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsProduct.put("outputVoltage", new TableInfo.Column("outputVoltage", "TEXT", false, 0));
        _columnsProduct.put("pvVoltage", new TableInfo.Column("pvVoltage", "TEXT", false, 0));
        _columnsProduct.put("solarSetting", new TableInfo.Column("solarSetting", "TEXT", false, 0));
        _columnsProduct.put("chargingProfile", new TableInfo.Column("chargingProfile", "TEXT", false, 0));
        _columnsProduct.put("chargingCurrentSetting", new TableInfo.Column("chargingCurrentSetting", "TEXT", false, 0));
        _columnsProduct.put("holidayMode", new TableInfo.Column("holidayMode", "INTEGER", true, 0));
        _columnsProduct.put("inverterOn", new TableInfo.Column("inverterOn", "INTEGER", true, 0));
        _columnsProduct.put("isFaulty", new TableInfo.Column("isFaulty", "INTEGER", true, 0));
        _columnsProduct.put("isOnline", new TableInfo.Column("isOnline", "INTEGER", true, 0));
        _columnsProduct.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0));
        _columnsProduct.put("macId", new TableInfo.Column("macId", "TEXT", false, 0));
        _columnsProduct.put("switchboardId", new TableInfo.Column("switchboardId", "TEXT", false, 0));
        _columnsProduct.put("barCode", new TableInfo.Column("barCode", "TEXT", false, 0));
        _columnsProduct.put("modelNumber", new TableInfo.Column("modelNumber", "TEXT", false, 0));
        _columnsProduct.put("batteryVoltage", new TableInfo.Column("batteryVoltage", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProduct = new TableInfo("product", _columnsProduct, _foreignKeysProduct, _indicesProduct);
        final TableInfo _existingProduct = TableInfo.read(_db, "product");
        if (! _infoProduct.equals(_existingProduct)) {
          throw new IllegalStateException("Migration didn't properly handle product(com.mitalio.platform.database.entitiy.ProductEntity).\n"
                  + " Expected:\n" + _infoProduct + "\n"
                  + " Found:\n" + _existingProduct);
        }
        // Among the child tables only inverter has serialNo, and dateOfPurchase is its only NOT
        // NULL column besides id.
        final HashMap<String, TableInfo.Column> _columnsInverter = new HashMap<String, TableInfo.Column>(9);
        _columnsInverter.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsInverter.put("product_id", new TableInfo.Column("product_id", "TEXT", false, 0));
        _columnsInverter.put("serialNo", new TableInfo.Column("serialNo", "TEXT", false, 0));
        _columnsInverter.put("brand", new TableInfo.Column("brand", "TEXT", false, 0));
        _columnsInverter.put("modelNo", new TableInfo.Column("modelNo", "TEXT", false, 0));
        _columnsInverter.put("capacityValue", new TableInfo.Column("capacityValue", "TEXT", false, 0));
        _columnsInverter.put("capacityUnit", new TableInfo.Column("capacityUnit", "TEXT", false, 0));
        _columnsInverter.put("dateOfPurchase", new TableInfo.Column("dateOfPurchase", "INTEGER", true, 0));
        _columnsInverter.put("images", new TableInfo.Column("images", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInverter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInverter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInverter = new TableInfo("inverter", _columnsInverter, _foreignKeysInverter, _indicesInverter);
        final TableInfo _existingInverter = TableInfo.read(_db, "inverter");
        if (! _infoInverter.equals(_existingInverter)) {
          throw new IllegalStateException("Migration didn't properly handle inverter(com.mitalio.platform.database.entitiy.InverterEntity).\n"
                  + " Expected:\n" + _infoInverter + "\n"
                  + " Found:\n" + _existingInverter);
        }
        // battery differs from panel only by its modelNo column; both carry two NOT NULL dates,
        // dateOfWarranty and dateOfPurchase.
        final HashMap<String, TableInfo.Column> _columnsBattery = new HashMap<String, TableInfo.Column>(10);
        _columnsBattery.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsBattery.put("product_id", new TableInfo.Column("product_id", "TEXT", false, 0));
        _columnsBattery.put("brand", new TableInfo.Column("brand", "TEXT", false, 0));
        _columnsBattery.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsBattery.put("modelNo", new TableInfo.Column("modelNo", "TEXT", false, 0));
        _columnsBattery.put("capacityValue", new TableInfo.Column("capacityValue", "TEXT", false, 0));
        _columnsBattery.put("capacityUnit", new TableInfo.Column("capacityUnit", "TEXT", false, 0));
        _columnsBattery.put("dateOfWarranty", new TableInfo.Column("dateOfWarranty", "INTEGER", true, 0));
        _columnsBattery.put("dateOfPurchase", new TableInfo.Column("dateOfPurchase", "INTEGER", true, 0));
        _columnsBattery.put("images", new TableInfo.Column("images", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBattery = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBattery = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBattery = new TableInfo("battery", _columnsBattery, _foreignKeysBattery, _indicesBattery);
        final TableInfo _existingBattery = TableInfo.read(_db, "battery");
        if (! _infoBattery.equals(_existingBattery)) {
          throw new IllegalStateException("Migration didn't properly handle battery(com.mitalio.platform.database.entitiy.BatteryEntity).\n"
                  + " Expected:\n" + _infoBattery + "\n"
                  + " Found:\n" + _existingBattery);
        }
        final HashMap<String, TableInfo.Column> _columnsPanel = new HashMap<String, TableInfo.Column>(9);
        _columnsPanel.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPanel.put("product_id", new TableInfo.Column("product_id", "TEXT", false, 0));
        _columnsPanel.put("brand", new TableInfo.Column("brand", "TEXT", false, 0));
        _columnsPanel.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsPanel.put("capacityValue", new TableInfo.Column("capacityValue", "TEXT", false, 0));
        _columnsPanel.put("capacityUnit", new TableInfo.Column("capacityUnit", "TEXT", false, 0));
        _columnsPanel.put("dateOfWarranty", new TableInfo.Column("dateOfWarranty", "INTEGER", true, 0));
        _columnsPanel.put("dateOfPurchase", new TableInfo.Column("dateOfPurchase", "INTEGER", true, 0));
        _columnsPanel.put("images", new TableInfo.Column("images", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPanel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPanel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPanel = new TableInfo("panel", _columnsPanel, _foreignKeysPanel, _indicesPanel);
        final TableInfo _existingPanel = TableInfo.read(_db, "panel");
        if (! _infoPanel.equals(_existingPanel)) {
          throw new IllegalStateException("Migration didn't properly handle panel(com.mitalio.platform.database.entitiy.PanelEntity).\n"
                  + " Expected:\n" + _infoPanel + "\n"
                  + " Found:\n" + _existingPanel);
        }
        // address stores lat and lng as nullable REAL columns, while pin is a NOT NULL integer.
        final HashMap<String, TableInfo.Column> _columnsAddress = new HashMap<String, TableInfo.Column>(8);
        _columnsAddress.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAddress.put("product_id", new TableInfo.Column("product_id", "TEXT", false, 0));
        _columnsAddress.put("streetAddress", new TableInfo.Column("streetAddress", "TEXT", false, 0));
        _columnsAddress.put("city", new TableInfo.Column("city", "TEXT", false, 0));
        _columnsAddress.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        _columnsAddress.put("pin", new TableInfo.Column("pin", "INTEGER", true, 0));
        _columnsAddress.put("lat", new TableInfo.Column("lat", "REAL", false, 0));
        _columnsAddress.put("lng", new TableInfo.Column("lng", "REAL", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAddress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAddress = new TableInfo("address", _columnsAddress, _foreignKeysAddress, _indicesAddress);
        final TableInfo _existingAddress = TableInfo.read(_db, "address");
        if (! _infoAddress.equals(_existingAddress)) {
          throw new IllegalStateException("Migration didn't properly handle address(com.mitalio.platform.database.entitiy.AddressEntity).\n"
                  + " Expected:\n" + _infoAddress + "\n"
                  + " Found:\n" + _existingAddress);
        }
        // Map order does not matter but key position does: timeStamp carries position 1 because it
        // is the primary key, while uuid and stats, both nullable, carry 0.
        final HashMap<String, TableInfo.Column> _columnsOfflineStats = new HashMap<String, TableInfo.Column>(3);
        _columnsOfflineStats.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0));
        _columnsOfflineStats.put("stats", new TableInfo.Column("stats", "TEXT", false, 0));
        _columnsOfflineStats.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineStats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineStats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineStats = new TableInfo("offline_stats", _columnsOfflineStats, _foreignKeysOfflineStats, _indicesOfflineStats);
        final TableInfo _existingOfflineStats = TableInfo.read(_db, "offline_stats");
        if (! _infoOfflineStats.equals(_existingOfflineStats)) {
          throw new IllegalStateException("Migration didn't properly handle offline_stats(com.mitalio.platform.database.entitiy.OfflineStatsEntity).\n"
                  + " Expected:\n" + _infoOfflineStats + "\n"
                  + " Found:\n" + _existingOfflineStats);
        }
      }
    }, "4181c61167a6693340cb769f8a741e7b", "4af13ffa1b9c0264c076d05a19f07d01");
    // The helper configuration takes the context and name from the Room configuration and attaches
    // the callback built above, so the helper passes create, upgrade and open events to
    // RoomOpenHelper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the DatabaseConfiguration, so the concrete SQLite helper is chosen by
    // whoever built the database, not by this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Registers the nine entity tables with the invalidation tracker so writes to any of them can
   * notify observers; room_master_table is left out, and a table missing from this list would
   * produce no change notifications.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "user","notification_settings","notifications","product","inverter","battery","panel","address","offline_stats");
  }

  /**
   * Empties every entity table in one transaction, then checkpoints and compacts the file, leaving
   * table definitions and room_master_table in place.
   */
  @Override
  public void clearAllTables() {
    // assertNotMainThread rejects a call from the main thread unless main-thread queries were
    // allowed when the database was built.
    super.assertNotMainThread();
    // getWritableDatabase may open the database, so a first call here can trigger createAllTables
    // or migrations.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All nine DELETE statements commit together; if one throws, setTransactionSuccessful is
      // never reached and endTransaction rolls the set back, yet the finally block still runs the
      // checkpoint and the VACUUM step.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `notification_settings`");
      _db.execSQL("DELETE FROM `notifications`");
      _db.execSQL("DELETE FROM `product`");
      _db.execSQL("DELETE FROM `inverter`");
      _db.execSQL("DELETE FROM `battery`");
      _db.execSQL("DELETE FROM `panel`");
      _db.execSQL("DELETE FROM `address`");
      _db.execSQL("DELETE FROM `offline_stats`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint copies the write-ahead log into the main file so VACUUM below can
      // reclaim the freed pages; the cursor is closed at once because only the side effect is
      // wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped when an outer transaction is
      // still open on this connection, as when clearAllTables is called from within another
      // transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Returns the shared UserDao via double-checked locking: the unlocked read serves the common
   * case, and the second null check inside synchronized stops two racing threads from each
   * building an instance.
   */
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern as userDao; the lock is the database object, so a first call
   * here also waits on concurrent first calls to the other getters.
   */
  @Override
  public NotificationSettingsDao notificationSettingsDao() {
    if (_notificationSettingsDao != null) {
      return _notificationSettingsDao;
    } else {
      synchronized(this) {
        if(_notificationSettingsDao == null) {
          _notificationSettingsDao = new NotificationSettingsDao_Impl(this);
        }
        return _notificationSettingsDao;
      }
    }
  }

  /**
   * Same pattern; the NotificationsDao_Impl built here receives this database and is returned on
   * every later call.
   */
  @Override
  public NotificationsDao notificationsDao() {
    if (_notificationsDao != null) {
      return _notificationsDao;
    } else {
      synchronized(this) {
        if(_notificationsDao == null) {
          _notificationsDao = new NotificationsDao_Impl(this);
        }
        return _notificationsDao;
      }
    }
  }

  /**
   * Same pattern for DeviceDao; creation happens only while holding the lock after a second null
   * check, so at most one instance exists per database object.
   */
  @Override
  public DeviceDao deviceDao() {
    if (_deviceDao != null) {
      return _deviceDao;
    } else {
      synchronized(this) {
        if(_deviceDao == null) {
          _deviceDao = new DeviceDao_Impl(this);
        }
        return _deviceDao;
      }
    }
  }

  /**
   * Same pattern for OfflineStatsDao; once the instance is published through the volatile field,
   * calls from any thread return it without locking.
   */
  @Override
  public OfflineStatsDao offlineStatsDao() {
    if (_offlineStatsDao != null) {
      return _offlineStatsDao;
    } else {
      synchronized(this) {
        if(_offlineStatsDao == null) {
          _offlineStatsDao = new OfflineStatsDao_Impl(this);
        }
        return _offlineStatsDao;
      }
    }
  }
}
