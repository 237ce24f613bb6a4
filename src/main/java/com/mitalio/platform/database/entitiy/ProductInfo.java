/*
 * Converts between the stored form of a product (a ProductEntity plus lists of address, inverter,
 * panel and battery entities) and the Product domain model, in both directions. getProduct reads
 * the public fields, which the caller must fill first, and builds a Product from the scalar entity
 * before attaching the child parts. The get...Entity(Product) methods go the other way: each
 * builds one entity from a Product and stamps it with product.getId() as the owning id. Only
 * inverters keep every element; battery, panel and address keep just the first stored row.
 */
package com.mitalio.platform.database.entitiy;

import com.mitalio.platform.model.device.Battery;
import com.mitalio.platform.model.device.Inverter;
import com.mitalio.platform.model.device.Panel;
import com.mitalio.platform.model.device.Price;
import com.mitalio.platform.model.device.Product;
import com.mitalio.platform.model.device.Value;
import com.mitalio.platform.model.user.Address;

import java.util.ArrayList;
import java.util.List;

public class ProductInfo {
   
   /**
    * Must be non-null before getProduct is called, since convertProductEntityToProduct reads it
    * without a check; the lists below may be null.
    */
   public ProductEntity productEntity;

   public List<AddressEntity> addressEntities;

   public List<InverterEntity> inverterEntities;

   public List<PanelEntity> panelEntities;

   public List<BatteryEntity> batteryEntities;


   /**
    * The scalar copy runs first so the child setters below fill in a Product that already has its
    * id and settings.
    */
   public Product getProduct() {
      Product product = convertProductEntityToProduct();
      product.setInverters(getInverters());
      product.setBattery(getBattery());
      product.setPanel(getPanel());
      product.setAddress(getAddress());
      return product;
   }

   /**
    * Rebuilds the paired value/unit columns into Value and Price objects, e.g. installedPowerValue
    * "5" and unit "kW" become one Value. Faulty and online flags are written by getProductEntity
    * but not read back here.
    */
   private Product convertProductEntityToProduct() {
      Product product = new Product();
      product.setId(productEntity.getId());
      product.setUserId(productEntity.getUserId());
      product.setInstalledPower(new Value(productEntity.getInstalledPowerValue(), productEntity.getInstalledPowerUnit()));
      product.setNameOfSystem(productEntity.getNameOfSystem());
      product.setBillImage(productEntity.getBillImage());
      product.setDateOfCommissioning(productEntity.getDateOfCommissioning());
      product.setInstallerId(productEntity.getInstallerId());
      product.setNoOfParallelStrings(productEntity.getNoOfParallelStrings());
      product.setNoOfPanelsPerMppt(productEntity.getNoOfPanelsPerMppt());
      product.setTypeOfInstallation(productEntity.getTypeOfInstallation());
      product.setBuildingType(productEntity.getBuildingType());
      product.setElectricityPricePerUnit(new Price(productEntity.getElectricityPrice(), productEntity.getElectricityPriceUnit()));
      product.setSanctionedLoad(new Value(productEntity.getSanctionedLoadValue(), productEntity.getSanctionedLoadUnit()));
      product.setConnectionType(productEntity.getConnectionType());
      product.setNoOfInverters(productEntity.getNoOfInverters());
      product.setNoOfPanels(productEntity.getNoOfPanels());
      product.setNoOfBatteries(productEntity.getNoOfBatteries());
      product.setProductCategory(productEntity.getProductCategory());
      product.setType(productEntity.getType());
      product.setOutputVoltage(productEntity.getOutputVoltage());
      product.setPvVoltage(productEntity.getPvVoltage());
      product.setSolarSetting(productEntity.getSolarSetting());
      product.setChargingProfile(productEntity.getChargingProfile());
      product.setChargingCurrentSetting(productEntity.getChargingCurrentSetting());
      product.setHolidayMode(productEntity.isHolidayMode());
      product.setInverterOn(productEntity.isInverterOn());
      product.setUuid(productEntity.getUuid());
      product.setSwitchboardId(productEntity.getSwitchboardId());
      product.setMacId(productEntity.getMacId());
      product.setBarCode(productEntity.getBarCode());
      product.setModelNumber(productEntity.getModelNumber());
      product.setBatteryVoltage(productEntity.getBatteryVoltage());
      return product;
   }
   /**
    * Returns null both when the list is null and when it is empty; with several rows only index 0
    * is used.
    */
   private Battery getBattery() {
      if (batteryEntities != null && batteryEntities.size() > 0) {
         BatteryEntity batteryEntity = batteryEntities.get(0);
         Battery battery = new Battery(batteryEntity.getBrand(), batteryEntity.getType(), batteryEntity.getModelNo(),
                 batteryEntity.getCapacity(), batteryEntity.getDateOfWarranty(), batteryEntity.getDateOfPurchase());
         battery.setImages(batteryEntity.getImages());
         return battery;
      }
      return null;
   }

   /**
    * A null list gives null, but an empty list gives an empty ArrayList. getInvertersEntity treats
    * both empty and null input as null, so a product with no inverters comes back from storage as
    * an empty list.
    */
   private ArrayList<Inverter> getInverters() {
      if (inverterEntities != null) {
         ArrayList<Inverter> inverters = new ArrayList<>();
         for (int i=0; i< inverterEntities.size(); i++) {
            InverterEntity inverterEntity = inverterEntities.get(i);
            Inverter inverter = new Inverter(inverterEntity.getSerialNo(), inverterEntity.getBrand(),
                    inverterEntity.getModelNo(), inverterEntity.getCapacity(), inverterEntity.getDateOfPurchase());
            inverter.setImages(inverterEntity.getImages());
            inverters.add(inverter);
         }
         return inverters;
      }
      return null;
   }

