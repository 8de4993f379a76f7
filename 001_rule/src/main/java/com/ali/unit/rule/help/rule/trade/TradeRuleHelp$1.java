/*
 * Implements the four DiamondUtil.CallBack hooks, and each of them throws a RuntimeException
 * instead of acting on its argument. The message is built by concatenating the class loader that
 * loaded this class, which shows where this copy came from rather than from the Pandora container.
 */
package com.ali.unit.rule.help.rule.trade;

import com.ali.unit.rule.util.diamond.DiamondUtil;

final class TradeRuleHelp$1 implements DiamondUtil.CallBack{

	@Override
	public void doProcess(String rule) {
		// The rule argument is never read, so no rule text is parsed or applied before the throw.
		throw new RuntimeException("com.ali.unit.rule.help.rule.trade.TradeRuleHelp$1 was loaded by " + TradeRuleHelp$1.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://wiki.example/pandora-boot/faq for the solution.");
	}

	@Override
	public void afterListenerProcess() {
		throw new RuntimeException("com.ali.unit.rule.help.rule.trade.TradeRuleHelp$1 was loaded by " + TradeRuleHelp$1.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://wiki.example/pandora-boot/faq for the solution.");
	}

	@Override
	public void doGetException(Exception e) {
		// The incoming exception is dropped rather than chained as a cause, so its stack trace is
		// not part of what the caller sees.
		throw new RuntimeException("com.ali.unit.rule.help.rule.trade.TradeRuleHelp$1 was loaded by " + TradeRuleHelp$1.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://wiki.example/pandora-boot/faq for the solution.");
	}

	@Override
	public void doListenerException(Exception e) {
		throw new RuntimeException("com.ali.unit.rule.help.rule.trade.TradeRuleHelp$1 was loaded by " + TradeRuleHelp$1.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://wiki.example/pandora-boot/faq for the solution.");
	}
	
}
