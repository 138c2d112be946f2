/*
 * Models one conversation message with an identifier, text content, a role and a list of cited
 * sources. It serves both as the reply inside YiWenBean and as the element type of YiWenPostBean's
 * outgoing message list. The nested ContentSourceBean describes one source with a title, an
 * integer type, a URL and two flags. Every level is a plain mutable holder, and nothing checks the
 * role or the sources.
 */
package com.elneto.esh.domain.common;

import java.util.List;

public class YiWenMessageBean {

    /**
     * ID : xxx
     * content : xxx
     * role : user
     * contentSource : [{"id":"xxx","title":"xxx","type":1,"url":"http://www.site.example","isstarmarker":true,"isthumbsup":false}]
     */

    private String ID;
    private String content;
    /**
     * Role is free text, "user" in the samples; no set of allowed values is enforced here.
     */
    private String role;
    /**
     * In outgoing messages the sample carries only content and role, so ID and contentSource stay
     * null there.
     */
    private List<ContentSourceBean> contentSource;

    public String getContent() {
        return content;
    }

    public List<ContentSourceBean> getContentSource() {
        return contentSource;
    }

    public String getID() {
        return ID;
    }

    public String getRole() {
        return role;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentSource(List<ContentSourceBean> contentSource) {
        this.contentSource = contentSource;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public static class ContentSourceBean {
        /**
         * id : xxx
         * title : xxx
         * type : 1
         * url : http://www.site.example
         * isstarmarker : true
         * isthumbsup : false
         */

        private String id;
        private String title;
        private int type;
        private String url;
        /**
         * Both flags default to false if never set; their getters are isIsstarmarker and
         * isIsthumbsup.
         */
        private boolean isstarmarker;
        private boolean isthumbsup;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public boolean isIsstarmarker() {
            return isstarmarker;
        }

        public boolean isIsthumbsup() {
            return isthumbsup;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsstarmarker(boolean isstarmarker) {
            this.isstarmarker = isstarmarker;
        }

        public void setIsthumbsup(boolean isthumbsup) {
            this.isthumbsup = isthumbsup;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
