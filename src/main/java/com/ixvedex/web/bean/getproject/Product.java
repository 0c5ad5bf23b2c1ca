/*
 * Deserialized product entry whose fields mirror DB_PRODUCT minus the network number; initDBData
 * copies its current values into a new DB_PRODUCT under a network number the caller supplies.
 */
package com.ixvedex.web.bean.getproject;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Unknown JSON properties are skipped instead of making Jackson fail deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Product extends PrintBean{
	
	private String materialNo;  
    private String materialName; 
    private String site;  
    private String tankNo;
    private String unit;
    private String quantity;
    private String factoryNo;
    
    public String getFactoryNo() {
		return factoryNo;
	}
	public void setFactoryNo(String factoryNo) {
		this.factoryNo = factoryNo;
	}
	public String getQuantity() {
		return quantity;
	}
	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}
	public String getMaterialNo() {
		return materialNo;
	}
	public void setMaterialNo(String materialNo) {
		this.materialNo = materialNo;
	}
	public String getMaterialName() {
		return materialName;
	}
	public void setMaterialName(String materialName) {
		this.materialName = materialName;
	}
	public String getSite() {
		return site;
	}
	public void setSite(String site) {
		this.site = site;
	}
	public String getTankNo() {
		return tankNo;
	}
	public void setTankNo(String tankNo) {
		this.tankNo = tankNo;
	}
	
	public String getUnit() {
		return unit;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	/**
	 * Each call appends one new row to the caller's shared db_products list, reached directly
	 * because both classes share a package; calling it twice yields two equal rows.
	 */
	public void initDBData(String netWorkNo, ProjectInfoBean projectInfoBean) {
		projectInfoBean.db_products.add(new DB_PRODUCT(netWorkNo, materialNo, materialName, site, tankNo, unit,quantity,factoryNo));
	}
}
