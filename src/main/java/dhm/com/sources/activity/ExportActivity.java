/*
 * Shows a paged, pull-to-refresh list of export log entries for the stored user; tapping an entry
 * fetches that entry's customers and writes them to an .xls file on external storage. Both
 * requests go through one PressenterImpl and return to requesta, which tells them apart by
 * response class. A first-page list reply replaces beanList, later ones append, and each success
 * advances page. Customer records become ProjectBean rows before ExcelUtils writes them.
 */
package dhm.com.sources.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import dhm.com.sources.R;
import dhm.com.sources.adapter.ExportAdapter;
import dhm.com.sources.base.BaseActivity;
import dhm.com.sources.base.Presenter.PressenterImpl;
import dhm.com.sources.base.netWork.LoginContract;
import dhm.com.sources.entity.ExportCustomerBean;
import dhm.com.sources.entity.ExportListBean;
import dhm.com.sources.entity.ProjectBean;
import dhm.com.sources.utils.ExcelUtils;
import dhm.com.sources.utils.SpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExportActivity extends BaseActivity implements LoginContract.IView {
    @BindView(R.id.recy)
    XRecyclerView recy;
    /**
     * Next page to request, starting at 1; it advances only after a successful list reply, so a
     * failed or rejected load-more asks for the same page again.
     */
    private int page = 1;
    private PressenterImpl pressenter;
    private String uid;
    private ExportAdapter adapter;
    /**
     * Null until the first successful page; item taps index into it by adapter position.
     */
    private List<ExportListBean.DataBean> beanList;
    /**
     * Only permissions[0], the read permission, is checked before exporting; both are requested
     * when it is missing.
     */
    String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private int REQUEST_PERMISSION_CODE = 1000;
    private String filePath = "/sdcard/AndroidExcelDemo";
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Must run first: it fills recy from the layout, which every line below uses.
        ButterKnife.bind(this);
        pressenter = new PressenterImpl();
        // Attaches this activity as the presenter's view; requesta and fail are its callbacks for
        // both requests.
        pressenter.attachView(this);
        uid = SpUtils.getString(this, "uid");
        page = 1;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(linearLayoutManager);
        recy.setLoadingMoreEnabled(true);
        recy.setPullRefreshEnabled(true);
        // Pull-down resets page to 1 so the next reply replaces the list; load-more sends the
        // current page, whose rows requesta appends.
        recy.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getdata();
            }

            @Override
            public void onLoadMore() {
                getdata();
            }
        });
        adapter = new ExportAdapter(this);
        // A tap requests the customers stored under that entry's export_id; the ExportCustomerBean
        // reply drives the file export in requesta.
        adapter.setdeleteClick(new ExportAdapter.OnClick() {
            @Override
            public void item(int positon) {
                Map<String, String> map = new HashMap<>();
                map.put("token", "YOUR_API_TOKEN");
                map.put("uid", uid);
                map.put("export_id", beanList.get(positon).getExport_id() + "");
                pressenter.sendMessage(ExportActivity.this,
                        "/appapi/customercollect/export_log_customer", map, ExportCustomerBean.class);
            }
        });
        recy.setAdapter(adapter);
        getdata();
    }

    private void getdata() {
        Map<String, String> map = new HashMap<>();
        map.put("token", "YOUR_API_TOKEN");
        map.put("uid", uid);
        map.put("page", page + "");
        pressenter.sendMessage(ExportActivity.this,
                "/appapi/customercollect/export_log", map, ExportListBean.class);
    }

    @Override
    public void requesta(Object response) {
        // Dispatch on response type, since list pages and customer exports share this one
        // callback.
        if (response instanceof ExportListBean) {
            ExportListBean exportListBean = (ExportListBean) response;
            if (exportListBean.getCode() == 1) {
                // Example: the first reply on page 1 replaces beanList and sets page to 2;
                // load-more then sends page 2, its rows are appended and page becomes 3; a
                // pull-down resets page to 1 and the next reply replaces everything.
                if (page == 1) {
                    beanList = exportListBean.getData();
                }else {
                    beanList.addAll(exportListBean.getData());
                }
                adapter.setList(beanList);
                page = page + 1;
            }
            // Run whatever the reply code, so neither the refresh header nor the load-more footer
            // keeps spinning.
            recy.refreshComplete();
            recy.loadMoreComplete();
        }else if (response instanceof ExportCustomerBean) {
            ExportCustomerBean exportCustomerBean = (ExportCustomerBean) response;
            if (exportCustomerBean.getCode() == 1) {
                // The runtime check runs from API 23, where runtime permissions begin. Below it the
                // export proceeds without checking.
                if (Build.VERSION.SDK_INT >= 23) {
                    int readPermission = ContextCompat.checkSelfPermission(ExportActivity.this, permissions[0]);
                    if (readPermission == PackageManager.PERMISSION_GRANTED) {
                        // The dialog is dismissed on both the empty-data return and the success
                        // path below.
                        showProgressDialog();
                        File file = new File(filePath);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        //excel文件名
                        String fileName = "demo"+".xls";
                        //sheet名
                        String sheetName = "demoSheetName";
                        // The header columns line up with the name, phone and address each
                        // ProjectBean receives in the loop.
                        String[] title = { "公司名称","联系方式","地址"};

                        List<ProjectBean> dataList =new ArrayList<ProjectBean>();
                        for (int i = 0; i < exportCustomerBean.getData().size(); i++) {
                            ProjectBean bean = new ProjectBean();
                            bean.setName(exportCustomerBean.getData().get(i).getCompany_name());
                            bean.setPhone(exportCustomerBean.getData().get(i).getTel());
                            bean.setAddress(exportCustomerBean.getData().get(i).getAddress());
                            dataList.add(bean);
                        }
                        // No customers: a toast, then return; the directory may already exist by
                        // now, but no workbook is written.
                        if (dataList.size() == 0) {
                            Toast.makeText(this, "请选择商家", Toast.LENGTH_SHORT).show();
                            dissmissProgressDialog();
                            return;
                        }
                        // The file name is fixed, so every export targets
                        // /sdcard/AndroidExcelDemo/demo.xls.
                        String exportPath = filePath+"/"+fileName;
                        // Both ExcelUtils calls take the same path: initExcel gets the sheet name
                        // and titles, then writeObjListToExcel gets the rows.
                        ExcelUtils.initExcel(exportPath, sheetName, title);
                        ExcelUtils.writeObjListToExcel(dataList, exportPath, this);
                        dissmissProgressDialog();
                        Toast.makeText(this, "excel已导出至："+exportPath, Toast.LENGTH_SHORT).show();
                    } else {
                        // Without read permission, both permissions are requested under
                        // REQUEST_PERMISSION_CODE and this reply's customers are not written.
                        requestPermissions(permissions, REQUEST_PERMISSION_CODE);
                    }
                } else {
                    // Below API 23 the granted-branch steps run unchanged.
                    showProgressDialog();
                    File file = new File(filePath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    //excel文件名
                    String fileName = "demo"+".xls";
                    //sheet名
                    String sheetName = "demoSheetName";
                    String[] title = { "公司名称","联系方式","地址"};

                    List<ProjectBean> dataList =new ArrayList<ProjectBean>();
                    for (int i = 0; i < exportCustomerBean.getData().size(); i++) {
                        ProjectBean bean = new ProjectBean();
                        bean.setName(exportCustomerBean.getData().get(i).getCompany_name());
                        bean.setPhone(exportCustomerBean.getData().get(i).getTel());
                        bean.setAddress(exportCustomerBean.getData().get(i).getAddress());
                        dataList.add(bean);
                    }
                    if (dataList.size() == 0) {
                        Toast.makeText(this, "请选择商家", Toast.LENGTH_SHORT).show();
                        dissmissProgressDialog();
                        return;
                    }
                    String exportPath = filePath+"/"+fileName;
                    ExcelUtils.initExcel(exportPath, sheetName, title);
                    ExcelUtils.writeObjListToExcel(dataList, exportPath, this);
                    dissmissProgressDialog();
                    Toast.makeText(this, "excel已导出至："+exportPath, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void fail(String msg) {
        // Ends both indicators as a reply does; page is untouched, so the next load retries the
        // same page.
        recy.refreshComplete();
        recy.loadMoreComplete();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_export;
    }
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
    private ProgressDialog progDialog = null;// 搜索时进度条
    private void showProgressDialog() {
        if (progDialog == null)
            progDialog = new ProgressDialog(this);
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        // Not cancelable, so the user cannot dismiss it mid-export.
        progDialog.setCancelable(false);
        progDialog.setMessage("正在搜索...");
        progDialog.show();
    }

    /**
     * 隐藏进度条
     */
    private void dissmissProgressDialog() {
        // Guards the case where no dialog was ever created.
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }
}
