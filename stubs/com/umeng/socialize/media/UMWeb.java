// Stand-in for the Umeng share SDK (com.umeng.socialize): a web page link to share.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    private final String url;

    public UMWeb(String url) {
        this.url = url;
    }

    public String toUrl() {
        return url;
    }
}
