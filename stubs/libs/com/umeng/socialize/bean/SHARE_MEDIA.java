// Stand-in for Umeng share (com.umeng.socialize.bean.SHARE_MEDIA): share platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Just four of Umeng's many platforms.
     */
    WEIXIN("微信"), WEIXIN_CIRCLE("微信朋友圈"), QQ("QQ"), QZONE("QQ空间");

    private final String showWord;

    SHARE_MEDIA(String showWord) {
        this.showWord = showWord;
    }

    public String getShowWord() {
        return showWord;
    }
}
