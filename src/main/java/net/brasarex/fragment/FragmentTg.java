/*
 * Hosts a two-page pager whose first page is a FragmentTgTask and whose second is an empty
 * Fragment, switched by two buttons that sit in the hosting activity's layout rather than in this
 * fragment's own view. onViewCreated builds the pages, hands them to a FragAdapter over the child
 * fragment manager, and registers this object as both page and click listener. The pager and both
 * buttons are kept in static fields so FragmentTgTask can flip pages and restyle the buttons
 * directly, which works only after onViewCreated here has run.
 */
package net.brasarex.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.ArrayList;

import net.brasarex.R;
import net.brasarex.activity.main.MainActivity;
import net.brasarex.adapter.FragAdapter;
import net.brasarex.common.LogUtils;
import net.brasarex.task.UserDataSourceAnalysisTask;
import net.brasarex.view.FragmentTaskViewnotPager;

public class FragmentTg extends Fragment implements ViewPager.OnPageChangeListener,
        View.OnClickListener {

    /**
     * Static so FragmentTgTask can restyle them; assigned in onViewCreated from the activity's
     * view tree.
     */
    public static Button btn_ggtf, btn_hrk;
    public static FragmentTg instance;
    public static FragmentTg task = null;

    public static FragmentTaskViewnotPager pager_tg;//通告任务夹层
    FragmentTgTask fragmentTgTask; //我的1Fragments
    private FragmentManager fm;
    public FragAdapter adapter;
    private ArrayList<Fragment> fragments; //通告任务的2个Fragments
    View tv_chat1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LogUtils.logd("testF onCreateView FragmentTg:" + hashCode() + "    ");

        return inflater.inflate(R.layout.fragment_tg, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LogUtils.logd("testF onViewCreated FragmentTg:" + hashCode() + "    ");
        instance = this;
        // Looked up through getActivity() rather than view, so the activity's layout must already
        // hold these ids when this fragment's view is created.
        btn_ggtf = (Button) getActivity().findViewById(R.id.btn_ggtf);
        btn_hrk = (Button) getActivity().findViewById(R.id.btn_hrk);

        pager_tg = (FragmentTaskViewnotPager) view.findViewById(R.id.pager_tg);


        fragments = new ArrayList<Fragment>();
        fragmentTgTask = new FragmentTgTask();

        fragments.add(fragmentTgTask);//(1)
        fragments.add(new Fragment());     //(2)

        // The child manager ties both pages to this fragment's lifecycle instead of the
        // activity's.
        fm = getChildFragmentManager();
        adapter = new FragAdapter(fm, fragments);



        pager_tg.setAdapter(adapter);
        // Page 0, the task tiles, is shown first; page 1 is a blank placeholder.
        pager_tg.setCurrentItem(0);



        pager_tg.setOnPageChangeListener(this);


        btn_ggtf.setOnClickListener(this);
        btn_hrk.setOnClickListener(this);


    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int pageid) {
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ggtf:
                // Jumps to page 0 without scroll animation and launches UserDataSourceAnalysisTask
                // with code 11200; this branch leaves the button colours as they are.
                pager_tg.setCurrentItem(0,false);
                // 旧主页面标题栏的收藏按钮 ll_shoucang 在当前主页面没有

            new UserDataSourceAnalysisTask(getActivity(), 11200).execute();
                break;
            case R.id.btn_hrk:
                // The key is written only when its stored value differs from the compared string,
                // so once that string is stored this branch never overwrites it; a missing key
                // reads as "" and gets written.
                if (!MainActivity.instance.sharedDB.getString("zhongsheng","").equals("终")){
                    MainActivity.instance.sharedDB.setString("zhongsheng","有");
                }

                // 旧主页面标题栏的收藏按钮 ll_shoucang 在当前主页面没有
                pager_tg.setCurrentItem(1,false);
                // Restyles the pair so btn_hrk appears selected while page 1 is showing.
                btn_ggtf.setTextColor(getResources().getColor(R.color.heise));
                btn_ggtf.setBackgroundResource(R.drawable.btn_tg4);

                btn_hrk.setTextColor(Color.WHITE);
                btn_hrk.setBackgroundResource(R.drawable.btn_tg2);
                new UserDataSourceAnalysisTask(getActivity(), 11201).execute();
                break;

            default:
                break;
        }

    }


}
