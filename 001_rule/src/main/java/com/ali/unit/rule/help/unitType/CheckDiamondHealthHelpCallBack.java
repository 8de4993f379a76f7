/*
 * CheckDiamondHealthHelpCallBack implements DiamondUtil.CallBack with four methods. Each throws a
 * RuntimeException carrying the name CheckDiamondHealthHelp$1 and the loader of this class. It
 * keeps no fields, so no config value or error passed to it is stored or acted on.
 */
package com.ali.unit.rule.help.unitType;

import com.ali.unit.rule.util.diamond.DiamondUtil;

final class CheckDiamondHealthHelpCallBack implements DiamondUtil.CallBack {
  /**
   * configInfo is dropped unread, and the same exception results for null, empty or any other
   * text.
   */
  public void doProcess(String configInfo) { throw new RuntimeException("com.ali.unit.rule.help.unitType.CheckDiamondHealthHelp$1 was loaded by " + CheckDiamondHealthHelpCallBack.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."); }
  public void afterListenerProcess() { throw new RuntimeException("com.ali.unit.rule.help.unitType.CheckDiamondHealthHelp$1 was loaded by " + CheckDiamondHealthHelpCallBack.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."); }
  /**
   * Exception t is not set as the cause of the thrown exception, so the original error and its
   * stack trace do not reach the caller.
   */
  public void doGetException(Exception t) { throw new RuntimeException("com.ali.unit.rule.help.unitType.CheckDiamondHealthHelp$1 was loaded by " + CheckDiamondHealthHelpCallBack.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."); }
  public void doListenerException(Exception t) { throw new RuntimeException("com.ali.unit.rule.help.unitType.CheckDiamondHealthHelp$1 was loaded by " + CheckDiamondHealthHelpCallBack.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."); }
}
