package com.lanmelor.details.been.menufragmentlist;

/** An article's custom list style (app_custom_params): its kind (3 shows no picture). */
public class AppCustomParams {
    private CustomStyle customStyle;

    public CustomStyle getCustomStyle() {
        return customStyle;
    }

    public static class CustomStyle {
        private int type;

        public int getType() {
            return type;
        }
    }
}
