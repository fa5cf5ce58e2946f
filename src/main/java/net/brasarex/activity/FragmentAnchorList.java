/*
 * Shows the selected live resources as a cart and keeps three lists in step: data, the selection
 * passed in the checkedRes extra; adapter.data, the copy the list shows; and paidan, the checked
 * entries, which starts as all of data. Checking, deleting a row, clearing all, or a type 2 result
 * from ActivityLiveDetails updates these lists and refreshes the count label from paidan. Removals
 * are broadcast so the screen that holds the selection can drop them too. Confirming passes paidan
 * to ActivityAnchorReceipts and finishes.
 */
package net.brasarex.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;

import net.brasarex.R;
import net.brasarex.adapter.AnchorListAdapter;
import net.brasarex.config.Constant;
import net.brasarex.entity.LiveResource;
import net.brasarex.utils.DialogUtil;
import net.brasarex.utils.ToastUtil;
import net.brasarex.xlistview.XListView;

/**红人购物车列表
 *
 */
public class FragmentAnchorList extends BaseActivity implements View.OnClickListener,
                             AnchorListAdapter.OnResourceChecked, AdapterView.OnItemClickListener{

	/**
	 * Points at the running instance once onCreate has run.
	 */
	public static FragmentAnchorList instance;
	private TextView selectNum_tv;
	private XListView list_task_mine;
	private AnchorListAdapter adapter;
	public ArrayList<LiveResource> data=new ArrayList<LiveResource>();
	private ArrayList<LiveResource> paidan=new ArrayList<LiveResource>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_anchorlist);
		// Every entry passed in starts out checked, because paidan is filled from the whole list.
		data = (ArrayList<LiveResource>) getIntent().getSerializableExtra("checkedRes");
		paidan.addAll(data);
		instance=this;
		initView();
	}

	private void initView() {
		findViewById(R.id.sure_tv).setOnClickListener(this);
		findViewById(R.id.tv_sc).setOnClickListener(this);
		selectNum_tv = (TextView) findViewById(R.id.selectNum_tv);
		selectNum_tv.setText("" + data.size());
		list_task_mine = (XListView) findViewById(R.id.list_task_mine);
        // The adapter gets a clone, so removing rows from adapter.data does not change data, while
        // paidan is handed over as the same list this screen edits.
        adapter = new AnchorListAdapter(this, (ArrayList<LiveResource>) data.clone(), this , paidan );
        list_task_mine.setAdapter(adapter);
		list_task_mine.setOnItemClickListener(this);
		findViewById(R.id.iv_back).setOnClickListener(this);
		getPriceSum();
	}

	/**
	 * Writes the number of checked entries to the label; no prices are added up.
	 */
	private void getPriceSum() {
		selectNum_tv.setText(""+paidan.size());
	}

	/**
	 * 清空所有主播
	 */
	private void ZHUBOALLDelete() {
		DialogUtil.createDialog(this, -1, "提示", "确认删除所有已选主播吗？", "确定", "取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						try {
							// Removing each list from itself empties it, so all three lists end up
							// empty before the refresh.
							paidan.removeAll(paidan);
							adapter.data.removeAll(adapter.data);
							data.removeAll(data);
							//刷新购物车列表
							adapter.notifyDataSetChanged();
							//刷新已选数量
							getPriceSum();
							//通知主页详情界面删除
							Intent intent = new Intent(Constant.BROADCAST_HONGREN_ZHIBOALLGOUWUCHE);
							// The value All tells the receiver that the whole cart was cleared,
							// not a single entry.
							intent.putExtra("checkedResAll","All");
							sendBroadcast(intent);
							ToastUtil.show(FragmentAnchorList.this,"购物车已清空");
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

				} , null );
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
		    finishWithData();
			break;
		case R.id.sure_tv:
			// Confirming with nothing checked shows a toast and keeps the screen open.
			if(paidan.size() == 0) {
                ToastUtil.show(this, "没有选中任何记录");
            }else {
                Bundle mBundle1 = new Bundle();
                // Only the checked subset is passed on, under the key das.
                mBundle1.putSerializable("das", paidan);
                Intent intent = new Intent(this, ActivityAnchorReceipts.class);
                intent.putExtras(mBundle1);
                startActivity(intent);
                finish();
            }
			break;
		case R.id.tv_sc:
			// The clear dialog is offered only while all three lists still hold entries.
			if(paidan.size() != 0 && adapter.data.size() != 0 && data.size() != 0 ) {
                ZHUBOALLDelete();
            }
			break;
		}
	}

	@Override
	public void onBackPressed() {
		finishWithData();
	}

	private void finishWithData() {
		finish();
	}

	@Override
	public void onResourceChecked(int position, boolean checked) {
		if(checked) {
            paidan.add(data.get(position));
        }else {
            paidan.remove(data.get(position));
        }
		getPriceSum();
	}

	@Override
	public void onDelete(int position, boolean checked) {
		// A position equal to the list size points past the last row and is ignored.
		if (position == adapter.data.size())
			return;
		int resourceId=adapter.data.get(position).getId();
		// Entries are matched by id, and the loop breaks right after its removal, because going on
		// with a for-each after removing from the list would throw
		// ConcurrentModificationException.
		for (LiveResource liveResource : data) {
			if (liveResource.getId()==resourceId) {
				data.remove(liveResource);
				//通知主页详情界面删除
				Intent intent = new Intent(Constant.BROADCAST_HONGREN_ZHIBOGOUWUCHE);
				intent.putExtra("checkedRes",liveResource);
				sendBroadcast(intent);
				break;
			}
		}
		// The displayed copy loses the row at this position, and paidan loses the entry with the
		// same id, if it holds one.
		adapter.data.remove(position);
		for (LiveResource  res: paidan) {
			if(res.getId() == resourceId) {
                paidan.remove(res);
            break;}
		}
		adapter.notifyDataSetChanged();
		getPriceSum();
		ToastUtil.show(FragmentAnchorList.this, "已从购物车删除");
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
        // Click positions run one ahead of adapter.data, so clicking position 1 opens
        // adapter.data.get(0).
        int mid = adapter.data.get(position-1).getId();
		Intent ix = new Intent(this, ActivityLiveDetails.class);
		ix.putExtra("id", mid);
        // Request code 200 is the one onActivityResult checks for.
        startActivityForResult(ix, 200);
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intentdata) {
        super.onActivityResult(requestCode, resultCode, intentdata);
        if(requestCode == 200 && resultCode == RESULT_OK){
            int id  = intentdata.getIntExtra("id", -1 );
            int tp = intentdata.getIntExtra("type",-1);
            // Only a result carrying an id and type 2 removes that id from data, adapter.data and
            // paidan; the -1 defaults mean a result without these extras changes nothing.
            if(id != -1 && tp != -1 && tp ==2){
                for (LiveResource liveResource : data) {
                    if (liveResource.getId() == id ) {
                        data.remove(liveResource);
                        //通知主页详情界面删除
                        Intent intent = new Intent(Constant.BROADCAST_HONGREN_ZHIBOGOUWUCHE);
                        intent.putExtra("checkedRes",liveResource);
                        sendBroadcast(intent);
                        break;
                    }
                }
                for (LiveResource liveResource : adapter.data) {
                    if(liveResource.getId() == id) {
                        adapter.data.remove(liveResource);
                        break;}
                }
                for (LiveResource  res: paidan) {
                    if(res.getId() == id) {
                        paidan.remove(res);
                        break;}
                }
                adapter.notifyDataSetChanged();
                getPriceSum();
                ToastUtil.show(FragmentAnchorList.this, "已从购物车删除");

            }

        }
    }
}
