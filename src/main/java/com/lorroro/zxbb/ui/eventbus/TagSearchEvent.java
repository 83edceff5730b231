/*
 * Pairs a search type string with a value. Both are set in the constructor and can be replaced
 * later through setters, and neither is checked.
 */
package com.lorroro.zxbb.ui.eventbus;

public class TagSearchEvent {


    private String s_type;
    private String value;


    public TagSearchEvent(String s_type, String value) {
        this.s_type = s_type;

        this.value = value;
    }

    public String getS_type() {
        return s_type;
    }

    public void setS_type(String s_type) {
        this.s_type = s_type;
    }


    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
