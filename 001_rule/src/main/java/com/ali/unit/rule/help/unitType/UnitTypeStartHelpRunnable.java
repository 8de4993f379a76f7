/*
 * UnitTypeStartHelpRunnable's run method does no work; it throws a RuntimeException naming
 * UnitTypeStartHelp$3 and this class's loader.
 */
package com.ali.unit.rule.help.unitType;

final class UnitTypeStartHelpRunnable implements Runnable {
  public void run() { throw new RuntimeException("com.ali.unit.rule.help.unitType.UnitTypeStartHelp$3 was loaded by " + UnitTypeStartHelpRunnable.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."); }
}
