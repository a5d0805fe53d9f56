/*
 * Groups the partner id, seller and private and public key strings as public compile-time
 * constants for other code to read.
 */
package com.alipay.tools;

public final class Keys {

	// 合作者身份ID
	public static final String DEFAULT_PARTNER = "";
	public static final String DEFAULT_SELLER = "";
	// 商户的私钥
	public static final String PRIVATE = "";
	// 商户的公钥
	public static final String PUBLIC = "";
}
