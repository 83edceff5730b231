/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.lorroro.zxbb.push.hwPush;

public class hwreceiver {}
