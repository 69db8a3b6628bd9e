/*
 * Holds a string of image addresses and the number of the currently selected image, as plain
 * fields behind unchecked getters and setters.
 */
package cn.priromex.module.base.news;

/**
 * 图片地址组
 */
public class ImgUrls {
    private String imgsUrlStr; // 图片地址串
    private int currentImgNum; // 当前选中图片

    public int getCurrentImgNum() {
        return currentImgNum;
    }

    public void setCurrentImgNum(int currentImgNum) {
        this.currentImgNum = currentImgNum;
    }

    public String getImgsUrlStr() {
        return imgsUrlStr;
    }

    public void setImgsUrlStr(String imgsUrlStr) {
        this.imgsUrlStr = imgsUrlStr;
    }
}
