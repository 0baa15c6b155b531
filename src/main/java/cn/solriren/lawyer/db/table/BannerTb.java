/*
 * Maps one row of the ORMLite table tb_banner to public fields. toString renders all seven fields
 * as name=value pairs.
 */
package cn.solriren.lawyer.db.table;

import cn.android_mobile.core.net.http.ServiceResponse;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 类名称：BannerTb
 */
@DatabaseTable(tableName = "tb_banner")
public class BannerTb extends ServiceResponse{
    @DatabaseField
    public String adId = "";
    @DatabaseField
    public int sort;
    @DatabaseField
    public String photo = "";
    @DatabaseField
    public String linkAddress = "";
    @DatabaseField
    public String niuniulinkAddress = "";
    @DatabaseField
    public String adTitle = "";

    /**
     * Not annotated, so ORMLite neither stores nor loads it; as a Boolean it stays null until set.
     */
    public Boolean isDelete;

    /**
     * Quotes the string fields and prints isDelete as null when unset. A fresh object gives, for
     * example, BannerTb{adId='', sort=0, ...}.
     */
    @Override
    public String toString() {
        return "BannerTb{" +
                "adId='" + adId + '\'' +
                ", sort=" + sort +
                ", photo='" + photo + '\'' +
                ", linkAddress='" + linkAddress + '\'' +
                ", niuniulinkAddress='" + niuniulinkAddress + '\'' +
                ", adTitle='" + adTitle + '\'' +
                ", isDelete=" + isDelete +
                '}';
    }
}
