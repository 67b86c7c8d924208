/*
 * Holds the reply with a product's comment list: a status and the comments. Each comment gives the
 * author's name, the text, its creation time and the specification bought, all as text and read
 * through getters only.
 */
package com.ixmevan.meirenyu.Entity;

import java.util.List;

public class CommentListEntity {
    private String status;
    private List<CommentsListBean> comments_list;

    public String getStatus() {
        return status;
    }

    public List<CommentsListBean> getComments_list() {
        return comments_list;
    }

    /**
     * createtime is kept as the reply's text, and nothing here converts it.
     */
    public static class CommentsListBean {
        private String username;
        private String contents;
        private String createtime;
        private String specification_title;

        public String getUsername() {
            return username;
        }

        public String getContents() {
            return contents;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getSpecification_title() {
            return specification_title;
        }
    }
}
