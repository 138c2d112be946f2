/*
 * Lets the user drill down a category tree fetched from the server and pick one product, which is
 * returned to the caller. Each loadProducts response replaces currentItems with that level's
 * categories, then its products, and feeds them to the list. Tapping a category loads its children
 * and adds a crumb to selectedPath, shown in a horizontal strip; tapping a crumb reloads that
 * level and drops the crumbs from it onward. Tapping a product finishes with the choice. The root
 * '请选择' entry stays as the last element of selectedPath, and both click handlers rely on that.
 */
package com.elneto.esh.activity.common;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ProductAdapter;
import com.elneto.esh.adapter.common.ProductRecycleAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：产品选择界面
 */
public class ChooseProductActivity extends BaseAnnotationActivity
        implements ProductRecycleAdapter.OnItemClickListener {

    ListView mListView;
    RecyclerView mRecyclerView;
    ImageView mImgNodata;
    TitleLayout tl;
    /**
     * Each crumb holds the name of a chosen category and the ID of the level it was chosen from,
     * so reloading a crumb's ID lists that category and its siblings.
     */
    List<ProductNewBean.ResultValueBean.Bean> selectedPath = new ArrayList<>();
    /**
     * Items of the level now shown, categories before products; list click positions index into
     * it, and it is the list handed to productAdapter.
     */
    List<ProductNewBean.ResultValueBean.Bean> currentItems=new ArrayList<>();

    private Preferences preferences;
    private String userId;
    private ProductAdapter productAdapter;
    private ProductRecycleAdapter productRecycleAdapter;

    @Override
    public void addListneer() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // onSuccess sets type 3 on products and 2 on categories, so any entry that is not
                // a product is drilled into.
                if (currentItems.get(position).getTypeInt()==3){

                  finishWithSelection(currentItems.get(position));

                }else {

                  //请求数据
                  loadProducts(userId, currentItems.get(position).getID());
                  //选中条目记录
                  ProductNewBean.ResultValueBean.Bean bean=new ProductNewBean.ResultValueBean.Bean();
                  bean.setName(currentItems.get(position).getName());
                  // The crumb stores the parent ID, not the clicked ID, so tapping it later lists
                  // the level where this category was picked.
                  bean.setID(currentItems.get(position).getParentID());
                  // Inserting at size()-1 keeps the root last: [请选择] becomes [A, 请选择], then
                  // choosing B under A gives [A, B, 请选择].
                  selectedPath.add(selectedPath.size()-1,bean);
                  productRecycleAdapter.setData(selectedPath);
                  mRecyclerView.scrollToPosition(selectedPath.size() - 1);

               }

            }
        });

    }

    @Override
    public void initData() {

        preferences = new Preferences(mContext);
        // The service space id is the userId value of every request; addRootItem, called next,
        // uses productRecycleAdapter, so initView must already have run.
        userId = preferences.getServiceSpaceId();

        //加载根节点下的分类和产品
        loadProducts(userId, "0");

        //添加根节点
        addRootItem();

    }

    @Override
    public void initView() {
        tl.setRightTextVisible(false);

        productAdapter = new ProductAdapter(mContext);
        mListView.setAdapter(productAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // A horizontal layout makes the RecyclerView a one-row breadcrumb strip.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);

        productRecycleAdapter = new ProductRecycleAdapter(mContext);
        mRecyclerView.setAdapter(productRecycleAdapter);

        productRecycleAdapter.setOnItemClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_product;
    }

    /**
     * 添加root节点
     */
    private void addRootItem() {

        ProductNewBean.ResultValueBean.Bean bean = new ProductNewBean.ResultValueBean.Bean();
        bean.setName("请选择");
        bean.setID("0");
        bean.setChecked(true);
        selectedPath.add(bean);
        productRecycleAdapter.setData(selectedPath);

    }

    /**
     * @param userId     服务商id
     * @param categoryId 选中节点id
     *                   获取节点下一层级的分类和产品
     */
    private void loadProducts(String userId, String categoryId) {

        // A categoryId of "0" requests the top level, matching the ID given to the root crumb.
        String url = ConstantValue.getCategoryAndProductListUrl + userId + "&categoryId=" + categoryId;


        // The dialog shown here is hidden again in onFinished.
        showLoadingDialog();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                // The old level is cleared only once a response succeeds, so on a failed request
                // the list keeps its previous content.
                currentItems.clear();
                ProductNewBean productNewBean = new Gson().fromJson(result, ProductNewBean.class);
                List<ProductNewBean.ResultValueBean.Bean> products = productNewBean.getResultValue().getProduct();
                List<ProductNewBean.ResultValueBean.Bean> categgorys = productNewBean.getResultValue().getCategory();
                if (categgorys!=null){
                    for (int i = 0; i <categgorys.size(); i++) {

                        categgorys.get(i).setTypeInt(2);
                    }
                    currentItems.addAll(categgorys);
                }
                if (products != null) {
                    for (int i = 0; i < products.size(); i++) {

                        products.get(i).setTypeInt(3);
                    }
                    currentItems.addAll(products);
                }

                // An empty level, including one where both lists are null, swaps the list for the
                // no-data image.
                boolean hasNodata = currentItems==null || currentItems.size()==0;
                mImgNodata.setVisibility(hasNodata?View.VISIBLE:View.GONE);
                mListView.setVisibility(hasNodata?View.GONE:View.VISIBLE);

                productAdapter.setData(currentItems);

            }

        });

    }

    /**
     * @param position 点击条目的下标
     *                 点击路径条目，重新请求该层级的列表
     */

    @Override
    public void onItemClick5(int position) {

        // Tapping the root crumb does nothing.
        if (selectedPath.get(position).getName().contains("请选择"))
            return;

        //发送数据请求
        loadProducts(userId, selectedPath.get(position).getID());

        //移除点击项及其后的路径条目（保留最后的根节点）
        List<ProductNewBean.ResultValueBean.Bean> subList = selectedPath.subList(position, selectedPath.size() - 1);
        // Clearing the subList view removes positions position to size-2 from selectedPath itself:
        // tapping A in [A, B, 请选择] leaves [请选择], and the level reloads with A's stored ID "0".
        subList.clear();
        productRecycleAdapter.setData(selectedPath);

        mRecyclerView.scrollToPosition(selectedPath.size() - 1);


    }

    private void finishWithSelection(ProductNewBean.ResultValueBean.Bean bean) {

        KeyValueBean.ObjArrayEntity objArrayEntity = new KeyValueBean.ObjArrayEntity();
        objArrayEntity.setKey(bean.getID());
        // The key is the product ID and the value joins name and type with a hyphen; the category
        // ID travels as a separate extra.
        objArrayEntity.setValue(bean.getName() + "-" + bean.getType());
        Intent intent = new Intent();
        intent.putExtra("productCategoryIdFlag",bean.getCategoryID());
        intent.putExtra("Data", objArrayEntity);
        setResult(Activity.RESULT_OK, intent);
        finish();

    }


}
