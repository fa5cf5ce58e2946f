/*
 * Collects the targeting and quantity settings for a task request passed in by intent, checks them
 * and forwards the updated request to the confirmation screen. init reads the request, raises the
 * unit price to at least 10, and splits its existing match labels into location ids and sex, age
 * and industry selections, then wires the field listeners. onStart asks the presenter for the
 * dictionaries when any is missing, and setConfig turns them into ChoiceM lists with the earlier
 * selections marked; it also resolves saved location ids into POI names through GetPoiTask. The
 * dialogs and the location picker update the choice lists and summary texts, and the post button
 * rebuilds the label list from them. A success result from the confirmation screen is passed back
 * up and this screen closes.
 */
package net.brasarex.activity.main.popularize.zfrc;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.main.popularize.zfrc.presenter.ZfrcTaskSendSelectPresenter;
import net.brasarex.activity.main.popularize.zfrc.view.IZfrcTaskSendSelectView;
import net.brasarex.activity.poi.SelectPoiActivity;
import net.brasarex.base.BaseMvpActivity2;
import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.html.common.UiUtil;
import net.brasarex.framwork.util.Utils;
import net.brasarex.framwork.task.GetPoiTask;
import net.brasarex.framwork.widget.choiceDialog.ChoiceDialog;
import net.brasarex.framwork.widget.choiceDialog.model.ChoiceM;
import net.brasarex.network.req.bean.ReqBaseCreateZfrcTask;
import net.brasarex.network.req.bean.ReqTaskMatchLabel;
import net.brasarex.network.resp.bean.RespGlobalPoi;
import net.brasarex.utils.G;

