/*
 * Lets a lawyer edit their areas of expertise, which are grouped under parent case types. initData
 * copies the lawyer's chosen sub types from the shared model, loads the parent types from the
 * local database, and counts on a background thread how many chosen sub types fall under each
 * parent. Tapping a row opens the edit screen with that parent's picks. The returned picks replace
 * that parent's share of the working list. Save sends every chosen sub type id joined by
 * underscores, and the shared model receives the working list only after the server reports
 * success.
 */
package cn.solriren.lawyer.ui.lawyer.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.android_mobile.toolkit.Lg;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.adapter.SpecialParentAdapter;
import cn.solriren.lawyer.dao.BaseDataDao;
import cn.solriren.lawyer.db.table.ParentCaseTypeTb;
import cn.solriren.lawyer.db.table.SubCaseTypeTb;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.ModifyExpertiseRequest;
import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.service.ModifyExpertiseService;
import cn.solriren.lawyer.utils.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SpecialParentActivity extends NActivity {

    /**
     * Request code for the edit screen, checked again in onActivityResult.
     */
    private static final int REQUEST_SUB_CASE = 1;
    @Bind(R.id.act_special_parent_list)
    ListView mlist;
    private SpecialParentAdapter adapter;
    /**
     * Parent case types shown by the adapter; calculateNum writes each entry's specialNum in
     * place, so the adapter reads the counts from these same objects.
     */
    private List<ParentCaseTypeTb> data;
    /**
     * 保存全局的专长
     */
    private List<SubCaseTypeTb> lawyerSpecial;
    /**
     * 点中的那一条内所有的专长
     */
    private List<SubCaseTypeTb> existList;

    /**
     * Single worker thread so the counting stays off the UI thread; it is shut down in onDestroy.
     */
    private ExecutorService executor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_parent);
        setTitle("专长");
        navigationBar.setTextRightButton(getString(R.string.button_save));
    }

    @Override
    protected void initComp() {
        ButterKnife.bind(this);
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Row that was last tapped, so the returned count can be written to that row.
     */
    private int selectPos;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SUB_CASE && resultCode == RESULT_OK && data != null) {
            List<SubCaseTypeTb> selectCase = (List<SubCaseTypeTb>) data.getSerializableExtra("case_type_list");
            // The tapped row's count becomes the number of sub types returned, through
            // serCheckBoxNum.
            adapter.serCheckBoxNum(selectPos, selectCase.size());
            //重置全局的专长
            lawyerSpecial.removeAll(existList);
            lawyerSpecial.addAll(selectCase);
        }
    }

    @Override
    protected void initListener() {
        navigationBar.rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the whole working list, not only the last parent edited.
                saveSpecial(lawyerSpecial);
            }
        });
        mlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPos = position;
                Intent intent = new Intent(SpecialParentActivity.this, EditSpecialActivity.class);
                ParentCaseTypeTb p = data.get(position);
                // Must run before the extras are added: it fills existList for this parent and
                // creates lawyerSpecial if it is null or empty, so the size call below has a list
                // to read.
                extractListByParentId(p.getCode());
                intent.putExtra("parentCase", p);
                intent.putExtra("special_list", (Serializable) existList);
                intent.putExtra("select_size", lawyerSpecial.size());
                pushActivityForResult(intent, REQUEST_SUB_CASE);
            }
        });
    }

    /**
     * 请求网络进行专长的保存，保存成功后关闭当前页面
     */
    private void saveSpecial(List<SubCaseTypeTb> selectCase) {
        displayProgressBar();
        ModifyExpertiseRequest modifyExpertiseRequest = new ModifyExpertiseRequest();
        modifyExpertiseRequest.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
        modifyExpertiseRequest.expertise = joinExpertise(selectCase);
        Lg.print(TAG, "专长>>"+modifyExpertiseRequest.expertise);
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                hiddenProgressBar();
                // A null result is treated as a network failure; a non-null response that fails
                // isHttpSuccess leaves the screen open with no message from here.
                if (result == null) {
                    toast("请检查您的网络");
                } else {
                    BaseResponse res = (BaseResponse) result;
                    if (isHttpSuccess(res)) {
                        toast("保存成功");
                        // Stores the working list itself in the model, not a copy.
                        InformationModel.getInstance().lawyerSpecail = lawyerSpecial;
                        setResult(RESULT_OK);
                        popActivity();
                    }
                }
            }
        }, modifyExpertiseRequest, new ModifyExpertiseService());
    }

    /**
     * 过滤出点中那条的专长
     *
     * @param pid
     */
    private void extractListByParentId(String pid) {
        // The same list instance is reused on every tap and cleared first, so picks from a parent
        // tapped earlier never carry over.
        if (existList == null) {
            existList = new ArrayList<>();
        } else {
            existList.clear();
        }
        if (CollectionUtils.isNotEmpty(lawyerSpecial)) {
            for (SubCaseTypeTb sub : lawyerSpecial
                    ) {
                if (sub.parentTypeId.equals(pid)) {
                    existList.add(sub);
                }
            }
        } else {
            lawyerSpecial = new ArrayList<>();
        }
    }

    /**
     * 拼接专长
     *
     * @param selectCase list
     * @return string
     */
    private String joinExpertise(List<SubCaseTypeTb> selectCase) {
        // Puts "_" between ids with no trailing separator: ids 3, 7, 9 give "3_7_9". The last
        // element returns early. A null or empty list gives "".
        StringBuilder sb = new StringBuilder();
        if (selectCase != null && selectCase.size() > 0) {
            for (int i = 0, size = selectCase.size(); i < size; i++) {
                SubCaseTypeTb c = selectCase.get(i);
                if (i == size - 1) {
                    return sb.append(c.caseTypeId).toString();
                }
                sb.append(c.caseTypeId).append("_");
            }
        }
        return sb.toString();
    }

    @Override
    protected void initData() {
        // This is a copy of the model's list, so the removeAll and addAll in
        // onActivityResult do not change the model until a save succeeds.
        lawyerSpecial = InformationModel.getInstance().lawyerSpecail == null ? null
                : new ArrayList<SubCaseTypeTb>(InformationModel.getInstance().lawyerSpecail);

        data = new ArrayList<>();
        // Loads the parent case types from the local database through BaseDataDao.
        data.addAll(new BaseDataDao(this).queryParentCaseType());
        // Called before the adapter exists. This still works because initData runs on the UI
        // thread, so the posted notifyDataSetChanged runs only after initData returns and the
        // adapter is set.
        judgeSpecialNum();
        adapter = new SpecialParentAdapter(this, data);
        mlist.setAdapter(adapter);
    }

    private void judgeSpecialNum() {
        // With no parents or no chosen specialties there is nothing to count, and every row keeps
        // its default count.
        if (data.size() <= 0 || !CollectionUtils.isNotEmpty(lawyerSpecial)) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                calculateNum();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * 根据 ParentCaseTypeTb 的id来进行比较 是否拥有子专长
     */
    private void calculateNum() {
        // Counts matches for each parent by comparing parentTypeId with the parent's code, costing
        // parents times specialties checks. For example, parent code "A" with entries whose parent
        // ids are A, A, B gets specialNum 2. num is reset to 0 for each parent.
        int lawyerSpSize = lawyerSpecial.size();
        int dbSpSize = data.size();
        String pCode;
        int num;
        ParentCaseTypeTb p;
        for (int i = 0; i < dbSpSize; i++) {
            p = data.get(i);
            num = 0;
            pCode = p.getCode();
            for (int j = 0; j < lawyerSpSize; j++) {
                if(lawyerSpecial.get(j).parentTypeId.equals(pCode)){
                    num++;
                }
            }
            p.specialNum = num;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (executor != null) {
            // shutdown accepts no new tasks but lets a count that is already queued finish.
            executor.shutdown();
        }
        ButterKnife.unbind(this);
    }
}
