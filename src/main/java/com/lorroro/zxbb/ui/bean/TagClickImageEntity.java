package com.lorroro.zxbb.ui.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Tag suggestions for a tag point on a photo (imgtag_recommendtag, brand): plain tag words.
 */
public class TagClickImageEntity {
    private List<String> tags = new ArrayList<>();

    public List<String> getTags() {
        return tags;
    }
}
