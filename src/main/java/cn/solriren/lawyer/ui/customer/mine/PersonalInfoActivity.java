/*
 * Shows and edits the customer's profile: avatar, phone, nickname, and province/city. initComp
 * binds the views, and initListener and initData rely on those bound fields to attach click and
 * media listeners and to fill the screen from the cached CustomInformationResult. Row clicks open
 * a photo picker, the phone-change screen, a nickname editor (request 1000) or a city picker
 * (request 111), and onActivityResult routes each result back. Nickname and city edits are sent
 * through EditCustomInfoService; the cached profile changes only on success, and otherwise the old
 * text is restored. Picked images pass through ClipActivity (request 1111) before the cropped path
 * is displayed.
 */
package cn.solriren.lawyer.ui.customer.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.enums.ModalDirection;
import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.android_mobile.core.ui.listener.IMediaImageListener;
import cn.android_mobile.core.ui.listener.IMediaPicturesListener;
import cn.android_mobile.toolkit.CacheUtil;
import cn.android_mobile.toolkit.Lg;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.dao.BaseDataDao;
import cn.solriren.lawyer.db.table.CityTb;
import cn.solriren.lawyer.db.table.ProvinceTb;
import cn.solriren.lawyer.helper.image.UniversalDisplayOptions;
import cn.solriren.lawyer.helper.image.UniversalImageLoad;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.personalcenter.EditUserInformationRequest;
import cn.solriren.lawyer.model.response.personalcenter.EditCustomInfoResp;
import cn.solriren.lawyer.model.result.CustomInformationResult;
import cn.solriren.lawyer.model.service.personalcenter.EditCustomInfoService;
import cn.solriren.lawyer.ui.customer.entrust.SelectExpectCityActivity;
import cn.solriren.lawyer.ui.home.UpdatePhoneOneActivity;
import cn.solriren.lawyer.ui.view.clipimage.ClipActivity;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;

/**
 * 个人资料界面
 */
public class PersonalInfoActivity extends NActivity implements View.OnClickListener,IMediaImageListener,IMediaPicturesListener {
    @Bind(R.id.act_personal_head_layout)
    RelativeLayout headLayout;

    @Bind(R.id.act_personal_phone_layout)
    RelativeLayout phoneLayout;

    @Bind(R.id.act_personal_name_layout)
    RelativeLayout nameLayout;

    @Bind(R.id.act_personal_area_layout)
    RelativeLayout areaLayout;

    @Bind(R.id.act_personal_head)
    RoundedImageView headImage;

    @Bind(R.id.act_personal_phone)
    TextView phoneTv;

    @Bind(R.id.act_personal_name)
    TextView nameTv;

    @Bind(R.id.act_personal_area)
    TextView areaTv;