   /**
    * Same first-row rule as getBattery: null or empty gives null, and extra panel rows are
    * ignored.
    */
   private Panel getPanel() {
      if (panelEntities != null && panelEntities.size() > 0) {
         PanelEntity panelEntity = panelEntities.get(0);
         Panel panel = new Panel(panelEntity.getBrand(), panelEntity.getType(), panelEntity.getCapacity(), panelEntity.getDateOfWarranty(),
                 panelEntity.getDateOfPurchase());
         panel.setImages(panelEntity.getImages());
         return panel;
      }
      return null;
   }

   /**
    * Takes the first address row only; null or empty yields no address on the Product.
    */
   private Address getAddress() {
      if (addressEntities != null && addressEntities.size() > 0) {
          AddressEntity addressEntity = addressEntities.get(0);
          return new Address(addressEntity.getStreetAddress(), addressEntity.getCity(), addressEntity.getState(),
                    addressEntity.getPin(), addressEntity.getLat(), addressEntity.getLng());
      }
      return null;
   }

   /**
    * Splits the battery capacity into separate value and unit columns. Unlike getInvertersEntity
    * there is no default for a missing capacity, so a battery must carry a non-null capacity.
    */
   public BatteryEntity getBatteryEntity(Product product) {
      if (product.getBattery() != null) {
          Battery battery = product.getBattery();
          BatteryEntity batteryEntity = new BatteryEntity(product.getId(), battery.getBrand(), battery.getType(),
                  battery.getModelNo(), battery.getCapacity().getValue(), battery.getCapacity().getUnit(), battery.getDateOfWarranty(), battery.getDateOfPurchase());
          batteryEntity.setImages(battery.getImages());
          return batteryEntity;
      }
      return null;
   }

   /**
    * Panel capacity is split into value and unit in the same way and must likewise be non-null.
    */
   public PanelEntity getPanelEntity(Product product) {
      if (product.getPanel() != null) {
          Panel panel = product.getPanel();
          PanelEntity panelEntity = new PanelEntity(product.getId(), panel.getBrand(), panel.getType(),
                  panel.getCapacity().getValue(), panel.getCapacity().getUnit(), panel.getDateOfWarranty(), panel.getDateOfPurchase());
          panelEntity.setImages(panel.getImages());
          return panelEntity;
      }
      return null;
   }

   /**
    * Yields null, not an empty list, when the product has no inverters. A missing capacity is
    * stored as value "0" with unit "", so an inverter without capacity reads back with a zero
    * capacity instead of none.
    */
   public List<InverterEntity> getInvertersEntity(Product product) {
       List<InverterEntity> inverterEntities = null;
      if (product.getInverters() != null && product.getInverters().size() > 0) {
          inverterEntities = new ArrayList<>();
          for (Inverter inverter : product.getInverters()) {
              InverterEntity inverterEntity = new InverterEntity(product.getId(), inverter.getSerialNo(), inverter.getBrand(),
                      inverter.getModelNo(), inverter.getCapacity() != null ? inverter.getCapacity().getValue() : "0",
                          inverter.getCapacity() != null ? inverter.getCapacity().getUnit() : "", inverter.getDateOfPurchase());
              inverterEntity.setImages(inverter.getImages());
              inverterEntities.add(inverterEntity);
          }
      }
      return inverterEntities;
   }

   /**
    * Each nullable composite gets a default when absent: installed power becomes "0"/"0",
    * electricity price "0"/"0", and sanctioned load "0"/"". The other fields are passed through as
    * they are, nulls included.
    */
   public ProductEntity getProductEntity(Product product) {
      return new ProductEntity(product.getId(), true, product.getUserId(),
             product.getInstalledPower() != null ? product.getInstalledPower().getValue() : "0", product.getInstalledPower() != null ? product.getInstalledPower().getUnit() : "0",
              product.getNameOfSystem(), product.getBillImage(), product.getDateOfCommissioning(), product.getInstallerId(), product.getNoOfParallelStrings(),
              product.getNoOfPanelsPerMppt(), product.getTypeOfInstallation(), product.getBuildingType(),
              product.getElectricityPricePerUnit() != null ? product.getElectricityPricePerUnit().getPrice() : "0",
              product.getElectricityPricePerUnit() != null ? product.getElectricityPricePerUnit().getUnit() : "0",
              product.getSanctionedLoad()!= null ? product.getSanctionedLoad().getValue() : "0", product.getSanctionedLoad()!= null ? product.getSanctionedLoad().getUnit() : "",
              product.getConnectionType(), product.getNoOfInverters(), product.getNoOfPanels(), product.getNoOfBatteries(), product.getProductCategory(),
              product.getType(), product.getOutputVoltage(), product.getPvVoltage(), product.getSolarSetting(), product.getChargingProfile(),
              product.getChargingCurrentSetting(), product.isHolidayMode(), product.isInverterOn(), product.isFaulty(), product.isOnline(),product.getSwitchboardId(),
              product.getUuid(),product.getMacId(), product.getBarCode(), product.getModelNumber(), product.getBatteryVoltage());
   }

   /**
    * Copies street, city, state, pin and coordinates under the product's id, or returns null when
    * the product has no address.
    */
   public AddressEntity getAddressEntity(Product product) {
      if (product.getAddress() != null) {
          Address address = product.getAddress();
          return new AddressEntity(product.getId(), address.getStreetAddress(), address.getCity(), address.getState(),
                  address.getPin(), address.getLat(), address.getLng());
      }
      return null;
   }
}
