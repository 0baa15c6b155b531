/*
 * Maps one row of the ORMLite table tb_parent_case and exposes caseTypeId and caseTypeName to
 * FiltrateModel through getCode and getName.
 */
package cn.solriren.lawyer.db.table;

import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.internal.FiltrateModel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 类名称：ParentCaseTypeTb
 * 实现描述：父级案件类型实体，使用ORMLite存储该实体信息
 */
@DatabaseTable(tableName = "tb_parent_case")
public class ParentCaseTypeTb extends ServiceResponse implements FiltrateModel{
    @DatabaseField
    public String caseTypeName = "";

    @DatabaseField
    public String caseTypeId;

    @DatabaseField
    public int sortNum;

    /**
     * Not annotated, so ORMLite never stores it, and it is 0 on every loaded row until set.
     */
    public int specialNum;


    public Boolean isDelete;

    public ParentCaseTypeTb(){

    }

    /**
     * Takes the id first and the name second, the reverse of SubCaseTypeTb's constructor.
     */
    public ParentCaseTypeTb(String caseTypeId, String caseTypeName){
        this.caseTypeName = caseTypeName;
        this.caseTypeId = caseTypeId;
    }

    @Override
    public String getName() {
        return caseTypeName;
    }

    @Override
    public String getCode() {
        return caseTypeId;
    }
}
