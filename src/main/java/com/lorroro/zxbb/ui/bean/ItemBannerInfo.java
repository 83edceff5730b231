/*
 * Banner entry of five strings; being Serializable lets ShareBase store a list of them in a Parcel
 * through writeList.
 */
package com.lorroro.zxbb.ui.bean;

import java.io.Serializable;

public class ItemBannerInfo implements Serializable {
    public String id;
    public String banner;
    public String link;
    public String link_type;
    public String link_dest;
}
