/*
 * Reads and writes a product row plus its child rows in the inverter, battery, panel and address
 * tables, which point back to the product through a product_id column. Writes go through insertion
 * adapters or shared statements built once in the constructor, and each write runs in its own
 * transaction on the shared RoomDatabase. Reads select product rows, build one ProductInfo per row
 * and collect per-product-id lists in four maps. After the cursor loop, four batch queries fill
 * those lists in place. The two LiveData reads re-run whenever any of the five tables changes,
 * while loadProducts runs once on the caller's thread.
 */
package com.mitalio.platform.database.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;
import android.support.v4.util.ArrayMap;

import com.mitalio.platform.database.entitiy.AddressEntity;
import com.mitalio.platform.database.entitiy.BatteryEntity;
import com.mitalio.platform.database.entitiy.InverterEntity;
import com.mitalio.platform.database.entitiy.PanelEntity;
import com.mitalio.platform.database.entitiy.ProductEntity;
import com.mitalio.platform.database.entitiy.ProductInfo;
import com.mitalio.platform.utils.Converters;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The adapter fields below use the raw EntityInsertionAdapter type, so every insert call made
 * through them is unchecked; this annotation silences those warnings for the whole class. Each
 * instance serves one RoomDatabase and holds one adapter or statement per operation. All of them
 * are created in the constructor and reused on every call.
 */
@SuppressWarnings("unchecked")
public class DeviceDao_Impl implements  DeviceDao {
  /**
   * The database that every adapter, statement and query in this class runs against. It also
   * supplies the transactions, the query method and the invalidation tracker that the LiveData
   * reads register with.
   */
  private final RoomDatabase __db;
  
  /**
   * Builds the 38-column product upsert used by every insertProductInfo call. Because the field is
   * raw-typed, the compiler does not check that only ProductEntity values reach it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfProductEntity;
  
  /**
   * Holds the inverter adapter; the battery, panel and address adapters below work the same way.
   * Each one writes its id through nullif(?, 0), so an entity whose id is still 0 is inserted with
   * a NULL id.
   */
  private final EntityInsertionAdapter __insertionAdapterOfInverterEntity;
  
  private final EntityInsertionAdapter __insertionAdapterOfBatteryEntity;
  
  private final EntityInsertionAdapter __insertionAdapterOfPanelEntity;
  
  private final EntityInsertionAdapter __insertionAdapterOfAddressEntity;
  
