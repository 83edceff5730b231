/*
 * Runtime method annotation whose value AnalysisProxy reads by reflection and sends as the event
 * name; a proxied method without it throws IllegalArgumentException.
 */
package com.lorroro.zxbb.analysis;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)// 运行时也有效
@Target(ElementType.METHOD)//作用到方法上
public @interface AnaEvent {
    String value();
}
