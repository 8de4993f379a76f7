/*
 * A ThreadLocal whose initialValue, declared to return a SimpleDateFormat, always throws, so get()
 * on a thread with no value set yet fails instead of creating a formatter.
 */
package com.ali.unit.rule.pandora;

import java.text.SimpleDateFormat;

class RouterCommand$52 extends ThreadLocal {
   protected SimpleDateFormat initialValue() {
      throw new RuntimeException("com.ali.unit.rule.pandora.RouterCommand$52 was loaded by " + RouterCommand$52.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
   }
}
