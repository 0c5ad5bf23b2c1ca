/*
 * Flat product record that pairs a network number with a product's material, site, tank, unit,
 * quantity and factory fields, all kept as strings; Product.initDBData builds one and appends it
 * to ProjectInfoBean's product list.
 */
package com.ixvedex.web.bean.getproject;

public class DB_PRODUCT extends PrintBean{
	private String netWorkNo; 
    private String materialNo;  
    private String materialName; 
    private String site;  
    private String tankNo; 
    private String unit;
    private String quantity;
    private String factoryNo;
    /**
     * Every argument is a String in a fixed positional order, so a caller that swaps two of them
     * compiles without error and stores them in the wrong fields.
     */
    public  DB_PRODUCT(String netWorkNo, String materialNo,String materialName,String site,String tankNo,String unit,String quantity,String factoryNo){
    	this.netWorkNo = netWorkNo;
    	this.materialNo = materialNo;
    	this.materialName = materialName;
    	this.site = site;
    	this.tankNo = tankNo;
    	// A null unit falls back to a fixed default string; an empty string is kept as is, and
    	// setUnit applies no such default.
    	this.unit = unit != null ? unit : "台";
    	this.quantity = quantity;
    	this.factoryNo = factoryNo;
    }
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
	public String getNetWorkNo() {
		return netWorkNo;
	}
	public void setNetWorkNo(String netWorkNo) {
		this.netWorkNo = netWorkNo;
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

}
