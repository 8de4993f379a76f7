/*
 * Declares static lookups keyed by user ID, unit type, tddl application name and group name, but
 * every constructor and method body throws a RuntimeException before reading its arguments, so no
 * call ever returns a value. Each message joins the class name, the result of
 * RouterTddlClient.class.getClassLoader() and text saying which container should load the class.
 * The methods share no state and need no call order. A caller that reaches any of these bodies
 * gets only the exception.
 */
package com.ali.unit.rule.client.tddl;

import java.util.Date;
import java.util.Map;

public class RouterTddlClient {
	public RouterTddlClient(){
		// The constructor throws as well, so no instance can exist; every other member is static
		// and is reached through the class name.
		throw new RuntimeException("com.ali.unit.rule.client.tddl.RouterTddlClient was loaded by " + RouterTddlClient.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
	}
	/**
	 * Always throws a RuntimeException, whatever unitType and appName are, including null.
	 */
	public static boolean isUnitDBUsed(String unitType,String appName){
		// The class loader enters the message through string concatenation, so a null loader, as
		// for a bootstrap-loaded class, prints as "null" and does not cause a
		// NullPointerException.
		throw new RuntimeException("com.ali.unit.rule.client.tddl.RouterTddlClient was loaded by " + RouterTddlClient.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
	}
	/**
	 * This overload and the two below with tddlAppName and tddlGroupName all throw the same
	 * RuntimeException. No Date is ever returned, not even null.
	 */
	public static Date getUserUpdateDateForbiddened(String userId,String unitType){
		// The exception is unchecked, so callers are not forced to catch it and it travels up to
		// the first handler of RuntimeException.
		throw new RuntimeException("com.ali.unit.rule.client.tddl.RouterTddlClient was loaded by " + RouterTddlClient.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
	}
	/**
	 * Adding tddlAppName only picks this overload at compile time; the body throws the same
	 * exception.
	 */
	public static Date getUserUpdateDateForbiddened(String userId,String unitType,String tddlAppName){
		throw new RuntimeException("com.ali.unit.rule.client.tddl.RouterTddlClient was loaded by " + RouterTddlClient.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
	}
	/**
	 * The four-argument form adds tddlGroupName and behaves the same way.
	 */
	public static Date getUserUpdateDateForbiddened(String userId,String unitType,String tddlAppName,String tddlGroupName){
		throw new RuntimeException("com.ali.unit.rule.client.tddl.RouterTddlClient was loaded by " + RouterTddlClient.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
	}
	/**
	 * Always throws. It takes the same arguments as isUserForbiddenedForApp below.
	 */
	public static boolean isInCurrentUnitForTddlApp(String userId,String unitType,String tddlAppName){
		// Because the call throws, a caller that branches on the boolean reaches neither branch.
		throw new RuntimeException("com.ali.unit.rule.client.tddl.RouterTddlClient was loaded by " + RouterTddlClient.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
	}
	/**
	 * Always throws, like isInCurrentUnitForTddlApp.
	 */
	public static boolean isUserForbiddenedForApp(String userId,String unitType,String tddlAppName){
		throw new RuntimeException("com.ali.unit.rule.client.tddl.RouterTddlClient was loaded by " + RouterTddlClient.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
	}
	public static int getSequenceCounts(String unitType, String tddlAppName) {
		// No count is produced, so a caller that expects zero when nothing is configured gets the
		// exception instead.
		throw new RuntimeException("com.ali.unit.rule.client.tddl.RouterTddlClient was loaded by " + RouterTddlClient.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
	}
	public static int getSequenceIndex(String unitType, String tddlAppName){
		// Neither unitType nor tddlAppName is read, so null arguments fail the same way.
		throw new RuntimeException("com.ali.unit.rule.client.tddl.RouterTddlClient was loaded by " + RouterTddlClient.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
	}
	public static int getSequenceIndex(String unitName, String unitType, String tddlAppName){
		// The extra unitName parameter only selects this overload; the outcome does not change.
		throw new RuntimeException("com.ali.unit.rule.client.tddl.RouterTddlClient was loaded by " + RouterTddlClient.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
	}
	public static Map<String, String> getCurrentUnitInSameDbMap(String unitType, String tddlAppName) {
		// No map is returned, not even an empty one, so callers never get a result they can
		// iterate.
		throw new RuntimeException("com.ali.unit.rule.client.tddl.RouterTddlClient was loaded by " + RouterTddlClient.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
	}
}
