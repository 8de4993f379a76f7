/*
 * Each entry point of TddlTradeOldHelp, the constructor and the one static query, throws a
 * RuntimeException naming the class and its class loader, so no instance is built and no value
 * comes back.
 */
package com.ali.unit.rule.help.tddl.trade;

public class TddlTradeOldHelp {
  /**
   * The loader is joined in by string concatenation, so a null loader prints as null instead of
   * causing a second failure.
   */
  public TddlTradeOldHelp() { throw new RuntimeException("com.ali.unit.rule.help.tddl.trade.TddlTradeOldHelp was loaded by " + TddlTradeOldHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."); }

  /**
   * Never returns a Boolean here. It throws on every call, whatever the appName argument,
   * including null.
   */
  public static Boolean isInOldUnitSequence(String appName) { throw new RuntimeException("com.ali.unit.rule.help.tddl.trade.TddlTradeOldHelp was loaded by " + TddlTradeOldHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."); }

}
