/*
 * Lets a driver add a new transport dynamic for an order, or edit one passed in the launch intent,
 * and posts it to the server. On start it loads the order detail, then the list of dynamic types,
 * and picks a default type from the latest existing dynamic. Picking a type shows or hides the
 * mileage, money and fuel inputs and decides whether content and photos are required. Location
 * comes from the AMap client for new entries and from the stored dynamic when editing. On submit,
 * local media files are uploaded first, either in one multipart request or one by one through
 * FileUploader, their remote paths are written back into mediaList1, and then the form is posted.
 */
package com.mineria.driver.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mineria.driver.R;
import com.mineria.driver.bean.AddCarDynamicBean;
import com.mineria.driver.bean.DynamicTypeBean;
import com.mineria.driver.bean.MediaBean;
import com.mineria.driver.bean.OrderDetailBean;
import com.mineria.driver.bean.UploadFileBean;
import com.mineria.driver.popwindow.TipsPop;
import com.mineria.driver.popwindow.UploadPicturePop;
import com.mineria.driver.videoupload.impl.TVCNetWorkStateReceiver;
import com.mineria.driver.widget.TitleLayout;

import app.adapter.BusinessStatusAdapter;
import app.adapter.DynamicTypeAdapter;
import app.adapter.MediaAdapter;
import click.DebouncedClickListener;
import app.dialog.DateUtils2;
import app.image.PictureSelectorHelper;
import map.LocationOptionsConfig;
import app.network.ApiManager;
import app.network.RxSchedulers;
import app.network.dialog.ProgressObserver;
import ext.lib.permissions.OnPermissionCallback;
import ext.lib.permissions.Permissions;
import app.storage.StoragePaths;
import ext.lib.toast.ToastUtils;
import app.upload.FileUploader;
import app.upload.UploadListener;
import app.upload.UploadParams;
import app.upload.UploadResult;
import app.upload.UploadSignatureBuilder;
import app.upload.listener.UploadListenerWrapper;
import app.util.GsonUtils;
import app.util.LogUtils;
import app.util.PermissionDeniedHandler;
import app.util.ValidationUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import razerdp.basepopup.BasePopupWindow;

/**
 * The activity is its own listener for clicks, media deletion, picture-source choice, type
 * selection, location updates and file-upload callbacks, so all of these share the fields below.
 */
public class AddCarDynamicActivity extends BaseActivity implements View.OnClickListener, MediaAdapter.OnMediaDeleteListener, UploadPicturePop.PickListener, DynamicTypeAdapter.OnTypeClickListener, AMapLocationListener, UploadListener {

    /**
     * Three lists: exception reasons for the chosen type, the horizontal row of dynamic types, and
     * the horizontal strip of picked media.
     */
    private RecyclerView businessList, typeList, mediaList;

    private LinearLayoutManager typeLayoutManager, businessLayoutManager, mediaLayoutManager;
    /**
     * Dynamic types shown in typeList, filled by reloadData after filtering by driver state and by
     * existing refuel dynamics.
     */
    private List<DynamicTypeBean.DataBean> list = new ArrayList<>();

    /**
     * Exception reasons of the currently selected type; its size decides whether the exception
     * panel may be shown and whether a reason must be chosen before submit.
     */
    private List<DynamicTypeBean.DataBean.BusinessStatusInfoChildListBean> childList = new ArrayList<>();

    private LinearLayout mileageLayout, moneyLayout, fuelLayout;

    private EditText mileageEt, moneyEt, fuelEt;

    private EditText contentEt;
    private TextView locationTv;
    private TextView text3;
    private TextView textPhoto;
    private DynamicTypeAdapter adapter;
    private BusinessStatusAdapter businessStatusAdapter;
    private MediaAdapter mediaAdapter;
    private RadioGroup rgStatus;
    private LinearLayout llException;
    /**
     * Id of the chosen exception reason, set by the BusinessStatusAdapter check callback or from
     * the edited dynamic; sent only when the status2 button is checked.
     */
    private String id = "";
    /**
     * Position of the type to preselect. -1 means not yet resolved from titleId; loadData sets 0
     * when the order has no dynamics, and reloadData turns a found titleId into a position.
     */
    private int index = -1;
    private String printorderid;
    private TitleLayout titleLayout;
    /**
     * titleId is the selected type id and must be non-null before submit; photoExplain is the
     * type's photo hint, and an empty value hides the tips icon and disables the hint popup.
     */
    private String titleId, photoExplain = "";
    private int sort;
    /**
     * True when the selected type requires photos, which also makes the content text mandatory in
     * the submit checks.
     */
    private boolean isPhoto;
    private UploadPicturePop uploadPicturePop;
    //定位的经度和纬度
    private double mLongitude, mLatitude;
    //声明AMapLocationClient类对象
    public AMapLocationClient mlocationClient = null;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Picked and loaded media, at most 9 entries. A path containing "http" is treated as already
     * uploaded; any other path is a local file that must be uploaded before submit.
     */
    private List<MediaBean> mediaList1 = new ArrayList<>();
    private OrderDetailBean.DataBean orderInfo;
    /**
     * Server path of the request, chosen in initViews: the add endpoint for a new dynamic, the
     * update endpoint when editing.
     */
    private String dydamic;
    private String driverNo;
    private TipsPop tipsPop;

