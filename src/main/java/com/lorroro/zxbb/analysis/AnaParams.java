/*
 * Names the JSON key for an argument; AnalysisProxy requires it as each parameter's first
 * annotation and fails the call otherwise.
 */
package com.lorroro.zxbb.analysis;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)// 运行时也有效
@Target(ElementType.PARAMETER)//作用到参数上
public @interface AnaParams {
    String value();
}
