/*
 * Maps one row of the ORMLite table tb_sub_case, a case type tied to a parent through
 * parentTypeId. It exposes caseTypeId and caseTypeName to FiltrateModel through getCode and
 * getName. Fields can be filled by the four-argument constructor or by the two setters.
 */
package cn.solriren.lawyer.db.table;

import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.internal.FiltrateModel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 类名称：SubCaseTypeTb
 * 实现描述：子级案件类型实体，使用ORMLite存储该实体信息
 */
@DatabaseTable(tableName = "tb_sub_case")
public class SubCaseTypeTb extends ServiceResponse implements FiltrateModel{
    /**
     * 子案件类型名称
     */
    @DatabaseField
    public String caseTypeName;
    /**
     * 子案件类型ID
     */
    @DatabaseField
    public String caseTypeId;
    /**
     * 父案件类型ID
     */
    @DatabaseField
    public String parentTypeId;

    /**
     * The Java field isCommon is stored in the column "isHot", so queries must use "isHot".
     */
    @DatabaseField(columnName = "isHot")
    public int isCommon;

    @DatabaseField
    public int sortNum;

    public Boolean isDelete;

    @Override
    public String getName() {
        return caseTypeName;
    }

    @Override
    public String getCode() {
        return caseTypeId;
    }

    public SubCaseTypeTb() {

    }

    /**
     * Takes the name before the id, and the isHot argument is stored in isCommon.
     */
    public SubCaseTypeTb(String caseTypeName, String caseTypeID, String parentID, int isHot) {
        this.caseTypeName = caseTypeName;
        this.caseTypeId = caseTypeID;
        this.parentTypeId = parentID;
        this.isCommon = isHot;
    }

    public void setCaseTypeName(String caseTypeName) {
        this.caseTypeName = caseTypeName;
    }

    /**
     * Sets caseTypeId, which is the value getCode returns.
     */
    public void setCaseTypeID(String caseTypeID) {
        this.caseTypeId = caseTypeID;
    }
}
