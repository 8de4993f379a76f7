/*
 * Implements RouterCommand.CallBack with a doProcess that never returns a String and always throws
 * a RuntimeException naming this class and its class loader.
 */
package com.ali.unit.rule.pandora;

class RouterCommand$6 implements RouterCommand.CallBack {
   public String doProcess() {
      throw new RuntimeException("com.ali.unit.rule.pandora.RouterCommand$6 was loaded by " + RouterCommand$6.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
   }
}
