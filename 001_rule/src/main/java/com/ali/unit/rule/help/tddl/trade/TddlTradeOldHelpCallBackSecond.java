/*
 * TddlTradeOldHelpCallBackSecond has the same four DiamondUtil.CallBack methods as its sibling,
 * and each throws an unchecked RuntimeException at once. Only the name in the message differs,
 * TddlTradeOldHelp$2 instead of $1, so that suffix is what tells the two apart in logs. No state
 * is held between calls.
 */
package com.ali.unit.rule.help.tddl.trade;

import com.ali.unit.rule.util.diamond.DiamondUtil;

final class TddlTradeOldHelpCallBackSecond implements DiamondUtil.CallBack {
  /**
   * configInfo is never read. A null or empty value throws the same RuntimeException as any other,
   * with the message naming TddlTradeOldHelp$2.
   */
  public void doProcess(String configInfo) { throw new RuntimeException("com.ali.unit.rule.help.tddl.trade.TddlTradeOldHelp$2 was loaded by " + TddlTradeOldHelpCallBackSecond.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."); }
  public void afterListenerProcess() { throw new RuntimeException("com.ali.unit.rule.help.tddl.trade.TddlTradeOldHelp$2 was loaded by " + TddlTradeOldHelpCallBackSecond.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."); }
  /**
   * The passed Exception t is not attached as a cause, so the caller sees only this new exception
   * and loses the original error.
   */
  public void doGetException(Exception t) { throw new RuntimeException("com.ali.unit.rule.help.tddl.trade.TddlTradeOldHelp$2 was loaded by " + TddlTradeOldHelpCallBackSecond.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."); }
  public void doListenerException(Exception t) { throw new RuntimeException("com.ali.unit.rule.help.tddl.trade.TddlTradeOldHelp$2 was loaded by " + TddlTradeOldHelpCallBackSecond.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."); }
}
