/*
 * Has the same shape as the other numbered CallBack: every hook throws a RuntimeException whose
 * message names this class and its loader. No state is kept, so the first hook that is invoked
 * aborts its caller, whatever the order of calls.
 */
package com.ali.unit.rule.help.rule.trade;

import com.ali.unit.rule.util.diamond.DiamondUtil;

final class TradeRuleHelp$2 implements DiamondUtil.CallBack{


	@Override
	public void doProcess(String rule) {
		throw new RuntimeException("com.ali.unit.rule.help.rule.trade.TradeRuleHelp$2 was loaded by " + TradeRuleHelp$2.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://wiki.example/pandora-boot/faq for the solution.");

	}

	@Override
	public void afterListenerProcess() {
		// afterListenerProcess takes no input, yet it throws like the other hooks, so it cannot
		// complete quietly as a final step.
		throw new RuntimeException("com.ali.unit.rule.help.rule.trade.TradeRuleHelp$2 was loaded by " + TradeRuleHelp$2.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://wiki.example/pandora-boot/faq for the solution.");

	}

	@Override
	public void doGetException(Exception e) {
		throw new RuntimeException("com.ali.unit.rule.help.rule.trade.TradeRuleHelp$2 was loaded by " + TradeRuleHelp$2.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://wiki.example/pandora-boot/faq for the solution.");

	}

	@Override
	public void doListenerException(Exception e) {
		// As in doGetException, the passed exception is discarded, and only the loader message
		// reaches the caller.
		throw new RuntimeException("com.ali.unit.rule.help.rule.trade.TradeRuleHelp$2 was loaded by " + TradeRuleHelp$2.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://wiki.example/pandora-boot/faq for the solution.");

	}

}
