/*
 * Maps one row of the ORMLite table tb_city and exposes cityId and cityName to FiltrateModel
 * through getCode and getName. The four constructors fill different subsets: id and name only,
 * those plus pinyin and parent province, or those plus coordinates. The sort letters, delete flag
 * and coordinates are plain fields that ORMLite does not store, so a reloaded row has lost them.
 */
package cn.solriren.lawyer.db.table;

import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.internal.FiltrateModel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 类名称：CityTb
 * 实现描述：城市实体，使用ORMLite存储该实体信息
 */
@DatabaseTable(tableName = "tb_city")
public class CityTb extends ServiceResponse implements FiltrateModel {
    /**
     * 地区id号
     */
    @DatabaseField
    public String cityId;
    /**
     * 地区名称
     */
    @DatabaseField
    public String cityName = "";
    /**
     * 父级id
     */
    @DatabaseField
    public String provinceId;
    /**
     * 拼音，首字母用于索引筛选
     */
    @DatabaseField
    public String pinyin = "";
    @DatabaseField
    public boolean isRun;
    @DatabaseField
    public int sortNum;

    /**
     * Set only through setSortLetters; nothing in this class derives it from pinyin.
     */
    private String sortLetters;  //显示数据拼音的首字母
    public Boolean isDelete;

    /**
     * 纬度
     */
    public double Latitude;
    /**
     * 经度
     */
    public double Longitude;


    public CityTb() {
    }

    public CityTb(String cityId, String cityName) {
        this.cityId = cityId;
        this.cityName = cityName;
    }

    public CityTb(String cityId, String cityName, String pinyin, String provinceId) {
        this.cityId = cityId;
        this.cityName = cityName;
        this.pinyin = pinyin;
        this.provinceId = provinceId;
    }

    /**
     * Leaves pinyin at its "" default and provinceId null.
     */
    public CityTb(String cityId, String cityName, double latitude, double longitude) {
        this.cityId = cityId;
        this.cityName = cityName;
        Latitude = latitude;
        Longitude = longitude;
    }

    /**
     * Returns the first character of pinyin, so "beijing" gives "b". An empty pinyin, which is the
     * default, makes substring throw StringIndexOutOfBoundsException, and a null pinyin throws
     * NullPointerException.
     */
    public String getFirstChar() {
        return this.pinyin.substring(0, 1);
    }

    @Override
    public String getName() {
        return cityName;
    }

    @Override
    public String getCode() {
        return cityId;
    }


    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }


    @Override
    public String toString() {
        return "CityTb{" +
                "cityId='" + cityId + '\'' +
                ", cityName='" + cityName + '\'' +
                ", provinceId='" + provinceId + '\'' +
                ", pinyin='" + pinyin + '\'' +
                ", isRun=" + isRun +
                ", sortLetters='" + sortLetters + '\'' +
                ", isDelete=" + isDelete +
                ", Latitude=" + Latitude +
                ", Longitude=" + Longitude +
                '}';
    }
}
