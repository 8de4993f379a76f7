/*
 * TddlTradeSequenceHelpCallBackFirst fills in four DiamondUtil.CallBack methods. Each throws a
 * RuntimeException whose text joins the name TddlTradeSequenceHelp$1 with the loader of this
 * class. Only doProcess carries @Override, and all four behave alike at run time.
 */
package com.ali.unit.rule.help.tddl.trade;

import com.ali.unit.rule.util.diamond.DiamondUtil;

final class TddlTradeSequenceHelpCallBackFirst implements DiamondUtil.CallBack {
  /**
   * Whatever configInfo holds, including null, it is never parsed, because the throw comes first.
   */
  @Override
  public void doProcess(String configInfo) { throw new RuntimeException("com.ali.unit.rule.help.tddl.trade.TddlTradeSequenceHelp$1 was loaded by " + TddlTradeSequenceHelpCallBackFirst.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."); }
  /**
   * Nothing runs after the throw, so no follow-up step tied to a listener ever happens through
   * this method.
   */
  public void afterListenerProcess() { throw new RuntimeException("com.ali.unit.rule.help.tddl.trade.TddlTradeSequenceHelp$1 was loaded by " + TddlTradeSequenceHelpCallBackFirst.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."); }
  /**
   * The incoming Exception t is neither wrapped nor attached as a cause, so its stack trace is
   * lost once this new RuntimeException propagates.
   */
  public void doGetException(Exception t) { throw new RuntimeException("com.ali.unit.rule.help.tddl.trade.TddlTradeSequenceHelp$1 was loaded by " + TddlTradeSequenceHelpCallBackFirst.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."); }
  public void doListenerException(Exception t) { throw new RuntimeException("com.ali.unit.rule.help.tddl.trade.TddlTradeSequenceHelp$1 was loaded by " + TddlTradeSequenceHelpCallBackFirst.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."); }
}
