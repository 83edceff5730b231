/*
 * Holds count values for an item, some as ints and some as strings, with a toString that lists
 * every field for logging. The string fields start as empty strings, so they read as "" rather
 * than null unless something else is assigned.
 */
package com.lorroro.zxbb.ui.activity.searchTag.base;

public class Counter {

    public int comment;
    public int like;
    public int favorite;
    public int share;
    public String photo = "";
    public String article = "";
    public String ideabook = "";
    public String collected_article = "";
    public String draft_article = "";
    public int answer;
    public int follow;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and ints are printed bare, as in comment=0,
        // photo=''.
        return "Counter{" +
                "comment=" + comment +
                ", like=" + like +
                ", favorite=" + favorite +
                ", share=" + share +
                ", photo='" + photo + '\'' +
                ", article='" + article + '\'' +
                ", ideabook='" + ideabook + '\'' +
                ", collected_article='" + collected_article + '\'' +
                ", draft_article='" + draft_article + '\'' +
                ", answer=" + answer +
                ", follow=" + follow +
                '}';
    }
}
