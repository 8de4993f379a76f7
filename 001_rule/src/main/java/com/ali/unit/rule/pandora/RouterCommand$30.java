/*
 * Implements RouterCommand.CallBack, but doProcess returns nothing; it always throws a
 * RuntimeException whose message carries this class name and its class loader.
 */
package com.ali.unit.rule.pandora;

class RouterCommand$30 implements RouterCommand.CallBack {
   public String doProcess() {
      throw new RuntimeException("com.ali.unit.rule.pandora.RouterCommand$30 was loaded by " + RouterCommand$30.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
   }
}
