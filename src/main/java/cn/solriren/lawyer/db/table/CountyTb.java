/*
 * Maps one row of the ORMLite table tb_county and links a county to its city through cityId.
 * Unlike most entities here, it does not implement FiltrateModel.
 */
package cn.solriren.lawyer.db.table;

import cn.android_mobile.core.net.http.ServiceResponse;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 类名称：CountyTb
 * 实现描述：区县实体，使用ORMLite存储该实体信息
 */
@DatabaseTable(tableName = "tb_county")
public class CountyTb extends ServiceResponse {
    @DatabaseField
    public String countyId = "";

    @DatabaseField
    public String countyName = "";

    @DatabaseField
    public String cityId = "";

    @DatabaseField
    public int sortNum;

    /**
     * Unannotated, so it is held only in memory and is null until set.
     */
    public Boolean isDelete;

    public CountyTb(){

    }

    public CountyTb(String countyId, String countyName, String cityId){
        this.countyId = countyId;
        this.countyName = countyName;
        this.cityId = cityId;
    }

}
