/*
 * Carries one public page index, slidePage, which is zero until assigned.
 */
package com.lorroro.zxbb.ui.eventbus;

public class SlideRecommendEvent {
    
    public int slidePage = 0;
}
