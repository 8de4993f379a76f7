/*
 * Offers static hooks that take a DiamondEnv, a unit name, or a unit type with a rule string, but
 * each body, the constructor included, throws a RuntimeException that names the class loader of
 * this class. No state is kept and no call changes anything, so the order in which tests call
 * these methods does not matter.
 */
package com.ali.unit.rule.client.test;

import com.taobao.diamond.client.impl.DiamondEnv;

public class RouterTestClient {
	
	public RouterTestClient(){
		// Throwing here blocks instantiation; the methods are all static.
		throw new RuntimeException("com.ali.unit.rule.client.test.RouterTestClient was loaded by " + RouterTestClient.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
	}
	
	/**
	 * Always throws before reading newEnv, so a null newEnv gives the same exception.
	 */
	public static void changeDiamond(DiamondEnv newEnv){
		throw new RuntimeException("com.ali.unit.rule.client.test.RouterTestClient was loaded by " + RouterTestClient.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
	}
	
	public static void testSetCurrentUnit(String unit){
		// Throws before reading unit, so a null or empty unit name fails the same way.
		throw new RuntimeException("com.ali.unit.rule.client.test.RouterTestClient was loaded by " + RouterTestClient.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
	}
	
	public static void setRouteRule(String unitType, String testRouteRule){
		// Neither unitType nor testRouteRule is read before the throw.
		throw new RuntimeException("com.ali.unit.rule.client.test.RouterTestClient was loaded by " + RouterTestClient.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
	}
}
