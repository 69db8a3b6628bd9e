/*
 * Plain data holder for one content entry: an int answer type, an answer string, and a nested bean
 * that describes a related news item. The constants name three answer type values. Nothing in the
 * class checks that answertype holds one of them. Fields never set keep the Java defaults: 0 for
 * ints and null for objects.
 */
package cn.priromex.model;

public class TXXlContentModel {
    // answertype 的取值
    public static final int RIGHT_TEXT = 0;
    public static final int LEFT_TEXT = 1;
    public static final int LEFT_LINK = 2;

    /**
     * Defaults to 0, so an entry whose type was never set reads as RIGHT_TEXT.
     */
    private int answertype;
    /**
     * Stays null until set, so callers must check it before reading any related-news field.
     */
    private NewsdatasBean newsdatas;
    private String answer;

    public int getAnswertype() {
        return answertype;
    }

    public void setAnswertype(int answertype) {
        this.answertype = answertype;
    }

    public NewsdatasBean getNewsdatas() {
        return newsdatas;
    }

    public void setNewsdatas(NewsdatasBean newsdatas) {
        this.newsdatas = newsdatas;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * A non-static inner class: every instance is bound to an enclosing TXXlContentModel, so code
     * outside must create it through an outer instance, as in outer.new NewsdatasBean().
     */
    public class NewsdatasBean {

        /**
         * The time is kept as raw text; this class never parses it.
         */
        private String related_news_create_time;
        /**
         * Like the other int fields here, this reads as 0 when no value was set.
         */
        private int related_news_data_state;
        private String related_news_link;
        private int related_news_id;
        private String related_news_picture;
        private String related_news_title;
        private String related_news_summary;

        public String getRelated_news_create_time() {
            return related_news_create_time;
        }

        public void setRelated_news_create_time(String related_news_create_time) {
            this.related_news_create_time = related_news_create_time;
        }

        public String getRelated_news_title() {
            return related_news_title;
        }

        public void setRelated_news_title(String related_news_title) {
            this.related_news_title = related_news_title;
        }

        public int getRelated_news_data_state() {
            return related_news_data_state;
        }

        public void setRelated_news_data_state(int related_news_data_state) {
            this.related_news_data_state = related_news_data_state;
        }

        public String getRelated_news_link() {
            return related_news_link;
        }

        public void setRelated_news_link(String related_news_link) {
            this.related_news_link = related_news_link;
        }

        public int getRelated_news_id() {
            return related_news_id;
        }

        public void setRelated_news_id(int related_news_id) {
            this.related_news_id = related_news_id;
        }

        public String getRelated_news_picture() {
            return related_news_picture;
        }

        public void setRelated_news_picture(String related_news_picture) {
            this.related_news_picture = related_news_picture;
        }

        public String getRelated_news_summary() {
            return related_news_summary;
        }

        public void setRelated_news_summary(String related_news_summary) {
            this.related_news_summary = related_news_summary;
        }
    }
}
