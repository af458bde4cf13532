/*
 * Holds one news item's four text fields as NewsList read them from the server's JSON, for the
 * list adapter to show. Values are kept exactly as given, and the date stays an unparsed string.
 */
package com.zennotec.gadgetnews;

/**
 * One news item as the news server sends it.
 */
public class News {
    private String title;
    private String shortDesc;
    private String source;
    private String newsdate;

    public News(String title, String shortDesc, String source, String newsdate) {
        this.title = title;
        this.shortDesc = shortDesc;
        this.source = source;
        this.newsdate = newsdate;
    }

    public String getTitle() {
        return title;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public String getSource() {
        return source;
    }

    public String getNewsdate() {
        return newsdate;
    }
}
