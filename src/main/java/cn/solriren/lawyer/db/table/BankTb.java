/*
 * Maps one row of the ORMLite table tb_bank to public fields. It exposes the row's id and bank
 * name to FiltrateModel through getCode and getName. Only annotated fields are stored, so isDelete
 * lives in memory only.
 */
package cn.solriren.lawyer.db.table;

import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.internal.FiltrateModel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 类名称：BankTb
 * 实现描述：银行实体，使用ORMLite存储该实体信息
 */
@DatabaseTable(tableName = "tb_bank")
public class BankTb extends ServiceResponse implements FiltrateModel{
    /**
     * Stored in the column "id"; getCode returns it.
     */
    @DatabaseField(columnName = "id")
    public String pid = "";

    /**
     * Stored in the column "bankName"; getName returns it.
     */
    @DatabaseField(columnName = "bankName")
    public String value = "";

    @DatabaseField
    public int sortNum;

    /**
     * Left null by the no-arg and two-argument constructors.
     */
    @DatabaseField
    public String cardNo;

    @DatabaseField
    public boolean isRecentlyUsed;

    public Boolean isDelete;

    public BankTb(){

    }

    public BankTb(String pid, String value){
        this.pid = pid;
        this.value = value;
    }

    public BankTb(String pid, String value, String cardNo){
        this.pid = pid;
        this.value = value;
        this.cardNo = cardNo;
    }

    @Override
    public String getName() {
        return value;
    }

    @Override
    public String getCode() {
        return pid;
    }
}
