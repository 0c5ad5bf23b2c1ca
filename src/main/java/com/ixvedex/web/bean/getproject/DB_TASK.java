/*
 * Flat task row that tags one task's activity name, activity number and planned start and end with
 * a network number; Task.initDBData creates it for ProjectInfoBean's task list.
 */
package com.ixvedex.web.bean.getproject;

public class DB_TASK extends PrintBean{
	
	private String netWorkNo; 
    private String activeName;  
    private String activeNo; 
    private String plansStart;  
    private String plansEnd; 
    
    /**
     * Dates are stored as the given strings with no parsing or format check, so a plansEnd earlier
     * than plansStart is accepted.
     */
    public  DB_TASK(String netWorkNo, String activeName,String activeNo,String plansStart,String plansEnd){
    	this.netWorkNo = netWorkNo;
    	this.activeName = activeName;
    	this.activeNo = activeNo;
    	this.plansStart = plansStart;
    	this.plansEnd = plansEnd;
    }
    public String getNetWorkNo() {
		return netWorkNo;
	}
	public void setNetWorkNo(String netWorkNo) {
		this.netWorkNo = netWorkNo;
	}
	public String getActiveName() {
		return activeName;
	}
	public void setActiveName(String activeName) {
		this.activeName = activeName;
	}
	public String getActiveNo() {
		return activeNo;
	}
	public void setActiveNo(String activeNo) {
		this.activeNo = activeNo;
	}
	public String getPlansStart() {
		return plansStart;
	}
	public void setPlansStart(String plansStart) {
		this.plansStart = plansStart;
	}
	public String getPlansEnd() {
		return plansEnd;
	}
	public void setPlansEnd(String plansEnd) {
		this.plansEnd = plansEnd;
	}
   
}
