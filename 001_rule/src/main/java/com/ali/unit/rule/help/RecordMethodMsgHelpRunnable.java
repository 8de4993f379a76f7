/*
 * A Runnable whose run method throws a RuntimeException naming its class loader, so whoever runs
 * it gets that exception instead of completed work.
 */
package com.ali.unit.rule.help;

final class RecordMethodMsgHelpRunnable implements Runnable {
    @Override
    public void run() {
        throw new RuntimeException("com.ali.unit.rule.help.RecordMethodMsgHelp$1 was loaded by " + RecordMethodMsgHelpRunnable.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
}
