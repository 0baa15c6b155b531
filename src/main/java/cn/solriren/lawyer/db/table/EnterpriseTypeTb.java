/*
 * Maps one row of the ORMLite table tb_company_type and exposes its id and type text to
 * FiltrateModel through getCode and getName.
 */
package cn.solriren.lawyer.db.table;

import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.internal.FiltrateModel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 类名称：EnterpriseTypeTb
 * 实现描述：企业类型实体，使用ORMLite存储该实体信息
 */
@DatabaseTable(tableName = "tb_company_type")
public class EnterpriseTypeTb extends ServiceResponse implements FiltrateModel{
    /**
     * Stored in the column "id", so the Java name differs from the column name that queries must
     * use.
     */
    @DatabaseField(columnName = "id")
    public String pid;

    @DatabaseField
    public String type = "";

    @DatabaseField
    public int sortNum;

    public Boolean isDelete;

    public EnterpriseTypeTb(){

    }

    public EnterpriseTypeTb(String pid, String type){
        this.pid = pid;
        this.type = type;
    }

    @Override
    public String getName() {
        return type;
    }

    @Override
    public String getCode() {
        return pid;
    }
}
