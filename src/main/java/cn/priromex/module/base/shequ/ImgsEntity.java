/*
 * Holds one list of UploadImgEntity items, reached through a single getter and setter.
 */
package cn.priromex.module.base.shequ;

import java.util.List;

/**上传图片返回的实体类
 */

public class ImgsEntity {

    private List<UploadImgEntity> imgs;

    public List<UploadImgEntity> getImgs() {
        return imgs;
    }

    public void setImgs(List<UploadImgEntity> imgs) {
        this.imgs = imgs;
    }
}
