package net.brasarex.activity.contact;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.contact.presenter.ContactPresenter;
import net.brasarex.activity.contact.view.IContactView;
import net.brasarex.adapter.ContactAdapter;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.ContactInfo;
import net.brasarex.utils.G;

/**
 * 通讯录邀请：分页列出通讯录好友（QueryAddressBook），点击"邀请"发送邀请（InviteAddressBookFriend）；
 * tv_yq 打开手动输入手机号邀请
 */
public class ContactInfoActivity extends BaseMvpActivity<IContactView, ContactPresenter> implements IContactView {

    TextView tvTitle;
    Toolbar toolBar;
    RecyclerView mListView;
    TextView tvYq;
    SwipeRefreshLayout swipeRefreshLayout;

    private ContactAdapter adapter;
    private int page = 1;

    @Override
    protected int getlayouts() {
        return R.layout.activity_contact_info;
    }

    @Override
    public ContactPresenter initPresenter() {
        return new ContactPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        ButterKnife.bind(context);
        tvTitle.setText("通讯录好友");
        adapter = new ContactAdapter(new ArrayList<ContactInfo>());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.getContact(++page, context);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_nowyq) {
                    sendYq((ContactInfo) adapter.getData().get(position));
                }
            }
        });
        mListView.setLayoutManager(new LinearLayoutManager(this));
        mListView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                presenter.getContact(page, context);
            }
        });
        presenter.getContact(page, context);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.tv_yq) {
            G.startActivity(context, PhoneInvationActivity.class);
        }
    }

    @Override
    public void setNewData(List<ContactInfo> data) {
        swipeRefreshLayout.setRefreshing(false);
        adapter.setNewData(data);
        adapter.loadMoreComplete();
        // 每页10条，不足一页即为最后一页
        if (G.isListNullOrEmpty(data) || data.size() < 10) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void addData(List<ContactInfo> data) {
        if (!G.isListNullOrEmpty(data)) {
            adapter.addData(data);
        }
        adapter.loadMoreComplete();
        if (G.isListNullOrEmpty(data) || data.size() < 10) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void sendYq(ContactInfo info) {
        presenter.sendYq(info);
    }

    @Override
    public void onSuccess() {
        G.toast("邀请已发送");
        // 重新读取第一页，显示最新的邀请状态
        page = 1;
        presenter.getContact(page, context);
    }

    @Override
    public void onErrorMsg(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        if (adapter.isLoading()) {
            page--;
            adapter.loadMoreFail();
        }
        G.toast(msg);
    }

    @Override
    public void noNetWork() {
        G.toastCheckNetWork();
    }

    @Override
    public void isEmpty() {
    }
}
