/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.ixvedex.web.bean;

public class SendSapBomUid {
	
}
