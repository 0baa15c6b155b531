/*
 * Maps one row of the ORMLite table tb_contract and exposes its id and type text to FiltrateModel
 * through getCode and getName.
 */
package cn.solriren.lawyer.db.table;

import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.internal.FiltrateModel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 类名称：ContractTypeTb
 * 实现描述：合同类型实体，使用ORMLite存储该实体信息
 */
@DatabaseTable(tableName = "tb_contract")
public class ContractTypeTb extends ServiceResponse implements FiltrateModel{
    /**
     * Stored in the column "id". It stays null under the no-arg constructor, so getCode may return
     * null.
     */
    @DatabaseField(columnName = "id")
    public String pid;
    @DatabaseField
    public String type = "";
    @DatabaseField
    public int sortNum;

    /**
     * Not stored by ORMLite.
     */
    public Boolean isDelete;

    public ContractTypeTb(){

    }

    public ContractTypeTb(String pid, String type){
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
