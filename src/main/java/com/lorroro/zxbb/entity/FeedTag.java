/*
 * One feed tag with its numeric id, its name and three int flags that default to 0.
 */
package com.lorroro.zxbb.entity;

public class FeedTag {

    /**
     * An int here, though the sample beside it is a quoted number.
     */
    public int feed_tag_id;//":"20",
    public String name;//":"美食厨房","
    public int is_subscribed=0;

    @Override
    public String toString() {
        return "FeedTag{" +
                "feed_tag_id=" + feed_tag_id +
                ", name='" + name + '\'' +
                ", is_subscribed=" + is_subscribed +
                '}';
    }

    /**
     * is_chooce and is_new also default to 0 and are left out of toString.
     */
    public int is_chooce=0;
    public int is_new=0;
}
