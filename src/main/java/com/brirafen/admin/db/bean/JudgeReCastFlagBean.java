/*
 * Carries an express number together with two integer values, a recast flag and an entered-bag
 * count, through plain getters and setters. There are no checks and no defaults beyond Java's 0
 * and null.
 */
package com.brirafen.admin.db.bean;

public class JudgeReCastFlagBean {
	private String ExpressNo;
	private int ReCastFlag;
	private int enteredBagQuatity;
	
	public int getEnteredBagQuatity() {
		return enteredBagQuatity;
	}
	public String getExpressNo() {
		return ExpressNo;
	}
	public int getReCastFlag() {
		return ReCastFlag;
	}
	public void setEnteredBagQuatity(int enteredBagQuatity) {
		this.enteredBagQuatity = enteredBagQuatity;
	}
	public void setExpressNo(String expressNo) {
		ExpressNo = expressNo;
	}
	public void setReCastFlag(int reCastFlag) {
		ReCastFlag = reCastFlag;
	}
	
	
	
}
