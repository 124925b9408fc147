/*
 * Shows a bottom sheet where the user either picks a preset score package from a three-column grid
 * or types a custom amount, then confirms with tv_pay. The two inputs exclude each other through
 * shared state: scoreBean holds the picked package, money holds the price computed from typed
 * text, and each input clears the other. tv_content shows the balance myscore and the shortfall
 * allscore minus myscore. All views and listeners exist only after onCreate has bound them.
 */
package com.bz.yilianlife.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.ScoreAdapter;
import com.bz.yilianlife.bean.ScoreBean;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.bz.yilianlife.utils.StringUtil;
import com.bz.yilianlife.utils.ToolsUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;

public class ScorePop extends BottomPopupView {

    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.et_num)
    EditText et_num;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    public ScoreAdapter scoreAdapter;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    /**
     * Non-null only while a preset package is selected. It is reset to null as soon as any text is
     * typed.
     */
    public ScoreBean.ResultBean.ScoreBeans scoreBean;
    /**
     * Set only by the text watcher. It is read only when et_num is non-empty, because the pay
     * handler checks the text first.
     */
    public String money;
    public int myscore;
    public int allscore;
    public ArrayList<ScoreBean.ResultBean.ScoreBeans> list;
    /**
     * Multiplier applied to the typed number to produce money.
     */
    public double integralMoney;
    public OnConfirmListener onConfirmListener;

    public ScorePop(Context context,int myscore,int allscore,  ArrayList<ScoreBean.ResultBean.ScoreBeans> list,double integralMoney,OnConfirmListener onConfirmListener) {
        super(context);
        this.onConfirmListener=onConfirmListener;
        this.myscore=myscore;
        this.allscore=allscore;
        this.list=list;
        this.integralMoney=integralMoney;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);

        // Only afterTextChanged acts; the other two callbacks are empty.
        et_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Non-empty text deselects every package and clears scoreBean, so a typed amount
                // overrides a preset.
                if(!StringUtil.isEmpty(editable.toString())){
                    scoreBean=null;
                    for (int i=0;i<scoreAdapter.getData().size();i++){
                        scoreAdapter.getData().get(i).isSelect=false;
                    }
                    scoreAdapter.notifyDataSetChanged();
                    // Example: typing 100 with integralMoney 0.1 gives 10.0, which
                    // DFUtils.getNumPrice formats. The raw text is parsed as a double.
                    money= DFUtils.getNumPrice(Double.parseDouble(editable.toString())*integralMoney);
                    tv_pay.setText("立即充值"+money+"元");
                }else {
                    // When the field empties, the label drops its amount only if no package is
                    // selected.
                    if(scoreBean==null){

                        tv_pay.setText("立即充值");
                    }
                }
            }
        });


        // Example: myscore 300 and allscore 500 shows a shortfall of 200. If myscore exceeds
        // allscore, the value is negative.
        tv_content.setText("余额："+myscore+"积分 （还差"+(allscore-myscore)+"）");

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),3);

        scoreAdapter=new ScoreAdapter();
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setAdapter(scoreAdapter);
        scoreAdapter.addData(list);
        // Clears any isSelect flag the passed beans already carry, so the grid opens with nothing
        // selected, matching a null scoreBean.
        for (int i=0;i<scoreAdapter.getData().size();i++){
            scoreAdapter.getData().get(i).isSelect=false;
        }
        scoreAdapter.notifyDataSetChanged();
        scoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
              // Single selection: scoreBean is set first, then every flag is cleared before the
              // tapped one is set.
              scoreBean=scoreAdapter.getData().get(position);
                for (int i=0;i<scoreAdapter.getData().size();i++){
                    scoreAdapter.getData().get(i).isSelect=false;
                }
                scoreAdapter.getData().get(position).isSelect=true;

              scoreAdapter.notifyDataSetChanged();

              // Clearing the text runs the watcher's empty branch, which leaves the label alone
              // because scoreBean is already set. The next line then shows the package price.
              et_num.setText("");
              tv_pay.setText("立即充值"+scoreBean.orderMoney+"元");



            }
        });
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_chongzhi;
    }
    @OnClick({R.id.tv_pay})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_pay) {

          // The toast appears only when there is neither text nor a package; in that case the
          // sheet stays open.
          if(StringUtil.isEmpty(et_num.getText().toString())&&scoreBean==null){
                    ToolsUtils.toast(getContext(),"请选择充值金额");
          }else {
              if(scoreBean!=null){
                  // A package is reported with its own id, orderMoney and integral, all as
                  // strings.
                  onConfirmListener.onClickfirm(scoreBean.id, scoreBean.orderMoney+"", scoreBean.integral+"");
              }else {
                  // A typed amount is reported with id "-1", the computed money and the raw text
                  // as the integral.
                  onConfirmListener.onClickfirm("-1", money, et_num.getText().toString());
              }

              dismiss();
          }
        }

    }
    public interface OnConfirmListener {
        void onClickfirm(String id, String money, String integral);
    }
}
