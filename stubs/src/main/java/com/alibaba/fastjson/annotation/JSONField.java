/*
 * Stand-in for the JSON library's property annotation (not served by any registry here): name()
 * names the JSON property of the getter or setter it sits on. Written from its callers in this
 * project.
 */
package com.alibaba.fastjson.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface JSONField {
    // Only name is declared; fastjson's annotation also has serialize, format and others.
    String name() default "";
}
