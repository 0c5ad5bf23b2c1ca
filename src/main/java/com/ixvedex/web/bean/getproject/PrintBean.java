package com.ixvedex.web.bean.getproject;

/**
 * Base class of the project-sync beans.
 */
public class PrintBean {
}
