/*
 * Supplies the "type" entry that AnalysisProxy writes into the params JSON; AnalysisProxy reads it
 * from the method, and a method without it sends an empty type.
 */
package com.lorroro.zxbb.analysis;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)// 运行时也有效
@Target({ElementType.METHOD, ElementType.PARAMETER})//作用到方法和参数上
public @interface AnaType {
    String value();
}
