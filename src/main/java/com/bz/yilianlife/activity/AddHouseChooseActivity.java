/*
 * Lets the user pick a region from a server list sorted by pinyin, with a letter index bar for
 * jumping and a search box for filtering by name. The first load and every search (keyboard search
 * action or search button) call postSecondItem. That method rebuilds the Person list from the
 * response and hands it to initData2, which sorts it, shows it and wires up the listeners. Picking
 * a row returns its name, id and config to the caller with RESULT_OK and finishes the screen.
 */
package com.bz.yilianlife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.MyAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.Person;
import com.bz.yilianlife.bean.XiaoQuNameListBan;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.view.IndexView;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class AddHouseChooseActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.recycler_view)
    ListView recycler_view;
    @BindView(R.id.words)
    IndexView indexView;
    @BindView(R.id.tv)
    TextView textView;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.search_edit)
    EditText search_edit;
    @BindView(R.id.text_search)
    TextView text_search;

    /**
     * Posts the delayed hide of the large index letter on the main thread.
     */
    private Handler handler = new Handler();
    MyAdapter adapter;
    private List<Person> list;
    XiaoQuNameListBan listBan;
    List<XiaoQuNameListBan.ResultBean> bBean;
    /**
     * Sent as name: empty on the first load from initData, later taken from the search box.
     */
    String search_name = "";
    @Override
    public int setCotentLayout() {
        return R.layout.activity_add_house_choose;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        search_edit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                // The keyboard search trims the text; the search button sends it untrimmed.
                search_name = search_edit.getText().toString().trim();
                postSecondItem();
                return true;
            }
            return false;
        });
    }

    @Override
    public void initData() {
        postSecondItem();
    }

    @Override
    @OnClick({R.id.img_back, R.id.text_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.text_search:
                search_name = search_edit.getText().toString();
                postSecondItem();
                break;
        }
    }
    //更新的中间提示的字
    private void updateWord(String words) {
        textView.setText(words);
            textView.setVisibility(View.VISIBLE);
            //每次更新字母的时候,都要移除上一次发送的消息
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    textView.setVisibility(View.GONE);
                }
            }, 500);
    }
    /**
     * Scans from the top for the first person whose header word equals words and scrolls there.
     * Because initData2 sorted the list, that match is the start of the letter's group. With no
     * match, the list stays where it is.
     */
    private void updateListView(String words) {
        for (int i=0;i<list.size();i++){
            //获取Person中的headerWord
            String sortStr=list.get(i).getHeaderWord();
            if(words.equals(sortStr)){
                recycler_view.setSelection(i);//选择到首字母出现的位置
                return;
            }
        }
    }
    public void postSecondItem() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // later is always sent empty.
        map.put("later", "");
        map.put("name", ""+search_name);
        postData("api/user/ylCommunityUser/getRegionListForAndroid", map, new StringCallbackDialog(this) {


            @Override
            public void onSuccess(Response<String> response) {
                Log.d("111111", "---------------------小区搜索--------------------------" + response.body().toString());
                listBan = new GsonUtils().gsonToBean(response.body().toString(), XiaoQuNameListBan.class);
                if (listBan.getCode() == Constants.SUCCESS_CODE) {
                    // A fresh list replaces the old one on each success, so the listeners that
                    // read list see the new results. A non-success code leaves the previous list
                    // and adapter in place.
                    list = new ArrayList<Person>();
                    bBean = listBan.getResult();
                    for (int i = 0; i < bBean.size(); i++) {
                        list.add(new com.bz.yilianlife.bean.Person(bBean.get(i).getName()
                                , ""+bBean.get(i).getId(),bBean.get(i).config));
                    }
                    initData2();
                }
            }
        });
    }
    private void initData2() {
        // Sorting by pinyin groups entries with the same header word together; updateListView and
        // the scroll sync depend on this.
        Collections.sort(list, new Comparator<Person>() {
            @Override
            public int compare(Person o1, Person o2) {
                return o1.getPinyin().compareTo(o2.getPinyin());
            }
        });
        // A new adapter and new listeners are installed on every load.
        adapter = new MyAdapter(getApplicationContext(),list);
        recycler_view.setAdapter(adapter);
        recycler_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Returns x_name, x_id and config as strings; the size check stops a click from
                // reading an empty list.
                if (list.size()>0){
                    String name = list.get(i).getName();
                    String actor_id=list.get(i).getActor_id();
                    Intent intent=new Intent();
                    intent.putExtra("x_name",""+name);
                    intent.putExtra("x_id",""+actor_id);
                    intent.putExtra("config",""+list.get(i).config);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });
        indexView.setOnWordsChangeListener(new IndexView.onWordsChangeListener() {
            @Override
            public void wordsChange(String words) {
                updateWord(words);
                updateListView(words);
            }
        });
        recycler_view.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Keeps the index bar's highlighted letter on the first visible row's header word;
                // this is skipped when the result list is empty.
                if (list.size() > 0) {
                    indexView.setTouchIndex(list.get(firstVisibleItem).getHeaderWord());
                }
            }
        });
    }
}
