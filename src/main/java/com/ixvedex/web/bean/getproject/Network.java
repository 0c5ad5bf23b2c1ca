package com.ixvedex.web.bean.getproject;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Binding is by field only, like WBS. A network gives one project row, repeating the project and
 * WBS values, and hands its tasks and products their rows under its network number.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class Network extends PrintBean {
	private String netWorkNo;
	private String netWorkName;
	private String deliveryDate;
	private String number;
	private String factory;
	private List<Task> task;
	private List<Product> product;

	/**
	 * Each call appends one project row, so a second call on the same network adds a duplicate
	 * row.
	 */
	public void initDBData(ProjectInfoBean projectInfoBean, Project project, WBS wbs) {
		// The arguments follow the order of DB_PROJECT's constructor. Swapping two String
		// arguments still compiles but stores their values in the wrong columns.
		DB_PROJECT db_project = new DB_PROJECT(project.getProjectName(), project.getProjectNo(), project.getProjectState(), wbs.getWBSName(), wbs.getWBSNo(), netWorkNo, netWorkName, deliveryDate, number, factory, project.getState(), project.getProjectManager(), project.getProjectSource(), project.getUserIndustry(), project.getProjectYN(), project.getPlanYN(), project.getIsImportant());
		db_project.setTime(project.getTime());
		projectInfoBean.db_projects.add(db_project);
		// A network with no task or product array adds only its project row.
		if (task != null) {
			for (int i = 0; i < task.size(); i++) {
				task.get(i).initDBData(netWorkNo, projectInfoBean);
			}
		}
		if (product != null) {
			for (int i = 0; i < product.size(); i++) {
				product.get(i).initDBData(netWorkNo, projectInfoBean);
			}
		}
	}
}
