/*
 * Root of the deserialized payload: it holds the project tree and three flat result lists that
 * initDBData fills by asking each Project to walk its own subtree.
 */
package com.ixvedex.web.bean.getproject;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProjectInfoBean extends PrintBean implements Serializable {
	private List<Project> project;
	/**
	 * Protected and created empty so the package's beans can append to them directly during
	 * initDBData without null checks.
	 */
	protected  List<DB_PROJECT> db_projects = new ArrayList<>(); 
	protected  List<DB_PRODUCT> db_products = new ArrayList<>();
	protected  List<DB_TASK> db_tasks = new ArrayList<>();

	public List<DB_PROJECT> getDb_projects() {
		return db_projects;
	}

	public void setDb_projects(List<DB_PROJECT> db_projects) {
		this.db_projects = db_projects;
	}

	public List<DB_PRODUCT> getDb_products() {
		return db_products;
	}

	public void setDb_products(List<DB_PRODUCT> db_products) {
		this.db_products = db_products;
	}

	public List<DB_TASK> getDb_tasks() {
		return db_tasks;
	}

	public void setDb_tasks(List<DB_TASK> db_tasks) {
		this.db_tasks = db_tasks;
	}

	/**
	 * Does nothing when project is null; each call adds to whatever earlier calls left in the
	 * three lists.
	 */
	public void initDBData() {
		if (this.project != null) {
			for (int i = 0; i < this.project.size(); i++) {
				this.project.get(i).initDBData(this);
			}
		}
	}

	public List<Project> getProject() {
		return project;
	}

	public void setProject(List<Project> project) {
		this.project = project;
	}
}
