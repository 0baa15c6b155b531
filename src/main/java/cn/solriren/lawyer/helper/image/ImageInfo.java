/*
 * Mutable holder for one image queued for upload: local path, compressed bytes and sort position;
 * the byte array is stored by reference without copying.
 */
package cn.solriren.lawyer.helper.image;

/**
 * 待上传的图片：本地路径、压缩后的数据和排序号
 */
public class ImageInfo {

    private String imagePath;
    private byte[] imageData;
    private int sort;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public byte[] getImageData() {
        return imageData;
    }

    public void setImageData(byte[] imageData) {
        this.imageData = imageData;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
