/*
 * A RouterCommand.CallBack whose doProcess always throws; the RuntimeException message joins a
 * fixed class name with the loader returned by getClassLoader() at throw time.
 */
package com.ali.unit.rule.pandora;

class RouterCommand$4 implements RouterCommand.CallBack {
   public String doProcess() {
      throw new RuntimeException("com.ali.unit.rule.pandora.RouterCommand$4 was loaded by " + RouterCommand$4.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
   }
}
