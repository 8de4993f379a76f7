/*
 * UnitTypeStartHelp offers a constructor, an init method and two methods that take a unit type.
 * One of them also takes tddlAppName and tddlGroupKey. Each throws a RuntimeException naming the
 * class and its loader. Running init first has no effect on the others, since nothing ever
 * completes or stores state.
 */
package com.ali.unit.rule.help.unitType;

public class UnitTypeStartHelp {
  public UnitTypeStartHelp() { throw new RuntimeException("com.ali.unit.rule.help.unitType.UnitTypeStartHelp was loaded by " + UnitTypeStartHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."); }

  /**
   * None of the three arguments is read or checked, so null values throw the same exception as any
   * others.
   */
  public static void addForbiddenUpInfoStart(String unitType, String tddlAppName, String tddlGroupKey) { throw new RuntimeException("com.ali.unit.rule.help.unitType.UnitTypeStartHelp was loaded by " + UnitTypeStartHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."); }
  public static void addUnitTypeStart(String unitType) { throw new RuntimeException("com.ali.unit.rule.help.unitType.UnitTypeStartHelp was loaded by " + UnitTypeStartHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."); }
  /**
   * init takes no input and does no setup before throwing, so a retry after catching the exception
   * fails the same way.
   */
  public static void init() { throw new RuntimeException("com.ali.unit.rule.help.unitType.UnitTypeStartHelp was loaded by " + UnitTypeStartHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."); }
}
