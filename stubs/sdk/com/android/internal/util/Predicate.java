// Stand-in for the Android framework interface that Fresco 1.3.0 uses and android-all 15 lacks.
package com.android.internal.util; public interface Predicate<T> { boolean apply(T t); }
