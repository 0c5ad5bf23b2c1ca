/*
 * Deserialized task entry with activity name, number and planned dates; initDBData turns it into a
 * DB_TASK row.
 */
package com.ixvedex.web.bean.getproject;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Task extends PrintBean{
	
	private String activeName;  
	private String activeNo; 
	private String plansStart;  
	private String plansEnd;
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

	/**
	 * Appends one row tagged with the caller's network number to the shared db_tasks list; the row
	 * holds copies of the current string values, so later setter calls on this task do not change
	 * it.
	 */
	public void initDBData(String netWorkNo, ProjectInfoBean projectInfoBean) {
		projectInfoBean.db_tasks.add(new DB_TASK(netWorkNo, activeName, activeNo, plansStart, plansEnd));
	}
}
