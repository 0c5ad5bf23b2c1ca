/*
 * Flat project record that carries project-level fields alongside one WBS's name and number and
 * one network's number and name, plus delivery date, number and factory, all as plain strings.
 * Objects are filled through the seventeen-argument constructor and then read or changed through
 * getters and setters, with no behaviour beyond field access. ProjectInfoBean keeps these in its
 * db_projects list.
 */
package com.ixvedex.web.bean.getproject;

public class DB_PROJECT extends PrintBean{

	private String projectName; 
	private String projectNo;  
	private String projectState; 
	private String WBSName; 
	private String WBSNo;
	private String netWorkNo;
	private String netWorkName;
	private String deliveryDate;  
	private String number;  
	private String factory; 
	private String state; 
	private String projectManager; 
	private String projectSource; 
	private String userIndustry;
	private String projectYN;
	private String planYN;
	private String isImportant;
	/**
	 * Not a constructor parameter, so it stays null until setTime is called.
	 */
	private String time;
	
	/**
	 * All seventeen arguments are Strings in a fixed positional order, so a caller that swaps two
	 * neighbours, such as WBSName and WBSNo, compiles and silently stores them in the wrong
	 * fields.
	 */
	public  DB_PROJECT(String projectName,  String projectNo, String projectState,String WBSName,String WBSNo, String netWorkNo,String netWorkName,String deliveryDate,String number,String factory,String state,String projectManager,String projectSource,String userIndustry,String projectYN,String planYN,String isImportant){
		this.projectName =projectName;
		this.projectNo    = projectNo;
		this.projectState = projectState;
		this.WBSName      = WBSName;
		this.WBSNo        = WBSNo;
		this.netWorkNo    = netWorkNo;
		this.netWorkName  = netWorkName;
		this.deliveryDate = deliveryDate;
		this.number       = number;
		this.factory      = factory;
		// state is stored separately from projectState; the constructor fills both and nothing
		// here links them.
		this.state        = state;
		this.projectManager = projectManager; 
		this.projectSource = projectSource; 
		this.userIndustry = userIndustry;
		this.projectYN = projectYN;
		this.planYN = planYN;
		this.isImportant = isImportant;
		
	}
	
	public String getProjectYN() {
		return projectYN;
	}

	public void setProjectYN(String projectYN) {
		this.projectYN = projectYN;
	}

	public String getPlanYN() {
		return planYN;
	}

	public void setPlanYN(String planYN) {
		this.planYN = planYN;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getProjectNo() {
		return projectNo;
	}

	public void setProjectNo(String projectNo) {
		this.projectNo = projectNo;
	}

	public String getProjectState() {
		return projectState;
	}

	public void setProjectState(String projectState) {
		this.projectState = projectState;
	}

	public String getWBSName() {
		return WBSName;
	}

	/**
	 * The parameter differs from the field only in the case of its first letter, so the bare
	 * assignment reaches the field without this.
	 */
	public void setWBSName(String wBSName) {
		WBSName = wBSName;
	}

	public String getWBSNo() {
		return WBSNo;
	}

	public void setWBSNo(String wBSNo) {
		WBSNo = wBSNo;
	}

	public String getNetWorkNo() {
		return netWorkNo;
	}

	public void setNetWorkNo(String netWorkNo) {
		this.netWorkNo = netWorkNo;
	}

	public String getNetWorkName() {
		return netWorkName;
	}

	public void setNetWorkName(String netWorkName) {
		this.netWorkName = netWorkName;
	}

	public String getDeliveryDate() {
		return deliveryDate;
	}

	public void setDeliveryDate(String deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	/**
	 * number is kept as a String, so no parsing or range check happens here and any numeric
	 * meaning is left to the reader.
	 */
	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getProjectManager() {
		return projectManager;
	}

	public void setProjectManager(String projectManager) {
		this.projectManager = projectManager;
	}

	public String getProjectSource() {
		return projectSource;
	}

	public void setProjectSource(String projectSource) {
		this.projectSource = projectSource;
	}

	public String getUserIndustry() {
		return userIndustry;
	}

	public void setUserIndustry(String userIndustry) {
		this.userIndustry = userIndustry;
	}

	public String getIsImportant() {
		return isImportant;
	}

	public void setIsImportant(String isImportant) {
		this.isImportant = isImportant;
	}

	public String getTime() {
		return time;
	}
	
	public void setTime(String time) {
		this.time = time;
	}
	public String getFactory() {
		return factory;
	}

	public void setFactory(String factory) {
		this.factory = factory;
	}
	
}
