/*
 * TddlTradeOldHelpCallBackFirst implements four DiamondUtil.CallBack methods. Each one throws a
 * RuntimeException reporting the class loader of this class and does not handle the config text or
 * exception it is given. It keeps no fields and needs no call order, because the first call made
 * on it ends in the exception.
 */
package com.ali.unit.rule.help.tddl.trade;

import com.ali.unit.rule.util.diamond.DiamondUtil;

final class TddlTradeOldHelpCallBackFirst implements DiamondUtil.CallBack {
  /**
   * The message names TddlTradeOldHelp$1 but reads the loader from this class. Log searches for
   * this exception must look for that dollar-sign name, not TddlTradeOldHelpCallBackFirst.
   */
  public void doProcess(String configInfo) { throw new RuntimeException("com.ali.unit.rule.help.tddl.trade.TddlTradeOldHelp$1 was loaded by " + TddlTradeOldHelpCallBackFirst.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."); }
  public void afterListenerProcess() { throw new RuntimeException("com.ali.unit.rule.help.tddl.trade.TddlTradeOldHelp$1 was loaded by " + TddlTradeOldHelpCallBackFirst.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."); }
  /**
   * Exception t is neither wrapped nor set as the cause, so its stack trace is lost once the new
   * RuntimeException propagates.
   */
  public void doGetException(Exception t) { throw new RuntimeException("com.ali.unit.rule.help.tddl.trade.TddlTradeOldHelp$1 was loaded by " + TddlTradeOldHelpCallBackFirst.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."); }
  public void doListenerException(Exception t) { throw new RuntimeException("com.ali.unit.rule.help.tddl.trade.TddlTradeOldHelp$1 was loaded by " + TddlTradeOldHelpCallBackFirst.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."); }
}
