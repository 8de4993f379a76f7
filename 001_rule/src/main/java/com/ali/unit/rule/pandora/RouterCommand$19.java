/*
 * doProcess, the only CallBack method here, has no return path: each call throws a new
 * RuntimeException that names this class and the loader that loaded it.
 */
package com.ali.unit.rule.pandora;

class RouterCommand$19 implements RouterCommand.CallBack {
   public String doProcess() {
      throw new RuntimeException("com.ali.unit.rule.pandora.RouterCommand$19 was loaded by " + RouterCommand$19.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
   }
}
