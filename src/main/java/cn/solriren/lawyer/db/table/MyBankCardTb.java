/*
 * Maps one row of the ORMLite table tb_my_bank_cards. Its three string fields use the same column
 * names as BankTb (id, bankName and cardNo) but live in a separate table.
 */
package cn.solriren.lawyer.db.table;

import cn.android_mobile.core.net.http.ServiceResponse;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 类名称：MyBankCardTb
 * 实现描述：我的银行卡列表实体，使用ORMLite的Table形式存储该实体信息
 */
@DatabaseTable(tableName = "tb_my_bank_cards")
public class MyBankCardTb extends ServiceResponse {
    /**
     * 银行卡id
     */
    @DatabaseField(columnName = "id")
    public String bankId;
    /**
     * 银行开户行
     */
    @DatabaseField(columnName = "bankName")
    public String bankOwner;
    /**
     * 律师银行卡编号
     */
    @DatabaseField(columnName = "cardNo")
    public String lawyerBankCardNumber;

    @DatabaseField
    public int sortNum;

    /**
     * Stored as a boolean column; false by default.
     */
    @DatabaseField
    public boolean isRecentlyUsed;
}
