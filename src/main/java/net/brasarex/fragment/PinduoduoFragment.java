/*
 * Sets up a goods list screen whose adapter gets an image width derived from the screen width, and
 * keeps an integer condition in the fragment arguments. setCondition stores the condition and
 * returns the fragment for chaining, and getCondition reads it back. onCreateView inflates and
 * binds the layout once, then builds the presenter and adapter, configures the list and shows the
 * loading indicator.
 */
package net.brasarex.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import net.brasarex.R;
import net.brasarex.bean.PinduoduoInfoBean;
import net.brasarex.fragment.adapter.HomePinduoduoAdapter;
import net.brasarex.fragment.presenter.HomePresenter;
import net.brasarex.ui.CustomLoadMoreView;
import net.brasarex.utils.DensityUtil;

public class PinduoduoFragment extends MyFragment {
  @BindView(R.id.rlv)
  RecyclerView rlv;
  private Context context;
  private View convertView;
  private HomePresenter presenter;
  private HomePinduoduoAdapter adapter;
  private int page = 1;

  /**
   * setArguments replaces any earlier bundle, and Android throws once the fragment's state has
   * been saved, so call this right after construction.
   */
  public PinduoduoFragment setCondition(int condition){
    Bundle bundle=new Bundle();
    bundle.putInt("condition",condition);
    setArguments(bundle);
    return this;
  }

  /**
   * Returns 0 when no arguments were set or the key is absent.
   */
  private int getCondition(){
    Bundle bundle=getArguments();
    if(bundle!=null){
      return bundle.getInt("condition",0);
    }
    return 0;
  }



  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
      Bundle savedInstanceState) {
    context = getActivity();
    // The view is inflated and bound only once, but the presenter and adapter are rebuilt on each
    // call.
    if (convertView == null) {
      convertView = LayoutInflater.from(context).inflate(R.layout.fragment_fans, null);
      ButterKnife.bind(this, convertView);
    }
    presenter = new HomePresenter();
    // Each cell's image is half of the screen width minus 30dp, as on the home goods grid.
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    // For example, on a 1080px-wide screen at density 3, 30dp is 90px, giving (1080 - 90) / 2 =
    // 495px.
    adapter = new HomePinduoduoAdapter(new ArrayList<PinduoduoInfoBean>(), (wm.getDefaultDisplay().getWidth() - DensityUtil.dip2px(context, 30)) / 2);
    initRecycleView();
    loading("", 0L);
    return convertView;
  }


  /**
   * 数据请求
   *
   * @param page 第几页
   */
  private void getGoodsList(int page) {

  }


  /**
   * Configures the adapter created in onCreateView, so it must run after that assignment and after
   * binding has set rlv.
   */
  public void initRecycleView() {
    adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
    adapter.setAutoLoadMoreSize(2);
    adapter.setLoadMoreView(new CustomLoadMoreView());
    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
      }
    } );
    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, final View v, final int position) {

      }
    });
    rlv.setItemAnimator(new DefaultItemAnimator());
    rlv.setLayoutManager(new LinearLayoutManager(context));
    rlv.setAdapter(adapter);
  }

}
