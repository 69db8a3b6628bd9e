/*
 * Holds one page of comments as plain data: ReplyBean carries paging numbers and a list of
 * PageRecordsBean comments, each with a list of ReplyListBean replies. The comment and reply
 * classes implement Serializable but ReplyBean itself does not. A single comment can therefore be
 * serialized with its replies, while a whole ReplyBean cannot. All accessors are bare field reads
 * and writes with no checks or copies.
 */
package com.app.dahelifang.bean;

import java.util.List;

/**
 * A page of the comments on an answer, each with its first replies.
 */
public class ReplyBean {
    /**
     * Integer wrappers, so null when never set; unboxing them then throws a NullPointerException.
     */
    private Integer total;
    private Integer pageNumber;
    private Integer pageSize;
    /**
     * Held by reference and null until set.
     */
    private List<ReplyBean.PageRecordsBean> pageRecords;

    /** One comment. */
    public static class PageRecordsBean implements java.io.Serializable {
        /**
         * No serialVersionUID is declared, so Java computes one from the class's shape; adding,
         * removing or retyping a field makes comments serialized earlier fail to deserialize, and
         * the same holds for ReplyListBean.
         */
        private String commentId;
        private String commentData;
        private String userId;
        private String userNick;
        private String userPic;
        private String addTime;
        /**
         * agreeSum and replySum are Strings and need parsing before arithmetic; agree is a
         * primitive boolean, false when unset.
         */
        private String agreeSum;
        private boolean agree;
        private String replySum;
        /**
         * Serializing a comment also serializes this list, which works only if the runtime list
         * class and each element are serializable; ReplyListBean is, but the declared type List is
         * not, so the actual list object decides.
         */
        private List<ReplyBean.PageRecordsBean.ReplyListBean> replyList;

        /** One reply to a comment (or to another reply). */
        public static class ReplyListBean implements java.io.Serializable {
            /**
             * commentId and commentData share names with the comment's own fields, but nothing
             * here checks that they match the enclosing PageRecordsBean.
             */
            private String replyId;
            private String replyData;
            private String commentId;
            private String commentData;
            /**
             * commentContentId and commentContentType are Integers, unlike the String ids
             * elsewhere in this bean, and are null when absent.
             */
            private Integer commentContentId;
            private Integer commentContentType;
            private String userId;
            private String userNick;
            private String userPic;
            /**
             * The target user fields are separate from the author fields; they may be null, and
             * the class does not require them.
             */
            private String targetUserId;
            private String targetUserNick;
            private String targetUserPic;
            private String addTime;
            /**
             * agreeSum is a String and agree a primitive boolean that reads false when unset.
             */
            private String agreeSum;
            private boolean agree;

            public String getReplyId() {
                return replyId;
            }

            public void setReplyId(String replyId) {
                this.replyId = replyId;
            }

            public String getReplyData() {
                return replyData;
            }

            public void setReplyData(String replyData) {
                this.replyData = replyData;
            }

            public String getCommentId() {
                return commentId;
            }

            public void setCommentId(String commentId) {
                this.commentId = commentId;
            }

            public String getCommentData() {
                return commentData;
            }

            public void setCommentData(String commentData) {
                this.commentData = commentData;
            }

            public Integer getCommentContentId() {
                return commentContentId;
            }

            public void setCommentContentId(Integer commentContentId) {
                this.commentContentId = commentContentId;
            }

            public Integer getCommentContentType() {
                return commentContentType;
            }

            public void setCommentContentType(Integer commentContentType) {
                this.commentContentType = commentContentType;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserNick() {
                return userNick;
            }

            public void setUserNick(String userNick) {
                this.userNick = userNick;
            }

            public String getUserPic() {
                return userPic;
            }

            public void setUserPic(String userPic) {
                this.userPic = userPic;
            }

            public String getTargetUserId() {
                return targetUserId;
            }

            public void setTargetUserId(String targetUserId) {
                this.targetUserId = targetUserId;
            }

            public String getTargetUserNick() {
                return targetUserNick;
            }

            public void setTargetUserNick(String targetUserNick) {
                this.targetUserNick = targetUserNick;
            }

            public String getTargetUserPic() {
                return targetUserPic;
            }

            public void setTargetUserPic(String targetUserPic) {
                this.targetUserPic = targetUserPic;
            }

            public String getAddTime() {
                return addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public String getAgreeSum() {
                return agreeSum;
            }

            public void setAgreeSum(String agreeSum) {
                this.agreeSum = agreeSum;
            }

            /**
             * Returns false both for a reply the user has not agreed with and for one whose flag
             * was never set.
             */
            public boolean isAgree() {
                return agree;
            }

            /**
             * Only changes this reply's flag; agreeSum is not adjusted, so a caller toggling agree
             * must update the count string itself.
             */
            public void setAgree(boolean agree) {
                this.agree = agree;
            }
        }

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public String getCommentData() {
            return commentData;
        }

        public void setCommentData(String commentData) {
            this.commentData = commentData;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserNick() {
            return userNick;
        }

        public void setUserNick(String userNick) {
            this.userNick = userNick;
        }

        public String getUserPic() {
            return userPic;
        }

        public void setUserPic(String userPic) {
            this.userPic = userPic;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getAgreeSum() {
            return agreeSum;
        }

        public void setAgreeSum(String agreeSum) {
            this.agreeSum = agreeSum;
        }

        public boolean isAgree() {
            return agree;
        }

        /**
         * Only changes this comment's flag; agreeSum stays as it was until the caller updates it
         * too.
         */
        public void setAgree(boolean agree) {
            this.agree = agree;
        }

        public String getReplySum() {
            return replySum;
        }

        /**
         * Not tied to replyList, so setting one does not update the other.
         */
        public void setReplySum(String replySum) {
            this.replySum = replySum;
        }

        public List<ReplyBean.PageRecordsBean.ReplyListBean> getReplyList() {
            return replyList;
        }

        /**
         * Stores the caller's list without copying, so later changes to that list show up in this
         * comment and in any serialized copy made afterwards.
         */
        public void setReplyList(List<ReplyBean.PageRecordsBean.ReplyListBean> replyList) {
            this.replyList = replyList;
        }
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * May return null; the returned list is this page's own, not a copy.
     */
    public List<ReplyBean.PageRecordsBean> getPageRecords() {
        return pageRecords;
    }

    public void setPageRecords(List<ReplyBean.PageRecordsBean> pageRecords) {
        this.pageRecords = pageRecords;
    }
}
