/*
 * Read-only item holding a title, a URL and two separate image URLs named broad and tall. Nothing
 * here picks between the two images, so the caller chooses.
 */
package cn.priromex.module.base.basis;

public class RecomendDetail implements java.io.Serializable {
    private String imgBroad;
    private String imgTall;
    private String title;
    private String url;

    public String getImgBroad() {
        return imgBroad;
    }

    public String getImgTall() {
        return imgTall;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
