/*
 * Maps one row of the ORMLite table tb_period and exposes its id and period text to FiltrateModel
 * through getCode and getName.
 */
package cn.solriren.lawyer.db.table;

import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.internal.FiltrateModel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 类名称：ServicePeriodTb
 * 实现描述：服务期限实体，使用ORMLite存储该实体信息
 */
@DatabaseTable(tableName = "tb_period")
public class ServicePeriodTb extends ServiceResponse implements FiltrateModel{
    /**
     * Stored in the column "id"; getCode returns it, and it is null under the no-arg constructor.
     */
    @DatabaseField(columnName = "id")
    public String pid;

    @DatabaseField
    public String period = "";

    @DatabaseField
    public int sortNum;

    /**
     * Held in memory only.
     */
    public Boolean isDelete;

    public ServicePeriodTb(){

    }

    public ServicePeriodTb(String pid, String period){
        this.pid = pid;
        this.period = period;
    }

    @Override
    public String getName() {
        return period;
    }

    @Override
    public String getCode() {
        return pid;
    }
}
