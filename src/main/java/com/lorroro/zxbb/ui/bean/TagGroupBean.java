/*
 * Named group of GuideTag entries, such as a style group holding several style tags as in the
 * sample above; toString prints both fields for logging.
 */
package com.lorroro.zxbb.ui.bean;

import java.util.List;

public class TagGroupBean {

    /**
     * group_name : 风格
     * tags : ["中式极简","美式田园","简欧风"]
     */

    public String group_name;
    public List<GuideTag> tags;

    @Override
    public String toString() {
        return "TagGroupBean{" +
                "group_name='" + group_name + '\'' +
                ", tags=" + tags +
                '}';
    }
}
