/*
 * Maps one row of the ORMLite table tb_consult_price, holding two fee values and a day count. The
 * initializers 20, 10 and 7 apply until the fields are set or loaded.
 */
package cn.solriren.lawyer.db.table;

import cn.android_mobile.core.net.http.ServiceResponse;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 类名称：ConsultPriceTb
 * 实现描述：咨询价格
 */
@DatabaseTable(tableName = "tb_consult_price")
public class ConsultPriceTb extends ServiceResponse{
    /**
     * 电话咨询费
     */
    @DatabaseField
    public int phoneConsultFee = 20;
    /**
     * 速答费用
     */
    @DatabaseField
    public int quickConsultFee = 10;
    /**
     * 自动运营天数
     */
    @DatabaseField
    public int autoOperationDay = 7;

    @DatabaseField
    public int sortNum;

}
