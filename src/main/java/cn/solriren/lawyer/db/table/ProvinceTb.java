/*
 * Maps one row of the ORMLite table tb_province and exposes provinceId and provinceName to
 * FiltrateModel through getCode and getName. CityTb carries a provinceId field of the same name.
 */
package cn.solriren.lawyer.db.table;

import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.internal.FiltrateModel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 类名称：ProvinceTb
 * 实现描述：省份实体，使用ORMLite存储该实体信息
 */
@DatabaseTable(tableName = "tb_province")
public class ProvinceTb extends ServiceResponse implements FiltrateModel{
    @DatabaseField
    public String provinceId;

    @DatabaseField
    public String provinceName = "";

    @DatabaseField
    public int sortNum;

    @DatabaseField
    public boolean isRun;

    /**
     * A primitive boolean here, so it reads false rather than null when unset; it is not stored.
     */
    public boolean isDelete;

    public ProvinceTb(){

    }

    public ProvinceTb(String provinceId, String provinceName){
        this.provinceId = provinceId;
        this.provinceName = provinceName;
    }


    @Override
    public String getName() {
        return provinceName;
    }

    @Override
    public String getCode() {
        return provinceId;
    }
}
