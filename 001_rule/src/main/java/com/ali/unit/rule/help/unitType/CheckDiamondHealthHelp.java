/*
 * CheckDiamondHealthHelp offers a constructor and static methods to set up a unit type, read one
 * value or a whole map, and list the set-up unit types. Every one of them throws a
 * RuntimeException naming the class and its loader. Because initUnitTypeHealth never completes, no
 * unit type is ever recorded. The readers throw before any lookup, so calling initUnitTypeHealth
 * first does not change what later calls do.
 */
package com.ali.unit.rule.help.unitType;

import java.util.Map;
import java.util.Set;

public class CheckDiamondHealthHelp {
  public CheckDiamondHealthHelp() { throw new RuntimeException("com.ali.unit.rule.help.unitType.CheckDiamondHealthHelp was loaded by " + CheckDiamondHealthHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."); }

  /**
   * The unitType argument is not checked or stored. Null, empty and repeated values all end in the
   * same exception.
   */
  public static void initUnitTypeHealth(String unitType) { throw new RuntimeException("com.ali.unit.rule.help.unitType.CheckDiamondHealthHelp was loaded by " + CheckDiamondHealthHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."); }
  /**
   * Throws for any unitType, so callers never receive null for a missing unitType from this copy.
   */
  public static String getMemoryValue(String unitType) { throw new RuntimeException("com.ali.unit.rule.help.unitType.CheckDiamondHealthHelp was loaded by " + CheckDiamondHealthHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."); }
  /**
   * No Map is produced, neither empty nor null; the call ends in the exception.
   */
  public static Map<String,Object> getMemoryMap() { throw new RuntimeException("com.ali.unit.rule.help.unitType.CheckDiamondHealthHelp was loaded by " + CheckDiamondHealthHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."); }
    /**
     * No Set is ever returned, so caller code that iterates the result is never reached.
     */
    public static Set<String> getInitUnitTypeSet() { throw new RuntimeException("com.ali.unit.rule.help.unitType.CheckDiamondHealthHelp was loaded by " + CheckDiamondHealthHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."); }
}
