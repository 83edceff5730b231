/*
 * Has no fields, so receivers can react only to its arrival.
 */
package com.lorroro.zxbb.ui.eventbus;

public class NotifyTodayRecommendEvent {
    
}
