package com.ali.unit.rule;

import java.util.Set;

/**
 * 单元化路由测试帮助类,仅用于测试
 *
 */
public class RouterTestHelper {
	public static void setForbiddenUserRule(String forbiddenUserRule) {
		Router.setForbiddenUserRule(forbiddenUserRule);
	}
	public static void setRouteRule(String testRouteRule, String testCurrentUnit) {
		Router.setTestData(testRouteRule, testCurrentUnit);
	}
	public static void setTestData(Set<String> testUnits, String testCurrentUnit){
		setTestData(testUnits,testCurrentUnit,true);
	}
	public static void setTestData(Set<String> testUnits,String testCurrentUnit,boolean isUnitDBUsed){
		StringBuffer routeRule = new StringBuffer();
		for(String testUnit : testUnits){
			if(testUnit.equals(testCurrentUnit)){
				routeRule.append(testUnit+"{1}{127.0.0.1/32};");
			}else{
				routeRule.append(testUnit+"{55555}{127.0.0.1/32};");
			}
		}
		routeRule.append("unitdb:"+isUnitDBUsed);
		Router.setTestData(routeRule.toString(), testCurrentUnit);
	}

	public static void setListenerStatus(Set<String> newUnits, String testCurrentUnit, RouterUnitsListener.STATUS status) {
      setListenerStatus(newUnits,testCurrentUnit,status,true);
   }

   public static void setListenerStatus(Set<String> newUnits,String testCurrentUnit,RouterUnitsListener.STATUS status,boolean isUnitDBUsed){
		// BEGIN sets a forbidden rule expecting newUnits.size() units, so the route rule that
		// follows reaches that count and notifies listeners with BEGIN; any other status clears
		// the forbidden rule, which sends END if a rule with a count was set.
		if (status == RouterUnitsListener.STATUS.BEGIN) {
		Router.setForbiddenUserRule("11111,2222;"+newUnits.size());

		StringBuffer routeRule = new StringBuffer();

		for(String testUnit : newUnits){
			if(testUnit.equals(testCurrentUnit)){
				routeRule.append(testUnit+"{1}{127.0.0.1/32};");
			}else{
				routeRule.append(testUnit+"{55555}{127.0.0.1/32};");
			}
		}
		routeRule.append("unitdb:"+isUnitDBUsed);

		Router.setTestData(routeRule.toString(), testCurrentUnit);
		} else {
			Router.setForbiddenUserRule(null);
		}
	}
}