    private TVCNetWorkStateReceiver tvcNetWorkStateReceiver;
    /**
     * Horizontal progress dialog for the one-by-one upload path; its max and progress are both
     * counted in whole megabytes.
     */
    private ProgressDialog dialog;
    //签名信息
    private String sign = "";

    /**
     * Progress bookkeeping across several files: upload_last_bytes is the latest byte count of the
     * current file, upload_extend_bytes the sum of all earlier files.
     */
    private long upload_last_bytes = 0, upload_extend_bytes = 0;
    /**
     * The dynamic being edited, or null when adding; many branches below switch between add and
     * edit behaviour on this null check.
     */
    private OrderDetailBean.DataBean.TransportDynamicListBean dynamicBean;


    /**
     * Called when a type is picked in the row. Inputs hidden for the type are also cleared,
     * because submit reads all three fields regardless of visibility.
     */
    @Override
    public void onTypeSelected(DynamicTypeBean.DataBean bean) {
        //点击类型添加数据
        titleId = bean.getId();
        sort = bean.getSort();
        photoExplain = bean.getPhotoExplain();
        if (bean.getIsMileage() == 1) {
            mileageLayout.setVisibility(View.VISIBLE);
        } else {
            mileageLayout.setVisibility(View.GONE);
            mileageEt.setText("");
        }
        if (bean.getIsMoneySteam() == 1) {
            moneyLayout.setVisibility(View.VISIBLE);
        } else {
            moneyLayout.setVisibility(View.GONE);
            moneyEt.setText("");
        }
        if (bean.getIsMoneySteam() == 1) {
            fuelLayout.setVisibility(View.VISIBLE);
        } else {
            fuelLayout.setVisibility(View.GONE);
            fuelEt.setText("");
        }
        // Photo-required types mark both the photo label and text3 with the required icon; the
        // tips icon is added on the right only when the type has a photo hint.
        if (bean.getIsPhoto() == 1) {
            isPhoto = true;
            if (photoExplain.isEmpty()) {
                textPhoto.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.required), null, null, null);
            } else {
                textPhoto.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.required), null, getResources().getDrawable(R.mipmap.tips), null);
            }
            text3.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.required), null, null, null);
        } else {
            isPhoto = false;
            if (photoExplain.isEmpty()) {
                textPhoto.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                textPhoto.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.tips), null);
            }
            text3.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        }
        // Replace the exception reasons with the new type's list; the panel stays hidden unless
        // the list is non-empty and the exception status (status2) is checked.
        childList.clear();
        childList.addAll(bean.getBusinessStatusInfoParentList());
        businessStatusAdapter.updateStatusList(childList);
        if (childList.size() == 0 || rgStatus.getCheckedRadioButtonId() != R.id.status2) {
            llException.setVisibility(View.GONE);
        } else {
            llException.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the screen for a new dynamic. If location permissions are already held it starts at
     * once; otherwise it requests them and starts only when every requested permission is granted.
     */
    public static void launch(Activity activity, String printorderid, String driverNo) {
        String[] param = StoragePaths.LOCATION_PERMISSIONS;
        if (Permissions.isGranted(activity, param)) {
            Intent intent = new Intent(activity, AddCarDynamicActivity.class);
            intent.putExtra("printorderid", printorderid);
            intent.putExtra("driverNo", driverNo);
            activity.startActivity(intent);
            return;
        }
        Permissions request = Permissions.with(activity);
        request.permission(param);
        request.interceptor(new PermissionDeniedHandler());
        request.request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (!all) {
                    return;
                }
                Intent intent = new Intent(activity, AddCarDynamicActivity.class);
                intent.putExtra("printorderid", printorderid);
                intent.putExtra("driverNo", driverNo);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Same flow as launch but also passes the dynamic to edit, which must be Serializable because
     * initViews reads it with getSerializableExtra.
     */
    public static void launchWithDynamicBean(Activity activity, String printorderid, String driverNo, OrderDetailBean.DataBean.TransportDynamicListBean dynamicBean) {
        String[] param = StoragePaths.LOCATION_PERMISSIONS;
        if (Permissions.isGranted(activity, param)) {
            Intent intent = new Intent(activity, AddCarDynamicActivity.class);
            intent.putExtra("printorderid", printorderid);
            intent.putExtra("driverNo", driverNo);
            intent.putExtra("dynamicBean", dynamicBean);
            activity.startActivity(intent);
            return;
        }
        Permissions request = Permissions.with(activity);
        request.permission(param);
        request.interceptor(new PermissionDeniedHandler());
        request.request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (!all) {
                    return;
                }
                Intent intent = new Intent(activity, AddCarDynamicActivity.class);
                intent.putExtra("printorderid", printorderid);
                intent.putExtra("driverNo", driverNo);
                intent.putExtra("dynamicBean", dynamicBean);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Loads the order detail into orderInfo and then chains into reloadData, so the type list is
     * only built once orderInfo exists.
     */
    private void loadData() {
        ApiManager.getService().getPrintOrderDetail(printorderid, driverNo)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.bindLifecycle(this))
                .subscribe(new Observer<OrderDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(OrderDetailBean orderDetailBean) {
                        orderInfo = orderDetailBean.getData();
                        // For a new dynamic the default type comes from the first entry of the
                        // existing list, taken as the latest; with no entries index is fixed at 0.
                        // When editing, titleId was already set in initViews.
                        if (dynamicBean == null) {

                            if (ValidationUtils.isListNotEmpty(orderDetailBean.getData().getTransportDynamicList())) {
                                //连续添加动态，取最新一条动态的类别作为默认
                                titleId = orderDetailBean.getData().getTransportDynamicList().get(0).getTitleId();
                            } else {
                                index = 0;
                            }
                        }
                        //重载下一个动态
                        reloadData();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Called by the picture-source popup: 0 opens the camera, 1 opens the gallery with up to 9
     * picks. Both stamp the current address text and time as a watermark, using the literal "定位失败"
     * when no address is shown yet.
     */
    @Override
    public void onSourceSelected(int type) {
        String showLocation = locationTv.getText().toString();
        if (showLocation.isEmpty()) {
            showLocation = "定位失败";
        }
        String showTime = DateUtils2.formatDateTime(new Date(System.currentTimeMillis()));

        switch (type) {
            case 0:
                // 调用水印相机
                PictureSelectorHelper.openCameraWithWatermark(this, showLocation, showTime);
                break;
            case 1:
                // 调用水印相册
                PictureSelectorHelper.openGalleryWithWatermark(this, 9, showLocation, showTime);
                break;
        }
    }


    /**
     * Fetches all dynamic types, resolves the preselected position, filters the list and hands it
     * to the adapter. Needs orderInfo, so it is only called from loadData.
     */
    private void reloadData() {
        ApiManager.getService().getDynamicStatus()
                .compose(RxSchedulers.bindLifecycle(this))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<DynamicTypeBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull DynamicTypeBean dynamicTypeBean) {
                        if (ValidationUtils.isListNotEmpty(dynamicTypeBean.getData())) {
                            // When adding, the type after the last used one is preselected, e.g.
                            // titleId found at i = 2 gives index 3; when editing the dynamic's own
                            // type i is used. If titleId is not found, index stays -1.
                            if (index == -1) {
                                for (int i = 0; i < dynamicTypeBean.getData().size(); i++) {
                                    if (titleId.equals(dynamicTypeBean.getData().get(i).getId())) {
                                        if (dynamicBean == null) {
                                            //新增时默认选中下一个动态
                                            index = i + 1;
                                            break;
                                        } else {
                                            index = i;
                                            break;
                                        }
                                    }
                                }
                            }
                            list.clear();
                            //运输状态为3时,只显示加气和停驶里程，并且index=0
                            if (orderInfo.getDriverNoState() == 3) {
                                for (int i = 0; i < dynamicTypeBean.getData().size(); i++) {
                                    if ("加气".equals(dynamicTypeBean.getData().get(i).getName()) || "停驶里程".equals(dynamicTypeBean.getData().get(i).getName())) {
                                        list.add(dynamicTypeBean.getData().get(i));
                                    }
                                }
                                index = 0;
                            } else {
                                list.addAll(dynamicTypeBean.getData());
                            }
                            // 新增时，已有加气动态则从类别中移除加气
                            if (dynamicBean == null) {
                                for (int i = 0; i < orderInfo.getTransportDynamicList().size(); i++) {
                                    if ("加气".equals(orderInfo.getTransportDynamicList().get(i).getStatusname())) {
                                        for (int j = 0; j < list.size(); j++) {
                                            if ("加气".equals(list.get(j).getName())) {
                                                list.remove(list.get(j));
                                                // the default type after it moves up one place
                                                if (j < index) {
                                                    index--;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // The third argument tells the adapter whether this is a new entry
                            // (dynamicBean == null).
                            adapter.updateData(list, index, dynamicBean == null);

                            // Scrolls so that one type before the selection stays visible: index 3
                            // scrolls to 2, while index 1, 0 or -1 all scroll to 0.
                            typeList.scrollToPosition(index - 1 > 0 ? index - 1 : 0);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Multipart upload path, used when no upload signature is available. Local media paths are
     * collected with their positions in mediaList1, sent in one request, and the returned paths
     * are written back before submit.
     */
    private void uploadMedia() {
        //添加
        filePath.clear();
        files.clear();
        fileIndex.clear();

        int totalSize = 0;
        for (int i = 0; i < mediaList1.size(); i++) {
            // Photos (type 0) are represented by their cover image path, videos by their video
            // path; remote entries are skipped so they are not uploaded again.
            String path = mediaList1.get(i).getType() == 0 ? mediaList1.get(i).getCoverImage() : mediaList1.get(i).getVideoUrl();
            if (!path.contains("http")) {
                filePath.add(new File(path));
                fileIndex.add(i);
            }
        }
        if (filePath.size() == 0) {
            //不上传，直接走点击提交
            submit();
            return;
        }

        for (File file : filePath) {
            totalSize += file.length();
            RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part image = MultipartBody.Part.createFormData("files", file.getName(), imageBody);
            files.add(image);
        }

        // 268435456 bytes is 256 × 1024 × 1024, the 256MB limit shown in the toast.
        if (totalSize > 268435456) {
            ToastUtils.showToast("文件不能超过256MB");
            return;
        }

        ApiManager.getService().uploadFiles(files)
                .compose(RxSchedulers.bindLifecycle(this))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ProgressObserver<UploadFileBean>(this, "上传中") {
                    @Override
                    public void onSuccess(UploadFileBean result) {
                        if (result.getCode() == 200) {
                            List<UploadFileBean.DataBean> dataList = result.getData();
                            // The server must return one path per uploaded file; any other count
                            // aborts without submitting.
                            if (dataList.size() != fileIndex.size()) {
                                ToastUtils.showToast("上传失败");
                                return;
                            }
                            // Returned paths are matched to media by order. Example: mediaList1
                            // [remote, local, local] gives fileIndex [1, 2]; j = 1 takes the first
                            // returned path and j = 2 the second, with both lists shrinking from
                            // the front.
                            for (int j = 0; j < mediaList1.size(); j++) {
                                if (!fileIndex.isEmpty() && fileIndex.get(0) == j) {
                                    String path = dataList.get(0).getFilePath();
                                    dataList.remove(0);
                                    fileIndex.remove(0);
                                    //把上传后的地址写回多媒体数组中
                                    if (mediaList1.get(j).getType() == 0) {
                                        mediaList1.get(j).setCoverImage(path);
                                    } else {
                                        mediaList1.get(j).setVideoUrl(path);
                                    }
                                }
                            }
                            submit();
                        } else {
                            ToastUtils.showToast("添加失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showToast("添加失败");

                    }
                });
    }

    /**
     * Builds the request body from the form and posts it to dydamic. On a 200 code the screen
     * closes; otherwise the server message is shown. Media must already hold remote paths at this
     * point.
     */
    private void submit() {
        AddCarDynamicBean addCarDynamicBean = new AddCarDynamicBean();
        // Editing keeps the original id and transport time; a new dynamic is stamped with the
        // current time.
        if (dynamicBean != null) {
            addCarDynamicBean.setId(dynamicBean.getId());
            addCarDynamicBean.setTransportTime(dynamicBean.getTransportTime());
        } else {
            addCarDynamicBean.setTransportTime(DateUtils2.formatDateTime(new Date(System.currentTimeMillis())));
        }
        // Maps the radio buttons to the server status: status0 → 0, status1 → 2, status2 → 1. Only
        // status 1 carries the exception reason id; initViews applies the reverse mapping when
        // editing.
        int checkedId = rgStatus.getCheckedRadioButtonId();
        switch (checkedId) {
            case R.id.status0:
            default:
                addCarDynamicBean.setStatus(0);
                break;
            case R.id.status1:
                addCarDynamicBean.setStatus(2);
                break;
            case R.id.status2:
                addCarDynamicBean.setStatus(1);
                addCarDynamicBean.setBusinessStatusInfoId(id);
                break;
        }
        addCarDynamicBean.setEnstrustid(orderInfo.getCarId());
        addCarDynamicBean.setEnstrusttype("car");
        addCarDynamicBean.setWorderId(orderInfo.getWorderId());
        addCarDynamicBean.setMiddleId(orderInfo.getMiddleId());
        addCarDynamicBean.setDriverNo(orderInfo.getDriverNo());
        addCarDynamicBean.setTitleId(titleId);
        addCarDynamicBean.setSort(sort);
        // Coordinates are sent as strings and are 0.0 if no location fix arrived.
        addCarDynamicBean.setLatitude(mLatitude + "");
        addCarDynamicBean.setLongitude(mLongitude + "");
        addCarDynamicBean.setMedias(GsonUtils.toJson(mediaList1));
        addCarDynamicBean.setLocation(locationTv.getText().toString());
        addCarDynamicBean.setContent(contentEt.getText().toString());
        addCarDynamicBean.setMileage(mileageEt.getText().toString());
        addCarDynamicBean.setMoneySteam(moneyEt.getText().toString());
        addCarDynamicBean.setFuelNumber(fuelEt.getText().toString());

        ApiManager.getService().postCarDynamic(dydamic, addCarDynamicBean)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.bindLifecycle(this))
                .subscribe(new ProgressObserver<ResponseBody>(this) {
                    @Override
                    public void onSuccess(ResponseBody body) {
                        try {
                            JSONObject jsonObject = new JSONObject(body.string());
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 200) {
                                finish();
                            } else {
                                ToastUtils.showToast(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showToast("保存失败");
                    }
                });
    }


    //待上传的本地文件及其在多媒体数组中的位置
    private List<File> filePath = new ArrayList<>();
    /**
     * Positions in mediaList1 of the files being uploaded, in the same order as filePath or
     * uploadedPaths; both upload paths consume it from the front.
     */
    private List<Integer> fileIndex = new ArrayList<>();
    //转换后的文件数组，用于上传
    private List<MultipartBody.Part> files = new ArrayList<>();

    /**
     * Local paths still waiting for the one-by-one upload; the head is the file currently
     * uploading.
     */
    private List<String> uploadedPaths = new ArrayList<>();
    /**
     * Created on first use in the submit handler and reused for later submits.
     */
    private FileUploader fileUploader = null;


    /**
     * Progress from FileUploader for the current file. A count not larger than the previous one is
     * taken as a new file starting, so the previous file's total moves into upload_extend_bytes.
     * Example: 3MB, 5MB, then 1MB for the next file gives extend = 5MB and progress 6MB.
     */
    @Override
    public void onUploadProgress(long bytes, long total) {

        if (bytes <= upload_last_bytes) {
            upload_extend_bytes += upload_last_bytes;
        }

        upload_last_bytes = bytes;

        dialog.setProgress((int) ((upload_extend_bytes + upload_last_bytes) / 1024 / 1024));

        LogUtils.logError("uploadBytes=", bytes + "  " + (upload_last_bytes + upload_extend_bytes) / 1024 / 1024);
    }

    @Override
    public void onMediaDelete(MediaBean mediaBean) {
        textPhoto.setText("现场照片(上传" + mediaList1.size() + "/9)");
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_car;
    }

    /**
     * Reads the launch extras, starts location for a new dynamic, wires all views and the submit
     * checks, starts loadData, and for editing fills the form from dynamicBean.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        //初始化视频上传
        initSDK();
        printorderid = getIntent().getStringExtra("printorderid");
        driverNo = getIntent().getStringExtra("driverNo");
        dynamicBean = (OrderDetailBean.DataBean.TransportDynamicListBean) getIntent().getSerializableExtra("dynamicBean");
        // Location is only requested when adding; an edited dynamic keeps its stored coordinates
        // and address.
        if (dynamicBean == null) {
            //是否是新增
            //开始获取当前位置
            try {
                //初始化client
                mlocationClient = new AMapLocationClient(this.getApplicationContext());


                //设置定位监听
                mlocationClient.setLocationListener(this);
                mLocationOption = new AMapLocationClientOption();
                LocationOptionsConfig.configure(mLocationOption);
                if (mlocationClient != null) {
                    mlocationClient.setLocationOption(mLocationOption);
                    // stopLocation before startLocation restarts a request that may already be
                    // running.
                    mlocationClient.stopLocation();
                    mlocationClient.startLocation();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        titleLayout = findViewById(R.id.titleLayout);
        rgStatus = findViewById(R.id.rg_status);
        // The listener is set before llException is looked up; it only fires on later checks, by
        // which time llException is assigned.
        rgStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.status0:
                    case R.id.status1:
                        llException.setVisibility(View.GONE);
                        break;
                    case R.id.status2:
                        // The exception panel opens only when the selected type has exception
                        // reasons.
                        if (childList.size() != 0) {
                            llException.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        });

        llException = findViewById(R.id.ll_exception);
        businessList = findViewById(R.id.business);
        businessLayoutManager = new LinearLayoutManager(this);

        businessList.setLayoutManager(businessLayoutManager);
        // The adapter starts with the empty id; editing later calls setFilterId with the stored
        // reason.
        businessStatusAdapter = new BusinessStatusAdapter(this, childList, id);
        businessStatusAdapter.setOnCheckListener(new BusinessStatusAdapter.OnCheckListener() {
            @Override
            public void onChecked(String child) {
                id = child;

            }
        });
        businessList.setAdapter(businessStatusAdapter);
        typeList = findViewById(R.id.type);
        //动态类别横向排列
        typeLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        typeList.setLayoutManager(typeLayoutManager);

        adapter = new DynamicTypeAdapter(this, list);
        adapter.setOnItemClickListener(this);
        typeList.setAdapter(adapter);
        mileageLayout = findViewById(R.id.mileage_layout);
        mileageEt = findViewById(R.id.mileage_et);
        mileageEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        moneyLayout = findViewById(R.id.money_layout);
        moneyEt = findViewById(R.id.money_et);
        moneyEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        fuelLayout = findViewById(R.id.fuel_layout);
        fuelEt = findViewById(R.id.fuel_et);
        fuelEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        text3 = findViewById(R.id.text3);
        contentEt = findViewById(R.id.content_et);
        textPhoto = findViewById(R.id.textI);
        textPhoto.setOnClickListener(this);
        findViewById(R.id.imAdd).setOnClickListener(this);
        //设置多媒体列表
        mediaList = findViewById(R.id.mediaList);
        mediaLayoutManager = new LinearLayoutManager(this);
        mediaLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mediaList.setLayoutManager(mediaLayoutManager);
        mediaAdapter = new MediaAdapter(this, mediaList1);
        mediaAdapter.setOnDeleteClickListener(this);
        mediaList.setAdapter(mediaAdapter);
        findViewById(R.id.location_iv).setOnClickListener(this);
        locationTv = findViewById(R.id.location_tv);
        findViewById(R.id.title_back).setOnClickListener(this);
        // Debounced to stop repeated taps from starting several uploads. Checks run in order:
        // type, order info, content when photos are required, exception reason, address, then at
        // least one media when photos are required.
        findViewById(R.id.submit).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (titleId == null) {
                    ToastUtils.showToast("动态类别获取失败");
                    return;
                }
                if (orderInfo == null) {
                    ToastUtils.showToast("订单信息获取失败");
                    return;
                }
                if (isPhoto && contentEt.getText().toString().isEmpty()) {
                    ToastUtils.showToast("请输入动态内容");
                    return;
                }
                if (id.isEmpty() && childList.size() != 0 && rgStatus.getCheckedRadioButtonId() == R.id.status2) {
                    ToastUtils.showToast("请选择异常问题");
                    return;
                }
                if (locationTv.getText().toString().isEmpty()) {
                    ToastUtils.showToast("请获取所在位置");
                    return;
                }
                if (isPhoto) {
                    if (mediaList1.size() == 0) {
                        ToastUtils.showToast("请上传现场照片");
                        return;
                    }
                }
                // An empty signature means initSDK could not build one, so the multipart path is
                // used; otherwise local files are uploaded one by one through FileUploader.
                if (sign.isEmpty()) {
                    uploadMedia();
                } else {
                    fileIndex.clear();
                    uploadedPaths.clear();
                    for (int i = 0; i < mediaList1.size(); i++) {
                        String path = mediaList1.get(i).getType() == 0 ? mediaList1.get(i).getCoverImage() : mediaList1.get(i).getVideoUrl();
                        if (!path.contains("http")) {
                            uploadedPaths.add(path);
                            fileIndex.add(i);
                        }
                    }
                    if (uploadedPaths.size() == 0) {
                        //不上传，直接走点击提交
                        submit();
                        return;
                    }
                    if (fileUploader == null) {
                        fileUploader = new FileUploader(getApplicationContext(), "independence_android");
                        // 设置监听
                        fileUploader.setListener(AddCarDynamicActivity.this);
                    }
                    // Sizes are summed to show the total in the dialog title with two decimals and
                    // to set the dialog max in whole megabytes, which onUploadProgress matches.
                    int totalSize = 0;
                    for (int i = 0; i < uploadedPaths.size(); i++) {
                        File file = new File(uploadedPaths.get(i));
                        totalSize += file.length();
                    }
                    // Progress counters are reset so a second submit does not continue the
                    // previous totals.
                    upload_last_bytes = 0;
                    upload_extend_bytes = 0;

                    dialog.setTitle("上传文件中：" + String.format("%.2f", (double) totalSize / 1024 / 1024) + "MB");
                    dialog.setMax(totalSize / 1024 / 1024);
                    dialog.show();
                    uploadNextFile();
                }


            }
        });
        // Loads the order and then the types; the edit fields below are filled while that request
        // runs.
        loadData();
        if (dynamicBean == null) {
            dydamic = "blade-workorder/printCarOrderApp/addCarDynamic";
        } else {
            dydamic = "blade-workorder/printCarOrderApp/updateCarDynamic";
            titleLayout.setText("编辑动态信息");
            // titleId set here lets reloadData preselect the edited dynamic's own type.
            titleId = dynamicBean.getTitleId();
            mileageEt.setText(dynamicBean.getMileage());
            moneyEt.setText(dynamicBean.getMoneySteam());
            fuelEt.setText(dynamicBean.getFuelNumber());

            // Reverse of the mapping in submit: server status 1 → status2, 2 → status1, anything
            // else → status0.
            switch (dynamicBean.getStatus()) {
                case 1:
                    rgStatus.check(R.id.status2);

                    break;
                case 2:
                    rgStatus.check(R.id.status1);
                    break;
                default:
                    rgStatus.check(R.id.status0);
                    break;
            }
            if (!dynamicBean.getBusinessStatusInfoId().isEmpty()) {
                id = dynamicBean.getBusinessStatusInfoId();
                businessStatusAdapter.setFilterId(id);
            }
            contentEt.setText(dynamicBean.getContent());
            String medias = dynamicBean.getMedias();
            // Stored media are JSON with remote paths, so they are not uploaded again on submit.
            mediaList1.addAll(GsonUtils.fromJsonArray(medias, MediaBean.class));
            mediaAdapter.setMedia(mediaList1, true);
            textPhoto.setText("现场照片(上传" + mediaList1.size() + "/9)");
            locationTv.setText(dynamicBean.getTransportLocation());
            mLatitude = dynamicBean.getLatitude();
            mLongitude = dynamicBean.getLongitude();
        }

    }

    /**
     * Registers the network-state receiver once, prepares the non-cancelable horizontal progress
     * dialog and builds the upload signature if none exists. If building fails, sign stays empty
     * and submit falls back to the multipart upload.
     */
    private void initSDK() {
        // 注册网络监听广播
        if (tvcNetWorkStateReceiver == null) {
            tvcNetWorkStateReceiver = new TVCNetWorkStateReceiver();
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(tvcNetWorkStateReceiver, filter);
        }
        dialog = new ProgressDialog(this);
        dialog.setCancelable(false);//点击屏幕不消失
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

        if (TextUtils.isEmpty(sign)) {
            UploadSignatureBuilder uploadSignatureBuilder = new UploadSignatureBuilder();
            uploadSignatureBuilder.setSecretId("YOUR_SECRET_ID");
            uploadSignatureBuilder.setSecretKey("YOUR_SECRET_KEY");
            uploadSignatureBuilder.setTimestamp(System.currentTimeMillis() / 1000);
            // The timestamp is in seconds, the nonce a random non-negative int, and 60 * 60 * 24 *
            // 2 = 172800 seconds, so the signature lasts two days.
            uploadSignatureBuilder.setNonce(new SecureRandom().nextInt(Integer.MAX_VALUE));
            uploadSignatureBuilder.setExpireSeconds(60 * 60 * 24 * 2);
            try {
                //App本地计算签名，可能存在密钥泄露风险
                sign = uploadSignatureBuilder.build();
            } catch (Exception e) {
                LogUtils.logError("signature : ", "获取签名失败");
                e.printStackTrace();
            }
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:

                this.finish();
                break;
            // The photo label opens the hint popup only when the selected type has a hint; the
            // popup is created once and anchored below the label.
            case R.id.textI: {
                if (photoExplain.isEmpty()) {
                    return;
                }
                if (tipsPop == null) {
                    tipsPop = new TipsPop(this);
                    tipsPop.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.START | Gravity.BOTTOM);
                    tipsPop.setBackgroundColor(0);
                }
                tipsPop.setMessage(photoExplain);

                tipsPop.showPopupWindow(textPhoto);
                break;
            }
            // Relocating is allowed only for a new dynamic, since mlocationClient is only created
            // in that case.
            case R.id.location_iv: {
                if (dynamicBean == null) {
                    mlocationClient.stopLocation();
                    mlocationClient.startLocation();

                } else {
                    ToastUtils.showToast("位置无法修改");
                }
                break;
            }

            // Opens the camera/gallery chooser, created once; its choice comes back through
            // onSourceSelected.
            case R.id.imAdd:
                if (uploadPicturePop == null) {
                    uploadPicturePop = new UploadPicturePop(this);
                    uploadPicturePop.setHint("现场照片");
                    uploadPicturePop.setPopupGravity(Gravity.BOTTOM);
                    uploadPicturePop.setOnFilePopClickListener(this);
                }
                uploadPicturePop.showPopupWindow();
                break;
        }
    }


    /**
     * Handles picker results for either of the two request codes. Videos keep their real path with
     * the thumbnail as cover (type 1); photos use the watermarked path (type 0). Entries beyond
     * the ninth are dropped.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 188 || requestCode == 909) {
                List<LocalMedia> watermarkedResult = PictureSelector.obtainSelectorList(data);

                for (int i = 0; i < watermarkedResult.size(); i++) {
                    String path;
                    if ("video/mp4".equals(watermarkedResult.get(i).getMimeType())) {
                        path = watermarkedResult.get(i).getRealPath();
                    } else {
                        //使用水印照片
                        path = watermarkedResult.get(i).getWatermarkPath();
                    }

                    MediaBean mediaBean = new MediaBean();
                    if ("video/mp4".equals(watermarkedResult.get(i).getMimeType())) {
                        mediaBean.setType(1);
                        mediaBean.setCoverImage(watermarkedResult.get(i).getVideoThumbnailPath());
                        mediaBean.setVideoUrl(path);
                        mediaBean.setDuration(watermarkedResult.get(i).getDuration());
                    } else {
                        mediaBean.setType(0);
                        mediaBean.setCoverImage(path);
                    }
                    if (mediaList1.size() < 9) {
                        mediaList1.add(mediaBean);
                    }
                }
                textPhoto.setText("现场照片(上传" + mediaList1.size() + "/9)");
                mediaAdapter.setMedia(mediaList1, true);

            }
        }
    }

    private void unregisterNetworkReceiver() {
        // 取消注册网络监听广播
        if (tvcNetWorkStateReceiver != null) {
            unregisterReceiver(tvcNetWorkStateReceiver);
        }
    }

    /**
     * Stops and releases the location client and unregisters the network receiver before the base
     * teardown.
     */
    @Override
    public void onDestroy() {
        //停止定位
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.unRegisterLocationListener(this);
            mlocationClient.onDestroy();

        }
        mlocationClient = null;
        mLocationOption = null;
        unregisterNetworkReceiver();


        super.onDestroy();
    }


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation == null) {
            return;
        }
        mLongitude = amapLocation.getLongitude();
        mLatitude = amapLocation.getLatitude();
        locationTv.setText(amapLocation.getAddress());
        LogUtils.logError("location", mLongitude + " / " + mLatitude + " / " + amapLocation.getAddress());
    }

    /**
     * Result of one FileUploader upload. On code 0 the remote path is written into the media at
     * the head of fileIndex, then the next file starts, or submit runs after the last one. Any
     * other code stops the chain.
     */
    @Override
    public void onUploadResult(UploadResult result) {
        if (result.code == 0) {
            String path = result.path;
            // This local index is the media position and shadows the type-position field of the
            // same name.
            int index = fileIndex.get(0);
            for (int j = 0; j < mediaList1.size(); j++) {
                if (index == j) {
                    fileIndex.remove(0);
                    //把上传后的地址写回多媒体数组中
                    if (mediaList1.get(j).getType() == 0) {
                        mediaList1.get(j).setCoverImage(path);
                    } else {
                        mediaList1.get(j).setVideoUrl(path);
                    }
                    break;
                }
            }
            // uploadedPaths and fileIndex are both popped at the head, which keeps them aligned
            // for the next file.
            uploadedPaths.remove(0);
            if (uploadedPaths.size() > 0) {
                uploadNextFile();
            } else {
                dialog.dismiss();
                submit();
            }
        } else {
            dialog.dismiss();
            ToastUtils.showToast("文件上传失败,错误码:" + result.code);
        }
    }

    /**
     * Uploads the head of uploadedPaths with the current signature; onUploadResult pops the head
     * when it finishes and calls this method again.
     */
    private void uploadNextFile() {
        // 创建上传参数
        UploadParams params = new UploadParams();
        params.signature = sign;
        params.filePath = uploadedPaths.get(0);
        params.listener = new UploadListenerWrapper(AddCarDynamicActivity.this);
        // 启动上传
        int ret = fileUploader.upload(params);
        // A non-zero return means this upload did not start. No result callback is expected, so
        // the progress dialog is closed here.
        if (ret != 0) {
            dialog.dismiss();
            ToastUtils.showToast("文件上传失败，错误码：" + ret);
        }
    }

}
