/*
 * TddlTradeSequenceHelp exposes a constructor and four static methods: a count, an index per unit
 * name, a map, and a check on a config string. Every one of them throws a RuntimeException naming
 * this class and its class loader. Nothing is computed, cached or shared between calls, so the
 * methods can be called in any order with the same outcome, an unchecked exception.
 */
package com.ali.unit.rule.help.tddl.trade;

import java.util.Map;

public class TddlTradeSequenceHelp {
  public TddlTradeSequenceHelp() { throw new RuntimeException("com.ali.unit.rule.help.tddl.trade.TddlTradeSequenceHelp was loaded by " + TddlTradeSequenceHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."); }

  /**
   * The method is declared to return an int but never returns. The exception is unchecked, so
   * callers compile without a throws clause and must expect it at run time.
   */
  public static int getSequenceCounts() { throw new RuntimeException("com.ali.unit.rule.help.tddl.trade.TddlTradeSequenceHelp was loaded by " + TddlTradeSequenceHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."); }
  /**
   * Throws for any unitName, including null or empty, before any index is worked out.
   */
  public static int getSequenceIndex(String unitName) { throw new RuntimeException("com.ali.unit.rule.help.tddl.trade.TddlTradeSequenceHelp was loaded by " + TddlTradeSequenceHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."); }
  /**
   * No map is ever built or returned, so callers get neither an empty map nor null from this
   * method.
   */
  public static Map<String,String> getCurrentUnitInSameDbMap() { throw new RuntimeException("com.ali.unit.rule.help.tddl.trade.TddlTradeSequenceHelp was loaded by " + TddlTradeSequenceHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."); }
  /**
   * Throws before any check on diamondStr runs.
   */
  public static void testTradeSequenceSameDb(String diamondStr){ throw new RuntimeException("com.ali.unit.rule.help.tddl.trade.TddlTradeSequenceHelp was loaded by " + TddlTradeSequenceHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."); }
}