    /**
     * The last confirmed profile, loaded in initData. Both update methods copy its unchanged parts
     * into the request, and their failure paths restore the labels from it; when it is null, both
     * updates stop with an error toast.
     */
    private CustomInformationResult information;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);

        setTitle("基本资料");
    }

    //更改电话号码后，返回该界面要更新数据
    @Override
    protected void onResume() {
        super.onResume();
        // The phone number is re-read on every return to the front, so a number changed in
        // UpdatePhoneOneActivity appears without reloading information.
        Lg.print("devuser","电话号码："+InformationModel.getInstance().getPhoneNumber(getPackageName()));
        phoneTv.setText(InformationModel.getInstance().getPhoneNumber(getPackageName()));
    }

    @Override
    protected void initComp() {
        //绑定界面
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {
       headLayout.setOnClickListener(this);
       phoneLayout.setOnClickListener(this);
       nameLayout.setOnClickListener(this);
       areaLayout.setOnClickListener(this);
        setMediaImageListener(this);
        setMediaPictureListener(this);
    }

    @Override
    protected void initData() {
        information = InformationModel.getInstance().getCustomInfo(getPackageName());
        if(information!=null){
            UniversalImageLoad.getInstance().displayImage(information.photoUrl,
                    headImage, UniversalDisplayOptions.create(R.mipmap.ic_identity_customer));
            // The phone row is first filled from userName; onResume then sets it from
            // InformationModel's stored phone number.
            phoneTv.setText(information.userName);
            nameTv.setText(information.likeName);
            // The area is shown as "province/city" only when both names are non-empty, for example
            // "P/C"; otherwise the layout's own text stays.
            if(!TextUtils.isEmpty(information.provinceName)&&!TextUtils.isEmpty(information.cityName)) {
                areaTv.setText(information.provinceName + "/" + information.cityName);
            }
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.act_personal_head_layout:
                //拍照
                pushModalView(showPictureComponent(), ModalDirection.BOTTOM,dip2px(150));
                break;
            case R.id.act_personal_phone_layout:
                //修改电话号码
                pushActivity(UpdatePhoneOneActivity.class);
                break;
            case R.id.act_personal_name_layout:
                //修改昵称
                Intent i = new Intent(this, UpdateInformationActivity.class);
                i.putExtra("title", "昵称");
                i.putExtra("content",nameTv.getText().toString());
                i.putExtra("maxlength",10);
                pushActivityForResult(i,1000);
                break;
            case R.id.act_personal_area_layout:
                //展示城市列表
                Intent intent = new Intent(getActivity(), SelectExpectCityActivity.class);
                intent.putExtra("request_city",false);
                startActivityForResult(intent,111);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The province is looked up by the city's provinceId, and the label is changed and the
        // server update sent only when that province exists; data is expected to be non-null here.
        if(requestCode==111&&resultCode==SelectExpectCityActivity.RESULT_CITY){
            //修改城市
            CityTb city = (CityTb) data.getSerializableExtra("select_city");
            BaseDataDao bd = new BaseDataDao(this);
            ProvinceTb province = bd.queryProvinceByID(city.provinceId);
            if(province!=null){
                // The label is updated before the request; updateCity's callback puts the previous
                // value back if the request fails.
                areaTv.setText(bd.queryProvinceByID(city.provinceId).provinceName + "/" + city.cityName);
                updateCity(city);
            }else{
                toast("系统错误");
            }

        }

        // The new nickname is shown at once; updateLikeName reverts it if the server does not
        // confirm.
        if (resultCode == RESULT_OK&&requestCode==1000) {
            //昵称修改成功
            String likeName = data.getStringExtra("content");
            nameTv.setText(likeName);
            //修改昵称
            updateLikeName(likeName);
        }

        //处理图片
        if(requestCode==1111&&resultCode==RESULT_OK){
            // Only the cropped image is displayed; nothing here uploads it or changes
            // information.photoUrl.
            String path = data.getStringExtra("path");
            UniversalImageLoad.getInstance().displayImage(path,headImage);
        }
    }



    //更改昵称接口调用
    private void updateLikeName(final String likeName){

        // This needs a loaded profile, because the request copies cityId and provinceId from it.
        if(information==null){
            toast("系统错误");
            return;
        }
        final String packageName = getPackageName();

        // The request carries the whole editable profile: province and city come unchanged from
        // information, county is always empty, and only likeName differs from the stored state.
        EditUserInformationRequest req = new EditUserInformationRequest();
        req.city = information.cityId;
        req.province = information.provinceId;
        req.likeName = likeName;
        req.county = "";
        req.sessionID = InformationModel.getInstance().getSessionID(packageName);

        displayProgressBar();
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object o) {
                hiddenProgressBar();
                // A null result means the network call failed, so the label goes back to the last
                // confirmed nickname.
                if(o==null){
                    //网络异常
                    toast("请检查您的网络");
                    nameTv.setText(information.likeName);
                }else{
                    EditCustomInfoResp res = (EditCustomInfoResp) o;
                    // On success the nickname is written into information and saved with CacheUtil
                    // under "<package>.information", so later readers of the cache see it; on a
                    // non-success response the label is reverted.
                    if(isHttpSuccess(res)){
                        toast("修改成功");
                        //更新昵称
                        information.likeName = likeName;
                        //更新数据库中保存的数据
                        CacheUtil.saveObject(getPackageName()+".information",information);
                    }else{
                        nameTv.setText(information.likeName);
                    }
                }
            }
        },req,new EditCustomInfoService());
    }


    //接口更改地址
    private void updateCity(final CityTb city){
        // This applies the same guard as updateLikeName, since likeName for the request comes from
        // information.
        if(information==null){
            toast("系统错误");
            return;
        }
        final String packageName = getPackageName();
        EditUserInformationRequest req = new EditUserInformationRequest();
        // Here province and city come from the picked city, and the nickname is kept from
        // information.
        req.city = city.cityId;
        req.province = city.provinceId;
        req.county = "";
        req.likeName = information.likeName;
        req.sessionID = InformationModel.getInstance().getSessionID(packageName);
        displayProgressBar();
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object o) {
                hiddenProgressBar();
                if(o==null){
                    //网络异常
                    toast("请检查您的网络");
                    // On network failure the area label is restored from information, or cleared
                    // when either name is missing.
                    if(!TextUtils.isEmpty(information.provinceName)&&!TextUtils.isEmpty(information.cityName)) {
                        areaTv.setText(information.provinceName + "/" + information.cityName);
                    }else{
                        areaTv.setText("");
                    }
                }else{
                    EditCustomInfoResp res = (EditCustomInfoResp) o;
                    if(isHttpSuccess(res)){
                        toast("修改成功");
                        //更新地区
                        information.cityId = city.cityId;
                        information.cityName = city.cityName;
                        information.provinceId = city.provinceId;
                        // The province name is looked up again from BaseDataDao; onActivityResult
                        // already confirmed that this province exists before calling updateCity.
                        information.provinceName = new BaseDataDao(getActivity()).queryProvinceByID(city.provinceId).provinceName;
                        //更新数据库中保存的数据
                        CacheUtil.saveObject(getPackageName()+".information",information);
                    }else{
                        if(!TextUtils.isEmpty(information.provinceName)&&!TextUtils.isEmpty(information.cityName)) {
                            areaTv.setText(information.provinceName + "/" + information.cityName);
                        }else{
                            areaTv.setText("");
                        }
                    }
                }
            }
        },req,new EditCustomInfoService());
    }

    /**
     * The camera path is handed to ClipActivity with request 1111, and onActivityResult shows the
     * cropped result.
     */
    @Override
    public void mediaImagePath(String imagePath) {
        Intent i = new Intent();
        i.setClass(this, ClipActivity.class);
        i.putExtra("path", imagePath);
        pushActivityForResult(i, 1111);
    }

    @Override
    public void mediaPicturePath(String imagePath) {
        // A picture picked from the gallery follows the same crop route with request 1111.
        Intent i = new Intent();
        i.setClass(this, ClipActivity.class);
        i.putExtra("path", imagePath);
        pushActivityForResult(i, 1111);
    }


}
