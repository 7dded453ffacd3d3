package com.pelnotro.vcars.compat.lib.response;

/**
 * The title, description and link of a share to WeChat.
 */
public class WeiChatShareResponse extends ApiResponseBean {

    public String title;
    public String description;
    public String url;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }
}
