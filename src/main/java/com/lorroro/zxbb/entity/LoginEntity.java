/*
 * Wraps one HZUserInfo as the data field on top of BaseEntity.
 */
package com.lorroro.zxbb.entity;

public class LoginEntity extends BaseEntity {
	private static final long	serialVersionUID	= 7339168510938179896L;
	public HZUserInfo data;
}