public class ZfrcTaskSendSelectActivity extends BaseMvpActivity2<IZfrcTaskSendSelectView, ZfrcTaskSendSelectPresenter>
    implements IZfrcTaskSendSelectView {

  /**
   * Created in initPresenter; onStart calls getConfig on it whenever a dictionary list is still
   * empty.
   */
  ZfrcTaskSendSelectPresenter zfrcTaskSendSelectPresenter;
  /**
   * The request carried in and out by intent; init finishes the screen before wiring any listener
   * when it is absent, so the listeners can assume it is non-null.
   */
  ReqBaseCreateZfrcTask reqBaseCreateZfrcTask;
  List<Long> poiIds;
  /**
   * Quantity read from the request; used only to seed et_num and the first total.
   */
  long num_conut;
  /**
   * Unit price; init replaces null or anything whose integer part is at most 10 with exactly 10,
   * so 10.5 becomes 10 while 11.5 stays 11.5 and counts as 11 in totals.
   */
  BigDecimal money_single2;
  TextView tv_sex;
  TextView tv_age;
  TextView tv_vocation;
  EditText et_num;
  /**
   * Labels from the incoming request grouped by property name; setConfig uses them to mark which
   * dictionary entries start selected.
   */
  List<ReqTaskMatchLabel> reqVocation;
  List<ReqTaskMatchLabel> reqSex;
  List<ReqTaskMatchLabel> reqAge;
  View ll_age;
  View ll_sex;
  View ll_vocation;
  View ll_addr;
  EditText et_money_single;
  /**
   * Dictionaries as last passed to setConfig; an empty one makes onStart request the config again.
   */
  List<DictionaryDataInfoBean> mIndustrys;
  List<DictionaryDataInfoBean> mSexs;
  List<DictionaryDataInfoBean> mAges;
  /**
   * Built from the dictionaries; the dialogs replace them and the post button turns their selected
   * entries back into labels.
   */
  List<ChoiceM> mSexChoices;
  List<ChoiceM> mAgeChoices;
  List<ChoiceM> mIndustryChoices;
  private static final int REQUEST_POI_ACTIVITY = 1001;

  /**
   * True while the matching summary has at least one entry; kept in step by the set...Text methods
   * and setAddrContent.
   */
  boolean addSex;
  boolean addAge;
  boolean addVocation;
  boolean addAddress;
  TextView tv_total_money;
  @BindView(R.id.tv_addr_content)
  TextView tv_addr_content;
  ChoiceDialog choiceDialog;
  String mAddress = "";
  /**
   * Locations currently shown; starts as an empty list so the picker and the post button can use
   * it before anything is loaded.
   */
  List<RespGlobalPoi> respGlobalPois = new ArrayList<>();


  @BindView(R.id.tv_post_task)
  TextView tv_post_task;

  @Override
  public ZfrcTaskSendSelectPresenter initPresenter() {
    // Keeps the reference so onStart can call the presenter directly.
    return zfrcTaskSendSelectPresenter = new ZfrcTaskSendSelectPresenter();
  }

  @Override
  protected int getlayouts() {
    return R.layout.activity_zfrc_send_select;
  }

  @Override
  public void onSuccess() {

  }

  @Override
  public void isEmpty() {

  }


  @Override
  public void noNetWork() {

  }


  @Override
  public void onErrorMsg(String msg) {

  }

  @Override
  protected void onStart() {
    super.onStart();
    // Fetches only when a dictionary is missing, so returning to the screen with lists already
    // built does not fetch again.
    if (Utils.arrayIsEmpty(mSexs) || Utils.arrayIsEmpty(mAges) || Utils.arrayIsEmpty(mIndustrys)) {
      zfrcTaskSendSelectPresenter.getConfig();
    }
    // Saved ids are resolved only while needRequest holds, so ids from the incoming request never
    // replace locations the user has since picked.
    if (!Utils.arrayIsEmpty(poiIds)&&needRequest) {
      new GetPoiTask(poiIds, new GetPoiTask.PoiResultCallBack() {
        @Override
        public void setLocation(List<RespGlobalPoi> poiList) {
          // The task may finish after a pick result has cleared needRequest; dropping its result
          // keeps the picked locations.
          if (!needRequest) {
            return;
          }
          // Assigned even when empty, in which case the post button sends no location labels; the
          // text is refreshed only for a non-empty list.
          respGlobalPois = poiList;
          if (!Utils.arrayIsEmpty(poiList)) {
            setAddrContent(poiList);
          }
        }

        @Override
        public void onError(String error) {
          vOnFail("", error, 0);
        }
      }).execute();
    }


  }

  /**
   * Closes a dialog that is still open so opening another field never stacks two dialogs.
   */
  private void dismisChoiceDialog() {
    if (choiceDialog != null && choiceDialog.isShowing()) {
      choiceDialog.dismiss();
    }
  }

  /**
   * Each block rebuilds its choice list only when that list or its dictionary is still empty, so
   * selections saved in a dialog survive a second delivery. An entry starts selected when a label
   * of the same kind from the request has a labelValueId equal (==) to its dicId; an incoming age
   * label with id 7 marks the age entry whose dicId is 7. The summary text is refreshed right
   * after each build.
   */
  @Override
  public void setConfig(List<DictionaryDataInfoBean> sexs, List<DictionaryDataInfoBean> ages,
      List<DictionaryDataInfoBean> industrys) {
    if (Utils.arrayIsEmpty(mSexChoices) || Utils.arrayIsEmpty(mSexs)) {
      mSexs = sexs;
      // An empty dictionary is still stored, leaving the choice list unbuilt, so a click on that
      // field does nothing.
      if (!Utils.arrayIsEmpty(sexs)) {
        mSexChoices = new ArrayList<>();
        for (DictionaryDataInfoBean sex : sexs) {
          boolean isSelect = false;
          if (!Utils.arrayIsEmpty(reqSex)) {
            for (ReqTaskMatchLabel reqAgeItem : reqSex) {
              if (reqAgeItem.getLabelValueId() == sex.getDicId()) {
                isSelect = true;
                break;
              }
            }
          }
          mSexChoices.add(new ChoiceM(isSelect, sex));
        }
        setSexText(mSexChoices);
      }
    }
    if (Utils.arrayIsEmpty(mAgeChoices) || Utils.arrayIsEmpty(mAges)) {
      mAges = ages;
      if (!Utils.arrayIsEmpty(ages)) {
        mAgeChoices = new ArrayList<>();
        for (DictionaryDataInfoBean age : ages) {
          boolean isSelect = false;
          if (!Utils.arrayIsEmpty(reqAge)) {
            for (ReqTaskMatchLabel reqAgeItem : reqAge) {
              if (reqAgeItem.getLabelValueId() == age.getDicId()) {
                isSelect = true;
                break;
              }
            }
          }
          mAgeChoices.add(new ChoiceM(isSelect, age));
        }
        setAgeText(mAgeChoices);
      }
    }
    if (Utils.arrayIsEmpty(mIndustryChoices) || Utils.arrayIsEmpty(mIndustrys)) {
      mIndustrys = industrys;
      if (!Utils.arrayIsEmpty(industrys)) {
        mIndustryChoices = new ArrayList<>();
        for (DictionaryDataInfoBean industry : industrys) {
          boolean isSelect = false;
          if (!Utils.arrayIsEmpty(reqVocation)) {
            for (ReqTaskMatchLabel reqAgeItem : reqVocation) {
              if (reqAgeItem.getLabelValueId() == industry.getDicId()) {
                isSelect = true;
                break;
              }
            }
          }
          mIndustryChoices.add(new ChoiceM(isSelect, industry));
        }
        setVocationText(mIndustryChoices);
      }
    }
  }

  /**
   * Shows the starting quantity and total, then keeps the total in step with each edit of the
   * quantity field.
   */
  public void initData() {
    // Runs before the watcher is added, so seeding et_num does not trigger the minimum-amount
    // toast.
    uploadMoney();

    et_num.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }


      @Override
      public void afterTextChanged(Editable s) {

        // Empty or non-numeric text leaves the previous total on screen.
        if (!TextUtils.isEmpty(s.toString()) && G.isNum(s.toString())) {
          // The total shown here is quantity times the integer part of the stored price. At a
          // price of 10, 999 shows ¥ 9990 and the minimum-amount toast; 1000 shows ¥ 10000 with no toast.
          BigDecimal numB = new BigDecimal(s.toString());
          BigDecimal tot_find = numB.multiply(new BigDecimal(money_single2.intValue()));
          tv_total_money.setText("¥ " + tot_find);
          if (tot_find.compareTo(new BigDecimal(10000)) < 0) {
            G.toast("下单金额不能低于1万");
          }
        }
      }
    });
  }

  /**
   * Writes the quantity into et_num with the cursor at its end and shows quantity times the
   * integer part of the price; quantity 1500 at price 12.8 shows ¥ 18000. The product is computed
   * in long because num_conut is long.
   */
  public void uploadMoney() {
    et_num.setText(num_conut + "");
    et_num.setSelection((num_conut + "").length());

    if (!firstInit && money_single2 != null && money_single2.intValue() <= 10) {
      int price = money_single2.intValue();
      tv_total_money.setText("¥ " + (num_conut * price));
      return;
    }
    if (money_single2 != null) {
      int price = money_single2.intValue();
      tv_total_money.setText("¥ " + (num_conut * price));
    }
  }

  /**
   * Replaces the stored choice list with the given one, joins the names of selected entries with
   * commas and cuts the trailing comma, so A and B selected show "A,B". With nothing selected it
   * shows 不限 and clears addSex.
   */
  public void setSexText(List<ChoiceM> sexs) {
    mSexChoices = sexs;
    StringBuilder sexC = new StringBuilder();
    for (ChoiceM sex : mSexChoices) {
      if (sex.isSelect()) {
        sexC.append(sex.getDictionaryDataInfoBean().getName());
        sexC.append(",");
      }
    }
    if (TextUtils.isEmpty(sexC.toString())) {
      tv_sex.setText("不限");
      if (addSex) {
        addSex = false;
      }
    } else {
      if (!addSex) {
        addSex = true;
      }
      String r = sexC.toString().substring(0, sexC.toString().length() - 1);
      tv_sex.setText(r);
    }

  }

  /**
   * Same joining as setSexText, applied to age choices, tv_age and addAge.
   */
  public void setAgeText(List<ChoiceM> ages) {
    mAgeChoices = ages;
    StringBuilder ageC = new StringBuilder();
    for (ChoiceM age : mAgeChoices) {
      if (age.isSelect()) {
        ageC.append(age.getDictionaryDataInfoBean().getName());
        ageC.append(",");
      }
    }
    if (TextUtils.isEmpty(ageC.toString())) {
      tv_age.setText("不限");
      if (addAge) {
        addAge = false;
      }
    } else {
      if (!addAge) {
        addAge = true;
      }
      String r = ageC.toString().substring(0, ageC.toString().length() - 1);
      tv_age.setText(r);
    }

  }

  /**
   * Same joining as setSexText, applied to industry choices, tv_vocation and addVocation.
   */
  public void setVocationText(List<ChoiceM> indusutry) {
    mIndustryChoices = indusutry;

    StringBuilder vocationC = new StringBuilder();
    for (ChoiceM age : mIndustryChoices) {
      if (age.isSelect()) {
        vocationC.append(age.getDictionaryDataInfoBean().getName());
        vocationC.append(",");
      }
    }
    if (TextUtils.isEmpty(vocationC.toString())) {
      tv_vocation.setText("不限");
      if (addVocation) {
        addVocation = false;
      }
    } else {
      if (!addVocation) {
        addVocation = true;
      }
      String r = vocationC.toString().substring(0, vocationC.toString().length() - 1);
      tv_vocation.setText(r);
    }

  }

  /**
   * Unlike the choice fields, every POI in the list is shown, not only selected ones; the list
   * also becomes respGlobalPois, which the picker receives and the post button turns into labels.
   * An empty list shows 不限.
   */
  public void setAddrContent(List<RespGlobalPoi> locations) {
    respGlobalPois = locations;
    StringBuilder tab_name = new StringBuilder();
    for (RespGlobalPoi respGlobalPoi : respGlobalPois) {
      String tab_one = respGlobalPoi.getPoiName();

      G.look("tab_name=" + tab_one);
      tab_name.append(tab_one);
      tab_name.append(",");

    }
    if (TextUtils.isEmpty(tab_name.toString())) {
      tv_addr_content.setText("不限");
      if (addAddress) {
        addAddress = false;
      }
    } else {
      if (!addAddress) {
        addAddress = true;
      }
      String r = tab_name.toString().substring(0, tab_name.toString().length() - 1);
      tv_addr_content.setText(r);
    }

  }

  @Override
  protected void init() {
    ButterKnife.bind(context);
    reqBaseCreateZfrcTask = (ReqBaseCreateZfrcTask) getIntent().getSerializableExtra(
        ZfrcTaskSendConfimActivity.KEY_INTENT_EXTRAS_OBJ);
    // Without a request there is nothing to edit, so the screen closes before any listener is set.
    if (reqBaseCreateZfrcTask == null) {
      finish();
      return;
    }
    num_conut = reqBaseCreateZfrcTask.getQty();
    money_single2 = reqBaseCreateZfrcTask.getPrice();
    // After this, money_single2 is never null, so later intValue calls are safe from null.
    if (money_single2 == null || money_single2.intValue() <= 10) {
      money_single2 = new BigDecimal(10);
    }
    List<ReqTaskMatchLabel> select = reqBaseCreateZfrcTask.getTaskMatchLabel();

    // Province, city and district labels all feed the same poiIds list that onStart resolves,
    // while sex, age and industry labels are kept whole for setConfig; labels with any other name
    // are ignored.
    if (!Utils.arrayIsEmpty(select)) {
      for (ReqTaskMatchLabel reqTaskMatchLabel : select) {
        String propertyLabelName = reqTaskMatchLabel.getPropertyLabelName();
        if (TextUtils.equals("province", propertyLabelName)) {
          if (poiIds == null) {
            poiIds = new ArrayList<>();
          }
          poiIds.add(reqTaskMatchLabel.getLabelValueId());
        } else if (TextUtils.equals("city", propertyLabelName)) {
          if (poiIds == null) {
            poiIds = new ArrayList<>();
          }
          poiIds.add(reqTaskMatchLabel.getLabelValueId());
        } else if (TextUtils.equals("district", propertyLabelName)) {
          if (poiIds == null) {
            poiIds = new ArrayList<>();
          }
          poiIds.add(reqTaskMatchLabel.getLabelValueId());
        }
        if (TextUtils.equals("age",
            reqTaskMatchLabel.getPropertyLabelName())) {
          if (reqAge == null) {
            reqAge = new ArrayList<>();
          }
          reqAge.add(reqTaskMatchLabel);
        }
        if (TextUtils.equals("sex",
            reqTaskMatchLabel.getPropertyLabelName())) {
          if (reqSex == null) {
            reqSex = new ArrayList<>();
          }
          reqSex.add(reqTaskMatchLabel);
        }
        if (TextUtils.equals("industry",
            reqTaskMatchLabel.getPropertyLabelName())) {
          if (reqVocation == null) {
            reqVocation = new ArrayList<>();
          }
          reqVocation.add(reqTaskMatchLabel);
        }
      }
    }

    // Needs num_conut and money_single2, which are set above.
    initData();
    ll_sex.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // There is nothing to choose until setConfig has built the list.
        if (Utils.arrayIsEmpty(mSexChoices)) {
          return;
        }
        dismisChoiceDialog();
        choiceDialog = new ChoiceDialog<ChoiceM>(ZfrcTaskSendSelectActivity.this,
            new ChoiceDialog.OnChoiceSaveListener<ChoiceM>() {
              @Override
              public void onSave(List<ChoiceM> dic, ChoiceDialog choiceDialog) {
                firstInit = false;
                // The dialog's list replaces mSexChoices, so the post button sees the saved
                // selection.
                setSexText(dic);
              }
            }, mSexChoices, true);
        choiceDialog.setTitle("性别选择");
        choiceDialog.show();
      }
    });
    ll_age.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        if (Utils.arrayIsEmpty(mAgeChoices)) {
          return;
        }
        dismisChoiceDialog();
        choiceDialog = new ChoiceDialog<ChoiceM>(ZfrcTaskSendSelectActivity.this,
            new ChoiceDialog.OnChoiceSaveListener<ChoiceM>() {
              @Override
              public void onSave(List<ChoiceM> dic, ChoiceDialog choiceDialog) {
                firstInit = false;
                setAgeText(dic);
              }
            }, mAgeChoices);
        choiceDialog.setTitle("年龄选择");
        choiceDialog.show();
      }
    });
    ll_vocation.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        if (Utils.arrayIsEmpty(mIndustryChoices)) {
          return;
        }
        dismisChoiceDialog();
        choiceDialog = new ChoiceDialog<ChoiceM>(ZfrcTaskSendSelectActivity.this,
            new ChoiceDialog.OnChoiceSaveListener<ChoiceM>() {
              @Override
              public void onSave(List<ChoiceM> dic, ChoiceDialog choiceDialog) {
                firstInit = false;
                setVocationText(dic);
              }
            }, mIndustryChoices);
        choiceDialog.setTitle("行业选择");
        choiceDialog.show();
      }
    });
    ll_addr.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Opens the location picker with the current locations; its answer comes back in
        // onActivityResult under REQUEST_POI_ACTIVITY.
        Intent intent = new Intent(ZfrcTaskSendSelectActivity.this, SelectPoiActivity.class);
        intent.putExtra("key.intent.obj",(ArrayList)respGlobalPois);
        startActivityForResult(intent, REQUEST_POI_ACTIVITY);
      }
    });

    tv_post_task.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // The full BigDecimal price goes back into the request, while the checks and the display
        // text use its integer part.
        BigDecimal price1 =money_single2;
        if (money_single2.intValue() < 10) {
          UiUtil
              .showToast(getApplication(), "任务单价不能小于10");
          return;
        }
        long qty;
        // A quantity below 1000 is rejected here; a missing or non-numeric one becomes 0 and is
        // then rejected by the total check.
        if (!G.isEmpty(et_num) && G.isNum(et_num.getText().toString().trim())) {
          qty = Long.parseLong(et_num.getText().toString().trim());
          if (qty<1000){
            G.toast("投放数量不能低于1000");
            return;
          }
        } else {
          qty = 0;
        }

        int price = money_single2.intValue();
        // int times long is computed in long. At the minimum price 10, quantity 1000 gives exactly
        // 10000 and passes.
        long tot = price * qty;
        G.look("price1="+price);
        G.look("qty="+qty);
        G
        .look("tot="+tot);
        if (tot < 10000) {
          UiUtil
              .showToast(getApplication(), "总金额不能小于10000");
          return;
        }

        // Display text such as "12.00元*1500次" for price 12 and quantity 1500; fractional price
        // digits are not shown.
        reqBaseCreateZfrcTask.setV_tv_tfbz(price + ".00元*" + qty + "次");
        reqBaseCreateZfrcTask.setResType(1);
        reqBaseCreateZfrcTask.setPrice(price1);
        reqBaseCreateZfrcTask.setQty(qty);
        // Labels are rebuilt from the current choices and locations, replacing whatever the
        // request held.
        List<ReqTaskMatchLabel> taskMatchLabel = new ArrayList<>();

        if (!Utils.arrayIsEmpty(mSexChoices)) {
          for (ChoiceM sex : mSexChoices) {
            if (sex.isSelect()) {
              ReqTaskMatchLabel reqTaskMatchLabel = new ReqTaskMatchLabel();
              reqTaskMatchLabel.setLabelType(1);
              reqTaskMatchLabel.setPropertyLabelName("sex");
              reqTaskMatchLabel.setAutoLabelId(0L);
              reqTaskMatchLabel.setLabelValueId(sex.getDictionaryDataInfoBean().getDicId());
              taskMatchLabel.add(reqTaskMatchLabel);
            }
          }
        }
        if (!Utils.arrayIsEmpty(mAgeChoices)) {
          for (ChoiceM age : mAgeChoices) {
            if (age.isSelect()) {
              ReqTaskMatchLabel reqTaskMatchLabel = new ReqTaskMatchLabel();
              reqTaskMatchLabel.setLabelType(1);
              reqTaskMatchLabel.setPropertyLabelName("age");
              reqTaskMatchLabel.setAutoLabelId(0L);
              reqTaskMatchLabel.setLabelValueId(age.getDictionaryDataInfoBean().getDicId());
              taskMatchLabel.add(reqTaskMatchLabel);
            }
          }
        }
        if (!Utils.arrayIsEmpty(mIndustryChoices)) {
          for (ChoiceM vocation : mIndustryChoices) {
            if (vocation.isSelect()) {
              ReqTaskMatchLabel reqTaskMatchLabel = new ReqTaskMatchLabel();
              reqTaskMatchLabel.setLabelType(1);
              reqTaskMatchLabel.setPropertyLabelName("industry");
              reqTaskMatchLabel.setAutoLabelId(0L);
              reqTaskMatchLabel.setLabelValueId(vocation.getDictionaryDataInfoBean().getDicId());
              taskMatchLabel.add(reqTaskMatchLabel);
            }
          }
        }

        if (!Utils.arrayIsEmpty(respGlobalPois)) {
          for (RespGlobalPoi respGlobalPoi : respGlobalPois) {
            ReqTaskMatchLabel reqTaskMatchLabel = new ReqTaskMatchLabel();
            reqTaskMatchLabel.setLabelType(1);
            // POI types 3, 4 and 5 map to province, city and district; any other type leaves the
            // property name unset.
            if (respGlobalPoi.getType() == 3) {
              reqTaskMatchLabel
                  .setPropertyLabelName("province");
            } else if (respGlobalPoi.getType() == 4) {
              reqTaskMatchLabel.setPropertyLabelName("city");
            } else if (respGlobalPoi.getType() == 5) {
              reqTaskMatchLabel.setPropertyLabelName("district");
            }

            reqTaskMatchLabel.setAutoLabelId(0L);
            reqTaskMatchLabel.setLabelValueId(respGlobalPoi.getPoiId());
            taskMatchLabel.add(reqTaskMatchLabel);
          }
        }
        // The summary texts are copied as shown, including 不限 for fields with no selection.
        reqBaseCreateZfrcTask.setV_address(tv_addr_content.getText().toString());

        reqBaseCreateZfrcTask.setV_age(tv_age.getText().toString());
        reqBaseCreateZfrcTask.setV_sex(tv_sex.getText().toString());
        reqBaseCreateZfrcTask.setV_vocation(tv_vocation.getText().toString());
        reqBaseCreateZfrcTask.setV_total_money(tv_total_money.getText().toString());
        // An empty label list is sent as null rather than as an empty list.
        if (!Utils.arrayIsEmpty(taskMatchLabel)) {
          reqBaseCreateZfrcTask.setTaskMatchLabel(taskMatchLabel);
        } else {
          reqBaseCreateZfrcTask.setTaskMatchLabel(null);
        }
        Intent intent = new Intent(ZfrcTaskSendSelectActivity.this,
            ZfrcTaskSendConfimActivity.class);
        intent.putExtra(ZfrcTaskSendConfimActivity.KEY_INTENT_EXTRAS_OBJ, reqBaseCreateZfrcTask);
        // Request code 270 is matched in onActivityResult, which forwards a success result and
        // closes this screen.
        startActivityForResult(intent, 270);
      }
    });

  }

  /**
   * Cleared once the user picks locations, so neither onStart nor a pending GetPoiTask overwrites
   * that choice; onDestroy sets it back to true.
   */
  private boolean needRequest = true;

  @Override
  protected void onDestroy() {
    needRequest =true;
    super.onDestroy();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Any other result for the picker, such as a cancel, leaves the current locations untouched.
    if (requestCode == REQUEST_POI_ACTIVITY && resultCode == RESULT_OK) {
      firstInit=false;
      needRequest =false;
      // Reads the picked locations as a Serializable list of RespGlobalPoi under key.result.obj.
      List<RespGlobalPoi> locations = (List<RespGlobalPoi>) data
          .getSerializableExtra("key.result.obj");
      setAddrContent(locations);
    } else if (requestCode == 270 && RESULT_OK == resultCode) {
      // Passes the confirmation screen's data back to the screen that started this one.
      setResult(RESULT_OK, data);
      finish();
    }
  }

  @Override
  protected void onPause() {
    firstInit=false;
    super.onPause();

  }

  /**
   * True from onCreate until the first pause, dialog save or location result; read only by
   * uploadMoney.
   */
  private boolean firstInit=true;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    firstInit=true;
  }
}
