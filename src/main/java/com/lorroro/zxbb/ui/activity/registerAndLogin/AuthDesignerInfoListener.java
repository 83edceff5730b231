/*
 * Four callbacks: confirmDesignerPhone takes nothing, two setters take one string each, and
 * setPrice takes style, price and an isTake flag.
 */
package com.lorroro.zxbb.ui.activity.registerAndLogin;

public interface AuthDesignerInfoListener {
    void confirmDesignerPhone();
    void setServiceLocation(String serviceLocation);
    void setDesignerProfile(String designerProfile);
    void setPrice(String style, String price, boolean isTake);
}
