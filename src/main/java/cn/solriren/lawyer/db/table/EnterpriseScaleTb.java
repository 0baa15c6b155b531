/*
 * Maps one row of the ORMLite table tb_company_scale and exposes its id and scale text to
 * FiltrateModel through getCode and getName.
 */
package cn.solriren.lawyer.db.table;

import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.internal.FiltrateModel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 类名称：EnterpriseScaleTb
 * 实现描述：企业规模实体，使用ORMLite存储该实体信息
 */
@DatabaseTable(tableName = "tb_company_scale")
public class EnterpriseScaleTb extends ServiceResponse implements FiltrateModel{
    /**
     * Stored in the column "id"; it stays null unless the two-argument constructor or a load sets
     * it.
     */
    @DatabaseField(columnName = "id")
    public String pid;

    @DatabaseField
    public String scale = "";

    @DatabaseField
    public int sortNum;

    /**
     * Not persisted; null until set.
     */
    public Boolean isDelete;

    public EnterpriseScaleTb(){

    }
    public EnterpriseScaleTb(String pid, String scale){
        this.scale = scale;
        this.pid = pid;
    }

    @Override
    public String getName() {
        return scale;
    }

    @Override
    public String getCode() {
        return pid;
    }
}
