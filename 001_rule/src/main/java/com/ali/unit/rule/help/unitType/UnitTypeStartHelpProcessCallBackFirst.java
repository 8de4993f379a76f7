/*
 * UnitTypeStartHelpProcessCallBackFirst implements ProcessCallBack with one doProcess that always
 * throws a RuntimeException naming UnitTypeStartHelp$1 and this class's loader.
 */
package com.ali.unit.rule.help.unitType;

import com.ali.unit.rule.bean.core.ProcessCallBack;

final class UnitTypeStartHelpProcessCallBackFirst implements ProcessCallBack {
  public void doProcess() { throw new RuntimeException("com.ali.unit.rule.help.unitType.UnitTypeStartHelp$1 was loaded by " + UnitTypeStartHelpProcessCallBackFirst.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."); }
}