  /**
   * Backs deleteProduct(String) and removes the product row whose id matches the bound argument.
   * The statement names only the product table, so it does not itself remove child rows that carry
   * that product id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteProduct;
  
  /**
   * This statement and the next two each overwrite the images column of every row in one child
   * table whose product_id matches. All inverters, batteries or panels of a product therefore end
   * up with the same image list.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateInverterImage;
  
  private final SharedSQLiteStatement __preparedStmtOfUpdateBatteryImage;
  
  private final SharedSQLiteStatement __preparedStmtOfUpdatePanelImage;
  
  /**
   * Backs updateBillImageAndName and sets two product columns in one statement for the row matched
   * by id.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateBillImageAndName;
  
  /**
   * Backs the no-argument deleteProduct, which empties the product table. The _1 suffix only keeps
   * it apart from the single-row delete field above.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteProduct_1;
  
  /**
   * This statement and the three that follow each empty one child table. They have no WHERE
   * clause, so they remove rows for every product at once.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteInverter;
  
  private final SharedSQLiteStatement __preparedStmtOfDeletePanel;
  
  private final SharedSQLiteStatement __preparedStmtOfDeleteBattery;
  
  private final SharedSQLiteStatement __preparedStmtOfDeleteAddress;
  
  /**
   * Creates every adapter and statement up front; only objects are built here, and no SQL runs
   * until a DAO method uses them. Each anonymous subclass supplies its SQL through createQuery.
   * The insertion adapters also supply bind, which must put each entity field at the placeholder
   * index that matches its query's column list.
   */
  public DeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds ProductEntity fields to indices 1 through 38 in the same order as the column list in
    // the query below. Adding or moving a column means changing the list, the placeholder count
    // and every later index together, or values land in the wrong columns.
    this.__insertionAdapterOfProductEntity = new EntityInsertionAdapter<ProductEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a product whose values break a unique or primary-key constraint
        // replaces the clashing row instead of failing. Calling insertProductInfo again with an id
        // that is already stored therefore overwrites that row.
        return "INSERT OR REPLACE INTO `product`(`id`,`active`,`userId`,`installedPowerValue`,`installedPowerUnit`,`nameOfSystem`,`billImage`,`dateOfCommissioning`,`installerId`,`noOfParallelStrings`,`noOfPanelsPerMppt`,`typeOfInstallation`,`buildingType`,`electricityPrice`,`electricityPriceUnit`,`sanctionedLoadValue`,`sanctionedLoadUnit`,`connectionType`,`noOfInverters`,`noOfPanels`,`noOfBatteries`,`productCategory`,`type`,`outputVoltage`,`pvVoltage`,`solarSetting`,`chargingProfile`,`chargingCurrentSetting`,`holidayMode`,`inverterOn`,`isFaulty`,`isOnline`,`uuid`,`macId`,`switchboardId`,`barCode`,`modelNumber`,`batteryVoltage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductEntity value) {
        // Every text field follows this pattern: a null getter result is written as SQL NULL, and
        // anything else is written as text.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // SQLite has no boolean type, so active is stored as 1 or 0. The read paths below turn any
        // non-zero value back into true.
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getInstalledPowerValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInstalledPowerValue());
        }
        if (value.getInstalledPowerUnit() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInstalledPowerUnit());
        }
        if (value.getNameOfSystem() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNameOfSystem());
        }
        if (value.getBillImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBillImage());
        }
        // dateOfCommissioning, and the counts at indices 10, 11 and 19 to 21, are bound as
        // integers with no null branch, unlike the text columns around them.
        stmt.bindLong(8, value.getDateOfCommissioning());
        if (value.getInstallerId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getInstallerId());
        }
        stmt.bindLong(10, value.getNoOfParallelStrings());
        stmt.bindLong(11, value.getNoOfPanelsPerMppt());
        if (value.getTypeOfInstallation() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTypeOfInstallation());
        }
        if (value.getBuildingType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBuildingType());
        }
        if (value.getElectricityPrice() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getElectricityPrice());
        }
        if (value.getElectricityPriceUnit() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getElectricityPriceUnit());
        }
        if (value.getSanctionedLoadValue() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSanctionedLoadValue());
        }
        if (value.getSanctionedLoadUnit() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSanctionedLoadUnit());
        }
        if (value.getConnectionType() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getConnectionType());
        }
        stmt.bindLong(19, value.getNoOfInverters());
        stmt.bindLong(20, value.getNoOfPanels());
        stmt.bindLong(21, value.getNoOfBatteries());
        if (value.getProductCategory() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getProductCategory());
        }
        if (value.getType() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getType());
        }
        if (value.getOutputVoltage() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getOutputVoltage());
        }
        if (value.getPvVoltage() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPvVoltage());
        }
        if (value.getSolarSetting() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSolarSetting());
        }
        if (value.getChargingProfile() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getChargingProfile());
        }
        if (value.getChargingCurrentSetting() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getChargingCurrentSetting());
        }
        // The four flags at indices 29 to 32 use the same 1/0 encoding as active at index 2.
        final int _tmp_1;
        _tmp_1 = value.isHolidayMode() ? 1 : 0;
        stmt.bindLong(29, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isInverterOn() ? 1 : 0;
        stmt.bindLong(30, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isFaulty() ? 1 : 0;
        stmt.bindLong(31, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isOnline() ? 1 : 0;
        stmt.bindLong(32, _tmp_4);
        // Indices 33 to 38 follow the tail of the column list: uuid, macId, switchboardId,
        // barCode, modelNumber, batteryVoltage.
        if (value.getUuid() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getUuid());
        }
        if (value.getMacId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getMacId());
        }
        if (value.getSwitchboardId() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getSwitchboardId());
        }
        if (value.getBarCode() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getBarCode());
        }
        if (value.getModelNumber() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getModelNumber());
        }
        if (value.getBatteryVoltage() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getBatteryVoltage());
        }
      }
    };
    // Inverter upsert with nine columns. insertInverter passes a whole list to it, so one call can
    // write several inverters for a product.
    this.__insertionAdapterOfInverterEntity = new EntityInsertionAdapter<InverterEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) yields NULL when the bound id is 0 and yields the id itself otherwise. For
        // example, an inverter built fresh with id 0 is sent with a NULL id. One read back earlier
        // with id 7 is written with id 7 and, through OR REPLACE, takes the place of a row that
        // clashes with it.
        return "INSERT OR REPLACE INTO `inverter`(`id`,`product_id`,`serialNo`,`brand`,`modelNo`,`capacityValue`,`capacityUnit`,`dateOfPurchase`,`images`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InverterEntity value) {
        // The id is bound as a plain integer; the zero case is handled inside the SQL by nullif,
        // not here.
        stmt.bindLong(1, value.getInverterId());
        if (value.getProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductId());
        }
        if (value.getSerialNo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSerialNo());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBrand());
        }
        if (value.getModelNo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getModelNo());
        }
        if (value.getCapacityValue() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCapacityValue());
        }
        if (value.getCapacityUnit() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCapacityUnit());
        }
        // The purchase date is written as an integer as given, and the inverter read helper reads
        // it back with getLong.
        stmt.bindLong(8, value.getDateOfPurchase());
        // Converters.fromArrayList turns the image list into one string, and a null result from it
        // is written as NULL. The read helpers use Converters.fromString for the other direction,
        // so both must agree on the format.
        final String _tmp;
        _tmp = Converters.fromArrayList(value.getImages());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
      }
    };
    // Battery upsert, like the inverter one but with a type column and a dateOfWarranty column.
    // That makes ten placeholders, with the id again routed through nullif.
    this.__insertionAdapterOfBatteryEntity = new EntityInsertionAdapter<BatteryEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `battery`(`id`,`product_id`,`brand`,`type`,`modelNo`,`capacityValue`,`capacityUnit`,`dateOfWarranty`,`dateOfPurchase`,`images`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BatteryEntity value) {
        // A battery id of 0 reaches the table as NULL through the query's nullif. Index 2 carries
        // the product_id that links the row to its product.
        stmt.bindLong(1, value.getBatteryId());
        if (value.getProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductId());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBrand());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        if (value.getModelNo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getModelNo());
        }
        if (value.getCapacityValue() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCapacityValue());
        }
        if (value.getCapacityUnit() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCapacityUnit());
        }
        // The warranty and purchase dates go to indices 8 and 9, both as integers, in the order
        // the column list names them.
        stmt.bindLong(8, value.getDateOfWarranty());
        stmt.bindLong(9, value.getDateOfPurchase());
        final String _tmp;
        _tmp = Converters.fromArrayList(value.getImages());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
      }
    };
    // Panel upsert, shaped like the battery one but without a modelNo column. Images therefore
    // lands at index 9, not 10.
    this.__insertionAdapterOfPanelEntity = new EntityInsertionAdapter<PanelEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `panel`(`id`,`product_id`,`brand`,`type`,`capacityValue`,`capacityUnit`,`dateOfWarranty`,`dateOfPurchase`,`images`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PanelEntity value) {
        // Panel ids follow the same nullif(?, 0) rule as the other child rows, so 0 means the row
        // is inserted without an id value.
        stmt.bindLong(1, value.getPanelId());
        if (value.getProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductId());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBrand());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        if (value.getCapacityValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCapacityValue());
        }
        if (value.getCapacityUnit() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCapacityUnit());
        }
        stmt.bindLong(7, value.getDateOfWarranty());
        stmt.bindLong(8, value.getDateOfPurchase());
        final String _tmp;
        _tmp = Converters.fromArrayList(value.getImages());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
      }
    };
    // Address upsert with eight columns. It is the only adapter here that binds floating-point
    // values.
    this.__insertionAdapterOfAddressEntity = new EntityInsertionAdapter<AddressEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `address`(`id`,`product_id`,`streetAddress`,`city`,`state`,`pin`,`lat`,`lng`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AddressEntity value) {
        // Address ids use the same nullif(?, 0) rule as the other child rows.
        stmt.bindLong(1, value.getId());
        if (value.getProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductId());
        }
        if (value.getStreetAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStreetAddress());
        }
        if (value.getCity() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCity());
        }
        if (value.getState() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getState());
        }
        // pin is bound as an integer with no null branch, and the address read helper reads it
        // back with getInt.
        stmt.bindLong(6, value.getPin());
        // lat and lng are boxed Doubles: a null value is written as NULL, and any other value is
        // unboxed for bindDouble. The address read helper turns NULL back into null, so a missing
        // coordinate survives the round trip.
        if (value.getLat() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getLat());
        }
        if (value.getLng() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getLng());
        }
      }
    };
    // Takes one placeholder for the product id and is used only by deleteProduct(String).
    this.__preparedStmtOfDeleteProduct = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "Delete from product where id=?";
        return _query;
      }
    };
    // Placeholder 1 takes the serialized image list and placeholder 2 the product id, the order in
    // which updateInverterImage binds them.
    this.__preparedStmtOfUpdateInverterImage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "Update inverter Set images=? where product_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBatteryImage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "Update battery Set images=? where product_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePanelImage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "Update panel Set images=? where product_id=?";
        return _query;
      }
    };
    // Takes three placeholders in this order: bill image, system name, product id.
    this.__preparedStmtOfUpdateBillImageAndName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "Update product Set billImage=?,nameOfSystem=? where id=?";
        return _query;
      }
    };
    // Has no placeholders and deletes every row of the product table.
    this.__preparedStmtOfDeleteProduct_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM product";
        return _query;
      }
    };
    // Clears the inverter table; the panel, battery and address statements below do the same for
    // their tables.
    this.__preparedStmtOfDeleteInverter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM inverter";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePanel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM panel";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBattery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM battery";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAddress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM address";
        return _query;
      }
    };
  }

  /**
   * Every write in this class uses this transaction shape. If insert throws,
   * setTransactionSuccessful is skipped, so endTransaction in the finally block rolls the insert
   * back, and the exception still reaches the caller.
   */
  @Override
  public void insertProductInfo(ProductEntity productInfo) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductEntity.insert(productInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts every inverter in the list inside one transaction, so if any one insert throws, none
   * of the list's rows stay written. An empty list inserts nothing and commits an empty
   * transaction.
   */
  @Override
  public void insertInverter(List<InverterEntity> inverterEntity) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfInverterEntity.insert(inverterEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Upserts one battery in its own transaction, and insertPanel and insertAddress below have the
   * same shape. Writing a product and its children through separate calls gives one transaction
   * per call, not one for the whole set.
   */
  @Override
  public void insertBattery(BatteryEntity batteryEntity) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfBatteryEntity.insert(batteryEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Panel counterpart of insertBattery; only the adapter differs, so a zero panel id still becomes
   * NULL through the adapter's query.
   */
  @Override
  public void insertPanel(PanelEntity panelEntity) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPanelEntity.insert(panelEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Address counterpart of insertBattery. The address's lat and lng may be null and are then
   * stored as NULL.
   */
  @Override
  public void insertAddress(AddressEntity addressEntity) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAddressEntity.insert(addressEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Acquires the shared compiled statement before opening the transaction and releases it only
   * after endTransaction, which lets later calls reuse the same statement.
   */
  @Override
  public void deleteProduct(String productId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProduct.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null id is bound as NULL, and because id = NULL is never true in SQL, the delete then
      // removes no rows.
      if (productId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, productId);
      }
      // executeUpdateDelete returns the number of rows removed. The count is not passed on, so
      // callers cannot tell whether the id existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteProduct.release(_stmt);
    }
  }

  /**
   * Serializes images with the same converter the inverter adapter uses, then updates every
   * inverter row of the product. For example, a product with three inverters gets the same list
   * written into all three rows.
   */
  @Override
  public void updateInverterImage(ArrayList<String> images, String productId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateInverterImage.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final String _tmp;
      _tmp = Converters.fromArrayList(images);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp);
      }
      // Placeholder 2 is the product_id in the WHERE clause. A null productId binds NULL and
      // matches no row, so nothing is updated.
      _argIndex = 2;
      if (productId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, productId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateInverterImage.release(_stmt);
    }
  }

  /**
   * Battery version of updateInverterImage, with the same argument order and the same null
   * behaviour but its own shared statement.
   */
  @Override
  public void updateBatteryImage(ArrayList<String> images, String productId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBatteryImage.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final String _tmp;
      _tmp = Converters.fromArrayList(images);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp);
      }
      _argIndex = 2;
      if (productId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, productId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBatteryImage.release(_stmt);
    }
  }

  /**
   * Panel version of the image update. A product with no panel rows is left unchanged and no error
   * is raised.
   */
  @Override
  public void updatePanelImage(ArrayList<String> images, String productId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePanelImage.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final String _tmp;
      _tmp = Converters.fromArrayList(images);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp);
      }
      _argIndex = 2;
      if (productId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, productId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePanelImage.release(_stmt);
    }
  }

  /**
   * Both columns are always written, so passing null for name or billImage stores NULL in that
   * column rather than keeping the old value.
   */
  @Override
  public void updateBillImageAndName(String billImage, String name, String productId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBillImageAndName.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (billImage == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, billImage);
      }
      _argIndex = 2;
      if (name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, name);
      }
      // Placeholder 3 is the product id in the WHERE clause; a null id matches no row and leaves
      // the table unchanged.
      _argIndex = 3;
      if (productId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, productId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBillImageAndName.release(_stmt);
    }
  }

  /**
   * Empties the product table in one transaction. The child tables are cleared only by their own
   * methods below.
   */
  @Override
  public void deleteProduct() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProduct_1.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteProduct_1.release(_stmt);
    }
  }

  /**
   * Deletes every inverter row. Clearing all five tables takes five calls, each committed
   * separately, so if one fails, the tables cleared before it stay empty.
   */
  @Override
  public void deleteInverter() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInverter.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteInverter.release(_stmt);
    }
  }

  /**
   * Deletes every panel row in its own transaction, like the other clear methods.
   */
  @Override
  public void deletePanel() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePanel.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePanel.release(_stmt);
    }
  }

  /**
   * Deletes every battery row; the shared statement is acquired before and released after the
   * transaction, as in the other methods.
   */
  @Override
  public void deleteBattery() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBattery.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBattery.release(_stmt);
    }
  }

  /**
   * Deletes every address row, which leaves each ProductInfo with an empty address list on the
   * next read.
   */
  @Override
  public void deleteAddress() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAddress.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAddress.release(_stmt);
    }
  }

  /**
   * Returns LiveData holding every product together with its inverter, battery, panel and address
   * lists. The query kept in _statement is run again by compute after each invalidation, and the
   * row mapping matches loadProducts line for line.
   */
  @Override
  public LiveData<List<ProductInfo>> getProducts() {
    final String _sql = "Select * from product";
    // Acquired with zero bind arguments. It is released in finalize rather than after each
    // compute, because compute may run again after every invalidation.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<ProductInfo>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<ProductInfo> compute() {
        // The observer is created on the first compute only, and later computes reuse it, so this
        // LiveData never registers a second observer with the tracker.
        if (_observer == null) {
          // Names all five tables because the result combines rows from each. A write to any of
          // them, even to a child table alone, triggers a recompute.
          _observer = new InvalidationTracker.Observer("inverter","battery","panel","address","product") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // invalidate() makes ComputableLiveData run compute again and post the freshly built
              // list.
              invalidate();
            }
          };
          // addWeakObserver keeps only a weak reference to the observer. The _observer field is
          // what keeps the observer reachable while this LiveData object lives.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Each compute opens a new cursor on the same statement. The finally block below closes it
        // even when the mapping throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          // These maps are keyed by product id. Each value list is shared with the ProductInfo
          // built for that id and is filled after the loop by the matching fetch helper.
          final ArrayMap<String, ArrayList<InverterEntity>> _collectionInverterEntities = new ArrayMap<String, ArrayList<InverterEntity>>();
          final ArrayMap<String, ArrayList<BatteryEntity>> _collectionBatteryEntities = new ArrayMap<String, ArrayList<BatteryEntity>>();
          final ArrayMap<String, ArrayList<PanelEntity>> _collectionPanelEntities = new ArrayMap<String, ArrayList<PanelEntity>>();
          final ArrayMap<String, ArrayList<AddressEntity>> _collectionAddressEntities = new ArrayMap<String, ArrayList<AddressEntity>>();
          // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing, so a
          // table lacking any of these 38 names fails here before any row is read.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfInstalledPowerValue = _cursor.getColumnIndexOrThrow("installedPowerValue");
          final int _cursorIndexOfInstalledPowerUnit = _cursor.getColumnIndexOrThrow("installedPowerUnit");
          final int _cursorIndexOfNameOfSystem = _cursor.getColumnIndexOrThrow("nameOfSystem");
          final int _cursorIndexOfBillImage = _cursor.getColumnIndexOrThrow("billImage");
          final int _cursorIndexOfDateOfCommissioning = _cursor.getColumnIndexOrThrow("dateOfCommissioning");
          final int _cursorIndexOfInstallerId = _cursor.getColumnIndexOrThrow("installerId");
          final int _cursorIndexOfNoOfParallelStrings = _cursor.getColumnIndexOrThrow("noOfParallelStrings");
          final int _cursorIndexOfNoOfPanelsPerMppt = _cursor.getColumnIndexOrThrow("noOfPanelsPerMppt");
          final int _cursorIndexOfTypeOfInstallation = _cursor.getColumnIndexOrThrow("typeOfInstallation");
          final int _cursorIndexOfBuildingType = _cursor.getColumnIndexOrThrow("buildingType");
          final int _cursorIndexOfElectricityPrice = _cursor.getColumnIndexOrThrow("electricityPrice");
          final int _cursorIndexOfElectricityPriceUnit = _cursor.getColumnIndexOrThrow("electricityPriceUnit");
          final int _cursorIndexOfSanctionedLoadValue = _cursor.getColumnIndexOrThrow("sanctionedLoadValue");
          final int _cursorIndexOfSanctionedLoadUnit = _cursor.getColumnIndexOrThrow("sanctionedLoadUnit");
          final int _cursorIndexOfConnectionType = _cursor.getColumnIndexOrThrow("connectionType");
          final int _cursorIndexOfNoOfInverters = _cursor.getColumnIndexOrThrow("noOfInverters");
          final int _cursorIndexOfNoOfPanels = _cursor.getColumnIndexOrThrow("noOfPanels");
          final int _cursorIndexOfNoOfBatteries = _cursor.getColumnIndexOrThrow("noOfBatteries");
          final int _cursorIndexOfProductCategory = _cursor.getColumnIndexOrThrow("productCategory");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfOutputVoltage = _cursor.getColumnIndexOrThrow("outputVoltage");
          final int _cursorIndexOfPvVoltage = _cursor.getColumnIndexOrThrow("pvVoltage");
          final int _cursorIndexOfSolarSetting = _cursor.getColumnIndexOrThrow("solarSetting");
          final int _cursorIndexOfChargingProfile = _cursor.getColumnIndexOrThrow("chargingProfile");
          final int _cursorIndexOfChargingCurrentSetting = _cursor.getColumnIndexOrThrow("chargingCurrentSetting");
          final int _cursorIndexOfHolidayMode = _cursor.getColumnIndexOrThrow("holidayMode");
          final int _cursorIndexOfInverterOn = _cursor.getColumnIndexOrThrow("inverterOn");
          final int _cursorIndexOfFaulty = _cursor.getColumnIndexOrThrow("isFaulty");
          final int _cursorIndexOfOnline = _cursor.getColumnIndexOrThrow("isOnline");
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
          final int _cursorIndexOfMacId = _cursor.getColumnIndexOrThrow("macId");
          final int _cursorIndexOfSwitchboardId = _cursor.getColumnIndexOrThrow("switchboardId");
          final int _cursorIndexOfBarCode = _cursor.getColumnIndexOrThrow("barCode");
          final int _cursorIndexOfModelNumber = _cursor.getColumnIndexOrThrow("modelNumber");
          final int _cursorIndexOfBatteryVoltage = _cursor.getColumnIndexOrThrow("batteryVoltage");
          // Sized from the cursor's row count, since exactly one ProductInfo is added per product
          // row.
          final List<ProductInfo> _result = new ArrayList<ProductInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProductEntity _tmpProductEntity;
            // ProductEntity stays null only when every one of the 38 columns in the row is NULL. A
            // row with any non-NULL value, even just the id, gets a full entity.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfActive) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfInstalledPowerValue) && _cursor.isNull(_cursorIndexOfInstalledPowerUnit) && _cursor.isNull(_cursorIndexOfNameOfSystem) && _cursor.isNull(_cursorIndexOfBillImage) && _cursor.isNull(_cursorIndexOfDateOfCommissioning) && _cursor.isNull(_cursorIndexOfInstallerId) && _cursor.isNull(_cursorIndexOfNoOfParallelStrings) && _cursor.isNull(_cursorIndexOfNoOfPanelsPerMppt) && _cursor.isNull(_cursorIndexOfTypeOfInstallation) && _cursor.isNull(_cursorIndexOfBuildingType) && _cursor.isNull(_cursorIndexOfElectricityPrice) && _cursor.isNull(_cursorIndexOfElectricityPriceUnit) && _cursor.isNull(_cursorIndexOfSanctionedLoadValue) && _cursor.isNull(_cursorIndexOfSanctionedLoadUnit) && _cursor.isNull(_cursorIndexOfConnectionType) && _cursor.isNull(_cursorIndexOfNoOfInverters) && _cursor.isNull(_cursorIndexOfNoOfPanels) && _cursor.isNull(_cursorIndexOfNoOfBatteries) && _cursor.isNull(_cursorIndexOfProductCategory) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfOutputVoltage) && _cursor.isNull(_cursorIndexOfPvVoltage) && _cursor.isNull(_cursorIndexOfSolarSetting) && _cursor.isNull(_cursorIndexOfChargingProfile) && _cursor.isNull(_cursorIndexOfChargingCurrentSetting) && _cursor.isNull(_cursorIndexOfHolidayMode) && _cursor.isNull(_cursorIndexOfInverterOn) && _cursor.isNull(_cursorIndexOfFaulty) && _cursor.isNull(_cursorIndexOfOnline) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfMacId) && _cursor.isNull(_cursorIndexOfSwitchboardId) && _cursor.isNull(_cursorIndexOfBarCode) && _cursor.isNull(_cursorIndexOfModelNumber) && _cursor.isNull(_cursorIndexOfBatteryVoltage))) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final boolean _tmpActive;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfActive);
              // Reverses the 1/0 encoding used by the insertion adapter, so any non-zero stored
              // value becomes true.
              _tmpActive = _tmp != 0;
              final String _tmpUserId;
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              final String _tmpInstalledPowerValue;
              _tmpInstalledPowerValue = _cursor.getString(_cursorIndexOfInstalledPowerValue);
              final String _tmpInstalledPowerUnit;
              _tmpInstalledPowerUnit = _cursor.getString(_cursorIndexOfInstalledPowerUnit);
              final String _tmpNameOfSystem;
              _tmpNameOfSystem = _cursor.getString(_cursorIndexOfNameOfSystem);
              final String _tmpBillImage;
              _tmpBillImage = _cursor.getString(_cursorIndexOfBillImage);
              final long _tmpDateOfCommissioning;
              _tmpDateOfCommissioning = _cursor.getLong(_cursorIndexOfDateOfCommissioning);
              final String _tmpInstallerId;
              _tmpInstallerId = _cursor.getString(_cursorIndexOfInstallerId);
              final int _tmpNoOfParallelStrings;
              _tmpNoOfParallelStrings = _cursor.getInt(_cursorIndexOfNoOfParallelStrings);
              final int _tmpNoOfPanelsPerMppt;
              _tmpNoOfPanelsPerMppt = _cursor.getInt(_cursorIndexOfNoOfPanelsPerMppt);
              final String _tmpTypeOfInstallation;
              _tmpTypeOfInstallation = _cursor.getString(_cursorIndexOfTypeOfInstallation);
              final String _tmpBuildingType;
              _tmpBuildingType = _cursor.getString(_cursorIndexOfBuildingType);
              final String _tmpElectricityPrice;
              _tmpElectricityPrice = _cursor.getString(_cursorIndexOfElectricityPrice);
              final String _tmpElectricityPriceUnit;
              _tmpElectricityPriceUnit = _cursor.getString(_cursorIndexOfElectricityPriceUnit);
              final String _tmpSanctionedLoadValue;
              _tmpSanctionedLoadValue = _cursor.getString(_cursorIndexOfSanctionedLoadValue);
              final String _tmpSanctionedLoadUnit;
              _tmpSanctionedLoadUnit = _cursor.getString(_cursorIndexOfSanctionedLoadUnit);
              final String _tmpConnectionType;
              _tmpConnectionType = _cursor.getString(_cursorIndexOfConnectionType);
              final int _tmpNoOfInverters;
              _tmpNoOfInverters = _cursor.getInt(_cursorIndexOfNoOfInverters);
              final int _tmpNoOfPanels;
              _tmpNoOfPanels = _cursor.getInt(_cursorIndexOfNoOfPanels);
              final int _tmpNoOfBatteries;
              _tmpNoOfBatteries = _cursor.getInt(_cursorIndexOfNoOfBatteries);
              final String _tmpProductCategory;
              _tmpProductCategory = _cursor.getString(_cursorIndexOfProductCategory);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              final String _tmpOutputVoltage;
              _tmpOutputVoltage = _cursor.getString(_cursorIndexOfOutputVoltage);
              final String _tmpPvVoltage;
              _tmpPvVoltage = _cursor.getString(_cursorIndexOfPvVoltage);
              final String _tmpSolarSetting;
              _tmpSolarSetting = _cursor.getString(_cursorIndexOfSolarSetting);
              final String _tmpChargingProfile;
              _tmpChargingProfile = _cursor.getString(_cursorIndexOfChargingProfile);
              final String _tmpChargingCurrentSetting;
              _tmpChargingCurrentSetting = _cursor.getString(_cursorIndexOfChargingCurrentSetting);
              final boolean _tmpHolidayMode;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfHolidayMode);
              _tmpHolidayMode = _tmp_1 != 0;
              final boolean _tmpInverterOn;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfInverterOn);
              _tmpInverterOn = _tmp_2 != 0;
              final boolean _tmpFaulty;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfFaulty);
              _tmpFaulty = _tmp_3 != 0;
              final boolean _tmpOnline;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfOnline);
              _tmpOnline = _tmp_4 != 0;
              final String _tmpUuid;
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              final String _tmpMacId;
              _tmpMacId = _cursor.getString(_cursorIndexOfMacId);
              final String _tmpSwitchboardId;
              _tmpSwitchboardId = _cursor.getString(_cursorIndexOfSwitchboardId);
              final String _tmpBarCode;
              _tmpBarCode = _cursor.getString(_cursorIndexOfBarCode);
              final String _tmpModelNumber;
              _tmpModelNumber = _cursor.getString(_cursorIndexOfModelNumber);
              final String _tmpBatteryVoltage;
              _tmpBatteryVoltage = _cursor.getString(_cursorIndexOfBatteryVoltage);
              _tmpProductEntity = new ProductEntity(_tmpId,_tmpActive,_tmpUserId,_tmpInstalledPowerValue,_tmpInstalledPowerUnit,_tmpNameOfSystem,_tmpBillImage,_tmpDateOfCommissioning,_tmpInstallerId,_tmpNoOfParallelStrings,_tmpNoOfPanelsPerMppt,_tmpTypeOfInstallation,_tmpBuildingType,_tmpElectricityPrice,_tmpElectricityPriceUnit,_tmpSanctionedLoadValue,_tmpSanctionedLoadUnit,_tmpConnectionType,_tmpNoOfInverters,_tmpNoOfPanels,_tmpNoOfBatteries,_tmpProductCategory,_tmpType,_tmpOutputVoltage,_tmpPvVoltage,_tmpSolarSetting,_tmpChargingProfile,_tmpChargingCurrentSetting,_tmpHolidayMode,_tmpInverterOn,_tmpFaulty,_tmpOnline,_tmpSwitchboardId,_tmpUuid,_tmpMacId,_tmpBarCode,_tmpModelNumber,_tmpBatteryVoltage);
            }  else  {
              // An all-NULL row still produces a ProductInfo in the result, just with a null
              // productEntity.
              _tmpProductEntity = null;
            }
            final ProductInfo _item;
            _item = new ProductInfo();
            // A row with a NULL id gets no child lists assigned here, because there is no key to
            // look them up by. Two rows with the same id share one list per table, so their
            // children appear under both.
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfId);
              ArrayList<InverterEntity> _tmpInverterEntitiesCollection = _collectionInverterEntities.get(_tmpKey);
              if (_tmpInverterEntitiesCollection == null) {
                _tmpInverterEntitiesCollection = new ArrayList<InverterEntity>();
                _collectionInverterEntities.put(_tmpKey, _tmpInverterEntitiesCollection);
              }
              // The list is still empty at this point. The fetch helper fills it after the loop,
              // and ProductInfo sees those rows because it holds the same list object.
              _item.inverterEntities = _tmpInverterEntitiesCollection;
            }
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              ArrayList<BatteryEntity> _tmpBatteryEntitiesCollection = _collectionBatteryEntities.get(_tmpKey_1);
              if (_tmpBatteryEntitiesCollection == null) {
                _tmpBatteryEntitiesCollection = new ArrayList<BatteryEntity>();
                _collectionBatteryEntities.put(_tmpKey_1, _tmpBatteryEntitiesCollection);
              }
              _item.batteryEntities = _tmpBatteryEntitiesCollection;
            }
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
              ArrayList<PanelEntity> _tmpPanelEntitiesCollection = _collectionPanelEntities.get(_tmpKey_2);
              if (_tmpPanelEntitiesCollection == null) {
                _tmpPanelEntitiesCollection = new ArrayList<PanelEntity>();
                _collectionPanelEntities.put(_tmpKey_2, _tmpPanelEntitiesCollection);
              }
              _item.panelEntities = _tmpPanelEntitiesCollection;
            }
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final String _tmpKey_3;
              _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
              ArrayList<AddressEntity> _tmpAddressEntitiesCollection = _collectionAddressEntities.get(_tmpKey_3);
              if (_tmpAddressEntitiesCollection == null) {
                _tmpAddressEntitiesCollection = new ArrayList<AddressEntity>();
                _collectionAddressEntities.put(_tmpKey_3, _tmpAddressEntitiesCollection);
              }
              _item.addressEntities = _tmpAddressEntitiesCollection;
            }
            // Set last, after the child lists, but the order does not matter because the entity
            // and the lists are independent fields.
            _item.productEntity = _tmpProductEntity;
            _result.add(_item);
          }
          // The four helpers run after the loop because they need every product id collected
          // first. Each makes one query per group of up to 999 ids instead of one query per
          // product.
          __fetchRelationshipinverterAscomLuminousPlatformDatabaseEntitiyInverterEntity(_collectionInverterEntities);
          __fetchRelationshipbatteryAscomLuminousPlatformDatabaseEntitiyBatteryEntity(_collectionBatteryEntities);
          __fetchRelationshippanelAscomLuminousPlatformDatabaseEntitiyPanelEntity(_collectionPanelEntities);
          __fetchRelationshipaddressAscomLuminousPlatformDatabaseEntitiyAddressEntity(_collectionAddressEntities);
          return _result;
        } finally {
          // Only the cursor is closed here; _statement stays acquired for the next compute.
          _cursor.close();
        }
      }

      // Releases the shared query once this object is garbage-collected, since the query must
      // outlive every compute call.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Synchronous counterpart of getProducts. It runs the same query once on the calling thread and
   * returns a plain list, with no observer and no later updates. An empty product table gives an
   * empty list, and the fetch helpers then return early.
   */
  @Override
  public List<ProductInfo> loadProducts() {
    final String _sql = "Select * from product";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Product rows are mapped completely before any child query runs, so the product cursor stays
    // open while the four fetch helpers run their own cursors.
    final Cursor _cursor = __db.query(_statement);
    try {
      final ArrayMap<String, ArrayList<InverterEntity>> _collectionInverterEntities = new ArrayMap<String, ArrayList<InverterEntity>>();
      final ArrayMap<String, ArrayList<BatteryEntity>> _collectionBatteryEntities = new ArrayMap<String, ArrayList<BatteryEntity>>();
      final ArrayMap<String, ArrayList<PanelEntity>> _collectionPanelEntities = new ArrayMap<String, ArrayList<PanelEntity>>();
      final ArrayMap<String, ArrayList<AddressEntity>> _collectionAddressEntities = new ArrayMap<String, ArrayList<AddressEntity>>();
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfInstalledPowerValue = _cursor.getColumnIndexOrThrow("installedPowerValue");
      final int _cursorIndexOfInstalledPowerUnit = _cursor.getColumnIndexOrThrow("installedPowerUnit");
      final int _cursorIndexOfNameOfSystem = _cursor.getColumnIndexOrThrow("nameOfSystem");
      final int _cursorIndexOfBillImage = _cursor.getColumnIndexOrThrow("billImage");
      final int _cursorIndexOfDateOfCommissioning = _cursor.getColumnIndexOrThrow("dateOfCommissioning");
      final int _cursorIndexOfInstallerId = _cursor.getColumnIndexOrThrow("installerId");
      final int _cursorIndexOfNoOfParallelStrings = _cursor.getColumnIndexOrThrow("noOfParallelStrings");
      final int _cursorIndexOfNoOfPanelsPerMppt = _cursor.getColumnIndexOrThrow("noOfPanelsPerMppt");
      final int _cursorIndexOfTypeOfInstallation = _cursor.getColumnIndexOrThrow("typeOfInstallation");
      final int _cursorIndexOfBuildingType = _cursor.getColumnIndexOrThrow("buildingType");
      final int _cursorIndexOfElectricityPrice = _cursor.getColumnIndexOrThrow("electricityPrice");
      final int _cursorIndexOfElectricityPriceUnit = _cursor.getColumnIndexOrThrow("electricityPriceUnit");
      final int _cursorIndexOfSanctionedLoadValue = _cursor.getColumnIndexOrThrow("sanctionedLoadValue");
      final int _cursorIndexOfSanctionedLoadUnit = _cursor.getColumnIndexOrThrow("sanctionedLoadUnit");
      final int _cursorIndexOfConnectionType = _cursor.getColumnIndexOrThrow("connectionType");
      final int _cursorIndexOfNoOfInverters = _cursor.getColumnIndexOrThrow("noOfInverters");
      final int _cursorIndexOfNoOfPanels = _cursor.getColumnIndexOrThrow("noOfPanels");
      final int _cursorIndexOfNoOfBatteries = _cursor.getColumnIndexOrThrow("noOfBatteries");
      final int _cursorIndexOfProductCategory = _cursor.getColumnIndexOrThrow("productCategory");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfOutputVoltage = _cursor.getColumnIndexOrThrow("outputVoltage");
      final int _cursorIndexOfPvVoltage = _cursor.getColumnIndexOrThrow("pvVoltage");
      final int _cursorIndexOfSolarSetting = _cursor.getColumnIndexOrThrow("solarSetting");
      final int _cursorIndexOfChargingProfile = _cursor.getColumnIndexOrThrow("chargingProfile");
      final int _cursorIndexOfChargingCurrentSetting = _cursor.getColumnIndexOrThrow("chargingCurrentSetting");
      final int _cursorIndexOfHolidayMode = _cursor.getColumnIndexOrThrow("holidayMode");
      final int _cursorIndexOfInverterOn = _cursor.getColumnIndexOrThrow("inverterOn");
      final int _cursorIndexOfFaulty = _cursor.getColumnIndexOrThrow("isFaulty");
      final int _cursorIndexOfOnline = _cursor.getColumnIndexOrThrow("isOnline");
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfMacId = _cursor.getColumnIndexOrThrow("macId");
      final int _cursorIndexOfSwitchboardId = _cursor.getColumnIndexOrThrow("switchboardId");
      final int _cursorIndexOfBarCode = _cursor.getColumnIndexOrThrow("barCode");
      final int _cursorIndexOfModelNumber = _cursor.getColumnIndexOrThrow("modelNumber");
      final int _cursorIndexOfBatteryVoltage = _cursor.getColumnIndexOrThrow("batteryVoltage");
      // One ProductInfo is added per cursor row, so the initial capacity matches the final size.
      final List<ProductInfo> _result = new ArrayList<ProductInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductEntity _tmpProductEntity;
        // Applies the same all-columns-NULL rule as getProducts before building a ProductEntity.
        if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfActive) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfInstalledPowerValue) && _cursor.isNull(_cursorIndexOfInstalledPowerUnit) && _cursor.isNull(_cursorIndexOfNameOfSystem) && _cursor.isNull(_cursorIndexOfBillImage) && _cursor.isNull(_cursorIndexOfDateOfCommissioning) && _cursor.isNull(_cursorIndexOfInstallerId) && _cursor.isNull(_cursorIndexOfNoOfParallelStrings) && _cursor.isNull(_cursorIndexOfNoOfPanelsPerMppt) && _cursor.isNull(_cursorIndexOfTypeOfInstallation) && _cursor.isNull(_cursorIndexOfBuildingType) && _cursor.isNull(_cursorIndexOfElectricityPrice) && _cursor.isNull(_cursorIndexOfElectricityPriceUnit) && _cursor.isNull(_cursorIndexOfSanctionedLoadValue) && _cursor.isNull(_cursorIndexOfSanctionedLoadUnit) && _cursor.isNull(_cursorIndexOfConnectionType) && _cursor.isNull(_cursorIndexOfNoOfInverters) && _cursor.isNull(_cursorIndexOfNoOfPanels) && _cursor.isNull(_cursorIndexOfNoOfBatteries) && _cursor.isNull(_cursorIndexOfProductCategory) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfOutputVoltage) && _cursor.isNull(_cursorIndexOfPvVoltage) && _cursor.isNull(_cursorIndexOfSolarSetting) && _cursor.isNull(_cursorIndexOfChargingProfile) && _cursor.isNull(_cursorIndexOfChargingCurrentSetting) && _cursor.isNull(_cursorIndexOfHolidayMode) && _cursor.isNull(_cursorIndexOfInverterOn) && _cursor.isNull(_cursorIndexOfFaulty) && _cursor.isNull(_cursorIndexOfOnline) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfMacId) && _cursor.isNull(_cursorIndexOfSwitchboardId) && _cursor.isNull(_cursorIndexOfBarCode) && _cursor.isNull(_cursorIndexOfModelNumber) && _cursor.isNull(_cursorIndexOfBatteryVoltage))) {
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final boolean _tmpActive;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfActive);
          _tmpActive = _tmp != 0;
          final String _tmpUserId;
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          final String _tmpInstalledPowerValue;
          _tmpInstalledPowerValue = _cursor.getString(_cursorIndexOfInstalledPowerValue);
          final String _tmpInstalledPowerUnit;
          _tmpInstalledPowerUnit = _cursor.getString(_cursorIndexOfInstalledPowerUnit);
          final String _tmpNameOfSystem;
          _tmpNameOfSystem = _cursor.getString(_cursorIndexOfNameOfSystem);
          final String _tmpBillImage;
          _tmpBillImage = _cursor.getString(_cursorIndexOfBillImage);
          final long _tmpDateOfCommissioning;
          _tmpDateOfCommissioning = _cursor.getLong(_cursorIndexOfDateOfCommissioning);
          final String _tmpInstallerId;
          _tmpInstallerId = _cursor.getString(_cursorIndexOfInstallerId);
          final int _tmpNoOfParallelStrings;
          _tmpNoOfParallelStrings = _cursor.getInt(_cursorIndexOfNoOfParallelStrings);
          final int _tmpNoOfPanelsPerMppt;
          _tmpNoOfPanelsPerMppt = _cursor.getInt(_cursorIndexOfNoOfPanelsPerMppt);
          final String _tmpTypeOfInstallation;
          _tmpTypeOfInstallation = _cursor.getString(_cursorIndexOfTypeOfInstallation);
          final String _tmpBuildingType;
          _tmpBuildingType = _cursor.getString(_cursorIndexOfBuildingType);
          final String _tmpElectricityPrice;
          _tmpElectricityPrice = _cursor.getString(_cursorIndexOfElectricityPrice);
          final String _tmpElectricityPriceUnit;
          _tmpElectricityPriceUnit = _cursor.getString(_cursorIndexOfElectricityPriceUnit);
          final String _tmpSanctionedLoadValue;
          _tmpSanctionedLoadValue = _cursor.getString(_cursorIndexOfSanctionedLoadValue);
          final String _tmpSanctionedLoadUnit;
          _tmpSanctionedLoadUnit = _cursor.getString(_cursorIndexOfSanctionedLoadUnit);
          final String _tmpConnectionType;
          _tmpConnectionType = _cursor.getString(_cursorIndexOfConnectionType);
          final int _tmpNoOfInverters;
          _tmpNoOfInverters = _cursor.getInt(_cursorIndexOfNoOfInverters);
          final int _tmpNoOfPanels;
          _tmpNoOfPanels = _cursor.getInt(_cursorIndexOfNoOfPanels);
          final int _tmpNoOfBatteries;
          _tmpNoOfBatteries = _cursor.getInt(_cursorIndexOfNoOfBatteries);
          final String _tmpProductCategory;
          _tmpProductCategory = _cursor.getString(_cursorIndexOfProductCategory);
          final String _tmpType;
          _tmpType = _cursor.getString(_cursorIndexOfType);
          final String _tmpOutputVoltage;
          _tmpOutputVoltage = _cursor.getString(_cursorIndexOfOutputVoltage);
          final String _tmpPvVoltage;
          _tmpPvVoltage = _cursor.getString(_cursorIndexOfPvVoltage);
          final String _tmpSolarSetting;
          _tmpSolarSetting = _cursor.getString(_cursorIndexOfSolarSetting);
          final String _tmpChargingProfile;
          _tmpChargingProfile = _cursor.getString(_cursorIndexOfChargingProfile);
          final String _tmpChargingCurrentSetting;
          _tmpChargingCurrentSetting = _cursor.getString(_cursorIndexOfChargingCurrentSetting);
          final boolean _tmpHolidayMode;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfHolidayMode);
          _tmpHolidayMode = _tmp_1 != 0;
          final boolean _tmpInverterOn;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfInverterOn);
          _tmpInverterOn = _tmp_2 != 0;
          final boolean _tmpFaulty;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfFaulty);
          _tmpFaulty = _tmp_3 != 0;
          final boolean _tmpOnline;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfOnline);
          _tmpOnline = _tmp_4 != 0;
          final String _tmpUuid;
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          final String _tmpMacId;
          _tmpMacId = _cursor.getString(_cursorIndexOfMacId);
          final String _tmpSwitchboardId;
          _tmpSwitchboardId = _cursor.getString(_cursorIndexOfSwitchboardId);
          final String _tmpBarCode;
          _tmpBarCode = _cursor.getString(_cursorIndexOfBarCode);
          final String _tmpModelNumber;
          _tmpModelNumber = _cursor.getString(_cursorIndexOfModelNumber);
          final String _tmpBatteryVoltage;
          _tmpBatteryVoltage = _cursor.getString(_cursorIndexOfBatteryVoltage);
          _tmpProductEntity = new ProductEntity(_tmpId,_tmpActive,_tmpUserId,_tmpInstalledPowerValue,_tmpInstalledPowerUnit,_tmpNameOfSystem,_tmpBillImage,_tmpDateOfCommissioning,_tmpInstallerId,_tmpNoOfParallelStrings,_tmpNoOfPanelsPerMppt,_tmpTypeOfInstallation,_tmpBuildingType,_tmpElectricityPrice,_tmpElectricityPriceUnit,_tmpSanctionedLoadValue,_tmpSanctionedLoadUnit,_tmpConnectionType,_tmpNoOfInverters,_tmpNoOfPanels,_tmpNoOfBatteries,_tmpProductCategory,_tmpType,_tmpOutputVoltage,_tmpPvVoltage,_tmpSolarSetting,_tmpChargingProfile,_tmpChargingCurrentSetting,_tmpHolidayMode,_tmpInverterOn,_tmpFaulty,_tmpOnline,_tmpSwitchboardId,_tmpUuid,_tmpMacId,_tmpBarCode,_tmpModelNumber,_tmpBatteryVoltage);
        }  else  {
          _tmpProductEntity = null;
        }
        final ProductInfo _item;
        _item = new ProductInfo();
        // As in getProducts, rows sharing an id share one list per child table, and a NULL id
        // leaves the child lists unassigned.
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfId);
          ArrayList<InverterEntity> _tmpInverterEntitiesCollection = _collectionInverterEntities.get(_tmpKey);
          if (_tmpInverterEntitiesCollection == null) {
            _tmpInverterEntitiesCollection = new ArrayList<InverterEntity>();
            _collectionInverterEntities.put(_tmpKey, _tmpInverterEntitiesCollection);
          }
          _item.inverterEntities = _tmpInverterEntitiesCollection;
        }
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          ArrayList<BatteryEntity> _tmpBatteryEntitiesCollection = _collectionBatteryEntities.get(_tmpKey_1);
          if (_tmpBatteryEntitiesCollection == null) {
            _tmpBatteryEntitiesCollection = new ArrayList<BatteryEntity>();
            _collectionBatteryEntities.put(_tmpKey_1, _tmpBatteryEntitiesCollection);
          }
          _item.batteryEntities = _tmpBatteryEntitiesCollection;
        }
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
          ArrayList<PanelEntity> _tmpPanelEntitiesCollection = _collectionPanelEntities.get(_tmpKey_2);
          if (_tmpPanelEntitiesCollection == null) {
            _tmpPanelEntitiesCollection = new ArrayList<PanelEntity>();
            _collectionPanelEntities.put(_tmpKey_2, _tmpPanelEntitiesCollection);
          }
          _item.panelEntities = _tmpPanelEntitiesCollection;
        }
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final String _tmpKey_3;
          _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
          ArrayList<AddressEntity> _tmpAddressEntitiesCollection = _collectionAddressEntities.get(_tmpKey_3);
          if (_tmpAddressEntitiesCollection == null) {
            _tmpAddressEntitiesCollection = new ArrayList<AddressEntity>();
            _collectionAddressEntities.put(_tmpKey_3, _tmpAddressEntitiesCollection);
          }
          _item.addressEntities = _tmpAddressEntitiesCollection;
        }
        // Each ProductInfo is added in cursor order; the query has no ORDER BY, so that is the
        // order SQLite returns.
        _item.productEntity = _tmpProductEntity;
        _result.add(_item);
      }
      // The children are loaded while the product cursor is still open; it is closed only in the
      // finally block.
      __fetchRelationshipinverterAscomLuminousPlatformDatabaseEntitiyInverterEntity(_collectionInverterEntities);
      __fetchRelationshipbatteryAscomLuminousPlatformDatabaseEntitiyBatteryEntity(_collectionBatteryEntities);
      __fetchRelationshippanelAscomLuminousPlatformDatabaseEntitiyPanelEntity(_collectionPanelEntities);
      __fetchRelationshipaddressAscomLuminousPlatformDatabaseEntitiyAddressEntity(_collectionAddressEntities);
      return _result;
    } finally {
      _cursor.close();
      // Unlike in the LiveData reads, this statement is used only once, so it is released right
      // after the cursor closes.
      _statement.release();
    }
  }

  /**
   * Returns LiveData for one product with its four child lists. The id is bound once when this
   * method runs, so the LiveData always tracks that same product.
   */
  @Override
  public LiveData<ProductInfo> getProduct(String productId) {
    final String _sql = "Select * from product where id=?";
    // Takes one bind argument. A null productId binds NULL, which matches no row, so the LiveData
    // then yields null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productId);
    }
    return new ComputableLiveData<ProductInfo>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected ProductInfo compute() {
        // Registers lazily on the same five tables as getProducts, so a change to any product or
        // child row, not only this product's, runs the query again.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("inverter","battery","panel","address","product") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final ArrayMap<String, ArrayList<InverterEntity>> _collectionInverterEntities = new ArrayMap<String, ArrayList<InverterEntity>>();
          final ArrayMap<String, ArrayList<BatteryEntity>> _collectionBatteryEntities = new ArrayMap<String, ArrayList<BatteryEntity>>();
          final ArrayMap<String, ArrayList<PanelEntity>> _collectionPanelEntities = new ArrayMap<String, ArrayList<PanelEntity>>();
          final ArrayMap<String, ArrayList<AddressEntity>> _collectionAddressEntities = new ArrayMap<String, ArrayList<AddressEntity>>();
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfInstalledPowerValue = _cursor.getColumnIndexOrThrow("installedPowerValue");
          final int _cursorIndexOfInstalledPowerUnit = _cursor.getColumnIndexOrThrow("installedPowerUnit");
          final int _cursorIndexOfNameOfSystem = _cursor.getColumnIndexOrThrow("nameOfSystem");
          final int _cursorIndexOfBillImage = _cursor.getColumnIndexOrThrow("billImage");
          final int _cursorIndexOfDateOfCommissioning = _cursor.getColumnIndexOrThrow("dateOfCommissioning");
          final int _cursorIndexOfInstallerId = _cursor.getColumnIndexOrThrow("installerId");
          final int _cursorIndexOfNoOfParallelStrings = _cursor.getColumnIndexOrThrow("noOfParallelStrings");
          final int _cursorIndexOfNoOfPanelsPerMppt = _cursor.getColumnIndexOrThrow("noOfPanelsPerMppt");
          final int _cursorIndexOfTypeOfInstallation = _cursor.getColumnIndexOrThrow("typeOfInstallation");
          final int _cursorIndexOfBuildingType = _cursor.getColumnIndexOrThrow("buildingType");
          final int _cursorIndexOfElectricityPrice = _cursor.getColumnIndexOrThrow("electricityPrice");
          final int _cursorIndexOfElectricityPriceUnit = _cursor.getColumnIndexOrThrow("electricityPriceUnit");
          final int _cursorIndexOfSanctionedLoadValue = _cursor.getColumnIndexOrThrow("sanctionedLoadValue");
          final int _cursorIndexOfSanctionedLoadUnit = _cursor.getColumnIndexOrThrow("sanctionedLoadUnit");
          final int _cursorIndexOfConnectionType = _cursor.getColumnIndexOrThrow("connectionType");
          final int _cursorIndexOfNoOfInverters = _cursor.getColumnIndexOrThrow("noOfInverters");
          final int _cursorIndexOfNoOfPanels = _cursor.getColumnIndexOrThrow("noOfPanels");
          final int _cursorIndexOfNoOfBatteries = _cursor.getColumnIndexOrThrow("noOfBatteries");
          final int _cursorIndexOfProductCategory = _cursor.getColumnIndexOrThrow("productCategory");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfOutputVoltage = _cursor.getColumnIndexOrThrow("outputVoltage");
          final int _cursorIndexOfPvVoltage = _cursor.getColumnIndexOrThrow("pvVoltage");
          final int _cursorIndexOfSolarSetting = _cursor.getColumnIndexOrThrow("solarSetting");
          final int _cursorIndexOfChargingProfile = _cursor.getColumnIndexOrThrow("chargingProfile");
          final int _cursorIndexOfChargingCurrentSetting = _cursor.getColumnIndexOrThrow("chargingCurrentSetting");
          final int _cursorIndexOfHolidayMode = _cursor.getColumnIndexOrThrow("holidayMode");
          final int _cursorIndexOfInverterOn = _cursor.getColumnIndexOrThrow("inverterOn");
          final int _cursorIndexOfFaulty = _cursor.getColumnIndexOrThrow("isFaulty");
          final int _cursorIndexOfOnline = _cursor.getColumnIndexOrThrow("isOnline");
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
          final int _cursorIndexOfMacId = _cursor.getColumnIndexOrThrow("macId");
          final int _cursorIndexOfSwitchboardId = _cursor.getColumnIndexOrThrow("switchboardId");
          final int _cursorIndexOfBarCode = _cursor.getColumnIndexOrThrow("barCode");
          final int _cursorIndexOfModelNumber = _cursor.getColumnIndexOrThrow("modelNumber");
          final int _cursorIndexOfBatteryVoltage = _cursor.getColumnIndexOrThrow("batteryVoltage");
          final ProductInfo _result;
          // Only the first row is mapped, and any further rows the query returns are ignored. With
          // no row at all, the result is null.
          if(_cursor.moveToFirst()) {
            final ProductEntity _tmpProductEntity;
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfActive) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfInstalledPowerValue) && _cursor.isNull(_cursorIndexOfInstalledPowerUnit) && _cursor.isNull(_cursorIndexOfNameOfSystem) && _cursor.isNull(_cursorIndexOfBillImage) && _cursor.isNull(_cursorIndexOfDateOfCommissioning) && _cursor.isNull(_cursorIndexOfInstallerId) && _cursor.isNull(_cursorIndexOfNoOfParallelStrings) && _cursor.isNull(_cursorIndexOfNoOfPanelsPerMppt) && _cursor.isNull(_cursorIndexOfTypeOfInstallation) && _cursor.isNull(_cursorIndexOfBuildingType) && _cursor.isNull(_cursorIndexOfElectricityPrice) && _cursor.isNull(_cursorIndexOfElectricityPriceUnit) && _cursor.isNull(_cursorIndexOfSanctionedLoadValue) && _cursor.isNull(_cursorIndexOfSanctionedLoadUnit) && _cursor.isNull(_cursorIndexOfConnectionType) && _cursor.isNull(_cursorIndexOfNoOfInverters) && _cursor.isNull(_cursorIndexOfNoOfPanels) && _cursor.isNull(_cursorIndexOfNoOfBatteries) && _cursor.isNull(_cursorIndexOfProductCategory) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfOutputVoltage) && _cursor.isNull(_cursorIndexOfPvVoltage) && _cursor.isNull(_cursorIndexOfSolarSetting) && _cursor.isNull(_cursorIndexOfChargingProfile) && _cursor.isNull(_cursorIndexOfChargingCurrentSetting) && _cursor.isNull(_cursorIndexOfHolidayMode) && _cursor.isNull(_cursorIndexOfInverterOn) && _cursor.isNull(_cursorIndexOfFaulty) && _cursor.isNull(_cursorIndexOfOnline) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfMacId) && _cursor.isNull(_cursorIndexOfSwitchboardId) && _cursor.isNull(_cursorIndexOfBarCode) && _cursor.isNull(_cursorIndexOfModelNumber) && _cursor.isNull(_cursorIndexOfBatteryVoltage))) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final boolean _tmpActive;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfActive);
              _tmpActive = _tmp != 0;
              final String _tmpUserId;
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              final String _tmpInstalledPowerValue;
              _tmpInstalledPowerValue = _cursor.getString(_cursorIndexOfInstalledPowerValue);
              final String _tmpInstalledPowerUnit;
              _tmpInstalledPowerUnit = _cursor.getString(_cursorIndexOfInstalledPowerUnit);
              final String _tmpNameOfSystem;
              _tmpNameOfSystem = _cursor.getString(_cursorIndexOfNameOfSystem);
              final String _tmpBillImage;
              _tmpBillImage = _cursor.getString(_cursorIndexOfBillImage);
              final long _tmpDateOfCommissioning;
              _tmpDateOfCommissioning = _cursor.getLong(_cursorIndexOfDateOfCommissioning);
              final String _tmpInstallerId;
              _tmpInstallerId = _cursor.getString(_cursorIndexOfInstallerId);
              final int _tmpNoOfParallelStrings;
              _tmpNoOfParallelStrings = _cursor.getInt(_cursorIndexOfNoOfParallelStrings);
              final int _tmpNoOfPanelsPerMppt;
              _tmpNoOfPanelsPerMppt = _cursor.getInt(_cursorIndexOfNoOfPanelsPerMppt);
              final String _tmpTypeOfInstallation;
              _tmpTypeOfInstallation = _cursor.getString(_cursorIndexOfTypeOfInstallation);
              final String _tmpBuildingType;
              _tmpBuildingType = _cursor.getString(_cursorIndexOfBuildingType);
              final String _tmpElectricityPrice;
              _tmpElectricityPrice = _cursor.getString(_cursorIndexOfElectricityPrice);
              final String _tmpElectricityPriceUnit;
              _tmpElectricityPriceUnit = _cursor.getString(_cursorIndexOfElectricityPriceUnit);
              final String _tmpSanctionedLoadValue;
              _tmpSanctionedLoadValue = _cursor.getString(_cursorIndexOfSanctionedLoadValue);
              final String _tmpSanctionedLoadUnit;
              _tmpSanctionedLoadUnit = _cursor.getString(_cursorIndexOfSanctionedLoadUnit);
              final String _tmpConnectionType;
              _tmpConnectionType = _cursor.getString(_cursorIndexOfConnectionType);
              final int _tmpNoOfInverters;
              _tmpNoOfInverters = _cursor.getInt(_cursorIndexOfNoOfInverters);
              final int _tmpNoOfPanels;
              _tmpNoOfPanels = _cursor.getInt(_cursorIndexOfNoOfPanels);
              final int _tmpNoOfBatteries;
              _tmpNoOfBatteries = _cursor.getInt(_cursorIndexOfNoOfBatteries);
              final String _tmpProductCategory;
              _tmpProductCategory = _cursor.getString(_cursorIndexOfProductCategory);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              final String _tmpOutputVoltage;
              _tmpOutputVoltage = _cursor.getString(_cursorIndexOfOutputVoltage);
              final String _tmpPvVoltage;
              _tmpPvVoltage = _cursor.getString(_cursorIndexOfPvVoltage);
              final String _tmpSolarSetting;
              _tmpSolarSetting = _cursor.getString(_cursorIndexOfSolarSetting);
              final String _tmpChargingProfile;
              _tmpChargingProfile = _cursor.getString(_cursorIndexOfChargingProfile);
              final String _tmpChargingCurrentSetting;
              _tmpChargingCurrentSetting = _cursor.getString(_cursorIndexOfChargingCurrentSetting);
              final boolean _tmpHolidayMode;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfHolidayMode);
              _tmpHolidayMode = _tmp_1 != 0;
              final boolean _tmpInverterOn;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfInverterOn);
              _tmpInverterOn = _tmp_2 != 0;
              final boolean _tmpFaulty;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfFaulty);
              _tmpFaulty = _tmp_3 != 0;
              final boolean _tmpOnline;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfOnline);
              _tmpOnline = _tmp_4 != 0;
              final String _tmpUuid;
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              final String _tmpMacId;
              _tmpMacId = _cursor.getString(_cursorIndexOfMacId);
              final String _tmpSwitchboardId;
              _tmpSwitchboardId = _cursor.getString(_cursorIndexOfSwitchboardId);
              final String _tmpBarCode;
              _tmpBarCode = _cursor.getString(_cursorIndexOfBarCode);
              final String _tmpModelNumber;
              _tmpModelNumber = _cursor.getString(_cursorIndexOfModelNumber);
              final String _tmpBatteryVoltage;
              _tmpBatteryVoltage = _cursor.getString(_cursorIndexOfBatteryVoltage);
              _tmpProductEntity = new ProductEntity(_tmpId,_tmpActive,_tmpUserId,_tmpInstalledPowerValue,_tmpInstalledPowerUnit,_tmpNameOfSystem,_tmpBillImage,_tmpDateOfCommissioning,_tmpInstallerId,_tmpNoOfParallelStrings,_tmpNoOfPanelsPerMppt,_tmpTypeOfInstallation,_tmpBuildingType,_tmpElectricityPrice,_tmpElectricityPriceUnit,_tmpSanctionedLoadValue,_tmpSanctionedLoadUnit,_tmpConnectionType,_tmpNoOfInverters,_tmpNoOfPanels,_tmpNoOfBatteries,_tmpProductCategory,_tmpType,_tmpOutputVoltage,_tmpPvVoltage,_tmpSolarSetting,_tmpChargingProfile,_tmpChargingCurrentSetting,_tmpHolidayMode,_tmpInverterOn,_tmpFaulty,_tmpOnline,_tmpSwitchboardId,_tmpUuid,_tmpMacId,_tmpBarCode,_tmpModelNumber,_tmpBatteryVoltage);
            }  else  {
              _tmpProductEntity = null;
            }
            // The ProductInfo is built even when the row held only NULLs, in which case its
            // productEntity stays null.
            _result = new ProductInfo();
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfId);
              ArrayList<InverterEntity> _tmpInverterEntitiesCollection = _collectionInverterEntities.get(_tmpKey);
              if (_tmpInverterEntitiesCollection == null) {
                _tmpInverterEntitiesCollection = new ArrayList<InverterEntity>();
                _collectionInverterEntities.put(_tmpKey, _tmpInverterEntitiesCollection);
              }
              _result.inverterEntities = _tmpInverterEntitiesCollection;
            }
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              ArrayList<BatteryEntity> _tmpBatteryEntitiesCollection = _collectionBatteryEntities.get(_tmpKey_1);
              if (_tmpBatteryEntitiesCollection == null) {
                _tmpBatteryEntitiesCollection = new ArrayList<BatteryEntity>();
                _collectionBatteryEntities.put(_tmpKey_1, _tmpBatteryEntitiesCollection);
              }
              _result.batteryEntities = _tmpBatteryEntitiesCollection;
            }
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
              ArrayList<PanelEntity> _tmpPanelEntitiesCollection = _collectionPanelEntities.get(_tmpKey_2);
              if (_tmpPanelEntitiesCollection == null) {
                _tmpPanelEntitiesCollection = new ArrayList<PanelEntity>();
                _collectionPanelEntities.put(_tmpKey_2, _tmpPanelEntitiesCollection);
              }
              _result.panelEntities = _tmpPanelEntitiesCollection;
            }
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final String _tmpKey_3;
              _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
              ArrayList<AddressEntity> _tmpAddressEntitiesCollection = _collectionAddressEntities.get(_tmpKey_3);
              if (_tmpAddressEntitiesCollection == null) {
                _tmpAddressEntitiesCollection = new ArrayList<AddressEntity>();
                _collectionAddressEntities.put(_tmpKey_3, _tmpAddressEntitiesCollection);
              }
              _result.addressEntities = _tmpAddressEntitiesCollection;
            }
            _result.productEntity = _tmpProductEntity;
          } else {
            // With no matching row, the result is null and all four maps stay empty.
            _result = null;
          }
          // Still called when no row matched. With empty maps, each helper returns at its
          // empty-key check without running a query.
          __fetchRelationshipinverterAscomLuminousPlatformDatabaseEntitiyInverterEntity(_collectionInverterEntities);
          __fetchRelationshipbatteryAscomLuminousPlatformDatabaseEntitiyBatteryEntity(_collectionBatteryEntities);
          __fetchRelationshippanelAscomLuminousPlatformDatabaseEntitiyPanelEntity(_collectionPanelEntities);
          __fetchRelationshipaddressAscomLuminousPlatformDatabaseEntitiyAddressEntity(_collectionAddressEntities);
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the statement bound with productId once this LiveData's compute object is
        // garbage-collected.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Fills inverter lists for a set of product ids. Each key is a product id, and each value is the
   * list already held by a ProductInfo. One IN query fetches the inverter rows, and each row is
   * appended to the list of its product_id. Nothing is returned, because the results land in the
   * caller's lists.
   */
  private void __fetchRelationshipinverterAscomLuminousPlatformDatabaseEntitiyInverterEntity(final ArrayMap<String, ArrayList<InverterEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no ids, it returns without querying and leaves every list untouched.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite bind-argument limit: look the keys up in chunks of 999
    if (_map.size() > 999) {
      // Worked example: 2500 keys lead to recursive calls with 999, 999 and 502 keys. Each of
      // those calls holds at most 999 keys, so it takes the single-query path further down.
      ArrayMap<String, ArrayList<InverterEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<InverterEntity>>(999);
      int _mapIndex = 0;
      int _limit = 0;
      final int _mapSize = _map.size();
      while (_mapIndex < _mapSize) {
        // Copies the key and the list reference, not the list contents, so rows added during the
        // recursive call end up in the lists of the outer map.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _limit++;
        // After each full chunk, the inner map is replaced rather than cleared, so the next chunk
        // starts empty while the one just passed on keeps its keys.
        if (_limit == 999) {
          __fetchRelationshipinverterAscomLuminousPlatformDatabaseEntitiyInverterEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<InverterEntity>>(999);
          _limit = 0;
        }
      }
      // Handles the leftover keys. With exactly 1998 keys, the loop ends with _limit at 0 and no
      // extra call is made.
      if (_limit > 0) {
        __fetchRelationshipinverterAscomLuminousPlatformDatabaseEntitiyInverterEntity(_tmpInnerMap);
      }
      // Returns here because the recursive calls have already done all the work for every key.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`product_id`,`serialNo`,`brand`,`modelNo`,`capacityValue`,`capacityUnit`,`dateOfPurchase`,`images` FROM `inverter` WHERE `product_id` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one placeholder per key, so three product ids produce IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The query has no fixed arguments, only the keys, and the statement must be acquired with
    // exactly as many slots as there are placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys in keySet iteration order, starting at index 1. The order has no effect on
    // which rows IN matches.
    for (String item : __mapKeySet) {
      if (item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, item);
      }
      _argIndex ++;
    }
    // The query runs outside any transaction started here, so it sees whatever the table holds at
    // this moment.
    final Cursor _cursor = __db.query(_stmt);
    try {
      // getColumnIndex returns -1 instead of throwing. In that case the helper returns without
      // adding rows, and every list stays empty.
      final int _itemKeyIndex = _cursor.getColumnIndex("product_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These lookups throw if a column is missing, unlike the product_id check just above.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("product_id");
      final int _cursorIndexOfSerialNo = _cursor.getColumnIndexOrThrow("serialNo");
      final int _cursorIndexOfBrand = _cursor.getColumnIndexOrThrow("brand");
      final int _cursorIndexOfModelNo = _cursor.getColumnIndexOrThrow("modelNo");
      final int _cursorIndexOfCapacityValue = _cursor.getColumnIndexOrThrow("capacityValue");
      final int _cursorIndexOfCapacityUnit = _cursor.getColumnIndexOrThrow("capacityUnit");
      final int _cursorIndexOfDateOfPurchase = _cursor.getColumnIndexOrThrow("dateOfPurchase");
      final int _cursorIndexOfImages = _cursor.getColumnIndexOrThrow("images");
      while (_cursor.moveToNext()) {
        // Rows with a NULL product_id are skipped, because they cannot belong to any list.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_itemKeyIndex);
          // A row whose product_id is not a key in _map is skipped, so only the requested products
          // receive children.
          final ArrayList<InverterEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final InverterEntity _item;
            final String _tmpProductId;
            _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            final String _tmpSerialNo;
            _tmpSerialNo = _cursor.getString(_cursorIndexOfSerialNo);
            final String _tmpBrand;
            _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            final String _tmpModelNo;
            _tmpModelNo = _cursor.getString(_cursorIndexOfModelNo);
            final String _tmpCapacityValue;
            _tmpCapacityValue = _cursor.getString(_cursorIndexOfCapacityValue);
            final String _tmpCapacityUnit;
            _tmpCapacityUnit = _cursor.getString(_cursorIndexOfCapacityUnit);
            final long _tmpDateOfPurchase;
            _tmpDateOfPurchase = _cursor.getLong(_cursorIndexOfDateOfPurchase);
            // The constructor takes neither the id nor the images, so both are set through setters
            // right after it.
            _item = new InverterEntity(_tmpProductId,_tmpSerialNo,_tmpBrand,_tmpModelNo,_tmpCapacityValue,_tmpCapacityUnit,_tmpDateOfPurchase);
            final int _tmpId;
            // Read with getInt, although the adapter writes the id with bindLong, so the value is
            // expected to fit in an int.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setInverterId(_tmpId);
            final ArrayList<String> _tmpImages;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfImages);
            // Converters.fromString reverses the fromArrayList call used on insert and update; a
            // NULL column passes null to it.
            _tmpImages = Converters.fromString(_tmp);
            _item.setImages(_tmpImages);
            // Appends the inverter in cursor order. The query has no ORDER BY, so list order is
            // whatever SQLite returns.
            _tmpRelation.add(_item);
          }
        }
      }
    } finally {
      // Closes the cursor on every path, including the early return when product_id is missing.
      _cursor.close();
    }
  }

  /**
   * Battery counterpart of the inverter helper. It fills the battery list of each product id key
   * in place, using the same empty check, 999-key chunking and IN query.
   */
  private void __fetchRelationshipbatteryAscomLuminousPlatformDatabaseEntitiyBatteryEntity(final ArrayMap<String, ArrayList<BatteryEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite bind-argument limit: look the keys up in chunks of 999
    if (_map.size() > 999) {
      // Same chunking as the inverter helper: each group of 999 shares list references with _map,
      // so recursive calls fill the caller's lists.
      ArrayMap<String, ArrayList<BatteryEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<BatteryEntity>>(999);
      int _mapIndex = 0;
      int _limit = 0;
      final int _mapSize = _map.size();
      while (_mapIndex < _mapSize) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _limit++;
        if (_limit == 999) {
          __fetchRelationshipbatteryAscomLuminousPlatformDatabaseEntitiyBatteryEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<BatteryEntity>>(999);
          _limit = 0;
        }
      }
      if (_limit > 0) {
        __fetchRelationshipbatteryAscomLuminousPlatformDatabaseEntitiyBatteryEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the ten battery columns the read below expects, filtered on product_id.
    _stringBuilder.append("SELECT `id`,`product_id`,`brand`,`type`,`modelNo`,`capacityValue`,`capacityUnit`,`dateOfWarranty`,`dateOfPurchase`,`images` FROM `battery` WHERE `product_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String item : __mapKeySet) {
      if (item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_stmt);
    try {
      // A missing product_id column ends the helper early and leaves all battery lists empty.
      final int _itemKeyIndex = _cursor.getColumnIndex("product_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("product_id");
      final int _cursorIndexOfBrand = _cursor.getColumnIndexOrThrow("brand");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfModelNo = _cursor.getColumnIndexOrThrow("modelNo");
      final int _cursorIndexOfCapacityValue = _cursor.getColumnIndexOrThrow("capacityValue");
      final int _cursorIndexOfCapacityUnit = _cursor.getColumnIndexOrThrow("capacityUnit");
      final int _cursorIndexOfDateOfWarranty = _cursor.getColumnIndexOrThrow("dateOfWarranty");
      final int _cursorIndexOfDateOfPurchase = _cursor.getColumnIndexOrThrow("dateOfPurchase");
      final int _cursorIndexOfImages = _cursor.getColumnIndexOrThrow("images");
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_itemKeyIndex);
          final ArrayList<BatteryEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final BatteryEntity _item;
            final String _tmpProductId;
            _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            final String _tmpBrand;
            _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpModelNo;
            _tmpModelNo = _cursor.getString(_cursorIndexOfModelNo);
            final String _tmpCapacityValue;
            _tmpCapacityValue = _cursor.getString(_cursorIndexOfCapacityValue);
            final String _tmpCapacityUnit;
            _tmpCapacityUnit = _cursor.getString(_cursorIndexOfCapacityUnit);
            final long _tmpDateOfWarranty;
            _tmpDateOfWarranty = _cursor.getLong(_cursorIndexOfDateOfWarranty);
            final long _tmpDateOfPurchase;
            _tmpDateOfPurchase = _cursor.getLong(_cursorIndexOfDateOfPurchase);
            // The battery constructor takes both dates but neither the id nor the images, which
            // are set next.
            _item = new BatteryEntity(_tmpProductId,_tmpBrand,_tmpType,_tmpModelNo,_tmpCapacityValue,_tmpCapacityUnit,_tmpDateOfWarranty,_tmpDateOfPurchase);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setBatteryId(_tmpId);
            final ArrayList<String> _tmpImages;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfImages);
            // Decodes the images string back into a list with the converter that encoded it.
            _tmpImages = Converters.fromString(_tmp);
            _item.setImages(_tmpImages);
            _tmpRelation.add(_item);
          }
        }
      }
    } finally {
      // Closes the cursor whether the loop finishes or the helper returns early.
      _cursor.close();
    }
  }

  /**
   * Panel counterpart of the inverter helper. It appends panel rows to the list of each matching
   * product id, and with no ids it returns at once.
   */
  private void __fetchRelationshippanelAscomLuminousPlatformDatabaseEntitiyPanelEntity(final ArrayMap<String, ArrayList<PanelEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite bind-argument limit: look the keys up in chunks of 999
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<PanelEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<PanelEntity>>(999);
      int _mapIndex = 0;
      int _limit = 0;
      final int _mapSize = _map.size();
      while (_mapIndex < _mapSize) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _limit++;
        // After each 999 keys, the chunk is queried and a fresh inner map is started; the
        // remainder is queried after the loop.
        if (_limit == 999) {
          __fetchRelationshippanelAscomLuminousPlatformDatabaseEntitiyPanelEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<PanelEntity>>(999);
          _limit = 0;
        }
      }
      if (_limit > 0) {
        __fetchRelationshippanelAscomLuminousPlatformDatabaseEntitiyPanelEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the nine panel columns. The panel table has no modelNo, so the constructor call
    // below has one argument fewer than the battery one.
    _stringBuilder.append("SELECT `id`,`product_id`,`brand`,`type`,`capacityValue`,`capacityUnit`,`dateOfWarranty`,`dateOfPurchase`,`images` FROM `panel` WHERE `product_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String item : __mapKeySet) {
      if (item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_stmt);
    try {
      final int _itemKeyIndex = _cursor.getColumnIndex("product_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("product_id");
      final int _cursorIndexOfBrand = _cursor.getColumnIndexOrThrow("brand");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCapacityValue = _cursor.getColumnIndexOrThrow("capacityValue");
      final int _cursorIndexOfCapacityUnit = _cursor.getColumnIndexOrThrow("capacityUnit");
      final int _cursorIndexOfDateOfWarranty = _cursor.getColumnIndexOrThrow("dateOfWarranty");
      final int _cursorIndexOfDateOfPurchase = _cursor.getColumnIndexOrThrow("dateOfPurchase");
      final int _cursorIndexOfImages = _cursor.getColumnIndexOrThrow("images");
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_itemKeyIndex);
          // Rows whose product_id has no list in _map are skipped without error.
          final ArrayList<PanelEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final PanelEntity _item;
            final String _tmpProductId;
            _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            final String _tmpBrand;
            _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpCapacityValue;
            _tmpCapacityValue = _cursor.getString(_cursorIndexOfCapacityValue);
            final String _tmpCapacityUnit;
            _tmpCapacityUnit = _cursor.getString(_cursorIndexOfCapacityUnit);
            final long _tmpDateOfWarranty;
            _tmpDateOfWarranty = _cursor.getLong(_cursorIndexOfDateOfWarranty);
            final long _tmpDateOfPurchase;
            _tmpDateOfPurchase = _cursor.getLong(_cursorIndexOfDateOfPurchase);
            // Builds the panel from the columns; the id and images are applied afterwards through
            // setters.
            _item = new PanelEntity(_tmpProductId,_tmpBrand,_tmpType,_tmpCapacityValue,_tmpCapacityUnit,_tmpDateOfWarranty,_tmpDateOfPurchase);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setPanelId(_tmpId);
            final ArrayList<String> _tmpImages;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfImages);
            _tmpImages = Converters.fromString(_tmp);
            _item.setImages(_tmpImages);
            _tmpRelation.add(_item);
          }
        }
      }
    } finally {
      // The cursor is closed in the finally block so no panel query cursor stays open.
      _cursor.close();
    }
  }

  /**
   * Address counterpart of the inverter helper. It attaches address rows to the list of each
   * product id key and returns with nothing to do when _map is empty.
   */
  private void __fetchRelationshipaddressAscomLuminousPlatformDatabaseEntitiyAddressEntity(final ArrayMap<String, ArrayList<AddressEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite bind-argument limit: look the keys up in chunks of 999
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<AddressEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<AddressEntity>>(999);
      int _mapIndex = 0;
      int _limit = 0;
      final int _mapSize = _map.size();
      while (_mapIndex < _mapSize) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _limit++;
        // The address helper uses the same 999-key chunks, each handled by a recursive call that
        // takes the single-query path.
        if (_limit == 999) {
          __fetchRelationshipaddressAscomLuminousPlatformDatabaseEntitiyAddressEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<AddressEntity>>(999);
          _limit = 0;
        }
      }
      if (_limit > 0) {
        __fetchRelationshipaddressAscomLuminousPlatformDatabaseEntitiyAddressEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the eight address columns, filtered to the requested product ids.
    _stringBuilder.append("SELECT `id`,`product_id`,`streetAddress`,`city`,`state`,`pin`,`lat`,`lng` FROM `address` WHERE `product_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String item : __mapKeySet) {
      if (item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_stmt);
    try {
      final int _itemKeyIndex = _cursor.getColumnIndex("product_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("product_id");
      final int _cursorIndexOfStreetAddress = _cursor.getColumnIndexOrThrow("streetAddress");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfPin = _cursor.getColumnIndexOrThrow("pin");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
      final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_itemKeyIndex);
          final ArrayList<AddressEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final AddressEntity _item;
            final String _tmpProductId;
            _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            final String _tmpStreetAddress;
            _tmpStreetAddress = _cursor.getString(_cursorIndexOfStreetAddress);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            final int _tmpPin;
            // pin is read as an int, matching the integer bind in the address adapter.
            _tmpPin = _cursor.getInt(_cursorIndexOfPin);
            final Double _tmpLat;
            // NULL coordinates become null rather than 0.0, so an address saved without a location
            // reads back without one.
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            final Double _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            }
            // The address constructor receives the nullable coordinates directly. The id is not a
            // constructor argument and is set just below.
            _item = new AddressEntity(_tmpProductId,_tmpStreetAddress,_tmpCity,_tmpState,_tmpPin,_tmpLat,_tmpLng);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            // Sets the stored row id, so writing this entity back through insertAddress replaces
            // its own row instead of adding a new one.
            _item.setId(_tmpId);
            _tmpRelation.add(_item);
          }
        }
      }
    } finally {
      // Closes the cursor on every exit path, including the early return for a missing product_id
      // column.
      _cursor.close();
    }
  }
}
