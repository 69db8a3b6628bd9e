package com.app.dahelifang.bean;

import java.util.List;

/**
 * The custom display parameters the CMS attaches to an article.
 */
public class AppCustomParamsBean {
    private AppCustomParamsBean.CustomStyleBean customStyle;

    /** The custom style: the images to show instead of the article's own. */
    public static class CustomStyleBean {
        private String type;
        private List<String> imgPath;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<String> getImgPath() {
            return imgPath;
        }

        public void setImgPath(List<String> imgPath) {
            this.imgPath = imgPath;
        }
    }

    public AppCustomParamsBean.CustomStyleBean getCustomStyle() {
        return customStyle;
    }

    public void setCustomStyle(AppCustomParamsBean.CustomStyleBean customStyle) {
        this.customStyle = customStyle;
    }
}
