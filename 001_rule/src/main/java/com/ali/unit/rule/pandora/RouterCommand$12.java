/*
 * Implements RouterCommand.CallBack, but doProcess ignores no input and returns nothing; it always
 * throws a RuntimeException carrying this class name and its class loader.
 */
package com.ali.unit.rule.pandora;

class RouterCommand$12 implements RouterCommand.CallBack {
   public String doProcess() {
      throw new RuntimeException("com.ali.unit.rule.pandora.RouterCommand$12 was loaded by " + RouterCommand$12.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
   }
}
